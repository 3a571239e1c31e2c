/*
 * Sends mail through an SMTP server with Apache Commons Email, using one sender account (host,
 * port, address, display name, password) fixed at construction and reused by every send. Each send
 * method builds a new message object and logs in with the sender address and password. It then
 * parses the comma-separated recipient list, sets subject and body, and sends at once. The plain,
 * HTML and attachment variants differ only in the message class and how the body or file is set.
 * An EmailException is printed and swallowed, so only the boolean-returning overload tells the
 * caller whether sending failed.
 */
package org.valdemex.mail;

import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.apache.commons.mail.MultiPartEmail;
import org.apache.commons.mail.SimpleEmail;

/**
 * 邮件发送服务
 */
public class MailServ {

	private String smtHost;// 服务器地址
	private int smtPort;// 端口号
	private String from;// 发送人
	/**
	 * Display name given to setFrom beside the sender address; only the default and five-argument
	 * constructors set it.
	 */
	private String name; // 发件人名称
	/**
	 * Paired with from in a DefaultAuthenticator, so from serves both as the visible sender and as
	 * the SMTP login name.
	 */
	private String pwd;// 发送人密码

	/**
	 * Port 25 is the standard plain SMTP port; every field receives a built-in value here.
	 */
	public MailServ() {// 默认发送账号
		this.smtHost = "smtp.mail.example";
		this.smtPort = 25;
		this.from = "noreply@mail.example";
		this.pwd = "YOUR_PASSWORD";
		this.name = "示例邮件服务";
	}

	/**
	 * 构造函数1
	 * 
	 * @param smtHost
	 *            服务器地址
	 * @param smtPort
	 *            端口号
	 * @param from
	 *            发送人
	 * @param pwd
	 *            发送人密码
	 */
	public MailServ(String smtHost, int smtPort, String from, String pwd) {
		// name is not assigned, so it stays null and setFrom later receives a null display name.
		this.smtHost = smtHost;
		this.smtPort = smtPort;
		this.from = from;
		this.pwd = pwd;
	}

	/**
	 * 构造函数2
	 * 
	 * @param smtHost
	 *            服务器地址
	 * @param smtPort
	 *            端口号
	 * @param from
	 *            发送人
	 * @param pwd
	 *            发送人密码
	 * @param name
	 *            发送人名称
	 */
	public MailServ(String smtHost, int smtPort, String from, String name,
			String pwd) {
		this.smtHost = smtHost;
		this.smtPort = smtPort;
		this.from = from;
		this.name = name;
		this.pwd = pwd;
	}

	/**
	 * 发送简单邮件
	 * 
	 * @param to
	 *            接收人 （多个接受者使用逗号隔开）
	 * @param subject
	 *            邮件标题
	 * @param msg
	 *            邮件正文
	 */
	@SuppressWarnings("static-access")
	public void sendSimpleMail(String to, String subject, String msg) {
		try {
			Email email = new SimpleEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			// The login name is the sender address itself, so from must be an account the server
			// accepts for authentication.
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			// GBK lets Chinese subject and body text be encoded; the two attachment methods set no
			// charset and keep the library default.
			email.setCharset("gbk");
			email.setFrom(this.from, this.name);
			// to must not be null: split would throw a NullPointerException, which the
			// EmailException catch does not handle. Entries are not trimmed, so "a@x, b@x" gives "
			// b@x" as the second entry.
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				// A '<' after the first character marks the form "Name <addr>": "Li <a@x>" splits
				// to "a@x>", then to "a@x". An entry that starts with '<' has indexOf 0 and is
				// added unchanged.
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			email.setSubject(subject);
			email.setMsg(msg);
			// Connects to the server and delivers within this call, so the calling thread waits
			// for the SMTP exchange to finish.
			email.send();
		} catch (EmailException e) {
			// The failure is only printed, so the caller of this void method gets no sign that the
			// mail was not sent.
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送简单邮件
	 * 
	 * @param to
	 *            接收人 （多个接受者使用逗号隔开）
	 * @param cc
	 *            抄送人 （多个抄送人使用逗号隔开）
	 * @param subject
	 *            邮件标题
	 * @param msg
	 *            邮件正文
	 */
	@SuppressWarnings("static-access")
	public void sendSimpleMail(String to, String cc, String subject, String msg) {
		try {
			Email email = new SimpleEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			email.setCharset("gbk");
			email.setFrom(this.from, this.name);
			
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			
			// A null, empty or all-blank cc skips the copy list entirely. Otherwise each entry
			// gets the same "Name <addr>" stripping as the To list and is added with addCc.
			if(cc!=null && !cc.trim().equals("")){
				String[] ccs = cc.split(",");
				for (int i = 0; i < ccs.length; i++) {
					String toMail = ccs[i];
					if (ccs[i].indexOf("<") > 0) {
						toMail = ccs[i].split("<")[1].split(">")[0];
					}
					email.addCc(toMail);
				}
			}
			
			email.setSubject(subject);
			email.setMsg(msg);
			email.send();
		} catch (EmailException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送HTML邮件
	 * 
	 * @param to
	 *            接收人 （多个接受者使用逗号隔开）
	 * @param subject
	 *            邮件标题
	 * @param msg
	 *            邮件内容，可以是HTML
	 */
	@SuppressWarnings("static-access")
	public void sendHtmlMail(String to, String subject, String msg) {
		try {
			HtmlEmail email = new HtmlEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			email.setCharset("gbk");
			email.setFrom(this.from, this.name);
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			email.setSubject(subject);
			// setHtmlMsg, not setMsg, makes msg the HTML body of the message.
			email.setHtmlMsg(msg);
			email.send();
		} catch (EmailException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送HTML邮件
	 * 
	 * @param to
	 *            接收人 （多个接受者使用逗号隔开）
	 * @param cc
	 *            抄送人 （多个抄送人使用逗号隔开）
	 * @param subject
	 *            邮件标题
	 * @param msg
	 *            邮件内容，可以是HTML
	 */
	@SuppressWarnings("static-access")
	public void sendHtmlMail(String to, String cc, String subject, String msg) {
		try {
			HtmlEmail email = new HtmlEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			email.setCharset("gbk");
			email.setFrom(this.from, this.name);
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			
			if(cc!=null && !cc.trim().equals("")){
				String[] ccs = cc.split(",");
				for (int i = 0; i < ccs.length; i++) {
					String toMail = ccs[i];
					if (ccs[i].indexOf("<") > 0) {
						toMail = ccs[i].split("<")[1].split(">")[0];
					}
					email.addCc(toMail);
				}
			}
			
			email.setSubject(subject);
			email.setHtmlMsg(msg);
			email.send();
		} catch (EmailException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送HTML邮件，返回是否发送成功
	 * @param to
	 * @param cc
	 * @param subject
	 * @param msg
	 * @param flag
	 */
	@SuppressWarnings("static-access")
	public boolean sendHtmlMail(String to, String cc, String subject, String msg, boolean flag) {
		try {
			// Same steps as the four-argument HTML overload; only the way the outcome is reported
			// differs.
			HtmlEmail email = new HtmlEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			email.setCharset("gbk");
			email.setFrom(this.from, this.name);
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			
			if(cc!=null && !cc.trim().equals("")){
				String[] ccs = cc.split(",");
				for (int i = 0; i < ccs.length; i++) {
					String toMail = ccs[i];
					if (ccs[i].indexOf("<") > 0) {
						toMail = ccs[i].split("<")[1].split(">")[0];
					}
					email.addCc(toMail);
				}
			}
			
			
			email.setSubject(subject);
			email.setHtmlMsg(msg);
			email.send();
		} catch (EmailException e) {
			e.printStackTrace();
			// false is returned only for an EmailException. A null to still throws instead of
			// returning.
			return false;
		}
		// Reached only after send returned without throwing.
		return true;
	}

	/**
	 * 发送带附件的邮件
	 * 
	 * @param to
	 *            接收人 （多个接受者使用逗号隔开）
	 * @param subject
	 *            邮件标题
	 * @param msg
	 *            邮件内容
	 * @param name
	 *            附件显示的名称
	 * @param path
	 *            附件的物理路径
	 */
	@SuppressWarnings("static-access")
	public void sendAttachMail(String to, String subject, String msg,
			String name, String path) {
		try {
			EmailAttachment attachment = new EmailAttachment();
			// path locates the file to attach; the parameter name is the file name recipients see,
			// separate from the sender display name this.name used in setFrom.
			attachment.setPath(path);
			// ATTACHMENT disposition marks the part as a file to save rather than content to show
			// inline.
			attachment.setDisposition(EmailAttachment.ATTACHMENT);
			attachment.setName(name);
			MultiPartEmail email = new MultiPartEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			// No setCharset call here, unlike the plain and HTML methods.
			email.setFrom(this.from, this.name);
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			email.setSubject(subject);
			email.setMsg(msg);
			// The attachment must be added before send so that the file part goes out with the
			// message.
			email.attach(attachment);
			email.send();
		} catch (EmailException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送带附件的邮件
	 * 
	 * @param to
	 *            接收人 （多个接受者使用逗号隔开）
	 * @param cc
	 *            抄送人 （多个抄送人使用逗号隔开）
	 * @param subject
	 *            邮件标题
	 * @param msg
	 *            邮件内容
	 * @param name
	 *            附件显示的名称
	 * @param path
	 *            附件的物理路径
	 */
	@SuppressWarnings("static-access")
	public void sendAttachMail(String to, String cc, String subject, String msg,
			String name, String path) {
		try {
			EmailAttachment attachment = new EmailAttachment();
			attachment.setPath(path);
			attachment.setDisposition(EmailAttachment.ATTACHMENT);
			attachment.setName(name);
			MultiPartEmail email = new MultiPartEmail();
			email.setHostName(this.smtHost);
			email.setSmtpPort(this.smtPort);
			email.setAuthenticator(new DefaultAuthenticator(this.from, this.pwd));
			email.setFrom(this.from, this.name);
			String[] tos = to.split(",");
			for (int i = 0; i < tos.length; i++) {
				String toMail = tos[i];
				if (tos[i].indexOf("<") > 0) {
					toMail = tos[i].split("<")[1].split(">")[0];
				}
				email.addTo(toMail);
			}
			
			// The copy list follows the same rules as in the other cc overloads, with the
			// attachment added after subject and body.
			if(cc!=null && !cc.trim().equals("")){
				String[] ccs = cc.split(",");
				for (int i = 0; i < ccs.length; i++) {
					String toMail = ccs[i];
					if (ccs[i].indexOf("<") > 0) {
						toMail = ccs[i].split("<")[1].split(">")[0];
					}
					email.addCc(toMail);
				}
			}
			
			
			email.setSubject(subject);
			email.setMsg(msg);
			email.attach(attachment);
			email.send();
		} catch (EmailException e) {
			e.printStackTrace();
		}
	}
}
