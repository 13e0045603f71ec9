// Part of the backend stand-in (stubs/server): creating and editing farms, a crop's journal and the app settings.
package com.server.stub;

import com.google.gson.*;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import static com.server.stub.StubServer.*;

class JournalApi {
    static void register(StubServer s) {
        s.route("farm/create", c -> {
            JsonObject u = c.requireUser(), farm = new JsonObject();
            c.require("name", "size");
            farm.addProperty("id", s.nextId("farms"));
            farm.addProperty("owner_id", intOf(u, "id"));
            farm.add("crops", new JsonArray());
            fill(c, farm);
            // the station nearest to the farm's first point
            JsonObject p = farm.has("map") && farm.getAsJsonArray("map").size() > 0 ? farm.getAsJsonArray("map").get(0).getAsJsonObject() : null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.table("stations")) {
                JsonObject at = e.getAsJsonObject().getAsJsonObject("location");
                double d = p == null ? 0 : Math.hypot(num(at, "geo_lat") - num(p, "geo_lat"), num(at, "geo_long") - num(p, "geo_long"));
                if (d < best) { best = d; farm.addProperty("station_id", intOf(e.getAsJsonObject(), "id")); }
            }
            s.table("farms").add(farm);
            if (intOf(u, "default_farm_id") == 0) u.addProperty("default_farm_id", intOf(farm, "id"));
            return Reply.ok("Farm created.", FarmApi.farmJson(s, farm, u));
        });

        s.route("farm/edit", c -> {
            JsonObject u = c.requireUser(), farm = ownFarm(s, c, u);
            c.require("name", "size");
            fill(c, farm);
            return Reply.ok("Farm updated.", FarmApi.farmJson(s, farm, u));
        });

        s.route("journal/list", c -> {
            JsonObject farm = ownFarm(s, c, c.requireUser());
            String crop = crop(c, farm);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : s.where("journals", "farm_id", strOf(farm, "id"))) if (crop.equals(strOf(j, "crop"))) rows.add(j);
            rows.sort(Comparator.comparing(j -> strOf(j, "entry_date_db")));
            return Reply.ok("Journal found.", GSON.toJsonTree(rows));
        });

        s.route("journal/create", c -> {
            JsonObject farm = ownFarm(s, c, c.requireUser()), j = new JsonObject();
            j.addProperty("crop", crop(c, farm));
            c.require("title", "entry_date");
            j.addProperty("id", s.nextId("journals"));
            j.addProperty("farm_id", intOf(farm, "id"));
            fillJournal(c, j);
            s.table("journals").add(j);
            return Reply.ok("Journal entry added.", j.deepCopy());
        });

        s.route("journal/edit", c -> {
            JsonObject u = c.requireUser(), j = s.find("journals", c.intParam("journal_id"));
            if (j == null) return Reply.fail("Journal entry not found.");
            FarmApi.ownFarm(s, intOf(j, "farm_id"), u);
            c.require("title", "entry_date");
            fillJournal(c, j);
            return Reply.ok("Journal entry updated.", j.deepCopy());
        });

        s.route("app/settings", c -> {
            JsonObject data = new JsonObject();
            data.add("farm_activity", s.table("farm_activities").deepCopy());
            return Reply.ok("App settings.", data);
        });
    }

    private static JsonObject ownFarm(StubServer s, Call c, JsonObject u) {
        c.require("farm_id");
        return FarmApi.ownFarm(s, c.intParam("farm_id"), u);
    }

    // The sent crop as the farm names it; a crop the farm doesn't grow is refused.
    private static String crop(Call c, JsonObject farm) {
        c.require("crop");
        for (JsonElement e : farm.getAsJsonArray("crops"))
            if (c.param("crop").trim().equalsIgnoreCase(strOf(e.getAsJsonObject(), "name"))) return strOf(e.getAsJsonObject(), "name");
        throw new Halt(Reply.requires().need("crop", "The farm has no crop " + c.param("crop") + "."));
    }

    private static LocalDate date(Call c, String field) {
        try { return LocalDate.parse(c.param(field).trim()); }
        catch (Exception e) { throw new Halt(Reply.requires().need(field, "The " + field.replace('_', ' ') + " must be a date (yyyy-MM-dd).")); }
    }

    private static double num(JsonObject o, String field) {
        try { return Double.parseDouble(strOf(o, field)); } catch (Exception e) { return 0; }
    }

    // name, size, start_date, crops (comma separated names; a kept crop keeps its variety) and map (JSON list of points).
    private static void fill(Call c, JsonObject farm) {
        if (c.doubleParam("size") <= 0) throw new Halt(Reply.requires().need("size", "The size must be a number above 0."));
        farm.addProperty("start_date", c.has("start_date") ? date(c, "start_date").toString() : Objects.toString(strOf(farm, "start_date"), LocalDate.now().toString()));
        farm.addProperty("name", c.param("name").trim());
        farm.addProperty("size", c.doubleParam("size"));
        if (c.has("map")) try { farm.add("map", JsonParser.parseString(c.param("map")).getAsJsonArray()); }
        catch (RuntimeException e) { throw new Halt(Reply.requires().need("map", "The map must be a JSON list of points.")); }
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

    private static void fillJournal(Call c, JsonObject j) {
        LocalDate day = date(c, "entry_date");
        j.addProperty("title", c.param("title").trim());
        j.addProperty("entry_date_db", day.toString());
        j.addProperty("entry_date", day.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)));
        for (String f : new String[] {"start_time", "end_time", "brand", "status"})
            if (c.param(f) != null || !j.has(f)) j.addProperty(f, Objects.toString(c.param(f), "").trim());
        if (c.param("qty") != null || !j.has("qty")) j.addProperty("qty", c.intParam("qty"));
    }
}
