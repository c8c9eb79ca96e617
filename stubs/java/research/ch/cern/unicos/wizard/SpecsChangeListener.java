/* Stand-in for the host framework (which cannot be had): the specs change listeners' base. */
package research.ch.cern.unicos.wizard;

import java.util.Set;

/**
 * Watches, on its own thread, whether the specs changed since the plug-ins last generated. The
 * controller runs it once an application is loaded and stops it when the wizard exits.
 */
public abstract class SpecsChangeListener implements Runnable {

    /** The ids of the loaded plug-ins. */
    protected final Set<String> plugins;

    /** The watching thread, once run. */
    protected Thread thread;

    protected SpecsChangeListener(Set<String> plugins) {
        this.plugins = plugins;
    }

    /** Starts watching. */
    @Override
    public abstract void run();

    /** Stops watching. */
    public abstract void stop();
}
