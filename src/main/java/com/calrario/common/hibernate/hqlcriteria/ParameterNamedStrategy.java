/*
 * Hands out sequential parameter names by appending a counter to a prefix, so each condition in
 * one query gets a distinct placeholder.
 */
package com.calrario.common.hibernate.hqlcriteria;

/**
 * 参數命名策略
 */
public class ParameterNamedStrategy {

    private String prefix = "param";

    private int index = 1;

    /**
     * 参数命名策略
     */
    public ParameterNamedStrategy() {

    }

    /**
     * 参数命名策略
     * 
     * @param prefix
     *            参数前缀
     */
    public ParameterNamedStrategy(String prefix) {

        this.prefix = prefix;
    }

    /**
     * 获取下一个参数名字
     * 
     * @return 自动生成的下一个参数名字
     */
    public String getNextParameterName() {

        // With the default prefix the names run param1, param2 and so on, and the counter is never
        // reset.
        String paramName = prefix + index;

        index++;

        return paramName;
    }

}
