/*
 * Holds a list of XTMPaymentUpdateParamAPI entries that together describe a payment update. The
 * list is stored and returned by reference, so changes made through the getter also change this
 * object.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "updateParams" })
public class XTMPaymentUpdateAPI implements Serializable
{

  private List<XTMPaymentUpdateParamAPI> updateParams;

  public List<XTMPaymentUpdateParamAPI> getUpdateParams()
  {
    return updateParams;
  }

  public void setUpdateParams(List<XTMPaymentUpdateParamAPI> updateParams)
  {
    this.updateParams = updateParams;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // A null list prints as null; otherwise the list's own toString is used.
    builder.append("XTMPaymentUpdateAPI [updateParams=").append(updateParams).append("]");
    return builder.toString();
  }
  
}
