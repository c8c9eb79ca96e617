/* Stand-in for the host framework (which cannot be had): the host's core services. */
package research.ch.cern.unicos.core;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Holds the loaded application's configuration and the core Spring context where plug-ins
 * register.
 */
public final class CoreManager {

    private static final ITechnicalParameters TECHNICAL_PARAMETERS = new ITechnicalParameters() {

        private XMLConfigMapper mapper;

        @Override
        public synchronized void applyConfig(Resource resource) {
            if (mapper == null) {
                mapper = new XMLConfigMapper(resource);
            } else {
                mapper.load(resource);
            }
        }

        @Override
        public synchronized XMLConfigMapper getXMLConfigMapper() {
            return mapper;
        }
    };

    private static GenericApplicationContext coreBeansFactory;

    private CoreManager() {
    }

    public static ITechnicalParameters getITechnicalParameters() {
        return TECHNICAL_PARAMETERS;
    }

    /** @return the core Spring context, made on first use */
    public static synchronized ApplicationContext getCoreBeansFactory() {
        if (coreBeansFactory == null) {
            coreBeansFactory = new GenericApplicationContext();
            coreBeansFactory.refresh();
        }
        return coreBeansFactory;
    }
}
