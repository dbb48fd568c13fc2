/*
 * Checks how a SagePay status notification is handled end to end, using one payment stored fresh
 * before each test. A correctly signed notification moves the payment to ACCEPTED, stores the auth
 * number and links an invoice, and the reply carries OK and a redirect URL. A notification with a
 * non-matching VPSSignature gets a Status=ERROR reply, and the payment keeps its INITIAL status.
 */
package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.common.hibernate.entities.EntityClientBase;
import com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPayment;
import com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPaymentInvoice;
import com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPaymentItem;
import com.calrario.xtmcommon.messages.services.DBSystemPersistentService;
import com.calrario.xtmcommon.messages.services.GeneralResourcesDBServicesTest;
import com.calrario.xtmcommon.payments.IPaymentServiceApplicationUpdater;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory.PaymentServiceEnum;
import com.calrario.xtmcommon.payments.PaymentStatusDBManager;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase.PaymentStatus;
import com.calrario.xtmcommon.payments.hibernate.services.DBPaymentBaseService;
import com.calrario.xtmcommon.payments.tos.PaymentServiceCompanyInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceTools;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A SagePay status notification handled as the payment callback does: interpreter from the factory, run by
 * PaymentStatusDBManager over the payment entities in the in-memory general-resources database.
 */
public class SagePayPaymentServiceStatusInterpreterTest {

	/**
	 * Opened fresh in storePayment and closed in close; setup, process and the read-back
	 * assertions all go through this one service.
	 */
	private DBPaymentBaseService storage;

	/**
	 * Built from the generated payment id, so it is only known after savePayment; it is sent as
	 * VendorTxCode and used to find the payment again.
	 */
	private String orderId;

	@Before
	public void storePayment() throws Exception {
		// Each test gets its own "payments" service over the shared in-memory general-resources
		// database.
		storage = new DBPaymentBaseService(new DBSystemPersistentService(GeneralResourcesDBServicesTest.generalResourcesDB(), "payments"));
		DBSaaSPayment payment = new DBSaaSPayment();
		payment.setEntityBase(new EntityClientBase("acme"));
		payment.setStatus(PaymentStatus.INITIAL);
		payment.setTransactionType(PaymentBase.PaymentTransactionType.SINGLE);
		payment.setRealApplicationLink("https://app.example/");
		payment.setRealApplicationActionName("paid.action");
		payment.setItem(new DBSaaSPaymentItem());
		// Saved before the order id is set, because the id only exists after this call.
		storage.savePayment(payment);
		orderId = "ORDER-" + payment.getId();
		storage.updatePaymentOrderId(payment.getId(), orderId);
		// "{TX-1}" must match the notification's VPSTxId, and "SECURITY7" is hashed into its
		// signature; changing either here breaks the signed case.
		storage.saveTransactionDetails(payment.getId(), "{TX-1}", "SECURITY7");
		// Committed so the interpreter, working through the same service, finds the payment
		// already stored.
		storage.commit();
	}

	@After
	public void close() {
		storage.close();
	}

	@Test
	public void signedNotificationIsStoredAndAnswered() throws Exception {
		IPaymentServiceApplicationUpdater updater = mock(IPaymentServiceApplicationUpdater.class);
		DBSaaSPaymentInvoice invoice = new DBSaaSPaymentInvoice();
		invoice.setType("INVOICE");
		// The stored payment must end up linked to this invoice, with a positive numberForType.
		when(updater.prepareInvoice(any(), anyBoolean())).thenReturn(invoice);

		PaymentStatusInterpreterResult result = process(notification(null), updater);

		assertTrue(result.getContent(), result.isSuccess());
		assertEquals(PaymentServiceEnum.SAGE_PAY, result.getService());
		// The reply is one "Key=value" pair per line, each ending in "\n", with the redirect built
		// from the payment's application link and action.
		assertEquals("Status=OK\nStatusDetail=OK\nRedirectURL=https://app.example/paid.action?status=ACCEPTED\n", result.getContent());
		// Commits what process wrote before the payment is read back by order id.
		storage.commit();
		DBSaaSPayment stored = (DBSaaSPayment) storage.findPaymentByOrderId(orderId);
		assertEquals(PaymentStatus.ACCEPTED, stored.getStatus());
		// "4711" is the TxAuthNo sent in the notification.
		assertEquals("4711", stored.getBankTransactionId());
		assertEquals(invoice.getId(), stored.getInvoice().getId());
		assertTrue(stored.getInvoice().getNumberForType() > 0);
	}

	@Test
	public void notificationWithForgedSignatureIsRefusedUnsaved() throws Exception {
		// A fixed 32-hex-digit value that does not equal the MD5 of the signed fields.
		PaymentStatusInterpreterResult result = process(notification("0123456789ABCDEF0123456789ABCDEF"),
				mock(IPaymentServiceApplicationUpdater.class));

		assertFalse(result.isSuccess());
		assertTrue(result.getContent(), result.getContent().startsWith("Status=ERROR\n"));
		// The unchanged INITIAL status shows that the refused notification saved nothing.
		assertEquals(PaymentStatus.INITIAL, storage.findPaymentByOrderId(orderId).getStatus());
	}

	private PaymentStatusInterpreterResult process(Map<String, String> notification, IPaymentServiceApplicationUpdater updater)
			throws Exception {
		PaymentServiceCompanyInfo company = new PaymentServiceCompanyInfo();
		// The expected signature is built with "vendor" in lower case, so it only matches if the
		// interpreter hashes this name lower-cased.
		company.setVendorName("Vendor");

		// no payment read beforehand: the interpreter finds it by VPSTxId and VendorTxCode
		IPaymentServiceStatusInterpreter interpreter = PaymentServiceProviderFactory.getPaymentProvider(PaymentServiceEnum.SAGE_PAY)
				.getPaymentServiceStatusInterpreterInstance(notification, null, null, new PaymentServiceTools(), company);
		// The manager drives the interpreter against storage and keeps the outcome, which is read
		// back with getResult.
		PaymentStatusDBManager manager = new PaymentStatusDBManager(updater);
		manager.process(interpreter, storage);
		return manager.getResult();
	}

	private Map<String, String> notification(String signature) throws Exception {
		Map<String, String> parameters = new HashMap<>();
		parameters.put("Status", "OK");
		parameters.put("StatusDetail", "0000 : Authorised");
		parameters.put("VPSTxId", "{TX-1}");
		parameters.put("VendorTxCode", orderId);
		parameters.put("TxType", "PAYMENT");
		parameters.put("TxAuthNo", "4711");
		parameters.put("AVSCV2", "ALL MATCH");
		parameters.put("AddressResult", "MATCHED");
		parameters.put("PostCodeResult", "MATCHED");
		parameters.put("CV2Result", "MATCHED");
		parameters.put("3DSecureStatus", "OK");
		parameters.put("CardType", "VISA");
		parameters.put("Last4Digits", "0006");
		// SagePay signs these fields with the vendor name and the payment's security code
		String signed = "{TX-1}" + orderId + "OK4711vendorALL MATCHSECURITY7MATCHEDMATCHEDMATCHED0OKVISA0006";
		// A null argument gets a correct signature: the MD5 digest is read as a non-negative
		// BigInteger (signum 1) and printed with %032X. This gives 32 upper-case hex digits and
		// keeps leading zeros, so a first byte of 0x0A yields "0A…" and not "A…".
		parameters.put("VPSSignature", signature != null ? signature
				: String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8")))));
		return parameters;
	}
}
