/* Stand-in for the olproc plug-in's publication window (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.awt.Image;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import research.ch.cern.unicos.ui.utils.IconLocator;

/** A window listing the paths and file entries a publication presenter was given. */
public class PublicationView extends JFrame implements ICmwView, IDipView, IRecipesView {

    private static final long serialVersionUID = 1L;

    /** The read-only text shown. */
    private final JTextArea text = new JTextArea();

    /** Creates the (hidden) window. */
    public PublicationView() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        text.setEditable(false);
        add(new JScrollPane(text));
        setSize(500, 400);
        Image icon = IconLocator.getIconImage();
        if (icon != null) {
            setIconImage(icon);
        }
    }

    /** Adds the line "label: path". */
    public void showPath(String label, String path) {
        text.append(label + ": " + path + "\n");
    }

    /** Adds "label (path):" and the entries indented, or "(empty)" when none. */
    public void showFile(String label, String path, List<String> entries) {
        text.append(label + " (" + path + "):\n");
        if (entries.isEmpty()) {
            text.append("    (empty)\n");
        }
        for (String entry : entries) {
            text.append("    " + entry + "\n");
        }
    }
}
