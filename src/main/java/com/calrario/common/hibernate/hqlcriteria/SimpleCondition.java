/*
 * Holds a field, an operator text and a value, and renders them as one binary test whose value
 * becomes a named parameter. It is also the base for the in and like variants, which reuse its
 * getters.
 */
package com.calrario.common.hibernate.hqlcriteria;

import java.util.Map;

/**
 * 最简单的形式 （like 等）
 */
public class SimpleCondition implements IQueryCondition {

    /**
     * Inserted into the HQL text verbatim, so it may be any expression, such as lower(name).
     */
    private String field;

    private String operator;

    private Object valueParam;

    /**
     * @param field
     *            字段
     * @param operator
     *            操作（>, < =等操作符）
     * @param valueParam
     *            参数
     */
    public SimpleCondition(String field, String operator, Object valueParam) {

        this.field = field;

        this.operator = operator;

        this.valueParam = valueParam;
    }

    /**
     * @param strategy
     *            命名策略
     * @param parameterCollector
     *            参数采集器
     * @return 获得Hql条件片段
     */
    @Override
    public String toSQL(ParameterNamedStrategy strategy, Map<String, Object> parameterCollector) {

        StringBuilder sb = new StringBuilder();

        // The name is drawn before rendering, so conditions rendered earlier get lower numbers.
        // Each call takes a new name, even for the same condition.
        String pName = strategy.getNextParameterName();

        // No space follows the operator, e.g. field age, operator >= and name param1 give age
        // >=:param1.
        sb.append(getField()).append(" ").append(getOperator()).append(":").append(pName);

        parameterCollector.put(pName, getValueParam());

        return sb.toString();
    }

    public String getField() {

        return field;
    }

    /**
     * @param field
     *            the field to set
     */
    public void setField(String field) {

        this.field = field;
    }

    /**
     * @return the operator
     */
    public String getOperator() {

        return operator;
    }

    /**
     * @param operator
     *            the operator to set
     */
    public void setOperator(String operator) {

        this.operator = operator;
    }

    /**
     * @return the valueParam
     */
    public Object getValueParam() {

        return valueParam;
    }

    /**
     * @param valueParam
     *            the valueParam to set
     */
    public void setValueParam(Object valueParam) {

        this.valueParam = valueParam;
    }

}
