/* Stand-in for the host framework (which cannot be had): a folder field. */
package research.ch.cern.unicos.wizard.components;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A labelled field for a folder, with a Browse button that fills it.
 */
public class PathField extends Component {

    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    final JTextField field = new JTextField(40);

    final JButton browse = new JButton("Browse...");

    public PathField(String label) {
        panel.add(new JLabel(label));
        panel.add(field);
        panel.add(browse);
        browse.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser(field.getText());
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION) {
                field.setText(chooser.getSelectedFile().getAbsolutePath());
            }
        });
    }

    @Override
    protected JComponent getSwingComponent() {
        return panel;
    }
}
