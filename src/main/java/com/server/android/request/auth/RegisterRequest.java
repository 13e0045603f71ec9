/*
 * POSTs the parameters to auth/register. BaseRequest creates the nested ServerResponse by
 * reflection and posts it on EventBus with the reply.
 */
package com.server.android.request.auth;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class RegisterRequest extends BaseRequest {

    public RegisterRequest(Context context) {
        super(context, "auth/register");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
