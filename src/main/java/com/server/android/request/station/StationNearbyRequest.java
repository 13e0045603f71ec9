/*
 * POSTs the parameters to station/nearby. BaseRequest builds the nested ServerResponse by
 * reflection and posts it on EventBus carrying the server's reply body.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationNearbyRequest extends BaseRequest {

    public StationNearbyRequest(Context context) {
        super(context, "station/nearby");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
