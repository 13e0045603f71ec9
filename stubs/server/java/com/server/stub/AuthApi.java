// Part of the backend stand-in (stubs/server): country lookup, login, sign-up and logout.
package com.server.stub;

import com.google.gson.JsonObject;

class AuthApi {
    static void register(StubServer s) {
        s.route("country", c -> {
            JsonObject row = s.findBy("ip_countries", "ip", c.ip());
            return row == null ? Reply.fail("Unable to locate your country.") : Reply.ok("Country found", row.deepCopy());
        });

        s.route("auth/login", c -> {
            c.require("contact", "password");
            JsonObject u = s.userByContact(c.param("contact"));
            if (u == null || !c.param("password").equals(StubServer.strOf(u, "password")))
                return Reply.fail("Invalid contact number or password.");
            return Reply.ok("Welcome back, " + StubServer.strOf(u, "name") + "!", s.publicUser(u))
                    .token(s.issueToken(StubServer.intOf(u, "id")));
        });

        s.route("auth/register", c -> {
            Reply r = c.missing("name", "contact", "password");
            if (c.has("contact") && s.userByContact(c.param("contact")) != null)
                r.need("contact", "The contact has already been taken.");
            if (r.any()) return r;
            JsonObject u = new JsonObject();
            int id = s.nextId("users");
            u.addProperty("id", id);
            u.addProperty("name", c.param("name").trim());
            u.addProperty("contact", c.param("contact").trim());
            u.addProperty("password", c.param("password"));
            for (String f : new String[] {"email", "address"}) u.addProperty(f, "");
            u.addProperty("default_farm_id", 0);
            s.table("users").add(u);
            return Reply.ok("Registration successful.", s.publicUser(u)).token(s.issueToken(id));
        });

        s.route("auth/logout", c -> {
            c.requireUser();
            s.remove("tokens", s.findBy("tokens", "access_token", c.bearer()));
            return Reply.ok("Logged out.", null);
        });
    }
}
