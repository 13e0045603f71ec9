/*
 * Gson reads every reply into a subclass of this type. When a key is absent, Gson leaves the field
 * at its default: false, 0 or null.
 */
package com.server.android.transformer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// The fields every server reply carries; a subclass adds its own data.
public class BaseTransformer {

    /**
     * false both on a server refusal and in the body BaseRequest builds when no reply arrived; msg
     * then holds its message.
     */
    @SerializedName("status") public boolean status;
    @SerializedName("msg") public String msg;
    /**
     * null unless the reply carries a "token" object.
     */
    @SerializedName("token") public Token token;
    @SerializedName("requires") public Requires requires;

    public boolean hasRequirements() {
        // True as soon as "requires" is present, even if every list inside it is null or empty.
        return requires != null;
    }

    public static class Token {
        @SerializedName("access_token") public String access_token;
        @SerializedName("refresh_token") public String refresh_token;
        /**
         * 0 when absent.
         */
        @SerializedName("expires_in") public int expires_in;
    }

    // One list of messages per refused field, named after the sent parameter.
    public static class Requires {
        @SerializedName("key") public List<String> key;
        @SerializedName("message") public List<String> message;
        @SerializedName("value") public List<String> value;
        @SerializedName("name") public List<String> name;
        @SerializedName("size") public List<String> size;
        @SerializedName("old_password") public List<String> old_password;
        @SerializedName("new_password") public List<String> new_password;
        @SerializedName("new_password_confirmation") public List<String> new_password_confirmation;
    }
}
