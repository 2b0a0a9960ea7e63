/*
 * Narrows the library's several success and failure callbacks to one onSuccess for the expected
 * JSON class and one onError. Both success overloads go through deliver, which checks the parsed
 * body against the Class passed in by the subclass constructor. Every failure overload passes on
 * only the throwable and drops the status code and any error body.
 */
package com.miletia.populercanliyayinlar.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A body of the expected JSON kind reaches onSuccess; a failure, a body of the other kind or one
 * that is no JSON reaches onError.
 */
abstract class JsonResponseHandler<T> extends JsonHttpResponseHandler {

    /**
     * A runtime class token is needed because the generic T is erased and cannot be tested with
     * instanceof.
     */
    private final Class<T> type;

    JsonResponseHandler(Class<T> type) {
        this.type = type;
    }

    public abstract void onSuccess(T response);

    public abstract void onError(Throwable error);

    private void deliver(Object json) {
        if (type.isInstance(json)) {
            onSuccess(type.cast(json));
        } else {
            // A null body also lands here, because isInstance is false for null, and the message
            // then ends in "got: null".
            onError(new JSONException("Expected a " + type.getSimpleName() + ", got: " + json));
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        deliver(response);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        deliver(response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        onError(throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        onError(throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onError(throwable);
    }
}
