/* Stand-in for the host framework (which cannot be had): the generation wizard's controller. */
package research.ch.cern.unicos.wizard.generation;

import java.awt.event.ActionListener;

/**
 * Handles the buttons of a generation wizard's window.
 */
public interface IGenerationController extends ActionListener {

    void setWizard(GenerationGUI wizard);

    IGenerationModel getModel();
}
