/* Stand-in for the host framework (which cannot be had): the incompatible specs icon. */
package research.ch.cern.unicos.wizard.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A warning icon, hidden at first, shown when the specs changed since a generation; each one
 * registers under its id.
 */
public class IncompatibleSpecsIcon extends Component {

    private static final Map<String, IncompatibleSpecsIcon> ICONS = new ConcurrentHashMap<>();

    private final JLabel label = new JLabel(UIManager.getIcon("OptionPane.warningIcon"));

    private volatile boolean visible;

    public IncompatibleSpecsIcon() {
        label.setToolTipText("The specs changed since the last generation");
        label.setVisible(false);
    }

    /** @param id the id under which the icon registers */
    public void setId(String id) {
        ICONS.put(id, this);
    }

    /** @return the icon registered last under the id, or null */
    public static IncompatibleSpecsIcon getIncompatibleSpecsIcon(String id) {
        return ICONS.get(id);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        SwingUtilities.invokeLater(() -> label.setVisible(visible));
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    protected JComponent getSwingComponent() {
        return label;
    }
}
