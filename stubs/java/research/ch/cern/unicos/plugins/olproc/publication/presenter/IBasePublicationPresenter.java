/* Stand-in for the olproc plug-in's base publication presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.common.dto.UABResourcePackageInfo;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenter;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerView;

/** Opens a publication window of type T. */
public interface IBasePublicationPresenter<T extends IPublicationView> {

    /** Sets the UAB resource package the publication is for. */
    void setUabResource(UABResourcePackageInfo info);

    /** Opens the publication window for the given spec viewer and returns it. */
    T present(ISpecViewerPresenter specPresenter, ISpecViewerView specView);
}
