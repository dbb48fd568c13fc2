/*
 * Holds the reply to a notification: a three-valued status, a detail text and a redirect URL. It
 * also has string constants that name these three fields.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter;

public class PayPalNotificationResult
{
    public static final String STATUS = "Status";
    public static final String STATUS_DETAIL = "StatusDetail";
    public static final String REDIRECT_URL = "RedirectURL";

    public enum SagePayNotificationResultStatusEnum
    {
        OK, INVALID, ERROR
    }

    /**
     * All three fields start as null, and there are no defaults.
     */
    private SagePayNotificationResultStatusEnum status;
    private String statusDetail;
    private String redirectURL;

    public SagePayNotificationResultStatusEnum getStatus()
    {
        return status;
    }

    public void setStatus(SagePayNotificationResultStatusEnum status)
    {
        this.status = status;
    }

    public String getStatusDetail()
    {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail)
    {
        this.statusDetail = statusDetail;
    }

    public String getRedirectURL()
    {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL)
    {
        this.redirectURL = redirectURL;
    }

}
