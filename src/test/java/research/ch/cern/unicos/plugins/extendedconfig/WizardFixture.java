package research.ch.cern.unicos.plugins.extendedconfig;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * Drives the wizard as a user does, on a copy of the sample application in stubs/sample.
 */
public final class WizardFixture {

    /** The copy of the sample application. */
    public final Path app;

    /** The wizard, its window shown on the first panel. */
    public final Wizard wizard = new Wizard();

    /**
     * Copies the sample application into a folder and starts the wizard.
     */
    public WizardFixture(Path folder) throws Exception {
        app = folder;
        Path sample = Paths.get("stubs/sample");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = app.resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        SwingUtilities.invokeAndWait(wizard::start);
    }

    public IGenerationModel model() {
        return (IGenerationModel) wizard.getWizardModel();
    }

    /** @return the id of the panel shown */
    public Object panel() {
        return model().getCurrentPanelDescriptor().getPanelDescriptorIdentifier();
    }

    /** @return the showing components of a type, in every window */
    public static <T> List<T> showing(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            collect(window, type, found);
        }
        return found;
    }

    private static <T> void collect(Container container, Class<T> type, List<T> found) {
        if (type.isInstance(container) && container.isShowing()) {
            found.add(type.cast(container));
        }
        for (java.awt.Component child : container.getComponents()) {
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    /** @return the showing button with this text */
    public static JButton button(String text) {
        return showing(JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
    }

    /** Clicks the showing button with this text. */
    public static void click(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(text).doClick());
    }

    /** Types a text in place of the showing field's text, counting the fields from 0. */
    public static void type(int field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> showing(JTextField.class).get(field).setText(text));
    }

    /** Opens the application, which shows the configuration panel. */
    public void open() throws Exception {
        type(0, app.toString());
        click("Next");
    }

    public String read(String file) throws IOException {
        return Files.readString(app.resolve(file));
    }

    /** Waits up to 15 s for a condition, which may throw meanwhile, and fails without it. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 150 && !holds(condition); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(condition.getAsBoolean());
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Closes every window. */
    public static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> Stream.of(Window.getWindows()).forEach(Window::dispose));
    }
}
