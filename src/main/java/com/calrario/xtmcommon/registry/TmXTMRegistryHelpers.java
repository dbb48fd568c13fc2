/*
 * Builds an extract configuration helper that layers optional client, customer and template
 * extract-conf.xml files over the base extract context. The files live under a root folder named
 * by the base context; when it is absent, only the base context is used. Each file that exists is
 * parsed into its own XmlContext, and all four contexts are handed to ExtractMultiContextHelper,
 * with null for each layer not found.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.XmlContext;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.xtmcommon.registry.helpers.ExtractMultiContextHelper;

import java.io.File;

public class TmXTMRegistryHelpers {
    private static XTMLogger logger = new XTMLogger(TmXTMRegistryHelpers.class);
    private static final String EXTRACT_CONF_FILE_NAME = "extract-conf.xml";
    private static final String TEMPLATES_DIR = "templates";

    /**
     * Any of client, customerId and templateId may be null; each null skips the layers that depend
     * on it.
     */
    public static ExtractMultiContextHelper getExtractContextHelper(String client, String customerId, String templateId) throws ProcessorException {
        IRegistryContext ctx = TmXTMRegistry.getExtractContext();

        /*
         * Root folder of the client specific extract configurations;
         * the client, customer and template paths are built below it
         */
        String extractConfsMainDirectoryPath = ctx.getString("customized-extract-confs", null);

        XmlContext clientContext = null;
        XmlContext customerContext = null;
        XmlContext templateContext = null;

        // Without the customized-extract-confs entry no file is looked up and the three extra
        // contexts stay null.
        if (extractConfsMainDirectoryPath != null) {
            // Example with root /conf and client c1 on a / separator: this gives
            // /conf/c1/extractconfs/, so the client file is
            // /conf/c1/extractconfs/extract-conf.xml.
            String extractConfsClientDirectoryPath
                    = extractConfsMainDirectoryPath + File.separator + client + File.separator + "extractconfs"
                    + File.separator;
            File extractConfsClientFile = null;
            File extractConfsCustomerFile = null;

            try {
                if (client != null) {
                    extractConfsClientFile = new File(extractConfsClientDirectoryPath + EXTRACT_CONF_FILE_NAME);
                    if (extractConfsClientFile.exists()) {
                        // The context name is built from the client, and the shared replacements
                        // from CommonRegistry are applied when the file is processed.
                        XmlContext context = new XmlContext(extractConfsClientFile.getAbsolutePath(), client + "extract", CommonRegistry.getReplacements());
                        context.process();
                        clientContext = context;
                    }
                    if (templateId != null) {
                        // With template t2 this is
                        // /conf/c1/extractconfs/templates/t2/extract-conf.xml.
                        File extractConfsTemplateFile = new File(extractConfsClientDirectoryPath + TEMPLATES_DIR
                                + File.separator + templateId + File.separator + EXTRACT_CONF_FILE_NAME);
                        if (extractConfsTemplateFile.exists()) {
                            XmlContext context = new XmlContext(extractConfsTemplateFile.getAbsolutePath(), client + "_" + templateId + "extract_template", CommonRegistry.getReplacements());
                            context.process();
                            templateContext = context;
                        }
                    }
                }

                if (customerId != null) {
                    String extractConfsCustomerDirectoryPath
                            = extractConfsClientDirectoryPath + "customers" + File.separator + customerId + File.separator;

                    extractConfsCustomerFile = new File(extractConfsCustomerDirectoryPath + EXTRACT_CONF_FILE_NAME);
                    if (extractConfsCustomerFile.exists()) {
                        XmlContext context = new XmlContext(extractConfsCustomerFile.getAbsolutePath(), client + "_" + customerId + "extract", CommonRegistry.getReplacements());
                        context.process();
                        customerContext = context;
                    }
                    // A customer template file replaces any client template context loaded above,
                    // so a customer-level template wins over a client-level one.
                    if (templateId != null) {
                        File extractConfsTemplateFile = new File(extractConfsCustomerDirectoryPath + TEMPLATES_DIR
                                + File.separator + templateId + File.separator
                                + EXTRACT_CONF_FILE_NAME);
                        if (extractConfsTemplateFile.exists()) {
                            XmlContext context = new XmlContext(extractConfsTemplateFile.getAbsolutePath(), client + "_" + customerId + "_" + templateId + "extract_template", CommonRegistry.getReplacements());
                            context.process();
                            templateContext = context;
                        }
                    }
                }
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace("Files exists but cannot be read " + extractConfsClientFile + ":" + extractConfsCustomerFile, e));
            }
        }

        // The base context is always passed; the three extra contexts are null unless their files
        // existed and were processed without error.
        ExtractMultiContextHelper extractMultiContextHelper
                = new ExtractMultiContextHelper(ctx, clientContext, customerContext, templateContext);
        return extractMultiContextHelper;

    }
}
