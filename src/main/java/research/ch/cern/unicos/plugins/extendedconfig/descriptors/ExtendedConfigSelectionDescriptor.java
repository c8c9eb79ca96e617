package research.ch.cern.unicos.plugins.extendedconfig.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * Panel to select which generator to be used
 */
public class ExtendedConfigSelectionDescriptor extends GenerationPanelDescriptor implements ActionListener {

   /**
    * AppConfigDescriptor and ExtConfigPanelDescriptor refer to this panel through this constant.
    */
   public static final String IDENTIFIER = "SIEMENS_GENERATOR_SELECTION_PANEL";

   /**
    * Next panel having the ID
    */
   private String             nextPanelIdentifier = "";

   public ExtendedConfigSelectionDescriptor(WizardPanel argThePanelComponent) {
      super(ExtendedConfigSelectionDescriptor.IDENTIFIER, argThePanelComponent);
      // add the action listeners to the external buttons
      argThePanelComponent.addActionListener(this);
   }

   /**
    * @return The next identifier depending on the selected button
    */
   @Override
   public Object getNextPanelIdentifier() {
      // The field stays empty until a selection button is pressed. Returning null then leaves no
      // next panel, and a null action command is treated the same way.
      if ((nextPanelIdentifier == null) || "".equals(nextPanelIdentifier)) {
         return null;
      }
      return nextPanelIdentifier;
   }

   /**
    * @return The previous panel ID
    */
   @Override
   public Object getBackPanelIdentifier() {
      return AppConfigDescriptor.IDENTIFIER;
   }

   /**
    * The listener for the buttons, sets the next panel depending on the button that was triggered
    */
   @Override
   public void actionPerformed(ActionEvent argEvt) {
      // The button's action command is used directly as the next panel identifier, so each
      // button's command must equal a panel IDENTIFIER such as "CMW_PUBLICATIONS".
      setNextPanelIdentifier(argEvt.getActionCommand());
   }

   /**
    * Sets the next panel and enables the next button
    * 
    * @param argId
    *           The identifier of the Panel that will follow.
    */
   private void setNextPanelIdentifier(String argId) {
      this.nextPanelIdentifier = argId;
      // Next is enabled on every press, without checking the command.
      getWizard().setNextFinishButtonEnabled(true);
   }
}
