package research.ch.cern.unicos.plugins.extendedconfig;

import java.awt.event.KeyEvent;

import research.ch.cern.unicos.wizard.actions.GenerationActionMap;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;

/**
 * This singleton class contains the KeyboardActions (Id, KeyboardAction) for the three components
 * (DIP, CMW and RECIPES) of the Extended Configurations Generator.
 * 
 */
public final class ExtendedConfigActionMap extends GenerationActionMap {

	private static final long serialVersionUID = -3327238715580942288L;

	/**
     * The DIP component ID.
     */
    public static final String DIP_GENERATOR_ID = "DipGenerator";

    /**
     * The CMW component ID.
     */
    public static final String CMW_GENERATOR_ID = "CmwGenerator";

    /**
     * The RECIPES component ID.
     */
    public static final String RECIPES_GENERATOR_ID = "RecipesGenerator";

    /**
     * The class constructor that instantiates the action map with the three keyboard action
     * components (DIP, CMW and RECIPES)
     */
    private ExtendedConfigActionMap() {
        // Each action is keyed by its generator id and bound to Alt plus the first letter of its
        // label.
        put(DIP_GENERATOR_ID, new KeyboardAction("DIP", DIP_GENERATOR_ID, "Alt-D", KeyEvent.VK_D));
        put(CMW_GENERATOR_ID, new KeyboardAction("CMW", CMW_GENERATOR_ID, "Alt-C", KeyEvent.VK_C));
        put(RECIPES_GENERATOR_ID,
                new KeyboardAction("RCP", RECIPES_GENERATOR_ID, "Alt-R", KeyEvent.VK_R));
    }

    /**
     * @return ExtendedConfigActionMap instance
     */
    public static ExtendedConfigActionMap getInstance() {

        // myself is not declared in this class. The cast below requires that the object stored in
        // it is an ExtendedConfigActionMap.
        if (myself == null) {
            myself = new ExtendedConfigActionMap();
        }

        return (ExtendedConfigActionMap) myself;

    }

}
