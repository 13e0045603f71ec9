/*
 * Holds one reply's raw text and parses it on demand. BaseRequest builds each subclass through
 * this public String constructor by reflection.
 */
package com.server.android.request;

import com.google.gson.Gson;

// The server's reply to one request, as posted on EventBus; getData parses it with Gson.
public class BaseResponse {

    private final String body;

    public BaseResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public <T> T getData(Class<T> type) {
        return new Gson().fromJson(body, type);
    }
}
