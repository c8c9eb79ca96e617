/* Stand-in for the olproc plug-in's Dip presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.IDipView;

/** Presents the Dip publications. */
public interface IDipPresenter extends IBasePublicationPresenter<IDipView> {

    /** Sets the path of the allowed data configuration. */
    void setConfigPath(String path);

    /** Loads the user's publications and configs files into the view. */
    void load(IDipView view, String publicationsPath, String configsPath);
}
