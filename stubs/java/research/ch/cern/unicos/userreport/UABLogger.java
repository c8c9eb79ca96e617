/* Stand-in for the host framework (which cannot be had): the user report's logger. */
package research.ch.cern.unicos.userreport;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes each message to the user report and to java.util.logging.
 */
public final class UABLogger {

    private static final UABLogger INSTANCE = new UABLogger();

    private static final Logger LOGGER = Logger.getLogger(UABLogger.class.getName());

    private UABLogger() {
    }

    public static UABLogger getLogger() {
        return INSTANCE;
    }

    public void log(Level level, String message, UserReportGenerator.type kind) {
        UserReportGenerator.getInstance().addEntry(level + " " + kind + ": " + message);
        LOGGER.log(level, message);
    }

    public void log(Level level, String message, Throwable thrown) {
        UserReportGenerator.getInstance().addEntry(level + ": " + message + " " + thrown);
        LOGGER.log(level, message, thrown);
    }
}
