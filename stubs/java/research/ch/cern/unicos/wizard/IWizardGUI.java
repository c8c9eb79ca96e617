/* Stand-in for the host framework (which cannot be had): a wizard's window. */
package research.ch.cern.unicos.wizard;

/**
 * The window of a wizard.
 */
public interface IWizardGUI {

    /** Builds the panels that a Spring XML defines and shows the window on one of them. */
    void showWizard(String panelsLocation, Object initialPanelId);
}
