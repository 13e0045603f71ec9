/*
 * A request to the server's "app/settings" path, with a ServerResponse type that wraps the reply
 * body as a String.
 */
package com.server.android.request;

import android.content.Context;

public class AppSettingsRequest extends BaseRequest {

    public AppSettingsRequest(Context context) {
        super(context, "app/settings");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
