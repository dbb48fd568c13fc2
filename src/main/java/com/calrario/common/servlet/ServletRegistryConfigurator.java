/*
 * Servlet context listener that, at web-app startup, passes the context's display name and real
 * path to CommonRegistry.createInstance, so later registry lookups can build their configuration
 * paths.
 */
package com.calrario.common.servlet;

import com.calrario.common.XTMLogger;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ServletRegistryConfigurator implements ServletContextListener {

    private static XTMLogger logger = new XTMLogger(ServletRegistryConfigurator.class);

    public void contextInitialized(ServletContextEvent sce) {
        logger.info("ServletRegistryConfigurator start");
        try {
            ServletContext sc = sce.getServletContext();
            String appName = sc.getServletContextName();
            // Per the Servlet API, getRealPath returns null when the path cannot be translated to
            // a real file location.
            String absolutePath = sc.getRealPath("");
            CommonRegistry.createInstance(appName,absolutePath);

        } catch(NullPointerException npe) {
            logger.error("Registry property set failed: " + npe.getMessage());
        }
        logger.info("ServletRegistryConfigurator finish");
    }


    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        // nothing to do
    }

}
