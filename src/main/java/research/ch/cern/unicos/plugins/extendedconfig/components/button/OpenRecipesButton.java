/*
 * Recipes variant of the publication button, with "Recipes" as its key segment and title suffix.
 * Unlike the Cmw and Dip variants, it passes the allowed-data file as the recipe types definitions
 * path, adds a default privileges file, and loads a single recipe classes user file instead of
 * publications plus configs. The view is then handed to the spec viewer presenter and returned so
 * the base class can set its title.
 */
package research.ch.cern.unicos.plugins.extendedconfig.components.button;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.IRecipesPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IRecipesView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenter;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Implementation of a button to open the RecipeClasses Manager dialog.
 *
 */
public class OpenRecipesButton extends PublicationButton {

    @Override
    protected String getPublicationName() {
        return "Recipes";
    }

    @Override
    protected IPublicationView getPublicationView(XMLConfigMapper config, String workspacePath, String allowedPublicationPath,
                                         ClassPathXmlApplicationContext factory, ISpecViewerPresenter specPresenter) {
        IRecipesPresenter presenter = factory.getBean(IRecipesPresenter.class);
        // Resolved against the workspace folder like the other files; with an empty workspace path
        // it resolves against the current working directory.
        presenter.setPrivilegesPath(getPath(workspacePath,
                config.getTechnicalParameter("ExtendedConfigGenerator:Services:Recipes:GeneralData:DefaultPrivileges")));
        presenter.setRecipesTypesDefinitionsPath(allowedPublicationPath);
        setUabResource(presenter);
        IRecipesView view = presenter.present(specPresenter, getSpecViewerView());
        String publicationsAbsolutePath = getPath(workspacePath,
                config.getTechnicalParameter("ExtendedConfigGenerator:Services:Recipes:GeneralData:RecipeClassesUserFile"));
        presenter.load(view, publicationsAbsolutePath);
        specPresenter.setExtendedRecipesView(view);
        return view;
    }
}
