/* Stand-in for the host framework (which cannot be had): the application's paths. */
package research.ch.cern.unicos.utilities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import research.ch.cern.unicos.core.CoreManager;

/**
 * Resolves the application's relative paths against the application folder.
 */
public final class AbsolutePathBuilder {

    private AbsolutePathBuilder() {
    }

    /** @return the path an application parameter holds, resolved against the application folder */
    public static String getApplicationPathParameter(String key) {
        XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
        try {
            String folder = config.getConfigResource().getFile().getParent();
            return Paths.get(folder, config.getApplicationParameter(key)).toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
