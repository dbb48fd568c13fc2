/*
 * A log4j SMTPAppender subclass that, when sending is triggered, builds one text message from the
 * buffered events and hands it to an XTMErrorMailSender running on its own thread instead of
 * mailing it itself. The sender is created lazily on the first send from the SMTP host,
 * credentials, single recipient, subject, TLS flag and timeToSend. setTimeToSend and setUseTLS
 * must therefore be applied before the first send. Nothing is sent when TextUtils.isJUnit reports
 * a JUnit run.
 */
package com.calrario.common.log4j.appenders;

import com.calrario.common.log4j.helpers.EmailTO;
import com.calrario.common.log4j.helpers.XTMErrorMailSender;
import com.calrario.common.text.TextUtils;

import org.apache.log4j.Layout;
import org.apache.log4j.net.SMTPAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Extension of SMTP appender that hands messages to a mail sender instead of sending the buffer itself.
 * timeToSend - sending interval defined in log4j properties;
 * useTLS - flag which defines if TLS support should be added to email transfer.
 */
@Deprecated
public class XTMSMTPAppender extends SMTPAppender
{

    /**
     * Interval handed unchanged to the XTMErrorMailSender constructor; log4j configuration fills
     * it through setTimeToSend.
     */
    private int timeToSend;

    @Deprecated //see sendBuffer method
    private XTMErrorMailSender sender;

    /**
     * Lock object for synchronization by initialization of the sender.
     */
    private Object lock = new Object();

    /**
     * If true, then the SMTP over TLS support is enabled.
     */
    private String useTLS;

    @Override
    protected void sendBuffer()
    {
        // Do not send error messages in JUnit environment.
        if (TextUtils.isJUnit())
        {
            return;
        }

        // The first send creates the sender; initialize checks again under the lock so that
        // concurrent first sends create only one.
        if (sender == null)
        {
            initialize();
        }

        StringBuilder message = new StringBuilder();
        String header = layout.getHeader();
        if (header != null)
        {
            message.append(header);
        }


        // Every event taken from cb is formatted into the message on each call.
        int len = cb.length();
        for (int i = 0; i < len; i++)
        {
            LoggingEvent event = cb.get();
            message.append(layout.format(event));
            // When the layout does not render throwables itself, each stack trace line is appended
            // with the platform line separator so it still reaches the message.
            if (layout.ignoresThrowable())
            {
                String[] throwables = event.getThrowableStrRep();
                if (throwables != null)
                {
                    for (int j = 0; j < throwables.length; j++)
                    {
                        message.append(throwables[j]);
                        message.append(Layout.LINE_SEP);
                    }
                }
            }
        }
        String footer = layout.getFooter();
        if (footer != null)
        {
            message.append(footer);
        }

        ///////////////////////////////////////////////////////////////////////
        // @ATTENTION no super.sendbuffer()!                                 //
        ///////////////////////////////////////////////////////////////////////
        sender.addMessage(message.toString());
    }

    /**
     * Initialization params depends on {@link #setTimeToSend(int)} and {@link #setUseTLS(String)}
     */
    private void initialize()
    {

        synchronized (lock)
        {
            if (sender == null)
            {
                String host = getSMTPHost();
                String user = getSMTPUsername();
                String password = getSMTPPassword();
                String[] recipients = new String[]{getTo()};
                String subject = getSubject();
                // TLS defaults to on; only a non-null useTLS property is parsed, and any text
                // other than "true" (case ignored) turns it off.
                boolean useTLS = true;
                if (getUseTLS() != null)
                {
                    useTLS = Boolean.parseBoolean(getUseTLS());
                }
                EmailTO emailTO = new EmailTO();
                emailTO.setHost(host);
                emailTO.setUser(user);
                emailTO.setPassword(password);
                emailTO.setRecipients(recipients);
                emailTO.setSubject(subject);
                emailTO.setUseTLS(useTLS);

                sender = new XTMErrorMailSender(emailTO, timeToSend);
                // The sender runs as a Runnable on a new thread named by its getThreadName; the
                // thread reference is not kept.
                final Thread thread = new Thread(sender, sender.getThreadName());
                thread.start();
            }
        }

    }

    public int getTimeToSend()
    {
        return timeToSend;
    }

    public void setTimeToSend(int timeToSend)
    {
        this.timeToSend = timeToSend;
    }

    public String getUseTLS()
    {
        return useTLS;
    }

    public void setUseTLS(String useTLS)
    {
        this.useTLS = useTLS;
    }

}
