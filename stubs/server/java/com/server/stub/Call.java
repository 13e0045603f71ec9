// Part of the backend stand-in (stubs/server): one incoming call (params, uploaded files, caller, token).
package com.server.stub;

import com.google.gson.JsonObject;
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
    private final Map<String, List<String>> params = new LinkedHashMap<>();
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
            if (!kv.isEmpty()) add(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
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
            if (!f.find()) add(n.group(1), new String(bytes, UTF_8));
            else if (!f.group(1).isEmpty()) files.put(n.group(1), s.saveUpload(f.group(1), bytes));
        }
    }

    private void add(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

    public StubServer server() { return s; }
    // First value of a field (null if not sent) / all its values, e.g. "ids[]" / sent and not blank.
    public String param(String name) { List<String> v = params.get(name); return v == null ? null : v.get(0); }
    public List<String> params(String name) { return params.getOrDefault(name, List.of()); }
    public boolean has(String name) { String v = param(name); return v != null && !v.isBlank(); }
    public int intParam(String name) { try { return Integer.parseInt(param(name).trim()); } catch (Exception e) { return 0; } }
    public double doubleParam(String name) { try { return Double.parseDouble(param(name).trim()); } catch (Exception e) { return 0; } }
    // Uploaded file of a multipart field (saved in the run's files dir), or null.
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

    public JsonObject user() { return s.userByToken(bearer()); }

    // Token owner; without a valid token the call is answered "Unauthenticated".
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) throw new StubServer.Halt(Reply.fail("Unauthenticated"));
        return u;
    }

    // Requires reply naming each blank field ("The client id field is required."); check any().
    public Reply missing(String... fields) {
        Reply r = Reply.requires();
        for (String f : fields) if (!has(f)) r.need(f, "The " + f.replace('_', ' ') + " field is required.");
        return r;
    }

    // Like missing(), but answers the call at once when a field is missing.
    public void require(String... fields) { Reply r = missing(fields); if (r.any()) throw new StubServer.Halt(r); }
}
