/*
 * Turns PayPal's name=value reply into a response object. Each line is split on "&". Each pair
 * that matches the pattern either sets a field (status from ACK, correlation id, token) or is
 * added to a status detail text. The whole raw line follows each line's pairs. The result is then
 * checked, and a reply that fails the check is logged and rejected with an exception, not
 * returned.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.single;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalProviderResponseStatusEnum;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayPalResponseConverter {
	private static XTMLogger logger = new XTMLogger(PayPalResponseConverter.class);
	/**
	 * The name must be letters, digits or underscores and the value non-empty. For example,
	 * "ACK=Success" gives ACK and Success.
	 */
	public static final Pattern PARAM_PATTERN = Pattern.compile("([\\p{L}\\d_]+)=(.+)");

	public static PayPalSingleReponse convert(InputStream responseAsStream) throws PaymentServiceIntegrationException {

		PayPalSingleReponse payPalResponse = new PayPalSingleReponse();
		StringBuilder statusDetails = new StringBuilder();

		Scanner scanner = new Scanner(responseAsStream);

		while (scanner.hasNextLine()) {

			String line = scanner.nextLine();

			// Because pairs are split on "&" first, a value can never contain "&".
			String[] params = line.split("&");

			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					Matcher m = PARAM_PATTERN.matcher(params[i]);
					if (m.find()) {
						String name = m.group(1);
						String value = m.group(2);

						// An ACK value outside the four known ones sets the status to null, which
						// fails validation; a later ACK overwrites an earlier one.
						if ("ACK".equals(name)) {
							PayPalProviderResponseStatusEnum status = null;
							if ("Success".equals(value)) {
								status = PayPalProviderResponseStatusEnum.SUCCESS;
							} else if ("SuccessWithWarning".equals(value)) {
								status = PayPalProviderResponseStatusEnum.SUCCESS_WITH_WARNING;
							} else if ("Failure".equals(value)) {
								status = PayPalProviderResponseStatusEnum.FAILURE;
							} else if ("FailureWithWarning".equals(value)) {
								status = PayPalProviderResponseStatusEnum.FAILURE_WITH_WARNING;
							}

							payPalResponse.setStatus(status);
						} else if ("CORRELATIONID".equals(name)) {
							payPalResponse.setCorrelation(value);
						} else if ("TOKEN".equals(name)) {
							payPalResponse.setToken(value);
						} else if ("L_ERRORCODE0".equals(name)) {
							statusDetails.append("Code-").append(value).append(";");
						} else if ("L_SHORTMESSAGE0".equals(name)) {
							statusDetails.append("Short-").append(value).append(";");
						} else if ("L_LONGMESSAGE0".equals(name)) {
							statusDetails.append("Long-").append(value).append(";");
						} else {
							statusDetails.append(name).append("-").append(value).append(";");
						}
					}
				}
				// With "ACK=Failure&L_ERRORCODE0=E1" the detail becomes
				// "Code-E1;ACK=Failure&L_ERRORCODE0=E1", since ACK itself is not added; several
				// lines are joined with no separator.
				statusDetails.append(line);
			}

		}
		payPalResponse.setStatusDetail(statusDetails.toString());

		if (!isValid(payPalResponse)) {
			String message = "PayPal Response is not valid: " + payPalResponse.toString();
			logger.error(message);
			throw new PaymentServiceIntegrationException(message);
		}

		return payPalResponse;
	}

	/**
	 * A reply must have a status, and only a SUCCESS status must also carry a non-empty token and
	 * correlation id; warning and failure statuses pass without them.
	 */
	public static boolean isValid(PayPalSingleReponse payPalResponse) {
		boolean valid = true;

		valid &= (payPalResponse.getStatus() != null);

		if (valid && payPalResponse.getStatus() == PayPalProviderResponseStatusEnum.SUCCESS) {

			valid &= !TextUtils.isEmpty(payPalResponse.getToken()) && !TextUtils.isEmpty(payPalResponse.getCorrelation());
		}

		return valid;

	}
}
