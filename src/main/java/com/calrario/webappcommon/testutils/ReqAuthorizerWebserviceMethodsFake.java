/*
 * Test double that builds ReqAuthorizerWebserviceMethods around a new RequestAuthorizerImpl, so
 * tests need no constructor arguments.
 */
package com.calrario.webappcommon.testutils;

import com.calrario.requestauthorizer.RequestAuthorizerImpl;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;

public class ReqAuthorizerWebserviceMethodsFake extends ReqAuthorizerWebserviceMethods {
    public ReqAuthorizerWebserviceMethodsFake() {
        super(new RequestAuthorizerImpl());
    }
}
