/*
 * Supplies upgrade processors with their configuration from one directory URL, keying every lookup
 * on the processor's simple class name. findContext loads Name.xml through the helper so the
 * general replacements apply. findXmlItems parses an optional Name-xml.xml, placed in a subfolder
 * when the processor's package ends in a segment starting with v. obtainClientInfo returns a
 * transfer object holding only the client name.
 */
package com.calrario.common.dbUpgrade.providers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DbException;
import com.calrario.common.dbUpgrade.ClientDBUpgradeTO;
import com.calrario.common.dbUpgrade.helpers.UpgradeMainAppHelper;
import com.calrario.common.file.URLUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class GeneralUpgradeDataProvider implements IUpgradeDataProvider {
    
    private URL configurationDirectory;
    
    public GeneralUpgradeDataProvider(URL configurationDirectory) {
        this.configurationDirectory = configurationDirectory;
    }

    @Override
    public IRegistryContext findContext(Object upgradeProcessor) throws ProcessorException, URISyntaxException {
        String upgradeName = upgradeProcessor.getClass().getSimpleName();
        // Unlike findXmlItems, this lookup never adds a version subfolder; the file must sit
        // directly in the configuration directory.
        URL fileURL = URLUtils.concatURL(configurationDirectory, "/" + upgradeName + ".xml");
        return UpgradeMainAppHelper.getRegistryContextWithGeneralReplacements(URLUtils.getFileFromURLSilently(fileURL).getAbsolutePath(), configurationDirectory);
    }

    @Override
    public List<SimpleXmlItem> findXmlItems(Object upgradeProcessor) throws ProcessorException, XMLStreamException, IOException {
        // Find an XML file
        String upgradeName = upgradeProcessor.getClass().getSimpleName();
        String packageName = upgradeProcessor.getClass().getPackage().getName();
        // Takes the last package segment: for a processor in a.b.v10 this yields v10, so the path
        // becomes v10/Name-xml.xml, while a package ending in any other segment reads Name-xml.xml
        // at the top level.
        String simplePackageName = packageName.substring(packageName.lastIndexOf(".") + 1);
        String path = "";
        if (simplePackageName.startsWith("v")) {
            path += simplePackageName + "/";
        }
        path += upgradeName + "-xml" + ".xml";
        
        URL fileURL = URLUtils.concatURL(configurationDirectory, path);
        List<SimpleXmlItem> items = null;
        // A missing file is not an error; the method then returns null rather than an empty list,
        // so callers must check for null.
        if (URLUtils.urlExistsSilently(fileURL)) {
            try (InputStream formInputStream = fileURL.openStream()) {
                // Collects the nodes under upgrader-configuration; try-with-resources closes the
                // stream even when parsing throws.
                items = new SimpleXmlParser().getNodes(formInputStream, "upgrader-configuration", true);
            }
        }
        return items;
    }

    @Override
    public ClientDBUpgradeTO obtainClientInfo(String client) throws DbException {
        // Nothing is read from the database here; the result carries only the client name.
        ClientDBUpgradeTO result = new ClientDBUpgradeTO();
        result.setClient(client);
        return result;
    }

    @Override
    public URL getConfigurationDirectory() {
        return configurationDirectory;
    }

}
