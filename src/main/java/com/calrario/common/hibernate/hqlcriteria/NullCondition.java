/*
 * Reuses the field storage of NotNullCondition and only changes the rendered test to is null,
 * still with no parameter.
 */
package com.calrario.common.hibernate.hqlcriteria;

import java.util.Map;

/**
 * null 条件
 */
public class NullCondition extends NotNullCondition {

    public NullCondition(String field) {

        super(field);
    }

    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        return getField() + " is null";
    }

}
