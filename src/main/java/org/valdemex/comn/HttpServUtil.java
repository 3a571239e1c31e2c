/*
 * Keeps one shared HttpService that callers can point at a path under GlobalVO.URI. The same class
 * releases that request's connection afterwards and builds trimmed or number-valued form
 * parameters. Every call to getHttpService(uri) replaces the POST method on the same shared
 * instance, so two callers using it at once overwrite each other's request.
 */
package org.valdemex.comn;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.valdemex.http.HttpService;
import org.valdemex.vo.GlobalVO;

public class HttpServUtil {
	private static HttpService _httpserv = new HttpService();

	/**
	 * 取得http连接
	 * @return HttpService
	 * @throws Exception
	 */
	public static HttpService getHttpService() throws Exception  {
		return _httpserv;
	}

	/**
	 * 取得http连接
	 * @param uri
	 * @return HttpService
	 * @throws Exception
	 */
	public static HttpService getHttpService(String uri) throws Exception  {
		_httpserv.setPostMethod(new PostMethod(GlobalVO.URI + uri));
		return _httpserv;
	}

	/**
	 * 关闭http连接
	 */
	public static void closeHttpService() {
		// Releases only the connection of the POST method most recently set on the shared
		// instance.
		_httpserv.getPostMethod().releaseConnection();
	}

	/**
	 * 取得http name/value数据
	 * @param name
	 * @param value
	 * @return NameValuePair
	 */
	public static NameValuePair getNameValuePair(String name, String value) {
		// Trims surrounding whitespace from the value before wrapping it.
		return new NameValuePair(name, value.trim());
	}

	/**
	 * 取得http name/value数据
	 * @param name
	 * @param value
	 * @return NameValuePair
	 */
	public static NameValuePair getNameValuePair(String name, int value) {
		return new NameValuePair(name, (new Integer(value)).toString());
	}
}
