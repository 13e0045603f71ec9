/*
 * POSTs the parameters to auth/login. BaseRequest finds the nested ServerResponse by its name and
 * posts it on EventBus carrying the reply body.
 */
package com.server.android.request.auth;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class LoginRequest extends BaseRequest {

    public LoginRequest(Context context) {
        super(context, "auth/login");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
