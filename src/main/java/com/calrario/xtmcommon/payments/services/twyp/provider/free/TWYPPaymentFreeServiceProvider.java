/*
 * Provider for free TWYP transactions that finishes without contacting any service: compute only
 * records an OK response and marks success. Until compute runs, getResponse returns null and
 * isSuccess returns false. There is no service link or form, so both getters return null.
 */
package com.calrario.xtmcommon.payments.services.twyp.provider.free;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

/**
 * TWYP Free Provider.
 */
public class TWYPPaymentFreeServiceProvider implements IPaymentServiceProvider {

    private static XTMLogger logger = new XTMLogger(TWYPPaymentFreeServiceProvider.class);

    /**
     * Null until compute runs; each compute call replaces it with a new response.
     */
    private TWYPFreeResponse twypResponse;

    /**
     * False until compute runs; compute always sets it to true, as nothing in it can fail.
     */
    private boolean success;

    @Override
    public PaymentBase.PaymentTransactionType getType() {
        return PaymentBase.PaymentTransactionType.FREE;
    }

    @Override
    public void compute(String orderId, String description, LocaleIANACodes.LANGUAGE_CODE localeCode, double price,
            IPaymentServiceProvider.PaymentCurrency currency, IPaymentServiceDetailsSaver detailsSaver)
            throws PaymentProviderComputingException, PaymentServiceIntegrationException {
        twypResponse = new TWYPFreeResponse();
        twypResponse.setStatus(SagePayProviderResponseStatusEnum.OK);
        success = true;
    }

    @Override
    public int getOrderIdLength() {
        // A fixed limit of 30 characters, independent of any settings.
        return 30;
    }

    @Override
    public String getServiceLink() {
        return null;
    }

    @Override
    public String getServiceForm() {
        return null;
    }

    @Override
    public SagePayBaseResponse getResponse() {
        return twypResponse;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

}
