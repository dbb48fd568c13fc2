/*
 * Signals that a configuration key exists but holds another type; because it extends
 * NotFoundException, fallback getters treat it like a missing key.
 */
package com.calrario.common.cfg;

/**
 * 类型不兼容异常
 */
public class IncompatibleTypeException extends NotFoundException {
    private static final long serialVersionUID = 3372656255300628037L;

    /**
     * 构造器
     * @param ctx 上下文
     * @param expectedType 期望类型
     * @param foundType 实际类型
     * @param value 参数值
     */
    public IncompatibleTypeException(IRegistryContext ctx,
                                     String expectedType, String foundType, String value) {
        super(ctx, expectedType, foundType, value);
    }
}
