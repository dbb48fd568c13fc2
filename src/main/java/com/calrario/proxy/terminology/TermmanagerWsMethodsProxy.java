/*
 * Retry policy that treats every returned value as success and ignores the first target exception,
 * so a failing call is retried once after 150 ms. If both attempts throw, failedAction rethrows
 * the target exception from the second attempt. If the second attempt succeeds, its result is
 * returned.
 */
package com.calrario.proxy.terminology;

import com.calrario.common.XTMLogger;
import com.calrario.proxy.AbstractProxy;

import java.lang.reflect.InvocationTargetException;

public class TermmanagerWsMethodsProxy  extends AbstractProxy {

    private static XTMLogger logger = new XTMLogger(TermmanagerWsMethodsProxy.class);

    @Override
    protected boolean checkResult(Object result) {
        return true;
    }

    @Override
    protected void checkTargetException(InvocationTargetException e) throws Throwable {
    }

    @Override
    protected void failedAction(Object result, InvocationTargetException exception) throws Throwable {
        // The exception can be null only if no attempt threw. Since checkResult is always true,
        // that case never reaches this method.
        if((null!=exception) && exception.getTargetException() != null){
            throw exception.getTargetException();
        }
    }
}
