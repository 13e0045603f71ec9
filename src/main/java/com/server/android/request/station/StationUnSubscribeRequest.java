/*
 * POSTs the parameters to station/unsubscribe. BaseRequest finds the nested ServerResponse by
 * name, fills it with the reply body and posts it on EventBus.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationUnSubscribeRequest extends BaseRequest {

    public StationUnSubscribeRequest(Context context) {
        super(context, "station/unsubscribe");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
