/*
 * Builds the Sage Pay payment objects for a payment: a provider chosen by transaction type, or a
 * status interpreter for incoming results. getPaymentServiceInstance first fills a
 * SagePaySettingsTO through prepareSagePaySettings, which reads service links and flags from the
 * payments context helper and the company's vendor name and password key. It then passes those
 * settings to the provider class for the type. getPaymentServiceStatusInterpreterInstance follows
 * the same pattern with a PaymentInterpreterSettingsTO. Checked lookup failures while preparing
 * settings reach the caller as PaymentSettingPreparingException.
 */
package com.calrario.xtmcommon.payments.services.sagepay;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.IPaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.IPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.exceptions.PaymentSettingPreparingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.provider.SagePaySettingsTO;
import com.calrario.xtmcommon.payments.services.sagepay.provider.free.SagePayPaymentFreeServiceProvider;
import com.calrario.xtmcommon.payments.services.sagepay.provider.noonline.SagePayPaymentNoonlineServiceProvider;
import com.calrario.xtmcommon.payments.services.sagepay.provider.refund.SagePayPaymentRefundServiceProvider;
import com.calrario.xtmcommon.payments.services.sagepay.provider.repeat.SagePayPaymentRepeatServiceProvider;
import com.calrario.xtmcommon.payments.services.sagepay.provider.single.SagePayPaymentSingleServiceProvider;
import com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter.SagePayPaymentServiceStatusInterpreter;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAddressInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceAppInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceCompanyInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceRelatedPaymentInfo;
import com.calrario.xtmcommon.payments.tos.PaymentServiceTools;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.PaymentsContextHelper;

import java.util.List;
import java.util.Map;

public class SagePayPaymentServiceProviderFactory implements IPaymentServiceProviderFactory {
	/**
	 * Shared by the static helpers below, which log stack traces before rethrowing.
	 */
	private static XTMLogger logger = new XTMLogger(SagePayPaymentServiceProviderFactory.class);
	@Override
	public PaymentServiceProviderFactory.PaymentServiceEnum getType() {
		return PaymentServiceProviderFactory.PaymentServiceEnum.SAGE_PAY;
	}

	/**
	 * Settings are prepared before the switch, so a lookup failure throws even for NO_ONLINE and
	 * FREE, whose providers never receive the settings. A transaction type with no case leaves the
	 * provider null; this is logged as "none" and null is returned.
	 */
	@Override
	public IPaymentServiceProvider getPaymentServiceInstance(PaymentBase.PaymentTransactionType providerType, PaymentServiceCompanyInfo companyInfo, PaymentServiceAppInfo applicationInfo, PaymentServiceAddressInfo addressInfo, List<PaymentServiceRelatedPaymentInfo> relatedPaymentInfos) throws PaymentSettingPreparingException {
		IPaymentServiceProvider paymentServiceProvider = null;
		SagePaySettingsTO sagePaySettingsTO = prepareSagePaySettings(providerType, applicationInfo, companyInfo);
		switch(providerType) {
		case NO_ONLINE:
			paymentServiceProvider = new SagePayPaymentNoonlineServiceProvider();
			break;
		case REFUND:
			paymentServiceProvider = new SagePayPaymentRefundServiceProvider(sagePaySettingsTO, relatedPaymentInfos);
			break;
		case FREE:
			paymentServiceProvider = new SagePayPaymentFreeServiceProvider();
			break;
		case REPEAT_NEXT:
			// A repeat charge only uses the first related payment; when ArrayUtils.isEmpty reports
			// the list empty, the provider receives null instead.
			PaymentServiceRelatedPaymentInfo paymentServiceRelatedPaymentInfo = ArrayUtils.isEmpty(relatedPaymentInfos) ? null : relatedPaymentInfos.get(0);
			paymentServiceProvider = new SagePayPaymentRepeatServiceProvider(sagePaySettingsTO, paymentServiceRelatedPaymentInfo);
			break;
		// REPEAT_FIRST and SINGLE share one provider class; they differ only in the
		// singleTransaction flag that prepareSagePaySettings sets for SINGLE.
		case REPEAT_FIRST:
		case SINGLE:
			paymentServiceProvider = new SagePayPaymentSingleServiceProvider(sagePaySettingsTO, addressInfo);
			break;
		}
		logger.info("SagePay chosen:" + (paymentServiceProvider == null ? "none" : paymentServiceProvider.getClass().getName()));
		return paymentServiceProvider;
	}

	/**
	 * A new interpreter is built on each call, bound to this request's parameters and payment
	 * record.
	 */
	@Override
	public IPaymentServiceStatusInterpreter getPaymentServiceStatusInterpreterInstance(
			Map<String, String> parameters, Object paymentAdditionalParameters, PaymentBase paymentBase, PaymentServiceTools paymentServiceTools, PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
		IPaymentServiceStatusInterpreter paymentServiceInterpreter = null;
		PaymentInterpreterSettingsTO sagePaySettingsTO = prepareSagePayInterpreterSettings(paymentServiceTools, companyInfo);
		paymentServiceInterpreter = new SagePayPaymentServiceStatusInterpreter(sagePaySettingsTO, parameters, paymentAdditionalParameters, paymentBase);
		return paymentServiceInterpreter;
	}

	/**
	 * Only the service link depends on companyInfo.getTest(); the vendor name and password key are
	 * copied after the switch for every type. For NO_ONLINE and FREE, the returned settings carry
	 * just those two values.
	 */
	private static SagePaySettingsTO prepareSagePaySettings(PaymentBase.PaymentTransactionType providerType, PaymentServiceAppInfo applicationInfo, PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
		SagePaySettingsTO settingsTO = null;
		try {
			PaymentsContextHelper helper = BaseXTMRegistryHelpers.getPaymentsContextHelper();
			settingsTO = new SagePaySettingsTO();
			switch(providerType) {
				case REFUND:
					settingsTO.setServiceLink(helper.getSagePayRefundServiceTestLink(companyInfo.getTest()));
					break;
				// Each case picks its own helper link, and the test flag selects the variant for
				// that environment.
				case REPEAT_NEXT:
					settingsTO.setServiceLink(helper.getSagePayRepeatServiceLink(companyInfo.getTest()));
					break;
				// SINGLE sets its flag and then runs the REPEAT_FIRST code, so both get the PayPal
				// repeat flag, the main service link and the notification URL.
				case SINGLE:
					settingsTO.setSingleTransaction(true);
					// falls through: a single payment also needs the REPEAT_FIRST settings
				case REPEAT_FIRST:
					settingsTO.setRepeatForPayPal(helper.getSagePayRepeatForPayPal());
					settingsTO.setServiceLink(helper.getSagePayServiceLink(companyInfo.getTest()));
					String applicationLink = applicationInfo.getApplicationLink();
					// Query parameters are added only when present. For example, an action
					// "notify" with parameters "a=1" becomes "notify?a=1"; with null parameters it
					// stays "notify".
					String notificationAction = helper.getSagePayNotificationAction() + 
							(applicationInfo.getNotificationParameters() == null ? "" : "?" + applicationInfo.getNotificationParameters());
					// False means no ".action" suffix, so the stored value is the application link
					// joined to the action and query.
					settingsTO.setNotificationURL(prepareActionString(applicationLink, notificationAction, false));
					break;
			}
			settingsTO.setVendorName(companyInfo.getVendorName());
			settingsTO.setPassword(companyInfo.getPasswordKey());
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
	 * With null tools, an interpreter settings object with default values is returned and
	 * companyInfo is not read. Otherwise, any exception while copying the values is logged and
	 * wrapped.
	 */
	private static PaymentInterpreterSettingsTO prepareSagePayInterpreterSettings(PaymentServiceTools paymentServiceTools, PaymentServiceCompanyInfo companyInfo) throws PaymentSettingPreparingException {
		PaymentInterpreterSettingsTO settingsTO = new PaymentInterpreterSettingsTO();
		if (paymentServiceTools != null) {
			try {
				settingsTO.setUseRealApplicationLink(true);
				settingsTO.setReqAuthorizerSimpleManager(paymentServiceTools.getiReqAuthorizerSimpleManager());
				settingsTO.setVendorName(companyInfo.getVendorName());
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				throw new PaymentSettingPreparingException(e);
			}
		}
		return settingsTO;
	}
	
	/**
	 * Adds exactly one slash between the parts. "/shop" or "/shop/" with "notify" both give
	 * "/shop/notify", and isAction true would make it "/shop/notify.action".
	 */
	private static String prepareActionString(String applicationLink, String actionName, boolean isAction) throws NotFoundException {
		return applicationLink + (applicationLink.endsWith("/") ? "" : "/") + actionName + (isAction ? ".action" : "");
	}
}
