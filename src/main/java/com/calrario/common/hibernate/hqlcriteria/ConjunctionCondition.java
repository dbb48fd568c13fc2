/*
 * Groups conditions that must all hold and renders them as one parenthesised and-list, with each
 * child drawing names from the shared strategy and collector.
 */
package com.calrario.common.hibernate.hqlcriteria;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;

import java.util.List;
import java.util.Map;

public class ConjunctionCondition implements IQueryCondition {

    private List<IQueryCondition> andCondition = Lists.newArrayList();

    public void add(IQueryCondition condition) {

        andCondition.add(condition);
    }

    public void add(IQueryCondition... conditions) {

        // Null entries are skipped, so optional conditions can be passed as null.
        if (!ArrayUtils.isEmpty(conditions)) {
            for (IQueryCondition iQueryCondition : conditions) {

                if (iQueryCondition != null) {
                    andCondition.add(iQueryCondition);
                }
            }
        }
    }

    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        List<String> or = Lists.newArrayList();
        for (IQueryCondition element : andCondition) {
            or.add(element.toSQL(strategy, parameterCollector));
        }

        // Children render in insertion order, e.g. eq(a) then eq(b) gives (a =:param1 and b
        // =:param2). With no children the result is ().
        return "(" + Joiner.on(" and ").join(or) + ")";
    }

}
