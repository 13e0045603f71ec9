// Part of the backend stand-in (stubs/server): the caller's farms, their advisories, feedback.
package com.server.stub;

import com.google.gson.*;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import static com.server.stub.StubServer.*;

class FarmApi {
    static void register(StubServer s) {
        s.route("farm/list", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> farms = new ArrayList<>();
            for (JsonObject f : s.where("farms", "owner_id", strOf(u, "id"))) farms.add(farmJson(s, f, u));
            return c.page(farms, "Farms");
        });

        s.route("farm/show", c -> {
            JsonObject u = c.requireUser();
            return Reply.ok("Farm", farmJson(s, ownFarm(s, c, u), u));
        });

        s.route("farm/advisories", c -> Reply.ok("Advisories", GSON.toJsonTree(s.where("advisories", "farm_id", strOf(ownFarm(s, c, c.requireUser()), "id")))));

        s.route("farm/create", c -> {
            JsonObject u = c.requireUser(), farm = new JsonObject();
            c.require("name", "size");
            farm.addProperty("owner_id", intOf(u, "id"));
            farm.add("crops", new JsonArray());
            fill(c, farm);
            // the station nearest to the farm's first point
            JsonArray map = farm.getAsJsonArray("map");
            JsonObject p = map != null && map.size() > 0 ? map.get(0).getAsJsonObject() : null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.table("stations")) {
                double d = p == null ? 0 : StationApi.km(e.getAsJsonObject().getAsJsonObject("location"), p);
                if (d < best) { best = d; farm.addProperty("station_id", intOf(e.getAsJsonObject(), "id")); }
            }
            s.insert("farms", farm);
            if (intOf(u, "default_farm_id") == 0) u.addProperty("default_farm_id", intOf(farm, "id"));
            return Reply.ok("Farm created.", farmJson(s, farm, u));
        });

        s.route("farm/edit", c -> {
            JsonObject u = c.requireUser(), farm = ownFarm(s, c, u);
            c.require("name", "size");
            fill(c, farm);
            return Reply.ok("Farm updated.", farmJson(s, farm, u));
        });

        s.route("feedback/create", c -> {
            JsonObject u = c.requireUser(), f = new JsonObject();
            c.require("message");
            int farmId = c.intParam("farm_id");
            if (farmId != 0) ownFarm(s, farmId, u);
            f.addProperty("user_id", intOf(u, "id"));
            f.addProperty("farm_id", farmId);
            f.addProperty("message", c.param("message").trim());
            f.addProperty("image", c.file("image") == null ? "" : s.storeFile(c.file("image")));
            return Reply.ok("Thank you for your feedback.", s.insert("feedback", f).deepCopy());
        });
    }

    // The user's farm of that id (or of the required farm_id), else "Farm not found.".
    static JsonObject ownFarm(StubServer s, int farmId, JsonObject user) {
        JsonObject farm = s.find("farms", farmId);
        if (farm == null || intOf(farm, "owner_id") != intOf(user, "id")) throw Reply.fail("Farm not found.");
        return farm;
    }

    static JsonObject ownFarm(StubServer s, Call c, JsonObject user) {
        c.require("farm_id");
        return ownFarm(s, c.intParam("farm_id"), user);
    }

    // A farm as FarmItem JSON: its owner, map, crops, its station with the station's forecasts, and advisory counts as status.
    static JsonObject farmJson(StubServer s, JsonObject farm, JsonObject user) {
        JsonObject o = new JsonObject(), status = new JsonObject();
        for (String f : new String[] {"id", "name", "size", "start_date"}) o.add(f, farm.get(f));
        String start = strOf(farm, "start_date");
        try { start = LocalDate.parse(start).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)); } catch (Exception ignored) { }
        o.addProperty("start_date_display", start);
        JsonObject owner = s.find("users", intOf(farm, "owner_id"));
        o.add("owner", owner == null ? JsonNull.INSTANCE : s.publicUser(owner));
        o.add("map", data(farm.has("map") ? farm.get("map").deepCopy() : new JsonArray()));
        JsonArray crops = farm.getAsJsonArray("crops").deepCopy();
        for (JsonElement e : crops) e.getAsJsonObject().add("journal", data(new JsonArray()));
        o.add("crops", data(crops));
        JsonObject station = s.find("stations", intOf(farm, "station_id"));
        if (station != null) {
            JsonObject st = StationApi.stationJson(s, station, user);
            for (String p : new String[] {"current", "daily", "weekly"}) o.add(p + "_forecast", st.remove(p + "_weather"));
            st.addProperty("is_nearby", false);
            o.add("station", data(st));
        }
        for (String level : new String[] {"critical", "moderate", "low"})
            status.addProperty(level, String.valueOf(s.where("advisories", "farm_id", strOf(farm, "id")).stream().filter(a -> level.equals(strOf(a, "level"))).count()));
        o.add("status", data(status));
        return o;
    }

    // name, size, start_date, crops (comma separated names; a kept crop keeps its variety) and map (JSON list of points).
    private static void fill(Call c, JsonObject farm) {
        if (c.doubleParam("size") <= 0) throw Reply.requires("size", "The size must be a number above 0.");
        farm.addProperty("start_date", c.has("start_date") ? JournalApi.date(c, "start_date").toString() : Objects.toString(strOf(farm, "start_date"), LocalDate.now().toString()));
        farm.addProperty("name", c.param("name").trim());
        farm.addProperty("size", c.doubleParam("size"));
        if (c.has("map")) try { farm.add("map", JsonParser.parseString(c.param("map")).getAsJsonArray()); }
        catch (RuntimeException e) { throw Reply.requires("map", "The map must be a JSON list of points."); }
        if (c.param("crops") == null) return;
        JsonArray crops = new JsonArray();
        for (String name : c.param("crops").split(",")) {
            if (name.isBlank()) continue;
            JsonObject crop = new JsonObject();
            crop.addProperty("name", name.trim());
            crop.addProperty("variety", "");
            for (JsonElement old : farm.getAsJsonArray("crops"))
                if (name.trim().equalsIgnoreCase(strOf(old.getAsJsonObject(), "name"))) crop.add("variety", old.getAsJsonObject().get("variety"));
            crops.add(crop);
        }
        farm.add("crops", crops);
    }
}
