/*
 * Contract for a condition that renders an HQL fragment and registers its bound values.
 */
package com.calrario.common.hibernate.hqlcriteria;

import java.util.Map;

public interface IQueryCondition {

    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector);

}
