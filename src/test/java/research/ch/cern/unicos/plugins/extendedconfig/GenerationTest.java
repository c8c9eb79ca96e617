/*
 * Drives the wizard on a copy of stubs/sample to generate services and watch for specs changes.
 * Each test opens the application, passes the configuration and selection panels, and lands on a
 * generator's panel. Assertions cover the output file, the report warning for entries whose
 * instance is not in the specs, the GenerationInfo written back, and the icon shown when the specs
 * file is newer than the recorded generation. Every window is disposed after each test so the next
 * one starts with none.
 */
package research.ch.cern.unicos.plugins.extendedconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.button;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.click;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.waitFor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;

/**
 * Generating the services from the wizard, and the warning when the specs change afterwards.
 */
class GenerationTest {

    private static final String CMW = "ExtendedConfigGenerator:Services:Cmw:";

    @TempDir
    Path folder;

    @AfterEach
    void closeWindows() throws Exception {
        WizardFixture.closeAll();
    }

    /** Opens the sample application and goes to a generator's panel. */
    private WizardFixture openGenerator(String selection) throws Exception {
        // The fixture copies the sample and starts the wizard; open() types the folder and leaves
        // the first panel.
        WizardFixture wizard = new WizardFixture(folder);
        wizard.open();
        click("Next");
        click(selection);
        click("Next");
        return wizard;
    }

    @Test
    void generateWritesTheEntriesOfInstancesInTheSpecsAndRecordsThem() throws Exception {
        WizardFixture wizard = openGenerator("CMW");
        // Generation runs after the click; the Exit button appearing is taken as the sign that it
        // finished.
        click("Generate");
        waitFor(() -> button("Exit").isShowing());

        // Only entries whose first ';' field names an instance in the specs are kept, so XX999's
        // entry is dropped; every line, the last too, ends with a line break.
        assertEquals("TT101;DEMO.TANK.TEMPERATURE;float\nPT102;DEMO.TANK.PRESSURE;float\n",
                wizard.read("Output/Cmw/CmwPublications.txt"));
        // The dropped entry must leave a warning in the user report.
        assertTrue(UserReportGenerator.getInstance().getEntries().stream()
                .anyMatch(entry -> entry.contains("XX999 is not in the specs")));
        assertTrue(button("Back").isEnabled());
        // A generator's own navigation button is disabled on its panel.
        assertFalse(button("CMW").isEnabled());
        String saved = wizard.read("UnicosApplication.xml");
        // Counts occurrences: with limit -1 trailing empty pieces are kept, so "a X b" gives 2
        // pieces, 1 occurrence; exactly one service may be flagged.
        assertEquals(1, saved.split("name=\"Generate\" value=\"true\"", -1).length - 1);
        XMLConfigMapper config = Component.getConfigMapper();
        // The specs name is recorded as the application file gives it, relative, not the absolute
        // path read.
        assertEquals("Specs/DemoSpecs.txt", config.getTechnicalParameter(CMW + "GenerationInfo:InstancesConfigurationFileName"));
        assertTrue(saved.contains(config.getTechnicalParameter(CMW + "GenerationInfo:InstancesLastModified")));
        // Dip was not flagged, so nothing was written for it.
        assertFalse(Files.exists(folder.resolve("Output/Dip")));
    }

    @Test
    void theGenerateInstancesButtonGeneratesItsServiceAlone() throws Exception {
        // This button generates its service whatever its Generate flag.
        WizardFixture wizard = openGenerator("RECIPES");
        click("Generate RECIPES instances");

        assertEquals("PV103;ValveRecipe\n", wizard.read("Output/Recipes/RecipeClasses.txt"));
        assertFalse(Files.exists(folder.resolve("Output/Cmw")));
    }

    @Test
    void theIconWarnsOnceTheSpecsChangedAfterTheGeneration() throws Exception {
        openGenerator("CMW");
        // The icons are found by the plug-in ID followed by the service name.
        IncompatibleSpecsIcon cmw = IncompatibleSpecsIcon.getIncompatibleSpecsIcon("ExtendedConfigGeneratorCmw");
        IncompatibleSpecsIcon dip = IncompatibleSpecsIcon.getIncompatibleSpecsIcon("ExtendedConfigGeneratorDip");
        click("Generate");
        waitFor(() -> button("Exit").isShowing());
        // Forced visible so that its hiding proves the listener found the specs unchanged.
        cmw.setVisible(true);
        ExtConfigSpecsChangeListener upToDate = new ExtConfigSpecsChangeListener(null);
        upToDate.run();
        waitFor(() -> !cmw.isVisible());
        upToDate.stop();

        File specs = folder.resolve("Specs/DemoSpecs.txt").toFile();
        // Moves the specs' time 60 s past the recorded one; setLastModified returns false if the
        // file system refused, which would make the rest meaningless.
        assertTrue(specs.setLastModified(specs.lastModified() + 60_000));
        ExtConfigSpecsChangeListener changed = new ExtConfigSpecsChangeListener(null);
        changed.run();
        waitFor(cmw::isVisible);
        // Only the generated service's icon warns.
        assertFalse(dip.isVisible());

        click("Exit");
        // After Exit exactly one listener thread must remain, the test's own; stopping it must
        // leave none.
        waitFor(() -> listenerThreads() == 1);
        changed.stop();
        waitFor(() -> listenerThreads() == 0);
    }

    /** @return the number of running specs change listener threads */
    private static long listenerThreads() {
        // Counts every live thread carrying the listener's name.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("specsChangeListenerThread")).count();
    }
}
