/*
 * Issues a REFUND against an earlier payment through the shared SagePay connector. compute first
 * checks the first related payment passed to the constructor, then hands this object to
 * SagePayConnectorManager.connect as its ISagePayConnectorEvents callback. obtainParameters builds
 * the POST from the settings and the checked payment, and convert parses the reply into the
 * response that isAccepted and getResponse read. success becomes true only when validation and
 * connect both return without throwing.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.refund;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.numbers.MathUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.SagePaySettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.ISagePayConnectorEvents;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayConnectorManager;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;
import com.calrario.xtmcommon.payments.tos.PaymentServiceRelatedPaymentInfo;

import java.io.InputStream;
import java.util.List;

import org.apache.commons.httpclient.methods.PostMethod;

public class SagePayPaymentRefundServiceProvider
		implements IPaymentServiceProvider, ISagePayConnectorEvents {
	private static XTMLogger logger = new XTMLogger(SagePayPaymentRefundServiceProvider.class);
	private SagePaySettingsTO settingsTO;
	/**
	 * Only the first element is ever read, by validateRelatedPayments.
	 */
	private List<PaymentServiceRelatedPaymentInfo> relatedPaymentInfos;
	/**
	 * Set by validateRelatedPayments and read by obtainParameters to fill the Related* parameters.
	 */
	private PaymentServiceRelatedPaymentInfo currentRelatedPaymemtInfo;
	private SagePayRefundResponse sagePayResponse;
	private boolean success;

	public SagePayPaymentRefundServiceProvider(SagePaySettingsTO settingsTO, List<PaymentServiceRelatedPaymentInfo> relatedPaymentInfos) {
		this.settingsTO = settingsTO;
		this.relatedPaymentInfos = relatedPaymentInfos;
	}


	@Override
	public PaymentBase.PaymentTransactionType getType() {
		return PaymentBase.PaymentTransactionType.REFUND;
	}

	@Override
	public void compute(String orderId, String description, LocaleIANACodes.LANGUAGE_CODE localeCode, double price, PaymentCurrency currency,
			IPaymentServiceDetailsSaver hibernateSaver)
			throws PaymentProviderComputingException, PaymentServiceIntegrationException {
		// Validation must come before connect: obtainParameters dereferences
		// currentRelatedPaymemtInfo, and a failure here throws before any request is built,
		// leaving sagePayResponse null.
		validateRelatedPayments(currency, price);
		SagePayConnectorManager.connect(this, orderId, description, price, currency, hibernateSaver);
		// Reached only when connect returns normally, so any exception leaves success at its
		// previous value, false on a fresh instance.
		success = true;
	}

	private void validateRelatedPayments(
			PaymentCurrency currency,
			double price)
			throws PaymentProviderComputingException {
		// An empty list gives null here, which leads straight to the exception below.
		currentRelatedPaymemtInfo = ArrayUtils.isEmpty(relatedPaymentInfos) ? null : relatedPaymentInfos.get(0);
		// The refund may not exceed the original amount, compared by absolute value, and a
		// different currency fails whatever the amount. With 50.0 recorded, a price of -20.0, 20.0
		// or 50.0 passes, while -60.0 fails.
		if (currentRelatedPaymemtInfo == null || currentRelatedPaymemtInfo.getCurrency() != currency
				|| currentRelatedPaymemtInfo.getAmmount() < Math.abs(price)) {
			throw new PaymentProviderComputingException("Currency is incorrect or price too low: " + currency + "-"
					+ price + "|" + (currentRelatedPaymemtInfo == null ? "" : currentRelatedPaymemtInfo.getCurrency()
							+ "-" + currentRelatedPaymemtInfo.getAmmount()));
		}
	}

	@Override
	public PostMethod obtainParameters(String orderId, String description, double price, PaymentCurrency currency) {
		PostMethod method = new PostMethod(settingsTO.getServiceLink());
		method.addParameter("VPSProtocol", "2.23");
		method.addParameter("TxType", "REFUND");
		method.addParameter("Vendor", settingsTO.getVendorName());
		method.addParameter("VendorTxCode", orderId);
		// Sent as an absolute value, so a refund priced at -20.0 is requested as a positive 20.0
		// in MathUtils' currency format.
		method.addParameter("Amount", MathUtils.getDedaultCurrencyFormat(Math.abs(price)));
		method.addParameter("Currency", currency.toString());
		method.addParameter("Description", description);
		// These four values tie the refund to the checked original payment, so this method relies
		// on compute having already set a non-null currentRelatedPaymemtInfo.
		method.addParameter("RelatedVPSTxId", currentRelatedPaymemtInfo.getVpstId());
		method.addParameter("RelatedVendorTxCode", currentRelatedPaymemtInfo.getVendorTxCode());
		method.addParameter("RelatedSecurityKey", currentRelatedPaymemtInfo.getSecurityKey());
		method.addParameter("RelatedTxAuthNo", currentRelatedPaymemtInfo.getTransactionAuthNo());
		return method;
	}

	@Override
	public SagePayBaseResponse convert(InputStream responseAsStream) throws PaymentServiceIntegrationException {
		// The converter throws if the reply lacks a recognised Status or a StatusDetail, or, when
		// the status is OK, a VPSTxId or TxAuthNo; on success the result is stored for isAccepted
		// and getResponse.
		sagePayResponse = SagePayRefundResponseConverter.convert(responseAsStream);
		return sagePayResponse;
	}

	@Override
	public boolean isAccepted() {
		// Must follow convert, which is the only step here that sets sagePayResponse from a reply.
		return sagePayResponse.getStatus() == SagePayProviderResponseStatusEnum.OK;
	}

	/**
	 * An accepted refund needs no further saving.
	 */
	@Override
	public void doIfAccepted(IPaymentServiceDetailsSaver hibernateSaver) {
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

	@Override
	public SagePayBaseResponse getResponse() {
		// When no reply was parsed, for example because validation threw in compute, callers still
		// get a response: INVALID with detail "Validation error". It is cached, and a later
		// convert call overwrites it.
		if (sagePayResponse == null) {
			sagePayResponse = new SagePayRefundResponse();
			sagePayResponse.setStatus(SagePayProviderResponseStatusEnum.INVALID);
			sagePayResponse.setStatusDetail("Validation error");
		}
		return sagePayResponse;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}
}
