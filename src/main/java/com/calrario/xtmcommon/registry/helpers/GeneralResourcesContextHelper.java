/*
 * Reads database connection settings from the registry context held by AContextHelper and returns
 * one DBConnectionProps built from them. The no-argument getter delegates with updateDB false.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;

import java.util.Map;

/**
 *
 * Helps to get values from registry, which has common level.
 *
 *
 */
public class GeneralResourcesContextHelper extends AContextHelper {

    /** Version ID for serialValueVersionUID */
    private static final long serialVersionUID = -4852136116763736919L;

    /**
     * Constructor.
     *
     * @param context The target context.
     */
    public GeneralResourcesContextHelper(IRegistryContext context) {
        super(context);
    }

    /**
     * Get db connection props values from.
     *
     * @return db connection props
     * @throws NotFoundException
     */
    public DBConnectionProps getConnectionProps() throws NotFoundException {
        return getConnectionProps(false);
    }

    /**
     * Get db connection props values from.
     *
     * @param updateDB Whether db connection props needs updating.
     * @return db connection props
     * @throws NotFoundException
     */
    public DBConnectionProps getConnectionProps(boolean updateDB) throws NotFoundException {
        // Passes null as the second converter argument; the updateDB flag is forwarded unchanged.
        Map<String, DBConnectionProps> connectionProps = DBConnectionPropsConverter.convert(context, null, updateDB);
        // Returns the first value the map's iterator yields; with several entries, which one that
        // is depends on the map's iteration order, and an empty map makes next() throw
        // NoSuchElementException.
        return connectionProps.values().iterator().next();
    }
}
