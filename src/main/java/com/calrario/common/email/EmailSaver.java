/*
 * Writes a copy of an outgoing email to a per-client directory on disk, one file per email. Each
 * call to saveToDisk first resolves and creates the directory through
 * EmailUtils.obtainEmailDirectory. It then writes a one-line summary of the connection, sender,
 * recipients, subject and message type, then a line break, then the message body. Failures at
 * either step are logged and never thrown to the caller.
 */
package com.calrario.common.email;

import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.stream.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * This class contains methods for saving emails on disk.
 * 
 */
public class EmailSaver {

	private static XTMLogger logger = new XTMLogger(EmailSaver.class);
	public static final String EMAILS_DIRECTORY = "emails";

	/**
	 * Holds the directory resolved by the latest successful prepareEmailDirectory call; the path
	 * ends with a file separator, so a file name can be appended directly. If resolving fails, the
	 * field keeps its earlier value, so a failure on the first call leaves it null and nothing is
	 * written.
	 */
	private String emailsDirectory;
	private String client;

	public EmailSaver(String client) {
		this.client = client;
	}

	public void saveToDisk(EmailInfoTO emailInfoTO) {
		prepareEmailDirectory();

		if (emailsDirectory != null) {
			// The timestamp prefix, down to the millisecond field, keeps two copies of the same
			// subject from sharing a file name.
			String date = DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S");
			StringBuilder description = new StringBuilder();
			description.append("mailHost=").append(emailInfoTO.getMailHost()).append(", mailPort=").append(emailInfoTO.getMailPort())
					.append(", mailSmtpHost=").append(emailInfoTO.getMailSmtpHost()).append(", mailAuth=").append(emailInfoTO.isMailAuth())
					.append(", mailTLS=").append(emailInfoTO.isMailTLS()).append(", user=").append(emailInfoTO.getUser()).append(", password=")
					.append("****").append(", senderName=").append(emailInfoTO.getSenderName()).append(", senderEmail=")
					.append(emailInfoTO.getSenderEmail()).append(", recipients=").append(Arrays.toString(emailInfoTO.getRecipients()))
					.append(", recipientsCC=").append(Arrays.toString(emailInfoTO.getRecipientsCC())).append(", subject=").append(emailInfoTO.getSubject())
					.append(", messageType=").append(emailInfoTO.getMessageType());

			// Reserved characters are replaced in the whole name, because the subject is free text
			// and may contain path separators or other characters a file system rejects.
			String descriptionFileName = FilePathUtils.replaceReservedChars(date + emailInfoTO.getSubject());
			OutputStream descriptionFileOS = null;
			try {
				descriptionFileOS = new FileOutputStream(new File(emailsDirectory + descriptionFileName));
				// getBytes() without a charset encodes with the platform default charset.
				descriptionFileOS.write(description.toString().getBytes());
				descriptionFileOS.write("\n".getBytes());
				descriptionFileOS.write(emailInfoTO.getMessage().getBytes());
				descriptionFileOS.flush();
			} catch (Exception e) {
				// Any write failure, including a null message body, is only logged; the stream is
				// still closed in the finally block.
				logger.error(ExceptionUtil.getStackTrace(e));
			} finally {
				StreamUtils.closeCloseable(descriptionFileOS);
			}
		}
	}

	private void prepareEmailDirectory() {
		try {
			emailsDirectory = EmailUtils.obtainEmailDirectory(client);
			new File(emailsDirectory).mkdirs();
		} catch (ProcessorException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
}
