/* Stand-in for the host framework (which cannot be had): a generation plug-in. */
package research.ch.cern.unicos.plugins.interfaces;

/**
 * A plug-in whose generation the host's generate(pluginId, configId) runs.
 */
public interface IGenerationPlugin extends IPlugin {

    /** Generates from the loaded application's configuration. */
    void generate();
}
