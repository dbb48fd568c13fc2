/*
 * Static helpers for sending text and HTML mail, resolving the email copy directory of a client,
 * and checking address syntax. Every public sendMail and sendHtmlMail overload builds a
 * MailAccountDTO and forwards to one private sendMail. That method copies the account into an
 * EmailInfoTO and hands it to EmailSender. The overloads differ only in CC recipients, message
 * type, attachments and the account constructor used.
 */
package com.calrario.common.email;

import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filesmanager.FileManagerException;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.registry.PublicContextHelpers;

import java.io.File;
import java.util.List;

import javax.mail.MessagingException;

import org.apache.commons.validator.routines.EmailValidator;

/**
 * This class contains methods for checking e-mails and for sending e-mails and HTML mails.
 * 
 */
public class EmailUtils {
	public static final String EMAILS_DIRECTORY = "emails";

	/**
	 * The boolean result of sendEmail is checked, so an email that fails validation in
	 * EmailSender results in a MessagingException.
	 */
	private static void sendMail(MailAccountDTO mailAccount, String[] recipients, String[] recipientsCC, String message, String subject,
			EmailInfoTO.EmailMessageTypeEnum messageType, List<String> attachments) throws MessagingException {
		EmailInfoTO emailInfoTO = new EmailInfoTO(mailAccount.getHost(), mailAccount.getUser(), mailAccount.getPassword(), recipients, subject, message, messageType);
		emailInfoTO.setRecipientsCC(recipientsCC);
		emailInfoTO.setAttachments(attachments);
		emailInfoTO.setMailAuthMechanism(mailAccount.getAuthMechanism());
		emailInfoTO.setTrustedHosts(mailAccount.getTrustedHosts());
		emailInfoTO.setMailTLS(mailAccount.isUseTLS());
		emailInfoTO.setMailPort(mailAccount.getPort());
		if (!new EmailSender().sendEmail(emailInfoTO)) {
			throw new MessagingException("Email was not sent: invalid email data");
		}
	}

	public static void sendMail(String host, String user, String password, String[] recipients, String message, String subject)
			throws MessagingException {
		sendMail(new MailAccountDTO(host, user, password), recipients, null, message, subject, EmailInfoTO.EmailMessageTypeEnum.TEXT, null);
	}

	public static void sendMail(String host, String user, String password, String[] recipients, String message, String subject, boolean useTLS)
			throws MessagingException {
		sendMail(new MailAccountDTO(host, user, password, useTLS), recipients, null, message, subject, EmailInfoTO.EmailMessageTypeEnum.TEXT, null);
	}

	public static void sendMail(String host, String user, String password, String[] recipients, String[] recipientsCC, String message, String subject)
			throws MessagingException {
		sendMail(new MailAccountDTO(host, user, password), recipients, recipientsCC, message, subject, EmailInfoTO.EmailMessageTypeEnum.TEXT, null);
	}

	public static void sendHtmlMail(String host, String user, String password, String[] recipients, String message, String subject)
			throws MessagingException {
		sendMail(new MailAccountDTO(host, user, password), recipients, null, message, subject, EmailInfoTO.EmailMessageTypeEnum.HTML, null);
	}

	public static void sendHtmlMail(String host, String user, String password, String[] recipients, String[] recipientsCC, String message, String subject)
			throws MessagingException {
		sendMail(new MailAccountDTO(host, user, password), recipients, recipientsCC, message, subject, EmailInfoTO.EmailMessageTypeEnum.HTML, null);
	}

	public static void sendHtmlMail(String host, String user, String password, String[] recipients, String message, String subject, List<String> attachments)
			throws MessagingException {
		sendMail(new MailAccountDTO(host, user, password), recipients, null, message, subject, EmailInfoTO.EmailMessageTypeEnum.HTML, attachments);
	}

	/**
	 * A configured email copy directory takes priority and yields base/client/emails/. Without
	 * one, the client's emails directory from the file service is used. Both results end with a
	 * separator. File-manager failures are wrapped in ProcessorException, which is rethrown
	 * unchanged.
	 */
	public static String obtainEmailDirectory(String client) throws ProcessorException {
		String emailsDirectory = "";
		try {
			String baseEmailDirectory = PublicContextHelpers.getPmPublicContextHelper().getEmailCopyDirectorySilently();
			if (baseEmailDirectory == null) {
				emailsDirectory = XTMFileService.getClientFileService(client).getClientEmailsDirectory().getAbsolutePath() + File.separator;
			} else {
				emailsDirectory = baseEmailDirectory + File.separator + client + File.separator + EMAILS_DIRECTORY + File.separator;
			}
			return emailsDirectory;
		} catch (ProcessorException e) {
			throw e;
		} catch (FileManagerException e) {
			throw new ProcessorException(e);
		}
	}
	
	public static boolean isEmailValid(String email){
		boolean valid = true;
		if(TextUtils.isEmpty(email)){
			valid = false;
		} else {
			valid = EmailValidator.getInstance().isValid(email);
			if(!valid){
				valid = EmailValidator.getInstance().isValid(email.trim().replaceFirst("\\.\\p{Alpha}[\\p{Alnum}-]*\\p{Alnum}$", ".com"));
			}
		}
		return valid;
	}
}
