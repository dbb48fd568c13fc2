/*
 * Service interface of the NLP service, as its WSDL defines it. The web layer reaches the service
 * through a CXF client built on this interface (NLPWsFactroy, NlpServiceWebServiceMethods).
 */
package com.calrario.nlpservice.webservice;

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

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "INLPManager")
public interface INLPManager {

	@WebMethod
	void align(@WebParam(name = "auth") NLPAuthAPI auth, @WebParam(name = "align") NLPAlignAPI align) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;

	/**
	 * Takes an NLPProgressAPI holding a client and a process id. The response carries the fields
	 * of NLPGeneralResponse: a status from NEW to MISSING_PROCESS, a description, the time taken
	 * and the output file.
	 */
	@WebMethod
	NLPAlignResponse checkAlignProgress(@WebParam(name = "auth") NLPAuthAPI auth, @WebParam(name = "progress") NLPProgressAPI progress) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;

	/**
	 * Unlike align and convert, the decorate operations return their response from the same call
	 * that sends the request.
	 */
	@WebMethod
	NLPDecorateFileResponse decorateFileWithBabelnet(@WebParam(name = "auth") NLPAuthAPI auth, @WebParam(name = "decorateFile") NLPDecorateFileAPI decorateFile) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;

	@WebMethod
	NLPDecorateTextResponse decorateTextWithBabelnet(@WebParam(name = "auth") NLPAuthAPI auth, @WebParam(name = "decorateText") NLPDecorateTextAPI decorateText) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;

	/**
	 * Returns nothing, like align; NLPConvertResponse comes only from checkConvertProgress.
	 */
	@WebMethod
	void convert(@WebParam(name = "auth") NLPAuthAPI auth, @WebParam(name = "convert") NLPConvertAPI convert) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;

	/**
	 * Besides the general fields, NLPConvertResponse carries a map of additional files keyed by
	 * String.
	 */
	@WebMethod
	NLPConvertResponse checkConvertProgress(@WebParam(name = "auth") NLPAuthAPI auth, @WebParam(name = "progress") NLPProgressAPI progress) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;
}
