/* Stand-in for the host framework (which cannot be had): the generation wizard's model. */
package research.ch.cern.unicos.wizard.generation;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import research.ch.cern.unicos.wizard.actions.KeyboardAction;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * The data of a generation wizard, kept by property name.
 */
public class GenerationModel implements IGenerationModel {

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    /** The values, by property name. */
    private final Map<String, Object> properties = Collections.synchronizedMap(new HashMap<>());

    private final Set<String> pluginIds;

    /** @param pluginIds the ids of the loaded plug-ins; the application path starts empty */
    public GenerationModel(Set<String> pluginIds) {
        this.pluginIds = pluginIds;
        properties.put("applicationPath", "");
    }

    /** Sets a property and tells every listener, even when the value is the same. */
    private void set(String name, Object value) {
        properties.put(name, value);
        support.firePropertyChange(name, null, value);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    @Override
    public String getApplicationPath() {
        return (String) properties.get("applicationPath");
    }

    @Override
    public void setApplicationPath(String path) {
        set("applicationPath", path);
    }

    @Override
    public String getApplicationName() {
        return (String) properties.get("applicationName");
    }

    @Override
    public void setApplicationName(String name) {
        set("applicationName", name);
    }

    @Override
    public void setApplicationVersion(String version) {
        set("applicationVersion", version);
    }

    @Override
    public void setProjectName(String name) {
        set("projectName", name);
    }

    @Override
    public void setWindowTitle(String title) {
        set("windowTitle", title);
    }

    @Override
    public void setCancelButtonText(String text) {
        set("cancelButtonText", text);
    }

    @Override
    public String getWizardMode() {
        return (String) properties.get("wizardMode");
    }

    @Override
    public void setWizardMode(String mode) {
        set("wizardMode", mode);
    }

    @Override
    public Set<String> getPluginIds() {
        return pluginIds;
    }

    @Override
    public IGenerationPanelDescriptor getCurrentPanelDescriptor() {
        return (IGenerationPanelDescriptor) properties.get("currentPanelDescriptor");
    }

    @Override
    public void setCurrentPanelDescriptor(IGenerationPanelDescriptor descriptor) {
        set("currentPanelDescriptor", descriptor);
    }

    @Override
    public void setNavigationButton1Action(KeyboardAction action) {
        set("navigationButton1Action", action);
    }

    @Override
    public void setNavigationButton1Enabled(boolean enabled) {
        set("navigationButton1Enabled", enabled);
    }

    @Override
    public void setNavigationButton1Visible(boolean visible) {
        set("navigationButton1Visible", visible);
    }

    @Override
    public void setNavigationButton1Icon(Icon icon) {
        set("navigationButton1Icon", icon);
    }

    @Override
    public void setNavigationButton2Action(KeyboardAction action) {
        set("navigationButton2Action", action);
    }

    @Override
    public void setNavigationButton2Enabled(boolean enabled) {
        set("navigationButton2Enabled", enabled);
    }

    @Override
    public void setNavigationButton2Visible(boolean visible) {
        set("navigationButton2Visible", visible);
    }

    @Override
    public void setNavigationButton2Icon(Icon icon) {
        set("navigationButton2Icon", icon);
    }

    @Override
    public void setNavigationButton3Action(KeyboardAction action) {
        set("navigationButton3Action", action);
    }

    @Override
    public void setNavigationButton3Enabled(boolean enabled) {
        set("navigationButton3Enabled", enabled);
    }

    @Override
    public void setNavigationButton3Visible(boolean visible) {
        set("navigationButton3Visible", visible);
    }

    @Override
    public void setNavigationButton3Icon(Icon icon) {
        set("navigationButton3Icon", icon);
    }
}
