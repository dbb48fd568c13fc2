/*
 * Common contract for the token strategies the factory returns; each call refreshes the token and
 * expiry in the settings given at construction.
 */
package com.calrario.webappcommon.machinetranslation.bing;

import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

public interface IBingMachineTranslationAuthenticator {

    /**
     * Obtains a Microsoft Translator access token and stores it, together with its expiration time,
     * in the settings.
     */
    void obtainToken() throws MachineTranslationException;
}
