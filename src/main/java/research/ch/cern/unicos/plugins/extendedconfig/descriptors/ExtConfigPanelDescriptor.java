package research.ch.cern.unicos.plugins.extendedconfig.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * Specific Implementation for every Extended Config PanelDescriptor. This class implements specific functionality for
 * the Extended Config Generation classes and factory, like getPluginId() implementation and extendedConfig name getter.
 *
 */
public abstract class ExtConfigPanelDescriptor extends GenerationPanelDescriptor implements IExtendedConfigPanelDescriptor {
   /**
    * Extended configuration name (the filename without the ".xml" extension), from
    * the IExtendedConfigPanelDescriptor interface.
    */
   private final String extConfigName;

   /**
    * Constructor
    * @param theIdentifier <code>String</code> Panel descriptor identifier. It should be unique.
    * @param thePanel <code>WizardPanel</code> Panel component for the current descriptor definition
    * @param extendedConfigName ExtendedConfiguration (the filename without the ".xml" extension)
    */
   public ExtConfigPanelDescriptor(String theIdentifier,
                                   WizardPanel thePanel,
                                   String extendedConfigName) {
      // The name is stored unchecked. Subclasses pass a constant such as "Cmw", and
      // getExtendedConfigId returns it unchanged.
      super(theIdentifier, thePanel);
      this.extConfigName = extendedConfigName;
   }

   @Override
   public Object getNextPanelIdentifier() {
      // Every extended config panel leads to the shared generation step rather than to another
      // panel.
      return GenerationPanelDescriptor.GENERATE;
   }

   @Override
   public Object getBackPanelIdentifier() {
      // Back always returns to the generator selection panel, whichever generator panel is shown.
      return ExtendedConfigSelectionDescriptor.IDENTIFIER;
   }

   /**
    * The Extended Config plugin ID (which is the name of the main plugin that is responsible for handling Extended
    * Config panels). For more information about the plugin IDs, see the documentation of the super class.
    * @return an unique key to identify the plugin responsible with the Extended Config logic.
    */
   @Override
   public String getPluginId() {
      // All subclasses share this plugin ID, so getExtendedConfigId is what tells the generators
      // apart.
      return "ExtendedConfigGenerator";
   }

   /**
    * @return The Extended Config name (the filename without the ".xml" extension)
    */
   @Override
   public String getExtendedConfigId() {
      return extConfigName;
   }
}
