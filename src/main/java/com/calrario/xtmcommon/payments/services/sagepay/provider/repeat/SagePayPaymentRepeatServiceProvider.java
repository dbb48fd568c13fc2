/*
 * Sends a SagePay post with TxType REPEAT that refers to an earlier payment through the Related*
 * fields taken from PaymentServiceRelatedPaymentInfo, and reads the reply. compute hands this
 * object to SagePayConnectorManager.connect together with the order data. obtainParameters builds
 * the post to the settings' service link. convert parses the reply into a SagePayRepeatResponse
 * kept in a field, which isAccepted and getResponse then read. Acceptance triggers nothing:
 * doIfAccepted is empty, and getServiceLink and getServiceForm return null.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.repeat;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.numbers.MathUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.SagePaySettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.ISagePayConnectorEvents;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayConnectorManager;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;
import com.calrario.xtmcommon.payments.tos.PaymentServiceRelatedPaymentInfo;

import java.io.InputStream;

import org.apache.commons.httpclient.methods.PostMethod;

public class SagePayPaymentRepeatServiceProvider implements IPaymentServiceProvider,
																						  ISagePayConnectorEvents
{

	private static XTMLogger							 logger = new XTMLogger ( SagePayPaymentRepeatServiceProvider.class );

	private SagePaySettingsTO							 settingsTO = null;
	private PaymentServiceRelatedPaymentInfo 	 relatedPaymentInfo = null;


	/**
	 * Set only by convert. isAccepted dereferences it, so isAccepted must not be called before a
	 * reply has been converted.
	 */
	private SagePayRepeatResponse 				sagePayResponse = null;

	/**
	 * Becomes true only when SagePayConnectorManager.connect returns in compute without throwing;
	 * a thrown exception leaves it false.
	 */
	private boolean										success = false;



	public SagePayPaymentRepeatServiceProvider ( SagePaySettingsTO settingsTO, PaymentServiceRelatedPaymentInfo relatedPaymentInfo )
	{
		this.settingsTO = settingsTO;
		this.relatedPaymentInfo = relatedPaymentInfo;
	}



	@Override
	public PaymentBase.PaymentTransactionType getType ()
	{
		return PaymentBase.PaymentTransactionType.REPEAT_NEXT;
	}



	@Override
	public void compute ( String orderId, String description, LocaleIANACodes.LANGUAGE_CODE code, double price, PaymentCurrency currency,
							    IPaymentServiceDetailsSaver paymentSaveDetailsServiceProvider )
		throws PaymentProviderComputingException, PaymentServiceIntegrationException
	{
		SagePayConnectorManager.connect ( this, orderId, description, price, currency, paymentSaveDetailsServiceProvider );

		success = true;
	}



	@Override
	/**
	 *	@return list of params for post
	 */
	public PostMethod obtainParameters ( String orderId, String description, double price, PaymentCurrency currency )
	{
		PostMethod 				method = new PostMethod ( settingsTO.getServiceLink () );

		method.addParameter ( "VPSProtocol", 			"2.23" );
		method.addParameter ( "TxType", 					"REPEAT" );
		method.addParameter ( "Vendor", 					settingsTO.getVendorName () );
		method.addParameter ( "VendorTxCode", 			orderId );
		method.addParameter ( "Amount", 					MathUtils.getDedaultCurrencyFormat ( price ) );
		method.addParameter ( "Currency", 				currency.toString () );
		method.addParameter ( "Description", 			description );

		// The four Related* parameters are copied unchanged from relatedPaymentInfo and name the
		// earlier transaction this post refers to.
		method.addParameter ( "RelatedVPSTxId", 		relatedPaymentInfo.getVpstId () );
		method.addParameter ( "RelatedVendorTxCode", relatedPaymentInfo.getVendorTxCode () );
		method.addParameter ( "RelatedSecurityKey", 	relatedPaymentInfo.getSecurityKey () );
		method.addParameter ( "RelatedTxAuthNo", 		relatedPaymentInfo.getTransactionAuthNo () );

		return method;
	}



	@Override
	public SagePayBaseResponse convert ( InputStream responseAsStream )
		throws PaymentServiceIntegrationException
	{
		sagePayResponse = SagePayRepeatResponseConverter.convert ( responseAsStream );

		return sagePayResponse;
	}



	@Override
	public boolean isAccepted ()
	{
		// Only the OK status counts as accepted; every other status is treated as refused,
		// including statuses the converter let through as valid.
		return ( sagePayResponse.getStatus () == SagePayProviderResponseStatusEnum.OK );
	}



	/**
	 * Left empty, so an accepted repeat stores no transaction details through the saver, unlike
	 * the single provider, which saves the VPSTxId and SecurityKey.
	 */
	@Override
	public void doIfAccepted ( IPaymentServiceDetailsSaver payPalPaySaveDetailsServiceProvider )
	{
	}



	@Override
	public int getOrderIdLength ()
	{
		return 30;
	}



	@Override
	public String getServiceLink ()
	{
		return null;
	}



	@Override
	public String getServiceForm ()
	{
		return null;
	}



	@Override
	public SagePayBaseResponse getResponse ()
	{
		return sagePayResponse;
	}



	@Override
	public boolean isSuccess ()
	{
		return success;
	}



}
