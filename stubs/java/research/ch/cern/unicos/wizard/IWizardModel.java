/* Stand-in for the host framework (which cannot be had): a wizard's model. */
package research.ch.cern.unicos.wizard;

import java.beans.PropertyChangeListener;

/**
 * The data model of a wizard, which its window follows.
 */
public interface IWizardModel {

    void addPropertyChangeListener(PropertyChangeListener listener);
}
