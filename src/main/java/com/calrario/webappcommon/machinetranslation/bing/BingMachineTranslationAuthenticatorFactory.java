/*
 * Picks the token-fetching strategy for a set of translator settings. Both strategies share the
 * caller's settings object and HTTP client supplier, and obtainToken writes its results into those
 * settings.
 */
package com.calrario.webappcommon.machinetranslation.bing;

import com.calrario.common.text.TextUtils;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;

import java.util.function.Supplier;

import org.apache.commons.httpclient.HttpClient;

public class BingMachineTranslationAuthenticatorFactory {

    public static IBingMachineTranslationAuthenticator getInstance(BingConfigTO settings, Supplier<HttpClient> httpClientProvider) {
        IBingMachineTranslationAuthenticator instance;
        // When TextUtils reports the client ID empty, the subscription-key flow is used, which
        // sends only the client secret; any other client ID selects the form-post
        // client-credentials flow.
        if (TextUtils.isEmpty(settings.getClientId())) {
            instance = new BingMachineTranslationAzureAuthenticator(settings, httpClientProvider);
        } else {
            instance = new BingMachineTranslationDataMarketAuthenticator(settings, httpClientProvider);
        }
        return instance;
    }
}
