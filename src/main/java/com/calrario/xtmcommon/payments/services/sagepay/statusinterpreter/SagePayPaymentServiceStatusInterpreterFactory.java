/*
 * Picks the ISagePayStatusInterpretator implementation for a payment's transaction type. The
 * adapter calls it while initializing and then initializes the returned instance with the payment
 * and notification parameters. SINGLE and REPEAT_FIRST share one interpreter class, and only that
 * class receives the settings.
 */
package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single.SagePayPaymentServiceFreeStatusInterpreter;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single.SagePayPaymentServiceNoonlineStatusInterpreter;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single.SagePayPaymentServiceRefundStatusInterpreter;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single.SagePayPaymentServiceRepeatStatusInterpreter;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.single.SagePayPaymentServiceSingleStatusInterpreter;

/**
 * Factory of payment interpreters depending on payment transaction type
 */
public class SagePayPaymentServiceStatusInterpreterFactory {

	/**
	 * Depending on payment transaction type returns implementation of interpreter
	 * @param transactionType - transaction type
	 * @param sagePaySettingsTO - all settings used for further processing
	 * @return implementation of payment status interpreter depended on transaction type
	 */
	public static ISagePayStatusInterpretator getStatusInterpretator(PaymentBase.PaymentTransactionType transactionType,
			PaymentInterpreterSettingsTO sagePaySettingsTO) {
		// Stays null for any transaction type without a case below, and that null is what gets
		// returned.
		ISagePayStatusInterpretator statusInterpretator = null;

		// A null transactionType makes this switch throw NullPointerException before any case is
		// chosen.
		switch (transactionType) {
		case SINGLE:
			statusInterpretator = new SagePayPaymentServiceSingleStatusInterpreter(sagePaySettingsTO);
			break;
		// The first payment of a repeat series is interpreted exactly like a single payment, with
		// the same settings.
		case REPEAT_FIRST:
			statusInterpretator = new SagePayPaymentServiceSingleStatusInterpreter(sagePaySettingsTO);
			break;
		case REPEAT_NEXT:
			// The REPEAT_NEXT, REFUND, FREE and NO_ONLINE interpreters are built without the
			// settings object.
			statusInterpretator = new SagePayPaymentServiceRepeatStatusInterpreter();
			break;
		case REFUND:
			statusInterpretator = new SagePayPaymentServiceRefundStatusInterpreter();
			break;
		case FREE:
			statusInterpretator = new SagePayPaymentServiceFreeStatusInterpreter();
			break;
		case NO_ONLINE:
			statusInterpretator = new SagePayPaymentServiceNoonlineStatusInterpreter();
			break;
		default:
			break;
		}

		// This method throws no exception for unmatched types, so callers must expect null.
		return statusInterpretator;
	}
}
