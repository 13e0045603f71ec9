/*
 * The user profile, filled by Gson from server JSON and passed as a Parcelable; UserData stores
 * this type and the profile and settings screens show it. writeToParcel and the parcel constructor
 * both use the order id, name, contact, email, image, address, defaultFarmId, and they must stay
 * in step.
 */
package com.server.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserItem implements Parcelable {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("contact") public String contact;
    @SerializedName("email") public String email;
    @SerializedName("image") public String image;
    @SerializedName("address") public String address;
    /**
     * Mapped from the JSON key default_farm_id; as an int it stays 0 when the key is missing.
     */
    @SerializedName("default_farm_id") public int defaultFarmId;

    public UserItem() {
    }

    /**
     * Reads in write order; a mismatch would shift every later field.
     */
    protected UserItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.contact = in.readString();
        this.email = in.readString();
        this.image = in.readString();
        this.address = in.readString();
        this.defaultFarmId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.contact);
        dest.writeString(this.email);
        dest.writeString(this.image);
        dest.writeString(this.address);
        dest.writeInt(this.defaultFarmId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a parcel through this static field.
     */
    public static final Parcelable.Creator<UserItem> CREATOR = new Parcelable.Creator<UserItem>() {
        @Override
        public UserItem createFromParcel(Parcel source) {
            return new UserItem(source);
        }

        @Override
        public UserItem[] newArray(int size) {
            return new UserItem[size];
        }
    };
}
