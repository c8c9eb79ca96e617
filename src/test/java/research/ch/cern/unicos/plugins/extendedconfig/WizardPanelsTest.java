/*
 * Walks the wizard's panels as a user does. The first panel enables Next only while its folder
 * field has text, and a folder without an application file keeps the wizard there with an error.
 * Opening the application completes its file and sets the titles; the configuration panel needs
 * every field, saves them and fires a property change per field. The selection panel needs a
 * choice, and the navigation buttons switch between generator panels while Back always returns to
 * the selection.
 */
package research.ch.cern.unicos.plugins.extendedconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.button;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.click;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.type;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * The wizard's panels, walked as a user does from the first one.
 */
class WizardPanelsTest {

    @TempDir
    Path folder;

    @AfterEach
    void closeWindows() throws Exception {
        WizardFixture.closeAll();
    }

    @Test
    void openingTheApplicationCompletesItsFilesAndTitles() throws Exception {
        WizardFixture wizard = new WizardFixture(folder);
        // Next follows the folder field: disabled while it is empty.
        assertFalse(button("Next").isEnabled());
        type(0, folder.toString());
        assertTrue(button("Next").isEnabled());
        type(0, "");
        assertFalse(button("Next").isEnabled());

        wizard.open();

        // Once opened, the wizard must show the configuration panel.
        assertEquals("APPLICATION_CONFIG_PANEL", wizard.panel());
        // The completion adds the Recipes parameters, and the Cmw and Dip user files exist after
        // opening.
        assertTrue(wizard.read("UnicosApplication.xml").contains("RecipeClassesUserFile"));
        assertTrue(Files.exists(folder.resolve("ExtendedConfig/Cmw/CmwConfigs.txt")));
        assertTrue(Files.exists(folder.resolve("ExtendedConfig/Dip/DipConfigs.txt")));
        // Window and report titles are built from the application's name and the wizard's version.
        assertEquals("Ext # DemoApp # Wizard 1.0.0", ((Frame) wizard.wizard.getWizardGUI()).getTitle());
        assertEquals("Ext # DemoApp", UserReportGenerator.getInstance().getFrameTitle());
    }

    @Test
    void aFolderWithoutApplicationFileStaysOnTheFirstPanel() throws Exception {
        // The sample is copied into folder/none, but the typed folder is its parent, which has no
        // application file.
        WizardFixture wizard = new WizardFixture(folder.resolve("none"));
        type(0, folder.toString());
        click("Next");

        assertEquals("INTRODUCTION_PANEL", wizard.panel());
        // An OK button shows with the error, and the report records it.
        assertTrue(button("OK").isShowing());
        assertTrue(UserReportGenerator.getInstance().getEntries().stream()
                .anyMatch(entry -> entry.contains("Cannot open the application")));
    }

    @Test
    void theConfigurationPanelNeedsEveryFieldAndSavesThem() throws Exception {
        WizardFixture wizard = new WizardFixture(folder);
        // Synchronized because the events may fire on the event thread while the test thread
        // reads.
        Map<String, Object> model = Collections.synchronizedMap(new HashMap<>());
        wizard.model().addPropertyChangeListener(e -> model.put(e.getPropertyName(), e.getNewValue()));
        wizard.open();
        assertTrue(button("Next").isEnabled());
        // Field 2 holds the application name; emptying it must disable Next.
        type(2, "");
        assertFalse(button("Next").isEnabled());
        type(2, "Renamed");
        assertTrue(button("Next").isEnabled());

        click("Next");

        assertEquals("SIEMENS_GENERATOR_SELECTION_PANEL", wizard.panel());
        // Leaving the panel must save the new name to the application file.
        assertTrue(wizard.read("UnicosApplication.xml").contains("value=\"Renamed\""));
        assertEquals("Renamed", model.get("applicationName"));
        // Fields left unchanged must still be reported to the model.
        assertEquals("DemoProject", model.get("projectName"));
        assertEquals("1.0.0", model.get("applicationVersion"));
    }

    @Test
    void theSelectionLeadsToTheChosenGeneratorAndBack() throws Exception {
        WizardFixture wizard = new WizardFixture(folder);
        wizard.open();
        click("Next");
        // Next stays disabled until a generator is chosen.
        assertFalse(button("Next").isEnabled());
        click("DIP");
        assertTrue(button("Next").isEnabled());

        click("Next");
        assertEquals("DIP_PUBLICATIONS", wizard.panel());
        // Back goes from a generator panel to the selection, then to the configuration.
        click("Back");
        assertEquals("SIEMENS_GENERATOR_SELECTION_PANEL", wizard.panel());
        click("Back");
        assertEquals("APPLICATION_CONFIG_PANEL", wizard.panel());
    }

    @Test
    void theNavigationButtonsSwitchBetweenTheGeneratorPanels() throws Exception {
        WizardFixture wizard = new WizardFixture(folder);
        wizard.open();
        click("Next");
        click("CMW");
        click("Next");
        assertEquals("CMW_PUBLICATIONS", wizard.panel());
        JButton cmw = button("CMW");
        assertFalse(cmw.isEnabled());
        // Alt-C as mnemonic; the DIP tool tip shows its own key below.
        assertEquals(KeyEvent.VK_C, cmw.getMnemonic());
        assertTrue(button("Generate").isEnabled());

        // RCP leads to the panel with id RECIPES and disables itself there.
        click("RCP");
        assertEquals("RECIPES", wizard.panel());
        assertFalse(button("RCP").isEnabled());
        assertEquals("DIP (Alt-D)", button("DIP").getToolTipText());
        click("DIP");
        assertEquals("DIP_PUBLICATIONS", wizard.panel());
        // Leaving CMW's panel enables its button again.
        assertTrue(button("CMW").isEnabled());
        click("Back");
        // Back returns to the selection whichever generator panel the user came through.
        assertEquals("SIEMENS_GENERATOR_SELECTION_PANEL", wizard.panel());
    }
}
