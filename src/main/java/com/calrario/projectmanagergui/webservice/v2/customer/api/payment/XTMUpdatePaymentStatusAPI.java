/*
 * Request body for updating payment status, wrapping one XTMPaymentUpdateAPI that in turn carries
 * the list of update parameters. It only holds and prints this reference.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "paymentUpdate" })
public class XTMUpdatePaymentStatusAPI implements Serializable
{

  private XTMPaymentUpdateAPI paymentUpdate;

  public XTMPaymentUpdateAPI getPaymentUpdate()
  {
    return paymentUpdate;
  }

  public void setPaymentUpdate(XTMPaymentUpdateAPI paymentUpdate)
  {
    this.paymentUpdate = paymentUpdate;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // The nested toString output is embedded here, so the printed text includes the nested
    // update's parameter list.
    builder.append("XTMUpdatePaymentStatusAPI [paymentUpdate=").append(paymentUpdate).append("]");
    return builder.toString();
  }
  
}
