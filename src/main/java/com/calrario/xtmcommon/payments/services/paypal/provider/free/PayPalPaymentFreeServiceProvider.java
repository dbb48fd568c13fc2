/*
 * A provider for free transactions that contacts no payment service. Calling compute stores an OK
 * response and marks success; getResponse and isSuccess then report that result. There is no
 * service link or form to send the user to, so both return null.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.free;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

public class PayPalPaymentFreeServiceProvider implements IPaymentServiceProvider {

	private static XTMLogger logger = new XTMLogger(PayPalPaymentFreeServiceProvider.class);

	/**
	 * Stays null until compute runs, so getResponse returns null before then.
	 */
	private PayPalFreeResponse response;
	private boolean success;

	public PayPalPaymentFreeServiceProvider() {
	}

	@Override
	public PaymentBase.PaymentTransactionType getType() {
		return PaymentBase.PaymentTransactionType.FREE;
	}

	@Override
	public void compute(String orderId, String description, LocaleIANACodes.LANGUAGE_CODE localeCode, double price, PaymentCurrency currency, IPaymentServiceDetailsSaver detailsSaver)
			throws PaymentProviderComputingException, PaymentServiceIntegrationException {

		// everything OK
		response = new PayPalFreeResponse();

		response.setStatus(SagePayProviderResponseStatusEnum.OK);
		success = true;
	}

	@Override
	public SagePayBaseResponse getResponse() {
		return response;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}

	@Override
	public int getOrderIdLength() {
		// Reports 30 as the order id length, the same value the single PayPal provider returns.
		return 30;
	}

	@Override
	public String getServiceLink() {
		return null;
	}

	@Override
	public String getServiceForm() {
		return null;
	}

}
