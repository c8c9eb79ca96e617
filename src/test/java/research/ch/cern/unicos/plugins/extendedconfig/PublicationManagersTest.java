/*
 * Checks each generator panel's Open button and the publication managers it opens. Clicking Open
 * must show two windows, the service's manager and the specs, titled "Ext # DemoApp # " and a
 * name, and keep Open disabled while either lives; it is enabled again once both are disposed. The
 * manager must show its files and entries and the specs' instances. When the application file
 * lacks the specs name, the manager cannot open, an error reaches the user report and Open must
 * come back.
 */
package research.ch.cern.unicos.plugins.extendedconfig;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.button;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.click;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.showing;
import static research.ch.cern.unicos.plugins.extendedconfig.WizardFixture.waitFor;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * The Open buttons of the generator panels and the publication managers they open.
 */
class PublicationManagersTest {

    @TempDir
    Path folder;

    @AfterEach
    void closeWindows() throws Exception {
        WizardFixture.closeAll();
    }

    /** @return the showing window with this title, or null */
    private static JFrame window(String title) {
        // Disposed frames stay in Frame.getFrames(), so only showing ones count.
        return (JFrame) Stream.of(Frame.getFrames()).filter(f -> f.isShowing() && title.equals(f.getTitle()))
                .findFirst().orElse(null);
    }

    /**
     * Each row gives the selection button, the service's window title, then three texts the
     * manager's text area must contain.
     */
    @ParameterizedTest
    @CsvSource({ "CMW, Cmw, CmwMappingTypes.txt, XX999;DEMO.OLD.SIGNAL;float, CmwConfigs.txt):",
        "DIP, Dip, DipAllowedData.txt, PV103;dip/demo/inletValve, DipConfigs.txt):",
        "RECIPES, Recipes, DefaultPrivileges.txt, YY998;RemovedRecipe, RecipeTypesDefinitions.txt" })
    void theOpenButtonShowsTheSpecsAndTheServiceManager(String selection, String service, String path,
            String entry, String other) throws Exception {
        WizardFixture wizard = new WizardFixture(folder);
        wizard.open();
        click("Next");
        click(selection);
        click("Next");
        // A mouse event is dispatched, since doClick fires only an ActionEvent and would not reach
        // mouse listeners.
        JButton open = clickOpen(selection);

        waitFor(() -> window("Ext # DemoApp # " + service) != null && window("Ext # DemoApp # Specs") != null);
        assertFalse(open.isEnabled());
        JFrame manager = window("Ext # DemoApp # " + service);
        // Several text areas may show; only the manager's own is read.
        String text = showing(JTextArea.class).stream().filter(a -> SwingUtilities.getWindowAncestor(a) == manager)
                .findFirst().orElseThrow().getText();
        assertTrue(text.contains(path) && text.contains(entry) && text.contains(other), text);
        JList<?> instances = showing(JList.class).get(0);
        // The first showing list holds the specs' three instances, TT101 first.
        assertTrue(instances.getModel().getSize() == 3 && "TT101".equals(instances.getModel().getElementAt(0)));

        JFrame specs = window("Ext # DemoApp # Specs");
        SwingUtilities.invokeAndWait(manager::dispose);
        // The specs window's last menu holds one item per service; clicking the one named after
        // the service must show the disposed manager again.
        JMenu extended = specs.getJMenuBar().getMenu(specs.getJMenuBar().getMenuCount() - 1);
        SwingUtilities.invokeAndWait(() -> Stream.of(extended.getMenuComponents())
                .filter(item -> service.equals(((javax.swing.JMenuItem) item).getText()))
                .forEach(item -> ((javax.swing.JMenuItem) item).doClick()));
        assertTrue(manager.isShowing());
        // Waiting 1.5 s checks Open stays disabled over time, not just at one instant.
        Thread.sleep(1500);
        assertFalse(open.isEnabled());

        SwingUtilities.invokeAndWait(() -> {
            manager.dispose();
            specs.dispose();
        });
        // Open is enabled again only once both windows are gone.
        waitFor(open::isEnabled);
    }

    @Test
    void theOpenButtonComesBackWhenTheManagerCannotOpen() throws Exception {
        WizardFixture wizard = new WizardFixture(folder);
        Path file = folder.resolve("UnicosApplication.xml");
        // '.' matches no line break, so only the lines naming InstancesConfigurationFileName are
        // blanked; the copy is edited before the wizard opens it.
        Files.writeString(file, Files.readString(file).replaceAll(".*InstancesConfigurationFileName.*", ""));
        wizard.open();
        click("Next");
        click("CMW");
        click("Next");
        JButton open = clickOpen("CMW");
        waitFor(() -> UserReportGenerator.getInstance().getEntries().stream()
                .anyMatch(entry -> entry.contains("Error when launching publication dialog")));
        // The failure must not leave Open disabled.
        waitFor(open::isEnabled);
    }

    /** Clicks a generator panel's Open button as the mouse does. */
    private static JButton clickOpen(String selection) throws Exception {
        JButton open = button("Open the " + selection + " manager");
        // A single left click at (5, 5), sent on the event thread.
        SwingUtilities.invokeAndWait(() -> open.dispatchEvent(new MouseEvent(open, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        return open;
    }
}
