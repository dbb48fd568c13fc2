/*
 * Turns the registry context into PM database connection properties by delegating to
 * DBConnectionPropsConverter. The single-schema and all-schema lookups catch any exception from
 * the converter, log its stack trace, and rethrow a ProcessorException that carries only the
 * original message. The cause's type and trace therefore reach callers only through the log.
 * Schema listing does not wrap anything.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.CommonContextConstants;

import java.util.List;
import java.util.Map;

public class PmDatabaseContextHelper extends AContextHelper implements CommonContextConstants{

    private static final long serialVersionUID = -2499850541904286878L;
    private static XTMLogger logger = new XTMLogger(PmDatabaseContextHelper.class);

    public PmDatabaseContextHelper(IRegistryContext commonContext) {
        super(commonContext);
    }

    /**
     * keepSchemaName is passed to the converter unchanged. The two-argument overload below always
     * passes false.
     */
    public DBConnectionProps getDBConnectionProps(String schemaName, ILucenePathService luceneService, boolean keepSchemaName) throws ProcessorException {
        DBConnectionProps dbConnectionProps = null;
        try {
            dbConnectionProps = DBConnectionPropsConverter.convert(schemaName, context,
                    luceneService, keepSchemaName);
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new ProcessorException(e.getMessage());
        }
        return dbConnectionProps;
    }

    public Map<String, DBConnectionProps> getDBConnectionProps(ILucenePathService luceneService)
            throws ProcessorException {
        Map<String, DBConnectionProps> dbConnectionProps = null;
        try {
            // The false passed here is fixed, so this overload offers no way to keep schema names.
            dbConnectionProps = DBConnectionPropsConverter.convert(context, luceneService, false);
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new ProcessorException(e.getMessage());
        }
        return dbConnectionProps;
    }

    public DBConnectionProps getDBConnectionProps(String schemaName, ILucenePathService luceneService)
            throws ProcessorException {
        return getDBConnectionProps(schemaName, luceneService, false);
    }

    /**
     * Unlike the connection getters, this does not log or wrap failures: NotFoundException from
     * the converter reaches the caller unchanged.
     */
    public List<String> getListOfSchemas() throws NotFoundException {
        List<String> allSchemaNames = DBConnectionPropsConverter.findAllSchemaNames(context,
                "");
        return allSchemaNames;
    }

}
