/*
 * POSTs the parameters to journal/edit. BaseRequest builds the nested ServerResponse by reflection
 * and posts it on EventBus with the reply.
 */
package com.server.android.request.journal;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class JournalEditRequest extends BaseRequest {

    public JournalEditRequest(Context context) {
        super(context, "journal/edit");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
