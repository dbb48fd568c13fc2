/*
 * Static factories that pair a field expression, an operator and a value into condition objects,
 * which later render themselves as HQL fragments with named parameters. Comparison factories all
 * build SimpleCondition with the operator text. The in and notIn factories build InCondition, and
 * the null checks build parameterless conditions. Conjunction and disjunction wrap other
 * conditions into parenthesised and/or lists. Field names go into the query text exactly as given,
 * so they must be valid HQL paths such as this.name.
 */
package com.calrario.common.hibernate.hqlcriteria;

import com.google.common.collect.Lists;

import java.util.Collection;

import org.hibernate.criterion.MatchMode;

public class ConditionCreator {

    public static IQueryCondition eq(String fieldName, Object param) {

        return new SimpleCondition(fieldName, "=", param);
    }

    public static IQueryCondition notEq(String fieldName, Object param) {

        return new SimpleCondition(fieldName, "!=", param);
    }

    /**
     * Same as notEq but renders the SQL inequality operator <> instead of !=.
     */
    public static IQueryCondition ne(String fieldName, Object param) {

        return new SimpleCondition(fieldName, "<>", param);
    }

    public static IQueryCondition notIn(String field, Collection param) {

        return new InCondition(field, "not in", param);
    }

    public static IQueryCondition like(String fieldName, String param, MatchMode matchMode) {

        // MatchMode applies the wildcard here, e.g. MatchMode.START turns abc into abc%, and the
        // result is bound as an ordinary parameter.
        return new SimpleCondition(fieldName, " like ", matchMode.toMatchString(param));
    }

    public static IQueryCondition ilike(String fieldName, String param, MatchMode matchMode) {

        // Case is ignored by lowering both sides: the field becomes lower(name) and the value is
        // lowercased before the wildcard is added. A null param throws here.
        return new SimpleCondition("lower(" + fieldName + ")", " like ", matchMode.toMatchString(param.toLowerCase()));
    }

    public static IQueryCondition in(String field, Collection param) {

        return new InCondition(field, "in", param);
    }

    public static IQueryCondition in(String field, Object[] param) {

        // The array is copied into a list so the value is a Collection, which the builder binds as
        // a parameter list.
        return in(field, Lists.newArrayList(param));
    }

    public static IQueryCondition isNotNull(String field) {

        return new NotNullCondition(field);
    }

    public static IQueryCondition isNull(String field) {

        return new NullCondition(field);
    }

    public static IQueryCondition disjunction(IQueryCondition... disj) {

        DisjunctionCondition condition = new DisjunctionCondition();

        condition.add(disj);

        return condition;
    }

    /**
     * Returns the concrete type so callers can keep adding alternatives through add after
     * creation.
     */
    public static DisjunctionCondition disjunction() {

        DisjunctionCondition condition = new DisjunctionCondition();

        return condition;
    }

    public static IQueryCondition conjunction(IQueryCondition... conj) {

        ConjunctionCondition condition = new ConjunctionCondition();

        condition.add(conj);

        return condition;
    }

    public static IQueryCondition ge(String field, Object param) {

        return new SimpleCondition(field, ">=", param);

    }

    public static IQueryCondition gt(String field, Object param) {

        return new SimpleCondition(field, ">", param);

    }

    public static IQueryCondition lt(String field, Object param) {

        return new SimpleCondition(field, "<", param);

    }

    public static IQueryCondition le(String field, Object param) {

        return new SimpleCondition(field, "<=", param);

    }

}
