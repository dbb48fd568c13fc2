/*
 * Fills the TWYP slot in the status-interpreter contract with fixed answers. saveStatus and
 * getResult return null, shouldUpdateAnyway returns false, and the callbacks for updater results,
 * errors and success take no action.
 */
package com.calrario.xtmcommon.payments.services.twyp.statusinterpreter;

import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusSaver;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

/**
 * This class doesn't do anything now
 */
public class TWYPPaymentServiceStatusInterpreter implements IPaymentServiceStatusInterpreter {

	private PaymentInterpreterSettingsTO twypSettingsTO;
	
	public TWYPPaymentServiceStatusInterpreter(PaymentInterpreterSettingsTO twypSettingsTO) {
		this.twypSettingsTO = twypSettingsTO;
	}
	
	@Override
	public PaymentBase saveStatus(IPaymentServiceStatusSaver statusSaver) throws PaymentServiceSavingException {
		return null;
	}


	@Override
	public boolean shouldUpdateAnyway() {
		return false;
	}

	@Override
	public void saveApplicationUpdatingResult(
			PaymentApplicationUpdaterResult applicationUpdaterResult) {
	}

	@Override
	public void finalizeWithError(String description) {
	}

	@Override
	public void finalizeWithSuccess(PaymentBase.PaymentStatus paymentStatus) {
	}

	@Override
	public PaymentStatusInterpreterResult getResult() {
		return null;
	}
}
