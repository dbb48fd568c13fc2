package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusSaver;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.Map;

/**
 * Adapter for operations which should process status returned by SagePay
 *
 */
public class SagePayPaymentServiceStatusInterpreter implements IPaymentServiceStatusInterpreter {

	/** Logger for this class */
	private static XTMLogger logger = new XTMLogger(SagePayPaymentServiceStatusInterpreter.class);

	/** SagePay settings */
	private PaymentInterpreterSettingsTO sagePaySettingsTO;

	/** Parameters returned by SagePay */
	private Map<String, String> parameters;
	
	/** Additional parameters (passed by client or by system to mark of some extra handling of status) */
	private Object paymentAdditionalParameters;

	/** Payment processed by SagePay */
	private PaymentBase payment;

	/** Concrete implementation of interpreter depends on transaction type */
	private ISagePayStatusInterpretator statusInterpretator;

	/** Result of status interpretation */
	private PaymentStatusInterpreterResult interpreterResult;

	/** Result of operation of updating status */
	private PaymentApplicationUpdaterResult applicationUpdaterResult;

	/** Status of being initialized */
	private boolean initialized;

	/**
	 * Public constructor used for future call of other methods
	 * @param sagePaySettingsTO - settings of SagePay
	 * @param parameters - parameters returned by SagePay to status notification 
	 * @param paymentAdditionalParameters - additional parameters (passed by client or by system to mark of some extra handling of status)
	 * @param paymentBase - payment object read before getting status (to avoid searching payment twice)
	 */
	public SagePayPaymentServiceStatusInterpreter (PaymentInterpreterSettingsTO sagePaySettingsTO, Map<String, String> parameters,
			Object paymentAdditionalParameters, PaymentBase paymentBase) {
		this.sagePaySettingsTO = sagePaySettingsTO;
		this.parameters = parameters;
		this.paymentAdditionalParameters = paymentAdditionalParameters;
		this.payment = paymentBase;
	}
	
	/**
	 * Runs once. Later calls do nothing after a successful run, so saveStatus can call it again
	 * without a second lookup. A failure leaves initialized false, so the next call retries.
	 */
	public void initialize(IPaymentServiceStatusSaver statusSaver) throws PaymentServiceSavingException,
			PaymentServiceIntegrationException, PaymentServiceCorruptedDataException {
		if (!initialized) {
			// The payment is looked up by the VPSTxId and VendorTxCode parameters only when none
			// was passed to the constructor.
			if (payment==null && parameters!=null) {
				String vendorTxCode = parameters.get(SagePayNotification.VENDOR_ID);			
				String vpstId = parameters.get(SagePayNotification.VPST_ID);
				payment = statusSaver.findPaymentByTransactionIdAndOrderId(vpstId, vendorTxCode);
			}
			if (payment==null) {
				// The whole parameter map, including the signature, goes into the log and the
				// exception message.
				String message = "No payment vendor:"+SerializationUtils.serializeMapWithReducedSize(parameters, Integer.MAX_VALUE);
				logger.error(message);
				throw new PaymentServiceSavingException(message);
			} else {
				// Determine implementation of status interpreter depended on transaction type
				statusInterpretator = SagePayPaymentServiceStatusInterpreterFactory
						.getStatusInterpretator(payment.getTransactionType(), sagePaySettingsTO);
				// Can fail with NullPointerException when the factory returns null for a
				// transaction type it has no case for.
				statusInterpretator.initialize(payment, parameters, paymentAdditionalParameters);
				initialized = true;
			}
		}
	}

	@Override
	public PaymentBase saveStatus(IPaymentServiceStatusSaver statusSaver) throws PaymentServiceSavingException,
			PaymentServiceCorruptedDataException, PaymentServiceIntegrationException {
		initialize(statusSaver);

		// The interpreter must have been set up by initialize, which is why initialize is called
		// first.
		PaymentBase.PaymentStatus paymentStatus = statusInterpretator.getStatus();

		String statusDescription = statusInterpretator.getStatusDescription();
		// PaymentStatus.INITIAL is passed as the fifth argument. The payment field is replaced by
		// the entity the saver returns.
		payment = statusSaver.saveTransactionStatusByTransactionId(payment.getId(),
				statusInterpretator.getTransactionAuthNo(), paymentStatus, statusDescription, PaymentBase.PaymentStatus.INITIAL);

		return payment;
	}

	@Override
	public boolean shouldUpdateAnyway() {
		return statusInterpretator.shouldUpdateAnyway();
	}

	@Override
	public void saveApplicationUpdatingResult(PaymentApplicationUpdaterResult applicationUpdaterResult) {
		this.applicationUpdaterResult = applicationUpdaterResult;
	}

	@Override
	public void finalizeWithSuccess(PaymentBase.PaymentStatus paymentStatus) {
		interpreterResult = statusInterpretator.finalizeWithSuccess(applicationUpdaterResult, paymentStatus);
	}
	
	@Override
	public void finalizeWithError(String description) {
		interpreterResult = statusInterpretator.finalizeWithError(applicationUpdaterResult, description);
	}

	@Override
	public PaymentStatusInterpreterResult getResult() {
		return interpreterResult;
	}
}
