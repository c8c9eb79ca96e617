package research.ch.cern.unicos.plugins.extendedconfig;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.ClassPathResource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.parametershandling.Parameter;
import research.ch.cern.unicos.plugins.extendedconfig.services.GenerationExecutorService;
import research.ch.cern.unicos.plugins.interfaces.AGenerateAction;
import research.ch.cern.unicos.plugins.interfaces.IGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * The generation plug-in of the extended configurations. It completes the application file with
 * the plug-in's default configuration and generates the CMW, DIP and RECIPES services.
 */
public class ExtendedConfigGenerator implements IGenerationPlugin {

    /**
     * The plug-in ID.
     */
    private static final String PLUGIN_ID = "ExtendedConfigGenerator";

    /**
     * The plug-in's default configuration, in the format of the application file.
     */
    private static final String DEFAULT_CONFIGURATION =
            "research/ch/cern/unicos/plugins/extendedconfig/ExtendedConfigGenerator.xml";

    /**
     * The singleton object of this class.
     */
    private static ExtendedConfigGenerator myself = null;

    /**
     * The class logger.
     */
    private static final Logger LOGGER = Logger.getLogger(ExtendedConfigGenerator.class.getName());

    /**
     * Gets the singleton object of this class, creating it and registering it in the core bean
     * factory under the plug-in ID if it is necessary.
     *
     * @return The singleton instance of this class.
     */
    public static ExtendedConfigGenerator getPluginManager() {
        synchronized (ExtendedConfigGenerator.class) {
            if (myself == null) {
                myself = new ExtendedConfigGenerator();
                ApplicationContext coreContext = CoreManager.getCoreBeansFactory();
                ((ConfigurableBeanFactory) coreContext.getAutowireCapableBeanFactory())
                        .registerSingleton(PLUGIN_ID, myself);
            }
        }
        return myself;
    }

    @Override
    public String getId() {
        return PLUGIN_ID;
    }

    /**
     * Adds to the loaded application configuration each parameter of the default configuration
     * that it lacks (the whole plug-in section, a service, a parameter), and saves the file if it
     * changed. Values already there are kept.
     */
    public void updateUnicosApplicationFile() {
        XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
        XMLConfigMapper defaults = new XMLConfigMapper(new ClassPathResource(DEFAULT_CONFIGURATION));
        if (addMissing(root(defaults), root(config))) {
            config.saveXML();
            LOGGER.log(Level.INFO, "Added the missing {0} configuration to {1}",
                    new Object[] { PLUGIN_ID, config.getConfigResource().getDescription() });
        }
    }

    /**
     * @return the root parameter of a configuration
     */
    private static Parameter root(XMLConfigMapper config) {
        return (Parameter) config.iteratePointers("/parameters").next().getNode();
    }

    /**
     * Adds to a parameter the children of another that it lacks, at every depth.
     *
     * @return whether a parameter was added
     */
    private static boolean addMissing(Parameter from, Parameter to) {
        boolean added = false;
        for (Parameter parameter : from.getParameterList()) {
            Parameter existing = to.getChild(parameter.getName());
            if (existing == null) {
                to.getParameterList().add(parameter);
                added = true;
            } else {
                added |= addMissing(parameter, existing);
            }
        }
        return added;
    }

    /**
     * Generates every service whose GeneralData:Generate flag is true.
     */
    @Override
    public void generate() {
        XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
        for (String service : config.getTechnicalParameterStringList(PLUGIN_ID + ":Services")) {
            if (Boolean.parseBoolean(
                    config.getTechnicalParameter(PLUGIN_ID + ":Services:" + service + ":GeneralData:Generate"))) {
                GenerationExecutorService.getGeneratorStatic(service).generate();
            }
        }
    }

    /**
     * The action that generates one service, whatever its Generate flag.
     */
    public class GenerateServiceInstancesAction extends AGenerateAction {

        private static final long serialVersionUID = 1L;

        /**
         * @param plugin
         *            the plug-in that generates
         * @param serviceName
         *            the service to generate: Cmw, Dip or Recipes
         * @param description
         *            the action's description
         * @param icon
         *            the action's icon, or null
         * @param tooltip
         *            the action's tool tip
         */
        public GenerateServiceInstancesAction(IPlugin plugin, String serviceName, String description, Icon icon,
                String tooltip) {
            super(plugin, serviceName, description, icon, tooltip);
        }

        /**
         * Generates the service the action is named after.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            GenerationExecutorService.getGeneratorStatic((String) getValue(NAME)).generate();
        }
    }
}
