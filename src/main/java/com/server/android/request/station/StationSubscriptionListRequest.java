/*
 * POSTs to station/subscriptions, adding "page" once first or next is used. BaseRequest builds the
 * nested ServerResponse by reflection and posts it on EventBus with the reply.
 */
package com.server.android.request.station;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class StationSubscriptionListRequest extends BaseRequest {

    public StationSubscriptionListRequest(Context context) {
        super(context, "station/subscriptions");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
