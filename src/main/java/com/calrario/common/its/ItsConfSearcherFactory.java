/*
 * Builds an ItsConfSearcher for a client, customer and template from the ITS paths held in the
 * common registry context. Custom conf files found through ItsPathsManager are placed ahead of the
 * default conf, so their settings take precedence in lookups.
 */
package com.calrario.common.its;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.File;
import java.util.List;

public class ItsConfSearcherFactory implements IItsConfSearcherFactory  {

    
    private static XTMLogger logger = new XTMLogger(ItsConfSearcherFactory.class);
    
    
    
    public static ItsConfSearcher create( String client, Long customerId, String templateIdStr) {

        ItsConfSearcher itsConfSearcher = null;
        // prepare custom file
        try {

            CommonContextHelper commonContext = BaseXTMRegistryHelpers.getCommonContextHelper();

            // ITS COnf file settings/paths 
            String itsBasePath = commonContext.getItsBasePath();
            String defaultItsConfig = commonContext.getDefaultItsConfig();
            String itsCustomManagerPath = commonContext.getItsCustomPath();

            // Prepare file provider with paths predefined        
            ItsPathsManager itsPathsManager = new ItsPathsManager(itsCustomManagerPath, client, customerId,
                    templateIdStr);

            // get files list - xtm custom paths
            List<File> customerItsFiles = ItsPathsUtils.prepareItsCustomConfiguration(itsPathsManager);

            // Custom files keep the order in which prepareItsCustomConfiguration returns them, and
            // the constructor appends the default conf and base path last.
            itsConfSearcher = new ItsConfSearcher(new File(defaultItsConfig), new File(itsBasePath), customerItsFiles);
        } catch (ProcessorException e) {
        	// On ProcessorException the error is only logged and null is returned, so callers of
        	// create and createInstance must handle a null searcher.
        	logger.error(ExceptionUtil.getStackTrace("Cannot read common conf. Error not possible "
        + client + ";" + customerId, e));
        }
        return itsConfSearcher;
    }

    /* (non-Javadoc)
     * @see com.calrario.common.its.IItsConfSearcherFactory#createInstance(java.lang.String, java.lang.Long, java.lang.String)
     */
    @Override
    public ItsConfSearcher createInstance(String client, Long customerId, String templateIdStr) {
        // Instance entry point for the factory interface; it delegates to create and keeps no
        // state of its own.
        return create(client, customerId, templateIdStr);
    }

}
