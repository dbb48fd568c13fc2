/*
 * Implements the PMXchange operations by passing each call straight to the remote service client
 * held in the inherited webServiceObject field. The base class is set up with either a bare
 * service URL or a wrapped HttpSession plus URL. This class supplies the three hooks the base
 * class asks for: a session key name, the web-service type constant, and a producer that creates
 * the IPMXchangeService client. The operation methods add no checks or mapping of their own.
 * Results and the PMW exceptions from the remote call reach the caller unchanged.
 */
package com.calrario.webservices.mediators.pmxchange;

import com.calrario.common.XTMHttpSessionWrapperFactory;
import com.calrario.webservice.common.api.LoginAPI;
import com.calrario.webservice.common.exceptions.PMWAuthenticationException;
import com.calrario.webservice.common.exceptions.PMWIllegalParametersException;
import com.calrario.webservice.common.exceptions.PMWProcessingException;
import com.calrario.webservice.pmxchange.IPMXchangeService;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLinguistRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLinguistResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLspRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeAcceptAndCreateLspResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeCreateContractorLspRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeCreateContractorLspResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeGetRegistrationDtoResponseAPI;
import com.calrario.webservice.pmxchange.api.XchangeRegisterRequestAPI;
import com.calrario.webservice.pmxchange.api.XchangeRegisterResponseAPI;
import com.calrario.webservices.factories.BaseWebServiceMethods;
import com.calrario.webservices.factories.ETypeWebService;
import com.calrario.webservices.factories.IWSObjectProducer;
import com.calrario.webservices.factories.PMXChangeWsFactory;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

public class PMXchangeServiceMethods extends BaseWebServiceMethods<IPMXchangeService>
		implements IPMXchangeServiceMethods {

	/**
	 * Key name handed to the base class through getServiceUrlSessionKeyName.
	 */
	private static final String PM_XCHANGE_WEBSERVICE_URL = "pmxchangeWsUrl";


	/**
	 * Builds the object from an explicit service URL only, with no session involved.
	 */
	public PMXchangeServiceMethods(String serviceUrl, WebServiceMethodConfigOption options) {
		super( serviceUrl, options );
	}


	public PMXchangeServiceMethods(HttpSession session, String tmServiceUrl,
			WebServiceMethodConfigOption options) {
		// The raw servlet session is wrapped through XTMHttpSessionWrapperFactory before it
		// reaches the base class, so the base class receives the wrapper and never the HttpSession
		// itself.
		super( XTMHttpSessionWrapperFactory.ofSession( session ), tmServiceUrl, options );
	}


	@Override
	protected String getServiceUrlSessionKeyName() {
		// Overrides the base-class hook that asks for the service URL's session key; here it
		// always returns the pmxchangeWsUrl constant.
		return PM_XCHANGE_WEBSERVICE_URL;
	}


	@Override
	protected ETypeWebService getTypeService() {
		// Tells the base class which kind of web service this is, using the
		// ETypeWebService.PMXCHANAGE constant as it is spelled.
		return ETypeWebService.PMXCHANAGE;
	}


	@Override
	protected IWSObjectProducer<IPMXchangeService> getWSObjectProducer() {
		// A method reference to createObject on the PMXChangeWsFactory.INSTNACE singleton serves
		// as the IWSObjectProducer that builds the IPMXchangeService client.
		return PMXChangeWsFactory.INSTNACE :: createObject;
	}


	@Override
	public XchangeGetRegistrationDtoResponseAPI getRegistrationDto( LoginAPI loginAPI )
			throws PMWAuthenticationException,
			PMWIllegalParametersException,
			PMWProcessingException {
		// The call is made directly on webServiceObject with no null check, and the response is
		// returned as received.
		XchangeGetRegistrationDtoResponseAPI registrationDto = webServiceObject.getRegistrationDto( loginAPI );
		return registrationDto;
	}


	@Override
	public XchangeRegisterResponseAPI register( LoginAPI loginAPI, XchangeRegisterRequestAPI registerAPI )
			throws PMWAuthenticationException,
			PMWIllegalParametersException,
			PMWProcessingException {
		// Both arguments are forwarded untouched, so the remote service does all validation.
		XchangeRegisterResponseAPI registerResponse = webServiceObject.register( loginAPI, registerAPI );
		return registerResponse;
	}


	@Override
	public XchangeAcceptAndCreateLinguistResponseAPI acceptAndCreateLinguist( LoginAPI loginAPI,
			XchangeAcceptAndCreateLinguistRequestAPI acceptAPI )
					throws PMWAuthenticationException,
					PMWIllegalParametersException,
					PMWProcessingException {
		// This is a plain pass-through: the remote response and any PMW exception go back to the
		// caller unchanged.
		XchangeAcceptAndCreateLinguistResponseAPI acceptResponse = webServiceObject.acceptAndCreateLinguist( loginAPI, acceptAPI );
		return acceptResponse;
	}


	@Override
	public XchangeAcceptAndCreateLspResponseAPI acceptAndCreateLsp( LoginAPI loginAPI,
			XchangeAcceptAndCreateLspRequestAPI acceptAPI )
					throws PMWAuthenticationException,
					PMWIllegalParametersException,
					PMWProcessingException {
		// Same delegation pattern as acceptAndCreateLinguist, but aimed at the LSP variant of the
		// remote operation.
		XchangeAcceptAndCreateLspResponseAPI acceptResponse = webServiceObject.acceptAndCreateLsp( loginAPI, acceptAPI );
		return acceptResponse;
	}


	@Override
	public XchangeCreateContractorLspResponseAPI createContractorLsp( LoginAPI loginAPI,
			XchangeCreateContractorLspRequestAPI contractorLspAPI )
					throws PMWAuthenticationException,
					PMWIllegalParametersException,
					PMWProcessingException {
		// The contractor request is forwarded as is, and the remote result is returned without
		// changes.
		XchangeCreateContractorLspResponseAPI createContractorLsp = webServiceObject.createContractorLsp( loginAPI, contractorLspAPI );
		return createContractorLsp;
	}

}
