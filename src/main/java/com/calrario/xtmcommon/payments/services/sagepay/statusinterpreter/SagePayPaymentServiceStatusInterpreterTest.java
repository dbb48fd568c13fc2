package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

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

import org.junit.Test;

/**
 * A SagePay status notification handled as the payment callback does: interpreter from the factory, run by
 * PaymentStatusDBManager over the payment storage (a mock here).
 */
public class SagePayPaymentServiceStatusInterpreterTest {

	private final DBPaymentBaseService storage = mock(DBPaymentBaseService.class);

	private final PaymentBase payment = new PaymentBase();

	@Test
	public void signedNotificationIsStoredAndAnswered() throws Exception {
		PaymentBase stored = new PaymentBase();
		stored.setId(7L);
		stored.setStatus(PaymentStatus.ACCEPTED);
		when(storage.saveStatusDetails(7L, "4711", PaymentStatus.ACCEPTED, "OK - 0000 : Authorised", PaymentStatus.INITIAL)).thenReturn(true);
		when(storage.findPaymentById(7L)).thenReturn(stored);

		PaymentStatusInterpreterResult result = process(notification(null));

		assertTrue(result.isSuccess());
		assertEquals(PaymentServiceEnum.SAGE_PAY, result.getService());
		assertEquals("Status=OK\nStatusDetail=OK\nRedirectURL=https://app.example/paid.action?status=ACCEPTED\n", result.getContent());
	}

	@Test
	public void notificationWithForgedSignatureIsRefusedUnsaved() throws Exception {
		PaymentStatusInterpreterResult result = process(notification("0123456789ABCDEF0123456789ABCDEF"));

		assertFalse(result.isSuccess());
		assertTrue(result.getContent(), result.getContent().startsWith("Status=ERROR\n"));
		verify(storage, never()).saveStatusDetails(anyLong(), anyString(), any(), anyString(), any());
	}

	private PaymentStatusInterpreterResult process(Map<String, String> notification) throws Exception {
		payment.setId(7L);
		payment.setTransactionType(PaymentBase.PaymentTransactionType.SINGLE);
		payment.setSecurityCode("SECURITY7");
		payment.setRealApplicationLink("https://app.example/");
		payment.setRealApplicationActionName("paid.action");
		PaymentServiceCompanyInfo company = new PaymentServiceCompanyInfo();
		company.setVendorName("Vendor");

		IPaymentServiceStatusInterpreter interpreter = PaymentServiceProviderFactory.getPaymentProvider(PaymentServiceEnum.SAGE_PAY)
				.getPaymentServiceStatusInterpreterInstance(notification, null, payment, new PaymentServiceTools(), company);
		PaymentStatusDBManager manager = new PaymentStatusDBManager(mock(IPaymentServiceApplicationUpdater.class));
		manager.process(interpreter, storage);
		return manager.getResult();
	}

	private static Map<String, String> notification(String signature) throws Exception {
		Map<String, String> parameters = new HashMap<>();
		parameters.put("Status", "OK");
		parameters.put("StatusDetail", "0000 : Authorised");
		parameters.put("VPSTxId", "{TX-1}");
		parameters.put("VendorTxCode", "ORDER-7");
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
		String signed = "{TX-1}ORDER-7OK4711vendorALL MATCHSECURITY7MATCHEDMATCHEDMATCHED0OKVISA0006";
		parameters.put("VPSSignature", signature != null ? signature
				: String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8")))));
		return parameters;
	}
}
