/*
 * Two-state choice in the new-project API; with no @XmlEnum mapping, JAXB writes each constant's
 * name as its XML value.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

public enum XTMTermAllowNotApproveEnum
{
  /**Allow translators that do not have the finish task rights approve segments of the current job.
   */
  ALLOW,
  /**Not allow translators that not have the finish task rights approve segments of the current job.
   */
  DISALLOW;

}
