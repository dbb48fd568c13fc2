/*
 * The contract for storing and looking up ClayTablet connection records. Every operation can fail
 * with DbException.
 */
package com.calrario.xtmcommon.claytablet.services;

import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.messages.entities.DBClayTabletConnection;

import java.util.List;

public interface IDBCTService {
  public void save(DBClayTabletConnection connection) throws DbException;

  public List<DBClayTabletConnection> getAllClayTabletConnections() throws DbException;

  /**
   * Looks up the single connection whose client value equals the argument.
   */
  public DBClayTabletConnection getClayTabletConnectionByClient(String client) throws DbException;

  /**
   * Returns the connections whose ids are in the list. Ids with no matching record are left out.
   */
  public List<DBClayTabletConnection> getClayTabletConnectionByIds(List<Long> connectionIds) throws DbException;

}
