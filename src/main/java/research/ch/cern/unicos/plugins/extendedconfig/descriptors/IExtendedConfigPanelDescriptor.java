package research.ch.cern.unicos.plugins.extendedconfig.descriptors;

import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * The Extended Config panel descriptor interface. Extends the default Generation Panel Descriptor, but with the
 * possibility to get the Extended Config name ({PC, Citect, Alarms, Cmw..} etc.)
 *
 */
public interface IExtendedConfigPanelDescriptor extends IGenerationPanelDescriptor {

   /**
    *
    * @return the Extended Config ID (e.g. PC, Citect, Alarms, etc.)
    */
   String getExtendedConfigId();

}
