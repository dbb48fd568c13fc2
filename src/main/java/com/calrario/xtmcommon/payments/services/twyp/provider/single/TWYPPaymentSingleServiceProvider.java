/*
 * Builds the HTML form that starts a single TWYP payment. compute converts the price to minor
 * units and signs it with a SHA-1 digest. It then turns each value into a hidden input through
 * obtainValueInput and wraps the inputs with TWYPFormGenerator and the service link. The form and
 * a success flag are kept in fields, so compute must run before getServiceForm or isSuccess, which
 * otherwise give null and false.
 */
package com.calrario.xtmcommon.payments.services.twyp.provider.single;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.text.digest.SHA1Digester;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.twyp.provider.TWYPFormGenerator;
import com.calrario.xtmcommon.payments.services.twyp.provider.TWYPSettingsTO;

import java.security.NoSuchAlgorithmException;

public class TWYPPaymentSingleServiceProvider implements IPaymentServiceProvider {

	/**
	 * Source of the PSPID, secret password, return URLs, home URL and service link on every
	 * compute call.
	 */
	private TWYPSettingsTO	settingsTO;

	private String			serviceForm;

	/**
	 * Set only at the end of compute, so a failing digest leaves it as it was.
	 */
	private boolean			success;

	/**
	 * Public constructor
	 * @param settingsTO
	 */
	public TWYPPaymentSingleServiceProvider(TWYPSettingsTO settingsTO) {
		super();
		this.settingsTO = settingsTO;
	}

	@Override
	public PaymentBase.PaymentTransactionType getType() {
		return PaymentBase.PaymentTransactionType.SINGLE;
	}

	@Override
	public void compute(final String orderId,
						final String desciprtion,
						final LocaleIANACodes.LANGUAGE_CODE localeCode,
						final double price,
						final PaymentCurrency currency,
						final IPaymentServiceDetailsSaver detailsSaver)
			throws PaymentProviderComputingException {
		StringBuilder bodyBuilder = new StringBuilder();
		try {
			// Amount in minor units; rounded so values like 19.99 don't lose a cent
			int finalPriceInt = (int) Math.round(price*100);
			// Example: 19.99*100 is 1998.9999999999998 in double arithmetic, and Math.round gives
			// 1999 where a plain cast would give 1998. Signing comes before any input is built and
			// uses the same int that is later sent as amount.
			String sha = prepareSHA(orderId, finalPriceInt, currency);
			// PSPID
			bodyBuilder.append(obtainValueInput("PSPID", settingsTO.getPspid()));
			// orderID
			bodyBuilder.append(obtainValueInput("orderID", orderId));
			// amount
			bodyBuilder.append(obtainValueInput("amount", String.valueOf(finalPriceInt)));
			// currency
			bodyBuilder.append(obtainValueInput("currency", currency.toString()));
			// language
			bodyBuilder.append(obtainValueInput("language", localeCode.getUnderscoredCode()));
			// SHAKEY
			bodyBuilder.append(obtainValueInput("SHASign", sha));
			// Urls
			bodyBuilder.append(obtainValueInput("accepturl", prepareURLParameters(settingsTO.getAcceptURL(), orderId)));
			bodyBuilder.append(obtainValueInput("cancelurl", prepareURLParameters(settingsTO.getCancelURL(), orderId)));
			bodyBuilder.append(obtainValueInput("declineurl", prepareURLParameters(settingsTO.getDeclineURL(), orderId)));
			bodyBuilder.append(obtainValueInput("exceptionurl",
					prepareURLParameters(settingsTO.getExceptionURL(), orderId)));
			// HomeURL
			bodyBuilder.append(obtainValueInput("homeurl", settingsTO.getHomeURL()));
		} catch (NoSuchAlgorithmException e) {
			// The caller sees only the provider exception, and serviceForm and success keep their
			// earlier values.
			throw new PaymentProviderComputingException(e);
		}
		// Reached only when signing succeeded; the inputs are joined with no separator in the
		// order they were appended.
		serviceForm = TWYPFormGenerator.generateForm(settingsTO.getServiceLink(), bodyBuilder.toString());
		success = true;
	}

	@Override
	public int getOrderIdLength() {
		return 30;
	}
	
	/**
	 * Example: ("amount", "1999") yields <input type="hidden" name="amount" id="amount"
	 * value="1999" />; name and id both take inputName and the value goes in as given.
	 */
	public String obtainValueInput(String inputName, String inputValue){
		StringBuilder builder = new StringBuilder();
		builder.append("<input type=\"hidden\"")
		.append(" name=\"").append(inputName).append("\"")
		.append(" id=\"").append(inputName).append("\"")
		.append(" value=\"").append(inputValue).append("\" />");
		return builder.toString();
	}


	

	@Override
	public String getServiceForm() {
		return serviceForm;
	}

	@Override
	public String getServiceLink() {
		return settingsTO.getServiceLink();
	}

	@Override
	public SagePayBaseResponse getResponse() {
		return null;
	}

	/**
	 * Joins orderId, the amount in minor units, the currency name, the PSPID and the secret
	 * password with no separators, in that order, and hashes the result; compute passes the same
	 * amount and currency that it writes into the form.
	 */
	private String prepareSHA(final String orderId, final int price, final PaymentCurrency currency)
			throws NoSuchAlgorithmException {
		String sha = null;
		String shaInputString = orderId + String.valueOf(price) + currency.toString() + settingsTO.getPspid()
				+ settingsTO.getSecretPassword();
		SHA1Digester sha1 = new SHA1Digester();
		sha = sha1.getDigest(shaInputString);
		return sha;

	}

	/**
	 * Adds the order id as parameter id, so url U and order 42 give U?id=42.
	 */
	private String prepareURLParameters(final String url, final String orderId) {
		String finalUrl = url + "?id=" + orderId;
		return finalUrl;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}

}
