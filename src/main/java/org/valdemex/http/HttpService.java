/*
 * Posts to the server at GlobalVO.URI through one process-wide HttpClient and reads the reply as a
 * single serialized HttpStream object. Either constructor creates the shared client on first use,
 * sets its charset to GBK, and prepares a POST for the base URI or URI plus action. Callers add
 * parameters to getPostMethod, call readHttpStream, read getHttpStream, then release the
 * connection.
 */
package org.valdemex.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.valdemex.vo.GlobalVO;

public class HttpService {
	private String action;
	private PostMethod postMethod;
	private HttpStream httpStream;

	public HttpService() {
		if (GlobalVO.httpc == null) {
			// The multithreaded connection manager lets every HttpService instance share this one
			// client.
			GlobalVO.httpc = new HttpClient(new MultiThreadedHttpConnectionManager());
		}

		GlobalVO.httpc.getParams().setContentCharset("GBK");
		this.setPostMethod(new PostMethod(GlobalVO.URI));
	}

	public HttpService(String action) {
		if (GlobalVO.httpc == null) {
			GlobalVO.httpc = new HttpClient(new MultiThreadedHttpConnectionManager());
		}

		GlobalVO.httpc.getParams().setContentCharset("GBK");
		this.setAction(action);
		this.setPostMethod(new PostMethod(GlobalVO.URI + this.getAction()));
	}

	public int readHttpStream() throws Exception {
		int statusCode = HttpStatus.SC_OK;
		InputStream in;
		ObjectInputStream oin;

		try {
			statusCode = this.getHttpClient().executeMethod(this.getPostMethod());
			if (statusCode != HttpStatus.SC_OK) {
				// This message never reaches the caller; the catch below replaces every failure
				// with its own generic message.
				throw new Exception("ss连接远程服务器失败，请检查网络状况。");
			}
			// 直接将反回的结果转换为HttpStream对象
			in = getPostMethod().getResponseBodyAsStream();
			oin = new ObjectInputStream(in) {
				// 只读入本库的类与java.lang、java.util、java.math、java.sql中的值类型, 其余的类拒绝
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// The class is resolved normally first, then array types are unwrapped to
					// their element type, so String[][] is checked as java.lang.String.
					Class<?> type = super.resolveClass(desc);
					Class<?> element = type;
					while (element.isArray()) {
						element = element.getComponentType();
					}
					String name = element.getName();
					// A class in the default package gets an empty package name. Only exact
					// package matches pass, so subpackages such as java.util.concurrent are
					// rejected.
					String pkg = name.substring(0, Math.max(name.lastIndexOf('.'), 0));
					if (element.isPrimitive() || name.startsWith("org.valdemex.") || pkg.equals("java.lang")
							|| pkg.equals("java.util") || pkg.equals("java.math") || pkg.equals("java.sql")) {
						return type;
					}
					throw new InvalidClassException(name, "不接受的类");
				}
			};
			// If the top-level object is not an HttpStream, the cast throws and the catch below
			// handles it.
			this.setHttpStream((HttpStream)oin.readObject());
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("连接远程服务器失败，请检查网络状况。");
		}
		return statusCode;
	}

	public HttpClient getHttpClient() {
		return GlobalVO.httpc;
	}

	public PostMethod getPostMethod() {
		return postMethod;
	}

	public void setPostMethod(PostMethod postMethod) {
		this.postMethod = postMethod;
	}

	public void setPostMethod(String action) {
		this.postMethod = new PostMethod(GlobalVO.URI + action);
	}

	public HttpStream getHttpStream() {
		return httpStream;
	}

	public void setHttpStream(HttpStream httpStream) {
		this.httpStream = httpStream;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
