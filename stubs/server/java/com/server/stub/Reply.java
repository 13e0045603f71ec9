// Part of the backend stand-in (stubs/server): the JSON answer of a call; thrown, it answers the call at once.
package com.server.stub;

import com.google.gson.*;
import java.util.*;

// {"status", "msg", "data", "token"?, "has_more"?, "requires"?}; always sent with HTTP 200.
@SuppressWarnings("serial")
public class Reply extends RuntimeException {
    boolean status;
    String msg;
    JsonElement data;
    JsonObject token;
    Boolean more;
    final Map<String, List<String>> requires = new LinkedHashMap<>();

    private Reply(boolean status, String msg, JsonElement data) { super(msg, null, false, false); this.status = status; this.msg = msg; this.data = data; }

    public static Reply ok(String msg, JsonElement data) { return new Reply(true, msg, data); }
    public static Reply fail(String msg) { return new Reply(false, msg, null); }
    // Validation failure; msg is the first message need() adds.
    public static Reply requires() { return new Reply(false, "", null); }
    public static Reply requires(String field, String message) { return requires().need(field, message); }

    public Reply need(String field, String message) {
        if (requires.isEmpty()) msg = message;
        requires.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
        return this;
    }

    public boolean any() { return !requires.isEmpty(); }
    public Reply token(JsonObject token) { this.token = token; return this; }
    public Reply more(boolean hasMore) { more = hasMore; return this; }

    JsonObject json() {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        if (token != null) o.add("token", token);
        if (more != null) o.addProperty("has_more", more);
        if (any()) o.add("requires", StubServer.GSON.toJsonTree(requires));
        return o;
    }
}
