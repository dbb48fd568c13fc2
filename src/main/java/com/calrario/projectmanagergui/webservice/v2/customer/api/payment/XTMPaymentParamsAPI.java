/*
 * Wrapper for payment parameters whose single member holds SagePay-specific settings, marshalled
 * as one nested element. getSagePayPaymentParams returns null until a value is set.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import com.calrario.projectmanagergui.webservice.v2.customer.api.payment.sagepay.XTMSagePayPaymentParamsAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "sagePayPaymentParams" })
public class XTMPaymentParamsAPI implements Serializable
{

  private XTMSagePayPaymentParamsAPI sagePayPaymentParams;

  public XTMSagePayPaymentParamsAPI getSagePayPaymentParams()
  {
    return sagePayPaymentParams;
  }

  public void setSagePayPaymentParams(XTMSagePayPaymentParamsAPI sagePayPaymentParams)
  {
    this.sagePayPaymentParams = sagePayPaymentParams;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Delegates to the nested object's toString, and prints null when no SagePay parameters are
    // present.
    builder.append("XTMPaymentParamsAPI [sagePayPaymentParams=").append(sagePayPaymentParams).append("]");
    return builder.toString();
  }
  
}
