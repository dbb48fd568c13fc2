/*
 * Wraps a target object in a JDK dynamic proxy whose invocation handler is a subclass of this
 * class. Each proxied call is made on the target at most twice. The subclass hooks decide three
 * things: checkResult decides whether a returned value counts as success, checkTargetException can
 * abort by throwing, and failedAction decides what happens once both attempts have failed.
 */
package com.calrario.proxy;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

public abstract class AbstractProxy implements InvocationHandler
{
    private static XTMLogger logger = new XTMLogger(AbstractProxy.class);
    /**
     * clazz must be an AbstractProxy subclass with an accessible no-arg constructor. The proxy
     * implements only the interfaces declared directly by obj's class, or by its superclass if
     * there are none, so callers must cast the result to one of those interfaces.
     */
    public static Object newInstance(Object obj, Class<?> clazz) throws InstantiationException, IllegalAccessException {
        final AbstractProxy handler = (AbstractProxy)clazz.newInstance();
        handler.setObj(obj);
        Class<?>[] interfaces = obj.getClass().getInterfaces();
        if (ArrayUtils.isEmpty(interfaces)) {
            interfaces = obj.getClass().getSuperclass().getInterfaces();
        }
        final Object finalObj = Proxy.newProxyInstance(obj.getClass().getClassLoader(), interfaces, handler);
        return finalObj;
    }
    
    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        Object result = null;
        InvocationTargetException exception = null;
        boolean success = false;
        int k = 0;

        // With k at 0 and then 1, at most two attempts are made. For example, if the first attempt
        // throws inside the target, the handler sleeps 150 ms, and if checkTargetException returns
        // normally the second attempt runs and its result is returned.
        while (k < 2 && !success) {
            try      {
                result = method.invoke(object, args);
                success = checkResult(result);
            } catch (InvocationTargetException e) {
                logger.error("ProxyXTMLogs - InvocationTargetException " + k + " ->" + Thread.currentThread().getId() + "   ->" + method.getName(), e);
                TimeUnit.MILLISECONDS.sleep(150);
                exception = e;

                // If the subclass rethrows here, the remaining attempt and failedAction are both
                // skipped.
                checkTargetException(e);
                success=false;
            }catch (Exception e) {
                logger.error("ProxyXTMLogs - Error " + k + " ->" + Thread.currentThread().getId() + "   ->" + method.getName(), e);
                throw new RuntimeException("unexpected invocation exception: " + k + " ->" + Thread.currentThread().getId() + "   ->" +  method.getName(), e);
            }
            ++k;
        }
        // At this point, result holds the last value that was returned (or null), and exception
        // holds the most recent InvocationTargetException. If failedAction returns normally, that
        // result is handed back to the caller.
        if (!success) {
            failedAction(result, exception);
        }
        return result;
    }

    abstract protected boolean checkResult(Object result);
    abstract protected void checkTargetException(InvocationTargetException e) throws Throwable;

    abstract protected void failedAction(Object result, InvocationTargetException exception) throws Throwable;

    /**
     * This is the target of every invoke; newInstance sets it through setObj before the proxy is
     * created.
     */
    protected Object object;
    
    public void setObj(final Object obj) {
        this.object = obj;
    }
}
