/*
 * POSTs to farm/advisories. The nested ServerResponse, found by name through reflection in
 * BaseRequest, is what subscribers receive with the reply body.
 */
package com.server.android.request.farm;

import android.content.Context;

import com.server.android.request.BaseRequest;
import com.server.android.request.BaseResponse;

public class FarmAdvisoryRequest extends BaseRequest {

    public FarmAdvisoryRequest(Context context) {
        super(context, "farm/advisories");
    }

    public static class ServerResponse extends BaseResponse {
        public ServerResponse(String body) {
            super(body);
        }
    }
}
