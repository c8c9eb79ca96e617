/* Stand-in for the host framework (which cannot be had): the loaded configuration. */
package research.ch.cern.unicos.core;

import org.springframework.core.io.Resource;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * The configuration of the loaded application.
 */
public interface ITechnicalParameters {

    /** Reads an application file into the configuration's one mapper, replacing what it held. */
    void applyConfig(Resource resource);

    /** @return the configuration's mapper, or null before any file was applied */
    XMLConfigMapper getXMLConfigMapper();
}
