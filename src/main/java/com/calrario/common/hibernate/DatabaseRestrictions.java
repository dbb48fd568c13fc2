/*
 * Answers per-database dialect questions and builds small SQL fragments from a DBType fixed at
 * construction. Nearly every method switches on that type, and types without a case fall back to a
 * default or an empty string. The three constructors take the type from connection properties
 * (which also set dbName), from a DBType directly, or from the "database/type" entry of a registry
 * context.
 */
package com.calrario.common.hibernate;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBType;
import com.calrario.common.db.DbException;
import com.calrario.common.db.HibernateCriteriaInSplitter;
import com.calrario.common.dbUpgrade.tools.IDBProcessTool;
import com.calrario.common.dbUpgrade.tools.oracle.OracleRepairIndexesTool;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.transform.DistinctRootEntityResultTransformer;

public class DatabaseRestrictions {
  private static XTMLogger logger = new XTMLogger(DatabaseRestrictions.class);
  private DBType dbType;
  private String dbName;
  private static String subQueryKey = "#SUB_QUERY#";

  public DatabaseRestrictions(DBConnectionProps dbConnectionProps) {
    this.dbType = dbConnectionProps.getType();
    // dbName is set only by this constructor, so getDbName returns null for instances built by the
    // other two.
    this.dbName = dbConnectionProps.getSchemaName() + " : " + dbConnectionProps.getDatabaseId();
  }

  public DatabaseRestrictions(DBType dbType) {
    this.dbType = dbType;
  }

  public DatabaseRestrictions(IRegistryContext ctx) throws DbException {
    String dbType = ctx.getStringSilently("database/type", null);
    if (dbType != null) {
      // valueOf throws IllegalArgumentException for a name not in DBType. Only a missing key
      // becomes a DbException.
      this.dbType = DBType.valueOf(dbType);
    } else {
      throw new DbException("Missing dbType in the ctx");
    }
  }

  public boolean canAddNotEmptyString() {
    boolean result = true;
    switch (dbType) {
      case ORACLE:
        result = false;
        break;
      default:
        result = true;
    }
    return result;
  }

  public boolean canUseDistinctOnTextType() {
    boolean result = true;
    switch (dbType) {
      case SAP_HANA:
        result = false;
        break;
      default:
        result = true;
    }
    return result;
  }

  /**
   * Avoid distinct on text
   * 
   * @param querySelect
   * @return
   */
  public String replaceDistinct(String querySelect) {
    if (!canUseDistinctOnTextType()) {
      // Removes the word in all-lower or all-upper case anywhere in the text, including inside
      // identifiers and literals; mixed case such as "Distinct" is kept. For example, "select
      // distinct t from T t" becomes "select  t from T t".
      querySelect = querySelect.replaceAll("distinct|DISTINCT", "");
    }
    return querySelect;
  }

  /**
   * Avoid distinct on text
   * 
   * @param query
   */
  public void addDistinctTransformrs(XTMHibernateQuery query) {
    if (!canUseDistinctOnTextType()) {
      // On SAP HANA, duplicate root entities are removed from the result in memory instead of by
      // SQL DISTINCT.
      query.setResultTransformer(DistinctRootEntityResultTransformer.INSTANCE);
    }
  }

  public String replaceConcat(String initialQuery) {
    String finalQuery = initialQuery;
    if (dbType == DBType.MSSQL) {
      // Replaces every "||", including any inside string literals. For example, "a || b" becomes
      // "a + b".
      finalQuery = initialQuery.replace("||", "+");
    }
    return finalQuery;
  }

  public String retrieveQueryForRegex(String dbFieldName, String namedParameterName,
      boolean isCaseSensitive) {
    String operator = "";
    StringBuilder condition = new StringBuilder();
    // For example, POSTGRES with field t.name, parameter p and case-insensitive matching gives
    // "t.name ~* :p". SAP_HANA and MSSQL log an error and return "", and so does any type with no
    // case.
    switch (dbType) {
      case ORACLE:
        operator = "REGEXP_LIKE";
        condition.append(operator).append("(").append(dbFieldName).append(",").append(" :")
            .append(namedParameterName).append(")");
        break;
      case SAP_HANA:
        logger.error("Regular Expressions for Sap hana are not supported !");
        break;
      case POSTGRES:
        operator = isCaseSensitive ? "~" : "~*";
        condition.append(dbFieldName).append(" ").append(operator).append(" :")
            .append(namedParameterName);
        break;
      case MYSQL:
        operator = "REGEXP";
        condition.append(dbFieldName).append(" ").append(operator).append(" :")
            .append(namedParameterName);
        break;
      case MSSQL:
        logger.error("Regular Expressions for MS SQL are not supported !");
        break;
    }
    return condition.toString();
  }

  public boolean requireRepairIndexes() {
    boolean result = false;

    switch (dbType) {
      case ORACLE:
        result = true;
        break;
      default:
        result = false;
    }
    return result;
  }

  public List<IDBProcessTool> getFinalizeDBOperation() {
    List<IDBProcessTool> dbTools = Lists.newArrayList();
    switch (dbType) {
      case ORACLE:
        // Only Oracle gets a finishing tool; every other type gets an empty list.
        dbTools.add(new OracleRepairIndexesTool());
        break;
    }

    return dbTools;
  }

  public boolean isMysql(){
    boolean result = false;
    if (DBType.MYSQL == this.dbType){
      result = true;
    }
    return  result;
  }

  public boolean isOracle(){
    boolean result = false;
    if (DBType.ORACLE == this.dbType){
      result = true;
    }
    return  result;
  }

  public boolean isPostgres(){
    boolean result = false;
    if (DBType.POSTGRES == this.dbType){
      result = true;
    }
    return  result;
  }

  public boolean isMssql(){
    boolean result = false;
    if (DBType.MSSQL == this.dbType){
      result = true;
    }
    return  result;
  }

  public boolean isSapHana(){
    boolean result = false;
    if (DBType.SAP_HANA == this.dbType){
      result = true;
    }
    return  result;
  }

  public String workflowSQLReplacer(String mainSql,String subQuery){
    // On MySQL the subquery text is dropped and the marker becomes the named parameter :ids, which
    // the caller must bind. Elsewhere the subquery is inlined. replaceAll treats subQuery as a
    // replacement string, so '$' and '\' in it have special meaning.
    mainSql = this.isMysql()?mainSql.replaceAll(subQueryKey,":ids") : mainSql.replaceAll(subQueryKey,subQuery);
    return mainSql;
  }

  public int getMaxInElements(Session session){
    // The limit is looked up from the dialect class of the session's factory, not from dbType. The
    // session must be a SessionImplementor or the cast throws.
    int maxSizeList = MaxElementInInExpresion
        .findNumberInExpresion(
            ((SessionImplementor) session).getFactory().getDialect().getClass());
    return maxSizeList;
  }

  public String getDropUniqueConstraintSQL(String tableName,String constraintName){
    String dropUniqueConstraints ="";
    // MySQL drops a unique constraint as an index, and the listed other types use DROP CONSTRAINT.
    // A type with no case yields "".
    switch (dbType) {
      case ORACLE:
        dropUniqueConstraints = "ALTER TABLE " + tableName + "  DROP CONSTRAINT "  + constraintName;
        break;
      case SAP_HANA:
        dropUniqueConstraints = "ALTER TABLE " + tableName + " DROP CONSTRAINT "   + constraintName;
        break;
      case POSTGRES:
        dropUniqueConstraints = "ALTER TABLE " + tableName + " DROP CONSTRAINT "   + constraintName;
        break;
      case MYSQL:
        dropUniqueConstraints = "ALTER TABLE " + tableName + "  DROP INDEX " + constraintName;
        break;
      case MSSQL:
      case HSQL:
        dropUniqueConstraints = "ALTER TABLE " + tableName + " DROP CONSTRAINT "   + constraintName;
        break;
    }
    return dropUniqueConstraints;
  }

  public String getDropIndex(String indexName){
    String dropUniqueConstraints ="";
    // Every listed type gets the same statement. A type with no case yields "".
    switch (dbType) {
      case ORACLE:
        dropUniqueConstraints = "DROP INDEX " + indexName;
        break;
      case SAP_HANA:
        dropUniqueConstraints = "DROP INDEX " + indexName;
        break;
      case POSTGRES:
        dropUniqueConstraints = "DROP INDEX " + indexName;
        break;
      case MYSQL:
        dropUniqueConstraints = "DROP INDEX " + indexName;
        break;
      case MSSQL:
      case HSQL:
        dropUniqueConstraints = "DROP INDEX " + indexName;
        break;
    }
    return dropUniqueConstraints;
  }

  public void criteriaSplitIn(Criteria criteria, String fieldName, Collection data){
    // Hands the IN restriction on fieldName over data to HibernateCriteriaInSplitter with the
    // MaxElementInInExpresion constant for this type. HSQL and unlisted types use DEFAULT.
    switch (dbType) {
      case ORACLE:
        HibernateCriteriaInSplitter.splitIn(criteria, fieldName, data, MaxElementInInExpresion.ORACLE_XTM);
        break;
      case SAP_HANA:
        HibernateCriteriaInSplitter.splitIn(criteria, fieldName, data, MaxElementInInExpresion.SAP_HANA);
        break;
      case POSTGRES:
        HibernateCriteriaInSplitter.splitIn(criteria, fieldName, data, MaxElementInInExpresion.POSTGRESQL_XTM);
        break;
      case MYSQL:
        HibernateCriteriaInSplitter.splitIn(criteria, fieldName, data, MaxElementInInExpresion.MYSQL_XTM);
        break;
      case MSSQL:
        HibernateCriteriaInSplitter.splitIn(criteria, fieldName, data, MaxElementInInExpresion.MSSQL_UNICODE);
        break;
      case HSQL:
      default:
        HibernateCriteriaInSplitter.splitIn(criteria, fieldName, data, MaxElementInInExpresion.DEFAULT);
        break;
    }

  }

  public String getDbName() {
    return dbName;
  }
}
