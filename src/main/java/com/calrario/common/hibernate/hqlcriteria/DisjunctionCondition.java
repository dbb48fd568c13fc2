/*
 * Groups alternative conditions and renders them as one parenthesised or-list, while each child
 * registers its own parameters in the shared collector.
 */
package com.calrario.common.hibernate.hqlcriteria;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class DisjunctionCondition implements IQueryCondition {

    private List<IQueryCondition> orCondition = Lists.newArrayList();

    public void add(IQueryCondition condition) {

        orCondition.add(condition);
    }

    public void add(IQueryCondition... conditions) {

        // Every array element is kept, null included; toSQL skips the null ones.
        orCondition.addAll(Lists.newArrayList(conditions));
    }

    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        List<String> or = Lists.newArrayList();
        for (IQueryCondition element : orCondition) {
            if (element != null) {
                or.add(element.toSQL(strategy, parameterCollector));
            }
        }

        // With no children this yields ().
        return "(" + Joiner.on(" or ").join(or) + ")";
    }

}
