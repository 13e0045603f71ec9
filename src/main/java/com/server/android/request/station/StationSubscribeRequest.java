/*
 * POSTs the parameters to station/subscribe. The nested ServerResponse, found by name in
 * BaseRequest, is posted on EventBus carrying the server's reply body.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationSubscribeRequest extends BaseRequest {

    public StationSubscribeRequest(Context context) {
        super(context, "station/subscribe");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
