/* Stand-in for the host framework (which cannot be had): a wizard panel. */
package research.ch.cern.unicos.wizard.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A panel of the wizard: a title, a description and rows of components. It fires "dataValid" when
 * its parameter fields become all filled, or one of them empty.
 */
public class WizardPanel extends JPanel implements DocumentListener {

    private static final long serialVersionUID = 1L;

    private final JLabel titleLabel = new JLabel();

    private final JTextArea descriptionArea = new JTextArea();

    /** The rows of components. */
    private final JPanel body = new JPanel();

    private final transient List<Component> components = new ArrayList<>();

    /** Whether every parameter field is filled. */
    private boolean dataValid;

    public WizardPanel() {
        super(new BorderLayout());
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
        descriptionArea.setEditable(false);
        descriptionArea.setFocusable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setOpaque(false);
        JPanel header = new JPanel(new BorderLayout(0, 10));
        header.add(titleLabel, BorderLayout.NORTH);
        header.add(descriptionArea, BorderLayout.CENTER);
        body.setLayout(new BoxLayout(body, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        add(header, BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public void setDescription(String description) {
        descriptionArea.setText(description);
    }

    /** @param rows the components, row by row */
    public void setComponents(List<List<Component>> rows) {
        for (List<Component> row : rows) {
            JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT));
            for (Component component : row) {
                line.add(component.getSwingComponent());
                components.add(component);
            }
            line.setMaximumSize(new Dimension(Integer.MAX_VALUE, line.getPreferredSize().height));
            body.add(line);
        }
        addDocumentListener(this);
    }

    /** @param listener told when a button of the panel is pressed, or Browse */
    public void addActionListener(ActionListener listener) {
        for (Component component : components) {
            if (component instanceof AButton) {
                ((AButton) component).swingComponent.addActionListener(listener);
            } else if (component instanceof PathField) {
                ((PathField) component).browse.addActionListener(listener);
            }
        }
    }

    /** @param listener told of each edit of the panel's fields */
    public void addDocumentListener(DocumentListener listener) {
        for (Component component : components) {
            if (component instanceof PathField) {
                ((PathField) component).field.getDocument().addDocumentListener(listener);
            } else if (component instanceof ParameterField) {
                ((ParameterField) component).field.getDocument().addDocumentListener(listener);
            }
        }
    }

    /** @param listener told when the selection of a button of the panel changes */
    public void addItemListener(ItemListener listener) {
        for (Component component : components) {
            if (component instanceof AButton) {
                ((AButton) component).swingComponent.addItemListener(listener);
            }
        }
    }

    /** @return whether every parameter field of the panel is filled */
    public boolean isDataValid() {
        for (Component component : components) {
            if (component instanceof ParameterField && !((ParameterField) component).isDataValid()) {
                return false;
            }
        }
        return true;
    }

    /** Shows the parameters' values in the fields, before the panel is shown. */
    public void refresh() {
        for (Component component : components) {
            if (component instanceof ParameterField) {
                ((ParameterField) component).refresh();
            }
        }
        updateDataValid();
    }

    /** Fires "dataValid" when the validity changed. */
    private void updateDataValid() {
        boolean old = dataValid;
        dataValid = isDataValid();
        firePropertyChange("dataValid", old, dataValid);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        updateDataValid();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        updateDataValid();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        updateDataValid();
    }
}
