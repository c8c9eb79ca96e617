/* Stand-in for the host framework (which cannot be had): a generate action. */
package research.ch.cern.unicos.plugins.interfaces;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * A Swing action that generates something with a plug-in.
 */
public abstract class AGenerateAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /** The plug-in that generates. */
    protected final transient IPlugin plugin;

    protected AGenerateAction(IPlugin plugin, String name, String description, Icon icon, String tooltip) {
        super(name, icon);
        this.plugin = plugin;
        putValue(LONG_DESCRIPTION, description);
        putValue(SHORT_DESCRIPTION, tooltip);
    }
}
