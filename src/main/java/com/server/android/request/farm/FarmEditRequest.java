/*
 * POSTs the parameters to farm/edit. BaseRequest finds the nested ServerResponse by name and posts
 * it on EventBus holding the reply.
 */
package com.server.android.request.farm;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class FarmEditRequest extends BaseRequest {

    public FarmEditRequest(Context context) {
        super(context, "farm/edit");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
