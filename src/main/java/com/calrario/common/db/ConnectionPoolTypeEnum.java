/*
 * Maps each supported pool kind to a single XTMHibernatePool instance, built once when the enum
 * loads, so every caller of getConnectionPool for a constant shares that instance; C3P0 is the
 * default choice.
 */
package com.calrario.common.db;

import com.calrario.common.hibernate.pool.C3P0Pool;
import com.calrario.common.hibernate.pool.HikariPool;
import com.calrario.common.hibernate.pool.XTMHibernatePool;

public enum ConnectionPoolTypeEnum {
  C3P0(new C3P0Pool()), 
  HIKARI(new HikariPool());

  private final XTMHibernatePool connectionPool;

  ConnectionPoolTypeEnum(XTMHibernatePool connectionPool) {
    this.connectionPool = connectionPool;
  }

  public XTMHibernatePool getConnectionPool() {
    return connectionPool;
  }

  public static ConnectionPoolTypeEnum getDefaultConnectionPool() {
    return C3P0;
  }

}
