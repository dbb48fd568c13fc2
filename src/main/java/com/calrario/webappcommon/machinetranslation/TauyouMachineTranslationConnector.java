/*
 * Translates one text through a Tauyou endpoint whose URL, credentials, domain and language pair
 * come from TauyouMachineTranslationSetting. It posts form fields, parses the XML reply and checks
 * its status element. It then returns the first translation element as a single match. Requests
 * are serialized by locking on the settings object, and every failure reaches the caller as a
 * MachineTranslationException.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TauyouMachineTranslationConnector implements BasicMachineTranslationConnector {

    /**
     * Also used as the lock, so connectors sharing one settings instance never call Tauyou
     * concurrently.
     */
    private TauyouMachineTranslationSetting settings;

    /**
     * Expected values of the reply's status element; the constant names are compared against its
     * text exactly, including case.
     */
    enum TauyouResponseStatus {
        OK, Error
    }

    public TauyouMachineTranslationConnector(TauyouMachineTranslationSetting settings) {
        this.settings = settings;
    }

    @Override
    public MachineTranslationResponse getTranslation(final String text) throws MachineTranslationException {
        MachineTranslationResponse response = null;
        synchronized (settings) {
            PostMethod postMethod = null;
            try {
                HttpClientParams httpClientParams = new HttpClientParams();
                httpClientParams.setContentCharset("UTF-8");

                HttpClient httpClient = new HttpClient(httpClientParams);
                postMethod = new PostMethod(settings.getUrl());
                NameValuePair[] parameters = prepareParametersPost(text);
                postMethod.setRequestBody(parameters);
                httpClient.executeMethod(postMethod);

                String responseBody = postMethod.getResponseBodyAsString();
                Document document = XMLUtils.readDocumentFromString(responseBody, true);

                NodeList statusElement = document.getElementsByTagName("status");
                // Only the first status element counts. A reply without one makes item(0) null,
                // and the resulting NullPointerException is wrapped by the catch below.
                Node item = statusElement.item(0);
                String status = item.getTextContent();
                // On "Error", the first description text becomes the message, with a fixed
                // fallback when none exists. This exception is itself caught below, so the caller
                // gets the outer "Unable to obtain..." exception with this one as its cause.
                if (TauyouResponseStatus.Error.toString().equals(status)) {
                    NodeList statusmsgElements = document.getElementsByTagName("description");
                    Node statusEl = statusmsgElements.item(0);
                    String message = statusEl != null ? statusEl.getTextContent() : "No error message from Tauyou";
                    throw new MachineTranslationException("Error in response from tauyou: " + message);
                } else if (!TauyouResponseStatus.OK.name().equals(status)) {
                    throw new MachineTranslationException("Response from tauyou is corrupted.");
                }
                // Only the first translation element is used; its text becomes the one match, with
                // fixed quality "0%".
                NodeList translatioElements = document.getElementsByTagName("translation");
                Node translationNode = translatioElements.item(0);
                String translation = translationNode.getTextContent();
                MTMatchTO match = new MTMatchTO(translation, "0%");
                List<MTMatchTO> matches = Lists.newArrayList(match);
                response = new MachineTranslationResponse();
                response.setSuccess(true);
                response.setMatches(matches);
            } catch (Exception e) {
                throw new MachineTranslationException("Unable to obtain translation from Tauyou or the response is corrupted.", e);
            } finally {
                if (postMethod != null) {
                    postMethod.releaseConnection();
                }
            }
        }
        return response;
    }


    /**
     * Builds the form fields in the order they are sent: credentials, domain, a fixed type
     * "request", and source and target codes. The codes come from LocaleUtils.getLanguageCode
     * applied to each enum's string form. The text to translate is last.
     */
    private NameValuePair[] prepareParametersPost(String text) {
        NameValuePair[] parameters = new NameValuePair[] {
                new NameValuePair("user", settings.getUser()),
                new NameValuePair("password", settings.getPassword()),
                new NameValuePair("domain", settings.getDomain()),
                new NameValuePair("type", "request"),
                new NameValuePair("source", LocaleUtils.getLanguageCode(settings.getSource().toString())),
                new NameValuePair("target", LocaleUtils.getLanguageCode(settings.getTarget().toString())),
                new NameValuePair("text", text)
        };

        return parameters;
    }

    @Override
    public MachineTranslationResponse sendFeedback(final MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        throw new UnsupportedOperationException("Sending feedback is not supported by the Tauyou MT engine");
    }

}
