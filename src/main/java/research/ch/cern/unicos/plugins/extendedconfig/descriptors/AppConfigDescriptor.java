package research.ch.cern.unicos.plugins.extendedconfig.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * This panel is used for application configuration: metadata information about the application in general:
 * name, version, etc.
 */
public class AppConfigDescriptor extends GenerationPanelDescriptor implements PropertyChangeListener {

   /**
    * Other panels refer to this panel through this constant, and propertyChange compares the
    * current panel against it, so the value must stay unique among panel identifiers.
    */
   public static final String IDENTIFIER = "APPLICATION_CONFIG_PANEL";

   /**
    * Reference to the Configuration Mapper
    */
   private XMLConfigMapper config;

   /**
    * Only "dataValid" changes are delivered here, so propertyChange sees no other property from
    * this panel.
    */
   public AppConfigDescriptor(WizardPanel argThePanelComponent) {
      super(AppConfigDescriptor.IDENTIFIER, argThePanelComponent);
      // listen for changes of the panel's data validity
      argThePanelComponent.addPropertyChangeListener("dataValid", this);
   }

   /**
    * @return The identifier of the next panel
    */
   @Override
   public Object getNextPanelIdentifier() {
      return ExtendedConfigSelectionDescriptor.IDENTIFIER;
   }

   /**
    * @return The identifier of the previous panel
    */
   @Override
   public Object getBackPanelIdentifier() {
      // No Back target from this panel; aboutToDisplayPanel also disables the Back button.
      return null;
   }

   /**
    * SetUp the GenerationPanel before it is shown.
    */
   @Override
   public void aboutToDisplayPanel() {

      // get the configuration mapper
      config = Component.getConfigMapper();

      // disable the back button
      getWizard().setBackButtonEnabled(false);

      // enable/disable the next button
      getWizard().setNextFinishButtonEnabled(getPanelComponent().isDataValid());
   }

   /**
    * Performs an operation just before the panel hides.
    */
   @Override
   public void aboutToHidePanel() {

      // get the configuration mapper
      config = Component.getConfigMapper();

      // save the XML
      config.saveXML();

      // get the metadata information
      final String projectName = config.getConfigInfoParameter("name");
      // The application name comes from the application parameters, while the project name and
      // version come from the config info section.
      final String appName = config.getApplicationParameter("GeneralData:ApplicationName");
      final String appVersion = config.getConfigInfoParameter("version");

      getModel().setProjectName(projectName);
      getModel().setApplicationName(appName);
      getModel().setApplicationVersion(appVersion);

   }

   /**
    * Receives the property change
    * 
    * @param argEvt
    *           The event that has been fired
    */
   @Override
   public void propertyChange(PropertyChangeEvent argEvt) {

      // if the current wizard panel is not this one don't do anything
      if (!getWizard().getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier()
                      .equals(AppConfigDescriptor.IDENTIFIER)) {
         // The listener stays registered while other panels are shown, so without this check the
         // panel could toggle another panel's Next button.
         return;
      }

      // get the property name
      final String propertyName = argEvt.getPropertyName();

      // get the new value for the property
      final Object propertyValue = argEvt.getNewValue();

      // if the property name is dataValid change the state of the next button
      // accordingly
      if ((propertyName != null) && "dataValid".equals(propertyName)) {
         // Unboxing throws NullPointerException if the panel fires "dataValid" with a null new
         // value, so the panel must fire it with a Boolean.
         final boolean value = (Boolean) propertyValue;
         // change the next/finish button activation according to the dataValid field.
         getWizard().setNextFinishButtonEnabled(value);
      }
   }

}
