/*
 * Holds the values the TWYP factory fills in for a provider: service endpoint, PSPID, secret
 * password and the URLs a payment returns to.
 */
package com.calrario.xtmcommon.payments.services.twyp.provider;

/**
 * TWYP settings transfer object.
 */
public class TWYPSettingsTO {

    /**
     * Set only for SINGLE transactions, using the test or production link chosen from the
     * company's test flag; null otherwise.
     */
    private String serviceLink;
    /**
     * Filled from the company's vendor name.
     */
    private String pspid;
    /**
     * Filled from the company's password key.
     */
    private String secretPassword;
    /**
     * Accept, decline, exception and cancel URLs are each built as application link + "/" + action
     * name + ".action".
     */
    private String acceptURL;
    private String declineURL;
    private String exceptionURL;
    private String cancelURL;
    /**
     * The plain application link, without any action suffix.
     */
    private String homeURL;

    public String getServiceLink() {
        return serviceLink;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }

    public String getPspid() {
        return pspid;
    }

    public void setPspid(String pspid) {
        this.pspid = pspid;
    }

    public String getSecretPassword() {
        return secretPassword;
    }

    public void setSecretPassword(String secretPassword) {
        this.secretPassword = secretPassword;
    }

    public String getAcceptURL() {
        return acceptURL;
    }

    public void setAcceptURL(String acceptURL) {
        this.acceptURL = acceptURL;
    }

    public String getDeclineURL() {
        return declineURL;
    }

    public void setDeclineURL(String declineURL) {
        this.declineURL = declineURL;
    }

    public String getExceptionURL() {
        return exceptionURL;
    }

    public void setExceptionURL(String exceptionURL) {
        this.exceptionURL = exceptionURL;
    }

    public String getCancelURL() {
        return cancelURL;
    }

    public void setCancelURL(String cancelURL) {
        this.cancelURL = cancelURL;
    }

    public String getHomeURL() {
        return homeURL;
    }

    public void setHomeURL(String homeURL) {
        this.homeURL = homeURL;
    }

}
