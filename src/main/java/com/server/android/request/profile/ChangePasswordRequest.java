/*
 * POSTs the parameters to profile/password. A refusal can name old_password, new_password or
 * new_password_confirmation in BaseTransformer.Requires. The nested ServerResponse carries the
 * reply.
 */
package com.server.android.request.profile;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class ChangePasswordRequest extends BaseRequest {

    public ChangePasswordRequest(Context context) {
        super(context, "profile/password");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
