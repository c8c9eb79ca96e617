package research.ch.cern.unicos.plugins.extendedconfig;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.ApplicationContext;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.GenerationModel;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * This class implements a Wizard to generate the Extended Configurations of the applications. The
 * methods defined in this class are in charge of adding specific components to create the
 * extended configuration wizard.
 * 
 */
public class Wizard extends AGenerationWizard implements IPlugin {


	/**
     * The plug-in ID.
     */
    private static final String PLUGIN_ID = "extended-config-wizard";

    /**
     * The GenerationGUI to be used to display the graphical interface.
     */
    private GenerationGUI wizardGUI;

    /**
     * The IgenerationModel to be used with the GenerationGUI object.
     */
    private IGenerationModel model;

    /**
     * The IGenerationController to be used with the GenerationGUI object.
     */
    private IGenerationController controller;

    /**
     * The singleton object of this class.
     */
    private static Wizard myself = null;

    /**
     * The width of the window.
     */
    private static final int WIDTH = 725;

    /**
     * The height of the window.
     */
    private static final int HEIGHT = 650;

    /**
     * The user report logger.
     */
    private static final UABLogger UABLOGGER = UABLogger.getLogger();
    
    /**
     * The class logger.
     */
    private static final Logger LOGGER = Logger.getLogger(Wizard.class.getName());

    /**
     * Class constructor that is used when creating a CMW, DIP or RECIPES configuration.
     */
    public Wizard() {
        super();

        // If ExtendedGUI throws IOException, model and controller are set but wizardGUI stays
        // null. The error goes to the user report and the log, and the constructor does not throw.
        try {
            // Creates the action map singleton before the GUI is built.
            ExtendedConfigActionMap.getInstance();
            // Turns off the resources compatibility check for this wizard.
            super.checkResourcesCompatibility = false;
            model = new GenerationModel(super.getPluginsSet());
            controller = new ExtConfigController();
            wizardGUI = new ExtendedGUI(model, controller, WIDTH, HEIGHT);
            // This is a provisional title. loadApplication replaces it with one that includes the
            // application name.
            model.setWindowTitle("Ext # Wizard" + getVersionId());
        } catch (IOException e) {
            String message = "Exception initializing the " + getId() + " plug-in: " + e.getMessage();
            UABLOGGER.log(Level.SEVERE, message, UserReportGenerator.type.PROGRAM);
            LOGGER.log(Level.SEVERE, message, e);
        }
    }

    /**
     * Gets the singleton object of this class creating it, if it is necessary.
     * 
     * @return The singleton instance of this class.
     */
    public static Wizard getPluginManager() {
        // The class lock ensures concurrent callers share one instance, registered once in the
        // core bean factory under PLUGIN_ID. Instances made directly through the public
        // constructor are not registered.
        synchronized (Wizard.class) {
            if (myself == null) {
                myself = new Wizard();
                ApplicationContext coreContext = CoreManager.getCoreBeansFactory();
                ((ConfigurableBeanFactory) coreContext.getAutowireCapableBeanFactory())
                        .registerSingleton(PLUGIN_ID, myself);
            }
        }
        return myself;
    }

    public IWizardGUI getWizardGUI() {
        return wizardGUI;
    }

    public IWizardModel getWizardModel() {
        return model;
    }

    protected IGenerationController getWizardController() {
        return controller;
    }

    public Object getInitialPanelIdentifier() {
        return "INTRODUCTION_PANEL";
    }

    /**
     * This method is final, so the bean name used in getPluginManager and the id in error messages
     * cannot diverge.
     */
    public final String getId() {
        return PLUGIN_ID;
    }

}
