/*
 * Service interface of the XChange project service, as its WSDL defines it. The web layer reaches
 * the service through a CXF client built on this interface (XChangeWsFactory,
 * XCProjectWebServiceMethods).
 */
package com.calrario.webservice.xchange;

import com.calrario.webservice.xchange.api.XCLoginAPI;
import com.calrario.webservice.xchange.api.project.XCProjectAPI;
import com.calrario.webservice.xchange.api.project.XCUpdateActivityAPI;
import com.calrario.webservice.xchange.api.project.response.XCPublishProjectResponseAPI;
import com.calrario.webservice.xchange.api.project.response.XCUpdateProjectLanguageResponseAPI;
import com.calrario.webservice.xchange.api.project.response.XCUpdateProjectResponseAPI;
import com.calrario.webservice.xchange.api.register.XCRegisterCompanyRequestAPI;
import com.calrario.webservice.xchange.api.register.XCRegisterCompanyResponseAPI;
import com.calrario.webservice.xchange.api.register.XCRegisterFreelancerRequestAPI;
import com.calrario.webservice.xchange.api.register.XCRegisterFreelancerResponseAPI;
import com.calrario.webservice.xchange.exceptions.XCWAuthenticationException;
import com.calrario.webservice.xchange.exceptions.XCWException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Declares five operations. publishProject and the two update operations take their payload first
 * and an XCLoginAPI second, and they may fail with XCWAuthenticationException as well as
 * XCWException. The two registration operations take no login and declare only XCWException.
 */
@WebService(name = "IXCProjectWebService")
public interface IXCProjectWebService {

	/**
	 * Returns an XCPublishProjectResponseAPI; the login element comes after the project element in
	 * the request.
	 */
	@WebMethod
	XCPublishProjectResponseAPI publishProject(@WebParam(name = "project") XCProjectAPI project, @WebParam(name = "login") XCLoginAPI login) throws XCWAuthenticationException, XCWException;

	/**
	 * Shares its input type with updateProjectLanguageActivity; only the operation name and the
	 * response type tell the two apart.
	 */
	@WebMethod
	XCUpdateProjectResponseAPI updateProjectActivity(@WebParam(name = "updateActivity") XCUpdateActivityAPI updateActivity, @WebParam(name = "login") XCLoginAPI login) throws XCWAuthenticationException, XCWException;

	@WebMethod
	XCUpdateProjectLanguageResponseAPI updateProjectLanguageActivity(@WebParam(name = "updateActivity") XCUpdateActivityAPI updateActivity, @WebParam(name = "login") XCLoginAPI login) throws XCWAuthenticationException, XCWException;

	/**
	 * Needs no login, so any failure comes back as XCWException and never as
	 * XCWAuthenticationException.
	 */
	@WebMethod
	XCRegisterFreelancerResponseAPI registerFreelancer(@WebParam(name = "register") XCRegisterFreelancerRequestAPI register) throws XCWException;

	/**
	 * Also needs no login; it differs from registerFreelancer only in its request and response
	 * types.
	 */
	@WebMethod
	XCRegisterCompanyResponseAPI registerCompany(@WebParam(name = "register") XCRegisterCompanyRequestAPI register) throws XCWException;
}
