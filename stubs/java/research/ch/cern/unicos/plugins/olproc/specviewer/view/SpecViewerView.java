/* Stand-in for the olproc plug-in's spec viewer window (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.specviewer.view;

import java.awt.Image;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;

import research.ch.cern.unicos.ui.utils.IconLocator;

/** A window listing the instance names of a specs file. */
public class SpecViewerView extends JFrame implements ISpecViewerView {

    private static final long serialVersionUID = 1L;

    /** The list of instance names. */
    private final JList<String> instances = new JList<>();

    /** Creates the (hidden) window with an empty menu bar. */
    public SpecViewerView() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setJMenuBar(new JMenuBar());
        add(new JScrollPane(instances));
        setSize(450, 400);
        Image icon = IconLocator.getIconImage();
        if (icon != null) {
            setIconImage(icon);
        }
    }

    /** Shows the given instance names in the list. */
    public void setInstances(List<String> names) {
        instances.setListData(names.toArray(new String[0]));
    }
}
