/*
 * POSTs the parameters to station/info. The nested ServerResponse, created by reflection in
 * BaseRequest, carries the reply to EventBus subscribers.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationInfoRequest extends BaseRequest {

    public StationInfoRequest(Context context) {
        super(context, "station/info");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
