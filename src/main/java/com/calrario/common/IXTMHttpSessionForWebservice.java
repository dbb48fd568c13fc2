/*
 * Declares a name-keyed store for service URLs, integer timeouts and arbitrary attributes, plus a
 * check that a backing store is present.
 */
package com.calrario.common;

public interface IXTMHttpSessionForWebservice {
    boolean isInitialized();

    void setServiceUrl(String seviceUrlKey, String serviceUrl);

    String getServiceUrl(String sessionKeyName);

    void setWebserviceAttribute(String attributeName, Object value);

    void setTimeoutAttribute(String timeoutName, int timeoutValue);

    Integer getTimoutAttribute(String timeoutName);
}
