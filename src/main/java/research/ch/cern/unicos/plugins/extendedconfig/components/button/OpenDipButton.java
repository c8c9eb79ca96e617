/*
 * Dip variant of the publication button: "Dip" selects its configuration keys and ends its dialog
 * title. Its view method takes the Dip presenter from the shared Spring context and points it at
 * the allowed-data file. It then builds the view next to the spec viewer, loads the publications
 * and configs user files resolved under the workspace folder, and registers the view with the spec
 * viewer presenter.
 */
package research.ch.cern.unicos.plugins.extendedconfig.components.button;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.IDipPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenter;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Implementation of a button to open the DIP Manager dialog.
 *
 */
public class OpenDipButton extends PublicationButton {

    @Override
    protected String getPublicationName() {
        return "Dip";
    }

    @Override
    protected IPublicationView getPublicationView(XMLConfigMapper config, String workspacePath, String allowedPublicationPath,
                                         ClassPathXmlApplicationContext factory, ISpecViewerPresenter specPresenter) {
        IDipPresenter presenter = factory.getBean(IDipPresenter.class);
        presenter.setConfigPath(allowedPublicationPath);
        setUabResource(presenter);
        // Needs the spec viewer view, which the base class creates before it calls this method.
        IDipView view = presenter.present(specPresenter, getSpecViewerView());
        String publicationsAbsolutePath = getPath(workspacePath,
                config.getTechnicalParameter("ExtendedConfigGenerator:Services:Dip:GeneralData:DipPublicationsUserFile"));
        String configsAbsolutePath = getPath(workspacePath,
                config.getTechnicalParameter("ExtendedConfigGenerator:Services:Dip:GeneralData:DipConfigsUserFile"));
        presenter.load(view, publicationsAbsolutePath, configsAbsolutePath);
        specPresenter.setExtendedDipView(view);
        return view;
    }
}
