package research.ch.cern.unicos.plugins.extendedconfig.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives the generator of each extended configuration service.
 */
public final class GenerationExecutorService {

    /**
     * The generators made so far, by service name.
     */
    private static final Map<String, IServiceGenerator> GENERATORS = new ConcurrentHashMap<>();

    private GenerationExecutorService() {
    }

    /**
     * @param service
     *            the service's name, as listed under ExtendedConfigGenerator:Services
     * @return the service's generator
     * @throws IllegalArgumentException
     *             if no generator knows the service
     */
    public static IServiceGenerator getGeneratorStatic(String service) {
        return GENERATORS.computeIfAbsent(service, ServiceGenerator::new);
    }
}
