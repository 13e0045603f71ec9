/*
 * POSTs to farm/list, with a "page" parameter once first or next is used. The nested
 * ServerResponse carries the reply on EventBus.
 */
package com.server.android.request.farm;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class FarmListRequest extends BaseRequest {

    public FarmListRequest(Context context) {
        super(context, "farm/list");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
