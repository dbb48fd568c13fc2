package com.calrario.xtmcommon.payments.services.sagepay.provider.refund;

import com.calrario.common.XTMLogger;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * Converts the name=value response from SagePay service to an object.
 */
public class SagePayRefundResponseConverter {
	private static XTMLogger logger = new XTMLogger(SagePayRefundResponseConverter.class);

	/**
	 * Name is one or more letters; the value is everything after the first '=' and must be
	 * non-empty, so a line like "StatusDetail=" does not match and is skipped.
	 */
	public static final Pattern PARAM_PATTERN = Pattern.compile("(\\p{L}+)=(.+)");

	/***
	 * Converts response stream to object
	 *
	 * @param responseAsStream - sagepay response, one name=value pair per line
	 *
	 * @return the parsed refund response
	 * @throws PaymentServiceIntegrationException if the response is not valid
	 */
	public static SagePayRefundResponse convert(InputStream responseAsStream)
			throws PaymentServiceIntegrationException {
		SagePayRefundResponse sagePayResponse = new SagePayRefundResponse();
		Scanner scanner = new Scanner(responseAsStream);
		// Unknown names and non-matching lines are ignored; a repeated name keeps its last value.
		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();
			Matcher m = PARAM_PATTERN.matcher(line);
			if (m.find()) {
				String name = m.group(1);
				String value = m.group(2);
				if ("Status".equals(name)) {
					// A status text that matches no enum constant exactly leaves the status null,
					// which isValid rejects with PaymentServiceIntegrationException.
					SagePayProviderResponseStatusEnum status = EnumUtilities.getEnum(SagePayProviderResponseStatusEnum.class, null, value);
					sagePayResponse.setStatus(status);
				} else if ("StatusDetail".equals(name)) {
					sagePayResponse.setStatusDetail(value);
				} else if ("VPSTxId".equals(name)) {
					sagePayResponse.setVpstId(value);
				} else if (SagePayRefundResponse.TRANSACTION_ID.equals(name)) {
					sagePayResponse.setTransactionAuthNo(value);
				}
			}
		}
		// Invalid replies are logged and raised as an integration error rather than returned.
		if (!isValid(sagePayResponse)) {
			String message = "SagePay Response is not valid: " + sagePayResponse.toString();
			logger.error(message);
			throw new PaymentServiceIntegrationException(message);
		}
		return sagePayResponse;
	}

	/**
	 * A reply is valid when it has a status and a status detail; an OK reply must also carry a
	 * non-empty VPS transaction id and authorisation code. Non-OK replies need neither.
	 */
	public static boolean isValid(SagePayRefundResponse sagePayResponse) {
		boolean valid = true;
		valid &= sagePayResponse.getStatus() != null && sagePayResponse.getStatusDetail() != null;
		if (valid && sagePayResponse.getStatus() == SagePayProviderResponseStatusEnum.OK) {
			valid &= !TextUtils.isEmpty(sagePayResponse.getVpstId()) && !TextUtils.isEmpty(sagePayResponse.getTransactionAuthNo());
		}
		return valid;
	}
}
