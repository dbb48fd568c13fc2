/*
 * Startup context for non-SaaS deployments. It decides whether this Tomcat may run startup, based
 * on the public context's allowed-name setting. It also builds the PM database connection
 * properties using the Lucene base data directory. These properties are built on the first
 * getConnectionProps call and then cached; calling configure directly rebuilds them.
 */
package com.calrario.common.systeminit;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.db.lucene.LucenePathService;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filesmanager.FileManagerDirectoriesEnum;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.registry.PmXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.pub.PmPublicContextHelper;

import java.util.Map;

public class NonSaaSSystemInitContext
    implements ISystemInitContext
{

    private XTMLogger logger = new XTMLogger(NonSaaSSystemInitContext.class);

    /**
     * Null means the properties have not been configured yet; getConnectionProps relies on this to
     * trigger configure.
     */
    private Map<String, DBConnectionProps> dbConnectionProps = null;

    @Override
    public boolean isProperTomcat() {
        // Defaults to true. An empty or "-" setting, or a ProcessorException while reading it,
        // therefore lets any Tomcat proceed.
        boolean result = true;
        try {
            PmPublicContextHelper publicHelper = PublicContextHelpers.getPmPublicContextHelper();
            String allowedId = publicHelper.getAllowedStartupTomcatNameSilently();
            // "-" is treated like an empty value, meaning no restriction. For example, allowed id
            // tc1 with this Tomcat's id tc2 gives false, while allowed id "-" gives true
            // regardless of the id.
            if (!TextUtils.isEmpty(allowedId) && !"-".equals(allowedId)) {

                String tomcatId = CommonRegistry.getTomcatID();
                result = allowedId.equals(tomcatId);
            }
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        logger.info("Proper Tomcat: " + result);
        return result;

    }

    public void configure()
        throws NotFoundException, ProcessorException
    {
        ILucenePathService luceneService = new LucenePathService(
                XTMFileService.getFinalBaseDataDirectory(logger, FileManagerDirectoriesEnum.LUCENE)
        );

        // The Lucene directory is resolved with this class's logger and handed to the database
        // helper. The map it returns is stored for later calls.
        dbConnectionProps = PmXTMRegistryHelpers.getPmDatabaseContextHelper().getDBConnectionProps(luceneService);
    }

    @Override
    public Map<String, DBConnectionProps> getConnectionProps()
        throws Exception
    {
        // If configure throws, the field stays null and the next call tries again.
        if (dbConnectionProps == null) {
            configure();
        }
        return dbConnectionProps;
    }
}
