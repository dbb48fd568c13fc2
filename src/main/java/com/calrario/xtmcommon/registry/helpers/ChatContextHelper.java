/*
 * Builds the chat database connection properties from the registry context through
 * DBConnectionPropsConverter. Only a single connection entry is returned.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;

import java.util.Map;

public class ChatContextHelper extends AContextHelper {

    private static final long serialVersionUID = 1337153517822652484L;

    public ChatContextHelper(IRegistryContext context) {
        super(context);
    }

    public DBConnectionProps getConnectionProps() throws NotFoundException {
        // Reads the properties without the update flag, which is the same as calling
        // getConnectionProps(false).
        return getConnectionProps(false);
    }

    public DBConnectionProps getConnectionProps(boolean updateDB)
            throws NotFoundException {
        Map<String, DBConnectionProps> connectionProps = DBConnectionPropsConverter
                .convert(context, null, updateDB);
        // Only the first value the iterator yields is used. An empty map makes next() throw
        // NoSuchElementException, not NotFoundException.
        return connectionProps.values().iterator().next();
    }
}
