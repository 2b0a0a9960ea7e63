/*
 * Fixes the expected type to JSONArray, so a JSONObject body reaches onError.
 */
package com.miletia.populercanliyayinlar.http;

import org.json.JSONArray;

public abstract class JsonArrayResponseHandler extends JsonResponseHandler<JSONArray> {

    public JsonArrayResponseHandler() {
        super(JSONArray.class);
    }
}
