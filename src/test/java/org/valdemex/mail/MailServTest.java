/*
 * Runs a GreenMail SMTP server on a free local port with one account per test. Mail is sent
 * through MailServ with that account's credentials, and the test reads back what GreenMail
 * received. Each recipient, whether To or Cc, shows up as its own received message.
 */
package org.valdemex.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class MailServTest {
	private GreenMail greenMail;
	private MailServ mailServ;

	@Before
	public void start() throws Exception {
		// The port is free when probed, but another process could take it before GreenMail binds.
		int port = freePort();
		greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.setUser("sender@localhost", "sender@localhost", "secret");
		greenMail.start();
		mailServ = new MailServ("127.0.0.1", port, "sender@localhost", "发件人", "secret");
	}

	@After
	public void stop() {
		greenMail.stop();
	}

	@Test
	public void simpleMailReachesEveryRecipientInChinese() throws Exception {
		mailServ.sendSimpleMail("a@localhost,张三 <b@localhost>", "通知", "明天开会");
		MimeMessage[] messages = greenMail.getReceivedMessages();
		assertEquals(2, messages.length);
		assertEquals("a@localhost", messages[0].getAllRecipients()[0].toString());
		// The recipient given with a display name is expected back as the bare address.
		assertEquals("b@localhost", messages[0].getAllRecipients()[1].toString());
		for (MimeMessage message : messages) {
			assertEquals("通知", message.getSubject());
			assertEquals("明天开会", ((String) message.getContent()).trim());
		}
	}

	@Test
	public void htmlMailWithCc() throws Exception {
		mailServ.sendHtmlMail("a@localhost", "王五 <c@localhost>", "报表", "<b>本月报表</b>");
		MimeMessage[] messages = greenMail.getReceivedMessages();
		assertEquals(2, messages.length);
		assertEquals("c@localhost", messages[1].getRecipients(Message.RecipientType.CC)[0].toString());
		assertTrue(GreenMailUtil.getWholeMessage(messages[1]).contains("text/html"));

		// The five-argument sendHtmlMail reports success as a boolean; with the server stopped it
		// must return false rather than throw.
		assertTrue(mailServ.sendHtmlMail("a@localhost", "", "报表", "<b>本月报表</b>", true));
		greenMail.stop();
		assertFalse(mailServ.sendHtmlMail("a@localhost", "", "报表", "<b>本月报表</b>", true));
	}

	@Test
	public void attachmentArrivesUnderItsDisplayName() throws Exception {
		File file = File.createTempFile("attach", ".bin");
		file.deleteOnExit();
		byte[] bytes = { 1, 2, 3, 'x', 'y' };
		Files.write(file.toPath(), bytes);
		// The attachment must carry the name report.dat, not the temp file's name.
		mailServ.sendAttachMail("a@localhost", "附件", "见附件", "report.dat", file.getPath());
		Multipart multipart = (Multipart) greenMail.getReceivedMessages()[0].getContent();
		Part attachment = multipart.getBodyPart(1);
		assertEquals(Part.ATTACHMENT, attachment.getDisposition());
		assertEquals("report.dat", attachment.getFileName());
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		InputStream in = attachment.getInputStream();
		for (int b; (b = in.read()) != -1;) {
			received.write(b);
		}
		// ISO-8859-1 maps each byte to one char, so comparing the strings compares the raw bytes,
		// including the non-text ones.
		assertEquals(new String(bytes, "ISO-8859-1"), received.toString("ISO-8859-1"));
	}

	static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
