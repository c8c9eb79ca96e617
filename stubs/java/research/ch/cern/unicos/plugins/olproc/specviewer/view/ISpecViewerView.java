/* Stand-in for the olproc plug-in's spec viewer view (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.specviewer.view;

/** The spec viewer window. */
public interface ISpecViewerView {

    /** Sets the window title. */
    void setTitle(String title);

    /** Tells whether the window is shown. */
    boolean isVisible();
}
