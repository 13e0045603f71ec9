// Part of the backend stand-in (stubs/server): station lists (the caller's subscriptions, nearby, all, available).
package com.server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;

class DeviceApi {
    static void register(StubServer s) {
        s.route("station/subscriptions", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sub : s.where("subscriptions", "user_id", StubServer.strOf(u, "id")))
                if (s.find("stations", StubServer.intOf(sub, "station_id")) != null) out.add(StationApi.subscriptionJson(s, sub, u));
            return page(c, out, "Subscriptions");
        });

        s.route("station/all", c -> page(c, stations(s, c.requireUser(), false), "Stations"));

        s.route("station/available", c -> page(c, stations(s, c.requireUser(), true), "Available stations"));

        // Nearest first from lat / long, else from the first map point of farm_id (default: the caller's default farm).
        s.route("station/nearby", c -> {
            JsonObject u = c.requireUser();
            double lat, lng;
            if (c.has("lat") && c.has("long")) {
                lat = c.doubleParam("lat");
                lng = c.doubleParam("long");
            } else {
                JsonObject farm = s.find("farms", c.has("farm_id") ? c.intParam("farm_id") : StubServer.intOf(u, "default_farm_id"));
                if (farm == null || StubServer.intOf(farm, "owner_id") != StubServer.intOf(u, "id"))
                    return Reply.fail("Add a farm to find the stations near it.");
                JsonArray map = farm.has("map") && farm.get("map").isJsonArray() ? farm.getAsJsonArray("map") : new JsonArray();
                if (map.size() == 0) return Reply.fail("The farm has no location yet.");
                JsonObject p = map.get(0).getAsJsonObject();
                lat = p.get("geo_lat").getAsDouble();
                lng = p.get("geo_long").getAsDouble();
            }
            List<JsonObject> out = stations(s, u, false);
            Map<JsonObject, Double> km = new IdentityHashMap<>();
            for (JsonObject st : out) {
                JsonObject loc = st.getAsJsonObject("location").getAsJsonObject("data");
                km.put(st, haversine(lat, lng, loc.get("geo_lat").getAsDouble(), loc.get("geo_long").getAsDouble()));
                loc.addProperty("distance", String.format(Locale.US, "%.1f km", km.get(st)));
            }
            out.sort(Comparator.comparing(km::get));
            return page(c, out, "Nearby stations");
        });
    }

    // Every station as DeviceItem JSON, or only those the user has not subscribed to.
    private static List<JsonObject> stations(StubServer s, JsonObject u, boolean availableOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("stations"))
            if (!availableOnly || StationApi.subscription(s, u, e.getAsJsonObject()) == null)
                out.add(StationApi.stationJson(s, e.getAsJsonObject(), u));
        return out;
    }

    // 10 a page when "page" is sent (1-based), else the whole list.
    private static Reply page(Call c, List<JsonObject> all, String msg) {
        int page = c.intParam("page"), from = page > 0 ? (page - 1) * 10 : 0, to = page > 0 ? Math.min(all.size(), from + 10) : all.size();
        JsonArray data = new JsonArray();
        for (JsonObject o : all.subList(Math.min(from, to), to)) data.add(o);
        return Reply.ok(msg, data).more(to < all.size());
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
