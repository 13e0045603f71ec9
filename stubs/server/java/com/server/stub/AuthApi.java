// Part of the backend stand-in (stubs/server): country lookup, login, sign-up, logout and the profile.
package com.server.stub;

import com.google.gson.JsonObject;
import javax.imageio.ImageIO;
import static com.server.stub.StubServer.*;

class AuthApi {
    static void register(StubServer s) {
        s.route("country", c -> {
            JsonObject row = s.findBy("ip_countries", "ip", c.ip());
            return row == null ? Reply.fail("Unable to locate your country.") : Reply.ok("Country found", row.deepCopy());
        });

        s.route("auth/login", c -> {
            c.require("contact", "password");
            JsonObject u = s.userByContact(c.param("contact"));
            if (u == null || !c.param("password").equals(strOf(u, "password"))) return Reply.fail("Invalid contact number or password.");
            return Reply.ok("Welcome back, " + strOf(u, "name") + "!", s.publicUser(u)).token(s.issueToken(intOf(u, "id")));
        });

        s.route("auth/register", c -> {
            Reply r = c.missing("name", "contact", "password");
            // an empty number comes as the dial prefix alone
            if (c.has("contact") && !c.param("contact").matches("\\+\\d{11,15}")) r.need("contact", "The contact must be a valid mobile number.");
            else if (c.has("contact") && s.userByContact(c.param("contact")) != null) r.need("contact", "The contact has already been taken.");
            if (r.any()) return r;
            JsonObject u = new JsonObject();
            for (String f : new String[] {"name", "contact"}) u.addProperty(f, c.param(f).trim());
            u.addProperty("password", c.param("password"));
            u.addProperty("email", "");
            u.addProperty("address", "");
            u.addProperty("default_farm_id", 0);
            s.insert("users", u);
            return Reply.ok("Registration successful.", s.publicUser(u)).token(s.issueToken(intOf(u, "id")));
        });

        s.route("auth/logout", c -> {
            c.requireUser();
            s.remove("tokens", s.findBy("tokens", "access_token", c.bearer()));
            return Reply.ok("Logged out.", null);
        });

        s.route("profile/edit", c -> {
            JsonObject u = c.requireUser();
            String key = String.valueOf(c.param("key")), value = c.has("value") ? c.param("value").trim() : "";
            JsonObject owner = s.userByContact(value);
            Reply r = Reply.requires();
            if (!key.matches("name|email|contact")) r.need("key", "The selected key is invalid.");
            else if (key.equals("name") && value.isEmpty()) r.need("value", "The name field is required.");
            else if (key.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) r.need("value", "The value must be a valid email address.");
            else if (key.equals("contact") && !value.matches("\\+63\\d{10}")) r.need("value", "The mobile number must be +63 followed by 10 digits.");
            else if (key.equals("contact") && owner != null && owner != u) r.need("value", "The mobile number has already been taken.");
            if (r.any()) return r;
            u.addProperty(key, value);
            return Reply.ok("Profile updated.", s.publicUser(u));
        });

        s.route("profile/avatar", c -> {
            JsonObject u = c.requireUser();
            if (c.file("image") == null || ImageIO.read(c.file("image")) == null) return Reply.requires("image", "The image must be an image file.");
            u.addProperty("image", s.storeFile(c.file("image")));
            return Reply.ok("Profile photo updated.", s.publicUser(u));
        });

        s.route("profile/password", c -> {
            JsonObject u = c.requireUser();
            Reply r = c.missing("old_password", "new_password", "new_password_confirmation");
            if (c.has("old_password") && !c.param("old_password").equals(strOf(u, "password")))
                r.need("old_password", "The old password is incorrect.");
            if (c.has("new_password") && !c.param("new_password").equals(c.param("new_password_confirmation")))
                r.need("new_password_confirmation", "The new password confirmation does not match.");
            if (r.any()) return r;
            u.addProperty("password", c.param("new_password"));
            return Reply.ok("Password changed.", null);
        });
    }
}
