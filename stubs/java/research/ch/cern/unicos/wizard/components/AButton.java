/* Stand-in for the host framework (which cannot be had): a panel's button. */
package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * A button of a panel; the panel's listeners get its action events, and subclasses act on its
 * action or on its mouse click.
 */
public class AButton extends Component implements ActionListener {

    protected final JButton swingComponent = new JButton();

    public AButton() {
        swingComponent.addActionListener(this);
        swingComponent.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                AButton.this.mouseClicked(e);
            }
        });
    }

    public void setText(String text) {
        swingComponent.setText(text);
    }

    public void setActionCommand(String command) {
        swingComponent.setActionCommand(command);
    }

    @Override
    protected JComponent getSwingComponent() {
        return swingComponent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // a plain button leaves its action to the panel's listeners
    }

    public void mouseClicked(MouseEvent e) {
        // a plain button acts on its action event
    }
}
