/*
 * Holds the payment gateway address as a plain String, so no URL syntax check happens when it is
 * set. The value stays null until setPaymentGatewayURL is called.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "paymentGatewayURL" })
public class XTMPaymentGatewayURLResponseAPI implements Serializable
{

  private String paymentGatewayURL;

  public String getPaymentGatewayURL()
  {
    return paymentGatewayURL;
  }

  public void setPaymentGatewayURL(String paymentGatewayURL)
  {
    this.paymentGatewayURL = paymentGatewayURL;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Appends the raw string, so null is printed when no URL is set.
    builder.append("XTMPaymentGatewayURLResponseAPI [paymentGatewayURL=").append(paymentGatewayURL).append("]");
    return builder.toString();
  }
  
}
