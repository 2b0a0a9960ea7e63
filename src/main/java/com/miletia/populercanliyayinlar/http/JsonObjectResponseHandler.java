/*
 * Fixes the expected type to JSONObject, so a JSONArray body reaches onError.
 */
package com.miletia.populercanliyayinlar.http;

import org.json.JSONObject;

public abstract class JsonObjectResponseHandler extends JsonResponseHandler<JSONObject> {

    public JsonObjectResponseHandler() {
        super(JSONObject.class);
    }
}
