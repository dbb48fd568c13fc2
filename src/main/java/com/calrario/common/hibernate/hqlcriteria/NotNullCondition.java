/*
 * Renders a parameterless is not null test on a field. It takes no parameter name and adds nothing
 * to the collector.
 */
package com.calrario.common.hibernate.hqlcriteria;

import java.util.Map;

public class NotNullCondition implements IQueryCondition {

    private String field;

    public NotNullCondition(String field) {

        this.field = field;
    }

    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        return field + " is not null";
    }

    public String getField() {

        return field;
    }

}
