/*
 * Builds the ordered list of custom ITS configuration files for a client, customer and template.
 * The paths come from an ItsPathsManager rooted at the registry's custom ITS directory. The string
 * overload creates that manager and passes it to the manager overload, which turns each non-null
 * path into a File. List order is the search priority that CustomConfigurationLink and
 * ItsConfiguration use: customer template, client template, customer, client. The first file that
 * yields an ITS match wins.
 */
package com.calrario.common.its;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItsPathsUtils {

    private static XTMLogger logger = new XTMLogger(ItsPathsUtils.class);

    public static List<File> prepareItsCustomConfiguration(String client,
                                                           Long customerId, String templateId) {
        List<File> customItsConfigFiles = null;

        try {
            ItsPathsManager manager = new ItsPathsManager(BaseXTMRegistryHelpers.getCommonContextHelper()
                    .getItsCustomPath(), client, customerId, templateId);
            customItsConfigFiles = prepareItsCustomConfiguration(manager);
        }
        catch(ProcessorException e) {
            logger.error("Incomplete common-conf.xml", e);
        }

        return customItsConfigFiles;
    }

    public static List<File> prepareItsCustomConfiguration(ItsPathsManager manager) {
        // A null manager gives null, and a manager with no paths gives an empty list. Files are
        // not checked for existence here; the later search skips missing ones.
        List<File> customItsConfigFiles = null;

        if (manager != null) {
            customItsConfigFiles = new ArrayList<>();
            String customerTemplatesConfig = manager.getCustomerTemplateConfig();
            if (customerTemplatesConfig != null) {
                customItsConfigFiles.add(new File(customerTemplatesConfig));
            }
            String clientTemplateConfig = manager.getClientTemplateConfig();
            if (clientTemplateConfig != null) {
                customItsConfigFiles.add(new File(clientTemplateConfig));
            }
            String customerConfig = manager.getCustomerConfig();
            if (customerConfig != null) {
                customItsConfigFiles.add(new File(customerConfig));
            }
            String clientConfig = manager.getClientConfig();
            if (clientConfig != null) {
                customItsConfigFiles.add(new File(clientConfig));
            }
        }

        return customItsConfigFiles;
    }
}
