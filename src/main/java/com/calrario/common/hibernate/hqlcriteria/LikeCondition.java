/*
 * Renders a like test with one named parameter, e.g. name like :param2. The operator given to the
 * constructor is kept, but the text always uses like.
 */
package com.calrario.common.hibernate.hqlcriteria;

import java.util.Map;

/**
 * like 语句
 */
public class LikeCondition extends SimpleCondition {

    public LikeCondition(String field, String operator, Object valueParam) {

        super(field, operator, valueParam);
    }

    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        StringBuilder sb = new StringBuilder();

        String pName = strategy.getNextParameterName();

        sb.append(getField() + " like :" + pName);

        parameterCollector.put(pName, getValueParam());

        return sb.toString();
    }

}
