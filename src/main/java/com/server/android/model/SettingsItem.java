/*
 * A plain row model; being Serializable, it can be put into a Bundle.
 */
package com.server.android.model;

/** One row of the settings list: its title, the profile field it edits and the current value. */
public class SettingsItem implements java.io.Serializable {

    public String title;
    public String key;
    public String value;
}
