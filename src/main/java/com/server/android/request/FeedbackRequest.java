/*
 * POSTs its parameters to feedback/create. BaseRequest finds the nested ServerResponse by name and
 * posts it with the reply.
 */
package com.server.android.request;

import android.content.Context;

public class FeedbackRequest extends BaseRequest {

    public FeedbackRequest(Context context) {
        super(context, "feedback/create");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
