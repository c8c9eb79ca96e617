package research.ch.cern.unicos.plugins.extendedconfig.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The first panel in the wizard panel. 
 */
public class IntroductionPanelDescriptor extends GenerationPanelDescriptor implements ActionListener, DocumentListener,
                                                                          ItemListener {

   /**
    * AppConfigDescriptor has no Back target, so this panel is only reached as the wizard's start.
    */
   public static final String  IDENTIFIER = "INTRODUCTION_PANEL";

   /**
    * Logger used to log exceptions
    */
   private static final Logger LOGGER     = Logger.getLogger(IntroductionPanelDescriptor.class.getName());

   public IntroductionPanelDescriptor(WizardPanel argThePanelComponent) {
      super(IntroductionPanelDescriptor.IDENTIFIER, argThePanelComponent);
      // add listeners to different components
      argThePanelComponent.addActionListener(this);
      // The path can come from three sources: the file chooser action, text typed in the document,
      // and the item selection. All three end in setNextButton.
      argThePanelComponent.addDocumentListener(this);
      argThePanelComponent.addItemListener(this);
   }

   /**
    * @return The next panel ID
    */
   @Override
   public Object getNextPanelIdentifier() {
      return AppConfigDescriptor.IDENTIFIER;
   }

   /*
    *    Gets the identifier of the panel to show when the Back button is clicked.
    */
   @Override
   public Object getBackPanelIdentifier() {
      // This is the first panel, so there is no Back target.
      return null;
   }

   /*
    *    Allows the panel descriptor to perform any setup
    *    utilizing the model information (such as setting up dynamic defaults)
    *    because it is about to be displayed.
    */
   @Override
   public void aboutToDisplayPanel() {
      // set the internal mode
      getModel().setWizardMode("OPEN_APPLICATION");
      // set the next button
      setNextButton();
   }

   /**
    * Listener for the file selection
    */
   @Override
   public void actionPerformed(ActionEvent arg0) {
      setNextButton();
   }

   /**
    * Sets the next button depending on the applicationpath
    */
   private void setNextButton() {
      // Only an exact empty string disables Next. A null path, since "".equals(null) is false, or
      // a whitespace-only path leaves Next enabled.
      if ("".equals(this.getModel().getApplicationPath())) {
         getWizard().setNextFinishButtonEnabled(false);
      } else {
         getWizard().setNextFinishButtonEnabled(true);
      }
   }

   /**
    * Sets the application path from the document event
    * 
    * @param argE
    *           The document event
    */
   private void setSelectedDocument(DocumentEvent argE) {
      try {
         // The whole document from offset 0 to its length replaces the path on every edit,
         // including deletions. Clearing the field therefore stores "" and disables Next.
         this.getModel().setApplicationPath(argE.getDocument().getText(0, argE.getDocument().getLength()));
         setNextButton();
      } catch (BadLocationException e) {
         // The range 0..length always lies inside the document. If the exception occurs anyway, it
         // is logged at FINE and the previous path and button state are kept.
         LOGGER.log(Level.FINE, "Bad location exception: ", e); 
      }
   }

   /**
    * Attribute changes re-read the same text, which is harmless because the result is identical.
    */
   @Override
   public void changedUpdate(DocumentEvent arg0) {
      setSelectedDocument(arg0);
   }

   @Override
   public void insertUpdate(DocumentEvent arg0) {
      setSelectedDocument(arg0);
   }

   @Override
   public void removeUpdate(DocumentEvent arg0) {
      setSelectedDocument(arg0);
   }

   /**
    * Sets the application path from the selected item
    */
   @Override
   public void itemStateChanged(ItemEvent arg0) {
      // A selection change fires DESELECTED for the old item and SELECTED for the new one. Only
      // SELECTED is handled, so the path never takes the old item's value.
      if (arg0.getStateChange() == ItemEvent.SELECTED) {
         this.getModel().setApplicationPath(arg0.getItem().toString());
         setNextButton();
      }
   }

}
