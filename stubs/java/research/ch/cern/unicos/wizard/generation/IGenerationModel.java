/* Stand-in for the host framework (which cannot be had): the generation wizard's model. */
package research.ch.cern.unicos.wizard.generation;

import java.util.Set;

import javax.swing.Icon;

import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * The data of a generation wizard. Each setter tells the listeners under the property's name,
 * e.g. "windowTitle" or "navigationButton1Enabled".
 */
public interface IGenerationModel extends IWizardModel {

    String getApplicationPath();

    void setApplicationPath(String path);

    String getApplicationName();

    void setApplicationName(String name);

    void setApplicationVersion(String version);

    void setProjectName(String name);

    void setWindowTitle(String title);

    void setCancelButtonText(String text);

    /** @return the wizard's mode, e.g. "OPEN_APPLICATION" */
    String getWizardMode();

    void setWizardMode(String mode);

    /** @return the ids of the loaded plug-ins */
    Set<String> getPluginIds();

    IGenerationPanelDescriptor getCurrentPanelDescriptor();

    void setCurrentPanelDescriptor(IGenerationPanelDescriptor descriptor);

    void setNavigationButton1Action(KeyboardAction action);

    void setNavigationButton1Enabled(boolean enabled);

    void setNavigationButton1Visible(boolean visible);

    void setNavigationButton1Icon(Icon icon);

    void setNavigationButton2Action(KeyboardAction action);

    void setNavigationButton2Enabled(boolean enabled);

    void setNavigationButton2Visible(boolean visible);

    void setNavigationButton2Icon(Icon icon);

    void setNavigationButton3Action(KeyboardAction action);

    void setNavigationButton3Enabled(boolean enabled);

    void setNavigationButton3Visible(boolean visible);

    void setNavigationButton3Icon(Icon icon);
}
