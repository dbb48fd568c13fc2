/*
 * Retry policy that treats every returned value as success and rethrows the target's own exception
 * on the first failure. Calls therefore run exactly once, and the empty failedAction is never
 * reached.
 */
package com.calrario.proxy.statistics;

import com.calrario.common.XTMLogger;
import com.calrario.proxy.AbstractProxy;

import java.lang.reflect.InvocationTargetException;

public class StatisticsWsMethodsProxy extends AbstractProxy {

    private static XTMLogger logger = new XTMLogger(StatisticsWsMethodsProxy.class);

    @Override
    protected boolean checkResult(Object result) {
        return true;
    }

    @Override
    protected void checkTargetException(InvocationTargetException e) throws Throwable {
        throw e.getTargetException();
    }

    @Override
    protected void failedAction(Object result, InvocationTargetException exception) throws Throwable {
    }
}
