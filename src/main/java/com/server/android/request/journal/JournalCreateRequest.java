/*
 * POSTs the parameters to journal/create. The nested ServerResponse, found by name in BaseRequest,
 * reaches EventBus subscribers carrying the reply body.
 */
package com.server.android.request.journal;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class JournalCreateRequest extends BaseRequest {

    public JournalCreateRequest(Context context) {
        super(context, "journal/create");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
