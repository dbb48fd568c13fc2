/*
 * SMTP settings and recipients handed by XTMSMTPAppender to XTMErrorMailSender.
 */
package com.calrario.common.log4j.helpers;

/**
 * A mutable holder that is filled only through setters; until a setter runs, each field is null,
 * or false for useTLS.
 */
public class EmailTO
{
    private String host;
    private String user;
    private String password;
    private String[] recipients;
    private String subject;
    private boolean useTLS;

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setRecipients(String[] recipients)
    {
        // The array is stored as given, not copied, so later changes made by the caller show
        // through.
        this.recipients = recipients;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setUseTLS(boolean useTLS)
    {
        this.useTLS = useTLS;
    }
}
