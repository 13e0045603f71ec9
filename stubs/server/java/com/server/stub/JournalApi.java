// Part of the backend stand-in (stubs/server): a crop's journal and the app settings.
package com.server.stub;

import com.google.gson.*;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import static com.server.stub.StubServer.*;

class JournalApi {
    static void register(StubServer s) {
        s.route("journal/list", c -> {
            JsonObject farm = FarmApi.ownFarm(s, c, c.requireUser());
            String crop = crop(c, farm);
            List<JsonObject> rows = s.where("journals", "farm_id", strOf(farm, "id"));
            rows.removeIf(j -> !crop.equals(strOf(j, "crop")));
            rows.sort(Comparator.comparing(j -> strOf(j, "entry_date_db")));
            return Reply.ok("Journal found.", GSON.toJsonTree(rows));
        });

        s.route("journal/create", c -> {
            JsonObject farm = FarmApi.ownFarm(s, c, c.requireUser()), j = new JsonObject();
            j.addProperty("crop", crop(c, farm));
            c.require("title", "entry_date");
            j.addProperty("farm_id", intOf(farm, "id"));
            fill(c, j);
            return Reply.ok("Journal entry added.", s.insert("journals", j).deepCopy());
        });

        s.route("journal/edit", c -> {
            JsonObject u = c.requireUser(), j = s.find("journals", c.intParam("journal_id"));
            if (j == null) return Reply.fail("Journal entry not found.");
            FarmApi.ownFarm(s, intOf(j, "farm_id"), u);
            c.require("title", "entry_date");
            fill(c, j);
            return Reply.ok("Journal entry updated.", j.deepCopy());
        });

        s.route("app/settings", c -> {
            JsonObject data = new JsonObject();
            data.add("farm_activity", s.table("farm_activities").deepCopy());
            return Reply.ok("App settings.", data);
        });
    }

    // The sent crop as the farm names it; a crop the farm doesn't grow is refused.
    private static String crop(Call c, JsonObject farm) {
        c.require("crop");
        for (JsonElement e : farm.getAsJsonArray("crops"))
            if (c.param("crop").trim().equalsIgnoreCase(strOf(e.getAsJsonObject(), "name"))) return strOf(e.getAsJsonObject(), "name");
        throw Reply.requires("crop", "The farm has no crop " + c.param("crop") + ".");
    }

    static LocalDate date(Call c, String field) {
        try { return LocalDate.parse(c.param(field).trim()); }
        catch (Exception e) { throw Reply.requires(field, "The " + field.replace('_', ' ') + " must be a date (yyyy-MM-dd)."); }
    }

    private static void fill(Call c, JsonObject j) {
        LocalDate day = date(c, "entry_date");
        j.addProperty("title", c.param("title").trim());
        j.addProperty("entry_date_db", day.toString());
        j.addProperty("entry_date", day.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)));
        for (String f : new String[] {"start_time", "end_time", "brand", "status"})
            if (c.param(f) != null || !j.has(f)) j.addProperty(f, Objects.toString(c.param(f), "").trim());
        if (c.param("qty") != null || !j.has("qty")) j.addProperty("qty", c.intParam("qty"));
    }
}
