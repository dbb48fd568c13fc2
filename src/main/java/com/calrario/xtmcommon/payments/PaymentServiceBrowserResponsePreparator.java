/*
 * Turns the provider state and the interpreter outcome into the PaymentResponse sent to the
 * browser: a form, a redirect URL or a list of messages. prepareResponse chooses among these.
 * preparePaymentResponse fills message responses by asking an IPaymentResponseMessageProvider with
 * the status, the update success and the type suffix.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.tos.PaymentResponse;
import com.calrario.xtmcommon.payments.tos.PaymentResponseMessage;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.List;

public class PaymentServiceBrowserResponsePreparator {

    /**
     * If the main payment process failed, the messages are looked up with the
     * payment type suffix chosen in the switch instruction in this function.
     */
    public static PaymentResponse prepareResponse(IPaymentServiceProvider paymentServiceProvider,
                                                  IPaymentResponseMessageProvider messageProvider,
                                                  String paymentTypeSuffix,
                                                  boolean mainPaymentProcessSuccess,
                                                  PaymentStatusInterpreterResult interpreterResult) {
        PaymentResponse response = new PaymentResponse();
        // On success the provider's form wins over its link. A message is built only when both are
        // null, using ACCEPTED and the interpreter's success flag, so interpreterResult must be
        // non-null on this path.
        if (mainPaymentProcessSuccess) {
            if (paymentServiceProvider.getServiceForm() == null
                    && paymentServiceProvider.getServiceLink() == null) {
                preparePaymentResponse(messageProvider, response,
                        interpreterResult.isSuccess(),
                        PaymentBase.PaymentStatus.ACCEPTED,
                        paymentTypeSuffix);
            } else if (paymentServiceProvider.getServiceForm() == null) {
                response.setContent(paymentServiceProvider.getServiceLink());
                response.setContentType(PaymentResponse.ContentTypeEnum.URL);
            } else {
                response.setContent(paymentServiceProvider.getServiceForm());
                response.setContentType(PaymentResponse.ContentTypeEnum.FORM);
            }
        } else {
            // On failure the suffix is GATEWAY unless the provider type is REFUND, and every other
            // type keeps the default. For example, a failed REFUND looks up EXCEPTION messages
            // with the suffix REFUND.
            String suffix = "GATEWAY"; //default
            switch (paymentServiceProvider.getType()) {
                case REFUND:
                    suffix = "REFUND";
                    break;
            }

            // Unlike the success path, a null interpreterResult is accepted here and counts as an
            // unsuccessful update.
            preparePaymentResponse(messageProvider, response,
                    interpreterResult == null ? false : interpreterResult.isSuccess(),
                    PaymentBase.PaymentStatus.EXCEPTION, suffix);
        }
        return response;
    }

    /**
     * Gives a MESSAGE response with no messages and no success flag set.
     */
    public static PaymentResponse prepareMessageResponse() {
        PaymentResponse response = new PaymentResponse();
        response.setContentType(PaymentResponse.ContentTypeEnum.MESSAGE);
        return response;
    }

    /**
     * Prepares a message response; the messages are looked up by the payment status,
     * the update result and the payment type suffix.
     */
    public static PaymentResponse preparePaymentResponse(
            IPaymentResponseMessageProvider messageProvider,
            PaymentResponse paymentResponse, boolean updateSuccess,
            PaymentBase.PaymentStatus paymentStatus, String paymentTypeSuffix) {
        // A null response is replaced, so callers may pass null and use the returned object.
        if (paymentResponse == null) {
            paymentResponse = new PaymentResponse();
        }
        paymentResponse.setContentType(PaymentResponse.ContentTypeEnum.MESSAGE);
        // Only ACCEPTED marks the payment successful; any other status leaves the flag as the
        // response already had it.
        if (PaymentBase.PaymentStatus.ACCEPTED.equals(paymentStatus)) {
            paymentResponse.setPaymentSuccess(true);
        }

        // Without a message provider the response gets no message list.
        if (messageProvider != null) {
            List<PaymentResponseMessage> paymentMessages = messageProvider.getPaymentMessages(
                    paymentStatus, updateSuccess, paymentTypeSuffix);
            paymentResponse.setPaymentResponseMessages(paymentMessages);
        }
        return paymentResponse;
    }

}
