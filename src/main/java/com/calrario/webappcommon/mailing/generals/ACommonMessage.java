/*
 * Base class for common emails. It feeds a mail account, the mail context and a template file
 * description into the inherited worker flow, and it adds the standard localized footer texts.
 * init loads the account, takes the mail context from the registry, and builds the TemplateFileTO
 * by calling back into this instance's template-name methods, so subclass overrides of those
 * methods must not depend on state set after init. prepareMailAccountDetails only returns the
 * account that init cached, so it returns null if called before init.
 */
package com.calrario.webappcommon.mailing.generals;

import com.google.common.collect.ImmutableMap;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.email.MailAccountDTO;
import com.calrario.common.email.MailSupervisorsTO;
import com.calrario.common.mailing.TemplateFileTO;
import com.calrario.common.mailing.exceptions.MailPrepareException;
import com.calrario.common.process.ProcessorException;
import com.calrario.webappcommon.mailing.ALocalizedMailMessage;
import com.calrario.xtmcommon.registry.BaseXTMRegistry;

/**
 * Contains the basic functionality for creating most common
 * emails.
 */
public abstract class ACommonMessage extends ALocalizedMailMessage {

    /**
     * Mail account bean.
     */
    private MailAccountDTO mailAccount;

    /**
     * File transfer object, which contains data about the mail templates used.
     */
    protected TemplateFileTO templateFileTO;

    /**
     * Obtain mail template name.
     *
     * @return the main template
     */
    protected abstract String obtainMailTemplate();

    /**
     * The freemarker template directory.
     *
     * @return the directory
     */
    protected abstract String getFreemarkerTemplateDirectory();

    /**
     * The aplication name.
     *
     * @return the application name.
     */
    protected abstract String getApplicationName();

    /**
     * The URL link to the home page of the application.
     *
     * @return the home page URL.
     */
    protected abstract String getHomePageURL();

    /**
     * Obtain footer template 'emailsFooterMessage' name.
     *
     * @return the template name
     */
    protected String getEmailsFooterMessageTemplate() {
        return CommonTemplateNames.EMAILS_FOOTER_MESSAGE;
    }

    /**
     * Obtain signature template name.
     *
     * @return the signature template name
     */
    protected String getSignatureTemplate() {
        // By default there is no signature template; this null is copied straight into the
        // TemplateFileTO.
        return null;
    }

    /**
     * Prepare footer localization texts.
     */
    protected void prepareFooterLocalizedTexts() {
        // These calls add fields only after prepareLocalizationMap has loaded a locale. Each
        // constant serves both as the template variable name and as the element id in
        // MAILING_TEXTS.
        addLocalizedText(CommonTemplateFields.MESSAGE_AUTOMATICALLY_GENERATED, CommonTemplateFields.MESSAGE_AUTOMATICALLY_GENERATED);
        addLocalizedText(CommonTemplateFields.IGNORE_THIS_MESSAGE, CommonTemplateFields.IGNORE_THIS_MESSAGE);
        addLocalizedText(CommonTemplateFields.MORE_INFORMATION, CommonTemplateFields.MORE_INFORMATION, ImmutableMap.of("home_page_url", getHomePageURL(), "application_name", getApplicationName()));
    }

    // initialization

    /**
     * Initialization of all needed data.
     *
     * @throws ProcessorException if something is going wrong during the process
     * @throws NotFoundException  if something is missing
     */
    @Override
    protected void init() throws ProcessorException, NotFoundException {
        // The order matters: if reading the account throws, mailCtx and templateFileTO stay unset.
        mailAccount = CommonMailingUtils.obtainMailAccountTO();
        mailCtx = BaseXTMRegistry.getMailContext();
        // Passing this makes the utility call the concrete subclass's obtainMailTemplate,
        // getEmailsFooterMessageTemplate and getSignatureTemplate.
        templateFileTO = CommonMailingUtils.obtainTemplateFileTO(this, getFreemarkerTemplateDirectory());
    }

    /**
     * Set mail account.
     *
     * @return the mail account.
     * @throws MailPrepareException if something is wrong
     * @see MailAccountDTO
     */
    @Override
    protected MailAccountDTO prepareMailAccountDetails() throws MailPrepareException {
        return mailAccount;
    }

    /**
     * Set email supervisor details.
     *
     * @return the supervisor.
     * @throws MailPrepareException if something is wrong
     * @see MailSupervisorsTO
     */
    @Override
    protected MailSupervisorsTO prepareMailSupervisorDetails() throws MailPrepareException {
        // Every call returns a new, empty supervisors object.
        return new MailSupervisorsTO();
    }
}
