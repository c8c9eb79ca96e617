/* Stand-in for the host framework (which cannot be had): the wizards' base. */
package research.ch.cern.unicos.wizard;

/**
 * A wizard of the host; the last one made is the wizard manager.
 */
public abstract class AWizard {

    /** The host's version. */
    private static final String VERSION_ID = "1.0.0";

    private static AWizard wizardManager;

    protected AWizard() {
        setWizardManager(this);
    }

    private static synchronized void setWizardManager(AWizard wizard) {
        wizardManager = wizard;
    }

    public static synchronized AWizard getWizardManager() {
        return wizardManager;
    }

    public String getVersionId() {
        return VERSION_ID;
    }
}
