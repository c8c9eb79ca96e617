/* Stand-in for the olproc plug-in's Dip view (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.view;

/** The Dip publication window. */
public interface IDipView extends IPublicationView {
}
