// Part of the backend stand-in (stubs/server): profile field edits, avatar upload and password change.
package com.server.stub;

import com.google.gson.JsonObject;
import javax.imageio.ImageIO;

class ProfileApi {
    static void register(StubServer s) {
        s.route("profile/edit", c -> {
            JsonObject u = c.requireUser();
            String key = String.valueOf(c.param("key")), value = c.has("value") ? c.param("value").trim() : "";
            Reply r = Reply.requires();
            switch (key) {
                case "name":
                    if (value.isEmpty()) r.need("value", "The name field is required.");
                    break;
                case "email":
                    if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) r.need("value", "The value must be a valid email address.");
                    break;
                case "contact":
                    JsonObject owner = s.userByContact(value);
                    if (!value.matches("\\+63\\d{10}")) r.need("value", "The mobile number must be +63 followed by 10 digits.");
                    else if (owner != null && owner != u) r.need("value", "The mobile number has already been taken.");
                    break;
                default:
                    r.need("key", "The selected key is invalid.");
            }
            if (r.any()) return r;
            u.addProperty(key, value);
            return Reply.ok("Profile updated.", s.publicUser(u));
        });

        s.route("profile/avatar", c -> {
            JsonObject u = c.requireUser();
            if (c.file("image") == null || ImageIO.read(c.file("image")) == null)
                return Reply.requires().need("image", "The image must be an image file.");
            u.addProperty("image", s.storeFile(c.file("image")));
            return Reply.ok("Profile photo updated.", s.publicUser(u));
        });

        s.route("profile/password", c -> {
            JsonObject u = c.requireUser();
            Reply r = c.missing("old_password", "new_password", "new_password_confirmation");
            if (c.has("old_password") && !c.param("old_password").equals(StubServer.strOf(u, "password")))
                r.need("old_password", "The old password is incorrect.");
            if (c.has("new_password") && !c.param("new_password").equals(c.param("new_password_confirmation")))
                r.need("new_password_confirmation", "The new password confirmation does not match.");
            if (r.any()) return r;
            u.addProperty("password", c.param("new_password"));
            return Reply.ok("Password changed.", null);
        });
    }
}
