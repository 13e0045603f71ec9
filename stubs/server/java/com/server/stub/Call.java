// Part of the backend stand-in (stubs/server): one incoming call (params, uploaded files, caller, token).
package com.server.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.*;
import java.net.URLDecoder;
import java.util.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

public class Call {
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)"),
            NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\""), FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private final StubServer s;
    private final HttpExchange ex;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, File> files = new HashMap<>();

    Call(StubServer s, HttpExchange ex) throws IOException {
        this.s = s;
        this.ex = ex;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Matcher b = BOUNDARY.matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && b.find()) multipart(new String(body, ISO_8859_1), b.group(1));
        else form(new String(body, UTF_8));
    }

    private void form(String q) {
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) params.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    // The body is read as ISO-8859-1 (one char per byte), so parts convert back to their exact bytes.
    private void multipart(String body, String boundary) throws IOException {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue; // preamble or the closing "--"
            String head = new String(part.substring(0, h).getBytes(ISO_8859_1), UTF_8), val = part.substring(h + 4);
            byte[] bytes = (val.endsWith("\r\n") ? val.substring(0, val.length() - 2) : val).getBytes(ISO_8859_1);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (!n.find()) continue;
            if (!f.find()) params.putIfAbsent(n.group(1), new String(bytes, UTF_8));
            else if (!f.group(1).isEmpty()) files.put(n.group(1), s.saveUpload(f.group(1), bytes));
        }
    }

    public String param(String name) { return params.get(name); }
    public boolean has(String name) { String v = param(name); return v != null && !v.isBlank(); }
    public int intParam(String name) { try { return Integer.parseInt(param(name).trim()); } catch (Exception e) { return 0; } }
    public double doubleParam(String name) { try { return Double.parseDouble(param(name).trim()); } catch (Exception e) { return 0; } }
    public File file(String name) { return files.get(name); }

    // Caller's address; an X-Forwarded-For header (for tests) takes precedence.
    public String ip() {
        String fwd = ex.getRequestHeaders().getFirst("X-Forwarded-For");
        return fwd != null && !fwd.isBlank() ? fwd.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress();
    }

    public String bearer() {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    // Token owner; without a valid token the call is answered "Unauthenticated".
    public JsonObject requireUser() {
        JsonObject t = s.findBy("tokens", "access_token", bearer()), u = t == null ? null : s.find("users", StubServer.intOf(t, "user_id"));
        if (u == null) throw Reply.fail("Unauthenticated");
        return u;
    }

    // Requires reply naming each blank field ("The client id field is required."); check any().
    public Reply missing(String... fields) {
        Reply r = Reply.requires();
        for (String f : fields) if (!has(f)) r.need(f, "The " + f.replace('_', ' ') + " field is required.");
        return r;
    }

    public void require(String... fields) { Reply r = missing(fields); if (r.any()) throw r; }

    // 10 a page when "page" is sent (1-based), else the whole list.
    public Reply page(List<JsonObject> all, String msg) {
        int page = intParam("page"), from = page > 0 ? (page - 1) * 10 : 0, to = page > 0 ? Math.min(all.size(), from + 10) : all.size();
        return Reply.ok(msg, StubServer.GSON.toJsonTree(all.subList(Math.min(from, to), to))).more(to < all.size());
    }
}
