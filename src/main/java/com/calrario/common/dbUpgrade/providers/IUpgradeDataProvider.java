/*
 * Defines how an upgrade processor gets its inputs: a registry context and XML items looked up
 * from the processor object, client details by client name, and the configuration directory these
 * lookups are based on.
 */
package com.calrario.common.dbUpgrade.providers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DbException;
import com.calrario.common.dbUpgrade.ClientDBUpgradeTO;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public interface IUpgradeDataProvider {
    
    IRegistryContext findContext(Object upgradeProcessor) throws ProcessorException, URISyntaxException;
    
    List<SimpleXmlItem> findXmlItems(Object upgradeProcessor) throws ProcessorException, XMLStreamException, IOException;
    
    ClientDBUpgradeTO obtainClientInfo(String client) throws DbException;
    
    URL getConfigurationDirectory();

}
