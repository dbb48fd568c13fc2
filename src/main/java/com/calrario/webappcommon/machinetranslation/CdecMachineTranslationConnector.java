/*
 * Sends single text segments to a remote machine-translation web service and returns the result as
 * a MachineTranslationResponse. It can also post a corrected source/target pair back to the
 * service as feedback, and can fetch the list of engines the service offers. Every request is
 * built from the injected settings: engine id, client name, customer id, and source and target
 * language codes. Each call creates its own UTF-8 HttpClient and releases the connection in a
 * finally block, so no connection state is shared between calls. A main method runs the engine
 * listing and a sample translation by hand.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.google.common.reflect.TypeToken;
import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.selectors.CdecEngineFinder;
import com.calrario.webappcommon.machinetranslation.to.CdecEngineTO;
import com.calrario.webappcommon.machinetranslation.to.CdecMTEnginesResponse;
import com.calrario.webappcommon.machinetranslation.to.CdecMTTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;
import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;

/**
 * Connector class for CdecMT machine translation.
 */
@Deprecated
public class CdecMachineTranslationConnector implements BasicMachineTranslationConnector {

	private static XTMLogger logger = new XTMLogger(CdecMachineTranslationConnector.class);

	/**
	 * Supplies every request parameter; when it is null, prepareEngineID yields a null engine id.
	 */
	private CdecMachineTranslationSettings settings;
	/**
	 * The three endpoints are fixed constants and do not depend on the settings.
	 */
	private static final String GET_TRANSLATION_URL = "http://mt-service.example:8080/mt-ws/TranslateSegmentWS";
	private static final String SYNCHRONIZE_URL = "http://mt-service.example:8080/mt-ws/ListEnginesWS";
	private static final String UPDATE_URL = "http://mt-service.example:8080/mt-ws/SendSegmentToUpdateSMTWS";

	/**
	 * Constructor
	 */
	public CdecMachineTranslationConnector(CdecMachineTranslationSettings settings) {
		this.settings = settings;
	}

	@Override
    public MachineTranslationResponse getTranslation(String text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		MachineTranslationResponse response = new MachineTranslationResponse();
		// The translation request is a POST whose fields are set one by one as request parameters.
		PostMethod postMethod = new PostMethod(GET_TRANSLATION_URL);
		
		String engineID = prepareEngineID();
		postMethod.setParameter("engineID", engineID);
		postMethod.setParameter("segment", text);
		postMethod.setParameter("clientName", settings.getClient());
    	// A null customer id is sent as an empty string rather than the text "null".
    	postMethod.setParameter("customerID", Objects.toString(settings.getCustomerId(), ""));
    	// The service expects bare language codes, so the locale settings are reduced to them
    	// here.
    	String sourceLanguage = LocaleUtils.getLanguageCode(settings.getSourceLang());
		postMethod.setParameter("srcLang", sourceLanguage);
    	String targetLanguage = LocaleUtils.getLanguageCode(settings.getTargetLang());
		postMethod.setParameter("tgtLang", targetLanguage);

		logger.info("Sending for XTM MT: " + engineID + "," + settings.getClient()
				+ "," + settings.getCustomerId() + "" + sourceLanguage + ">"
				+ targetLanguage + "|" + text);

		// A fresh client with UTF-8 content charset is built per call, so non-ASCII segments are
		// encoded consistently.
		HttpClientParams httpClientParams = new HttpClientParams();
		httpClientParams.setContentCharset("UTF-8");

		HttpClient httpClient = new HttpClient(httpClientParams);
		try {
		httpClient.executeMethod(postMethod);

		String responseBody = postMethod.getResponseBodyAsString();
		// Any non-empty body is parsed as JSON. An empty body falls through to the exception
		// below.
		if(!TextUtils.isEmpty(responseBody)) {
			CdecMTTranslationResponse translationTO = (CdecMTTranslationResponse) JsonUtils.fromJson(responseBody, CdecMTTranslationResponse.class);
			
			if(translationTO != null && TextUtils.isNotEmpty(translationTO.getTranslation())) {
				 // The service gives one translation with no score, so a single match with a fixed
				 // "0%" score is returned.
				 MTMatchTO match = new MTMatchTO(translationTO.getTranslation(), "0%");
				 List<MTMatchTO> matches = Lists.newArrayList(match);
				 response.setMatches(matches);
				 response.setSuccess(true);
			} else {
				// A body that parses but holds no translation gives an unsuccessful response
				// instead of an exception.
				response.setSuccess(false);
			}
			
			return response;
		}
		
		throw new MachineTranslationException("Unable to obtain translation from XTM MT or the response is corrupted. Parameters = ");
		} finally {
			// Runs on the return path and the throw path alike, so the connection is always
			// released.
			postMethod.releaseConnection();
		}
    }

	@Override
    public MachineTranslationResponse sendFeedback(MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		MachineTranslationResponse response = new MachineTranslationResponse();
		
		HttpClientParams httpClientParams = new HttpClientParams();
		httpClientParams.setContentCharset("UTF-8");

		HttpClient httpClient = new HttpClient(httpClientParams);
        PostMethod postMethod = new PostMethod(UPDATE_URL);
       
       
        try {
	        // Feedback sends the same identifying fields as a translation request, plus the source
	        // segment and the corrected target segment.
	        NameValuePair[] parameters = {
	        		new NameValuePair("engineID", prepareEngineID()),
	        		new NameValuePair("clientName", settings.getClient()),
	        		new NameValuePair("customerID", Objects.toString(settings.getCustomerId(), "")),
	        		new NameValuePair("srcLang", LocaleUtils.getLanguageCode(settings.getSourceLang())),
	        		new NameValuePair("tgtLang", LocaleUtils.getLanguageCode(settings.getTargetLang())),
	        		new NameValuePair("srcSegment", feedbackTO.getSource()),
	        		new NameValuePair("tgtSegment", feedbackTO.getTarget())
	        };
	        
	        // Setting name/value pairs as the request body sends them form-encoded.
	        postMethod.setRequestBody(parameters);

	        httpClient.executeMethod(postMethod);
        
	        String responseBody = postMethod.getResponseBodyAsString();
	        
	        // An empty body is treated as failure. The catch below wraps this exception, and any
	        // other, in a new MachineTranslationException.
	        if (TextUtils.isEmpty(responseBody)) {
	            throw new MachineTranslationException("Unable to update XTM MT. Parameters = " + parameters);
	        }

			// Any non-empty body counts as success; its content is not inspected.
			response.setSuccess(true);

			return response;
        } catch(Exception e) {
            throw new MachineTranslationException("Unable to update XTM MT.", e);
        } finally {
            postMethod.releaseConnection();
        }
	}

	/**
	 * Delegates engine choice to CdecEngineFinder, using the whole settings object; with no
	 * settings it returns null.
	 */
	private String prepareEngineID() throws MachineTranslationException {
		String engineID = null;
		if (this.settings != null) {
			engineID = CdecEngineFinder.findEngine(this.settings);
		}

		return engineID;
	}

	/**
	 * Connects to XTM MT and obtains all available MT engines dynamically
	 * 
	 * @throws MachineTranslationException
	 */
	public CdecMTEnginesResponse obtainCdecEngines() throws MachineTranslationException {
		HttpClientParams httpClientParams = new HttpClientParams();
		httpClientParams.setContentCharset("UTF-8");
		
		HttpClient httpClient = new HttpClient(httpClientParams);
		GetMethod getMethod = new GetMethod(SYNCHRONIZE_URL);
		CdecMTEnginesResponse response = null;
		try {
			
			httpClient.executeMethod(getMethod);
			
			String responseBody = getMethod.getResponseBodyAsString();
			logger.info("RESPONSE BODY: " + responseBody);
			// A TypeToken is needed to deserialize into a generic List, which a plain class
			// literal cannot express.
			List<CdecEngineTO> engines = (List<CdecEngineTO>) JsonUtils.fromJson(responseBody, new TypeToken<List<CdecEngineTO>>(){}.getType());
			
			// Only guards the logging loop; a null list is still wrapped in the response below.
			if (engines != null) {
				for (CdecEngineTO e : engines) {
					logger.info("ENGINES: " + e.toString());
				}
			}
			
			response = new CdecMTEnginesResponse(engines);
		} catch(Exception e) {
			throw new MachineTranslationException("Unable to obtain CdecMT engines or the response is corrupted.", e);
		} finally {
			getMethod.releaseConnection();
		}
		// Reached only when no exception was thrown, so the returned response is never null.
		return response;
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Testing
	// //////////////////////////////////////////////////////////////////////////////
	public static void main(String[] args) {
		testObtainEngines();
		testGetTranslation();
	}

	private static void testObtainEngines() {
		CdecMachineTranslationConnector connector = new CdecMachineTranslationConnector(new CdecMachineTranslationSettings());
		CdecMTEnginesResponse engines = null;
		try {
			engines = connector.obtainCdecEngines();
		} catch (Exception e) {
			// Prints only the cause, which is the underlying failure wrapped by obtainCdecEngines.
			System.out.println(e.getCause());
		}
		
		System.out.println(engines);
	}
	
	private static void testGetTranslation() {
		CdecMachineTranslationSettings settings = new CdecMachineTranslationSettings();
		settings.setEngineID("generic/en_es");
		CdecMachineTranslationConnector connector = new CdecMachineTranslationConnector(settings);
		MachineTranslationResponse transResp = null;
		try {
			transResp = connector.getTranslation("Ala ma <g id=\"g1\">kota</g>");
		} catch (Exception e) {
			System.out.println(e.getCause());
		}
		
		System.out.println(transResp);
	}

}
