/*
 * Maps Hibernate dialect classes to the largest number of values one SQL IN list may hold for that
 * database, plus a flag telling callers whether a longer list should be split. The static lookups
 * scan the constants in declaration order and compare classes by exact equality. A dialect
 * subclass with no constant of its own, or a null argument, therefore falls back to DEFAULT, with
 * 1000 and no splitting. Callers that need only the limit use findNumberInExpresion; those that
 * also need the flag take the whole constant from findInExpresion.
 */
package com.calrario.common.hibernate;

import com.calrario.common.hibernate.dialects.Oracle11gDialect;
import com.calrario.common.hibernate.dialects.SapHanaDialect;
import com.calrario.common.hibernate.dialects.UnicodeSQLServerDialect;
import com.calrario.common.hibernate.dialects.XtmMysqlDialect;
import com.calrario.common.hibernate.dialects.XtmPostgresSQLDialect;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.Oracle9iDialect;
import org.hibernate.dialect.PostgreSQL9Dialect;
import org.hibernate.dialect.SQLServer2005Dialect;
import org.hibernate.dialect.SQLServer2008Dialect;
import org.hibernate.dialect.SQLServerDialect;

/**
 * Enum for number of maximum elements in IN expressions.
 *
 */
public enum MaxElementInInExpresion {

    /** The postgre sql. */
    POSTGRESQL_XTM(XtmPostgresSQLDialect.class, 30000, true),

    /** The mssql. */
    MSSQL_XTM(UnicodeSQLServerDialect.class, 2090, true),

    /** The oracle xtm. */
    ORACLE_XTM(Oracle11gDialect.class, 950, true),

    /** The mysql. */
    MYSQL_XTM(XtmMysqlDialect.class, 1000, false),

    /** The postgre sql. */
    POSTGRESQL(PostgreSQL9Dialect.class, 30000, false),

    /** The mssql. */
    MSSQL(SQLServerDialect.class, 2090, true),

    /** The mssql. */
    MSSQL2008(SQLServer2008Dialect.class, 2090, true),

    /** The mssql. */
    MSSQL2005(SQLServer2005Dialect.class, 2090, true),

    /** The oracle8i. */
    ORACLE8I(Oracle8iDialect.class, 950, true),

    /** The oracle 9i. */
    ORACLE9I(Oracle9iDialect.class, 950, true),

    /** The oracle10g. */
    ORACLE10G(Oracle10gDialect.class, 950, true),

    /** The mysql. */
    MYSQL(MySQLDialect.class, 1000, false),

    /** The mssql unicode. */
    MSSQL_UNICODE(UnicodeSQLServerDialect.class, 2090, true),

    /**
     * HSQLDB lists are capped at 1000 values and are not split, the same pair that DEFAULT
     * carries.
     */
    HSQLDB(HSQLDialect.class, 1000, false),

    /** Sap HANA Dialect. Supports up to 2000 entries in the lists of values. */
    SAP_HANA(SapHanaDialect.class, 2000, true),

    /** Default dialect. */
    DEFAULT(Dialect.class, 1000, false);

    /** The dialect class. */
    private final Class<? extends Dialect> dialectClass;

    /** The number of max elements. */
    private final int number;

    /**
     * Whether IN expressions with more elements than the number should be divided.
     */
    private final boolean divideIns;

    /**
     * Instantiates a new max element in in expresion.
     *
     * @param dialectClass the dialect class
     * @param number the exact number of maximum elements in an IN
     * expression
     * @param divideIns whether longer IN expressions should be divided
     */
    private MaxElementInInExpresion(Class<? extends Dialect> dialectClass, int number, boolean divideIns) {
        this.dialectClass = dialectClass;
        this.number = number;
        this.divideIns = divideIns;
    }

    /**
     * Gets the dialect class.
     *
     * @return the dialect class
     */
    public Class<? extends Dialect> getDialectClass() {
        return dialectClass;
    }

    /**
     * Gets the number.
     *
     * @return the number
     */
    public int getNumber() {
        return number;
    }

    /**
     * Method for getting Boolean divideIns.
     * @return If divide ins is in true
     */
    public boolean isDivideIns() {
        return divideIns;
    }

    /**
     * Get the Enum by given Class.
     * @param dialect of dialect
     * @return Enum in expression
     */
    public static MaxElementInInExpresion findInExpresion(Class<? extends Dialect> dialect) {
        // The result starts as null so that a miss can be detected after the loop and replaced by
        // DEFAULT.
        MaxElementInInExpresion inExpression = null;
        for (MaxElementInInExpresion e : MaxElementInInExpresion.values()) {
            // This is exact class equality, not isAssignableFrom, so a subclass of a listed
            // dialect does not match. UnicodeSQLServerDialect appears twice, and the scan stops at
            // MSSQL_XTM, which is declared first, so it never reaches MSSQL_UNICODE. Both carry
            // 2090 and true, so the outcome is the same.
            if (e.getDialectClass().equals(dialect)) {
                inExpression = e;
                break;
            }
        }
        if (inExpression == null) {
            inExpression = MaxElementInInExpresion.DEFAULT;
        }
        return inExpression;
    }

    /**
     * Get the maximum number of elements by given Class.
     * @param dialect of dialect
     * @return maximum number of elements in an IN expression
     */
    public static int findNumberInExpresion(Class<? extends Dialect> dialect) {
        // Same scan as findInExpresion, but it returns just the limit. For example,
        // PostgreSQL9Dialect.class yields 30000, while an unlisted dialect or null yields 1000
        // from DEFAULT.
        for (MaxElementInInExpresion e : MaxElementInInExpresion.values()) {
            if (e.getDialectClass().equals(dialect)) {
                return e.getNumber();
            }
        }
        return MaxElementInInExpresion.DEFAULT.getNumber();
    }



}
