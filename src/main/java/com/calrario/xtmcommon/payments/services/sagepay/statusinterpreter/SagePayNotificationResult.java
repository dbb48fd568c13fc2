package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

/**
 * Object which is used as a response to SagePay and has parameters Status, StatusDetail and RedirectURL.
 *
 */
public class SagePayNotificationResult {
	
	/** Status parameter of the response */
	public static final String STATUS = "Status";	
	/** StatusDetail parameter of the response */
	public static final String STATUS_DETAIL = "StatusDetail";	
	/** RedirectURL parameter of the response */
	public static final String REDIRECT_URL = "RedirectURL";
	
	/** Possible statuses of the response */
	public enum SagePayNotificationResultStatusEnum{
		/**
		 * Constant names are written verbatim as the Status value of the reply.
		 */
		OK,
		INVALID,
		ERROR
	}

	/** Status parameter of the response - for example: OK*/
	private SagePayNotificationResultStatusEnum status;
	
	/** StatusDetail parameter of the response */
	private String statusDetail;

	/** RedirectURL returned in response to SagePay */
	private String redirectURL;

	/**
	 * Null until set. prepareNotificationResult dereferences it, so it must be set before that
	 * call.
	 */
	public SagePayNotificationResultStatusEnum getStatus() {
		return status;
	}

	public void setStatus(SagePayNotificationResultStatusEnum status) {
		this.status = status;
	}

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}

	/**
	 * Written verbatim into the reply, and written as "null" when unset.
	 */
	public String getRedirectURL() {
		return redirectURL;
	}

	public void setRedirectURL(String redirectURL) {
		this.redirectURL = redirectURL;
	}
}
