/* Stand-in for the host framework (which cannot be had): a wizard panel's descriptor. */
package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * A panel descriptor that leads nowhere and does nothing on display and hide, until a subclass
 * says otherwise.
 */
public class GenerationPanelDescriptor implements IGenerationPanelDescriptor {

    /** The next panel id that makes Next read "Generate" and generate. */
    public static final String GENERATE = "GENERATE";

    private final Object identifier;

    private final WizardPanel panel;

    /** The window that shows the panel. */
    private GenerationGUI wizard;

    public GenerationPanelDescriptor(Object identifier, WizardPanel panel) {
        this.identifier = identifier;
        this.panel = panel;
    }

    @Override
    public void setWizard(GenerationGUI wizard) {
        this.wizard = wizard;
    }

    public GenerationGUI getWizard() {
        return wizard;
    }

    public IGenerationModel getModel() {
        return wizard.getModel();
    }

    @Override
    public Object getPanelDescriptorIdentifier() {
        return identifier;
    }

    @Override
    public WizardPanel getPanelComponent() {
        return panel;
    }

    @Override
    public Object getNextPanelIdentifier() {
        return null;
    }

    @Override
    public Object getBackPanelIdentifier() {
        return null;
    }

    @Override
    public Object getNavigationButton1PanelIdentifier() {
        return null;
    }

    @Override
    public Object getNavigationButton2PanelIdentifier() {
        return null;
    }

    @Override
    public Object getNavigationButton3PanelIdentifier() {
        return null;
    }

    @Override
    public void aboutToDisplayPanel() {
        // nothing to set up by default
    }

    @Override
    public void aboutToHidePanel() {
        // nothing to save by default
    }

    @Override
    public String getPluginId() {
        return null;
    }
}
