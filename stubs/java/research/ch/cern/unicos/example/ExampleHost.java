/* Example host (the host program cannot be had): it does the host's part, starting the wizard. */
package research.ch.cern.unicos.example;

import javax.swing.SwingUtilities;

import research.ch.cern.unicos.plugins.extendedconfig.Wizard;

/**
 * Shows the extended configuration wizard's window on its first panel.
 */
public final class ExampleHost {

    private ExampleHost() {
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> Wizard.getPluginManager().start());
    }
}
