/*
 * Describes one payment gateway request. compute prepares it from settings, language, amount and
 * currency, saving transaction details through the given saver. getServiceLink, getServiceForm,
 * getResponse and isSuccess then expose the outcome, and PaymentServiceBrowserResponsePreparator
 * prefers the form over the link.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.common.currencies.CurrenciesEnum;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.tos.PaymentBaseResponse;

public interface IPaymentServiceProvider {
    public enum PaymentCurrency {
        EUR, GBP, USD;

        public CurrenciesEnum getCommonCurrency() {
            // Maps by the constant's own name, so renaming EUR, GBP or USD changes which common
            // currency is found.
            CurrenciesEnum cur = CurrenciesEnum
                    .getCurrencyByNameSilently(name());
            return cur;
        }
    }

    PaymentBase.PaymentTransactionType getType();

    int getOrderIdLength();

    void compute(String settingsFolder, String settingHashKey,
                 LocaleIANACodes.LANGUAGE_CODE language, double amount, PaymentCurrency currency,
                 IPaymentServiceDetailsSaver detailsSaver)
            throws PaymentProviderComputingException,
            PaymentServiceIntegrationException;

    String getServiceLink();

    String getServiceForm();

    PaymentBaseResponse getResponse();

    boolean isSuccess();
}
