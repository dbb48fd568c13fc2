/*
 * Interprets a SagePay notification delivered as a map of request parameters, checking its
 * signature before its status is trusted. initialize converts the map into a SagePayNotification.
 * When the status is OK, it recomputes an MD5 digest over the notification fields, the configured
 * vendor name and the payment's security code, and throws PaymentServiceCorruptedDataException on
 * a mismatch. The getters read that notification, so initialize must run first. Both finalize
 * methods record the updater result and build a redirect URL back to the application, then wrap it
 * in a SagePayNotificationResult converted into the interpreter result.
 */
package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.digest.MD5Digester;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.ISagePayStatusInterpretator;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayNotification;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayNotificationConverter;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayNotificationResult;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentRedirectIdentificator;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;

import java.util.Map;

public class SagePayPaymentServiceSingleStatusInterpreter implements ISagePayStatusInterpretator {

	/*
	 * Logger
	 */
	private static XTMLogger logger = new XTMLogger(SagePayPaymentServiceSingleStatusInterpreter.class);

	/*
	 * Private section
	 */
	private PaymentInterpreterSettingsTO sagePaySettingsTO;
	private SagePayNotification notification;
	private PaymentStatusInterpreterResult interpreterResult;
	private PaymentBase payment;
	private PaymentApplicationUpdaterResult applicationUpdaterResult;
	
	/**
	 * The settings supply the vendor name for the signature, the choice between real and ordinary
	 * application links, and the optional request authorizer used for redirects.
	 */
	public SagePayPaymentServiceSingleStatusInterpreter(PaymentInterpreterSettingsTO sagePaySettingsTO) {
		this.sagePaySettingsTO = sagePaySettingsTO;
	}

	@Override
	public void initialize(PaymentBase paymentBase, Map<String, String> parameters, Object paymentAdditionalParameters) throws PaymentServiceIntegrationException, PaymentServiceCorruptedDataException {
		this.payment = paymentBase;
		this.notification = SagePayNotificationConverter.convert(parameters);
		// Only notifications with status OK are signature-checked. Any other status is accepted as
		// converted.
		if (notification.getStatus() == SagePayNotification.SagePayNotificationStatusEnum.OK) {
			checkSignature(payment);
		} 
	}
	
	@Override
	public PaymentBase.PaymentStatus getStatus() {
		return SagePayNotificationConverter.convertStatus(notification.getStatus());
	}

	@Override
	public String getStatusDescription() {
		String description = SagePayNotificationConverter.convertStatusDescription(notification);
		return description;
	}

	@Override
	public String getTransactionAuthNo() {
		return notification.getTransactionAuthNo();
	}

	@Override
	public boolean shouldUpdateAnyway() {
		// Returns false, like the repeat interpreter, unlike the free, noonline and refund
		// interpreters.
		return false;
	}

	@Override
	public PaymentStatusInterpreterResult finalizeWithSuccess(PaymentApplicationUpdaterResult applicationUpdaterResult, PaymentBase.PaymentStatus paymentStatus) {
		// Must be stored before prepareRedirectURL runs, because that method puts this field into
		// the redirect identificator it stores. Swapping the order would store the previous call's
		// value, or null on the first call.
		this.applicationUpdaterResult = applicationUpdaterResult;
		SagePayNotificationResult notificationResult = new SagePayNotificationResult();
		notificationResult.setStatus(SagePayNotificationResult.SagePayNotificationResultStatusEnum.OK);
		// The detail text is the name of the OK constant.
		notificationResult.setStatusDetail(SagePayNotificationResult.SagePayNotificationResultStatusEnum.OK.name());
		notificationResult.setRedirectURL(prepareRedirectURL(paymentStatus));
		interpreterResult = SagePayNotificationConverter.prepareNotificationResult(notificationResult);
		return interpreterResult;
	}
	

	@Override
	public PaymentStatusInterpreterResult finalizeWithError(PaymentApplicationUpdaterResult applicationUpdaterResult, String description) {
		// Stored first for the same reason as in finalizeWithSuccess: prepareRedirectURL reads it.
		this.applicationUpdaterResult = applicationUpdaterResult;
		SagePayNotificationResult notificationResult = new SagePayNotificationResult();
		notificationResult.setStatus(SagePayNotificationResult.SagePayNotificationResultStatusEnum.ERROR);
		notificationResult.setStatusDetail(description);
		// An error always redirects with status EXCEPTION, whatever the payment's state. The
		// caller's description becomes the status detail.
		notificationResult.setRedirectURL(prepareRedirectURL(PaymentBase.PaymentStatus.EXCEPTION));
		interpreterResult = SagePayNotificationConverter.prepareNotificationResult(notificationResult);
		return interpreterResult;
	}
	
	/*
	 * Verifies the notification's VPS signature against an MD5 digest of its fields and the payment's security code
	 */
	private boolean checkSignature(PaymentBase payment) throws PaymentServiceCorruptedDataException {
		boolean isOk = true;
		try {
			// The digest must be computed over exactly this sequence, so reordering or dropping a
			// field makes OK notifications fail the comparison. Gift aid defaults to "0", and
			// CAVV, address status and payer status default to an empty string through
			// TextUtils.ifNull. Any other null field is concatenated as the text "null". The
			// vendor name is lower-cased first.
			String signature = notification.getVpstId()
					+ notification.getVendorTxCode()
					+ notification.getStatus().toString()
					+ notification.getTransactionAuthNo()
					+ sagePaySettingsTO.getVendorName().toLowerCase()
					+ notification.getAvsCV2()
					+ payment.getSecurityCode()
					+ notification.getAddressResult()
					+ notification.getPostCodeResult()
					+ notification.getCv2Result()
					+ TextUtils.ifNull(notification.getGiftAid(),"0")
					+ notification.getSecure3DStatus()
					+ TextUtils.ifNull(notification.getCavv(), "")
					+ TextUtils.ifNull(notification.getAddressStatus(), "")
					+ TextUtils.ifNull(notification.getPayerStatus(), "")
					+ notification.getCardType()
					+ notification.getLast4Digits();
			
			String digest = MD5Digester.getDigest(signature, true);
			// String.equals is exact and case-sensitive, so the letter case of the computed digest
			// must match the supplied signature.
			if (!digest.equals(notification.getVpsSignature())) {
				String message = "The digest is incorrect: " + digest + " - " + notification.getVpsSignature();
				logger.error(message);
				throw new PaymentServiceCorruptedDataException(message);
			}
			return isOk;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new PaymentServiceCorruptedDataException(e);
		}
	}

	/**
	 * Builds the redirect URL from the application link plus the action name, then an optional
	 * request_id and always a status parameter. Each parameter is joined with '?' or '&' depending
	 * on whether a '?' is already present. For link L, action A, stored request R and a null
	 * status, the result is LA?request_id=R&status=EXCEPTION. Every path assigns a non-null URL.
	 */
	private String prepareRedirectURL(PaymentBase.PaymentStatus paymentStatus) {
		String redirectURL = null;
		try {
			// Prepare redirect URL
			redirectURL = (sagePaySettingsTO.isUseRealApplicationLink() ? payment.getRealApplicationLink() : payment.getApplicationLink())
					+ payment.getRealApplicationActionName();
			if (sagePaySettingsTO.getReqAuthorizerSimpleManager() != null) {
				PaymentRedirectIdentificator redirectIdentificator = new PaymentRedirectIdentificator();
				redirectIdentificator.setPaymentId(payment.getId());
				redirectIdentificator.setPaymentItemId(payment.getObjectId());
				redirectIdentificator.setUpdaterResult(applicationUpdaterResult);
				// The authorizer keeps the payment id, item id and updater result, and returns the
				// id that is appended as request_id.
				String requestId = sagePaySettingsTO.getReqAuthorizerSimpleManager().store(redirectIdentificator);
				// We have request id. Add it to redirect URL
				redirectURL = redirectURL + (redirectURL.contains("?") ? "&" : "?")
						+ "request_id=" + requestId;
			}
			// Add information about status
			redirectURL = redirectURL + (redirectURL.contains("?") ? "&" : "?")
					+ "status=" + (paymentStatus == null ? PaymentBase.PaymentStatus.EXCEPTION : paymentStatus.name());
		} catch (Exception e) {
			// Any failure above, such as a null link or a null settings object, discards the
			// partly built URL.
			logger.error(ExceptionUtil.getStackTrace(e));
			try {
				// Redirect to the Login page with an error string
				LinksContextHelper linksContextHelper = BaseXTMRegistryHelpers.getLinksContextHelper();
				// Falls back to the SaaS manager login page with an error type when the
				// application URL cannot be built.
				redirectURL = linksContextHelper.getSaaSManagerLink() + "/login.jsp?type=PAYMENT_GATEWAY_ERROR";
			} catch (Exception e1) {
				// If the registry lookup fails as well, a fixed literal URL is used, so the method
				// still returns a redirect.
				logger.error(ExceptionUtil.getStackTrace(e1));
				// There is some problem. At least try to redirect to well known place
				redirectURL = "http://cloud.example/saas-manager/login.jsp?type=PAYMENT_GATEWAY_ERROR";
			}	
		}
		return redirectURL;
	}
}
