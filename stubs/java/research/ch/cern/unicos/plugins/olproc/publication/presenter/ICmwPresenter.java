/* Stand-in for the olproc plug-in's Cmw presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;

/** Presents the Cmw publications. */
public interface ICmwPresenter extends IBasePublicationPresenter<ICmwView> {

    /** Sets the path of the allowed data configuration. */
    void setConfigPath(String path);

    /** Sets the path of the types mapping. */
    void setTypesMappingPath(String path);

    /** Loads the user's publications and configs files into the view. */
    void load(ICmwView view, String publicationsPath, String configsPath);
}
