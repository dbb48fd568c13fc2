/*
 * Holds names shared between localization lookups and templates. The upper-case values are element
 * ids looked up in localization groups, and the camel-case values are freemarker variable names
 * for user data. ACommonMessage uses the first few as both the variable name and the element id.
 * Several label values repeat those in MailingGroupCommons, so changing only one side makes the
 * two disagree.
 */
package com.calrario.webappcommon.mailing.generals;

/**
 * Interface fields are implicitly public static final String constants, which the compiler
 * inlines, so changing a value means recompiling the code that uses it.
 */
public interface CommonTemplateFields {

    /**
     * Message automatically generated.
     */
    String MESSAGE_AUTOMATICALLY_GENERATED = "MESSAGE_AUTOMATICALLY_GENERATED";

    /**
     * The "ignore this message" text.
     */
    String IGNORE_THIS_MESSAGE = "IGNORE_THIS_MESSAGE";

    /**
     * Prepared for new mails additional information field.
     */
    String ADDITIONAL_INFORMATION = "ADDITIONAL_INFORMATION";

    /**
     * The "more information" text.
     */
    String MORE_INFORMATION = "MORE_INFORMATION";

    /**
     * The moderation message body.
     */
    String USER_SENT_MESSAGE = "USER_SENT_MESSAGE";

    /**
     * The user email label.
     */
    String USER_EMAIL_LABEL = "USER_EMAIL_LABEL";

    /**
     * The user first name label.
     */
    String USER_FIRST_NAME_LABEL = "USER_FIRST_NAME_LABEL";

    /**
     * The user identifier.
     */
    String USER_ID_LABEL = "USER_ID_LABEL";

    /**
     * The user last name label.
     */
    String USER_LAST_NAME_LABEL = "USER_LAST_NAME_LABEL";

    /**
     * The user message label.
     */
    String USER_MESSAGE_LABEL = "USER_MESSAGE_LABEL";

    /**
     * The user name label.
     */
    String USER_NAME_LABEL = "USER_NAME_LABEL";

    /**
     * The client label.
     */
    String CLIENT_LABEL = "CLIENT_LABEL";

    /**
     * The user's email field name.
     */
    String USER_EMAIL = "userEmail";

    /**
     * The user's first name field name.
     */
    String USER_FIRST_NAME = "userFirstName";

    /**
     * The user's id field name.
     */
    String USER_ID = "userId";

    /**
     * The user's last name field name.
     */
    String USER_LAST_NAME = "userLastName";

    /**
     * The user message body.
     */
    String USER_MESSAGE = "userMessage";

    /**
     * The user's username field name.
     */
    String USER_NAME = "username";

    /**
     * The client filed name.
     */
    String CLIENT = "client";

}
