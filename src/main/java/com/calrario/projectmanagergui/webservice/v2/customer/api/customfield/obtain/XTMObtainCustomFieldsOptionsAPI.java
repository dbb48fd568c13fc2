package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.obtain;

import java.io.Serializable;

/**
 * <p>
 * Stores the options for obtaining Custom Fields.
 * </p>
 * 
 *
 */
public class XTMObtainCustomFieldsOptionsAPI
		implements Serializable
{
}
