/*
 * Settles a NO_ONLINE transaction locally, without any request to the payment service. compute
 * ignores all of its arguments, stores a SagePayNoonlineResponse whose status is OK and marks the
 * provider successful. Before compute runs, getResponse returns null and isSuccess returns false.
 * The link and form getters both return null.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.noonline;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

public class SagePayPaymentNoonlineServiceProvider implements IPaymentServiceProvider {
	private static XTMLogger logger = new XTMLogger(SagePayPaymentNoonlineServiceProvider.class);
	/**
	 * Holds the response from the latest compute call; it stays null until compute runs.
	 */
	private SagePayNoonlineResponse sagePayResponse;
	private boolean success;

	@Override
	public PaymentBase.PaymentTransactionType getType() {
		return PaymentBase.PaymentTransactionType.NO_ONLINE;
	}

	@Override
	public void compute(String orderId, String description, LocaleIANACodes.LANGUAGE_CODE localeCode, double price, PaymentCurrency currency,
			IPaymentServiceDetailsSaver hibernateSaver)
			throws PaymentProviderComputingException, PaymentServiceIntegrationException {
		// Each call builds a new response, so a second compute replaces the first result rather
		// than updating it.
		sagePayResponse = new SagePayNoonlineResponse();
		sagePayResponse.setStatus(SagePayProviderResponseStatusEnum.OK);
		success = true;
	}

	@Override
	public int getOrderIdLength() {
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

	/**
	 * The returned response carries null for the security key, status detail and VPS transaction
	 * id, whatever a caller sets on it.
	 */
	@Override
	public SagePayBaseResponse getResponse() {
		return sagePayResponse;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}

}
