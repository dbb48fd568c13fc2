/*
 * Applies an idle timeout to every new HTTP session and then passes the session event to the
 * subclass hook. The container calls sessionCreated, which resolves the timeout from the common
 * context helper before the subclass runs, so subclass code already sees the configured interval.
 * Session destruction is ignored.
 */
package com.calrario.common.session;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Session listener. Sets the session timeout and then passes the created
 * session to the subclass.
 * 
 */
public abstract class XTMSessionGlobalListener implements
        HttpSessionListener {

    private static final XTMLogger logger = new XTMLogger(
            XTMSessionGlobalListener.class);

    /**
     * Subclass hook, called once per new session after its inactive interval has been set.
     */
    protected abstract void xtmSessionCreated(HttpSessionEvent sessionEvent);


    private void prepareSessionTimeout(HttpSession session) {
        // The fallback of 1800 seconds (setMaxInactiveInterval takes seconds) is kept when the
        // configured value cannot be read.
        Integer sessionTimeout = 1800;
        try {
            sessionTimeout = BaseXTMRegistryHelpers.getCommonContextHelper()
                    .getSessionTimeout();
        } catch (ProcessorException e) {
            // A failure to read the setting is only logged, so session creation never fails
            // because of it.
            logger.error(ExceptionUtil.getStackTrace("", e));
        }
        session.setMaxInactiveInterval(sessionTimeout);
    }    

    /**
     * It sets a maximum inactive interval of session. The timeout period
     * defined in configuration will be used as the value of the intervall. This
     * intervall will determine how long the session will be kept alive if there
     * will be no interaction with the server. If there will be interaction, the
     * counter will be reseted.
     * 
     */
    @Override
    public void sessionCreated(HttpSessionEvent sessionEvent) {
        prepareSessionTimeout(sessionEvent.getSession());
        xtmSessionCreated(sessionEvent);
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent sessionEvent) {
        // no implementation here
    }

}
