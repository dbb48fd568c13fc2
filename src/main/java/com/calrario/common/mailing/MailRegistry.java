/*
 * Collects the fixed key names under which mail settings are read from registry records: the SMTP
 * connection and credentials, sender identity, administrator recipients and their language, a mail
 * prefix, and switches for activation and signatures.
 */
package com.calrario.common.mailing;

/**
 * This class is used to provide key names of database registry records
 * related to e-mail session configuration. 
 */
public class MailRegistry {

    // Below variables contain the names of registry key elements used to
    // access E-mail configuration:
    public final static String HOST = "host";
    /**
     * These are only key names; renaming one means the stored registry records must use the new
     * name as well.
     */
    public final static String USER = "user";
    public final static String PASSWORD = "password";
    public final static String ADMIN_EMAILS = "admin-emails";
    public final static String ADMIN_EMAILS_LANGUAGE = "admin-emails-language";
    public final static String MAIL_PREFIX = "mail-prefix";
    public final static String MAIL_SMTP_HOST = "mail-smtp-host";
    public final static String MAIL_SMTP_PORT = "mail-smtp-port";
    public final static String MAIL_AUTHENTICATION = "mail-authentication";
    public final static String MAIL_TLS = "mail-tls";
    public final static String SENDER_MAIL = "sender-mail";
    public final static String SENDER_NAME = "sender-name";
    // Specifies if this e-mail type is active:
    public final static String MAIL_ACTIVE = "active";
    // Specifies if this application instance will initialize the mailing
    // loops:
    public final static String MAIL_ACTIVATION = "mail-activation";
    // Specifies if signatures should be included at the end of mail messages:
    public final static String MAIL_SIGNATURES = "mail-signatures";

}
