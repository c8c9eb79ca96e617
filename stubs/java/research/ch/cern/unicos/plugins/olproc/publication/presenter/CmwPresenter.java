/* Stand-in for the olproc plug-in's Cmw presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.PublicationView;

/** Shows the Cmw paths and the user's publications and configs files. */
public class CmwPresenter extends APublicationPresenter<ICmwView> implements ICmwPresenter {

    /** The path of the allowed data configuration. */
    private String configPath;

    /** The path of the types mapping. */
    private String typesMappingPath;

    @Override
    public void setConfigPath(String path) {
        configPath = path;
    }

    @Override
    public void setTypesMappingPath(String path) {
        typesMappingPath = path;
    }

    @Override
    public void load(ICmwView view, String publicationsPath, String configsPath) {
        if (view instanceof PublicationView w) {
            w.showPath("Allowed data", configPath);
            w.showPath("Mapping types", typesMappingPath);
            w.showFile("Publications", publicationsPath, readLines(publicationsPath));
            w.showFile("Configs", configsPath, readLines(configsPath));
        }
    }
}
