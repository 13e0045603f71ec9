/*
 * Reduces one BaseTransformer.Requires list to a single display string, so callers can pass a
 * field straight from requires.
 */
package com.server.android.util;

import java.util.List;

public class ErrorResponseManger {

    // The first message of a requires list, or "" when there is none.
    public static String first(List<String> messages) {
        return messages == null || messages.isEmpty() ? "" : messages.get(0);
    }
}
