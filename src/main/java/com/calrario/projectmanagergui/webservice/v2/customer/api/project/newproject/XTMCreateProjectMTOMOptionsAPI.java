/*
 * Carries the two create-project transfer options, automatic population and the e-mail setting, as
 * a serializable JAXB type whose XML element order is fixed by propOrder.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import com.calrario.xtmcommon.pmapi.SendEmailOption;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Transfer options for createProject methods
 */
@XmlType(propOrder = { "autopopulate", "sendEmail" })
public class XTMCreateProjectMTOMOptionsAPI implements Serializable {

  private Boolean autopopulate;

  private SendEmailOption sendEmail;


  /**
   * Returns false when the option is not set
   */
  public Boolean getAutopopulate() {
    // Maps an unset value to false, so callers can unbox the result without a null check; toString
    // still reads the raw field and prints null in that case.
    return autopopulate==null ? false : autopopulate;
  }

  public void setAutopopulate(Boolean autoPopulate) {
    this.autopopulate = autoPopulate;
  }

  public SendEmailOption getSendEmail() {
    return sendEmail;
  }

  public void setSendEmail(SendEmailOption sendEmail) {
    this.sendEmail = sendEmail;
  }

  @Override
  public String toString() {
    return "XTMCreateProjectMTOMOptionsAPI [autopopulate=" + autopopulate + ", sendEmail=" + sendEmail + "]";
  }

}
