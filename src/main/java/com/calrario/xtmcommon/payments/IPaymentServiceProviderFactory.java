/*
 * Builds the provider and status-interpreter objects for one payment service.
 * PaymentServiceProviderFactory picks the implementation by PaymentServiceEnum, and callers then
 * ask it for a provider to start a payment or an interpreter to read the gateway's reply.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.exceptions.PaymentSettingPreparingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAddressInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAppInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceCompanyInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceRelatedPaymentInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceTools;

import java.util.List;
import java.util.Map;

public interface IPaymentServiceProviderFactory {

    PaymentServiceProviderFactory.PaymentServiceEnum getType();

    /**
     * Creates the provider that starts a payment from company, application, address and
     * related-payment details; setting problems surface as PaymentSettingPreparingException.
     */
    IPaymentServiceProvider getPaymentServiceInstance(
            PaymentBase.PaymentTransactionType transactionType,
            PaymentServiceCompanyInfo companyInfo,
            PaymentServiceAppInfo appInfo, PaymentServiceAddressInfo addressInfo,
            List<PaymentServiceRelatedPaymentInfo> relatedPaymentInfos)
            throws PaymentSettingPreparingException;

    /**
     * Creates the interpreter for a gateway reply from its request parameters and raw request; the
     * interpreter is then handed to PaymentStatusDBManager.process.
     */
    IPaymentServiceStatusInterpreter getPaymentServiceStatusInterpreterInstance(
            Map<String, String> requestParameterMap, Object request,
            PaymentBase paymentBase, PaymentServiceTools paymentServiceTools,
            PaymentServiceCompanyInfo paymentServiceCompanyInfo)
            throws PaymentSettingPreparingException;

}
