/* Stand-in for the host framework (which cannot be had): a panel's component. */
package research.ch.cern.unicos.wizard.components;

import javax.swing.JComponent;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * A component that a WizardPanel lays out, defined in the panels' Spring XML.
 */
public abstract class Component {

    /** @return the configuration of the loaded application, or null */
    public static XMLConfigMapper getConfigMapper() {
        return CoreManager.getITechnicalParameters().getXMLConfigMapper();
    }

    /** @return the Swing component the panel shows */
    protected abstract JComponent getSwingComponent();
}
