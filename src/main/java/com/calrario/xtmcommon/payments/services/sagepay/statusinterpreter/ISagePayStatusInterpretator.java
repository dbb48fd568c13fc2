/*
 * Contract for a SagePay status interpreter chosen per payment transaction type and driven by the
 * outer adapter. It calls initialize first with the payment and the notification parameters. It
 * then reads status, description and auth number to save the payment, and later calls one finalize
 * method to build the result it returns.
 */
package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.Map;

public interface ISagePayStatusInterpretator {
	
	void initialize(PaymentBase payment, Map<String, String> parameters, Object paymentAdditionalParameters) throws PaymentServiceIntegrationException, PaymentServiceCorruptedDataException;
	
	PaymentBase.PaymentStatus getStatus();
	
	String getStatusDescription();
	
	String getTransactionAuthNo();
	
	boolean shouldUpdateAnyway();
	
	/**
	 * applicationUpdaterResult is whatever the adapter last stored, so it is null if no updating
	 * result was saved.
	 */
	PaymentStatusInterpreterResult finalizeWithSuccess(PaymentApplicationUpdaterResult applicationUpdaterResult, PaymentBase.PaymentStatus paymentStatus);
	
	PaymentStatusInterpreterResult finalizeWithError(PaymentApplicationUpdaterResult applicationUpdaterResult, String description);
}
