/* Stand-in for the olproc plug-in's publication view (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.view;

/** A publication window. */
public interface IPublicationView {

    /** Sets the window title. */
    void setTitle(String title);

    /** Tells whether the window is shown. */
    boolean isVisible();
}
