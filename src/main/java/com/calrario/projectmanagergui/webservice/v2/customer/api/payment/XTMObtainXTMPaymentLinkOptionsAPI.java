/*
 * Empty serializable type with no fields, so it carries no options when passed.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import java.io.Serializable;

public class XTMObtainXTMPaymentLinkOptionsAPI implements Serializable
{

}
