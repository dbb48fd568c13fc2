/*
 * Drives one mail from queue to server. A registry maps its mail, public and common contexts to
 * one conf.xml, and a message subclass supplies the fields, the recipient and the template. The
 * test waits on GreenMail for the delivery and checks recipient, subject and body. The subject
 * prefix and footer template show up in the result, and field values are HTML-escaped. tearDown
 * stops the server and clears the property and the registry.
 */
package com.calrario.common.mailing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrario.common.locale.LocaleDescriptor;
import com.calrario.common.mailing.exceptions.MailPrepareException;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.webappcommon.mailing.MailingGroupCommons;
import com.calrario.webappcommon.mailing.generals.ACommonMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A mail put on the mailing queue is rendered from its FreeMarker template and sent to the SMTP server that the
 * registry's mail context names, here a GreenMail server on loopback.
 */
public class MailingQueueTest {

	@Rule
	public TemporaryFolder confs = new TemporaryFolder();

	/**
	 * dynamicPort has GreenMail pick a free port; getSmtp().getPort() reads the one chosen when
	 * conf.xml is written.
	 */
	private final GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());

	@After
	public void tearDown() {
		smtp.stop();
		System.clearProperty("xtm.confs.dir");
		CommonRegistry.clearInstance();
	}

	@Test
	public void queuedMailArrivesAsTheTemplateRendersIt() throws Exception {
		// These are the credentials that conf.xml gives the sender for logging in to the server.
		smtp.setUser("mailer@localhost", "mailer", "secret");
		smtp.start();
		File app = confs.newFolder("mail-test");
		// One conf.xml serves all three contexts, so it holds the keys of all of them.
		write(new File(app, "registry.xml"), "<registry><xml id=\"mail\" path=\"conf.xml\"/><xml id=\"public\" path=\"conf.xml\"/><xml id=\"common\" path=\"conf.xml\"/></registry>");
		write(new File(app, "conf.xml"), "<conf><host value=\"localhost\"/><port value=\"" + smtp.getSmtp().getPort()
				+ "\"/><user value=\"mailer\"/><password value=\"secret\"/><mail-prefix value=\"[XTM]\"/>"
				+ "<email-copy-directory value=\"" + confs.getRoot() + "\"/><xtm-data-directory value=\"" + confs.getRoot() + "\"/></conf>");
		System.setProperty("xtm.confs.dir", confs.getRoot().getPath());
		// src/main/webapp is resolved from the working directory.
		CommonRegistry.createInstance("mail-test", new File("src/main/webapp").getAbsolutePath());
		CommonRegistry.clearInstance();
		File templates = confs.newFolder("templates");
		write(new File(templates, "archiving.ftl"), "<p>Dear ${user}, ${project} will be archived.</p>");
		write(new File(templates, "emailsFooterMessage.html"), "<p>${MESSAGE_AUTOMATICALLY_GENERATED} ${IGNORE_THIS_MESSAGE} ${MORE_INFORMATION}</p>");

		// As a daemon thread, the mailing thread doesn't keep the JVM alive after the test ends.
		MailingThread mailer = new MailingThread();
		mailer.setDaemon(true);
		MailingQueue queue = new MailingQueue();
		// The observer is registered before the message is put on the queue.
		queue.addObserver(new MailingFifoObserver(mailer));
		queue.putMessage(new ArchivingNoticeMessage(templates.getPath()));

		// Sending happens on the mailing thread, so the test waits up to 10 seconds for one
		// incoming mail.
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("alice@localhost", mail.getAllRecipients()[0].toString());
		// The subject is the mail-prefix from conf.xml, then a space, then the title.
		assertEquals("[XTM] Your projects will be archived soon", mail.getSubject());
		// "Alice <PM>" arrives as "Alice &lt;PM&gt;", and the rendered footer follows the body
		// directly with no separator.
		assertEquals("<p>Dear Alice &lt;PM&gt;, Brochure will be archived.</p><p>This message was generated automatically."
				+ " If you did not expect it, please ignore this message. For more information about XTM, see http://localhost/.</p>",
				mail.getContent());
	}

	private static void write(File file, String content) throws Exception {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * prepareData supplies the two fields that archiving.ftl uses and the single recipient; the
	 * other overrides give the template name, its folder and the texts and names that the base
	 * class asks for.
	 */
	private static class ArchivingNoticeMessage extends ACommonMessage {
		private final String templates;

		ArchivingNoticeMessage(String templates) {
			this.templates = templates;
		}

		@Override
		protected void prepareData() throws MailPrepareException {
			addField("user", "Alice <PM>");
			addField("project", "Brochure");
			// templateFileTO is inherited; this class never sets it.
			addMailDetails(templateFileTO, "alice@localhost", new LocaleDescriptor("en_GB", "en_GB"));
		}

		@Override
		protected String obtainMailTemplate() {
			return "archiving.ftl";
		}

		@Override
		protected String getFreemarkerTemplateDirectory() {
			return templates;
		}

		@Override
		protected String getDefaultTemplateTitle() {
			return "Projects to be archived";
		}

		@Override
		protected String getTemplateTitle() {
			return MailingGroupCommons.BEFORE_ARCHIVING_PROJECTS_TITLE;
		}

		@Override
		protected Map<String, String> getTemplateTitleMapReplacements() {
			// null: the title gets no replacements.
			return null;
		}

		@Override
		protected String getApplicationName() {
			return "XTM";
		}

		@Override
		protected String getHomePageURL() {
			return "http://localhost/";
		}

		@Override
		protected void prepareLocalizedTexts() {
		}

		@Override
		protected String getClient() {
			return "client";
		}

		@Override
		protected String getMailId() {
			return "archivingNotice";
		}
	}
}
