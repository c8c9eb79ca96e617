/* Stand-in for the olproc plug-in's Dip presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.IDipView;
import research.ch.cern.unicos.plugins.olproc.publication.view.PublicationView;

/** Shows the Dip path and the user's publications and configs files. */
public class DipPresenter extends APublicationPresenter<IDipView> implements IDipPresenter {

    /** The path of the allowed data configuration. */
    private String configPath;

    @Override
    public void setConfigPath(String path) {
        configPath = path;
    }

    @Override
    public void load(IDipView view, String publicationsPath, String configsPath) {
        if (view instanceof PublicationView w) {
            w.showPath("Allowed data", configPath);
            w.showFile("Publications", publicationsPath, readLines(publicationsPath));
            w.showFile("Configs", configsPath, readLines(configsPath));
        }
    }
}
