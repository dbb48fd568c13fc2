package com.calrario.webappcommon.mailing;

/**
 * Holds the basic localization groups used in all projects.
 *
 * @see ALocalizedMailMessage
 */
public interface MailingGroupCommons {

    /**
     * The name of the localization group holding the mailing texts.
     */
    String MAILING_TEXTS_GROUP = "MAILING_TEXTS";

    /**
     * The name of the loclization group used in the XTM locales for the mailing title values.
     */
    String MAILING_GROUP = "MAILING";

    /**
     * The license support title value.
     */
    String LICENSE_SUPPORT_TITLE = "LICENSE_SUPPORT_TITLE";

    /**
     * The moderation message title property name.
     */
    String MODERATOR_MESSAGE_TITLE = "MODERATOR_MESSAGE_TITLE";

    /**
     * The moderation message property name.
     */
    String USER_SENT_MESSAGE = "USER_SENT_MESSAGE";

    /**
     * The user email label property name.
     */
    String USER_EMAIL_LABEL = "USER_EMAIL_LABEL";

    /**
     * The user first name label property name.
     */
    String USER_FIRST_NAME_LABEL = "USER_FIRST_NAME_LABEL";

    /**
     * The user id label property name.
     */
    String USER_ID_LABEL = "USER_ID_LABEL";

    /**
     * The user  last name label property name.
     */
    String USER_LAST_NAME_LABEL = "USER_LAST_NAME_LABEL";

    /**
     * The user message  label property name.
     */
    String USER_MESSAGE_LABEL = "USER_MESSAGE_LABEL";

    /**
     * The user name  label property name.
     */
    String USER_NAME_LABEL = "USER_NAME_LABEL";

    /**
     * The client label property name.
     */
    String CLIENT_LABEL = "CLIENT_LABEL";

    /**
     * The title of the mail sent before the current client licence expires.
     */
    String BEFORE_LICENCE_EXPIRED_TITLE = "BEFORE_LICENCE_EXPIRED";

    /**
     * The title of the mail sent before the current client's projects are archived.
     */
    String BEFORE_ARCHIVING_PROJECTS_TITLE = "BEFORE_ARCHIVING_PROJECTS";

    /**
     * The emails tasks deleted label property name.
     */
    String TASKS_DELETED_LABEL = "TASKS_DELETED_LABEL";
}
