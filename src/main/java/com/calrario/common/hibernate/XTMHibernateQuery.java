/*
 * Wraps a Hibernate Session to build an HQL or native SQL query. Its named parameters are
 * collected first and applied only when list, uniqueResult, executeUpdate or scroll runs. Every
 * run goes through toHibernateQuery. That method checks the string with the injection guard and
 * appends an ESCAPE clause to LIKE expressions. It then reuses the Query built on the first run,
 * or builds a fresh one from a rewritten string when some list parameter holds more values than
 * the dialect allows in one IN. The setters only fill maps and fields, so they may be called in
 * any order before execution, and values changed after one execution are used by the next.
 */
package com.calrario.common.hibernate;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.customfields.CustomFieldActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * This is a proxy class for the hibernate query.
 * It contains various map for parameter set.
 * Also it can return ScrollableResults with using the fetchSize param.
 */
public class XTMHibernateQuery {

    /**
     * Maximum size of list in IN expression
     * It depends on db
     */
    private int maxSizeList = 1000;

    /**
     * Sets true if list in IN expression must be divide
     */
    private boolean divideIns = false;

    private XTMLogger logger = new XTMLogger(XTMHibernateQuery.class);
    private Session session;
    /**
     * Scalar named parameters. Setting a name again replaces its value, and the entry of the same
     * name in typesNamedParameter, if present, decides the binding type.
     */
    private Map<String, Object> namedParameters = new HashMap<String, Object>();
    /**
     * List parameters small enough to be bound through Hibernate's setParameterList.
     * setParameterList keeps each name in this map or in namedParameterListsToBig, never in both.
     */
    private Map<String, Collection<Object>> namedParameterLists = new HashMap<String, Collection<Object>>();
    /**
     * List parameters with more than maxSizeList elements. Their values are written into the query
     * text as literals instead of being bound.
     */
    private Map<String, Collection<Object>> namedParameterListsToBig = new HashMap<String, Collection<Object>>();
    /**
     * Types recorded by the typed setters. preparedParameters reads this map only while binding
     * entries of namedParameters.
     */
    private Map<String, Type> typesNamedParameter = new HashMap<String, Type>();
    private String queryString;
    private ResultTransformer resultTransformer = null;
    private Integer maxResult = null;
    private Integer firstResult = -1; // Only getFirstResult value >= 0 will be apply to hibernate query
    /**
     * Built from the unmodified query string on the first execution and reused by later ones.
     * Entities added or a string changed after that point do not reach it.
     */
    private Query cachedQuery;

    /**
     * Fetch size that will be set to hibernate query
     */
    private Integer fetchSize;

    /**
     * Default Escape character
     */
    private String defaultEscape = "\\\\";

    /**
     * Whether the query is native SQL query.
     */
    private boolean sqlQuery = false;

    /**
     * Type classes for native SQL query.
     */
    private List<Class<?>> addedEntities = Lists.newLinkedList();

    /**
     * Negative lookahead that skips LIKE expressions already followed by ESCAPE
     */
    private static final String WITHOUT_ESCAPE = "(?!\\s*escape\\b)";
    private static final String ALL_COMBINATIONS = "'{1}[\\p{L}\\p{N}\\p{M}\\p{Z}\\p{S}\\p{C}!@#%^&*()_+=\\-`~{}\\[\\];:\"\\\\|,.\\\\? ]+'{1}";

    /**
     * Base regexp for match Like
     */
    private static final String LIKE_REGEXP = "like\\s+(" +
        "('{1}[\\p{L}\\p{N}\\p{M}\\p{Z}\\p{S}\\p{C}!@#%^&*()_+=\\-`~{}\\[\\];:\"\\\\|,.\\\\? ]+'{1}" + WITHOUT_ESCAPE + "|" +
        "[aA-zZ0-9( ]+'{1}[\\p{L}\\p{N}\\p{M}\\p{Z}\\p{S}\\p{C}!@#%^&*()_+=\\-`~{}\\[\\];:\"\\\\|,.\\\\? ]+'{1}\\s*[)]" + WITHOUT_ESCAPE + ")" +
        "|(:{1}[\\w]+\\b" + WITHOUT_ESCAPE + "|[aA-zZ0-9( ]+:{1}[\\w ]+[)]" + WITHOUT_ESCAPE + ")" +
        ")";

    /**
     * Pattern that match Like without Escape
     */
    private static final Pattern LIKE_PATTERN = Pattern.compile(LIKE_REGEXP, Pattern.CASE_INSENSITIVE);

    /**
     * If readOnly is set ({@code readOnly != null}), the {@code query} instance
     * will be marked read-only.
     * Otherwise, the default is used (depends on the current session's flush
     * mode setup).
     */
    private Boolean readOnly = null;

    /**
     * One guard shared by all instances. toHibernateQuery passes it the query string before any
     * Query is built.
     */
    private static final XTMQuerySQLInjectionGuard SQL_INJECTION_GUARD = new XTMQuerySQLInjectionGuard();

    /**
     * When the session is a SessionImplementor, the IN size limit and the splitting choice come
     * from MaxElementInInExpresion for the factory's dialect class. Otherwise the defaults of 1000
     * and no splitting stay. Both are fixed here, before any setParameterList call compares a
     * list's size against maxSizeList.
     */
    private XTMHibernateQuery(Session session, String query, boolean sqlQuery) {
        this.queryString = query;
        this.session = session;
        this.sqlQuery = sqlQuery;

        if (session instanceof SessionImplementor) {
            Dialect dialect = ((SessionImplementor) session).getFactory().getDialect();
            MaxElementInInExpresion inExpresion = MaxElementInInExpresion.findInExpresion(dialect.getClass());
            this.maxSizeList = inExpresion.getNumber();
            this.divideIns = inExpresion.isDivideIns();
        }
    }

    /**
     * Creates HQL new query.
     *
     * @param session of hibernate
     * @param query string
     */
    public static XTMHibernateQuery createQuery(Session session, String query) {
        return new XTMHibernateQuery(session, query, false);
    }

    /**
     * Creates SQL new query.
     *
     * @param session of hibernate
     * @param query  string
     */
    public static XTMHibernateQuery createSqlQuery(Session session, String query) {
        return new XTMHibernateQuery(session, query, true);
    }

    /**
     * Builds or reuses the Hibernate query and hands it to QueryWrapper.list. The element type X
     * is inferred at the call site and is not checked here.
     */
    public <X> List<X> list() {
        Query q = toHibernateQuery(queryString);
        return QueryWrapper.list(q);
    }

    public <X> X uniqueResult() {
        Query q = toHibernateQuery(queryString);
        return QueryWrapper.uniqueResult(q);
    }

    /**
     * Returns the count Hibernate reports for the update or delete, using the same parameter
     * preparation as the read methods.
     */
    public int executeUpdate() {
        Query q = toHibernateQuery(queryString);
        return q.executeUpdate();
    }

    /**
     * Creates Hibernate Query from String. If the collection map contains parameter that
     * size is more than maxSizeList it will call prepareLongQueryInString.
     *
     * @return query
     */
    private Query toHibernateQuery(String querySql) {
        // Runs on every execution with the string as given, before LIKE escaping or value
        // inlining.
        SQL_INJECTION_GUARD.checkSQLInjectionWarinig(querySql);

        // The cached query is built from the string without inlined values, so it stays valid
        // however the list sizes change later.
        if (cachedQuery == null) {
            cachedQuery = prepareAppropriateQuery(querySql);
        }
        boolean mustCreateNew = false;
        // Inlined values tie the text to the lists' current contents, so a new Query is built on
        // every such execution instead of using the cache.
        if (namedParameterListsToBig.size() > 0) {
            querySql = prepareLongQueryInString(querySql);
            mustCreateNew = true;
        }

        Query hqlQuery = mustCreateNew ? prepareAppropriateQuery(querySql) : cachedQuery;
        // Parameters, transformer and paging are applied again on every execution, so a reused
        // cached Query picks up values changed since the previous run.
        preparedParameters(hqlQuery);
        // A null or non-positive fetch size leaves the driver's default in place.
        if (getFetchSize() != null && getFetchSize() > 0) {
            hqlQuery.setFetchSize(getFetchSize());
        }
        if (readOnly != null) {
            hqlQuery.setReadOnly(readOnly);
        }
        return hqlQuery;
    }

    /**
     * Appends an ESCAPE clause after every LIKE operand that LIKE_PATTERN matches; for example,
     * name like :p becomes name like :p ESCAPE followed by the escape literal. The contains check
     * skips the regex for strings without the word. Because the pattern's lookahead skips a LIKE
     * already followed by ESCAPE, escaping an already escaped string adds no second clause. That
     * case happens when prepareLongQueryInString and then prepareAppropriateQuery both run.
     */
    private String escapeQuery(String querySql) {
    	if (querySql.toLowerCase().contains("like")) {
            Matcher matcher = LIKE_PATTERN.matcher(querySql);
    		StringBuffer buffer = new StringBuffer();
    		while (matcher.find())
    			matcher.appendReplacement(buffer, escapeAppend(Matcher.quoteReplacement(matcher.group())));
    		matcher.appendTail(buffer);

    		return buffer.toString();
    	} else
    		return querySql;
    }

    private String escapeAppend(String sqlLike) {
        return sqlLike + " ESCAPE '" + defaultEscape + "'";
    }

    /**
     * Escapes LIKE clauses first. For native SQL it registers every class from addedEntities in
     * insertion order; otherwise it creates a plain HQL Query.
     */
    private Query prepareAppropriateQuery(String querySql) {
        Query query = null;
		querySql = escapeQuery(querySql);
        if (sqlQuery) {
            SQLQuery sqlQuery = session.createSQLQuery(querySql);
            for (Class<?> entityClass : addedEntities) {
                sqlQuery.addEntity(entityClass);
            }
            query = sqlQuery;
        } else {
            query = session.createQuery(querySql);
        }
        return query;
    }

    /**
     * Replaces the parameter lists with more than maxSizeList elements by their values
     * written into the query. In case the {@code divideIns} is {@code true} it will call
     * preparedQueryStringWithManyIns method.
     *
     * @return query
     */
    private String prepareLongQueryInString(String query) {
	    query = escapeQuery(query);
        String finalQuery = null;

        // divideIns comes from the dialect. When it is true, each oversized IN becomes several
        // ORed INs of at most maxSizeList values; otherwise all values go into the single existing
        // IN.
        if (divideIns) {
            finalQuery = preparedQueryStringWithManyIns(query);
        } else {
            finalQuery = prepareLongQueryInStringWithSingleIn(query);
        }

        return finalQuery;
    }

    /**
     * Prepared the long query with a single IN
     *
     * @param query
     */
    private String prepareLongQueryInStringWithSingleIn(String query) {
        // Replaces every :name occurrence with the literal values and keeps the surrounding IN
        // parentheses; for example, id IN (:ids) with 1001 numbers becomes id IN (1,2,...,1001).
        // String and character values are quoted with their single quotes doubled, so O'Brien
        // becomes 'O''Brien'. quoteReplacement keeps any backslash or dollar sign in the values
        // literal.
        for (Iterator<Map.Entry<String, Collection<Object>>> it = namedParameterListsToBig.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Collection<Object>> entry = it.next();
            // setParameterList already keeps lists of maxSizeList or fewer values out of this map,
            // so this check normally passes.
            if (entry.getValue().size() > maxSizeList) {
                if (ArrayUtils.isStringOrCharacterElement(entry.getValue())) {
                    query = query.replaceAll(":" + entry.getKey(), Matcher.quoteReplacement(
                            "'" + Joiner.on("','").join(XTMHibernateQueryInUpdater.escapeQuotes(entry.getValue())) + "'"));
                } else {
                    query = query.replaceAll(":" + entry.getKey(), Joiner.on(",").join(entry.getValue()));
                }
            }
            // Logs the whole query after each entry, at debug level.
            logger.debug(query);
        }
        return query;
    }

    /**
     * Returns ScrollableResults result of a execute Scrollabled on query
     *
     * @return ScrollableResults
     */
    public ScrollableResults scroll() {
        // Uses the same prepared query, so a positive fetchSize set beforehand decides how many
        // rows the JDBC driver fetches at a time while scrolling.
        Query q = toHibernateQuery(queryString);
        return q.scroll();
    }

    /**
     * Returns ScrollableResults result of a execute Scrollabled on query
     * with scrollMode
     *
     * @return ScrollableResults
     */
    public ScrollableResults scroll(ScrollMode scrollMode) {
        Query q = toHibernateQuery(queryString);
        return q.scroll(scrollMode);
    }

    /**
     * Returns a query in which each IN expression contains at most
     * maxSizeList items.
     * Example like :
     * instance.id IN (:instanceIds) => instance.id IN (11,12,13,14,15) OR instance.id IN (16,17,18,19,20) ......
     * or in case numbers is a list of string elements:
     * instance.name IN (:workflowInstanceNames) =>
     * instance.name IN ('a','b','c','d') OR instance.name IN ('c','d','e','f') OR instance.name IN ('e','g')
     *
     * @return string query
     */
    private String preparedQueryStringWithManyIns(String query) {
        // Only IN clauses whose pattern matches are rewritten; a parameter whose clause is not
        // found leaves the string unchanged.
        query = XTMHibernateQueryInUpdater.updateQuery(logger, maxSizeList, query, namedParameterListsToBig);
        return query;
    }

    /**
     * Setting of all parameters into query
     *
     * @param query
     */
    private void preparedParameters(Query query) {

        if (resultTransformer != null) {
            query.setResultTransformer(resultTransformer);
        }

        // firstResult starts at -1, so an offset is applied only after setFirstResult with zero or
        // more. maxResult is applied only when positive, so zero leaves the result unlimited.
        if (this.firstResult >= 0) {
            query.setFirstResult(this.firstResult);
        }

        if (this.maxResult != null && this.maxResult > 0) {
            query.setMaxResults(this.maxResult);
        }

        // Oversized lists are absent from this map, because their :name no longer appears in the
        // rewritten text.
        for (Iterator<Map.Entry<String, Collection<Object>>> it = namedParameterLists.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Collection<Object>> en = it.next();
            query.setParameterList(en.getKey(), en.getValue());
        }

        for (Iterator<Map.Entry<String, Object>> it = namedParameters.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> en = it.next();
            // A type recorded by any earlier typed setter for this name is used even if the value
            // was later replaced through the untyped setParameter.
            if (typesNamedParameter.containsKey(en.getKey())) {
                query.setParameter(en.getKey(), en.getValue(), typesNamedParameter.get(en.getKey()));
            } else {
                query.setParameter(en.getKey(), en.getValue());
            }
        }

    }

    /**
     * Sets a collection of value for in expresion.
     *
     * @param name
     * @param vals
     * @param type
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setParameterList(String name, Object[] vals, Type type) {
        // Arrays.asList wraps the array without copying it, so changes to vals before execution
        // show up in the bound list.
        setParameterList(name, Arrays.asList(vals), type);
        return this;
    }

    /**
     * Sets a collection of value for in expresion.
     *
     * @param name
     * @param vals
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setParameterList(String name, Object[] vals) {
        setParameterList(name, Arrays.asList(vals));
        return this;
    }

    /**
     * Sets a collection of values for in expresion.
     *
     * @param name
     * @param vals
     * @param type
     * @return XTMHibernateQuery
     */
    @SuppressWarnings("rawtypes")
    public XTMHibernateQuery setParameterList(String name, Collection vals, Type type) {
        // The type is recorded before the size check and stays even when the collection is empty
        // and is not stored.
        typesNamedParameter.put(name, type);
        setParameterList(name, vals);
        return this;
    }
    /**
     * Sets a collection of values for in expresion if some condition
     * @param name
     * @param activities
     * @param sureToAdd
     */
    public void setParameterListIf(String name, List<CustomFieldActivity> activities, boolean sureToAdd) {
	// When sureToAdd is false, nothing changes, and any list set earlier under the same name stays
	// in force.
	if (sureToAdd) {
	    setParameterList(name, activities);
	}
    }

    /**
     * Sets a collection of values for in expresion.
     * If the size() of the collection is more than maxSizeList, the values will be written into the query
     * when it is created.
     *
     * @param name
     * @param params
     * @return XTMHibernateQuery
     */
    @SuppressWarnings("rawtypes")
    public XTMHibernateQuery setParameterList(String name, Collection params) {
        // An empty collection is ignored and leaves any earlier value for the name in place.
        // Example with maxSizeList 1000: 1500 ids go to namedParameterListsToBig and any bound
        // list of that name is dropped. Setting the same name later with 10 ids moves it back to
        // namedParameterLists.
        if (ArrayUtils.isNotEmpty(params)) {
            if (params.size() > maxSizeList) {
                namedParameterListsToBig.put(name, params);
                namedParameterLists.remove(name);
            } else if (namedParameterListsToBig.containsKey(name)) {
                namedParameterListsToBig.remove(name);
                namedParameterLists.put(name, params);
            } else {
                namedParameterLists.put(name, params);
            }
        }
        return this;
    }

    /**
     * Sets a paramName and value for query with type.
     *
     * @param name
     * @param ob
     * @param type
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setParameter(String name, Object ob, Type type) {
        typesNamedParameter.put(name, type);
        namedParameters.put(name, ob);
        return this;
    }

    /**
     * Sets a paramName and value to query.
     *
     * @param name
     * @param ob
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setParameter(String name, Object ob) {
        // A type recorded earlier for this name stays in typesNamedParameter and is still used
        // when binding.
        namedParameters.put(name, ob);
        return this;
    }

    /**
     * Sets a paramName and value if it is not null.
     *
     * @param name string
     * @param ob object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setParameterIfNotNull(String name, Object ob) {
        // A null leaves any earlier value for the name unchanged instead of clearing it.
        if (ob != null) {
            namedParameters.put(name, ob);
        }
        return this;
    }

    /**
     * Sets the parameter only when {@code confirmItShouldAdded == true}
     * @param name
     */
    public XTMHibernateQuery setParameterIf(String name, Object ob, boolean confirmItShouldAdded) {
        // Unlike setParameterIfNotNull, a null ob is stored when the flag is true.
        if (confirmItShouldAdded) {
            namedParameters.put(name, ob);
        }
        return this;
    }

    /**
     * Sets a paramName and String value to query and type.
     *
     * @param name string
     * @param val object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setString(String name, String val) {
        // Each typed setter from here on records a StandardBasicTypes entry that
        // preparedParameters passes to Hibernate together with the value.
        setParameter(name, val, StandardBasicTypes.STRING);
        return this;
    }

    /**
     * Sets a paramName and character value to query and type.
     *
     * @param name string
     * @param val object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setCharacter(String name, char val) {
        setParameter(name, Character.valueOf(val), StandardBasicTypes.CHARACTER);
        return this;
    }

    /**
     * Sets a paramName and boolean value to query and type.
     *
     * @param name string
     * @param val object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setBoolean(String name, boolean val) {
        setParameter(name, Boolean.valueOf(val), StandardBasicTypes.BOOLEAN);
        return this;
    }

    /**
     * Sets a paramName and byte value to query and type.
     *
     * @param name string
     * @param val byte
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setByte(String name, byte val) {
        setParameter(name, Byte.valueOf(val), StandardBasicTypes.BYTE);
        return this;
    }

    /**
     * Sets a paramName and short value to query and type.
     *
     * @param name string
     * @param val object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setShort(String name, short val) {
        setParameter(name, Short.valueOf(val), StandardBasicTypes.SHORT);
        return this;
    }

    /**
     * Sets a paramName and int value to query and type.
     *
     * @param name  string
     * @param val object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setInteger(String name, int val) {
        setParameter(name, Integer.valueOf(val), StandardBasicTypes.INTEGER);
        return this;
    }

    /**
     * Sets a paramName and long value to query and type.
     *
     * @param name string
     * @param val long
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setLong(String name, long val) {
        setParameter(name, Long.valueOf(val), StandardBasicTypes.LONG);
        return this;
    }

    /**
     * Sets a paramName and float value to query and type.
     *
     * @param name string
     * @param val float
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setFloat(String name, float val) {
        setParameter(name, Float.valueOf(val), StandardBasicTypes.FLOAT);
        return this;
    }

    /**
     * Sets a paramName and double value to query and type.
     *
     * @param name string
     * @param val double
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setDouble(String name, double val) {
        setParameter(name, Double.valueOf(val), StandardBasicTypes.DOUBLE);
        return this;
    }

    /**
     * Sets a paramName and an array of byte value to query and type.
     *
     * @param name     string
     * @param val an array of byte
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setBinary(String name, byte[] val) {
        setParameter(name, val, StandardBasicTypes.BINARY);
        return this;
    }

    /**
     * Sets a paramName and Text value (String type) to query and type.
     *
     * @param name     string
     * @param val Text
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setText(String name, String val) {
        setParameter(name, val, StandardBasicTypes.TEXT);
        return this;
    }

    /**
     * Sets a paramName and a given serialisable object value to query and type.
     *
     * @param name     string
     * @param val a given serialisable object
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setSerializable(String name, Serializable val) {
        setParameter(name, val, StandardBasicTypes.SERIALIZABLE);
        return this;
    }

    /**
     * Sets a paramName and local value to query and type.
     *
     * @param name     string
     * @param locale
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setLocale(String name, Locale locale) {
        setParameter(name, locale, StandardBasicTypes.LOCALE);
        return this;
    }

    /**
     * Sets a paramName and number value to query and type.
     *
     * @param name     string
     * @param number
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setBigDecimal(String name, BigDecimal number) {
        setParameter(name, number, StandardBasicTypes.BIG_DECIMAL);
        return this;
    }

    /**
     * Sets a paramName and number value to query and type.
     *
     * @param name     string
     * @param number
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setBigInteger(String name, BigInteger number) {
        setParameter(name, number, StandardBasicTypes.BIG_INTEGER);
        return this;
    }

    /**
     * Sets a paramName and date value to query and type.
     *
     * @param name string
     * @param date date
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setDate(String name, Date date) {
        setParameter(name, date, StandardBasicTypes.DATE);
        return this;
    }

    /**
     * Sets a paramName and time value to query and type.
     *
     * @param name string
     * @param date date
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setTime(String name, Date date) {
        setParameter(name, date, StandardBasicTypes.TIME);
        return this;
    }

    /**
     * Sets a paramName and timestamp value to query and type.
     *
     * @param name string
     * @param date date
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setTimestamp(String name, Date date) {
        setParameter(name, date, StandardBasicTypes.TIMESTAMP);
        return this;
    }

    /**
     * Sets a paramName and Calendar value to query and type.
     *
     * @param name     string
     * @param calendar
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setCalendar(String name, Calendar calendar) {
        setParameter(name, calendar, StandardBasicTypes.CALENDAR);
        return this;
    }

    /**
     * Sets a paramName and Calendar value to query and type.
     *
     * @param name     string
     * @param calendar
     * @return XTMHibernateQuery
     */
    public XTMHibernateQuery setCalendarDate(String name, Calendar calendar) {
        setParameter(name, calendar, StandardBasicTypes.CALENDAR_DATE);
        return this;
    }

    /**
     * Applied to the Hibernate query on every execution. setClassProjection uses
     * Transformers.aliasToBean, which fills instances of the given class from aliased result
     * columns.
     */
    public XTMHibernateQuery setResultTransformer(ResultTransformer transform) {
        this.resultTransformer = transform;
        return this;
    }
    
    public XTMHibernateQuery setClassProjection(Class<?> classProjection) {
        return setResultTransformer(Transformers.aliasToBean(classProjection));
    }

    /**
     * Returns the value used for query setMaxResults(x), or 0 (no limit) when none was set.
     *
     * @return int value
     */
    public int getMaxResult() {
        return maxResult == null ? 0 : maxResult;
    }

    public XTMHibernateQuery setMaxResult(int maxResult) {
        this.maxResult = maxResult;
        return this;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    /**
     * Returns the fetch size that will be set to the hibernate query when it is greater than 0.
     *
     * @return Integer
     */
    public Integer getFetchSize() {
        return fetchSize;
    }

    /**
     * Sets the fetch size that will be set to the hibernate query when it is greater than 0.
     *
     * @param fetchSize Integer
     */
    public XTMHibernateQuery setFetchSize(Integer fetchSize) {
        this.fetchSize = fetchSize;
        return this;
    }

    @Override
    public String toString() {
        return "XTMHibernateQuery [queryString=" + queryString + "]";
    }

    public String getQueryString() {
        return queryString;
    }

    /**
     * Adds a entityClass which will be used for Native SQL (SQLQuery).
     *
     * @param entityClass
     */
    public void addEntity(Class<?> entityClass) {
        // The entity list is read only when a native query is built. That happens at the first
        // execution and again whenever an oversized list forces a rebuild.
        addedEntities.add(entityClass);
    }

    /**
     * Gets the defaultEscape which will be appended to LIKE expressions as ESCAPE character.
     *
     * @return the defaultEscape
     */
    public String getDefaultEscape() {
        return defaultEscape;
    }

    /**
     * Sets the defaultEscape which will be appended to LIKE expressions as ESCAPE character.
     *
     * @param defaultEscape the defaultEscape to set
     */
    public void setDefaultEscape(String defaultEscape) {
        // The value is passed through appendReplacement in escapeQuery, so backslashes and dollar
        // signs in it are interpreted there, not copied as they are.
        this.defaultEscape = defaultEscape;
    }

    /**
     * Set whether the {@code query} instance will be marked read-only when the
     * query is initialized.
     * <p>
     * When it is not set, the default is used (depends on the current
     * session's flush mode setup).
     *
     * @param readOnly {@code true} the objects loaded by the query are marked
     *                 read-only
     * @return this query
     */
    public XTMHibernateQuery setReadOnly(boolean readOnly) {
        // Once set, it is applied on every execution, and no method resets it to the session
        // default.
        this.readOnly = readOnly;
        return this;
    }
}
