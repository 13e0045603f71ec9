/*
 * Models a crop journal entry with title, dates, status, times, quantity and attached
 * recommendations, filled by Gson. It implements Parcelable so entries can travel inside
 * CropItem.Journal lists. writeToParcel and the Parcel constructor handle id, title, crop,
 * entry_date, status and recommendationItems in one shared order. After a parcel round trip,
 * entry_date_db, brand, start_time, end_time and qty come back as null or 0.
 */
package com.server.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JournalItem implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.crop);
        dest.writeString(this.entry_date);
        dest.writeString(this.status);
        // A null list is written as -1 and comes back null; each element is rebuilt by
        // RecommendationItem.CREATOR.
        dest.writeTypedList(this.recommendationItems);
    }

    public JournalItem() {
    }

    protected JournalItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.crop = in.readString();
        this.entry_date = in.readString();
        this.status = in.readString();
        this.recommendationItems = in.createTypedArrayList(RecommendationItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JournalItem> CREATOR = new Parcelable.Creator<JournalItem>() {
        @Override
        public JournalItem createFromParcel(Parcel source) {
            return new JournalItem(source);
        }

        @Override
        public JournalItem[] newArray(int size) {
            return new JournalItem[size];
        }
    };

    /**
     * Returns entry_date_db, which is not parcelled, so it is null for an entry restored from a
     * parcel.
     */
    public String getChecker(){
        return entry_date_db;
    }

    @SerializedName("id") public int id;
    @SerializedName("title") public String title;
    @SerializedName("crop") public String crop;
    @SerializedName("entry_date") public String entry_date;
    @SerializedName("status") public String status;
    @SerializedName("entry_date_db") public String entry_date_db;
    @SerializedName("brand") public String brand;
    @SerializedName("end_time") public String end_time;
    @SerializedName("start_time") public String start_time;
    @SerializedName("qty") public int qty;
    @SerializedName("recommendationItems") public List<RecommendationItem> recommendationItems;
}
