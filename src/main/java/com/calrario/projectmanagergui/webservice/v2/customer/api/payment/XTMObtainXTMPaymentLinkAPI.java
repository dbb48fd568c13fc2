/*
 * Request payload for obtaining a payment link, bundling which project, which user and which
 * payment parameters the link is for. Each part is an independent reference that may be null and
 * is set through its own setter. Nothing here checks that the parts are present or consistent with
 * one another.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserBaseDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The XML element order follows this list, so paymentParams is written first even though it is
 * declared last among the fields and printed last by toString.
 */
@XmlType(propOrder = { "paymentParams", "projectDescriptor", "userDescriptor" })
public class XTMObtainXTMPaymentLinkAPI implements Serializable
{
  private XTMProjectDescriptorAPI projectDescriptor;
  private XTMUserBaseDescriptorAPI userDescriptor;
  private XTMPaymentParamsAPI paymentParams;

  public XTMProjectDescriptorAPI getProjectDescriptor()
  {
    return projectDescriptor;
  }

  // Stores the given reference as is, without copying or validation; passing null clears the
  // descriptor.
  public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescrpitor)
  {
    this.projectDescriptor = projectDescrpitor;
  }

  public XTMUserBaseDescriptorAPI getUserDescriptor()
  {
    return userDescriptor;
  }

  public void setUserDescriptor(XTMUserBaseDescriptorAPI userDescriptor)
  {
    this.userDescriptor = userDescriptor;
  }

  public XTMPaymentParamsAPI getPaymentParams()
  {
    return paymentParams;
  }

  public void setPaymentParams(XTMPaymentParamsAPI paymentParams)
  {
    this.paymentParams = paymentParams;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("XTMObtainXTMPaymentLinkAPI [projectDescriptor=").append(projectDescriptor)
        .append(", userDescriptor=").append(userDescriptor).append(", paymentParams=")
        .append(paymentParams).append("]");
    return builder.toString();
  }
  
}
