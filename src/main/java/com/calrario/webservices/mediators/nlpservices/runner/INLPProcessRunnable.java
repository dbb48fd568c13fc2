/*
 * Callback contract that NLPProcessRunner drives for one long-running NLP job. The runner reads
 * the client and process id to build progress requests, calls runMainProcess to start the job, and
 * polls checkProgress. It writes the finished output to getOutputFile, then reports through
 * onSuccess or onFailure, passing the time taken from the response.
 */
package com.calrario.webservices.mediators.nlpservices.runner;

import com.calrario.common.exception.ErrorTO;
import com.calrario.nlpservice.webservice.api.common.NLPGeneralResponse;
import com.calrario.nlpservice.webservice.api.common.NLPProgressAPI;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWAuthenticationException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWIllegalParametersException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWProcessingException;
import com.calrario.webservices.mediators.nlpservices.INlpServiceWebServiceMethods;

import java.io.File;

public interface INLPProcessRunnable<T extends NLPGeneralResponse> {
	
	String getClient();

	Long getProcessId();

	File getOutputFile();

	/**
	 * Returns true when the job was started. A false return makes the runner stop without polling
	 * and without any callback.
	 */
	boolean runMainProcess(INlpServiceWebServiceMethods nlpWebServiceMethods) throws NLPWProcessingException,
			NLPWIllegalParametersException, NLPWAuthenticationException;

	T checkProgress(INlpServiceWebServiceMethods nlpWebServiceMethods, NLPProgressAPI progressAPI)
			throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException;

	void onSuccess(Long time);

	void onFailure(ErrorTO errorTO, Long time);
}
