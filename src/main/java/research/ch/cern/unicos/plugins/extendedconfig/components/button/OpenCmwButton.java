/*
 * Cmw variant of the publication button: "Cmw" is the name used in its configuration keys and
 * dialog title, and the Cmw dialog is built from the shared Spring context. Its view method
 * resolves the types mapping, publications and configs files against the workspace folder, creates
 * the view next to the spec viewer that is already shown, fills it from those files and hands it
 * to the spec viewer presenter.
 */
package research.ch.cern.unicos.plugins.extendedconfig.components.button;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenter;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Implementation of a button to open the CMW Manager dialog.
 *
 */
public class OpenCmwButton extends PublicationButton {

    @Override
    protected String getPublicationName() {
        return "Cmw";
    }

    @Override
    protected IPublicationView getPublicationView(XMLConfigMapper config, String workspacePath, String allowedPublicationPath,
                                                  ClassPathXmlApplicationContext factory, ISpecViewerPresenter specPresenter) {
        ICmwPresenter presenter = factory.getBean(ICmwPresenter.class);
        presenter.setConfigPath(allowedPublicationPath);
        // Relative parameter paths are joined to the workspace folder, so workspace "/w" and
        // "cmw/types.xml" give "/w/cmw/types.xml".
        String cmwMappingTypesPath = getPath(workspacePath, config.getTechnicalParameter("ExtendedConfigGenerator:Services:Cmw:GeneralData:MappingTypesFile"));
        presenter.setTypesMappingPath(cmwMappingTypesPath);
        setUabResource(presenter);
        ICmwView view = presenter.present(specPresenter, getSpecViewerView());
        String publicationsAbsolutePath = getPath(workspacePath,
                config.getTechnicalParameter("ExtendedConfigGenerator:Services:Cmw:GeneralData:CmwPublicationsUserFile"));
        String configsAbsolutePath = getPath(workspacePath,
                config.getTechnicalParameter("ExtendedConfigGenerator:Services:Cmw:GeneralData:CmwConfigsUserFile"));
        // Runs after present because it fills the view that present returned.
        presenter.load(view, publicationsAbsolutePath, configsAbsolutePath);
        specPresenter.setExtendedCmwView(view);
        return view;
    }
}
