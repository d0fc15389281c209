/*
 * Sends the app's GET and POST requests through one AsyncHttpClient, created once when the class
 * loads. Each overload passes the context, URL and, for POST, the parameters straight to that
 * client, and differs only in the response-handler type it accepts.
 */
package com.jaltano.xph;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

public class HttpUtil {
	  private static AsyncHttpClient client = new AsyncHttpClient();
	  static {
		  // 10 * 1000 = 10000 milliseconds, so each request through this client gets a 10-second
		  // timeout.
		  client.setTimeout(10 *1000);
	  }
	    public static void get(Context ctx, String urlString, AsyncHttpResponseHandler res) // 用一个完整url发起GET请求
	  {
	    client.get(ctx,urlString, res);
	  }
	  public static void get(Context ctx, String urlString, TextHttpResponseHandler res)
	  {
		  client.get(ctx,urlString, res);
	  }

	  public static void get(Context ctx, String urlString,JsonHttpResponseHandler res)
	  {
		  client.get(ctx,urlString, res);
	  }
	  public static void get(Context ctx, String uString,
			    BinaryHttpResponseHandler bHandler) {
			client.get(ctx, uString, bHandler);
		}
	  public static void post(Context ctx,String url, RequestParams params,TextHttpResponseHandler responseHandler)
	  {
		  client.post(ctx,url,params,responseHandler);
	  }
	  public static void post(Context ctx,String url, RequestParams params,JsonHttpResponseHandler responseHandler)
	  {
		  client.post(ctx,url,params,responseHandler);
	  }
	  /**
	   * Returns the shared instance, so settings changed through it also apply to every later call
	   * made here.
	   */
	  public static AsyncHttpClient getClient()
	  {
	    return client;
	  }
}
