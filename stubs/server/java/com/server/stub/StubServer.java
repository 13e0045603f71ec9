// Part of the backend stand-in (stubs/server): HTTP server, routing and the JSON data store.
package com.server.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class StubServer {
    public interface Route { Reply handle(Call c) throws Exception; }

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
        // The images data.json names (weather icon, meteograms) ship in stubs/server/files.
        try (var shipped = Files.list(Path.of("stubs/server/files"))) {
            for (Path f : (Iterable<Path>) shipped::iterator) Files.copy(f, filesDir.resolve(f.getFileName().toString()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        AuthApi.register(this);
        FarmApi.register(this);
        JournalApi.register(this);
        StationApi.register(this);
    }

    public static StubServer start(int port) {
        try { StubServer s = new StubServer(port); s.http.start(); return s; }
        catch (Exception e) { throw new IllegalStateException("stub server failed to start: " + e, e); }
    }

    public static void main(String[] args) {
        System.setProperty("stub.log", "true");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public JsonObject db() { return db; }

    public void stop() {
        http.stop(0);
        try (var w = Files.walk(dir)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); } catch (IOException ignored) { }
    }

    void route(String path, Route r) { routes.put(path, r); }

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
                } catch (Reply halt) { r = halt;
                } catch (Exception e) { e.printStackTrace(); r = Reply.fail("Server error: " + e); }
                if (!db.toString().equals(before)) Files.writeString(dataFile, GSON.toJson(db));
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

    String storeFile(File f) { return url() + "files/" + f.getName(); }

    // db[name] as an array, created empty if absent.
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    // Adds row with the next free id.
    synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, intOf(e.getAsJsonObject(), "id"));
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    // All rows whose field, as a string, equals value; findBy = the first of them (or null).
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (Objects.equals(strOf(e.getAsJsonObject(), field), value)) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject findBy(String table, String field, String value) { return where(table, field, value).stream().findFirst().orElse(null); }
    public JsonObject find(String table, int id) { return findBy(table, "id", String.valueOf(id)); }
    public synchronized boolean remove(String table, JsonObject row) { return table(table).remove(row); }

    // o[field] as int (0 if absent/bad) / as string (null if absent or not a primitive).
    public static int intOf(JsonObject o, String field) { try { return o.get(field).getAsInt(); } catch (Exception e) { return 0; } }
    public static String strOf(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static JsonObject data(JsonElement e) { JsonObject o = new JsonObject(); o.add("data", e); return o; }

    // What the app gets for a user: a copy without the password.
    public JsonObject publicUser(JsonObject user) { JsonObject u = user.deepCopy(); u.remove("password"); return u; }

    // User by contact number, compared by digits only ("+63 917..." == "63917...").
    public synchronized JsonObject userByContact(String contact) {
        String d = contact.replaceAll("\\D", "");
        for (JsonElement e : table("users"))
            if (!d.isEmpty() && d.equals(strOf(e.getAsJsonObject(), "contact").replaceAll("\\D", ""))) return e.getAsJsonObject();
        return null;
    }

    // Stores a new random token pair for the user; returns the reply's "token" object.
    public synchronized JsonObject issueToken(int userId) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", UUID.randomUUID().toString());
        t.addProperty("refresh_token", UUID.randomUUID().toString());
        JsonObject row = t.deepCopy();
        row.addProperty("user_id", userId);
        table("tokens").add(row);
        t.addProperty("expires_in", 3600);
        return t;
    }
}
