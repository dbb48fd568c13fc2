package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

import com.calrario.common.XTMLogger;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory.PaymentServiceEnum;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase.PaymentStatus;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayNotification.SagePayNotificationStatusEnum;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayNotification.SagePayNotificationTransactionTypeEnum;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayNotificationResult.SagePayNotificationResultStatusEnum;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.Map;

/**
 * Converts list of parameters returned by SagePay to Notification TO.
 *
 */
public class SagePayNotificationConverter {
	
	/** Logger for this class */
	private static XTMLogger logger = new XTMLogger(SagePayNotificationConverter.class);
	
	/**
	 * Converts parameters to notification object. 
	 * @param parameters - list of parameters returned by SagePay
	 * @return Notification object which is easier to process
	 * @throws PaymentServiceIntegrationException - thrown when the returned parameters are not valid
	 */
	public static SagePayNotification convert(Map<String, String> parameters) throws PaymentServiceIntegrationException {
		// Unrecognised keys in the map are ignored. GiftAid is never copied, so giftAid stays
		// null.
		SagePayNotification sagePayNotification = new SagePayNotification();

		String status = parameters.get(SagePayNotification.STATUS);
		if (status != null) {
			// An unknown or differently cased value is reported as
			// PaymentServiceIntegrationException.
			SagePayNotificationStatusEnum statusEnum = toEnum(SagePayNotificationStatusEnum.class, status, "status");
			sagePayNotification.setStatus(statusEnum);
		}
		
		sagePayNotification.setStatusDetail(parameters.get(SagePayNotification.STATUS_DETAIL));
		sagePayNotification.setVendorTxCode(parameters.get(SagePayNotification.VENDOR_ID));
		sagePayNotification.setVpstId(parameters.get(SagePayNotification.VPST_ID));
		sagePayNotification.setTransactionAuthNo(parameters.get(SagePayNotification.TRANSACTION_ID));
		sagePayNotification.setAddressResult(parameters.get(SagePayNotification.ADDRESS_RESULT));
		sagePayNotification.setPostCodeResult(parameters.get(SagePayNotification.POSTCODE_RESULT));
		sagePayNotification.setLast4Digits(parameters.get(SagePayNotification.LAST4_DIGITS));
		sagePayNotification.setAvsCV2(parameters.get(SagePayNotification.AVSCV2));
		sagePayNotification.setCv2Result(parameters.get(SagePayNotification.CV2RESULT));
		sagePayNotification.setSecure3DStatus(parameters.get(SagePayNotification.SECURE_3D_STATUS));
		sagePayNotification.setCardType(parameters.get(SagePayNotification.CARDTYPE));
		sagePayNotification.setCavv(parameters.get(SagePayNotification.CAVV));
		sagePayNotification.setAddressStatus(parameters.get(SagePayNotification.ADDRESS_STATUS));
		sagePayNotification.setPayerStatus(parameters.get(SagePayNotification.PAYER_STATUS));
		
		String transactionType = parameters.get(SagePayNotification.TRANSACTION_TYPE);
		if (transactionType != null) {
			SagePayNotificationTransactionTypeEnum transactionTypeEnum = toEnum(SagePayNotificationTransactionTypeEnum.class, transactionType, "transaction type");
			sagePayNotification.setTransactionType(transactionTypeEnum);
		}
		
		sagePayNotification.setVpsSignature(parameters.get(SagePayNotification.SIGNATURE));

		// Validation runs only after every field is copied, so the logged message shows everything
		// that was received.
		if (!isValid(sagePayNotification)) {
			String message = "SagePay Response is not valid: " + sagePayNotification.toString();
			logger.error(message);
			throw new PaymentServiceIntegrationException(message);
		}

		return sagePayNotification;
	}

	/**
	 * Validates notification object
	 * @param sagePayNotification - notification object which is validated
	 * @return true when all required parameters are present
	 */
	public static boolean isValid(SagePayNotification sagePayNotification) {
		boolean valid = true;

		// Status, StatusDetail, VPSTxId, VendorTxCode, TxType and VPSSignature are required for
		// every status. An empty string counts as present.
		valid &= sagePayNotification.getStatus() != null && sagePayNotification.getStatusDetail() != null && sagePayNotification.getVpstId() != null
				&& sagePayNotification.getVendorTxCode() != null && sagePayNotification.getTransactionType() != null && sagePayNotification.getVpsSignature() != null;
		if (valid) {
			// TxAuthNo is additionally required only when the status is OK.
			if (sagePayNotification.getStatus() == SagePayNotificationStatusEnum.OK) {
				valid &= sagePayNotification.getTransactionAuthNo() != null;
			}
		}
		return valid;
	}

	/**
	 * Converts Status Notification statuses (SagePay domain) to
	 * Payment Status statuses (XTM domain)
	 * @param sagePayStatus - status to be converted 
	 * @return status in common payment module enumeration
	 */
	public static PaymentStatus convertStatus(SagePayNotificationStatusEnum sagePayStatus) {
		PaymentStatus paymentStatus = null;
		// Throws NullPointerException when sagePayStatus is null. The default branch returns null,
		// so a constant added to the enum without a case here yields a null status.
		switch (sagePayStatus) {
		case OK:
			paymentStatus = PaymentStatus.ACCEPTED;
			break;
		case ABORT:
			paymentStatus = PaymentStatus.CANCELLED;
			break;
		case ERROR:
			paymentStatus = PaymentStatus.EXCEPTION;
			break;
		case NOTAUTHED:
		case REJECTED:
			paymentStatus = PaymentStatus.DECLINED;
			break;
		// AUTHENTICATED and REGISTERED map to ACCEPTED, the same as OK.
		case AUTHENTICATED:
		case REGISTERED:		
			paymentStatus = PaymentStatus.ACCEPTED;
			break;
		default:
			logger.error("Different status as expected:"+sagePayStatus);
			break;
		}
		return paymentStatus;
	}
	
	/**
	 * Builds description of payment status by converting values from SagePay
	 * @param notification - notification with values from SagePay
	 * @return readable status description
	 */
	public static String convertStatusDescription(SagePayNotification notification) {
		// Requires a non-null status. For example, ABORT with detail "User cancelled" gives "ABORT
		// - User cancelled".
		String description = notification.getStatus().toString() + " - "+ notification.getStatusDetail();
		return description;
	}

	/**
	 * Builds the reply body as three name=value lines, each ending in a newline. Success is true
	 * only for result status OK. The result status must be set, otherwise toString throws
	 * NullPointerException.
	 */
	public static PaymentStatusInterpreterResult prepareNotificationResult(SagePayNotificationResult notificationResult) {
		PaymentStatusInterpreterResult interpreterResult = new PaymentStatusInterpreterResult();
		interpreterResult.setSuccess(notificationResult.getStatus()==SagePayNotificationResultStatusEnum.OK);
		interpreterResult.setService(PaymentServiceEnum.SAGE_PAY);
		StringBuilder content = new StringBuilder();
		content.append(SagePayNotificationResult.STATUS).append("=").append(notificationResult.getStatus().toString()).append("\n");
		content.append(SagePayNotificationResult.STATUS_DETAIL).append("=").append(notificationResult.getStatusDetail()).append("\n");
		// A null redirect URL is written as the text "null".
		content.append(SagePayNotificationResult.REDIRECT_URL).append("=").append(notificationResult.getRedirectURL()).append("\n");
		interpreterResult.setContent(content.toString());
		return interpreterResult;
	}

	/** The constant named exactly value; an unknown or differently cased value is reported. */
	private static <E extends Enum<E>> E toEnum(Class<E> enumClass, String value, String field) throws PaymentServiceIntegrationException {
		E result = EnumUtilities.getEnum(enumClass, null, value);
		if (result == null) {
			String message = "SagePay Response has unknown " + field + ": " + value;
			logger.error(message);
			throw new PaymentServiceIntegrationException(message);
		}
		return result;
	}
}
