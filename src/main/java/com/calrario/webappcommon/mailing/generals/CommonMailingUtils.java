/*
 * Static builders with no state of their own. One copies the mail server settings from the
 * registry's mail context helper into a new MailAccountDTO. The other copies a message's template
 * names and directory into a new TemplateFileTO.
 */
package com.calrario.webappcommon.mailing.generals;

import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.email.MailAccountDTO;
import com.calrario.common.mailing.TemplateFileTO;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.MailContextHelper;

/**
 * The common mailing utils.
 */
public class CommonMailingUtils {

    /**
     * This method returns the {@link MailAccountDTO} bean, populated from the mail context parameters
     * obtained through the {@link MailContextHelper}.
     *
     * @return the mail account
     * @throws NotFoundException if something is going wrong
     * @see BaseXTMRegistryHelpers#getMailContextHelper()
     */
    public static MailAccountDTO obtainMailAccountTO() throws NotFoundException, ProcessorException {
        final MailContextHelper mailContextHelper = BaseXTMRegistryHelpers.getMailContextHelper();

        String userName = mailContextHelper.getUser();
        String password = mailContextHelper.getPassword();
        String host = mailContextHelper.getHost();
        String emailPrefix = mailContextHelper.getPrefix();
        String mailPort = mailContextHelper.getPortSilently();
        String authMechanism = mailContextHelper.getAuthMechanism();
        String mailTrustedHosts = mailContextHelper.getTrustedHosts();

        // The constructor takes host, port, user and password, which is a different order from how
        // they are read above.
        final MailAccountDTO mailDTO = new MailAccountDTO(host, mailPort, userName, password, false);
        // we consider that the user/password auth is required
        mailDTO.setAuthentication(true);
        // The prefix, the auth mechanism and the trusted hosts are passed through exactly as the
        // helper returned them.
        mailDTO.setPrefix(emailPrefix);
        mailDTO.setAuthMechanism(authMechanism);
        mailDTO.setTrustedHosts(mailTrustedHosts);
        return mailDTO;
    }

    /**
     * Obtain an {@link TemplateFileTO} for the specific {@code pmsaasMessage} instance.
     *
     * @param pmsaasMessage the pmsaas message components to be added
     * @param freemarkerTemplateDirectory the freemarket tomplate directory
     * @return the template bean file
     * @see TemplateFileTO
     */
    public static TemplateFileTO obtainTemplateFileTO(ACommonMessage pmsaasMessage, String freemarkerTemplateDirectory) {
        // The names come from overridable methods of the message, so the signature name is null
        // unless the subclass overrides getSignatureTemplate.
        final TemplateFileTO templateFileTO = new TemplateFileTO();
        templateFileTO.setFooterMessageTemplateName(pmsaasMessage.getEmailsFooterMessageTemplate());
        templateFileTO.setSignatureTemplateName(pmsaasMessage.getSignatureTemplate());
        templateFileTO.setTemplateName(pmsaasMessage.obtainMailTemplate());
        // The directory is not stored as a file path; it is stored as the key used to resolve
        // templates.
        templateFileTO.setTemplateResolverKey(freemarkerTemplateDirectory);
        return templateFileTO;
    }
}
