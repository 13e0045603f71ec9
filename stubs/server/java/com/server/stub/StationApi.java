// Part of the backend stand-in (stubs/server): station info with its weather, subscribe and unsubscribe.
package com.server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StationApi {
    static void register(StubServer s) {
        s.route("station/info", c -> {
            JsonObject u = c.requireUser();
            c.require("station_id");
            JsonObject st = s.find("stations", c.intParam("station_id"));
            return st == null ? Reply.fail("Station not found.") : Reply.ok("Station info", stationJson(s, st, u));
        });

        s.route("station/subscribe", c -> {
            JsonObject u = c.requireUser();
            c.require("station_id");
            JsonObject st = s.find("stations", c.intParam("station_id"));
            if (st == null) return Reply.fail("Station not found.");
            if (subscription(s, u, st) != null) return Reply.fail("You are already subscribed to this station.");
            JsonObject sub = new JsonObject();
            sub.addProperty("id", s.nextId("subscriptions"));
            sub.addProperty("user_id", StubServer.intOf(u, "id"));
            sub.addProperty("station_id", StubServer.intOf(st, "id"));
            sub.addProperty("type", "weather");
            sub.addProperty("status", "active");
            s.table("subscriptions").add(sub);
            return Reply.ok("Subscribed to " + StubServer.strOf(st, "name") + ".", subscriptionJson(s, sub, u));
        });

        s.route("station/unsubscribe", c -> {
            JsonObject u = c.requireUser();
            c.require("subscription_id");
            JsonObject sub = s.find("subscriptions", c.intParam("subscription_id"));
            if (sub == null || StubServer.intOf(sub, "user_id") != StubServer.intOf(u, "id"))
                return Reply.fail("Subscription not found.");
            JsonObject out = subscriptionJson(s, sub, u);
            s.remove("subscriptions", sub);
            return Reply.ok("Unsubscribed.", out);
        });
    }

    static JsonObject subscription(StubServer s, JsonObject user, JsonObject station) {
        for (JsonObject sub : s.where("subscriptions", "station_id", StubServer.strOf(station, "id")))
            if (user != null && StubServer.intOf(sub, "user_id") == StubServer.intOf(user, "id")) return sub;
        return null;
    }

    static JsonObject subscriptionJson(StubServer s, JsonObject sub, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "type", "status"}) o.add(f, sub.get(f));
        o.add("station", data(stationJson(s, s.find("stations", StubServer.intOf(sub, "station_id")), user)));
        return o;
    }

    // A station as DeviceItem JSON, seen by user (may be null); a relative meteogram_image is served under the stub's url.
    static JsonObject stationJson(StubServer s, JsonObject station, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "name", "code"}) o.add(f, station.get(f));
        String m = StubServer.strOf(station, "meteogram_image");
        o.addProperty("meteogram_image", m == null || m.isEmpty() || m.contains("://") ? m : s.url() + m);
        o.add("location", data(station.get("location")));
        o.add("current_weather", data(part(station, "current", new JsonObject())));
        o.add("daily_weather", data(part(station, "daily", new JsonArray())));
        o.add("weekly_weather", data(part(station, "weekly", new JsonArray())));
        JsonObject sub = subscription(s, user, station);
        o.addProperty("is_subscribed", sub != null);
        o.addProperty("subscription_id", sub == null ? 0 : StubServer.intOf(sub, "id"));
        return o.deepCopy();
    }

    private static JsonElement part(JsonObject o, String key, JsonElement empty) {
        return o.has(key) ? o.get(key) : empty;
    }

    private static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }
}
