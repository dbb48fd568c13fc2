/*
 * Starts a single PayPal checkout for one order and keeps the token it returns. compute hands this
 * object to PayPalConnectorManager.connect as its callback: obtainParameters builds the
 * SetExpressCheckout POST, convert parses the reply into the response field, isAccepted checks its
 * status, and doIfAccepted saves the token and correlation id and builds the redirect URL.
 * isAccepted and doIfAccepted read the response field, so convert has to run before them. The only
 * shared state is the settings, the stored order id, the parsed response, the success flag and
 * nextURL, which getServiceLink exposes once a token is accepted.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.single;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.numbers.MathUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.paypal.common.PayPalBaseResponse;
import com.calrario.xtmcommon.payments.services.paypal.provider.PayPalSettingsTO;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.IPayPalConnectorEvents;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalConnectorManager;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalLandingPageEnum;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalProviderResponseStatusEnum;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.httpclient.methods.PostMethod;

public class PayPalPaymentSingleServiceProvider implements IPaymentServiceProvider, IPayPalConnectorEvents {

	private static XTMLogger logger = new XTMLogger(PayPalPaymentSingleServiceProvider.class);

	/**
	 * Supplies the service link, credentials, return, cancel and next URLs and the landing page
	 * choice.
	 */
	private PayPalSettingsTO settingsTO;

	private String orderId;

	private boolean success;
	private PayPalSingleReponse response;

	private String nextURL;

	public PayPalPaymentSingleServiceProvider(PayPalSettingsTO settingsTO) {
		this.settingsTO = settingsTO;
	}

	@Override
	public PaymentBase.PaymentTransactionType getType() {
		return PaymentBase.PaymentTransactionType.SINGLE;
	}

	@Override
	public void compute(String orderId, String description, LocaleIANACodes.LANGUAGE_CODE localeCode, double price, PaymentCurrency currency, IPaymentServiceDetailsSaver detailsSaver)
			throws PaymentProviderComputingException, PaymentServiceIntegrationException {
		this.orderId = orderId;

		PayPalConnectorManager.connect(this, orderId, description, price, currency, detailsSaver);
		success = true;
	}

	@Override
	public PostMethod obtainParameters(final String orderId, final String description, final double price, final PaymentCurrency currency) {
		PostMethod method = new PostMethod(settingsTO.getServiceLink());
		logger.info("Connectin to PayPal on " + settingsTO.getServiceLink());

		method.addParameter("METHOD", "SetExpressCheckout");
		method.addParameter("VERSION", "65.3");
		method.addParameter("USER", settingsTO.getUser());
		method.addParameter("PWD", settingsTO.getPassword());
		method.addParameter("SIGNATURE", settingsTO.getSignature());

		// The price goes through MathUtils' default currency format, not Double.toString.
		method.addParameter("PAYMENTREQUEST_0_AMT", MathUtils.getDedaultCurrencyFormat(price));

		method.addParameter("PAYMENTREQUEST_0_CURRENCYCODE", currency.toString());

		method.addParameter("RETURNURL", prepareURLParameters(settingsTO.getReturnURL(), orderId));
		method.addParameter("CANCELURL", prepareURLParameters(settingsTO.getCancelURL(), orderId));

		// open PayPal on the billing page when configured so
		if (settingsTO.getPayPalLandingPage() == PayPalLandingPageEnum.BILLING) {
			method.addParameter("LANDINGPAGE", "Billing");
		}

		return method;
	}

	@Override
	public PayPalBaseResponse convert(InputStream responseAsStream) throws PaymentServiceIntegrationException {
		response = PayPalResponseConverter.convert(responseAsStream);
		return response;
	}

	@Override
	public boolean isAccepted() {
		return response.getStatus() == PayPalProviderResponseStatusEnum.SUCCESS;
	}

	@Override
	public void doIfAccepted(IPaymentServiceDetailsSaver detailsSaver) throws PaymentServiceSavingException {

		nextURL = settingsTO.getNextURL() + "&amp;token=" + response.getToken();

		// Without a saver, only nextURL is set.
		if (detailsSaver != null) {
			String decodedToken = null;
			// The token is URL-decoded as UTF-8 before it is stored, so an encoded "%2D" is saved
			// as "-". The catch only runs on a platform without UTF-8 and then replaces just the
			// lowercase "%2d".
			try {
				decodedToken = URLDecoder.decode(response.getToken(), "utf-8");
			} catch (UnsupportedEncodingException e) {
				decodedToken = response.getToken().replaceAll("%2d", "-");
			}
			detailsSaver.saveTransactionDetails(response.getCorrelation(), decodedToken);
		}

	}

	@Override
	public int getOrderIdLength() {
		return 30;
	}

	/**
	 * Builds a hidden HTML input that uses the name as both name and id; ("a", "b") gives <input
	 * type="hidden" name="a" id="a" value="b" />.
	 */
	public String obtainValueInput(String inputName, String inputValue) {
		StringBuilder sb = new StringBuilder();

		sb.append("<input type=\"hidden\"");
		sb.append(" name=\"").append(inputName).append("\"");
		sb.append(" id=\"").append(inputName).append("\"");
		sb.append(" value=\"").append(inputValue).append("\" />");

		return sb.toString();

	}

	@Override
	public String getServiceForm() {
		return null;
	}

	@Override
	public String getServiceLink() {
		// Holds null until doIfAccepted has run.
		return nextURL;
	}

	@Override
	public PayPalBaseResponse getResponse() {
		return null;
	}

	/**
	 * Attaches the order id with "&" if the URL already has a query, else with "?"; "/return?x=1"
	 * and order "7" give "/return?x=1&id=7".
	 */
	private String prepareURLParameters(String url, String orderId) {
		String finalUrl = url + (url.contains("?")?"&":"?") + "id=" + orderId;
		return finalUrl;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}
}
