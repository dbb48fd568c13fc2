/*
 * Picks one client's DBConnectionProps from a map keyed by schema or client name, failing instead
 * of returning null.
 */
package com.calrario.common.db;

import java.util.Map;

public class DBConnectionPropsUtils {

  public static DBConnectionProps obtainDBConnectionPropsForClient(Map<String, DBConnectionProps> props, String client) throws DBConnectionPropsException {
    DBConnectionProps result = null;
    if (props != null) {
      // A single-entry map with a null client returns that entry whatever its key. Every other
      // case is an exact key lookup, so a one-entry map queried with a non-matching name throws.
      if (props.size() == 1 && client == null) {
        result = props.values().iterator().next();
      }
      else {
        result = props.get(client);
      }
    }
    if (result == null) {
      throw new DBConnectionPropsException("No proper db connection props couldn't be found in the map.");
    }
    return result;
  }
}
