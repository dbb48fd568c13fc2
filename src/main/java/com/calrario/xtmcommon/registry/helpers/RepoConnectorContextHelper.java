/*
 * Builds repository connector connection properties from the registry context via
 * DBConnectionPropsConverter, and returns one entry of the converter's result.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;

import java.util.Map;

public class RepoConnectorContextHelper extends AContextHelper {

    private static final long serialVersionUID = 5349689804475647091L;

    public RepoConnectorContextHelper(IRegistryContext context){
        super(context);
    }
    
    /**
     * Uses true as the default for updateDB.
     */
    public DBConnectionProps getConnectionProps() throws NotFoundException {
        return getConnectionProps(true);
    }
    
    public DBConnectionProps getConnectionProps(boolean updateDB) throws NotFoundException {
        Map<String, DBConnectionProps> connectionProps = DBConnectionPropsConverter
                .convert(context, null, updateDB);
        // Takes the first value from the converter's map. An empty map makes next() throw
        // NoSuchElementException. With several entries, which one is returned depends on the map's
        // iteration order.
        return connectionProps.values().iterator().next();
    }
}
