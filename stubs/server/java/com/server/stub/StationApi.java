// Part of the backend stand-in (stubs/server): station lists, a station with its weather, subscriptions.
package com.server.stub;

import com.google.gson.*;
import java.util.*;
import static com.server.stub.StubServer.*;

class StationApi {
    static void register(StubServer s) {
        s.route("station/subscriptions", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sub : s.where("subscriptions", "user_id", strOf(u, "id")))
                if (s.find("stations", intOf(sub, "station_id")) != null) out.add(subscriptionJson(s, sub, u));
            return c.page(out, "Subscriptions");
        });

        s.route("station/all", c -> c.page(stations(s, c.requireUser(), false), "Stations"));

        s.route("station/available", c -> c.page(stations(s, c.requireUser(), true), "Available stations"));

        // Nearest first from lat / long, else from the first map point of farm_id (default: the caller's default farm).
        s.route("station/nearby", c -> {
            JsonObject u = c.requireUser(), p = new JsonObject();
            if (c.has("lat") && c.has("long")) {
                p.addProperty("geo_lat", c.doubleParam("lat"));
                p.addProperty("geo_long", c.doubleParam("long"));
            } else {
                JsonObject farm = s.find("farms", c.has("farm_id") ? c.intParam("farm_id") : intOf(u, "default_farm_id"));
                if (farm == null || intOf(farm, "owner_id") != intOf(u, "id")) return Reply.fail("Add a farm to find the stations near it.");
                JsonArray map = farm.getAsJsonArray("map");
                if (map == null || map.size() == 0) return Reply.fail("The farm has no location yet.");
                p = map.get(0).getAsJsonObject();
            }
            JsonObject at = p;
            List<JsonObject> out = stations(s, u, false);
            for (JsonObject st : out) {
                JsonObject loc = st.getAsJsonObject("location").getAsJsonObject("data");
                loc.addProperty("distance", String.format(Locale.US, "%.1f km", km(loc, at)));
            }
            out.sort(Comparator.comparingDouble(st -> km(st.getAsJsonObject("location").getAsJsonObject("data"), at)));
            return c.page(out, "Nearby stations");
        });

        s.route("station/info", c -> {
            JsonObject u = c.requireUser();
            return Reply.ok("Station info", stationJson(s, station(s, c), u));
        });

        s.route("station/subscribe", c -> {
            JsonObject u = c.requireUser(), st = station(s, c), sub = new JsonObject();
            if (subscription(s, u, st) != null) return Reply.fail("You are already subscribed to this station.");
            sub.addProperty("user_id", intOf(u, "id"));
            sub.addProperty("station_id", intOf(st, "id"));
            sub.addProperty("type", "weather");
            sub.addProperty("status", "active");
            s.insert("subscriptions", sub);
            return Reply.ok("Subscribed to " + strOf(st, "name") + ".", subscriptionJson(s, sub, u));
        });

        s.route("station/unsubscribe", c -> {
            JsonObject u = c.requireUser();
            c.require("subscription_id");
            JsonObject sub = s.find("subscriptions", c.intParam("subscription_id"));
            if (sub == null || intOf(sub, "user_id") != intOf(u, "id")) return Reply.fail("Subscription not found.");
            JsonObject out = subscriptionJson(s, sub, u);
            s.remove("subscriptions", sub);
            return Reply.ok("Unsubscribed.", out);
        });
    }

    private static JsonObject station(StubServer s, Call c) {
        c.require("station_id");
        JsonObject st = s.find("stations", c.intParam("station_id"));
        if (st == null) throw Reply.fail("Station not found.");
        return st;
    }

    // Kilometres between two points with geo_lat / geo_long.
    static double km(JsonObject a, JsonObject p) {
        double lat1 = Math.toRadians(a.get("geo_lat").getAsDouble()), lat2 = Math.toRadians(p.get("geo_lat").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(p.get("geo_long").getAsDouble() - a.get("geo_long").getAsDouble()) / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static List<JsonObject> stations(StubServer s, JsonObject u, boolean availableOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("stations"))
            if (!availableOnly || subscription(s, u, e.getAsJsonObject()) == null) out.add(stationJson(s, e.getAsJsonObject(), u));
        return out;
    }

    static JsonObject subscription(StubServer s, JsonObject user, JsonObject station) {
        for (JsonObject sub : s.where("subscriptions", "station_id", strOf(station, "id")))
            if (intOf(sub, "user_id") == intOf(user, "id")) return sub;
        return null;
    }

    static JsonObject subscriptionJson(StubServer s, JsonObject sub, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "type", "status"}) o.add(f, sub.get(f));
        o.add("station", data(stationJson(s, s.find("stations", intOf(sub, "station_id")), user)));
        return o;
    }

    // A station as DeviceItem JSON; the weather a station leaves out comes from db "weather".
    static JsonObject stationJson(StubServer s, JsonObject station, JsonObject user) {
        JsonObject o = new JsonObject(), sub = subscription(s, user, station);
        for (String f : new String[] {"id", "name", "code"}) o.add(f, station.get(f));
        String m = strOf(station, "meteogram_image");
        o.addProperty("meteogram_image", m == null || m.isEmpty() || m.contains("://") ? m : s.url() + m);
        o.add("location", data(station.get("location")));
        for (String p : new String[] {"current", "daily", "weekly"})
            o.add(p + "_weather", data((station.has(p) ? station : s.db().getAsJsonObject("weather")).get(p)));
        o.addProperty("is_subscribed", sub != null);
        o.addProperty("subscription_id", sub == null ? 0 : intOf(sub, "id"));
        JsonObject copy = o.deepCopy();
        // Weather left without an icon gets one on this server, so the app fetches nothing from elsewhere.
        for (String p : new String[] {"current", "daily", "weekly"}) {
            JsonElement w = copy.getAsJsonObject(p + "_weather").get("data");
            Iterable<JsonElement> items = w.isJsonArray() ? w.getAsJsonArray() : Collections.singletonList(w);
            for (JsonElement item : items)
                if (!item.getAsJsonObject().has("image")) item.getAsJsonObject().addProperty("image", s.url() + "files/weather.png");
        }
        return copy;
    }
}
