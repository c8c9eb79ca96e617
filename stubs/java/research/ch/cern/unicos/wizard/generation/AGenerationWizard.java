/* Stand-in for the host framework (which cannot be had): the generation wizards' base. */
package research.ch.cern.unicos.wizard.generation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.IWizardModel;

/**
 * A generation wizard plug-in, whose panels are defined in the Spring XML spring/(its id).xml.
 */
public abstract class AGenerationWizard extends AWizard implements IPlugin {

    /** Whether the host checks that an application's resources suit the wizard. */
    protected boolean checkResourcesCompatibility = true;

    /** @return the ids of the plug-ins registered in the core bean factory */
    protected Set<String> getPluginsSet() {
        return new HashSet<>(List.of(CoreManager.getCoreBeansFactory().getBeanNamesForType(IPlugin.class)));
    }

    public abstract IWizardGUI getWizardGUI();

    public abstract IWizardModel getWizardModel();

    protected abstract IGenerationController getWizardController();

    public abstract Object getInitialPanelIdentifier();

    /** Shows the wizard's window on its first panel. */
    public void start() {
        getWizardGUI().showWizard("classpath:spring/" + getId() + ".xml", getInitialPanelIdentifier());
    }
}
