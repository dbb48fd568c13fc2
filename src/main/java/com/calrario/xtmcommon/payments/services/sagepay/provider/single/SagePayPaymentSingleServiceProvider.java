/*
 * Builds the SagePay post with TxType PAYMENT, including billing and delivery details from
 * PaymentServiceAddressInfo, and reads the reply. compute hands this object to
 * SagePayConnectorManager.connect. obtainParameters builds the post, and convert parses the reply
 * through SagePayResponseConverter into a field. Once the reply is accepted, doIfAccepted stores
 * its NextURL and passes its VPSTxId and SecurityKey to the saver; getServiceLink returns that
 * NextURL, so it is null until doIfAccepted has run. The settings' single-transaction flag decides
 * both the type getType reports and whether a billing agreement is requested.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.single;

import com.calrario.common.XTMLogger;
import com.calrario.common.countries.CountriesUtils;
import com.calrario.common.countries.USStatesUtils;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.numbers.MathUtils;
import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.SagePaySettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.ISagePayConnectorEvents;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayConnectorManager;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAddressInfo;

import java.io.InputStream;

import org.apache.commons.httpclient.methods.PostMethod;

public class SagePayPaymentSingleServiceProvider implements IPaymentServiceProvider,
																									ISagePayConnectorEvents
{

	private static XTMLogger							 logger = new XTMLogger ( SagePayPaymentSingleServiceProvider.class );

	private SagePaySettingsTO						 settingsTO = null;
	private PaymentServiceAddressInfo 			 addressInfo = null;


	/**
	 * Null until convert runs. isAccepted and doIfAccepted read it, so both depend on convert
	 * having been called first.
	 */
	private SagePaySingleResponse 				sagePayResponse = null;

	/**
	 * Set only by doIfAccepted from the reply's NextURL, and returned by getServiceLink.
	 */
	private String											nextURL = null;

	private boolean										success = false;



	public SagePayPaymentSingleServiceProvider ( SagePaySettingsTO settingsTO, PaymentServiceAddressInfo addressInfo )
	{
		this.settingsTO = settingsTO;
		this.addressInfo = addressInfo;
	}



	@Override
	public PaymentBase.PaymentTransactionType getType ()
	{
		// A single-transaction setting gives SINGLE, otherwise REPEAT_FIRST; the same flag also
		// gates BillingAgreement in obtainParameters.
		PaymentBase.PaymentTransactionType 					paymentTransactionType = ( settingsTO.isSingleTransaction () ) ? PaymentBase.PaymentTransactionType.SINGLE : PaymentBase.PaymentTransactionType.REPEAT_FIRST;

		return paymentTransactionType;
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


		method.addParameter ( "VPSProtocol", 	"2.23" );
		method.addParameter ( "TxType", 			"PAYMENT" );
		method.addParameter ( "Vendor", 			settingsTO.getVendorName () );
		method.addParameter ( "VendorTxCode", 	orderId );
		method.addParameter ( "Amount", 			MathUtils.getDedaultCurrencyFormat ( price ) );
		method.addParameter ( "Currency", 		currency.toString () );
		method.addParameter ( "Description", 	description );

		method.addParameter ( "NotificationURL", 	settingsTO.getNotificationAction () );

		// The country is sent as its two-letter code, and the state only for the US. When the code
		// is "US", USStatesUtils converts the state; for any other code, for example "DE",
		// BillingState and DeliveryState are the empty string.
		String twoLettersCountryCode = CountriesUtils.get2LettersCode ( addressInfo.getCountry () );
		String finalUSStateCode = ( "US".equals ( twoLettersCountryCode ) ) ?
																							USStatesUtils.get2LettersCode ( addressInfo.getState () )	:
																							"";

		method.addParameter ( "BillingSurname", 		addressInfo.getLastName () );
		method.addParameter ( "BillingFirstnames", 	addressInfo.getFirstName () );
		method.addParameter ( "BillingAddress1", 		addressInfo.getAddress1 () );
		method.addParameter ( "BillingAddress2", 		addressInfo.getAddress2 () );
		method.addParameter ( "BillingCity", 			addressInfo.getCity () );
		method.addParameter ( "BillingPostCode", 		addressInfo.getPostCode () );
		method.addParameter ( "BillingCountry", 		twoLettersCountryCode );
		method.addParameter ( "BillingState", 			finalUSStateCode );

		// The delivery fields repeat the billing values exactly, since addressInfo holds a single
		// address.
		method.addParameter ( "DeliverySurname", 	addressInfo.getLastName () );
		method.addParameter ( "DeliveryFirstnames", addressInfo.getFirstName () );
		method.addParameter ( "DeliveryAddress1", 	addressInfo.getAddress1 () );
		method.addParameter ( "DeliveryAddress2", 	addressInfo.getAddress2 () );
		method.addParameter ( "DeliveryCity", 			addressInfo.getCity () );
		method.addParameter ( "DeliveryPostCode", 	addressInfo.getPostCode () );
		method.addParameter ( "DeliveryCountry", 		twoLettersCountryCode );
		method.addParameter ( "DeliveryState", 		finalUSStateCode );

		method.addParameter ( "CustomerEMail", 	addressInfo.getEmail () );


		// BillingAgreement=1 is added only when the settings are not single-transaction and
		// isRepeatForPayPal is set; a single transaction never carries it, whatever the PayPal
		// flag says.
		if ( !settingsTO.isSingleTransaction () && settingsTO.isRepeatForPayPal () )
		{
			method.addParameter ( "BillingAgreement", 	"1" );
		}


		logger.info ( SerializationUtils.serializeTableWithReducedSize ( method.getParameters (), Integer.MAX_VALUE ) );

		return method;
	}



	@Override
	public SagePayBaseResponse convert ( InputStream responseAsStream )
		throws PaymentServiceIntegrationException
	{
		sagePayResponse = SagePayResponseConverter.convert ( responseAsStream );

		return sagePayResponse;
	}



	/**
	 * Accepted means status OK only. For that status, SagePayResponseConverter.isValid has already
	 * required a non-empty VPSTxId, SecurityKey and NextURL, which doIfAccepted relies on.
	 */
	@Override
	public boolean isAccepted ()
	{
		return ( sagePayResponse.getStatus () == SagePayProviderResponseStatusEnum.OK );
	}



	@Override
	public void doIfAccepted ( IPaymentServiceDetailsSaver paymentSaveDetailsServiceProvider )
		throws PaymentServiceSavingException
	{
		// The URL is kept whether or not a saver is given; a null saver only skips saving the
		// VPSTxId and SecurityKey.
		nextURL = sagePayResponse.getNextURL ();

		if ( paymentSaveDetailsServiceProvider != null )
		{
			paymentSaveDetailsServiceProvider.saveTransactionDetails ( sagePayResponse.getVpstId (), sagePayResponse.getSecurityKey () );
		}

	}



	@Override
	public int getOrderIdLength ()
	{
		return 30;
	}



	@Override
	public String getServiceForm ()
	{
		return null;
	}



	@Override
	public String getServiceLink ()
	{
		return nextURL;
	}



	@Override
	public SagePayBaseResponse getResponse ()
	{
		return null;
	}



	@Override
	public boolean isSuccess ()
	{
		return success;
	}



}
