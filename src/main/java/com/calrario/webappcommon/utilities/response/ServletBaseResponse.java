/*
 * The JSON answer of the servlets: a status, a description, an additional object and the id of
 * the request it answers. Serialized with json-lib or Gson, so it keeps bean accessors.
 */
package com.calrario.webappcommon.utilities.response;

public class ServletBaseResponse {

    public enum ServletStatus {
        SUCCESS, ERROR, SESSION_EXPIRED, INVALID_RIGHTS
    }

    private ServletStatus servletStatus;
    private String description;
    private Object addition;
    private String reqId;

    public ServletStatus getServletStatus() {
        return servletStatus;
    }

    public void setServletStatus(ServletStatus servletStatus) {
        this.servletStatus = servletStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getAddition() {
        return addition;
    }

    public void setAddition(Object addition) {
        this.addition = addition;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
