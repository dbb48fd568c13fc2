/*
 * Supplies the credentials, endpoint URL, domain and language pair that
 * TauyouMachineTranslationConnector reads on each request. The connector also locks on the
 * implementing instance.
 */
package com.calrario.webappcommon.machinetranslation;

import com.calrario.common.locale.LocaleIANACodes;

/**
 * Simple abstraction for needed properties for operation tauyou machine translation transport
 */
public interface TauyouMachineTranslationSetting {
    
    String getUser();

    String getPassword();

    String getUrl();

    String getDomain();

    LocaleIANACodes.LANGUAGE_CODE getSource();

    LocaleIANACodes.LANGUAGE_CODE getTarget();

}
