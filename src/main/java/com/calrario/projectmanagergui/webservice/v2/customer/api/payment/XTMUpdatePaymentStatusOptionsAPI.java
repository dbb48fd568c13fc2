/*
 * Empty serializable type with no fields; its instances carry no update-status options.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import java.io.Serializable;

public class XTMUpdatePaymentStatusOptionsAPI implements Serializable
{

}
