/*
 * Chooses and configures the PayPal provider and status interpreter for a payment. Both public
 * methods first build a settings object from the company's credentials and the registry's
 * PaymentsContextHelper, then pass it to a new provider or interpreter. Configuration lookup
 * failures reach callers as PaymentSettingPreparingException. Return and cancel URLs are built by
 * joining the application link with an action name and appending the outcome flags from
 * PayPalStatics.
 */
package com.calrario.xtmcommon.payments.services.paypal;

import static com.calrario.xtmcommon.payments.services.paypal.common.PayPalStatics.ACTION_TYPE;
import static com.calrario.xtmcommon.payments.services.paypal.common.PayPalStatics.CANCELED;
import static com.calrario.xtmcommon.payments.services.paypal.common.PayPalStatics.CONFIRMED;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.IPaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.exceptions.PaymentSettingPreparingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.paypal.provider.PayPalSettingsTO;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalLandingPageEnum;
import com.calrario.xtmcommon.payments.services.paypal.provider.free.PayPalPaymentFreeServiceProvider;
import com.calrario.xtmcommon.payments.services.paypal.provider.single.PayPalPaymentSingleServiceProvider;
import com.calrario.xtmcommon.payments.services.paypal.statusinterpreter.PayPalPaymentServiceStatusInterpreter;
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
 * Factory to create the PayPal Integration instance.
 */
public class PayPalPaymentServiceProviderFactory implements IPaymentServiceProviderFactory {

    private static XTMLogger logger = new XTMLogger(PayPalPaymentServiceProviderFactory.class);

    @Override
    public PaymentServiceProviderFactory.PaymentServiceEnum getType() {
        return PaymentServiceProviderFactory.PaymentServiceEnum.PAYPAL;
    }

    /**
     * Settings are prepared before the type is examined, so a configuration lookup failure is
     * thrown even for FREE, whose provider is built without them. A transaction type other than
     * FREE or SINGLE yields null.
     */
    @Override
    public IPaymentServiceProvider getPaymentServiceInstance(PaymentBase.PaymentTransactionType providerType, PaymentServiceCompanyInfo companyInfo,
            PaymentServiceAppInfo applicationInfo, PaymentServiceAddressInfo addressInfo,
            List<PaymentServiceRelatedPaymentInfo> relatedPaymentInfos) throws PaymentSettingPreparingException {
        IPaymentServiceProvider paymentServiceProvider = null;

        PayPalSettingsTO settingsTO = prepareSettings(providerType, applicationInfo, companyInfo);

        switch (providerType) {
            case FREE:
                paymentServiceProvider = new PayPalPaymentFreeServiceProvider();
                break;
            case SINGLE:
                paymentServiceProvider = new PayPalPaymentSingleServiceProvider(settingsTO);
                break;
            default:
                break;
        }

        return paymentServiceProvider;
    }


    @Override
    public IPaymentServiceStatusInterpreter getPaymentServiceStatusInterpreterInstance(Map<String, String> parameters,
            Object paymentAdditionalParameters, PaymentBase paymentBase, PaymentServiceTools paymentServiceTools,
            PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
        IPaymentServiceStatusInterpreter paymentServiceInterpreter = null;

        // When paymentServiceTools is null, the interpreter receives a settings object with none
        // of its values set.
        PaymentInterpreterSettingsTO sagePaySettingsTO = prepareInterpreterSettings(paymentServiceTools, companyInfo);

        paymentServiceInterpreter = new PayPalPaymentServiceStatusInterpreter(sagePaySettingsTO, parameters,
                paymentAdditionalParameters, paymentBase);

        return paymentServiceInterpreter;
    }


    /**
     * Only NotFoundException and ProcessorException from the lookups are logged with their stack
     * trace and wrapped. Unchecked exceptions pass through as they are.
     */
    private static PayPalSettingsTO prepareSettings(PaymentBase.PaymentTransactionType providerType, PaymentServiceAppInfo applicationInfo,
            PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
        PayPalSettingsTO settingsTO = null;
        try {
            PaymentsContextHelper helper = BaseXTMRegistryHelpers.getPaymentsContextHelper();

            settingsTO = new PayPalSettingsTO();
            settingsTO.setUser(companyInfo.getVendorName());
            settingsTO.setPassword(companyInfo.getPasswordKey());
            settingsTO.setSignature(companyInfo.getSignature());

            String applicationLink = applicationInfo.getApplicationLink();
            String returnAction = helper.getPayPalReturnActionName();
            String cancelAction = helper.getPayPalCancelActionName();

            // The company's test flag is passed to both link lookups, so the service link and the
            // next URL come from the same setting.
            settingsTO.setServiceLink(helper.getPayPalBaseLink(companyInfo.getTest()));
            // With application link app and return action payReturn, this gives
            // app/payReturn.action?actionType=CONFIRMED&iframeBasedSession=false for a session
            // that is not iframe-based. A link ending in a slash, such as app/, gives the same
            // result because no second slash is added. The cancel URL differs only in its action
            // name and in CANCELED.
            settingsTO.setReturnURL(prepareActionString(applicationLink, returnAction, true) + "?" + ACTION_TYPE + "=" + CONFIRMED + "&iframeBasedSession=" + applicationInfo.isIframeBased());
            settingsTO.setCancelURL(prepareActionString(applicationLink, cancelAction, true) + "?" + ACTION_TYPE + "=" + CANCELED + "&iframeBasedSession=" + applicationInfo.isIframeBased());
            settingsTO.setNextURL(helper.getPayPalExpressCheckoutLink(companyInfo.getTest()));

            // A landing page set on the company wins. The helper's configured name is consulted
            // only when it is null.
            PayPalLandingPageEnum landingPage = companyInfo.getPayPalLandingPage();

            if(landingPage == null){
            	String helperLandingPage = helper.getPayPalLandingPage();
            	
            	// When isEmpty reports the configured name empty, landingPage stays null and is
            	// stored as null.
            	if (!TextUtils.isEmpty(helperLandingPage)) {
            		try {
            			// valueOf needs the exact constant name, LOGIN or BILLING. A name such as
            			// billing in lower case throws, and the catch below logs it and falls back
            			// to BILLING.
            			landingPage = Enum.valueOf(PayPalLandingPageEnum.class, helperLandingPage);
					} catch (Exception e) {
						logger.error("Cannot read Langing Page for PayPal, take Billing as default", e);
						landingPage = PayPalLandingPageEnum.BILLING;
					}
            	}
            }
            settingsTO.setPayPalLandingPage(landingPage);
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
     * Unlike prepareSettings, every exception from the lookups is caught, logged and wrapped in
     * PaymentSettingPreparingException.
     */
    private static PaymentInterpreterSettingsTO prepareInterpreterSettings(PaymentServiceTools paymentServiceTools,
            PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
        PaymentInterpreterSettingsTO settingsTO = new PaymentInterpreterSettingsTO();

        if (paymentServiceTools != null) {
            try {
                PaymentsContextHelper helper = BaseXTMRegistryHelpers.getPaymentsContextHelper();

                settingsTO.setUseRealApplicationLink(true);
                settingsTO.setReqAuthorizerSimpleManager(paymentServiceTools.getiReqAuthorizerSimpleManager());
                settingsTO.setServiceLink(helper.getPayPalBaseLink(companyInfo.getTest()));
                settingsTO.setVendorName(companyInfo.getVendorName());
                settingsTO.setPassword(companyInfo.getPasswordKey());
                settingsTO.setSignature(companyInfo.getSignature());
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e));
                throw new PaymentSettingPreparingException(e);
            }
        }

        return settingsTO;
    }

    /**
     * Adds a slash only when applicationLink does not already end with one, and appends .action
     * only when isAction is true; every call here passes true. A null applicationLink fails on
     * endsWith.
     */
    private static String prepareActionString(String applicationLink, String actionName, boolean isAction) throws NotFoundException {
        return applicationLink + (applicationLink.endsWith("/") ? "" : "/") + actionName + (isAction ? ".action" : "");
    }
}
