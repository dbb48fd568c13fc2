/*
 * Static helpers that run a Hibernate query and return its results typed to whatever the caller
 * assigns them to. Each helper returns null for a null query rather than throwing. The
 * unmodifiable variants wrap the list so that callers sharing it cannot change it.
 */
package com.calrario.common.hibernate;

import java.util.Collections;
import java.util.List;

import org.hibernate.Query;

/**
 * HQL query wrapper.
 * 
 */
public class QueryWrapper {

    /**
     * Simple marker function
     * 
     * @param query
     *            - query to run
     * @return query result
     */
    public static <X> List<X> list(Query query) {
        // The cast to List<X> is unchecked, so a wrong element type surfaces only when the caller
        // reads an element.
        @SuppressWarnings("unchecked")
        List<X> list = query == null ? null : query.list();
        return list;
    }

    /**
     * Simple marker function
     * 
     * @param query
     *            - query to run
     * @return query unique result
     */
    public static <X> X uniqueResult(Query query) {
        // Null comes back both for a null query and for a query that finds no row.
        @SuppressWarnings("unchecked")
        X uniqueResult = query == null ? null : (X) query.uniqueResult();
        return uniqueResult;
    }

    /**
     * Simple marker function, should be used for multi threaded functions
     * 
     * @param query
     *            - query to run
     * @return immutable list, should be used instead of list function for multi
     *         threaded functions
     */
    public static <X> List<X> unmodifiableList(Query query) {
        // Collections.unmodifiableList gives a read-only view over the query's list, not a copy.
        @SuppressWarnings("unchecked")
        List<X> list = query == null ? null : Collections.unmodifiableList(query.list());
        return list;
    }

    /**
     * Simple marker function, should be used for multi threaded functions
     * 
     * @param query
     *            - query to run
     * @return immutable list, should be used instead of list function for multi
     *         threaded functions
     */
   
    public static <X>  List<X> unmodifiableList(XTMHibernateQuery query) {
        // Same as the Query overload, but for XTMHibernateQuery.
        List<X> list = query == null ? null : Collections.unmodifiableList(query.list());
        return list;
    }
    
}
