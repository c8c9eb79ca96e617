package research.ch.cern.unicos.plugins.extendedconfig.services;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Generates one service. The specs hold one instance a line and a user file one entry a line; in
 * both the first ';' field names the instance. The output file holds the entries of the
 * publications user file whose instance is in the specs.
 */
class ServiceGenerator implements IServiceGenerator {

    /**
     * The GeneralData parameter of each service that names its publications user file.
     */
    private static final Map<String, String> PUBLICATIONS_FILES = Map.of("Cmw", "CmwPublicationsUserFile", "Dip",
            "DipPublicationsUserFile", "Recipes", "RecipeClassesUserFile");

    /**
     * The user report logger.
     */
    private static final UABLogger UABLOGGER = UABLogger.getLogger();

    /**
     * The class logger.
     */
    private static final Logger LOGGER = Logger.getLogger(ServiceGenerator.class.getName());

    /**
     * The service's name.
     */
    private final String service;

    /**
     * @param service
     *            the service's name: Cmw, Dip or Recipes
     * @throws IllegalArgumentException
     *             for another name
     */
    ServiceGenerator(String service) {
        if (!PUBLICATIONS_FILES.containsKey(service)) {
            throw new IllegalArgumentException("No generator for the service " + service);
        }
        this.service = service;
    }

    @Override
    public void serviceUpgrade() {
        XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
        try {
            File folder = config.getConfigResource().getFile().getParentFile();
            for (String parameter : config.getTechnicalParameterStringList(key("GeneralData"))) {
                if (parameter.endsWith("UserFile")) {
                    createIfMissing(new File(folder, config.getTechnicalParameter(key("GeneralData:" + parameter))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void generate() {
        XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
        try {
            File folder = config.getConfigResource().getFile().getParentFile();
            String specsName = config.getApplicationParameter("GeneralData:InstancesConfigurationFileName");
            File specsFile = new File(
                    AbsolutePathBuilder.getApplicationPathParameter("GeneralData:InstancesConfigurationFileName"));
            Set<String> instances = new HashSet<>();
            for (String line : readLines(specsFile.toPath())) {
                instances.add(instanceOf(line));
            }
            List<String> output = new ArrayList<>();
            Path publications = folder.toPath()
                    .resolve(config.getTechnicalParameter(key("GeneralData:" + PUBLICATIONS_FILES.get(service))));
            for (String entry : readLines(publications)) {
                if (instances.contains(instanceOf(entry))) {
                    output.add(entry);
                } else {
                    UABLOGGER.log(Level.WARNING, service + " entry left out, its instance " + instanceOf(entry)
                            + " is not in the specs: " + entry, UserReportGenerator.type.PROGRAM);
                }
            }
            Path outputFile = folder.toPath().resolve(config.getTechnicalParameter(key("GeneralData:OutputFile")));
            Files.createDirectories(outputFile.getParent());
            Files.write(outputFile, output);
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(specsFile.lastModified());
            config.setNodeValue(generationInfo("InstancesConfigurationFileName"), specsName);
            config.setNodeValue(generationInfo("InstancesLastModified"),
                    DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar).toString());
            config.saveXML();
            UABLOGGER.log(Level.INFO, "Generated " + output.size() + " " + service + " entries in " + outputFile,
                    UserReportGenerator.type.PROGRAM);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates an empty user file, and its folder, if the file does not exist.
     */
    private void createIfMissing(File file) throws IOException {
        if (!file.exists()) {
            Files.createDirectories(file.getParentFile().toPath());
            Files.createFile(file.toPath());
            LOGGER.log(Level.INFO, "Created the {0} user file {1}", new Object[] { service, file });
        }
    }

    /**
     * @return the key of one of the service's parameters
     */
    private String key(String parameter) {
        return "ExtendedConfigGenerator:Services:" + service + ":" + parameter;
    }

    /**
     * @return the XPath of one of the service's GenerationInfo parameters
     */
    private String generationInfo(String parameter) {
        return "/parameters/parameterList[name='TechnicalData']/*[name='PluginsList']"
                + "/*[name='ExtendedConfigGenerator']/*[name='Services']/*[name='" + service
                + "']/*[name='GenerationInfo']/*[name='" + parameter + "']";
    }

    /**
     * @return the file's lines that are not blank
     */
    private static List<String> readLines(Path file) throws IOException {
        List<String> lines = new ArrayList<>(Files.readAllLines(file));
        lines.removeIf(String::isBlank);
        return lines;
    }

    /**
     * @return the instance a line names: its first ';' field
     */
    private static String instanceOf(String line) {
        return line.split(";", 2)[0].trim();
    }
}
