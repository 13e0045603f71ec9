/*
 * POSTs the parameters to farm/create. The nested ServerResponse, built by reflection in
 * BaseRequest, carries the reply to EventBus subscribers.
 */
package com.server.android.request.farm;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class FarmCreateRequest extends BaseRequest {

    public FarmCreateRequest(Context context) {
        super(context, "farm/create");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
