/*
 * Forwards each call to the remote service object held by the base class, guarded by a
 * responsiveness check. A call is made only when checkWebserviceResponsivness allows it. Success
 * calls markSuccessResponsivnes; an XCWAuthenticationException passes through unchanged, and any
 * other Throwable turns responsiveness off and is rethrown as XCWException with the failure count.
 * When the check refuses, publishProject returns null while every other method throws XCWException.
 * The three overrides at the end give the base class its session key name, service type and the
 * producer that creates the service object.
 */
package com.calrario.webservices.mediators.xchange;

import com.calrario.common.XTMHttpSessionWrapperFactory;
import com.calrario.webservice.xchange.IXCProjectWebService;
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
import com.calrario.webservices.factories.BaseWebServiceMethods;
import com.calrario.webservices.factories.ETypeWebService;
import com.calrario.webservices.factories.IWSObjectProducer;
import com.calrario.webservices.factories.XChangeWsFactory;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

public class XCProjectWebServiceMethods extends BaseWebServiceMethods<IXCProjectWebService> implements IXCProjectWebServiceMethods {

  /**
   * Session key name handed to the base class through getServiceUrlSessionKeyName.
   */
  private static final String XCHANGE_WEBSERVICE_URL = "xchangeWsUrl";

  /**
   * Builds without a session; the other constructor wraps an HttpSession with
   * XTMHttpSessionWrapperFactory before passing it up.
   */
  public XCProjectWebServiceMethods(String tmServiceUrl, WebServiceMethodConfigOption webServiceOption) {
      super(tmServiceUrl, webServiceOption);
  }

  public XCProjectWebServiceMethods(HttpSession session
                                  , String tmServiceUrl
                                  , WebServiceMethodConfigOption xchangeOption)
  {
    super(XTMHttpSessionWrapperFactory.ofSession(session), tmServiceUrl, xchangeOption);
  }

  @Override
  public XCPublishProjectResponseAPI publishProject(XCProjectAPI project, XCLoginAPI login) throws XCWAuthenticationException, XCWException {
    XCPublishProjectResponseAPI publishProjectResponse = null;
    // If the check refuses, no call is made and null is returned, so callers must handle a null
    // response.
    if (checkWebserviceResponsivness()) {
        try {
            publishProjectResponse = this.webServiceObject.publishProject(project, login);
            // Runs only after the remote call returned without throwing.
            markSuccessResponsivnes();
        } catch (XCWAuthenticationException e) {
            throw e;
        } catch (Throwable e) {
            turnResponsivnessOff();
            // The count is read after turnResponsivnessOff has run, so it includes this failure if
            // that method records it.
            throw new XCWException("The webservice is not responding. Number of try is: " + getNumberOfFailures(), e);
        }
    }
    return publishProjectResponse;
  }

  @Override
  public XCUpdateProjectResponseAPI updateProjectActivity(XCUpdateActivityAPI updateActivity, XCLoginAPI login) throws XCWAuthenticationException, XCWException {
    XCUpdateProjectResponseAPI updateProjectActivityResponse = null;
    if (checkWebserviceResponsivness()) {
        try {
            updateProjectActivityResponse = this.webServiceObject.updateProjectActivity(updateActivity, login);
            markSuccessResponsivnes();
            return updateProjectActivityResponse;
        } catch (XCWAuthenticationException e) {
            throw e;
        } catch (Throwable e) {
            turnResponsivnessOff();
            throw new XCWException("The webservice is not responding. Number of try is: " + getNumberOfFailures(), e);
        }
    } else {
        // Unlike publishProject, a refused check ends in an exception rather than a null result.
        throw new XCWException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
    }
  }

  @Override
  public XCUpdateProjectLanguageResponseAPI updateProjectLanguageActivity(XCUpdateActivityAPI updateActivity, XCLoginAPI login) throws XCWAuthenticationException, XCWException {
    XCUpdateProjectLanguageResponseAPI updateProjectLanguageActivity  = null;
    if (checkWebserviceResponsivness()) {
    try {
        // Same guard, success mark and wrap-on-failure as updateProjectActivity.
        updateProjectLanguageActivity = this.webServiceObject.updateProjectLanguageActivity(updateActivity, login);
        markSuccessResponsivnes();
        return updateProjectLanguageActivity;
    } catch (XCWAuthenticationException e) {
        throw e;
    } catch (Throwable e) {
        turnResponsivnessOff();
      throw new XCWException("The webservice is not responding. Number of try is: " + getNumberOfFailures(), e);
    }
  } else {
      throw new XCWException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
    }
  }

  @Override public XCRegisterFreelancerResponseAPI registerFreelancer(XCRegisterFreelancerRequestAPI registerApi) throws XCWException {
    XCRegisterFreelancerResponseAPI registerFreelancerResponse = null;
    if (checkWebserviceResponsivness()) {
      try {
        // Same pattern without a login; a refused check throws.
        registerFreelancerResponse = this.webServiceObject.registerFreelancer(registerApi);
        markSuccessResponsivnes();
        return registerFreelancerResponse;
      } catch (Throwable e) {
        turnResponsivnessOff();
        throw new XCWException("The webservice is not responding. Number of try is: " + getNumberOfFailures(), e);
      }
    } else {
      throw new XCWException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
    }
  }

  @Override public XCRegisterCompanyResponseAPI registerCompany(XCRegisterCompanyRequestAPI registerAPI) throws XCWException {
      XCRegisterCompanyResponseAPI response = null;
      if (checkWebserviceResponsivness()) {
          try {
              // Same pattern as registerFreelancer.
              response = this.webServiceObject.registerCompany(registerAPI);
              markSuccessResponsivnes();
              return response;
          } catch (Throwable e) {
              turnResponsivnessOff();
              throw new XCWException("The webservice is not responding. Number of try is: " + getNumberOfFailures(), e);
          }
      } else {
          throw new XCWException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
      }
  }

  @Override
  protected String getServiceUrlSessionKeyName() {
    return XCHANGE_WEBSERVICE_URL;
  }

  @Override protected ETypeWebService getTypeService() {
    return ETypeWebService.XCHANGE;
  }

  @Override protected IWSObjectProducer<IXCProjectWebService> getWSObjectProducer() {
    // Bound method reference: XChangeWsFactory.INSTANCE is read each time this method runs, and
    // createObject runs when the producer is used.
    return XChangeWsFactory.INSTANCE::createObject;
  }
}
