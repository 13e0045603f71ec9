// Part of the backend stand-in (stubs/server): HTTP server, routing and the JSON data store.
package com.server.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

// Each class *Api in this package with `static void register(StubServer s)` is registered at start.
public class StubServer {
    public interface Route { Reply handle(Call c) throws Exception; }

    // Thrown from a route or helper to answer at once with `reply`.
    @SuppressWarnings("serial")
    public static class Halt extends RuntimeException {
        public final Reply reply;
        public Halt(Reply reply) { super(reply.msg, null, false, false); this.reply = reply; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final Path dir, dataFile, filesDir;
    private final JsonObject db;

    private StubServer(int port) throws Exception {
        dir = Files.createTempDirectory("stub-server");
        filesDir = Files.createDirectories(dir.resolve("files"));
        dataFile = Files.copy(Path.of(System.getProperty("stub.data", "stubs/server/data.json")), dir.resolve("data.json"));
        db = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        AuthApi.register(this);
        ProfileApi.register(this);
        FarmApi.register(this);
        JournalApi.register(this);
        StationApi.register(this);
        DeviceApi.register(this);
    }

    public static StubServer start(int port) {
        try { StubServer s = new StubServer(port); s.http.start(); return s; }
        catch (Exception e) { throw new IllegalStateException("stub server failed to start: " + e, e); }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("stub.log", "true");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port() + "/"; }
    public JsonObject db() { return db; }

    public void stop() {
        http.stop(0);
        try (var w = Files.walk(dir)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); } catch (IOException ignored) { }
    }

    public synchronized void save() {
        try { Files.writeString(dataFile, GSON.toJson(db)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // Adds or replaces the handler of a path like "auth/login" (outer '/' ignored).
    public void route(String path, Route r) { routes.put(path.replaceAll("^/+|/+$", ""), r); }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Path f = filesDir.resolve(path.replaceFirst("^files/", "")).normalize();
            if (path.startsWith("files/")) {
                if (!f.startsWith(filesDir) || !Files.isRegularFile(f)) { ex.sendResponseHeaders(404, -1); return; }
                ex.getResponseHeaders().set("Content-Type", Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream"));
                ex.sendResponseHeaders(200, Files.size(f));
                Files.copy(f, ex.getResponseBody());
                return;
            }
            Reply r;
            synchronized (this) {
                String before = db.toString();
                try {
                    Route route = routes.get(path);
                    r = route == null ? Reply.fail("Unknown call") : route.handle(new Call(this, ex));
                } catch (Halt h) { r = h.reply;
                } catch (Exception e) { e.printStackTrace(); r = Reply.fail("Server error: " + e); }
                if (!db.toString().equals(before)) save();
            }
            if (Boolean.getBoolean("stub.log")) System.err.println(ex.getRequestMethod() + " /" + path + " -> " + r.status + " " + r.msg);
            byte[] out = GSON.toJson(r.json()).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
    }

    File saveUpload(String filename, byte[] bytes) throws IOException {
        String base = filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        return Files.write(filesDir.resolve(UUID.randomUUID().toString().substring(0, 8) + "_" + base), bytes).toFile();
    }

    // Public URL of a file (copied into the run's files dir unless it is an upload of this run).
    public String storeFile(File f) throws IOException {
        Path p = f.toPath().toAbsolutePath().normalize();
        if (!filesDir.equals(p.getParent())) p = saveUpload(f.getName(), Files.readAllBytes(p)).toPath();
        return url() + "files/" + p.getFileName();
    }

    // db[name] as an array, created empty if absent.
    public synchronized JsonArray table(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public synchronized int nextId(String collection) {
        int max = 0;
        for (JsonElement e : table(collection)) max = Math.max(max, intOf(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    // All rows whose field, as a string, equals value; findBy = the first of them (or null).
    public synchronized List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(collection)) if (Objects.equals(strOf(e.getAsJsonObject(), field), value)) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject findBy(String collection, String field, String value) { return where(collection, field, value).stream().findFirst().orElse(null); }

    public JsonObject find(String collection, int id) { return findBy(collection, "id", String.valueOf(id)); }
    public synchronized boolean remove(String collection, JsonObject row) { return row != null && table(collection).remove(row); }

    // o[field] as int (0 if absent/bad) / as string (null if absent or not a primitive).
    public static int intOf(JsonObject o, String field) { try { return o.get(field).getAsInt(); } catch (Exception e) { return 0; } }
    public static String strOf(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    // What the app gets for a user: a copy without the password.
    public JsonObject publicUser(JsonObject user) { JsonObject u = user.deepCopy(); u.remove("password"); return u; }

    // User by contact number, compared by digits only ("+63 917..." == "63917...").
    public synchronized JsonObject userByContact(String contact) {
        String d = contact == null ? "" : contact.replaceAll("\\D", "");
        for (JsonElement e : table("users"))
            if (!d.isEmpty() && d.equals(String.valueOf(strOf(e.getAsJsonObject(), "contact")).replaceAll("\\D", ""))) return e.getAsJsonObject();
        return null;
    }

    public synchronized JsonObject userByToken(String accessToken) {
        JsonObject t = accessToken == null ? null : findBy("tokens", "access_token", accessToken);
        return t == null ? null : find("users", intOf(t, "user_id"));
    }

    // Stores a new random token pair for the user; returns the reply's "token" object.
    public synchronized JsonObject issueToken(int userId) {
        JsonObject row = new JsonObject();
        row.addProperty("access_token", UUID.randomUUID().toString());
        row.addProperty("refresh_token", UUID.randomUUID().toString());
        JsonObject t = row.deepCopy();
        t.addProperty("expires_in", 3600);
        row.addProperty("user_id", userId);
        table("tokens").add(row);
        return t;
    }
}
