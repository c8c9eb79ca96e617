/* Stand-in for the host framework (which cannot be had): a parameter field. */
package research.ch.cern.unicos.wizard.components;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.jxpath.Pointer;

import research.ch.cern.unicos.parametershandling.Parameter;

/**
 * A labelled field that edits, as it is typed, the parameter an XPath selects; it is valid while
 * not empty.
 */
public class ParameterField extends Component implements DocumentListener {

    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    final JTextField field = new JTextField(30);

    private final String xpath;

    public ParameterField(String label, String xpath) {
        this.xpath = xpath;
        JLabel text = new JLabel(label);
        text.setPreferredSize(new Dimension(150, 20));
        panel.add(text);
        panel.add(field);
        field.getDocument().addDocumentListener(this);
    }

    /** Shows the parameter's value. */
    void refresh() {
        Iterator<Pointer> pointers = getConfigMapper().iteratePointers(xpath);
        field.setText(pointers.hasNext() ? ((Parameter) pointers.next().getNode()).getValue() : "");
    }

    boolean isDataValid() {
        return !field.getText().isEmpty();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        getConfigMapper().setNodeValue(xpath, field.getText());
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        insertUpdate(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        insertUpdate(e);
    }

    @Override
    protected JComponent getSwingComponent() {
        return panel;
    }
}
