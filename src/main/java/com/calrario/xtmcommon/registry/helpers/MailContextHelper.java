/*
 * Reads mail settings from a registry context: recipient lists split on commas, SMTP connection
 * values, and two flags that may be stored as text or as booleans. Required values throw
 * NotFoundException to the caller. The recipient lists log the error and return null instead. The
 * optional port, authentication mechanism and trusted hosts default to an empty string, and an
 * unreplaced placeholder of the form ${mail-...} in them also counts as unset.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;

public class MailContextHelper extends AContextHelper
{
    private static final long serialVersionUID = -1162123636613147060L;

    private static XTMLogger logger = new XTMLogger(MailContextHelper.class);

    public MailContextHelper(IRegistryContext context)
    {
        super(context);
    }

    public String[] getSupportMails()
    {
        String[] supportMails = null;
        try
        {
            String supportMailsStr = this.context.getString("support-mails");

            // Split on commas with no trimming, so "x, y" gives "x" and " y" with a leading space.
            // A missing key leaves the array null, not empty.
            supportMails = supportMailsStr.split(",");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return supportMails;
    }

    public String[] getSalesMails()
    {
        String[] salesMails = null;
        try
        {
            String salestMailsStr = this.context.getString("sales-mails");

            // Same splitting and null-on-missing behaviour as getSupportMails.
            salesMails = salestMailsStr.split(",");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return salesMails;
    }

    public String getUser() throws NotFoundException
    {
        String value = this.context.getString("user");

        return value;
    }

    public String getPassword() throws NotFoundException
    {
        String value = this.context.getString("password");

        return value;
    }

    public String getHost() throws NotFoundException
    {
        String value = this.context.getString("host");

        return value;
    }

    /**
     * Declares NotFoundException but reads silently. Both a missing key and the unreplaced
     * ${mail-port} placeholder give an empty string.
     */
    public String getPortSilently() throws NotFoundException
    {
        String value = this.context.getStringSilently("port", "");
        if ("${mail-port}".equals(value))
        {
            value = "";
        }

        return value;
    }
    
    public String getAuthMechanism()
    {
        String value = this.context.getStringSilently("auth-mechanism", "");
        if ("${mail-auth-mechanism}".equals(value))
        {
            value = "";
        }

        return value;
    }

    public String getTrustedHosts()
    {
        String value = this.context.getStringSilently("trusted-hosts", "");
        if ("${mail-trusted-hosts}".equals(value))
        {
            value = "";
        }

        return value;
    }
    
    public String getPrefix() throws NotFoundException
    {
        String value = this.context.getString("mail-prefix");

        return value;
    }

    public boolean isTls() throws NotFoundException
    {
        boolean value = false;
        // The flag may be stored as text or as a boolean. Text goes through TextUtils.isTrue;
        // otherwise getBoolean is used, and any NotFoundException reaches the caller.
        // isAuthentication follows the same two paths.
        if (this.context.isString("mail-tls"))
        {
            value = TextUtils.isTrue(this.context.getString("mail-tls"));
        }
        else
        {
            value = this.context.getBoolean("mail-tls");
        }

        return value;
    }

    public boolean isAuthentication() throws NotFoundException
    {
        boolean value = false;
        if (this.context.isString("mail-authentication"))
        {
            value = TextUtils.isTrue(this.context.getString("mail-authentication"));
        }
        else
        {
            value = this.context.getBoolean("mail-authentication");
        }

        return value;
    }
}
