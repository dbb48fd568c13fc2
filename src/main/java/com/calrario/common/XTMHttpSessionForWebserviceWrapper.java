/*
 * Adapts a servlet HttpSession to IXTMHttpSessionForWebservice by storing every URL, timeout and
 * attribute as a session attribute under the given name. Values read back are cast to String or
 * Integer, so each key must only ever hold that type.
 */
package com.calrario.common;

import javax.servlet.http.HttpSession;

class XTMHttpSessionForWebserviceWrapper implements IXTMHttpSessionForWebservice {

    private final HttpSession httpSession;

    public XTMHttpSessionForWebserviceWrapper(HttpSession httpSession) {
        this.httpSession = httpSession;
    }

    @Override
    public boolean isInitialized() {
        // A null session is accepted at construction, but every other method dereferences it, so
        // callers must check this first.
        return httpSession != null;
    }

    @Override
    public void setServiceUrl(String seviceUrlKey, String serviceUrl) {
        this.httpSession.setAttribute(seviceUrlKey, serviceUrl);
    }

    @Override
    public String getServiceUrl(String sessionKeyName) {
        return (String) this.httpSession.getAttribute(sessionKeyName);
    }

    @Override
    public void setWebserviceAttribute(String attributeName, Object value) {
        this.httpSession.setAttribute(attributeName, value);
    }

    @Override
    public void setTimeoutAttribute(String timeoutName, int timeoutValue) {
        this.httpSession.setAttribute(timeoutName, timeoutValue);
    }

    @Override
    public Integer getTimoutAttribute(String timeoutName) {
        return (Integer) this.httpSession.getAttribute(timeoutName);
    }
}
