package research.ch.cern.unicos.plugins.extendedconfig;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.util.StringUtils;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;

/**
 * Periodically tests if the last generation time of the different
 * extended configurations matches the instances configuration file datetime. 
 */
public class ExtConfigSpecsChangeListener extends SpecsChangeListener {

    /**
     * Extended configurations.
     */
    private static final String[] extConfigs = { "Cmw", "Dip", "Recipes" };

    /**
     * The time the thread must wait between consecutive checks
     */
    private static final int THREAD_SLEEP_TIME = 10 * 1000;

    /**
     * The class logger.
     */
    private static final Logger LOGGER = Logger.getLogger(ExtConfigSpecsChangeListener.class.getName());

    /**
     * Class constructor
     * 
     * @param plugins
     *            a list with the ids of currently loaded plugins
     */
    public ExtConfigSpecsChangeListener(Set<String> plugins) {
        super(plugins);
    }

    /**
     * Ends the polling thread. If run was never called, this does nothing.
     */
    public void stop() {
        if (thread != null) {
            thread.interrupt();
        }
    }


    public void run() {
        // Each call starts a new thread and replaces the stored reference, so stop interrupts only
        // the most recent one.
        this.thread = new Thread(new SpecsChangeListenerTask(), "specsChangeListenerThread");
        this.thread.start();
    }

    /**
     * This class is static, so the task holds no reference to the listener. It shares only the
     * static extConfigs and LOGGER.
     */
    static class SpecsChangeListenerTask implements Runnable {

        /**
         * The configuration of the generation.
         */
        private XMLConfigMapper config;

        /**
         * The map that links the plug-ins with their specs icon.
         */
        private Map<String, IncompatibleSpecsIcon> pluginsIconMap;

        @Override
        public void run() {
            initialize();
            executeListener();
        }

        /**
         * Acquires the configuration and initializes the icons map.
         */
        private void initialize() {
            config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
            pluginsIconMap = new HashMap<>();
            IncompatibleSpecsIcon icon;

            for (String extConfig : extConfigs) {
                // Icons are keyed by the short config name ("Cmw", "Dip", "Recipes"). A null icon
                // is stored as is and skipped later.
                icon = IncompatibleSpecsIcon.getIncompatibleSpecsIcon("ExtendedConfigGenerator" + extConfig);
                pluginsIconMap.put(extConfig, icon);
            }
        }

        /**
         * Executes the listener each THREAD_SLEEP_TIME milliseconds.
         */
        private void executeListener() {
            // The loop ends only through interruption. An interrupt during sleep is caught, the
            // flag is restored, and the check at the top then breaks out.
            while (true) {
                try {
                    if (Thread.currentThread()
                            .isInterrupted()) {
                        break;
                    }

                    // The mapper is fetched again on every pass so a newly loaded application is
                    // picked up. When it is null the check is skipped but the sleep still happens.
                    config = CoreManager.getITechnicalParameters().getXMLConfigMapper();

                    if (config != null) {
                        checkLastGenerationTime();
                    }

                    // 10 * 1000 ms, so one check every 10 seconds.
                    Thread.sleep(THREAD_SLEEP_TIME);
                } catch (InterruptedException e) {
                    LOGGER.log(Level.FINE, "Specs change listener has been interrupted", e);
                    // restore the flag so the loop ends
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Checks if there is any change on the specs for each of the extended configurations.
         * Additionally, if a plugin does not have generated the icon will be hidden.
         */
        private void checkLastGenerationTime() {
            String specsFileName = config
                    .getApplicationParameter("GeneralData:InstancesConfigurationFileName");
            String specsFilePath = AbsolutePathBuilder
                    .getApplicationPathParameter("GeneralData:InstancesConfigurationFileName");
            File specsFile = new File(specsFilePath);

            // lastModified returns 0 for a missing file, so the compared time is then the epoch.
            long specsFileLastModified = specsFile.lastModified();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(specsFileLastModified);

            XMLGregorianCalendar xmlCalendar = null;
            try {
                // If no DatatypeFactory can be created, the failure is logged and no icon changes
                // on this pass.
                xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
                String generationFile;
                String lastModified;
                IncompatibleSpecsIcon icon;

                for (String extConfig : extConfigs) {
                    generationFile =
                            config.getTechnicalParameter("ExtendedConfigGenerator:Services:" + extConfig
                                    + ":GenerationInfo:InstancesConfigurationFileName");
                    lastModified =
                            config.getTechnicalParameter("ExtendedConfigGenerator:Services:" + extConfig
                                    + ":GenerationInfo:InstancesLastModified");
                    icon = pluginsIconMap.get(extConfig);
                    setIconVisibility(specsFileName, xmlCalendar, generationFile, lastModified, icon);
                }


            } catch (DatatypeConfigurationException e) {
                LOGGER.log(Level.WARNING, "Exception getting the DatatypeFactory instance: ", e);
            }

        }


        /**
         * Sets the visibility of the icon, depending on if the last generation date matches the
         * instances specs file last modification date.
         * 
         * @param specsFileName
         *            The name of the instances specs file as saved in the Wizard configuration
         * @param xmlCalendar
         *            The calendar representing the date and hour of the last modification of the
         *            instances specs file
         * @param generationFile
         *            The name of the instances specs file as saved in the plug-in configuration
         * @param lastModified
         *            The string representation of the date and time when the plug-in last generated the
         *            files
         * @param icon
         *            The icon that has to be shown or hidden, depending if the generation is up to
         *            date or not
         */
        private void setIconVisibility(String specsFileName, XMLGregorianCalendar xmlCalendar,
                String generationFile, String lastModified, IncompatibleSpecsIcon icon) {

            if (icon == null) {
                return;
            }

            if (!StringUtils.isEmpty(generationFile) && !StringUtils.isEmpty(lastModified)) {
                // The file name is compared ignoring case. The time is compared as exact text
                // against the lexical form of xmlCalendar, so the stored value must use the same
                // format and time zone.
                if (specsFileName.equalsIgnoreCase(generationFile)
                        && xmlCalendar.toString().equals(lastModified)) {
                    icon.setVisible(false);
                } else {
                    icon.setVisible(true);
                }
            } else {
                // A service with no stored generation info shows no warning icon.
                icon.setVisible(false);
            }
        }



    }

}
