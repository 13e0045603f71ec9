/*
 * Calls library helpers directly, without going through a screen: country lookups, string
 * formatting and text watchers, sample data, UserData storage, toast styling, FarmItem's Gson
 * mapping and Parcel round trip, and DeviceItem's meteogram fallback. It runs under Robolectric,
 * so EditText, Parcel and Toast work on a plain JVM. Toast text is read through AppTestCase's
 * static toast helper.
 */
package com.cyvizo.impact_weather;

import static com.cyvizo.impact_weather.AppTestCase.toast;
import static com.cyvizo.impact_weather.data.CountryData.*;
import static com.cyvizo.impact_weather.util.lib.StringFormatter.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.text.*;
import android.view.View;
import android.widget.*;

import com.cyvizo.impact_weather.data.*;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.google.gson.Gson;
import com.server.android.model.*;
import com.server.android.transformer.AppSettingsTransformer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The library calls, each through its own code. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void countryLookups() {
        // The string lookups return "" for an unknown code or for null instead of throwing. A
        // three-letter code matches "PHL" here, and a dialling prefix such as "+1" matches Canada.
        assertEquals(asList("Philippines", "", "", "Philippines", "", "Canada", ""), asList(getCountryByCode1("ph"),
                getCountryByCode1("zz"), getCountryByCode1(null), getCountryByCode2("PHL"), getCountryByCode2("zzz"),
                getCountryByCode3("+1"), getCountryByCode3(null)));
        // The object lookups differ when nothing matches. An unknown two-letter code gives back
        // the Afghanistan entry, and an unknown prefix gives an empty country. A name must match
        // in full ("burma (myanmar)" in any case), so "Burma" misses. getFlag builds an asset path
        // from code1.
        assertEquals(asList("Vietnam", "Afghanistan", "MM", "", "+63", "Australia", "", "file:///android_asset/flags/ph.png"),
                asList(getCountryDataByCode1("vn").country, getCountryDataByCode1("zz").country, getCountryDataByCountry("burma (myanmar)").code1,
                        getCountryDataByCountry("Burma").code1, getCountryDataByCode2("phl").code3, getCountryDataByCode3("+61").country,
                        getCountryDataByCode3("+0").country, getCountryDataByCode3("+63").getFlag()));
        assertEquals(asList("Iceland", "Iceland"), asList(getCountryDataByCode2("ISL").country, getCountryDataByCode3("+354").country));
        // A failed lookup by three-letter code gives an object with all four fields empty, not
        // null.
        Country none = getCountryDataByCode2("xyz");
        assertEquals(asList("", "", "", ""), asList(none.country, none.code1, none.code2, none.code3));
    }

    @Test
    public void stringFormatter() {
        // null, "" and the literal text "null" all count as empty; clean turns each into "" or
        // into the given fallback.
        for (String empty : new String[]{null, "", "null"}) {
            assertTrue(isEmpty(empty));
            assertEquals("", clean(empty));
            assertEquals("-", clean(empty, "-"));
        }
        assertFalse(isEmpty(" "));
        assertEquals("a", clean("a", "-"));
        // Columns are input, first, firstWord, titleCase. For example, "hELLO wORLD" gives "Hello
        // world", "hELLO" and "Hello World". Double spaces are kept, and an all-space input keeps
        // its spaces except under titleCase, which gives "".
        String[][] cases = {{"hELLO wORLD", "Hello world", "hELLO", "Hello World"}, // input, first, firstWord, titleCase
                {"a  b", "A  b", "a", "A  B"}, {"", "", "", ""}, {null, "", "", ""}, {"  ", "  ", "  ", ""}};
        for (String[] c : cases) assertEquals(asList(c[1], c[2], c[3]), asList(first(c[0]), firstWord(c[0]), titleCase(c[0])));
        // implode skips null, "" and "null" items, and returns "" for a null list or when nothing
        // is left.
        assertEquals("a, b", implode(asList("a", null, "", "null", "b"), ", "));
        assertEquals("", implode(asList(null, "null"), ","));
        assertEquals("", implode(null, ","));

        // the rewrite fires the watcher again, which must then leave the text alone
        String[] expected = {"ABC1", "AB C1", "ab c1"};
        // Each mode starts from "aB c1": mode 0 uppercases and removes the space, giving "ABC1";
        // mode 1 only uppercases; mode 2 only lowercases.
        for (int i = 0; i < 3; i++) {
            final int mode = i;
            // Each mode gets a fresh activity and EditText, so earlier watchers cannot act on this
            // text.
            EditText code = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
            code.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
                public void onTextChanged(CharSequence s, int a, int b, int c) { }
                public void afterTextChanged(Editable s) {
                    if (mode == 0) textWatcherToUpperCase(s, " ", "");
                    else if (mode == 1) textWatcherToUpperCase(s);
                    else textWatcherToLowerCase(s);
                }
            });
            code.setText("aB c1");
            assertEquals(expected[i], code.getText().toString());
        }
    }

    @Test
    public void sampleRecommendations() {
        List<RecommendationItem> items = SampleData.getRecommendationItems(4);
        assertEquals(4, items.size());
        // Titles repeat every three items by index mod 3, so item 3 shows the first title again.
        for (int i = 0; i < 4; i++) assertEquals(new String[]{"Field Preparations", "Sowing/Planting", "Harvesting"}[i % 3], items.get(i).title);
        assertTrue(SampleData.getRecommendationItems(0).isEmpty());
    }

    @Test
    public void userDataStoresEachKind() {
        // Before anything is stored the getters give defaults: "", 0, false, logged out, no
        // activity items, and an advertisement item whose image is null rather than a null item.
        assertEquals(asList("", 0, false, false, true, null), asList(UserData.getString("k"), UserData.getInt("k"), UserData.getBoolean("k"),
                UserData.isLogin(), UserData.getActivityItems().isEmpty(), UserData.getAdvertisementItem().image));

        UserData.insert("s", "v");
        UserData.insert("i", 4);
        UserData.insert("b", true);
        Gson gson = new Gson();
        // Gson reads leniently by default, so these unquoted names and values parse. Storing this
        // user logs in, and isMe then matches id 7 only.
        UserData.insert(gson.fromJson("{id:7,name:Ana}", UserItem.class));
        UserData.insert(gson.fromJson("{image:'http://x/ad.png'}", AdvertisementItem.class));
        // The app settings data supplies the farm activity list that getActivityItems returns.
        UserData.insert(gson.fromJson("{farm_activity:[{id:3,name:Plowing}]}", AppSettingsTransformer.Data.class));

        assertEquals(asList("v", 4, true), asList(UserData.getString("s"), UserData.getInt("i"), UserData.getBoolean("b")));
        assertEquals(asList("Ana", true, true, false, "http://x/ad.png", "Plowing"), asList(UserData.getUserItem().name, UserData.isLogin(),
                UserData.isMe(7), UserData.isMe(8), UserData.getAdvertisementItem().image, UserData.getActivityItems().get(0).name));
    }

    @Test
    public void toastLooks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row pairs a status with the background and icon drawables its toast must use.
        Object[][] looks = {{ToastMessage.Status.SUCCESS, R.drawable.bg_toast_success, R.drawable.icon_success},
                {ToastMessage.Status.FAILED, R.drawable.bg_toast_failed, R.drawable.icon_failed}};
        for (Object[] look : looks) {
            ToastMessage.show(activity, "msg " + look[0], (ToastMessage.Status) look[0]);
            View view = ShadowToast.getLatestToast().getView();
            assertEquals("msg " + look[0], toast());
            // Robolectric's drawable shadow reports which resource id the drawable was created
            // from.
            assertEquals(look[1], shadowOf(view.findViewById(R.id.backgroundCON).getBackground()).getCreatedFromResId());
            assertEquals(look[2], shadowOf(((ImageView) view.findViewById(R.id.iconIV)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void farmGsonAndParcel() {
        // Each relation is wrapped in a "data" object; getChecker returns the entry's
        // entry_date_db.
        FarmItem farm = new Gson().fromJson("{id:1,name:North,size:2.5,start_date:'2018-03-01',start_date_display:'March 1, 2018',owner:{id:1,name:Juan},map:{data:[{geo_lat:14.5,geo_long:121.25}]},"
                + "status:{data:{critical:'2'}},station:{data:{id:3}},crops:{data:[{name:Rice,variety:IR64,isSelected:true,"
                + "activity:{data:[{id:1}]},journal:{data:[{id:9,title:Sow,entry_date_db:'2018-06-01'}]}}]}}", FarmItem.class);
        CropItem crop = farm.crops.data.get(0);
        assertEquals(asList(2.5, "2018-03-01", "March 1, 2018", 3, 1, "2018-06-01"), asList(farm.size, farm.start_date, farm.start_date_display, farm.station.data.id,
                crop.activity.data.size(), crop.journal.data.get(0).getChecker()));

        Parcel parcel = Parcel.obtain();
        farm.writeToParcel(parcel, 0);
        // Rewinds to the start, since createFromParcel reads from the current position, which is
        // at the end after writing.
        parcel.setDataPosition(0);
        FarmItem copy = FarmItem.CREATOR.createFromParcel(parcel);
        crop = copy.crops.data.get(0);
        JournalItem entry = crop.journal.data.get(0);
        assertEquals(asList(1, "North", "Juan", 14.5, 121.25, "2", "Rice", "IR64", true, 9, "Sow"),
                asList(copy.id, copy.name, copy.owner.name, copy.map.data.get(0).geo_lat, copy.map.data.get(0).geo_long,
                        copy.status.data.critical, crop.name, crop.variety, crop.isSelected, entry.id, entry.title));
        // the parcel leaves out size, station, activities and the entry date
        assertEquals(asList(0.0, null, null, null), asList(copy.size, copy.station, crop.activity, entry.getChecker()));
    }

    @Test
    public void meteogram() {
        // A missing or empty meteogram_image falls back to "/"; any other value is returned
        // unchanged.
        for (String[] c : new String[][]{{"{}", "/"}, {"{meteogram_image:''}", "/"}, {"{meteogram_image:'m.png'}", "m.png"}})
            assertEquals(c[1], new Gson().fromJson(c[0], DeviceItem.class).getMeteogram());
    }
}
