/* Stand-in for the olproc plug-in's spec viewer presenter (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.specviewer.presenter;

import java.awt.Window;
import java.util.List;

import javax.swing.JMenu;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.APublicationPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.publication.view.IRecipesView;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerView;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.SpecViewerView;

/** Opens a SpecViewerView, lists the instances of a specs file and brings up the extended views. */
public class SpecViewerPresenter implements ISpecViewerPresenter {

    /** The registered Cmw view, or null. */
    private ICmwView cmwView;

    /** The registered Dip view, or null. */
    private IDipView dipView;

    /** The registered recipes view, or null. */
    private IRecipesView recipesView;

    @Override
    public ISpecViewerView present() {
        SpecViewerView view = new SpecViewerView();
        view.setVisible(true);
        return view;
    }

    @Override
    public void showExtendedMenu(ISpecViewerView view) {
        if (view instanceof SpecViewerView w) {
            JMenu menu = new JMenu("Extended");
            for (String name : new String[] {"Cmw", "Dip", "Recipes"}) {
                menu.add(name).addActionListener(e -> bringUp(name));
            }
            w.getJMenuBar().add(menu);
            w.revalidate();
        }
    }

    /** Shows and raises the view registered for the named menu item, if any. */
    private void bringUp(String name) {
        IPublicationView v = "Cmw".equals(name) ? cmwView : "Dip".equals(name) ? dipView : recipesView;
        if (v instanceof Window window) {
            window.setVisible(true);
            window.toFront();
        }
    }

    @Override
    public void loadSpecs(String specsPath, ISpecViewerView view) {
        List<String> names = APublicationPresenter.readLines(specsPath).stream()
                .map(line -> line.split(";", -1)[0].trim()).toList();
        if (view instanceof SpecViewerView w) {
            w.setInstances(names);
        }
    }

    @Override
    public void setExtendedCmwView(ICmwView v) {
        cmwView = v;
    }

    @Override
    public void setExtendedDipView(IDipView v) {
        dipView = v;
    }

    @Override
    public void setExtendedRecipesView(IRecipesView v) {
        recipesView = v;
    }
}
