/*
 * The idle-session sweeper of this web application: a listener that starts the checker thread
 * when the application starts. Its teardown ends the HTTP session; a session that has already
 * ended needs nothing more.
 */
package com.calrario.webappcommon.utilities;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;

public class SessionBrowsersAvailabilityChecker extends BrowsersAvailabilityChecker implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        setDaemon(true);
        start();
    }

    @Override
    protected void invalidate(HttpSession session) {
        try {
            session.invalidate();
        } catch (IllegalStateException e) {
            // already invalidated
        }
    }
}
