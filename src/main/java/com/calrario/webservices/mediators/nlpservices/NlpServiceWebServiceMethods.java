/*
 * Client for the NLP web service. Each interface call builds a fresh authentication object through
 * NLPMangerUtils.prepareAuthAPI and forwards it, with the request, to webServiceObject, the
 * INLPManager held by the base class. The base class receives the URL and options, and the
 * overrides here supply the NLP service type and the producer of INLPManager objects. Results and
 * service exceptions pass back unchanged. NlpWebServiceMethodsFactory wraps instances in
 * NlpWsMethodsProxy.
 */
package com.calrario.webservices.mediators.nlpservices;

import com.calrario.nlpservice.webservice.INLPManager;
import com.calrario.nlpservice.webservice.api.common.NLPAuthAPI;
import com.calrario.nlpservice.webservice.api.common.NLPProgressAPI;
import com.calrario.nlpservice.webservice.api.request.align.NLPAlignAPI;
import com.calrario.nlpservice.webservice.api.request.babelnet.decorate.NLPDecorateFileAPI;
import com.calrario.nlpservice.webservice.api.request.babelnet.decorate.NLPDecorateTextAPI;
import com.calrario.nlpservice.webservice.api.request.convert.NLPConvertAPI;
import com.calrario.nlpservice.webservice.api.response.align.NLPAlignResponse;
import com.calrario.nlpservice.webservice.api.response.babelnet.decoration.NLPDecorateFileResponse;
import com.calrario.nlpservice.webservice.api.response.babelnet.decoration.NLPDecorateTextResponse;
import com.calrario.nlpservice.webservice.api.response.convert.NLPConvertResponse;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWAuthenticationException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWIllegalParametersException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWProcessingException;
import com.calrario.nlpservice.webservice.impl.utils.NLPMangerUtils;
import com.calrario.webservices.factories.BaseWebServiceMethods;
import com.calrario.webservices.factories.ETypeWebService;
import com.calrario.webservices.factories.IWSObjectProducer;
import com.calrario.webservices.factories.NLPWsFactroy;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

public class NlpServiceWebServiceMethods extends BaseWebServiceMethods<INLPManager> implements INlpServiceWebServiceMethods {

	/**
	 * The URL and options go straight to the base class; nothing else is stored here.
	 */
	public NlpServiceWebServiceMethods(String serviceUrl, WebServiceMethodConfigOption options) {
		super(serviceUrl, options);
	}

	@Override
	protected String getServiceUrlSessionKeyName() {
		return "";
	}

	@Override
	protected ETypeWebService getTypeService() {
		return ETypeWebService.NLP;
	}

	/**
	 * Supplies NLPWsFactroy.INSTANCE::createObject as the producer of the INLPManager behind
	 * webServiceObject.
	 */
	@Override
	protected IWSObjectProducer<INLPManager> getWSObjectProducer() {
		return NLPWsFactroy.INSTANCE::createObject;
	}

	@Override
	public void align(NLPAlignAPI xtmAlign)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		// Authentication is prepared anew on every call instead of being kept in a field, so each
		// request carries whatever prepareAuthAPI returns at that moment.
		NLPAuthAPI authAPI = NLPMangerUtils.prepareAuthAPI();
		// Only starts the job and returns nothing; callers poll checkAlignProgress with the
		// process id to learn the outcome.
		webServiceObject.align(authAPI, xtmAlign);
	}

	@Override
	public NLPAlignResponse checkAlignProgress(NLPProgressAPI processId) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		NLPAuthAPI authAPI = NLPMangerUtils.prepareAuthAPI();
		// The response is returned as the service gives it, and a null or unfinished status is
		// left for the caller to handle.
		NLPAlignResponse alignResponse = webServiceObject.checkAlignProgress(authAPI, processId);
		
		return alignResponse;
	}

	@Override
	public NLPDecorateFileResponse decorateFileWithBabelnet(NLPDecorateFileAPI decorateFileAPI) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		NLPAuthAPI authAPI = NLPMangerUtils.prepareAuthAPI();
		// Returns the decorated file in a single round trip, with no polling.
		NLPDecorateFileResponse decorateFileResponse = webServiceObject.decorateFileWithBabelnet(authAPI, decorateFileAPI);
		
		return decorateFileResponse;
	}

	@Override
	public NLPDecorateTextResponse decorateTextWithBabelnet(NLPDecorateTextAPI decorateTextAPI) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		NLPAuthAPI authAPI = NLPMangerUtils.prepareAuthAPI();
		// Like file decoration, text decoration returns its result directly from one service call.
		NLPDecorateTextResponse decorateFileResponse = webServiceObject.decorateTextWithBabelnet(authAPI, decorateTextAPI);
		
		return decorateFileResponse;
	}

	@Override
	public void convert(NLPConvertAPI convertAPI)
			throws NLPWIllegalParametersException, NLPWProcessingException, NLPWAuthenticationException {
		NLPAuthAPI authAPI = NLPMangerUtils.prepareAuthAPI();
		// Like align, this only starts the work; checkConvertProgress later reports the status,
		// the output and any additional files.
		webServiceObject.convert(authAPI, convertAPI);
	}

	@Override
	public NLPConvertResponse checkConvertProgress(NLPProgressAPI processId) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		NLPAuthAPI authAPI = NLPMangerUtils.prepareAuthAPI();
		// The convert response is passed back untouched, including its additional files map, which
		// NLPProcessRunner reads.
		NLPConvertResponse convertResponse = webServiceObject.checkConvertProgress(authAPI, processId);
		
		return convertResponse;	
	}
}
