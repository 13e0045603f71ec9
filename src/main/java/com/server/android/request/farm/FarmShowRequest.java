/*
 * POSTs the parameters to farm/show. BaseRequest builds the nested ServerResponse by reflection
 * and posts it on EventBus with the reply.
 */
package com.server.android.request.farm;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class FarmShowRequest extends BaseRequest {

    public FarmShowRequest(Context context) {
        super(context, "farm/show");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
