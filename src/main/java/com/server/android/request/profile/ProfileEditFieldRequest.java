/*
 * POSTs the parameters to profile/edit. BaseRequest builds the nested ServerResponse by reflection
 * and posts it on EventBus holding the server's reply body.
 */
package com.server.android.request.profile;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class ProfileEditFieldRequest extends BaseRequest {

    public ProfileEditFieldRequest(Context context) {
        super(context, "profile/edit");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
