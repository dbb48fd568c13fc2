/*
 * Interprets the outcome of a SagePay refund from an already built SagePayRefundResponse passed in
 * as the additional parameters of initialize. After initialize stores the payment and casts that
 * object, the getters read the refund's status, status detail and authorisation number from it.
 * initialize must therefore run first. The finalize methods produce a new result with just a
 * success flag and the SAGE_PAY service.
 */
package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.provider.refund.SagePayRefundResponse;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.ISagePayStatusInterpretator;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.Map;

public class SagePayPaymentServiceRefundStatusInterpreter implements ISagePayStatusInterpretator {

	/*
	 * Logger
	 */
	private static XTMLogger logger = new XTMLogger(SagePayPaymentServiceRefundStatusInterpreter.class);

	/*
	 * Private section
	 */
	private SagePayRefundResponse paymentRefundResponse;
	private PaymentStatusInterpreterResult interpreterResult;
	private PaymentBase payment;
	
	@Override
	public void initialize(PaymentBase paymentBase, Map<String, String> parameters, Object paymentAdditionalParameters) throws PaymentServiceIntegrationException, PaymentServiceCorruptedDataException {
		this.payment = paymentBase;
		// Passing a different response type throws ClassCastException. Passing null defers the
		// failure to a NullPointerException in the first getter.
		this.paymentRefundResponse = (SagePayRefundResponse)paymentAdditionalParameters;
	}
	
	@Override
	public PaymentBase.PaymentStatus getStatus() {
		// The refund status maps itself onto the PaymentBase status.
		return paymentRefundResponse.getStatus().getPaymentStatus();
	}
	
	@Override
	public String getStatusDescription() {
		// Joins the status text and the detail with a colon and a space. A status X with detail D
		// gives "X: D". A null detail is written as "X: null" by Java string concatenation.
		String description = paymentRefundResponse.getStatus().toString() + ": " + paymentRefundResponse.getStatusDetail();
		return description;		
	}
	
	@Override
	public String getTransactionAuthNo() {
		// Unlike the free and noonline interpreters, this passes on the authorisation number
		// carried by the refund response.
		return paymentRefundResponse.getTransactionAuthNo();
	}

	@Override
	public boolean shouldUpdateAnyway() {
		// Returns true, as the free and noonline interpreters do, whereas the repeat and single
		// interpreters return false.
		return true;
	}

	@Override
	public PaymentStatusInterpreterResult finalizeWithSuccess(PaymentApplicationUpdaterResult applicationUpdaterResult, PaymentBase.PaymentStatus paymentStatus) {
		// Creates a fresh result on each call, with no redirect URL attached.
		interpreterResult = new PaymentStatusInterpreterResult();
		interpreterResult.setSuccess(true);
		interpreterResult.setService(PaymentServiceProviderFactory.PaymentServiceEnum.SAGE_PAY);
		return interpreterResult;
	}
	

	@Override
	public PaymentStatusInterpreterResult finalizeWithError(PaymentApplicationUpdaterResult applicationUpdaterResult, String description) {
		// The failure result has the same shape as the success result with the flag false. The
		// description is not stored.
		interpreterResult = new PaymentStatusInterpreterResult();
		interpreterResult.setSuccess(false);
		interpreterResult.setService(PaymentServiceProviderFactory.PaymentServiceEnum.SAGE_PAY);
		return interpreterResult;
	}
}
