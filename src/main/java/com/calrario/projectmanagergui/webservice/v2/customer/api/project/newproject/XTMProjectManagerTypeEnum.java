/*
 * Enum with one constant, FROM_CUSTOMER, used as a project manager type.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

public enum XTMProjectManagerTypeEnum
{
  FROM_CUSTOMER;
  
  private XTMProjectManagerTypeEnum() {}
}
