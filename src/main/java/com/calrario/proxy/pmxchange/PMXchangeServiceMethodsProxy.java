/*
 * Retry policy that accepts every returned value and rethrows the target's own exception on the
 * first failure. Each call therefore runs once, and callers see the original exception rather than
 * InvocationTargetException; the empty failedAction is never reached.
 */
package com.calrario.proxy.pmxchange;

import com.calrario.common.XTMLogger;
import com.calrario.proxy.AbstractProxy;

import java.lang.reflect.InvocationTargetException;

public class PMXchangeServiceMethodsProxy extends AbstractProxy
{
    private static XTMLogger logger = new XTMLogger(PMXchangeServiceMethodsProxy.class);

    @Override
    protected boolean checkResult(final Object result) {
        return true;
    }

    @Override
    protected void checkTargetException(final InvocationTargetException e) throws Throwable {
        throw e.getTargetException();
    }

    @Override
    protected void failedAction(final Object result, final InvocationTargetException exception) throws Throwable {
    }
}
