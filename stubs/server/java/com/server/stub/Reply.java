// Part of the backend stand-in (stubs/server): the JSON answer of a call.
package com.server.stub;

import com.google.gson.*;
import java.util.*;

// {"status", "msg", "data", "token"?, "requires"?}; always sent with HTTP 200.
public class Reply {
    boolean status;
    String msg;
    JsonElement data;
    JsonObject token;
    Boolean more; // has_more of a paged list
    final Map<String, List<String>> requires = new LinkedHashMap<>();

    private Reply(boolean status, String msg, JsonElement data) { this.status = status; this.msg = msg; this.data = data; }

    public static Reply ok(String msg, JsonElement data) { return new Reply(true, msg, data); }
    public static Reply fail(String msg) { return new Reply(false, msg, null); }
    // Validation failure: add messages with need(); msg becomes the first one.
    public static Reply requires() { return new Reply(false, "", null); }

    public Reply need(String field, String message) {
        if (requires.isEmpty()) msg = message;
        requires.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
        status = false;
        return this;
    }

    public boolean any() { return !requires.isEmpty(); }
    public Reply token(JsonObject token) { this.token = token; return this; }
    public Reply data(JsonElement data) { this.data = data; return this; }
    public Reply more(boolean hasMore) { this.more = hasMore; return this; }
    public boolean status() { return status; }
    public String msg() { return msg; }

    public JsonObject json() {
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
