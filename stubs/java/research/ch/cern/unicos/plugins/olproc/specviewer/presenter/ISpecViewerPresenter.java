/* Stand-in for the olproc plug-in's spec viewer presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.specviewer.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IRecipesView;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerView;

/** Opens and fills the spec viewer. */
public interface ISpecViewerPresenter {

    /** Opens the spec viewer window and returns it. */
    ISpecViewerView present();

    /** Adds the menu bringing up the extended (publication) views. */
    void showExtendedMenu(ISpecViewerView view);

    /** Loads the instances of a specs file into the view. */
    void loadSpecs(String specsPath, ISpecViewerView view);

    /** Registers the Cmw view of the extended menu. */
    void setExtendedCmwView(ICmwView v);

    /** Registers the Dip view of the extended menu. */
    void setExtendedDipView(IDipView v);

    /** Registers the recipes view of the extended menu. */
    void setExtendedRecipesView(IRecipesView v);
}
