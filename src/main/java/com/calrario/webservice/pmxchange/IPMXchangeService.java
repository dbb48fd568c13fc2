/*
 * Service interface of the PM-XChange service, as its WSDL defines it. The web layer reaches the
 * service through a CXF client built on this interface (PMXChangeWsFactory,
 * PMXchangeServiceMethods).
 */
package com.calrario.webservice.pmxchange;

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

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The name IPMXchangeService sets the port type name that the WSDL and the client built on this
 * interface must match, so renaming it changes the contract.
 */
@WebService(name = "IPMXchangeService")
public interface IPMXchangeService {

	/**
	 * All five operations take the login as their first part, named login, and declare the same
	 * three faults: authentication, illegal parameters and processing. getRegistrationDto takes
	 * nothing else.
	 */
	@WebMethod
	XchangeGetRegistrationDtoResponseAPI getRegistrationDto(@WebParam(name = "login") LoginAPI login) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	@WebMethod
	XchangeRegisterResponseAPI register(@WebParam(name = "login") LoginAPI login, @WebParam(name = "register") XchangeRegisterRequestAPI register) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * acceptAndCreateLinguist and acceptAndCreateLsp both name their request part accept. They
	 * differ only in the operation name and in their request and response types.
	 */
	@WebMethod
	XchangeAcceptAndCreateLinguistResponseAPI acceptAndCreateLinguist(@WebParam(name = "login") LoginAPI login, @WebParam(name = "accept") XchangeAcceptAndCreateLinguistRequestAPI accept) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	@WebMethod
	XchangeAcceptAndCreateLspResponseAPI acceptAndCreateLsp(@WebParam(name = "login") LoginAPI login, @WebParam(name = "accept") XchangeAcceptAndCreateLspRequestAPI accept) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * createContractorLsp has its own request part, contractorLsp, and returns
	 * XchangeCreateContractorLspResponseAPI.
	 */
	@WebMethod
	XchangeCreateContractorLspResponseAPI createContractorLsp(@WebParam(name = "login") LoginAPI login, @WebParam(name = "contractorLsp") XchangeCreateContractorLspRequestAPI contractorLsp) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;
}
