/*
 * Translates one text at a time through SmartMate's fixed HTTP endpoints and also lists the
 * available engines. Each call builds its own HttpClient with a UTF-8 content charset and posts
 * form fields taken from the stored settings. It reads the body as JSON and maps it onto either
 * the private SmartMateMessage or SmartMateEnginesResponse. Any failure along the way surfaces as
 * a MachineTranslationException wrapping the cause, and feedback always throws.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;
import com.calrario.webappcommon.machinetranslation.to.SmartMateEnginesResponse;
import com.calrario.webapps.preparators.editor.v2.SmartMateMachineTranslationSetting;

import java.io.IOException;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;

public class SmartMateMachineTranslationConnector implements BasicMachineTranslationConnector {

    private SmartMateMachineTranslationSetting settings;
    
    /**
     * Both endpoints are fixed constants and do not come from the settings.
     */
    private static final String SMART_MATE_TRANS_URL = "https://www.smartmate.co/smartmate/v1/run/translatetext";
    private static final String SMART_MATE_ENGINE_URL = "https://www.smartmate.co/smartmate/v1/build/listbuilt";

    public SmartMateMachineTranslationConnector(SmartMateMachineTranslationSetting settings) {
        this.settings = settings;
    }

    /**
     * The HTTP status code returned by executeMethod is ignored; only the JSON body decides the
     * outcome.
     */
    @Override
    public MachineTranslationResponse getTranslation(final String text) throws MachineTranslationException {
        HttpClientParams httpClientParams = new HttpClientParams();
        httpClientParams.setContentCharset("UTF-8");

        HttpClient httpClient = new HttpClient(httpClientParams);
        PostMethod postMethod = new PostMethod(SMART_MATE_TRANS_URL);
        MachineTranslationResponse response = null;
        try {
            // apikey and engineOID come from the settings; q carries the text to translate.
            NameValuePair[] parameters = new NameValuePair[] {
                    new NameValuePair("apikey", settings.getApikey()),
                    new NameValuePair("engineOID", settings.getEngineId()),
                    new NameValuePair("q", text)
            };
            postMethod.setRequestBody(parameters);
            httpClient.executeMethod(postMethod);

            String responseBody = postMethod.getResponseBodyAsString();
            SmartMateMessage responseFromSmartMate = JsonUtils.fromJson(responseBody, SmartMateMessage.class);
            boolean success = responseFromSmartMate.isSuccess();
	        // A readable body with success false produces a failed response carrying SmartMate's
	        // error, not an exception.
	        response = new MachineTranslationResponse();
	        if (success) {
                // The single match gets the fixed quality string "0%", since no score is read from
                // the body.
                MTMatchTO match = new MTMatchTO(responseFromSmartMate.getTranslation(), "0%");
                List<MTMatchTO> matches = Lists.newArrayList(match);
                response.setMatches(matches);
                response.setSuccess(true);
            } else {
	            response.setSuccess(false);
	            response.setError(responseFromSmartMate.getError());
            }
        } catch (Exception e) {
            // Any exception raised while posting, reading or parsing is rethrown wrapped. A normal
            // return is therefore never null, because the response is created before either
            // branch.
            throw new MachineTranslationException("Unable to obtain translation from SmartMate or the response is corrupted.", e);
        } finally {
            postMethod.releaseConnection();
        }
        return response;
    }

    /**
     * Posts only the API key. The engine list is returned exactly as parsed, with no success flag
     * checked.
     */
    public SmartMateEnginesResponse obtainSmartMateEngines() throws MachineTranslationException {

        HttpClientParams httpClientParams = new HttpClientParams();
        httpClientParams.setContentCharset("UTF-8");

        HttpClient httpClient = new HttpClient(httpClientParams);
        PostMethod postMethod = new PostMethod(SMART_MATE_ENGINE_URL);
        SmartMateEnginesResponse response = null;
        try {
            NameValuePair[] parameters = new NameValuePair[] {
                    new NameValuePair("apikey", settings.getApikey()),
            };
            postMethod.setRequestBody(parameters);
            httpClient.executeMethod(postMethod);

            String responseBody = postMethod.getResponseBodyAsString();
            response = JsonUtils.fromJson(responseBody, SmartMateEnginesResponse.class);
        } catch (Exception e) {
            throw new MachineTranslationException("Unable to obtain SmartMate engines or the response is corrupted.", e);
        } finally {
            postMethod.releaseConnection();
        }
        return response;
    }

    @Override
    public MachineTranslationResponse sendFeedback(final MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        throw new UnsupportedOperationException("Sending feedback is not supported by the SmartMate MT engine");
    }

    /**
     * Holds the translate response fields filled by JsonUtils.fromJson; success decides whether
     * translation or error is used.
     */
    private static class SmartMateMessage {
        private String error;
        private String translation;
        private boolean success;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
