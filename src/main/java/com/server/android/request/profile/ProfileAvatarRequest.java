/*
 * POSTs to profile/avatar; a File parameter makes the request multipart. BaseRequest finds the
 * nested ServerResponse by name and posts it on EventBus.
 */
package com.server.android.request.profile;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class ProfileAvatarRequest extends BaseRequest {

    public ProfileAvatarRequest(Context context) {
        super(context, "profile/avatar");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
