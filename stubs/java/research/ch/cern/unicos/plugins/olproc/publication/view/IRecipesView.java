/* Stand-in for the olproc plug-in's Recipes view (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.publication.view;

/** The Recipes publication window. */
public interface IRecipesView extends IPublicationView {
}
