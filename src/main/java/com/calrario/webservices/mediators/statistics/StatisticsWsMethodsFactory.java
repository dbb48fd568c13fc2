/*
 * Builds statistics web-service clients. Each createInstance call creates a new
 * StatisticsWsMethods with a fresh default WebServiceMethodConfigOption, wraps it with
 * AbstractProxy.newInstance using StatisticsWsMethodsProxy, and casts the result to
 * IStatisticsWsMethods. Callers therefore get the proxy and not the raw object. This class holds
 * no state, so each call yields a separate, independent instance.
 */
package com.calrario.webservices.mediators.statistics;

import com.calrario.proxy.AbstractProxy;
import com.calrario.proxy.statistics.StatisticsWsMethodsProxy;
import com.calrario.statistics.webservice.model.StatisticsLoginAPI;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

public class StatisticsWsMethodsFactory {

    /**
     * Session-bound variant: the HttpSession is passed straight to the StatisticsWsMethods
     * constructor along with the URL, config and login options.
     */
    public static IStatisticsWsMethods createInstance(
            HttpSession session,
            String serviceUrl,
            StatisticsLoginAPI options
    ) throws InstantiationException, IllegalAccessException {

        WebServiceMethodConfigOption config = new WebServiceMethodConfigOption();

        StatisticsWsMethods statisticsWsMethods =
                new StatisticsWsMethods(session, serviceUrl, config, options);

        // If the object returned by the proxy does not implement IStatisticsWsMethods, this cast
        // throws ClassCastException.
        return (IStatisticsWsMethods)
                AbstractProxy.newInstance(statisticsWsMethods, StatisticsWsMethodsProxy.class);
    }

    /**
     * Variant without a session, for code that has no HttpSession. It is otherwise built the same
     * way as the overload above.
     */
    public static IStatisticsWsMethods createInstance(
            String serviceUrl, StatisticsLoginAPI options
    ) throws InstantiationException, IllegalAccessException {

        WebServiceMethodConfigOption config = new WebServiceMethodConfigOption();

        StatisticsWsMethods statisticsWsMethods =
                new StatisticsWsMethods(serviceUrl, config, options);

        return (IStatisticsWsMethods)
                AbstractProxy.newInstance(statisticsWsMethods, StatisticsWsMethodsProxy.class);
    }
}
