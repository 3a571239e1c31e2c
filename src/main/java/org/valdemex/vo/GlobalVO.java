/*
 * Static settings for the whole application: the base service URI, a look-and-feel class name and
 * a shared HttpClient.
 */
package org.valdemex.vo;

import org.apache.commons.httpclient.HttpClient;

public class GlobalVO {
	public static String URI = "http://localhost:8080/AssWebServ/";
	public static String LOOK_FEEL = "com.nilo.plaf.nimrod.NimRODLookAndFeel";
	public static HttpClient httpc;
}
