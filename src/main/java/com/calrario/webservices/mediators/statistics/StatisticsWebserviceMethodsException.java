/*
 * Checked exception that can carry, besides its own message or cause, a separate message from the
 * web service, which getWebsericveMsg returns.
 */
package com.calrario.webservices.mediators.statistics;

public class StatisticsWebserviceMethodsException extends Exception {

    private static final long serialVersionUID = 21842451L;

    /**
     * Stays null unless the two-String constructor was used, so readers of getWebsericveMsg must
     * allow for null.
     */
    private String websericveMsg = null;

    public StatisticsWebserviceMethodsException(String msg) {
        super(msg);
    }

    public StatisticsWebserviceMethodsException(String msg, String websericveMsg) {
        super(msg);
        this.websericveMsg = websericveMsg;
    }


    public StatisticsWebserviceMethodsException(Throwable e) {
        super(e);
    }

    public StatisticsWebserviceMethodsException(String msg, Throwable e) {
        super(msg, e);
    }

    public String getWebsericveMsg() {
        return websericveMsg;
    }
}
