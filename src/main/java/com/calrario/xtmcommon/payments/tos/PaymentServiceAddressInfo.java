/*
 * Billing address of the payer, sent to the payment service as billing and delivery address.
 */
package com.calrario.xtmcommon.payments.tos;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaymentServiceAddressInfo {

	private String firstName;
	private String lastName;
	private String address1;
	private String address2;
	private String city;
	private String postCode;
	private String country;
	private String state;
	private String email;
}
