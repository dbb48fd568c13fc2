/*
 * Declares the operations a caller can run against the PMXchange web service: fetching the data
 * for a registration page, registering a client, accepting an invitation as a linguist or as a
 * subcontractor LSP, and creating a contractor LSP. Every operation takes a LoginAPI for
 * authentication plus, except for the registration-data call, one request object, and returns the
 * matching response object. All of them declare the same three checked exceptions, for failed
 * authentication, bad parameters and processing errors. Callers normally obtain an implementation
 * from PMXchangeServiceMethodsFactory, which returns a proxy typed to this interface instead of
 * the concrete class.
 */
package com.calrario.webservices.mediators.pmxchange;

import com.calrario.webservice.common.api.LoginAPI;
import com.calrario.webservice.common.exceptions.PMWAuthenticationException;
import com.calrario.webservice.common.exceptions.PMWIllegalParametersException;
import com.calrario.webservice.common.exceptions.PMWProcessingException;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLinguistRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLinguistResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLspRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLspResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeCreateContractorLspRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeCreateContractorLspResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeGetRegistrationDtoResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeRegisterRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeRegisterResponseAPI;

/**
 * This interface is the type that the factory's proxy is cast to, so any operation a caller needs
 * through the proxy must be declared here as well as in the implementation.
 */
public interface IPMXchangeServiceMethods {

	/**
	 * Return the information required for the registration page.
	 * 
	 * @param loginAPI
	 * @return
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	XchangeGetRegistrationDtoResponseAPI getRegistrationDto(LoginAPI loginAPI) throws PMWAuthenticationException,
			PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Register new PMXchange client.
	 * 
	 * @param loginAPI
	 * @param registerAPI
	 * @return
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	XchangeRegisterResponseAPI register(LoginAPI loginAPI, XchangeRegisterRequestAPI registerAPI)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Accept the invitation and create linguist.
	 * 
	 * @param loginAPI
	 * @param acceptAPI
	 * @return
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	XchangeAcceptAndCreateLinguistResponseAPI acceptAndCreateLinguist(LoginAPI loginAPI,
			XchangeAcceptAndCreateLinguistRequestAPI acceptAPI)
					throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Accept the invitation and create SubContractorLSP.
	 * 
	 * @param loginAPI
	 * @param acceptAPI
	 * @return
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	XchangeAcceptAndCreateLspResponseAPI acceptAndCreateLsp(LoginAPI loginAPI,
			XchangeAcceptAndCreateLspRequestAPI acceptAPI)
					throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Create contractor LSP.
	 * 
	 * @param loginAPI
	 * @param contractorLspAPI
	 * @return
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	XchangeCreateContractorLspResponseAPI createContractorLsp(LoginAPI loginAPI,
			XchangeCreateContractorLspRequestAPI contractorLspAPI)
					throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;
}
