/* Stand-in for the host framework (which cannot be had): an application could not be loaded. */
package research.ch.cern.unicos.wizard.generation;

/**
 * An application could not be loaded.
 */
public class LoadApplicationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LoadApplicationException(String message) {
        super(message);
    }
}
