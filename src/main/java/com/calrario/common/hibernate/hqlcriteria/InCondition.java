/*
 * Renders an in or not in test whose whole collection is bound as one named parameter, e.g. status
 * in(:param3).
 */
package com.calrario.common.hibernate.hqlcriteria;

import java.util.Map;

public class InCondition extends SimpleCondition {

    public InCondition(String field, String operator, Object valueParam) {

        super(field, operator, valueParam);
    }

    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        String pName = strategy.getNextParameterName();

        StringBuilder sb = new StringBuilder();

        sb.append(getField()).append(" ").append(getOperator()).append("(").append(":" + pName).append(")");

        // The collection is stored unchanged, so the builder can bind it as a parameter list.
        parameterCollector.put(pName, getValueParam());

        return sb.toString();
    }

}
