/*
 * Builds TWYP payment providers and status interpreters for the payments framework.
 * getPaymentServiceInstance first assembles a TWYPSettingsTO from company data, the application
 * link and action names read from the payments registry helper, then picks a provider by
 * transaction type. getPaymentServiceStatusInterpreterInstance builds interpreter settings solely
 * from the supplied PaymentServiceTools. NotFoundException and ProcessorException raised while
 * gathering settings are logged and rethrown as PaymentSettingPreparingException.
 */
package com.calrario.xtmcommon.payments.services.twyp;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.IPaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.exceptions.PaymentSettingPreparingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.twyp.provider.TWYPSettingsTO;
import com.calrario.xtmcommon.payments.services.twyp.provider.free.TWYPPaymentFreeServiceProvider;
import com.calrario.xtmcommon.payments.services.twyp.provider.single.TWYPPaymentSingleServiceProvider;
import com.calrario.xtmcommon.payments.services.twyp.statusinterpreter.TWYPPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAddressInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAppInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceCompanyInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceRelatedPaymentInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceTools;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.PaymentsContextHelper;

import java.util.List;
import java.util.Map;

/**
 * TWYP payments provider factory implementation.
 */
public class TWYPPaymentServiceProviderFactory implements IPaymentServiceProviderFactory {

    private static XTMLogger logger = new XTMLogger(TWYPPaymentServiceProviderFactory.class);

    @Override
    public PaymentServiceProviderFactory.PaymentServiceEnum getType() {
        return PaymentServiceProviderFactory.PaymentServiceEnum.TWYP;
    }

    @Override
    public IPaymentServiceProvider getPaymentServiceInstance(PaymentBase.PaymentTransactionType providerType,
            PaymentServiceCompanyInfo companyInfo, PaymentServiceAppInfo applicationInfo,
            PaymentServiceAddressInfo addressInfo, List<PaymentServiceRelatedPaymentInfo> relatedPaymentInfos)
            throws PaymentSettingPreparingException {
        IPaymentServiceProvider paymentServiceProvider = null;
        // Settings are prepared before the type switch, so a registry failure aborts FREE requests
        // too, even though the FREE provider is built without these settings.
        TWYPSettingsTO twypSettingsTO = prepareTWYPSettings(providerType, applicationInfo, companyInfo);
        // Only FREE and SINGLE yield a provider; any other transaction type leaves the variable
        // null, and null is returned to the caller.
        switch (providerType) {
        case FREE:
            paymentServiceProvider = new TWYPPaymentFreeServiceProvider();
            break;
        case SINGLE:
            paymentServiceProvider = new TWYPPaymentSingleServiceProvider(twypSettingsTO);
            break;
        }
        return paymentServiceProvider;

    }

    @Override
    public IPaymentServiceStatusInterpreter getPaymentServiceStatusInterpreterInstance(Map<String, String> parameters,
            Object paymentAdditionalParameters, PaymentBase paymentBase, PaymentServiceTools paymentServiceTools,
            PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
        IPaymentServiceStatusInterpreter paymentServiceInterpreter = null;
        // The parameters, additional parameters, payment entity and company info are not read
        // here; the interpreter depends only on the tools object.
        PaymentInterpreterSettingsTO twypSettingsTO = prepareTWYPInterpreterSettings(paymentServiceTools);
        paymentServiceInterpreter = new TWYPPaymentServiceStatusInterpreter(twypSettingsTO);
        return paymentServiceInterpreter;
    }

    /**
     * Copies the vendor name and password key from companyInfo, reads the action names from the
     * registry helper, and turns each into a full return URL under the application link.
     */
    private static TWYPSettingsTO prepareTWYPSettings(PaymentBase.PaymentTransactionType providerType,
            PaymentServiceAppInfo applicationInfo, PaymentServiceCompanyInfo companyInfo)
            throws PaymentSettingPreparingException {
        TWYPSettingsTO settingsTO = null;
        try {
            PaymentsContextHelper helper = BaseXTMRegistryHelpers.getPaymentsContextHelper();
            settingsTO = new TWYPSettingsTO();
            // Only SINGLE gets a service link, chosen through companyInfo.getTest(); for FREE and
            // any other type serviceLink stays null.
            switch (providerType) {
            case SINGLE:
                settingsTO.setServiceLink(helper.getTwypServiceLink(companyInfo.getTest()));
                break;
            }
            settingsTO.setPspid(companyInfo.getVendorName());
            settingsTO.setSecretPassword(companyInfo.getPasswordKey());
            String applicationLink = applicationInfo.getApplicationLink();
            String acceptAction = helper.getTwypAcceptAction();
            String cancelAction = helper.getTwypCancelAction();
            String declineAction = helper.getTwypDeclineAction();
            String exceptionAction = helper.getTwypExceptionAction();
            // Each return URL is the application link joined to an action name, e.g. link "base"
            // and action "accept" give "base/accept.action", and "base/" gives the same result.
            settingsTO.setAcceptURL(prepareActionString(applicationLink, acceptAction, true));
            settingsTO.setCancelURL(prepareActionString(applicationLink, cancelAction, true));
            settingsTO.setDeclineURL(prepareActionString(applicationLink, declineAction, true));
            settingsTO.setExceptionURL(prepareActionString(applicationLink, exceptionAction, true));
            // The home URL is the bare application link, with no action name and no ".action"
            // suffix.
            settingsTO.setHomeURL(applicationLink);

        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentSettingPreparingException(e);
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentSettingPreparingException(e);
        }
        return settingsTO;

    }

    /**
     * With null tools the settings object is returned with its defaults, so useRealApplicationLink
     * is not switched on and no authorizer manager is attached.
     */
    private static PaymentInterpreterSettingsTO prepareTWYPInterpreterSettings(PaymentServiceTools paymentServiceTools)
            throws PaymentSettingPreparingException {

        PaymentInterpreterSettingsTO settingsTO = new PaymentInterpreterSettingsTO();
        if (paymentServiceTools != null) {
            try {
                settingsTO.setUseRealApplicationLink(true);
                settingsTO.setReqAuthorizerSimpleManager(paymentServiceTools.getiReqAuthorizerSimpleManager());
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e));
                throw new PaymentSettingPreparingException(e);
            }
        }
        return settingsTO;
    }

    /**
     * Adds a "/" only when the link lacks a trailing one, so a trailing slash is never doubled; a
     * null applicationLink throws NullPointerException from endsWith.
     */
    private static String prepareActionString(String applicationLink, String actionName, boolean isAction)
            throws NotFoundException {
        return applicationLink + (applicationLink.endsWith("/") ? "" : "/") + actionName + (isAction ? ".action" : "");
    }

}
