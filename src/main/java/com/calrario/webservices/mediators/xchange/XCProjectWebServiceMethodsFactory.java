/*
 * Creates an XCProjectWebServiceMethods, with or without an HttpSession, always with
 * WebServiceMethodConfigOption(0). It then wraps that object in a proxy built by
 * AbstractProxy.newInstance with XCProjectWebServiceMethodsProxy and returns it through the
 * interface. The reflective exceptions declared by both overloads come from building that proxy.
 */
package com.calrario.webservices.mediators.xchange;

import com.calrario.proxy.AbstractProxy;
import com.calrario.proxy.xchange.XCProjectWebServiceMethodsProxy;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

public class XCProjectWebServiceMethodsFactory {

  public static IXCProjectWebServiceMethods createInstance(HttpSession session, String tmServiceUrl) throws InstantiationException, IllegalAccessException {
    XCProjectWebServiceMethods objectToProxy = new XCProjectWebServiceMethods(session, tmServiceUrl, new WebServiceMethodConfigOption(0));
    // The cast needs the proxy to implement IXCProjectWebServiceMethods, or it throws
    // ClassCastException.
    return (IXCProjectWebServiceMethods) AbstractProxy.newInstance(objectToProxy, XCProjectWebServiceMethodsProxy.class);
  }
  
  public static IXCProjectWebServiceMethods createInstance(String tmServiceUrl) throws InstantiationException, IllegalAccessException {
    // Session-free variant with the same option and proxy.
    XCProjectWebServiceMethods objectToProxy = new XCProjectWebServiceMethods(tmServiceUrl, new WebServiceMethodConfigOption(0));
    return (IXCProjectWebServiceMethods) AbstractProxy.newInstance(objectToProxy, XCProjectWebServiceMethodsProxy.class);
  }

}
