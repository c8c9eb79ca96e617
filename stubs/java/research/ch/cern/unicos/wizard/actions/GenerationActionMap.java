/* Stand-in for the host framework (which cannot be had): the navigation actions. */
package research.ch.cern.unicos.wizard.actions;

import java.util.HashMap;

/**
 * The keyboard actions of a wizard's navigation buttons, by id; a subclass's singleton is kept in
 * myself.
 */
public class GenerationActionMap extends HashMap<String, KeyboardAction> {

    private static final long serialVersionUID = 1L;

    protected static GenerationActionMap myself;
}
