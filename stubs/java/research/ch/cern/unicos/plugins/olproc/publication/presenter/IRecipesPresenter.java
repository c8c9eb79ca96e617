/* Stand-in for the olproc plug-in's recipes presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.IRecipesView;

/** Presents the recipes. */
public interface IRecipesPresenter extends IBasePublicationPresenter<IRecipesView> {

    /** Sets the path of the privileges definitions. */
    void setPrivilegesPath(String path);

    /** Sets the path of the recipe types definitions. */
    void setRecipesTypesDefinitionsPath(String path);

    /** Loads the user's recipe classes file into the view. */
    void load(IRecipesView view, String recipeClassesPath);
}
