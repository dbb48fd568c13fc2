/*
 * Holds the same two create-project options as the MTOM variant, autopopulate and sendEmail,
 * written in that order by JAXB and kept by Java serialization.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import com.calrario.xtmcommon.pmapi.SendEmailOption;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Transfer options for createProject methods
 */
@XmlType(propOrder = { "autopopulate", "sendEmail" })
public class XTMCreateProjectURLOptionsAPI implements Serializable {

  private Boolean autopopulate;

  private SendEmailOption sendEmail;


  /**
   * Returns false when the option is not set
   */
  public Boolean getAutopopulate() {
    // Null becomes false here, so an option missing from the request reads as disabled while the
    // field itself stays null.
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
    return "XTMCreateProjectURLOptionsAPI [autopopulate=" + autopopulate + ", sendEmail=" + sendEmail + "]";
  }

}
