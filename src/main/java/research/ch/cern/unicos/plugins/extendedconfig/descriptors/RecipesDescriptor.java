package research.ch.cern.unicos.plugins.extendedconfig.descriptors;

import research.ch.cern.unicos.plugins.extendedconfig.ExtendedConfigActionMap;
import research.ch.cern.unicos.plugins.extendedconfig.ExtendedGUI;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * Panel to select the Recipes generator.
 */
public class RecipesDescriptor extends ExtConfigPanelDescriptor {
   /**
    * Identifier name by which this panel is identified in the extendedConfigFactory
    */
   public static final String      IDENTIFIER      = "RECIPES";
   /**
    * Extended configuration name (the filename without the ".xml" extension)
    */
   private static final String EXT_CONFIG_NAME = "Recipes";

   /**
    * Default Constructor
    * 
    * @param thePanel
    *           A swing panel with the navigation management buttons and the panel wizard description (usually a
    *           JTextPane listing the layout).
    */
   public RecipesDescriptor(WizardPanel thePanel) {
      // EXT_CONFIG_NAME is what getExtendedConfigId returns for this panel.
      super(RecipesDescriptor.IDENTIFIER, thePanel, EXT_CONFIG_NAME);
   }

   /**
    * Button 3 is not overridden because it stands for this panel, which aboutToDisplayPanel
    * disables.
    */
   @Override
   public Object getNavigationButton1PanelIdentifier() {
      return CmwPublicationsDescriptor.IDENTIFIER;
   }

   @Override
   public Object getNavigationButton2PanelIdentifier() {
      return DipPublicationsDescriptor.IDENTIFIER;
   }

   @Override
   public void aboutToDisplayPanel() {
      // navigation management
      ExtendedConfigActionMap actionMap = ExtendedConfigActionMap.getInstance();

      // The slots are kept identical across the generator panels: 1 for Cmw, 2 for Dip, 3 for
      // Recipes. Here slot 3 is disabled as the current panel, and slots 1 and 2 switch to the
      // other generators.
      getModel().setNavigationButton1Action(actionMap.get("CmwGenerator"));
      getModel().setNavigationButton1Enabled(true);
      getModel().setNavigationButton1Visible(true);
      getModel().setNavigationButton1Icon(ExtendedGUI.getCmwIcon());

      getModel().setNavigationButton2Action(actionMap.get("DipGenerator"));
      getModel().setNavigationButton2Enabled(true);
      getModel().setNavigationButton2Visible(true);
      getModel().setNavigationButton2Icon(ExtendedGUI.getDipIcon());

      getModel().setNavigationButton3Action(actionMap.get("RecipesGenerator"));
      getModel().setNavigationButton3Enabled(false);
      getModel().setNavigationButton3Visible(true);
      getModel().setNavigationButton3Icon(ExtendedGUI.getRecipesIcon());
   }

}
