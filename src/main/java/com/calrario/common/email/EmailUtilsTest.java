package com.calrario.common.email;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.mail.MessagingException;

import org.junit.Test;

public class EmailUtilsTest {

	/**
	 * The port and TLS flag of the mail account reach the SMTP session: the mail goes to that port, and the
	 * client asks a server that offers STARTTLS for it before anything else.
	 */
	@Test
	public void accountPortAndTlsReachTheSmtpSession() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			server.setSoTimeout(10000);
			CompletableFuture<String> commandAfterEhlo = CompletableFuture.supplyAsync(() -> {
				try (Socket client = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
					OutputStream out = client.getOutputStream();
					out.write("220 localhost\r\n".getBytes(StandardCharsets.US_ASCII));
					in.readLine();
					out.write("250-localhost\r\n250 STARTTLS\r\n".getBytes(StandardCharsets.US_ASCII));
					return in.readLine();
				} catch (IOException e) {
					return e.toString();
				}
			});
			Method sendMail = EmailUtils.class.getDeclaredMethod("sendMail", MailAccountDTO.class, String[].class, String[].class,
					String.class, String.class, EmailInfoTO.EmailMessageTypeEnum.class, List.class);
			sendMail.setAccessible(true);
			MailAccountDTO account = new MailAccountDTO("127.0.0.1", String.valueOf(server.getLocalPort()), "mailer", "secret", true);
			try {
				sendMail.invoke(null, account, new String[] {"alice@localhost"}, null, "text", "subject", EmailInfoTO.EmailMessageTypeEnum.TEXT, null);
			} catch (InvocationTargetException e) {
				// the server hangs up after the command it waits for
			}
			assertEquals("STARTTLS", commandAfterEhlo.get(15, TimeUnit.SECONDS));
		}
	}

	/**
	 * A mail that EmailSender refuses to send, here one without recipients, is reported to the caller.
	 */
	@Test(expected = MessagingException.class)
	public void mailWithoutRecipientsIsReported() throws Exception {
		EmailUtils.sendMail("localhost", "mailer", "secret", null, "text", "subject");
	}
}
