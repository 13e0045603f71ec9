/*
 * POSTs to auth/logout with whatever authorization and parameters the caller adds. The nested
 * ServerResponse carries the reply on EventBus.
 */
package com.server.android.request.auth;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class LogoutRequest extends BaseRequest {

    public LogoutRequest(Context context) {
        super(context, "auth/logout");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
