package com.calrario.projectmanagergui.webservice.v2.customer.api.materials;

/**
 * <p>
 * Stores the options for updating reference files through MTOM.
 * </p>
 *
 */
public class XTMUpdateReferenceFilesMTOMOptionsAPI
{
}
