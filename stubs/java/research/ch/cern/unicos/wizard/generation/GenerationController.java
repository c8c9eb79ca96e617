/* Stand-in for the host framework (which cannot be had): the generation wizard's controller. */
package research.ch.cern.unicos.wizard.generation;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.logging.Level;

import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.interfaces.IGenerationPlugin;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * Handles Back, Next (which opens the application from the first panel, or generates), Cancel /
 * Exit and the navigation buttons.
 */
public abstract class GenerationController implements IGenerationController {

    /** The wizard mode in which Next opens the application. */
    private static final String OPEN_APPLICATION = "OPEN_APPLICATION";

    private static final UABLogger UABLOGGER = UABLogger.getLogger();

    /** The window whose buttons this controller handles. */
    protected GenerationGUI wizard;

    /** The thread of the running generation, if any. */
    protected Thread mGenerationThread;

    /** The specs change listener, once an application is loaded. */
    private SpecsChangeListener specsChangeListener;

    @Override
    public void setWizard(GenerationGUI wizard) {
        this.wizard = wizard;
    }

    @Override
    public IGenerationModel getModel() {
        return wizard.getModel();
    }

    /** @param enabled false disables Back, Next and the navigation buttons, true gives back their states */
    public void setButtonsEnabled(boolean enabled) {
        wizard.setButtonsEnabled(enabled);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IGenerationPanelDescriptor descriptor = getModel().getCurrentPanelDescriptor();
        switch (event.getActionCommand()) {
        case GenerationGUI.BACK:
            show(descriptor.getBackPanelIdentifier());
            break;
        case GenerationGUI.NEXT:
            next(descriptor);
            break;
        case GenerationGUI.NAVIGATION + 1:
            show(descriptor.getNavigationButton1PanelIdentifier());
            break;
        case GenerationGUI.NAVIGATION + 2:
            show(descriptor.getNavigationButton2PanelIdentifier());
            break;
        case GenerationGUI.NAVIGATION + 3:
            show(descriptor.getNavigationButton3PanelIdentifier());
            break;
        case GenerationGUI.CANCEL:
            exit();
            break;
        default:
            break;
        }
    }

    /** Opens the application in the open mode, then generates or goes to the next panel. */
    private void next(IGenerationPanelDescriptor descriptor) {
        if (OPEN_APPLICATION.equals(getModel().getWizardMode())) {
            try {
                loadApplication(getModel().getApplicationPath());
            } catch (LoadApplicationException | RuntimeException e) {
                String message = "Cannot open the application: " + e.getMessage();
                UABLOGGER.log(Level.SEVERE, message, UserReportGenerator.type.PROGRAM);
                wizard.showError(message);
                return;
            }
            getModel().setWizardMode("APPLICATION_LOADED");
            specsChangeListener = getSpecsChangeListener();
            specsChangeListener.run();
        }
        Object nextId = descriptor.getNextPanelIdentifier();
        if (GenerationPanelDescriptor.GENERATE.equals(nextId)) {
            generate();
        } else {
            show(nextId);
        }
    }

    /** Shows a panel, if there is one. */
    private void show(Object panelId) {
        if (panelId != null) {
            wizard.setCurrentPanel(panelId);
        }
    }

    /** Stops the listener and the generation and closes the window. */
    private void exit() {
        if (specsChangeListener != null) {
            specsChangeListener.stop();
        }
        if (mGenerationThread != null) {
            mGenerationThread.interrupt();
        }
        wizard.dispose();
    }

    /** Generates from the panel shown. */
    protected abstract void generate();

    /**
     * Runs the generation of the plug-in registered under pluginId in the core bean factory; a
     * failure goes to the user report.
     */
    public void generate(String pluginId, String configId) {
        UABLOGGER.log(Level.INFO, "Generating " + configId + " with " + pluginId, UserReportGenerator.type.PROGRAM);
        try {
            CoreManager.getCoreBeansFactory().getBean(pluginId, IGenerationPlugin.class).generate();
        } catch (RuntimeException e) {
            UABLOGGER.log(Level.SEVERE, "The generation of " + configId + " failed", e);
        }
    }

    /**
     * Reads the application folder's UnicosApplication.xml and sets its names in the model.
     *
     * @throws LoadApplicationException if the folder has no UnicosApplication.xml
     */
    protected void loadApplication(String path) throws LoadApplicationException {
        File file = new File(path, "UnicosApplication.xml");
        if (!file.isFile()) {
            throw new LoadApplicationException(file + " does not exist");
        }
        CoreManager.getITechnicalParameters().applyConfig(new FileSystemResource(file));
        XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
        getModel().setProjectName(config.getConfigInfoParameter("name"));
        getModel().setApplicationVersion(config.getConfigInfoParameter("version"));
        getModel().setApplicationName(config.getApplicationParameter("GeneralData:ApplicationName"));
    }

    /** @return a new listener of the specs' changes, run once the application is loaded */
    protected abstract SpecsChangeListener getSpecsChangeListener();
}
