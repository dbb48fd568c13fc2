/*
 * Translates text through a REST service by packaging segments into an xliff file, posting it to a
 * synchronous file-translation endpoint, and parsing the translated pairs back into a
 * MachineTranslationResponse. Every request passes through executeCrossLangMethod. It adds
 * username, secret and requestTime headers, where the secret is derived from the configured
 * credentials and that same timestamp. It also maps a fixed credentials-error body to
 * CrossLangMTAuthorizationException. Besides the synchronous path, the class exposes GET and
 * DELETE calls on asynchronous job ids for status, download and cancellation, and it can list
 * engines. Source language, target language and domain are mutable instance state: a caller sets
 * them, or the first translation fills them from the config.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.http.HttpConnector;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.CrossLangMTConfig;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.tm.api.utils.CrossLangMTUtils;
import com.calrario.webappcommon.machinetranslation.exceptions.CrossLangMTAuthorizationException;
import com.calrario.webappcommon.machinetranslation.to.CrossLangMTEnginesResponse;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Connector class for CrossLang machine translation.
 *
 */
public class CrossLangMachineTranslationConnector implements MachineTranslationConnector {
 
    /**
     * Path segments are appended to the configured API base URL to form each endpoint.
     */
    private static final String TRANSLATE_URL = "/translate";
    private static final String ASYNC_URL = "/async";
    private static final String SYNC_URL = "/sync";
    private static final String STATUS_URL = "/status";
    private static final String CONTENT_NAME = "content";
    private static final String MT_FILE_TYPE = "xliff";
     
    /**
     * Supplies the base URL, credentials, and default languages and domain.
     */
    private final CrossLangMTConfig config;
    private static final XTMLogger logger = new XTMLogger(CrossLangMachineTranslationConnector.class);
    /**
     * These three fields stay null until setUnitsToTranslateWithLanguages or the first
     * getTranslation fills them. After that they persist across calls on this instance.
     */
    private String sourceLanguage;
    private String targetLanguage;
    private String domainId;
    /**
     * Held only through its getter and setter; no other shown method reads it.
     */
    private Document translatedDoc;

    public CrossLangMachineTranslationConnector(CrossLangMTConfig config) {
        this.config = config;
    }

    public CrossLangMTEnginesResponse obtainEngines() throws IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        CrossLangMTEnginesResponse responseObj = null;
        // The literal here equals TRANSLATE_URL, giving "<apiUrl>/translate/engines".
        String response = executeCrossLangGetMethod("/translate" + "/engines"); 
        responseObj = (CrossLangMTEnginesResponse) JsonUtils.fromJson(response, CrossLangMTEnginesResponse.class);           
        return responseObj;
    }
    
    /**
     * Must be called before getTranslation for the values to apply. Otherwise getTranslation fills
     * them from the config once, and they stay fixed from then on.
     */
    public void setUnitsToTranslateWithLanguages(String sourceLanguage, String targetLanguage, String domainId){
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.domainId = domainId;
    }
    
    public InputStream requestFileTranslation(ByteArrayOutputStream fileContent, String fileType, String sourceLang, String targetLang, String domainId) throws HttpException, IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        // With the values from main the URL becomes
        // "<apiUrl>/translate/sync/xliff/en_US/fr_FR/baseline".
        StringBuilder methodUrl = new StringBuilder(config.getApiUrl());
        methodUrl.append(TRANSLATE_URL);
        methodUrl.append(SYNC_URL);
        methodUrl.append("/" + fileType);
        methodUrl.append("/" + sourceLang);
        methodUrl.append("/" + targetLang);
        methodUrl.append("/" + domainId);
        
        // The upload is one multipart file part named "content" whose file name is
        // "content.<fileType>", e.g. "content.xliff".
        ByteArrayPartSource baps = new ByteArrayPartSource(CONTENT_NAME + "." + fileType, fileContent.toByteArray());
        Part[] parts = {new FilePart(CONTENT_NAME, baps)}; 
         
        PostMethod post = new PostMethod(methodUrl.toString());
        // The entity is built with the method's own params so the multipart encoding follows the
        // POST's settings.
        RequestEntity entity = new MultipartRequestEntity(parts, post.getParams());
        post.setRequestEntity(entity);
       
        return executeCrossLangMethod(post);
    }
    
    public String checkTranslationJobStatus(Long translationJobId) throws HttpException, IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        // For job 41 this is "/translate/async/41/status". The GET helper prepends the base URL.
        String methodUrl = TRANSLATE_URL + ASYNC_URL + "/" + translationJobId + STATUS_URL;
        String response =  executeCrossLangGetMethod(methodUrl);
        return response;
    }
    
    public String downloadFileTranslation(Long translationJobId) throws HttpException, IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        // The same async path without the status suffix fetches the job's result.
        String methodUrl = TRANSLATE_URL + ASYNC_URL + "/" + translationJobId;
        String response = executeCrossLangGetMethod(methodUrl);
        return response;
    }
    
    public String cancelFileTranslation(Long asyncId) throws HttpException, IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        // Cancellation is an HTTP DELETE on the async job path; the response stream is read into a
        // string.
        DeleteMethod delete = new DeleteMethod(new StringBuilder().append(config.getApiUrl()).append(TRANSLATE_URL).append(ASYNC_URL).append("/").append(asyncId).toString());
        String response = HttpConnector.obtainResponseAsString(executeCrossLangMethod(delete));
        return response;
    }
    
    private String executeCrossLangGetMethod(String methodUrl) throws HttpException, IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        // Every GET goes through the authenticating executor below.
        GetMethod method = new GetMethod(config.getApiUrl() + methodUrl);
        String response = HttpConnector.obtainResponseAsString(executeCrossLangMethod(method));
        return response;
    }    
    
    private InputStream executeCrossLangMethod(HttpMethodBase method) throws HttpException, IOException, CrossLangMTAuthorizationException, SAXException, ParserConfigurationException {
        // The timestamp must be generated once and used both to derive the secret and as the
        // requestTime header, so the two match.
        String requestTime = CrossLangMTUtils.generateRequestTime();
        String secret = CrossLangMTUtils.generateSecret(config.getUsername(), config.getPassword(), requestTime);
        
        HttpClientParams httpClientParams = new HttpClientParams();
        httpClientParams.setContentCharset("UTF-8");
        
        // A new UTF-8 client is built per request; no client or connection is shared between
        // calls.
        HttpClient httpClient = new HttpClient(httpClientParams);
        
        method.setRequestHeader("username", config.getUsername());
        method.setRequestHeader("secret", secret);
        method.setRequestHeader("requestTime", requestTime);
        
        try {
            httpClient.executeMethod(method);
 
            // The body is read as a string only to detect the credentials error; the stream is
            // what callers receive.
            String response = method.getResponseBodyAsString();
            InputStream responseBodyAsStream = method.getResponseBodyAsStream();
 
            // Bad credentials are detected by an exact match of the body against this fixed
            // message and become an authorization exception.
            if ("Please check your credentials!".equals(response)) {
                throw new CrossLangMTAuthorizationException("Invalid CrossLang credentials");
            }
         
            return responseBodyAsStream;
        } finally {
            // The connection is released on every path, including before the stream is returned.
            method.releaseConnection();
        }
    }
    
    /**
     * A manual harness that cancels a job, then checks and downloads others by fixed ids.
     */
    public static void main(String[] args) {
        CrossLangMTConfig config = new CrossLangMTConfig();
        config.setApiUrl("http://demogw.crosslang.com:40080/rest");
        config.setUsername("<username>");
        config.setPassword("<password>");
        config.setSourceLanguage(LocaleIANACodes.LANGUAGE_CODE.en_US);
        config.setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE.fr_FR);
        config.setDomainId("baseline");        
        
        CrossLangMachineTranslationConnector connector = new CrossLangMachineTranslationConnector(config);

        try {
            String response = connector.cancelFileTranslation(40L);
            String response1 = connector.checkTranslationJobStatus(41L);
            String response2 = connector.downloadFileTranslation(47L); 
            System.out.println(response);   
            System.out.println(response1);   
            System.out.println(response2);                
        } catch (Exception e) {
            System.out.println(ExceptionUtil.getStackTrace(e));            
        }                
    }
    
    @Override
    public MachineTranslationResponse getTranslation(String text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        // A single segment is wrapped in a one-element list and goes through the batch path.
        return getTranslation(Lists.newArrayList(text));
    }

    @Override
    public MachineTranslationResponse sendFeedback(MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        // Feedback is not supported
        return null;
    }
    
    @Override
    public MachineTranslationResponse getTranslation(List<String> text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {     
        // Fills each unset field from the config. Once filled, these values are kept for later
        // calls.
        sourceLanguage = sourceLanguage != null ? sourceLanguage : config.getSourceLanguage().name();
        targetLanguage = targetLanguage != null ? targetLanguage : config.getTargetLanguage().name();
        domainId = domainId != null ? domainId : config.getDomainId();
        
        MachineTranslationResponse machineTranslationResponse = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Serializes the segments, using the config, into the bytes uploaded as the xliff
            // file.
            CrossLangMTUtils.prepareByteArray(text, baos, config); 
            
            InputStream responseAsStream = requestFileTranslation(baos, MT_FILE_TYPE, sourceLanguage, targetLanguage, domainId);            
            // Extracts the translated pairs from the returned document, which
            // convertTranslationResponse turns into matches.
            List<Tuple<String, String>> translationResponses = CrossLangMTUtils.obtainTranslatePairs(responseAsStream);
            machineTranslationResponse = MachineTranslationConnector.convertTranslationResponse(translationResponses);
        } catch (CrossLangMTAuthorizationException | SAXException | ParserConfigurationException| XMLStreamException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new MachineTranslationException("Unable to obtain translation from CrossLang or the response is corrupted.", e);
        }        
        return machineTranslationResponse;
    }

    /**
     * @return the translatedDoc
     */
    public Document getTranslatedDoc() {
        return translatedDoc;
    }

    /**
     * @param translatedDoc the translatedDoc to set
     */
    public void setTranslatedDoc(Document translatedDoc) {
        this.translatedDoc = translatedDoc;
    }
    @Override
    public boolean isLanguageCombinationAvailable() {
        // The check depends only on the config, not on the language fields set on this instance.
        return CrossLangMTUtils.isLanguageCombinationAvailable(config);        
    }
}
