package com.calrario.webappcommon.mailing.generals;

/**
 * Common template identifies.
 */
public enum CommonTemplateIds {

    /**
     * The moderation service template identifier.
     */
    MODERATOR_MESSAGE
}
