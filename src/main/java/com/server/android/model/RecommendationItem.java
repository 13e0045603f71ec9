/*
 * A recommendation filled by Gson from JSON and passed as a Parcelable, as in
 * RecommendationDetailFragment's arguments. The parcel constructor reads the five fields in the
 * order writeToParcel writes them.
 */
package com.server.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecommendationItem implements Parcelable {

    @SerializedName("id") public int id;
    @SerializedName("title") public String title;
    @SerializedName("content") public String content;
    /**
     * Chooses the background color through RecommendationAdapter.getTypeColor.
     */
    @SerializedName("type") public String type;
    @SerializedName("image") public String image;

    public RecommendationItem() {
    }

    /**
     * The order is id, title, content, type, image; a field added to one method must go at the
     * same place in the other.
     */
    protected RecommendationItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds items from a parcel through this static field.
     */
    public static final Parcelable.Creator<RecommendationItem> CREATOR = new Parcelable.Creator<RecommendationItem>() {
        @Override
        public RecommendationItem createFromParcel(Parcel source) {
            return new RecommendationItem(source);
        }

        @Override
        public RecommendationItem[] newArray(int size) {
            return new RecommendationItem[size];
        }
    };
}
