/*
 * Button that, when clicked, logs which service it is generating and runs the plugin's
 * service-instances generation action for the service name and description set on it.
 */
package research.ch.cern.unicos.plugins.extendedconfig.components;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import research.ch.cern.unicos.plugins.extendedconfig.ExtendedConfigGenerator;
import research.ch.cern.unicos.plugins.interfaces.AGenerateAction;
import research.ch.cern.unicos.wizard.components.AButton;

public class GenerateServiceInstancesButton extends AButton {
  private static final Logger LOGGER = Logger.getLogger(GenerateServiceInstancesButton.class.getName());

  private String serviceName;
  private String serviceDescription;
  /**
   * Taken once in the constructor from the plugin manager, and used as the outer instance for each
   * new generation action.
   */
  private final ExtendedConfigGenerator plugin;

  /**
   * Gets the plugin that runs the generation.
   */
  public GenerateServiceInstancesButton() {
    // If this class is used the plugin is present
    this.plugin = ExtendedConfigGenerator.getPluginManager();
  }

  public String getServiceName() {
    return this.serviceName;
  }

  public void setServiceName(String name) {
    this.serviceName = name;
  }


  public String getServiceDescription() {
    return this.serviceDescription;
  }

  public void setServiceDescription(String serviceDescription) {
    this.serviceDescription = serviceDescription;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Builds text such as "Generating Cmw instances file."; if no name was set, it reads
    // "Generating null instances file."
    String messageLogger = "Generating ";
    messageLogger = messageLogger + serviceName;
    messageLogger = messageLogger + " instances file.";
    LOGGER.log(Level.INFO, messageLogger);

    // A new action is built on every click, so a name or description changed through the setters
    // takes effect on the next click.
    AGenerateAction instancesAction = plugin
            .new GenerateServiceInstancesAction(plugin, serviceName, serviceDescription, null, serviceDescription);
    instancesAction.actionPerformed(e);
  }
}
