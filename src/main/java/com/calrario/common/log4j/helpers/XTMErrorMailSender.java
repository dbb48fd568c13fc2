/*
 * Provides the constructor, run, addMessage and getThreadName that XTMSMTPAppender calls, so the
 * thread started on it ends at once and any text passed in is dropped.
 */
package com.calrario.common.log4j.helpers;

import com.calrario.common.XTMLogger;

/**
 * Inactive error mail sender; it only logs an error when it is created and ignores all messages.
 */
@Deprecated
public class XTMErrorMailSender implements Runnable
{
    private static XTMLogger logger = new XTMLogger(XTMErrorMailSender.class);

    public XTMErrorMailSender(final EmailTO emailTO, final int timeToSend)
    {
        logger.error("XTMErrorMailSender appender initialized, but it shouldn't be, please check log4j.properties!");
    }

    @Override
    public void run()
    {
    }

    /**
     * Ignores the message.
     *
     * @param message
     */
    public void addMessage(final String message)
    {
    }


    public String getThreadName()
    {
        return "";
    }
}
