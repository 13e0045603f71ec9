/*
 * POSTs to station/all, adding "page" once first or next is used. The nested ServerResponse
 * carries the reply to EventBus subscribers.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationAllRequest extends BaseRequest {

    public StationAllRequest(Context context) {
        super(context, "station/all");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
