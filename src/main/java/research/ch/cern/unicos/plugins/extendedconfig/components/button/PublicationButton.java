package research.ch.cern.unicos.plugins.extendedconfig.components.button;

import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Level;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.olproc.common.dto.UABResourcePackageInfo;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.IBasePublicationPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenter;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerView;
import research.ch.cern.unicos.ui.utils.IconLocator;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.AButton;

/**
 * Default implementation of a button to open the different (Cmw, Dip and RecipeClasses) manager dialogs.
 *
 */
abstract class PublicationButton extends AButton {
    /**
     * Both views are reassigned on each click and polled by the background loop in mouseClicked.
     */
    private ISpecViewerView specViewerView;
    private IPublicationView publicationView;
    private static final UABLogger UABLOGGER = UABLogger.getLogger();

    protected abstract String getPublicationName();
    protected abstract IPublicationView getPublicationView(XMLConfigMapper config, String workspacePath, String allowedPublicationPath,
                                              ClassPathXmlApplicationContext factory, ISpecViewerPresenter specPresenter);


    /**
     * The spec viewer must exist before getPublicationView runs, because subclasses pass
     * getSpecViewerView() to present(). getBeanFactory creates it first. The returned context is
     * closed by the caller once both dialogs are hidden, or here if deploying fails.
     */
    private ClassPathXmlApplicationContext deployModule(XMLConfigMapper config) {
        // Grab key variables
        String workspacePath = getWorkspacePath(config);
        String allowedPublicationPath = getAllowedPublicationsPath(config, workspacePath, getPublicationName());
        // Create Spring context and beans
        ClassPathXmlApplicationContext factory = getBeanFactory(config, workspacePath);
        try {
            ISpecViewerPresenter specPresenter = factory.getBean(ISpecViewerPresenter.class);
            publicationView = getPublicationView(config, workspacePath, allowedPublicationPath, factory, specPresenter);
            String applicationName = config.getApplicationParameter("GeneralData:ApplicationName");
            publicationView.setTitle("Ext # " + applicationName + " # " + getPublicationName());
            specViewerView.setTitle("Ext # "+applicationName +" # Specs");
        } catch (RuntimeException e) {
            factory.close();
            throw e;
        }
        return factory;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if(swingComponent.isEnabled()){
            // The button is disabled here, on the Swing event thread, so that a second click finds
            // it disabled; the work runs on a pool thread.
            swingComponent.setEnabled(false);
            CompletableFuture.runAsync(() -> {
                IconLocator.setIconFilename("/research/ch/cern/unicos/gui/icons/ext.png");
                ClassPathXmlApplicationContext context = deployModule(getXmlConfig());
                // Keep the button disabled while any of the dialogs is open
                while(specViewerView.isVisible() || publicationView.isVisible()){
                    try {
                        // Polls once a second. An interrupt is only logged, so the loop ends only
                        // when both views are hidden.
                        Thread.sleep(1000);
                    } catch (InterruptedException exception) {
                        UABLOGGER.log(Level.WARNING, "Thread interrupted", exception);
                    }
                }
                swingComponent.setEnabled(true);
                // The context is closed only after both dialogs are hidden.
                context.close();
            }).exceptionally(this::handleException);
        }
    }

    /**
     * Reports the failure to the user report and enables the button again, as deployModule has
     * closed its context. Returns null so the future completes normally.
     */
    private Void handleException(Throwable throwable) {
        UABLOGGER.log(Level.SEVERE, "Error when launching publication dialog.", throwable);
        swingComponent.setEnabled(true);
        return null;
    }

    private String getWorkspacePath(XMLConfigMapper config) {
        String workspacePath = "";
        try {
            // The workspace is the config file's directory, e.g. "/ws/app/config.xml" gives
            // "/ws/app".
            workspacePath = Paths.get(config.getConfigResource().getFile().getAbsolutePath()).getParent().toString();
        } catch (IOException e) {
            // Without a resolvable config file, continue with an empty workspace path.
            UABLOGGER.log(Level.WARNING, "Problem with resolving workspace path, assuming empty", e);
        }
        return workspacePath;
    }

    private String getAllowedPublicationsPath(XMLConfigMapper config, String workspacePath, String publicationType){
        // The key is built from the publication name, e.g. "Dip" gives
        // "ExtendedConfigGenerator:Services:Dip:GeneralData:AllowedDataFile".
        String allowedPublicationsPath = config.getTechnicalParameter("ExtendedConfigGenerator:Services:"+publicationType+":GeneralData:AllowedDataFile");
        return getPath(workspacePath, allowedPublicationsPath);
    }

    private XMLConfigMapper getXmlConfig() {
        return CoreManager.getITechnicalParameters().getXMLConfigMapper();
    }

    private String getSpecPath(XMLConfigMapper config, String workspacePath){
        return getPath(workspacePath, config.getApplicationParameter("GeneralData:InstancesConfigurationFileName"));
    }

    private ClassPathXmlApplicationContext getBeanFactory(XMLConfigMapper config, String workspacePath) {
        // Create a child context on top of the core bean factory
        ApplicationContext coreContext = CoreManager.getCoreBeansFactory();
        // The core context is the parent, so beans not defined in these two files are looked up
        // there.
        ClassPathXmlApplicationContext factory = new ClassPathXmlApplicationContext(new String[] {
                "classpath:spring/extended-config-data-provider.xml", // Extended config persistence specific components
                "classpath:spring/olproc-specviewer.xml" // Spec viewer components like presenter and view
        }, coreContext);

        try {
            setupSpecViewer(factory, config, workspacePath);
        } catch (RuntimeException e) {
            factory.close();
            throw e;
        }
        return factory;
    }

    private void setupSpecViewer(ClassPathXmlApplicationContext factory, XMLConfigMapper config, String workspacePath) {
        String specPath = getSpecPath(config, workspacePath);
        // Create specViewer itself
        ISpecViewerPresenter specPresenter = factory.getBean(ISpecViewerPresenter.class);
        // present() must come first, because showExtendedMenu and loadSpecs both take the view it
        // returns.
        specViewerView = specPresenter.present();
        specPresenter.showExtendedMenu(specViewerView);
        // Loads the specification and presents it.
        specPresenter.loadSpecs(specPath, specViewerView);
    }

    ISpecViewerView getSpecViewerView(){
        return this.specViewerView;
    }

    String getPath(String workspacePath, String path) {
        // Relative paths are joined to the workspace, e.g. "/ws" and "specs.xml" give
        // "/ws/specs.xml". With an empty workspace, the path resolves against the current working
        // directory.
        return Paths.get(workspacePath, path).toAbsolutePath().toString();
    }

    <T extends IPublicationView> void setUabResource(IBasePublicationPresenter<T> presenter) {
        presenter.setUabResource(new UABResourcePackageInfo(null, "", ""));
    }
}
