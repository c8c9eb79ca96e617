/* Stand-in for the olproc plug-in's Cmw view (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.view;

/** The Cmw publication window. */
public interface ICmwView extends IPublicationView {
}
