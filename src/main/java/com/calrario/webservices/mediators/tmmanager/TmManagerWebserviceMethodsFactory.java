/*
 * Builds ITmManagerWebserviceMethods instances by creating a TmManagerWebserviceMethods and
 * wrapping it with AbstractProxy.newInstance using TmManagerWsMethodsProxy. Callers therefore hold
 * the proxy, never the raw object. The three overloads differ only in what they pass to the
 * constructor: a session, a session with a URL, or a URL alone. All three carry the same
 * WebServiceMethodConfigOption.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.calrario.proxy.AbstractProxy;
import com.calrario.proxy.tmmanager.TmManagerWsMethodsProxy;
import com.calrario.webservices.factories.WebServiceUrlNotFoundException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

public class TmManagerWebserviceMethodsFactory
{
    public static ITmManagerWebserviceMethods createInstance(HttpSession session,
            WebServiceMethodConfigOption webServiceMethodConfigOption)
            throws java.lang.InstantiationException, java.lang.IllegalAccessException,
            WebServiceUrlNotFoundException
    {
        // Only this overload, which is given no URL, declares WebServiceUrlNotFoundException, so
        // that exception comes from constructing TmManagerWebserviceMethods without one. The cast
        // fails with ClassCastException if the proxy does not implement the interface.
        return (ITmManagerWebserviceMethods) AbstractProxy.newInstance(
                new TmManagerWebserviceMethods(session, webServiceMethodConfigOption),
                TmManagerWsMethodsProxy.class);
    }

    public static ITmManagerWebserviceMethods createInstance(HttpSession session, String url,
            WebServiceMethodConfigOption webServiceMethodConfigOption)
            throws java.lang.InstantiationException, java.lang.IllegalAccessException
    {
        // Both a session and an explicit URL are supplied, so unlike the first overload this path
        // declares no URL-lookup exception.
        return (ITmManagerWebserviceMethods) AbstractProxy.newInstance(
                new TmManagerWebserviceMethods(session, url, webServiceMethodConfigOption),
                TmManagerWsMethodsProxy.class);
    }

    public static ITmManagerWebserviceMethods createInstance(String url,
            WebServiceMethodConfigOption webServiceMethodConfigOption)
            throws java.lang.InstantiationException, java.lang.IllegalAccessException
    {
        // Needs no HttpSession, so it can be used outside a web request as long as a URL is known.
        return (ITmManagerWebserviceMethods) AbstractProxy.newInstance(
                new TmManagerWebserviceMethods(url, webServiceMethodConfigOption),
                TmManagerWsMethodsProxy.class);
    }
}
