/*
 * Template file names; the footer name is the default returned by
 * ACommonMessage.getEmailsFooterMessageTemplate.
 */
package com.calrario.webappcommon.mailing.generals;

/**
 * Common template names.
 */
public interface CommonTemplateNames {

    /**
     * This is the same suffix that both names below carry.
     */
    String TEMPLATE_EXT = ".html";

    /**
     * Moderation service message template name.
     */
    String MODERATOR_MESSAGE = "moderator.html";

    /**
     * The emails footer message template name.
     */
    String EMAILS_FOOTER_MESSAGE = "emailsFooterMessage.html";
}
