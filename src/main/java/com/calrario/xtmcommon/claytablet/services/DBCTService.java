/*
 * Reads and writes DBClayTabletConnection records in the general resources database through the
 * Hibernate session that APersistanceService provides. The constructor must finish initialize
 * before any query method runs, since every method takes its session from getSession.
 */
package com.calrario.xtmcommon.claytablet.services;

import com.google.common.collect.Lists;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.CriteriaWrapper;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.xtmcommon.messages.entities.DBClayTabletConnection;
import com.calrario.xtmcommon.messages.services.GeneralResourcesClassesConfigurator;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DBCTService extends APersistanceService implements IDBCTService {
  private Class<?> requesterClass;

  /**
   * Initializes the persistence base with the safe naming strategy, the general resources class
   * configurator, the requester class and this class, and wraps setup failures in DbException.
   */
  public DBCTService(DBConnectionProps generalResourcesDB, Class<?> requester) throws DbException {
    this.requesterClass = requester;
    List<ContextEntry> contextEntries = HibernateConfigurationUtils.getSafeNamingStrategy();
    this.initialize(generalResourcesDB, contextEntries, new GeneralResourcesClassesConfigurator(), requesterClass, this.getClass());
  }

  @Override
  public List<DBClayTabletConnection> getAllClayTabletConnections() throws DbException {

    // Loads every row without a filter or ordering. The raw cast turns the untyped criteria result
    // into the entity list.
    List<DBClayTabletConnection> clayTabletConnectionList = (List) CriteriaWrapper.list(getSession().createCriteria(DBClayTabletConnection.class));

    return clayTabletConnectionList;
  }

  @Override
  public void save(DBClayTabletConnection connection) throws DbException {
    try {
      // saveOrUpdate inserts a new connection or updates a stored one. Any exception, checked or
      // not, is wrapped in DbException.
      this.getSession().saveOrUpdate(connection);
    } catch (Exception e) {
      throw new DbException(e);
    }

  }

  @Override
  public DBClayTabletConnection getClayTabletConnectionByClient(String client) throws DbException {
    DBClayTabletConnection connection = null;
    Criteria criteria = getSession().createCriteria(DBClayTabletConnection.class);
    // Filters on the entity property client, not on a column name. The result is expected to match
    // one row at most.
    criteria.add(Restrictions.eq("client", client));
    connection = (DBClayTabletConnection) CriteriaWrapper.uniqueResult(criteria);
    return connection;
  }

  @Override
  public List<DBClayTabletConnection> getClayTabletConnectionByIds(List<Long> connectionIds) throws DbException {

    List<DBClayTabletConnection> clayTabletConnectionList = Lists.newLinkedList();
    // The HQL uses the entity's simple class name, so renaming the class changes the query with
    // it. The ids are bound as a list parameter, not joined into the string.
    String selectQuery = "select c from " + DBClayTabletConnection.class.getSimpleName() + " c where c.id in(:ids)";

    XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), selectQuery);
    query.setParameterList("ids", connectionIds);
    clayTabletConnectionList = query.list();

    return clayTabletConnectionList;
  }

}
