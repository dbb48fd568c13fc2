/*
 * Gets an access token by posting the configured client secret in a subscription-key header to a
 * fixed token endpoint, then writes the token and its expiry into the shared settings object.
 * obtainToken sends the request and hands the body to parseResponse. A non-success status is a
 * failure, and so is a JSON body that carries a message; any other body is kept whole as the
 * token. Every other failure is wrapped in MachineTranslationException, so callers handle only
 * one exception type.
 */
package com.calrario.webappcommon.machinetranslation.bing;

import com.google.gson.JsonParseException;
import com.calrario.common.text.JsonUtils;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

import java.util.function.Supplier;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;

public class BingMachineTranslationAzureAuthenticator implements IBingMachineTranslationAuthenticator {

    /**
     * Helper class for deserializing responses that indicate problems connecting
     * to the Microsoft Translator API.
     */
    private static class ErrorMessage {
        /**
         * Filled from a JSON error body. obtainToken checks only message; statusCode is
         * deserialized but never read there.
         */
        private Integer statusCode;
        private String message;

        public Integer getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(Integer statusCode) {
            this.statusCode = statusCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

    private static final String BING_TOKEN_URL = "https://api.cognitive.microsoft.com/sts/v1.0/issueToken";
    /**
     * The header that carries the client secret; no client ID is sent in this flow.
     */
    private static final String SUBSCRIPTION_KEY_HEADER = "Ocp-Apim-Subscription-Key";

    /**
     * Shared with the caller: obtainToken changes its access token and expiration time in place,
     * so anyone holding this object sees the new token.
     */
    private BingConfigTO settings;
    /**
     * Asked for a client on every obtainToken call; whether that client is reused depends on the
     * supplier.
     */
    private Supplier<HttpClient> httpClientProvider;

    BingMachineTranslationAzureAuthenticator(BingConfigTO settings, Supplier<HttpClient> httpClientProvider) {
        this.settings = settings;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public void obtainToken() throws MachineTranslationException {
        PostMethod postMethod = new PostMethod(BING_TOKEN_URL);
        try {
            // The client secret field holds the subscription key for this flow.
            postMethod.setRequestHeader(SUBSCRIPTION_KEY_HEADER, settings.getClientSecret());
            HttpClient httpClient = httpClientProvider.get();
            // A non-success status code is an error; otherwise the body content below decides
            // between error and token.
            int statusCode = httpClient.executeMethod(postMethod);

            String responseBody = postMethod.getResponseBodyAsString();
            if (statusCode < 200 || statusCode >= 300) {
                throw new MachineTranslationException("Unable to obtain token from Microsoft Translator. Got status " + statusCode + ": " + responseBody);
            }
            // Parse the response to see if an error occurred
            ErrorMessage errorMessage = parseResponse(responseBody);
            if (errorMessage != null && errorMessage.getMessage() != null) {
                throw new MachineTranslationException("Unable to obtain translation from Microsoft Translator - credentials are not valid. Got: " + responseBody);
            }

            // The response body is the token itself; it is treated as valid for 540 seconds (9 minutes)
            Long secodnsTillExpiration = 540L;
            // Absolute epoch milliseconds. For example, a call at 1,000,000 ms gives 1,000,000 +
            // 540 × 1000 = 1,540,000 ms.
            Long expirationTime = System.currentTimeMillis() + (secodnsTillExpiration * 1000L);
            // Store access token from response
            settings.setAccessToken(responseBody);
            // Store expiration time to call new token in a timely fashion
            settings.setExpirationTime(expirationTime);
        } catch (MachineTranslationException ex) {
            // Rethrow wrapping exception
            throw ex;
        } catch (Exception ex) {
            // Reached by I/O and runtime failures, and by any exception type other than
            // JsonParseException thrown while parsing; the cause is kept on the wrapper.
            throw new MachineTranslationException("Unable to obtain translation from Microsoft Translator or the response is corrupted.", ex);
        } finally {
            postMethod.releaseConnection();
        }
    }

    /**
     * A null result makes obtainToken treat the whole body as a token; a JSON body without a
     * message field also passes as a token.
     */
    private ErrorMessage parseResponse(String responseBody) {
        ErrorMessage errorMessage;
        try {
            errorMessage = JsonUtils.fromJson(responseBody, ErrorMessage.class);
        } catch (JsonParseException ex) {
            // The response is not JSON (e.g. a plain token), so it holds no error message
            errorMessage = null;
        }
        return errorMessage;
    }
}
