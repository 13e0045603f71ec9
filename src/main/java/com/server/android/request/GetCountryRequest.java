/*
 * POSTs to "country". The nested ServerResponse is the EventBus type subscribers receive with the
 * reply.
 */
package com.server.android.request;

import android.content.Context;

public class GetCountryRequest extends BaseRequest {

    public GetCountryRequest(Context context) {
        super(context, "country");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
