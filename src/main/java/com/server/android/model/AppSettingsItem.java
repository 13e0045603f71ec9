/*
 * Holds one app settings record that Gson fills from JSON: an id, a version name, integer major
 * and minor version numbers and changelog text.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class AppSettingsItem {

    @SerializedName("changelogs") public String changelogs;
    @SerializedName("id") public int id;
    @SerializedName("major_version") public int major_version;
    @SerializedName("minor_version") public int minor_version;
    @SerializedName("version_name") public String version_name;

}
