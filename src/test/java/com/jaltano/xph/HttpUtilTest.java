/*
 * Tests HttpUtil's GET, POST and shared-client headers against a local HTTP server that echoes the
 * request body and the X-Test header values. Each test calls send, which starts the server, makes
 * the request through HttpUtil, runs the Robolectric main looper until the handler stores a reply,
 * then stops the server.
 */
package com.jaltano.xph;

import static org.junit.Assert.assertEquals;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;
import cz.msebera.android.httpclient.Header;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	String answer;

	String send(RequestParams params) throws Exception {
		var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 0);
			// The reply is the body, a space, then the header list; a missing header prints
			// "null", so a bodiless GET gives " null".
			ex.getResponseBody().write((new String(ex.getRequestBody().readAllBytes()) + " "
					+ ex.getRequestHeaders().get("X-Test")).getBytes());
			ex.close();
		});
		server.start();
		var handler = new TextHttpResponseHandler() {
			public void onSuccess(int status, Header[] headers, String body) { answer = body; }
			public void onFailure(int status, Header[] headers, String body, Throwable e) {}
		};
		var app = RuntimeEnvironment.getApplication();
		var url = "http://127.0.0.1:" + server.getAddress().getPort();
		if (params == null) HttpUtil.get(app, url, handler);
		else HttpUtil.post(app, url, params, handler);
		// Polls at most 500 times at 20 ms, about ten seconds; idling the main looper lets the
		// success callback set answer.
		for (int i = 0; answer == null && i < 500; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		server.stop(0);
		return answer;
	}

	@Test
	public void get() throws Exception {
		assertEquals(" null", send(null));
	}

	@Test
	public void post() throws Exception {
		assertEquals("a=1 null", send(new RequestParams("a", "1")));
	}

	@Test
	public void sharedClientHeader() throws Exception {
		HttpUtil.getClient().addHeader("X-Test", "v");
		assertEquals(" [v]", send(null));
		// Removes the header so later tests using the shared client don't send it.
		HttpUtil.getClient().removeHeader("X-Test");
	}
}
