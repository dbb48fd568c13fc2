/*
 * Gets an OAuth2 client-credentials token by posting client ID, secret, scope and grant type as
 * form fields, then stores the token and its computed expiry in the shared settings object. The
 * response body is parsed twice. The first parse uses the error shape, where a non-null error
 * field means the credentials were rejected. The second uses the token shape, which carries
 * access_token and expires_in. Every failure other than the explicit MachineTranslationException
 * cases, such as unreadable JSON or a non-numeric expiry, is wrapped in
 * MachineTranslationException.
 */
package com.calrario.webappcommon.machinetranslation.bing;

import com.google.gson.annotations.SerializedName;
import com.calrario.common.text.JsonUtils;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

import java.util.Date;
import java.util.function.Supplier;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;

public class BingMachineTranslationDataMarketAuthenticator implements IBingMachineTranslationAuthenticator {

    /**
     * Static class used to map the response of the deserialization containing the token.
     */
    private static class MSTransTokenResp {
        @SerializedName("access_token")
        private String accessToken;

        /**
         * Kept as the String the service sends and turned into a number by Long.parseLong in
         * obtainToken. If the field is missing, parseLong throws, and the error is reported as a
         * corrupted response.
         */
        @SerializedName("expires_in")
        private String expiresIn;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getExpiresIn() {
            return expiresIn;
        }

        public void setExpiresIn(String expiresIn) {
            this.expiresIn = expiresIn;
        }
    }

    /**
     * Helper class for deserializing responses that indicate problems connecting
     * to the Microsoft Translator API.
     */
    private static class ErrorMessage {
        /**
         * A non-null error alone marks a failure. errorDescription is deserialized but not read,
         * and only the raw body goes into the exception message.
         */
        private String error;

        @SerializedName("error_description")
        private String errorDescription;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public void setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
        }

    }

    // Constant for the specific scope defined by Microsoft
    private static final String MICROSOFT_SCOPE = "http://api.microsofttranslator.com";
    private static final String BING_TOKEN_URL = "https://datamarket.accesscontrol.windows.net/v2/OAuth2-13";

    /**
     * Shared with the caller: obtainToken replaces its access token and expiration time in place.
     */
    private BingConfigTO settings;
    private Supplier<HttpClient> httpClientProvider;

    BingMachineTranslationDataMarketAuthenticator(BingConfigTO settings, Supplier<HttpClient> httpClientProvider) {
        this.settings = settings;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public void obtainToken() throws MachineTranslationException {
        /**
         * Token is obtained for given <tt>clientId</tt> and <tt>clientSecret</tt>. Save both token and expiration time.
         */
        PostMethod postMethod = new PostMethod(BING_TOKEN_URL);
        try {
            // The four form fields of the client-credentials grant; setRequestBody sends them
            // form-encoded as the POST body.
            NameValuePair[] parameters = new NameValuePair[]{
                    new NameValuePair("client_id", settings.getClientId()),
                    new NameValuePair("client_secret",settings.getClientSecret()),
                    new NameValuePair("scope", MICROSOFT_SCOPE),
                    new NameValuePair("grant_type", "client_credentials")
            };

            postMethod.setRequestBody(parameters);
            HttpClient httpClient = httpClientProvider.get();
            httpClient.executeMethod(postMethod);
            String responseBody = postMethod.getResponseBodyAsString();

            // Checked before the token parse. A rejection body has no access_token, so checking it
            // first gives the specific credentials error instead of the generic corrupted-response
            // one.
            ErrorMessage errorMessage = JsonUtils.fromJson(responseBody, ErrorMessage.class);
            if (errorMessage != null && errorMessage.getError() != null) {
                throw new MachineTranslationException("Unable to obtain translation from Microsoft Translator - credentials are not valid. Got: " + responseBody);
            }

            MSTransTokenResp token = JsonUtils.fromJson(responseBody, MSTransTokenResp.class);
            // Only a null result from JsonUtils reaches this branch. An object with missing fields
            // passes here and fails later at parseLong.
            if (token == null) {
                throw new MachineTranslationException("Unable to obtain access token from Microsoft Translator. Obtained response: " + responseBody);
            }
            Date currentDate = new Date();
            Long secodnsTillExpiration = Long.parseLong(token.getExpiresIn());
            // For example, expires_in "600" read at 2,000,000 ms gives 2,000,000 + 600 × 1000 =
            // 2,600,000 ms as the absolute expiry.
            Long expirationTime = currentDate.getTime() + (secodnsTillExpiration * 1000L);
            // Store access token from response
            settings.setAccessToken(token.getAccessToken());
            // Store expiration time to call new token
            settings.setExpirationTime(expirationTime);
        } catch (MachineTranslationException ex) {
            // Rethrow wrapping exception
            throw ex;
        } catch (Exception ex) {
            // Collects I/O errors, JSON parse failures and NumberFormatException from the expiry,
            // keeping the cause on the wrapper.
            throw new MachineTranslationException("Unable to obtain translation from Microsoft Translator or the response is corrupted.", ex);
        } finally {
            postMethod.releaseConnection();
        }
    }
}
