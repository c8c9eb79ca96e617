/* Stand-in for the host framework (which cannot be had): a wizard panel's descriptor. */
package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;

/**
 * Describes one panel of a wizard: its id, its component, and the ids of the panels that Back,
 * Next (or GENERATE) and the navigation buttons lead to, null for none.
 */
public interface IGenerationPanelDescriptor {

    void setWizard(GenerationGUI wizard);

    Object getPanelDescriptorIdentifier();

    WizardPanel getPanelComponent();

    Object getNextPanelIdentifier();

    Object getBackPanelIdentifier();

    Object getNavigationButton1PanelIdentifier();

    Object getNavigationButton2PanelIdentifier();

    Object getNavigationButton3PanelIdentifier();

    /** Called before the panel is shown. */
    void aboutToDisplayPanel();

    /** Called before the panel is left. */
    void aboutToHidePanel();

    /** @return the id of the plug-in that generates from this panel, or null */
    String getPluginId();
}
