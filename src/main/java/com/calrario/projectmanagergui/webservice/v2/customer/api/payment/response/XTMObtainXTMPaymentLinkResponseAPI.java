/*
 * Response to a payment-link request, holding one XTMPaymentGatewayURLResponseAPI that carries the
 * gateway URL. The two getters differ when no value is set: getPaymentURLResponse may return null,
 * while getPaymentURLResponseWithFallback first creates and stores an empty nested response, so
 * callers can set its URL directly.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "paymentURLResponse" })
public class XTMObtainXTMPaymentLinkResponseAPI implements Serializable
{

  private XTMPaymentGatewayURLResponseAPI paymentURLResponse;

  public XTMPaymentGatewayURLResponseAPI getPaymentURLResponse()
  {
    return paymentURLResponse;
  }
  
  // This is not a pure read: the first call on an unset field changes this object, and later plain
  // getter calls and marshalling see the new empty object instead of null.
  public XTMPaymentGatewayURLResponseAPI getPaymentURLResponseWithFallback()
  {
    if (paymentURLResponse == null)
    {
      paymentURLResponse = new XTMPaymentGatewayURLResponseAPI();
    }
    
    return paymentURLResponse;
  }

  public void setPaymentURLResponse(XTMPaymentGatewayURLResponseAPI paymentURLResponse)
  {
    this.paymentURLResponse = paymentURLResponse;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("XTMObtainXTMPaymentLinkResponseAPI [paymentURLResponse=").append(paymentURLResponse).append("]");
    return builder.toString();
  }
  
}
