/*
 * Contract for calls to the NLP web service: alignment, format conversion, and BabelNet decoration
 * of a file or of text. Align and convert only start the work and return nothing. Their results
 * are fetched through the matching progress call, which is given a process identifier. Every
 * method can throw the service's processing, illegal-parameter and authentication exceptions.
 */
package com.calrario.webservices.mediators.nlpservices;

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

public interface INlpServiceWebServiceMethods {
	/**
	 * Starts an alignment; its outcome is read later through checkAlignProgress.
	 */
	void align(
			NLPAlignAPI xtmAlign)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;
	/**
	 * Returns the current state of the alignment named in the progress request.
	 */
	NLPAlignResponse checkAlignProgress(NLPProgressAPI processId)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;
	/**
	 * File decoration answers in the same call, with no separate progress step.
	 */
	NLPDecorateFileResponse decorateFileWithBabelnet(NLPDecorateFileAPI decorateFileAPI)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;
	NLPDecorateTextResponse decorateTextWithBabelnet(NLPDecorateTextAPI decorateTextAPI)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;
	/**
	 * Starts a conversion; its outcome is read later through checkConvertProgress.
	 */
	void convert(
			NLPConvertAPI convertAPI)
			throws NLPWIllegalParametersException, NLPWProcessingException,NLPWAuthenticationException;
	/**
	 * Returns the current state of the conversion named in the progress request, and its output
	 * once it has finished.
	 */
	NLPConvertResponse checkConvertProgress(NLPProgressAPI processId)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;
	
}
