/*
 * Completes the return from a PayPal express checkout for a single payment. initialize reads
 * "actionType". On CONFIRMED it builds a notification from the parameters and calls
 * PayPalConnectorManager.connect with this object as the event handler. On CANCELED it only marks
 * a new notification as cancelled. The IPayPalConnectorEvents methods build the
 * DoExpressCheckoutPayment request, parse the reply into response, and copy its status and
 * correlation into the notification when the reply is accepted. The status getters and finalize
 * methods then read that shared notification.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter.single;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.numbers.MathUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.paypal.common.PayPalBaseResponse;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.IPayPalConnectorEvents;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalConnectorManager;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalProviderResponseStatusEnum;
import com.calrario.xtmcommon.payments.services.paypal.provider.single.PayPalResponseConverter;
import com.calrario.xtmcommon.payments.services.paypal.provider.single.PayPalSingleReponse;
import com.calrario.xtmcommon.payments.services.paypal.statusinterpreter.IPayPalStatusInterpretator;
import com.calrario.xtmcommon.payments.services.paypal.statusinterpreter.PayPalNotification;
import com.calrario.xtmcommon.payments.services.paypal.statusinterpreter.PayPalNotificationConverter;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.io.InputStream;
import java.util.Map;

import org.apache.commons.httpclient.methods.PostMethod;

public class PayPalPaymentServiceSingleStatusInterpreter implements IPayPalStatusInterpretator,
        IPayPalConnectorEvents
{
    private static XTMLogger logger = new XTMLogger(PayPalPaymentServiceSingleStatusInterpreter.class);

    private PaymentInterpreterSettingsTO settingsTO;

    /**
     * Set by every successful initialize; the getters need it to be non-null.
     */
    private PayPalNotification notification;

    private PaymentStatusInterpreterResult interpreterResult;

    private PaymentBase payment;

    private PaymentApplicationUpdaterResult applicationUpdaterResult;

    /**
     * Set only by convert, and read by isAccepted and doIfAccepted.
     */
    private PayPalSingleReponse response;

    public PayPalPaymentServiceSingleStatusInterpreter(PaymentInterpreterSettingsTO settingsTO)
    {
        this.settingsTO = settingsTO;
    }

    @Override
    public void initialize(PaymentBase payment, PaymentItemBase paymentItem, Map<String, String> parameters,
            Object paymentAdditionalParameters) throws PaymentServiceIntegrationException,
            PaymentServiceCorruptedDataException
    {
        this.payment = payment;

        try
        {
            // A missing "actionType" gives null, which falls through to the error branch.
            String actionType = parameters.get("actionType");

            if ("CONFIRMED".equals(actionType))
            {
                // Throws if PayerID or token is missing, before any request to PayPal is made.
                notification = PayPalNotificationConverter.convert(parameters);

                // Completes the express checkout payment at PayPal
                PayPalConnectorManager.connect(this, notification.getOrderId(), "", paymentItem.getTotalPrice(),
                        paymentItem.getCurrency(), null);

            }
            else if ("CANCELED".equals(actionType))
            {
                // A cancelled notification has no status, token or auth number, so
                // getTransactionAuthNo returns null for it.
                notification = new PayPalNotification();
                notification.setCancelled(true);
            }
            else
            {
                String message = "Action Type is missing";
                logger.error(message);
                throw new PaymentServiceIntegrationException(message);
            }
        }
        catch (PaymentProviderComputingException e)
        {
            // Provider errors are wrapped as integration errors. Integration and corrupted-data
            // exceptions pass through this catch unchanged.
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceIntegrationException(e);
        }

    }

    @Override
    public PostMethod obtainParameters(String orderId, String description, double price,
            IPaymentServiceProvider.PaymentCurrency currency)
    {
        // Posts to the service link from the settings, with credentials from the settings.
        PostMethod method = new PostMethod(settingsTO.getServiceLink());

        method.addParameter("METHOD", "DoExpressCheckoutPayment");
        method.addParameter("VERSION", "65.3");
        method.addParameter("USER", settingsTO.getVendorName());
        method.addParameter("PWD", settingsTO.getPassword());
        method.addParameter("SIGNATURE", settingsTO.getSignature());
        // The price is formatted by MathUtils.getDedaultCurrencyFormat.
        method.addParameter("PAYMENTREQUEST_0_AMT", MathUtils.getDedaultCurrencyFormat(price));
        method.addParameter("PAYMENTREQUEST_0_CURRENCYCODE", currency.toString());
        // Token and payer id come from the notification set in initialize, so this method only
        // works after that conversion.
        method.addParameter("TOKEN", notification.getToken());
        method.addParameter("PAYERID", notification.getPayerId());

        return method;
    }

    @Override
    public PayPalBaseResponse convert(InputStream responseAsStream) throws PaymentServiceIntegrationException
    {
        response = PayPalResponseConverter.convert(responseAsStream);
        return response;
    }

    @Override
    public boolean isAccepted()
    {
        // Only SUCCESS counts as accepted, so SUCCESS_WITH_WARNING is not accepted here.
        return (response.getStatus() == PayPalProviderResponseStatusEnum.SUCCESS);
    }

    @Override
    public void doIfAccepted(IPaymentServiceDetailsSaver detailsSaver) throws PaymentServiceSavingException
    {
        // Status and auth number are set only here, so a confirmed notification has no status
        // unless the reply was accepted.
        notification.setStatus(response.getStatus());
        // PayPal's correlation id is used as the transaction auth number.
        notification.setTransactionAuthNo(response.getCorrelation());
    }

    @Override
    public PaymentBase.PaymentStatus getStatus()
    {
        return PayPalNotificationConverter.convertStatus(notification.getStatus(), notification.isCancelled());
    }

    @Override
    public String getStatusDescription()
    {
        String description = PayPalNotificationConverter.convertStatusDescription(notification);

        return description;
    }

    @Override
    public String getTransactionAuthNo()
    {
        return notification.getTransactionAuthNo();
    }

    @Override
    public boolean shouldUpdateAnyway()
    {
        // Always false for single payments.
        return false;
    }

    @Override
    public PaymentStatusInterpreterResult finalizeWithSuccess(
            PaymentApplicationUpdaterResult applicationUpdaterResult)
    {
        interpreterResult = new PaymentStatusInterpreterResult();

        interpreterResult.setSuccess(true);
        interpreterResult.setService(PaymentServiceProviderFactory.PaymentServiceEnum.PAYPAL);

        // Content is the mapped payment status's toString(), for example from ACCEPTED after a
        // successful checkout.
        interpreterResult.setContent(getStatus().toString());

        return interpreterResult;
    }

    @Override
    public PaymentStatusInterpreterResult finalizeWithError(
            PaymentApplicationUpdaterResult applicationUpdaterResult, String description)
    {
        // Unlike the success path, no content is set.
        interpreterResult = new PaymentStatusInterpreterResult();

        interpreterResult.setSuccess(false);
        interpreterResult.setService(PaymentServiceProviderFactory.PaymentServiceEnum.PAYPAL);

        return interpreterResult;
    }

}
