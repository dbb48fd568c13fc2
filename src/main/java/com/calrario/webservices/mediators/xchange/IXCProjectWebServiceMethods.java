/*
 * Declares what the xChange project mediator offers: publishing a project, updating project
 * activity and project language activity under a login, and registering freelancers and companies.
 * The factory returns its proxy typed as this interface. Callers therefore reach the
 * implementation only through these methods.
 */
package com.calrario.webservices.mediators.xchange;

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

public interface IXCProjectWebServiceMethods {
	/**
	 * The three login-taking operations may also throw XCWAuthenticationException; the
	 * registration ones declare only XCWException.
	 */
	XCPublishProjectResponseAPI publishProject(XCProjectAPI project, XCLoginAPI login) throws XCWAuthenticationException, XCWException;
	XCUpdateProjectResponseAPI updateProjectActivity(XCUpdateActivityAPI updateActivity, XCLoginAPI login) throws XCWAuthenticationException, XCWException;
	XCUpdateProjectLanguageResponseAPI updateProjectLanguageActivity(XCUpdateActivityAPI updateActivity, XCLoginAPI login) throws XCWAuthenticationException, XCWException;
	/**
	 * Registration calls take only the request object, with no login.
	 */
	XCRegisterFreelancerResponseAPI registerFreelancer(XCRegisterFreelancerRequestAPI registerApi) throws XCWException;
	XCRegisterCompanyResponseAPI registerCompany(XCRegisterCompanyRequestAPI registerCompanyApi) throws XCWException;
}
