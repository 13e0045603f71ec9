/*
 * POSTs the parameters to station/available. BaseRequest finds the nested ServerResponse by name,
 * builds it with the reply and posts it on EventBus.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationAvailableRequest extends BaseRequest {

    public StationAvailableRequest(Context context) {
        super(context, "station/available");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
