/* Stand-in for the olproc plug-in's publication presenters (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.UABResourcePackageInfo;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.publication.view.PublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenter;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerView;

/** Common part of the publication presenters: keeps the resource package and opens a PublicationView. */
public abstract class APublicationPresenter<T extends IPublicationView> implements IBasePublicationPresenter<T> {

    /** The UAB resource package the publication is for. */
    protected UABResourcePackageInfo uabResource;

    @Override
    public void setUabResource(UABResourcePackageInfo info) {
        uabResource = info;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T present(ISpecViewerPresenter specPresenter, ISpecViewerView specView) {
        PublicationView view = new PublicationView();
        view.setVisible(true);
        return (T) view;
    }

    /** Returns the non-blank lines of a text file, or an empty list when it cannot be read. */
    public static List<String> readLines(String path) {
        try {
            return Files.readAllLines(Paths.get(path)).stream().map(String::strip)
                    .filter(s -> !s.isEmpty()).toList();
        } catch (IOException | RuntimeException e) {
            return List.of();
        }
    }
}
