package research.ch.cern.unicos.plugins.extendedconfig.services;

/**
 * The generator of one extended configuration service (Cmw, Dip or Recipes).
 */
public interface IServiceGenerator {

    /**
     * Brings the service's files up to the plug-in's version: creates its user files that do not
     * exist yet.
     */
    void serviceUpgrade();

    /**
     * Generates the service's output file from its publications user file and the specs, and
     * records the specs' name and time in the service's GenerationInfo.
     */
    void generate();
}
