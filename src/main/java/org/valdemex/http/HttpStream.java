/*
 * Serializable holder for the one object the server writes back to the HTTP client.
 */
package org.valdemex.http;

import java.io.Serializable;

/**
 * 服务端返回给客户端的序列化数据
 */
public class HttpStream implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
