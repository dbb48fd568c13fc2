/*
 * Startup context for SaaS deployments, built around a SaaSPublicContextHelper. Startup is allowed
 * only when the helper's allowed Tomcat name equals this Tomcat's id. It builds a single-entry
 * connection map for the PM database on the default update schema. The map is built lazily by
 * getConnectionProps and cached, and configure rebuilds it.
 */
package com.calrario.common.systeminit;

import com.google.common.collect.Maps;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.db.lucene.LucenePathService;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.xtmcommon.filesmanager.FileManagerDirectoriesEnum;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PmXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.pub.SaaSPublicContextHelper;

import java.util.Map;

public class SaaSSystemInitContext
    implements ISystemInitContext
{

    private SaaSPublicContextHelper helper;

    private Map<String, DBConnectionProps> dbProps = null;

    /**
     * The helper is used only by isProperTomcat; connection properties come from the static
     * registry helpers.
     */
    public SaaSSystemInitContext(SaaSPublicContextHelper helper) {
        this.helper = helper;
    }

    public void configure()
        throws NotFoundException, ProcessorException
    {
        dbProps = createDBConnectionPropsSaas();
    }

    public boolean isProperTomcat() {
        // There is no empty or "-" bypass here; the helper's value is compared directly with the
        // id. For example, allowed tc1 with id tc1 gives true, and anything else gives false.
        String allowedId = helper.getAllowedStartupTomcatNameSilently();
        return allowedId.equals(CommonRegistry.getTomcatID());
    }

    @Override
    public Map<String, DBConnectionProps> getConnectionProps()
        throws Exception
    {
        if (dbProps == null) {
            configure();
        }
        return dbProps;
    }

    private Map<String, DBConnectionProps> createDBConnectionPropsSaas()
        throws NotFoundException, ProcessorException
    {
        Map<String, DBConnectionProps> dbConnectionPropsMap = Maps.newHashMap();

        // The Lucene directory is resolved with a null logger, whereas the non-SaaS context passes
        // its own logger.
        ILucenePathService luceneService = new LucenePathService(
                XTMFileService.getFinalBaseDataDirectory(null, FileManagerDirectoriesEnum.LUCENE)
        );
        // The schema is the common context's default schema name for update. The true flag is
        // passed through to the database helper unchanged.
        String defaultSchema = BaseXTMRegistryHelpers.getCommonContextHelper().getDefaultSchemaNameForUpdate();
        DBConnectionProps pmDbConnectionProps = PmXTMRegistryHelpers.getPmDatabaseContextHelper()
                .getDBConnectionProps(defaultSchema, luceneService, true);

        // Only the "default" key is filled, so a lookup under any other name returns null.
        dbConnectionPropsMap.put("default", pmDbConnectionProps);
        return dbConnectionPropsMap;
    }
}
