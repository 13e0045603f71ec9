// Part of the backend stand-in (stubs/server): the caller's farms, one farm with its forecast, a farm's advisories, feedback.
package com.server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

class FarmApi {
    static void register(StubServer s) {
        s.route("farm/list", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> farms = s.where("farms", "owner_id", StubServer.strOf(u, "id"));
            int from = (Math.max(1, c.intParam("page")) - 1) * 10, to = Math.min(farms.size(), from + 10);
            JsonArray data = new JsonArray();
            for (int i = from; i < to; i++) data.add(farmJson(s, farms.get(i), u));
            return Reply.ok("Farms", data).more(to < farms.size());
        });

        s.route("farm/show", c -> {
            JsonObject u = c.requireUser();
            c.require("farm_id");
            return Reply.ok("Farm", farmJson(s, ownFarm(s, c.intParam("farm_id"), u), u));
        });

        s.route("farm/advisories", c -> {
            JsonObject u = c.requireUser();
            c.require("farm_id");
            JsonArray data = new JsonArray();
            for (JsonObject a : s.where("advisories", "farm_id", StubServer.strOf(ownFarm(s, c.intParam("farm_id"), u), "id"))) data.add(a.deepCopy());
            return Reply.ok("Advisories", data);
        });

        s.route("feedback/create", c -> {
            JsonObject u = c.requireUser();
            c.require("message");
            int farmId = c.intParam("farm_id");
            if (farmId != 0) ownFarm(s, farmId, u);
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId("feedback"));
            f.addProperty("user_id", StubServer.intOf(u, "id"));
            f.addProperty("farm_id", farmId);
            f.addProperty("message", c.param("message").trim());
            f.addProperty("image", c.file("image") == null ? "" : s.storeFile(c.file("image")));
            s.table("feedback").add(f);
            return Reply.ok("Thank you for your feedback.", f.deepCopy());
        });
    }

    // The user's farm of that id; any other answers the call "Farm not found.".
    static JsonObject ownFarm(StubServer s, int farmId, JsonObject user) {
        JsonObject farm = s.find("farms", farmId);
        if (farm == null || StubServer.intOf(farm, "owner_id") != StubServer.intOf(user, "id"))
            throw new StubServer.Halt(Reply.fail("Farm not found."));
        return farm;
    }

    // A farm as FarmItem JSON: its owner, map, crops, its station with the station's forecasts, and advisory counts as status.
    static JsonObject farmJson(StubServer s, JsonObject farm, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "name", "size", "start_date"}) o.add(f, farm.get(f));
        String start = StubServer.strOf(farm, "start_date");
        try { start = LocalDate.parse(start).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)); } catch (Exception ignored) { }
        o.addProperty("start_date_display", start);
        JsonObject owner = s.find("users", StubServer.intOf(farm, "owner_id"));
        o.add("owner", owner == null ? JsonNull.INSTANCE : s.publicUser(owner));
        o.add("map", data(farm.has("map") ? farm.get("map").deepCopy() : new JsonArray()));
        JsonArray crops = new JsonArray();
        if (farm.has("crops")) for (JsonElement e : farm.getAsJsonArray("crops")) {
            JsonObject crop = e.getAsJsonObject().deepCopy();
            crop.add("journal", data(new JsonArray()));
            crops.add(crop);
        }
        o.add("crops", data(crops));
        JsonObject station = s.find("stations", StubServer.intOf(farm, "station_id"));
        if (station != null) {
            JsonObject sj = StationApi.stationJson(s, station, user), st = new JsonObject();
            for (String f : new String[] {"id", "name", "code", "meteogram_image", "is_subscribed", "subscription_id"}) st.add(f, sj.get(f));
            st.addProperty("is_nearby", false);
            o.add("station", data(st));
            o.add("current_forecast", sj.get("current_weather"));
            o.add("daily_forecast", sj.get("daily_weather"));
            o.add("weekly_forecast", sj.get("weekly_weather"));
        }
        JsonObject status = new JsonObject();
        for (String level : new String[] {"critical", "moderate", "low"}) {
            long n = s.where("advisories", "farm_id", StubServer.strOf(farm, "id")).stream().filter(a -> level.equals(StubServer.strOf(a, "level"))).count();
            status.addProperty(level, String.valueOf(n));
        }
        o.add("status", data(status));
        return o;
    }

    private static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }
}
