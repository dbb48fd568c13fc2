/*
 * Test harness that opens a Hibernate session on the in-memory HSQLDB database "test", mapping the
 * configurator's entities, and keeps one transaction open. Queries and saves all run inside that
 * transaction. commit() flushes the session, commits, clears the session, then opens the next
 * transaction so the harness can be used again.
 */
package com.calrario.common.hibernate;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.db.DbException;

import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class HibernateQueryTest {

  private Session session;
  private Transaction transaction;

  public HibernateQueryTest(ClassesConfigurator classesConfigurator) throws DbException {
    createHSQLDBSession(classesConfigurator);
  }

  /**
   * Create session on In memory database
   * 
   * @throws DbException
   */
  private void createHSQLDBSession(ClassesConfigurator classesConfigurator) throws DbException {
    // session is always null when called from the constructor, so this branch always runs there.
    if (session == null) {
      DynamicContext dbContext = new DynamicContext("test");

      dbContext.updateEntry(new ContextEntry("database/driver",
          "org.hsqldb.jdbcDriver"));
      dbContext.updateEntry(new ContextEntry("database/url", "jdbc:hsqldb:mem:test"));
      dbContext.updateEntry(new ContextEntry("database/user/name", "sa"));
      dbContext.updateEntry(new ContextEntry("database/user/password", ""));
      dbContext.updateEntry(new ContextEntry("database/lucene-url", ""));
      dbContext.updateEntry(new ContextEntry("hibernate.safe.naming_strategy", "true"));

      session = HibernateUtils.getSession(dbContext, classesConfigurator, HibernateQueryTest.class.getSimpleName(),
          "PersistentManager", false, null);
      // Every later save and query runs in this transaction until commit is called.
      transaction = session.beginTransaction();
    }
  }

  /**
   * Execute query
   * 
   * @param queryStr the query that we want to check
   * @param paramters the parameters of query
   */
  public int checkUpdateQueryInvocation(String queryStr, Map<String, ?> paramters) {
    int numberOfUpdatedRows = 0;
    XTMHibernateQuery query = XTMHibernateQuery.createQuery(session, queryStr);
    prepareParameters(paramters, query);
    // Changes are visible to later queries in the same session but stay uncommitted until
    // commit().
    numberOfUpdatedRows = query.executeUpdate();
    return numberOfUpdatedRows;
  }

  /**
   * Execute query
   * 
   * @param queryStr the query that we want to check
   * @param paramters the parameters of query
   */
  @SuppressWarnings("unchecked")
  public <T> List<T> checkListQueryInvocation(String queryStr, Map<String, ?> paramters) {
    List<T> results = null;
    XTMHibernateQuery query = XTMHibernateQuery.createQuery(session, queryStr);
    prepareParameters(paramters, query);
    results = query.list();
    return results;
  }

  public void saveObject(Object object) {
    session.save(object);
  }

  public void commit() {
    // Does nothing unless the transaction is active. Clearing the session afterwards makes later
    // reads go to the database, and a new transaction is opened so the next query still has one.
    if (transaction.getStatus() == TransactionStatus.ACTIVE) {
      session.flush();
      transaction.commit();
      session.clear();
      transaction = session.beginTransaction();
    }
  }

  private void prepareParameters(Map<String, ?> paramters, XTMHibernateQuery query) {
    // A null map means the query takes no parameters.
    if (paramters != null) {
      for (Map.Entry<String, ?> tuple : paramters.entrySet()) {
        query.setParameter(tuple.getKey(), tuple.getValue());
      }
    }
  }
}
