/*
 * What the login page tells a mobile browser, written as JSON through Gson: the browser
 * compatibility messages, the kind of device and the links to the Google and Apple app stores.
 */
package com.calrario.webappcommon.login;

import java.util.Map;

public class MobileInformationTO {

    private Map<String, String> messages;
    private boolean phone;
    private boolean tablet;
    private boolean android;
    private boolean ios;
    private String googleStoreAppUrl;
    private String iStoreAppUrl;

    public void setMessages(Map<String, String> messages) {
        this.messages = messages;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }

    public void setAndroid(boolean android) {
        this.android = android;
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    public void setGoogleStoreAppUrl(String googleStoreAppUrl) {
        this.googleStoreAppUrl = googleStoreAppUrl;
    }

    public void setIStoreAppUrl(String iStoreAppUrl) {
        this.iStoreAppUrl = iStoreAppUrl;
    }
}
