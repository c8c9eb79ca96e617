package research.ch.cern.unicos.plugins.extendedconfig;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.Pointer;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.util.StringUtils;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.parametershandling.BooleanParameter;
import research.ch.cern.unicos.plugins.extendedconfig.descriptors.IExtendedConfigPanelDescriptor;
import research.ch.cern.unicos.plugins.extendedconfig.services.GenerationExecutorService;
import research.ch.cern.unicos.plugins.extendedconfig.services.IServiceGenerator;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.generation.GenerationController;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.LoadApplicationException;

/**
 * This class is in charge of controlling the graphical behaviour of the Extended Configuration
 * Generator wizard. It controls what to do when the generation button is pressed.
 * 
 */
@SuppressWarnings({ "squid:S1448", "squid:S1200" })
public class ExtConfigController extends GenerationController {

    /**
     * Generates the files for the DIP, CMW or RECIPES plugin, depending on what the user is
     * currently seeing in the GUI.
     */
    protected void generate() {
        IExtendedConfigPanelDescriptor descriptor =
                (IExtendedConfigPanelDescriptor) getModel().getCurrentPanelDescriptor();
        String pluginId = descriptor.getPluginId();

        String configId = descriptor.getExtendedConfigId();

        // With a null or empty plugin id nothing is generated, no thread is started and the
        // buttons keep their current state.
        if (!StringUtils.isEmpty(pluginId)) {
            // Generation runs on its own thread. The buttons are disabled for the whole run and
            // the cancel button reads as cancel until generation returns, then as exit.
            mGenerationThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ExtConfigController.this.setButtonsEnabled(false);
                    ExtConfigController.this.wizard.getModel()
                            .setCancelButtonText(GenerationGUI.getDefaultCancelButtonString());

                    // The Generate flags are written and saved before generation starts, so the
                    // saved configuration marks only the selected service.
                    setConfigToGenerate(configId);
                    generate(pluginId, configId);

                    ExtConfigController.this.wizard.getModel()
                            .setCancelButtonText(GenerationGUI.getDefaultExitButtonString());
                    ExtConfigController.this.setButtonsEnabled(true);
                }
            }, "WizardThread");
            mGenerationThread.start();
        }
    }

    /**
     * Save generation flag of selected generator, and desactivate all the others generators
     * 
     * @param configId
     *            the id of the selected generator
     */
    protected void setConfigToGenerate(String configId) {
        XMLConfigMapper theXMLConfigMapper = Component.getConfigMapper();

        // force to save unicos application
        theXMLConfigMapper.saveXML();

        // The application is saved first so that applyConfig reads a file that holds any pending
        // edits.
        CoreManager.getITechnicalParameters()
                .applyConfig(theXMLConfigMapper.getConfigResource());
        // desactivate all generators generate flag
        String xpath =
                "/parameters/parameterList[name='TechnicalData']/*"
                        + "[name='PluginsList']/*[name='ExtendedConfigGenerator']/*"
                        + "[name='Services']/*/*[name='GeneralData']/*[name='Generate']";
        // Clears the Generate flag of every service under Services. Each matched node is cast to
        // BooleanParameter. If configId matches no service in the next step, every flag stays
        // false.
        Iterator<Pointer> generateFlags = theXMLConfigMapper.iteratePointers(xpath);
        while (generateFlags.hasNext()) {
            ((BooleanParameter) generateFlags.next().getNode()).setValue(Boolean.FALSE);
        }
        // activate selected generator generate flag
        xpath =
                "/parameters/parameterList[name='TechnicalData']/*"
                        + "[name='PluginsList']/*[name='ExtendedConfigGenerator']/*"
                        + "[name='Services']/*[name='" + configId + "']/*[name='GeneralData']/*"
                        + "[name='Generate']";
        // configId is placed between single quotes in the XPath, so it must not contain a quote
        // itself.
        theXMLConfigMapper.setNodeValue(xpath, Boolean.TRUE);
        // Saved again so the file on disk holds the new flags.
        theXMLConfigMapper.saveXML();
    }

    // ----------- Loading methods ------------------------

    /**
     * This method loads information from an specified project, opening the specs graphically.
     *
     * @param projectPath
     *            The path to the project to load.
     *
     * @throws LoadApplicationException
     *             in case of error
     */
    @Override
    protected void loadApplication(String projectPath) throws LoadApplicationException {
        // The plugin configuration is applied and updated before super.loadApplication, so loading
        // sees the corrected file.
        checkPluginConfig();
        super.loadApplication(projectPath);
        getModel()
                .setWindowTitle("Ext # " + getModel().getApplicationName() + " # Wizard "
                        + AWizard.getWizardManager().getVersionId());
        UserReportGenerator.getInstance()
                .setFrameTitle("Ext # " + getModel().getApplicationName());
        // Service upgrades run only after the project is loaded and the titles are set.
        checkServices();
    }

    /**
     * Checks and corrects (if necessary) the plugin-specific configuration.
     */
    private void checkPluginConfig() {
        // The path comes from the model, not from the projectPath argument of loadApplication.
        String projectPath = getModel().getApplicationPath();
        String applicationFilePath = projectPath + File.separator + "UnicosApplication.xml";
        Resource configResource = new FileSystemResource(applicationFilePath);
        CoreManager.getITechnicalParameters().applyConfig(configResource);

        ExtendedConfigGenerator plugin = ExtendedConfigGenerator.getPluginManager();
        plugin.updateUnicosApplicationFile();
    }


    /**
     * Start the upgrade of services configuration
     */
    private void checkServices() {
        ExtendedConfigGenerator plugin = ExtendedConfigGenerator.getPluginManager();
        List<String> services =
                Component.getConfigMapper().getTechnicalParameterStringList(plugin.getId() + ":Services");
        // Every service listed under the plugin's Services parameter is upgraded in list order. An
        // empty list does nothing.
        for (String service : services) {
            IServiceGenerator generator = GenerationExecutorService.getGeneratorStatic(service);
            generator.serviceUpgrade();
        }
    }

    /**
     * Overrides the SpecsChangeListener to extend the {@link ExtConfigSpecsChangeListener} class
     */
    protected SpecsChangeListener getSpecsChangeListener() {
        // The listener is given the plugin ids of the current model.
        return new ExtConfigSpecsChangeListener(getModel().getPluginIds());
    }
}
