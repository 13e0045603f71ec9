/*
 * POSTs to journal/list, adding "page" once first or next is used. The nested ServerResponse
 * carries the reply on EventBus.
 */
package com.server.android.request.journal;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class JournalListRequest extends BaseRequest {

    public JournalListRequest(Context context) {
        super(context, "journal/list");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
