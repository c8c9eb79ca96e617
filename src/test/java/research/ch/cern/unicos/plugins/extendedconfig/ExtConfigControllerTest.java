/*
 * Checks the plug-in's effect on the application file. Each test writes an XML into a temporary
 * folder, makes it the core's current configuration, runs the plug-in's completion of it, and
 * rereads the file from disk, so the assertions see what was saved and not only the mapper in
 * memory. One test checks the Generate flags after two selections; the other checks that
 * completion adds what the file lacks and keeps what it has.
 */
package research.ch.cern.unicos.plugins.extendedconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * The controller's Generate flags and the plug-in's completion of the application file.
 */
class ExtConfigControllerTest {

    /**
     * Prefix of the service keys; a test appends a path such as "Cmw:GeneralData:Generate".
     */
    private static final String SERVICES = "ExtendedConfigGenerator:Services:";

    @TempDir
    Path app;

    /** Loads an application file and completes it, as loading the application does. */
    private XMLConfigMapper load(String xml) throws Exception {
        Files.writeString(app.resolve("UnicosApplication.xml"), xml);
        // Must come before the update, which reads and saves the core's current mapper; without it
        // the completion would act on the wrong file.
        CoreManager.getITechnicalParameters().applyConfig(new FileSystemResource(app.resolve("UnicosApplication.xml")));
        ExtendedConfigGenerator.getPluginManager().updateUnicosApplicationFile();
        // A new mapper read from disk: the completion saves only when it added a parameter.
        return new XMLConfigMapper(new FileSystemResource(app.resolve("UnicosApplication.xml")));
    }

    @Test
    void setConfigToGenerateLeavesOnlyThatServiceFlaggedInTheSavedFile() throws Exception {
        load(Files.readString(Path.of("stubs/sample/UnicosApplication.xml")));
        // The second selection must clear the first, so only Dip ends flagged true, and Recipes,
        // never selected, stays false.
        new ExtConfigController().setConfigToGenerate("Cmw");
        new ExtConfigController().setConfigToGenerate("Dip");

        XMLConfigMapper saved = new XMLConfigMapper(new FileSystemResource(app.resolve("UnicosApplication.xml")));
        assertEquals("false", saved.getTechnicalParameter(SERVICES + "Cmw:GeneralData:Generate"));
        assertEquals("true", saved.getTechnicalParameter(SERVICES + "Dip:GeneralData:Generate"));
        assertEquals("false", saved.getTechnicalParameter(SERVICES + "Recipes:GeneralData:Generate"));
        // The live mapper must agree with the saved file.
        assertEquals("true", CoreManager.getITechnicalParameters().getXMLConfigMapper()
                .getTechnicalParameter(SERVICES + "Dip:GeneralData:Generate"));
    }

    @Test
    void updateAddsWhatTheFileLacksAndKeepsItsValues() throws Exception {
        // The file holds only Cmw's GeneralData with one parameter, so Generate, Dip and Recipes
        // must all come from the defaults.
        XMLConfigMapper saved = load("<parameters><parameterList name='TechnicalData'><parameterList name='PluginsList'>"
                + "<parameterList name='ExtendedConfigGenerator'><parameterList name='Services'>"
                + "<parameterList name='Cmw'><parameterList name='GeneralData'>"
                + "<parameter name='CmwPublicationsUserFile' value='Mine.txt'/>"
                + "</parameterList></parameterList></parameterList></parameterList></parameterList></parameterList>"
                + "</parameters>");

        // Kept because a parameter is added only when no child of that name exists; an existing
        // one is entered and completed, not replaced.
        assertEquals("Mine.txt", saved.getTechnicalParameter(SERVICES + "Cmw:GeneralData:CmwPublicationsUserFile"));
        assertEquals("false", saved.getTechnicalParameter(SERVICES + "Cmw:GeneralData:Generate"));
        // Cmw stays first; Dip and Recipes are added after it.
        assertEquals("[Cmw, Dip, Recipes]", saved.getTechnicalParameterStringList("ExtendedConfigGenerator:Services").toString());
    }
}
