/*
 * Runs ExampleServer on a free port and drives it in two ways. One is the library's HttpServUtil
 * client, which reads serialized HttpStream answers. The other is plain HttpClient posts that act
 * as a browser. GlobalVO.URI is pointed at the server once, so every URL built by HttpServUtil and
 * by post reaches it. A second, throwaway HTTP server checks that the client rejects an answer
 * whose data has an unexpected type.
 */
package org.valdemex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import com.sun.net.httpserver.HttpServer;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.valdemex.comn.HttpServUtil;
import org.valdemex.comn.NameValuePairUtil;
import org.valdemex.http.HttpService;
import org.valdemex.http.HttpStream;
import org.valdemex.vo.GlobalVO;

public class WebExampleTest {
	private static Server server;

	@BeforeClass
	public static void start() throws Exception {
		int port;
		// Opening and closing a socket on port 0 yields a port that is free at that moment.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = ExampleServer.start(port);
		GlobalVO.URI = "http://localhost:" + port + "/AssWebServ/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void clientReadsTheHttpStreamTheServerComputed() throws Exception {
		NameValuePairUtil pairs = new NameValuePairUtil();
		pairs.addtoNameValuePairs(HttpServUtil.getNameValuePair("name", " 钢笔 "));
		pairs.addtoNameValuePairs(HttpServUtil.getNameValuePair("qty", 3));
		pairs.addtoNameValuePairs(HttpServUtil.getNameValuePair("price", "2.5"));
		// qty is given twice and the name carries spaces. After nameValuePairstoData only three
		// pairs remain, and the later qty 4 is the one used: the server answers 4 × 2.5 = 10.0,
		// with the name trimmed.
		pairs.addtoNameValuePairs(HttpServUtil.getNameValuePair("qty", 4));
		pairs.nameValuePairstoData();
		assertEquals(3, pairs.getData().length);

		HttpService service = HttpServUtil.getHttpService("orderView.action");
		service.getPostMethod().setRequestBody(pairs.getData());
		try {
			// Without a login the request fails, and readHttpStream reports the failure with its
			// generic connection message.
			service.readHttpStream();
			fail("not logged in");
		} catch (Exception expected) {
			assertEquals("连接远程服务器失败，请检查网络状况。", expected.getMessage());
		}
		HttpServUtil.closeHttpService();

		service = HttpServUtil.getHttpService("login.action");
		service.getPostMethod().addParameter("userId", "7");
		// The orderView call below succeeds only because the session created by this login carries
		// over to the next service.
		assertEquals(200, service.getHttpClient().executeMethod(service.getPostMethod()));
		HttpServUtil.closeHttpService();

		service = HttpServUtil.getHttpService("orderView.action");
		service.getPostMethod().setRequestBody(pairs.getData());
		assertEquals(200, service.readHttpStream());
		HttpServUtil.closeHttpService();
		Map<?, ?> answer = (Map<?, ?>) service.getHttpStream().getData();
		assertEquals("钢笔", answer.get("name"));
		assertEquals(10.0, answer.get("amount"));
		assertEquals("01000000011111111", answer.get("authPlace"));
	}

	@Test
	public void clientRefusesAClassOutsideTheAnswersValueTypes() throws Exception {
		HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		other.createContext("/", exchange -> {
			HttpStream answer = new HttpStream();
			// java.io.File is serializable but is not one of the value types the client accepts,
			// so the read must fail.
			answer.setData(new File("orders.xls"));
			exchange.sendResponseHeaders(200, 0);
			ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody());
			out.writeObject(answer);
			out.close();
		});
		other.start();
		HttpService service = new HttpService();
		service.setPostMethod(new PostMethod("http://localhost:" + other.getAddress().getPort() + "/orderView.action"));
		try {
			service.readHttpStream();
			fail("java.io.File is none of the answer's value types");
		} catch (Exception expected) {
			assertEquals("连接远程服务器失败，请检查网络状况。", expected.getMessage());
		} finally {
			// Releases the client connection and stops the throwaway server whatever the outcome.
			service.getPostMethod().releaseConnection();
			other.stop(0);
		}
	}

	@Test
	public void permissionInterceptorGuardsTheAction() throws Exception {
		HttpClient browser = new HttpClient();
		PostMethod page = post(browser, "orderAdd.action", "name", "钢笔");
		// Before login the permission interceptor answers 401 with an empty body.
		assertEquals(401, page.getStatusCode());
		assertEquals("", page.getResponseBodyAsString());

		post(browser, "login.action", "userId", "8");
		// User 8 has no row for orderList.action, so the answer is 403.
		assertEquals(403, post(browser, "orderList.action").getStatusCode());
		page = post(browser, "orderAdd.action", "name", "钢笔");
		assertEquals(200, page.getStatusCode());
		String body = page.getResponseBodyAsString();
		String[] shown = { "showMessage\">钢笔已保存", "redirect\"><a href=\"orderList.action\"", "thisUri\">orderAdd.action",
				"remoteIpaddress\">127.0.0.1", "sessionUser\">8", "authPlace\">00010000000000000" };
		for (String expected : shown) {
			assertTrue(expected + " in " + body, body.contains(expected));
		}
	}

	@Test
	public void excelDownload() throws Exception {
		HttpClient browser = new HttpClient();
		post(browser, "login.action", "userId", "7");
		// For user 7, orderList.action answers with the Excel workbook as an attachment, and the
		// posted fields become its first row.
		PostMethod download = post(browser, "orderList.action", "name", "钢笔", "qty", "3", "price", "2.5");
		assertEquals("attachment;Filename=orders.xls", download.getResponseHeader("Content-Disposition").getValue());
		assertEquals("application/ms-excel", download.getResponseHeader("Content-Type").getValue());
		Sheet sheet = Workbook.getWorkbook(download.getResponseBodyAsStream()).getSheet(0);
		assertEquals("钢笔", sheet.getCell(0, 0).getContents());
		assertEquals(3.0, ((NumberCell) sheet.getCell(1, 0)).getValue(), 0);
		assertEquals(2.5, ((NumberCell) sheet.getCell(2, 0)).getValue(), 0);
	}

	private static PostMethod post(HttpClient client, String uri, String... pairs) throws Exception {
		PostMethod method = new PostMethod(GlobalVO.URI + uri);
		// The Chinese parameters are encoded as GBK, and the assertions on the echoed name depend
		// on the server decoding them with the same charset.
		method.getParams().setContentCharset("GBK");
		// pairs alternates names and values, so an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < pairs.length; i += 2) {
			method.addParameter(pairs[i], pairs[i + 1]);
		}
		client.executeMethod(method);
		return method;
	}
}
