/*
 * Adapts the generic status-interpreter interface to PayPal. It finds the payment, picks a handler
 * for its transaction type through the factory, and delegates to that handler. saveStatus first
 * runs initialize, which does its work once, then persists the handler's status. Afterwards the
 * caller may store the application updater result and finalize with success or error, and
 * getResult returns what finalize produced. shouldUpdateAnyway and both finalize methods use the
 * handler, so initialize or saveStatus must run before them.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusSaver;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.Map;

public class PayPalPaymentServiceStatusInterpreter implements IPaymentServiceStatusInterpreter
{
    private static XTMLogger logger = new XTMLogger(PayPalPaymentServiceStatusInterpreter.class);

    private PaymentInterpreterSettingsTO settingsTO;

    private Map<String, String> parameters;
    private Object paymentAdditionalParameters;

    private PaymentBase payment;

    private PaymentItemBase paymentItem;

    /**
     * Null until initialize succeeds.
     */
    private IPayPalStatusInterpretator statusInterpretator;

    private PaymentStatusInterpreterResult interpreterResult;

    /**
     * Passed on at finalize time, and still null there if saveApplicationUpdatingResult was never
     * called.
     */
    private PaymentApplicationUpdaterResult applicationUpdaterResult;
    
    /**
     * Set only at the end of a successful initialize, so a call that threw is fully retried next
     * time.
     */
    private boolean initialized;

    /**
     * The payment may be null, in which case initialize looks it up from the parameters.
     */
    public PayPalPaymentServiceStatusInterpreter(PaymentInterpreterSettingsTO settingsTO,
            Map<String, String> parameters, Object paymentAdditionalParameters, PaymentBase payment)
    {
        this.settingsTO = settingsTO;
        this.parameters = parameters;
        this.paymentAdditionalParameters = paymentAdditionalParameters;
        this.payment = payment;
    }

    public void initialize(IPaymentServiceStatusSaver statusSaver) throws PaymentServiceSavingException,
            PaymentServiceIntegrationException, PaymentServiceCorruptedDataException
    {
    	if (!initialized)
    	{
	        // Look the payment up by the token and order id sent back by PayPal
	        if (payment == null && parameters != null)
	        {
	            String orderId = parameters.get("id");
	            String token = parameters.get("token");
	
	            // PayPal's "token" is used as the security code in the lookup.
	            payment = statusSaver.findPaymentBySecurityCodeAndOrderId(token, orderId);
	        }
	
	        // This is reached when no payment was given and either the parameters are null or the
	        // lookup found nothing.
	        if (payment == null)
	        {
	            String message = "No payment";
	            logger.error(message);
	            throw new PaymentServiceSavingException(message);
	        }
	
	        if (paymentItem == null)
	        {
	            // Nothing else sets paymentItem, so the first initialize always loads it from the
	            // payment id.
	            paymentItem = statusSaver.findPaymentItemByPaymentId(payment.getId());
	        }
	
	        // Only SINGLE transactions get a handler; the factory returns null for every other
	        // type.
	        statusInterpretator = PayPalPaymentServiceStatusInterpreterFactory.getStatusInterpretator(
    	                payment.getTransactionType(), settingsTO);
    	        
	        statusInterpretator.initialize(payment, paymentItem, parameters, paymentAdditionalParameters);
	
	        initialized = true;
    	}
    }

    @Override
    public PaymentBase saveStatus(IPaymentServiceStatusSaver statusSaver) throws PaymentServiceSavingException,
            PaymentServiceCorruptedDataException, PaymentServiceIntegrationException
    {
    	initialize(statusSaver);

        PaymentBase.PaymentStatus paymentStatus = statusInterpretator.getStatus();
        String statusDescription = statusInterpretator.getStatusDescription();

        // Stores the handler's auth number, status and description for the payment id, passing
        // INITIAL as well, and keeps the saved entity that comes back.
        payment = statusSaver.saveTransactionStatusByTransactionId(payment.getId(),
                statusInterpretator.getTransactionAuthNo(), paymentStatus, statusDescription,
                PaymentBase.PaymentStatus.INITIAL);

        return payment;
    }

    @Override
    public boolean shouldUpdateAnyway()
    {
        return statusInterpretator.shouldUpdateAnyway();
    }

    @Override
    public void saveApplicationUpdatingResult(PaymentApplicationUpdaterResult applicationUpdaterResult)
    {
        this.applicationUpdaterResult = applicationUpdaterResult;
    }

    @Override
    public void finalizeWithSuccess(PaymentBase.PaymentStatus paymentStatus)
    {
        // Each finalize call replaces the previous result.
        interpreterResult = statusInterpretator.finalizeWithSuccess(applicationUpdaterResult);
    }

    @Override
    public void finalizeWithError(String description)
    {
        interpreterResult = statusInterpretator.finalizeWithError(applicationUpdaterResult, description);
    }

    @Override
    public PaymentStatusInterpreterResult getResult()
    {
        // Null until one of the finalize methods has run.
        return interpreterResult;
    }

}
