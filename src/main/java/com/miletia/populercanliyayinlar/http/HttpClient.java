/*
 * Every request goes through one static AsyncHttpClient. get and post hand the caller's handler
 * straight to it, so responses arrive only through that handler. A header set through addHeader
 * applies to all later calls, whichever screen makes them.
 */
package com.miletia.populercanliyayinlar.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * One shared asynchronous client; headers added here go with every request until removed.
 */
public class HttpClient {

    /**
     * Created once when the class loads and never replaced, so removeAllHeaders is the only way to
     * drop a header that an earlier caller added.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }

    public static void addHeader(String name, String value) {
        client.addHeader(name, value);
    }

    public static void removeAllHeaders() {
        client.removeAllHeaders();
    }
}
