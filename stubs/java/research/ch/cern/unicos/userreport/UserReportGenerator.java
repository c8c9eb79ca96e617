/* Stand-in for the host framework (which cannot be had): the user report. */
package research.ch.cern.unicos.userreport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The report of what the plug-ins tell the user: its window's title and its messages.
 */
public final class UserReportGenerator {

    /** The kinds of message. */
    public enum type {
        PROGRAM
    }

    private static final UserReportGenerator INSTANCE = new UserReportGenerator();

    /** The reported messages, oldest first. */
    private final List<String> entries = new CopyOnWriteArrayList<>();

    private volatile String frameTitle = "User report";

    private UserReportGenerator() {
    }

    public static UserReportGenerator getInstance() {
        return INSTANCE;
    }

    public void setFrameTitle(String title) {
        frameTitle = title;
    }

    public String getFrameTitle() {
        return frameTitle;
    }

    void addEntry(String entry) {
        entries.add(entry);
    }

    public List<String> getEntries() {
        return entries;
    }
}
