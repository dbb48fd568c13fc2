/*
 * Registry access for the XTRF integration: the extract and integration contexts by name, and the
 * first database connection in the memory context, either as DBConnectionProps or as a
 * DynamicContext. The memory context is converted by DBConnectionPropsConverter into a map of
 * connection properties, and only its first value is used. A NotFoundException from that
 * conversion comes back as a RuntimeException, so callers handle no checked exception.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

import java.util.HashMap;
import java.util.Map;

public class XTRFIntegrationXTMRegistry extends XTMRegistry implements XTMRegistryConstants {

    /**
     * Same context name as TmXTMRegistry reads for its extract context.
     */
    public static final String EXTRACT_CONTEXT = "extract";

    /**
     * Read by getIntegrationContext, which XTRFIntegrationXTMRegistryHelpers wraps in its helper.
     */
    public static final String INTEGRATION_CONTEXT = "integration";

    /**
     * Its entries are converted to connection properties by getMemoryContext and getMemoryDBProps.
     */
    public static final String MEMORY_CONTEXT = "memory";


    public static IRegistryContext getExtractContext() {
        return getRegistry().getContext(EXTRACT_CONTEXT);
    }

    public static IRegistryContext getIntegrationContext() {
        return getRegistry().getContext(INTEGRATION_CONTEXT);
    }

    /**
     * Builds a dynamic context from the first database connection of the memory context,
     * with the database use switched on.
     */
    public static DynamicContext getMemoryContext() {

        IRegistryContext memoryCtx = getRegistry().getContext(MEMORY_CONTEXT);
        Map<String, DBConnectionProps> propsMap = new HashMap<>();
        try {
            // The NotFoundException is wrapped so that this method declares no checked exception.
            propsMap = DBConnectionPropsConverter.convert(memoryCtx, null, false);
        } catch (NotFoundException e) {
            throw new RuntimeException("Database connection parameters are invelid (tmx-conf.xml)", e);
        }

        // An empty map makes next() throw NoSuchElementException; with several entries, which one
        // comes first follows the iteration order of the map the converter returns.
        DynamicContext dbCtx = DBConnectionPropsConverter.convert(propsMap.values().iterator().next());
        // Sets general/use-database to true on the built context, whatever the converted
        // properties said.
        dbCtx.updateEntry(new ContextEntry("general/use-database", "true"));
        return dbCtx;
    }

    /**
     * Returns the same first entry that getMemoryContext converts, without building a context; an
     * empty map throws NoSuchElementException.
     */
    public static DBConnectionProps getMemoryDBProps() {

        IRegistryContext memoryCtx = getRegistry().getContext(MEMORY_CONTEXT);
        try {
            Map<String, DBConnectionProps> propsMap = DBConnectionPropsConverter.convert(memoryCtx, null, false);
            return propsMap.values().iterator().next();
        } catch (NotFoundException e) {
            throw new RuntimeException("Database connection parameters are invelid (tmx-conf.xml)", e);
        }
    }

    public static String obtainAuthCompany() {
        return "test";
    }

    public static String obtainAuthUser() {
        return "test";
    }

    public static String obtainAuthPass() {
        return "test";
    }

}
