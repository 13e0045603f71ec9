/*
 * Models a crop with its name, variety, selection flag and nested journal, recommendation and
 * activity lists, filled by Gson through the SerializedName keys. The outer class and its three
 * nested wrappers also implement Parcelable so a crop can be passed inside an Android Parcel.
 * writeToParcel emits fields in a fixed order, the Parcel constructor reads them back in that
 * order, and each nested list is rebuilt through its element type's CREATOR. A crop restored from
 * a parcel carries name, variety, isSelected, journal and recommendation, while activity stays
 * null.
 */
package com.server.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CropItem implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor must read name, variety, the
        // flag byte, journal and recommendation in exactly this sequence, or each later read picks
        // up the wrong bytes.
        dest.writeString(this.name);
        dest.writeString(this.variety);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // writeParcelable records the nested object's class name before its contents, so a null
        // journal or recommendation round-trips as null.
        dest.writeParcelable(this.journal, flags);
        dest.writeParcelable(this.recommendation, flags);
    }

    /**
     * Gson builds the object through this constructor and then sets only the keys present in the
     * JSON, so every reference field missing from the JSON stays null.
     */
    public CropItem() {
    }

    /**
     * Builds a local crop whose journal and recommendation lists are empty but non-null, so
     * callers can append entries right away; variety and activity stay null.
     */
    public CropItem(String name){
        this.name = name;
        this.journal = new Journal();
        this.journal.data = new ArrayList<>();
        this.recommendation = new Recommendation();
        this.recommendation.data = new ArrayList<>();
    }

    protected CropItem(Parcel in) {
        this.name = in.readString();
        this.variety = in.readString();
        // Any nonzero byte decodes as true, matching the 1 or 0 written above.
        this.isSelected = in.readByte() != 0;
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // for this field.
        this.journal = in.readParcelable(Journal.class.getClassLoader());
        this.recommendation = in.readParcelable(Recommendation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to recreate CropItem instances, including the
     * elements of lists read through createTypedArrayList.
     */
    public static final Parcelable.Creator<CropItem> CREATOR = new Parcelable.Creator<CropItem>() {
        @Override
        public CropItem createFromParcel(Parcel source) {
            return new CropItem(source);
        }

        @Override
        public CropItem[] newArray(int size) {
            return new CropItem[size];
        }
    };

    /**
     * Wraps the crop's journal entries under the JSON key data and parcels them as a typed list of
     * JournalItem.
     */
    public static class Journal implements Parcelable {

        @SerializedName("data") public List<JournalItem> data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the element count and then each item, while a null list is
            // written as -1 and read back as null by createTypedArrayList.
            dest.writeTypedList(this.data);
        }

        public Journal() {
        }

        protected Journal(Parcel in) {
            // Each JournalItem is rebuilt by JournalItem.CREATOR, so its reads must match
            // JournalItem.writeToParcel.
            this.data = in.createTypedArrayList(JournalItem.CREATOR);
        }

        public static final Creator<Journal> CREATOR = new Creator<Journal>() {
            @Override
            public Journal createFromParcel(Parcel source) {
                return new Journal(source);
            }

            @Override
            public Journal[] newArray(int size) {
                return new Journal[size];
            }
        };
    }

    /**
     * Same shape as Journal, holding RecommendationItem entries instead.
     */
    public static class Recommendation implements Parcelable {

        @SerializedName("data") public List<RecommendationItem> data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.data);
        }

        public Recommendation() {
        }

        protected Recommendation(Parcel in) {
            this.data = in.createTypedArrayList(RecommendationItem.CREATOR);
        }

        public static final Creator<Recommendation> CREATOR = new Creator<Recommendation>() {
            @Override
            public Recommendation createFromParcel(Parcel source) {
                return new Recommendation(source);
            }

            @Override
            public Recommendation[] newArray(int size) {
                return new Recommendation[size];
            }
        };
    }

    /**
     * Same shape as Journal, holding ActivityItem entries.
     */
    public static class Activity implements Parcelable {

        @SerializedName("data") public List<ActivityItem> data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.data);
        }

        public Activity() {
        }

        protected Activity(Parcel in) {
            this.data = in.createTypedArrayList(ActivityItem.CREATOR);
        }

        public static final Creator<Activity> CREATOR = new Creator<Activity>() {
            @Override
            public Activity createFromParcel(Parcel source) {
                return new Activity(source);
            }

            @Override
            public Activity[] newArray(int size) {
                return new Activity[size];
            }
        };
    }

    @SerializedName("name") public String name;
    @SerializedName("variety") public String variety;
    @SerializedName("journal") public Journal journal;
    @SerializedName("recommendation") public Recommendation recommendation;
    @SerializedName("activity") public Activity activity;
    @SerializedName("isSelected") public boolean isSelected;
}
