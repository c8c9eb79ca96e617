/* Stand-in for the olproc plug-in's recipes presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.IRecipesView;
import research.ch.cern.unicos.plugins.olproc.publication.view.PublicationView;

/** Shows the recipes paths and the user's recipe classes file. */
public class RecipesPresenter extends APublicationPresenter<IRecipesView> implements IRecipesPresenter {

    /** The path of the privileges definitions. */
    private String privilegesPath;

    /** The path of the recipe types definitions. */
    private String recipesTypesDefinitionsPath;

    @Override
    public void setPrivilegesPath(String path) {
        privilegesPath = path;
    }

    @Override
    public void setRecipesTypesDefinitionsPath(String path) {
        recipesTypesDefinitionsPath = path;
    }

    @Override
    public void load(IRecipesView view, String recipeClassesPath) {
        if (view instanceof PublicationView w) {
            w.showPath("Privileges", privilegesPath);
            w.showPath("Recipe types definitions", recipesTypesDefinitionsPath);
            w.showFile("Recipe classes", recipeClassesPath, readLines(recipeClassesPath));
        }
    }
}
