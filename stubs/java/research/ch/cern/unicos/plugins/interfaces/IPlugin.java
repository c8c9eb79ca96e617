/* Stand-in for the host framework (which cannot be had): a plug-in. */
package research.ch.cern.unicos.plugins.interfaces;

/**
 * A plug-in that the host loads.
 */
public interface IPlugin {

    /** @return the id under which the plug-in registers in the core bean factory */
    String getId();
}
