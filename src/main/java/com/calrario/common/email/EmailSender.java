/*
 * Sends one email through JavaMail, described by an EmailInfoTO. sendEmail runs four steps in a
 * fixed order: it checks required fields, fills defaults into the same transfer object (which
 * changes the caller's object), builds a session and message from SMTP properties, then sets
 * addresses, subject and body before sending. The body is a single text part, or a multipart tree
 * when there are attachments or inline images.
 */
package com.calrario.common.email;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimePart;
import javax.mail.internet.MimeUtility;

public class EmailSender {

	/**
	 * Returns false without sending when validation fails. Once validation passes, any
	 * MessagingException from building or sending the message propagates, and true is returned
	 * only after Transport.send completes.
	 */
	public boolean sendEmail(final EmailInfoTO emailInfoTO) throws MessagingException {
		boolean success = false;
		if (validated(emailInfoTO)) {
			populateEmailInfoTO(emailInfoTO);
			MimeMessage msg = createMimeMessage(emailInfoTO);
			configureMimeMessage(emailInfoTO, msg);
			Transport.send(msg);
			success = true;
		}
		return success;
	}

	/**
	 * Requires the mail host, recipients, subject and message. A user and password are required
	 * only when authentication is on. The CC list, BCC list and sender fields are optional.
	 */
	private boolean validated(final EmailInfoTO emailInfoTO) {
		boolean resp = true;
		if (emailInfoTO.getMailHost() == null || emailInfoTO.getRecipients() == null || emailInfoTO.getSubject() == null
				|| emailInfoTO.getMessage() == null) {
			resp = false;
		}

		if (emailInfoTO.isMailAuth() && (emailInfoTO.getUser() == null || emailInfoTO.getPassword() == null)) {
			resp = false;
		}

		if (TextUtils.isEmpty(emailInfoTO.getSenderEmail()) && emailInfoTO.getUser() == null) {
			resp = false;
		}
		return resp;
	}

	private void populateEmailInfoTO(final EmailInfoTO emailInfoTO) {
		if (emailInfoTO.getMailSmtpHost() == null) {
			emailInfoTO.setMailSmtpHost(emailInfoTO.getMailHost());
		}

		// When no sender email is given, it is derived from the user: a user that already contains
		// "@" is used as is; otherwise the user is joined to the mail host with "@".
		if (TextUtils.isEmpty(emailInfoTO.getSenderEmail())) {
			if (emailInfoTO.getUser().contains("@")) {
				emailInfoTO.setSenderEmail(emailInfoTO.getUser());
			} else {
				emailInfoTO.setSenderEmail(emailInfoTO.getUser() + "@" + emailInfoTO.getMailHost());
			}
		}

		if (emailInfoTO.getSenderName() == null) {
			emailInfoTO.setSenderName(emailInfoTO.getSenderEmail());
		}

		// Empty strings become null so that createMimeMessage, which checks only for null, leaves
		// the matching SMTP property unset instead of setting it to an empty value.
		if ("".equals(emailInfoTO.getMailPort())) {
			emailInfoTO.setMailPort(null);
		}

		if ("".equals(emailInfoTO.getMailAuthMechanism())) {
			emailInfoTO.setMailAuthMechanism(null);
		}

		if ("".equals(emailInfoTO.getTrustedHosts())) {
			emailInfoTO.setTrustedHosts(null);
		}

	}

	/**
	 * Every call builds its own Properties and Session, so settings from one email never leak into
	 * another.
	 */
	private MimeMessage createMimeMessage(final EmailInfoTO emailInfoTO) {
		Properties props = new Properties();
		props.setProperty("mail.host", emailInfoTO.getMailHost());
		props.setProperty("mail.smtp.host", emailInfoTO.getMailSmtpHost());
		props.setProperty("mail.smtp.auth", Boolean.toString(emailInfoTO.isMailAuth()));
		if (emailInfoTO.getUser() != null) {
			props.setProperty("mail.user", emailInfoTO.getUser());
		}
		// Socket read timeout in milliseconds, so a stalled SMTP server fails the send after 60
		// seconds instead of blocking.
		props.setProperty("mail.smtp.timeout", String.valueOf(60000));

        if (emailInfoTO.isMailTLS()) {
			props.setProperty("mail.smtp.starttls.enable", "true");
		}

        if (emailInfoTO.getMailPort() != null) {
			props.setProperty("mail.smtp.port", emailInfoTO.getMailPort());
		}

        // Naming an authentication mechanism also turns on SASL, since the mechanism list is used
        // for SASL login.
        if (emailInfoTO.getMailAuthMechanism() != null) {
			props.setProperty("mail.smtp.auth.mechanisms", emailInfoTO.getMailAuthMechanism());
            props.setProperty("mail.smtp.sasl.enable", "true");
		}

        if (emailInfoTO.getTrustedHosts() != null) {
			props.setProperty("mail.smtp.ssl.trust", emailInfoTO.getTrustedHosts());
		}

        // The authenticator reads the user and password from the transfer object only when the
        // session asks for credentials during sending.
        Authenticator auth = new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(emailInfoTO.getUser(), emailInfoTO.getPassword());
			}
		};

        Session session = Session.getInstance(props, auth);
		MimeMessage msg = new MimeMessage(session);
		return msg;
	}

	private void configureMimeMessage(final EmailInfoTO emailInfoTO, MimeMessage msg) throws MessagingException {
		configureRecipients(emailInfoTO, msg);

		try {
			// The sender display name may need encoding; an encoding failure is wrapped so callers
			// only handle MessagingException.
			msg.setFrom(new InternetAddress(emailInfoTO.getSenderEmail(), emailInfoTO.getSenderName()));
		} catch (UnsupportedEncodingException e) {
			throw new MessagingException("UnsupportedEncodingException", e);
		}

		msg.setSubject(emailInfoTO.getSubject(), "UTF-8");
		msg.setSentDate(new Date());

        // The root is multipart/related, so inline images can be referenced from the HTML body by
        // Content-ID. The first child wraps the text in a multipart/alternative part.
        if (emailInfoTO.getAttachments() != null || emailInfoTO.getImages() != null) {
			//Other following MIME type (multipart/mixed),(multipart/form-data)
			MimeMultipart multipartRoot = new MimeMultipart("related");

            MimeBodyPart contentRoot = new MimeBodyPart();
			MimeMultipart multipartAlt = new MimeMultipart("alternative");
			MimeBodyPart messageBodyPart = new MimeBodyPart();
            String htmlText = emailInfoTO.getMessage();
			messageBodyPart.setText(htmlText, "UTF-8", emailInfoTO.getMessageType().toString());
            // This setContent replaces what setText just set, so in this branch the body is always
            // sent as UTF-8 HTML, whatever the message type.
            messageBodyPart.setContent(htmlText, "text/html; charset=UTF-8");

            // add body to parent
			multipartAlt.addBodyPart(messageBodyPart);
			// add parent to root
			contentRoot.setContent(multipartAlt);
			multipartRoot.addBodyPart(contentRoot);

            if (emailInfoTO.getAttachments() != null) {
				for (String filePath : emailInfoTO.getAttachments()) {
					MimeBodyPart messageAttachmentPart = new MimeBodyPart();
					DataSource source = new FileDataSource(filePath);
					messageAttachmentPart.setDataHandler(new DataHandler(source));
					// Only the part after the last separator is used as the attachment name, so a
					// path such as dir/report.pdf is shown as report.pdf.
					String fileName = filePath.contains(File.separator) ? filePath.substring(filePath.lastIndexOf(File.separator) + 1) : filePath;
					messageAttachmentPart.setFileName(prepareFileName(fileName));
					messageAttachmentPart.setHeader("Content-Type", "application/octet-stream");
					multipartRoot.addBodyPart(messageAttachmentPart);
				}
			}

            if (emailInfoTO.getImages() != null) {
				for (Map.Entry<String, String> entry : emailInfoTO.getImages().entrySet()) {
					MimeBodyPart messageImagePart = new MimeBodyPart();
					DataSource source = new FileDataSource(entry.getValue());
					messageImagePart.setDataHandler(new DataHandler(source));
					// The map key becomes the Content-ID in angle brackets, which lets the HTML
					// refer to the image as cid:key; the value is the image's file path.
					messageImagePart.setHeader("Content-ID", "<" + entry.getKey() + ">");
					messageImagePart.setHeader("X-Attachment-Id", entry.getKey());
					String imageType = source.getContentType();
					messageImagePart.setHeader("Content-Type", imageType != null && imageType.startsWith("image/") ? imageType : "image/png");
					messageImagePart.setDisposition(MimePart.INLINE);
					messageImagePart.setFileName(source.getName());
					multipartRoot.addBodyPart(messageImagePart);
				}
			}

            msg.setContent(multipartRoot);
			// saveChanges updates the MIME headers to match the multipart content just set.
			msg.saveChanges();
		} else {
			setText(msg, emailInfoTO.getMessage(), emailInfoTO.getMessageType());
		}
	}

	// encodes the file name so that non-ASCII names are kept in the MIME header
	private String prepareFileName(String fileName) throws MessagingException {
		try {
			// MimeUtility.encodeText returns an all-ASCII name unchanged and turns any other name
			// into an encoded word.
			fileName = MimeUtility.encodeText(fileName, "UTF-8", null);
		} catch (UnsupportedEncodingException e) {
			throw new MessagingException("UnsupportedEncodingException", e);
		}
		return fileName;
	}

	private void setText(MimePart mimePart, String message, EmailInfoTO.EmailMessageTypeEnum messageTypeEnum) throws MessagingException {
		// TEXT produces a text/plain part; any other type uses the enum's string form as the text
		// subtype.
		if (messageTypeEnum == EmailInfoTO.EmailMessageTypeEnum.TEXT) {
			mimePart.setText(message, "UTF-8");
		} else {
			mimePart.setText(message, "UTF-8", messageTypeEnum.toString());
		}
	}

	private void configureRecipients(final EmailInfoTO emailInfoTO, MimeMessage msg) throws MessagingException {
		// Validation guarantees that recipients is non-null, so TO is always set. Each address is
		// parsed strictly, and a malformed one throws AddressException, which is a
		// MessagingException.
		InternetAddress[] addresses = new InternetAddress[emailInfoTO.getRecipients().length];

        for (int i = 0; i < emailInfoTO.getRecipients().length; i++)
			addresses[i] = new InternetAddress(emailInfoTO.getRecipients()[i]);
		msg.setRecipients(Message.RecipientType.TO, addresses);

        InternetAddress[] addressesCC = null;
		// CC is set only when a list is given; BCC is set only when the list is non-empty.
		if (emailInfoTO.getRecipientsCC() != null) {
			addressesCC = new InternetAddress[emailInfoTO.getRecipientsCC().length];
			for (int i = 0; i < emailInfoTO.getRecipientsCC().length; i++)
				addressesCC[i] = new InternetAddress(emailInfoTO.getRecipientsCC()[i]);
			msg.setRecipients(Message.RecipientType.CC, addressesCC);
		}
		
		InternetAddress[] addressesBCC = null;
		if(!ArrayUtils.isEmpty(emailInfoTO.getRecipientsBCC())){
			String[] recipientsBCC = emailInfoTO.getRecipientsBCC();
			addressesBCC = new InternetAddress[recipientsBCC.length];
			for (int i = 0; i < recipientsBCC.length; i++) {
				addressesBCC[i] = new InternetAddress(recipientsBCC[i]);
			}
			msg.setRecipients(Message.RecipientType.BCC, addressesBCC);
		}
	}
}
