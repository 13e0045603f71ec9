package com.cyvizo.impact_weather;

import static com.cyvizo.impact_weather.util.lib.StringFormatter.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvizo.impact_weather.data.CountryData;
import com.cyvizo.impact_weather.data.SampleData;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.google.gson.Gson;
import com.server.android.model.*;
import com.server.android.transformer.AppSettingsTransformer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void countryLookups() {
        String[][] names = {{"ph", "PHL", "+1", "Philippines", "Philippines", "Canada"},
                {"zz", "zzz", "+7", "", "", "Kazakhstan"}, {null, null, null, "", "", ""}};
        for (String[] r : names) {
            assertEquals(r[3], CountryData.getCountryByCode1(r[0]));
            assertEquals(r[4], CountryData.getCountryByCode2(r[1]));
            assertEquals(r[5], CountryData.getCountryByCode3(r[2]));
        }
        assertEquals("Vietnam", CountryData.getCountryDataByCode1("vn").country);
        assertEquals("Afghanistan", CountryData.getCountryDataByCode1("zz").country);
        assertEquals("MM", CountryData.getCountryDataByCountry("burma (myanmar)").code1);
        assertEquals("", CountryData.getCountryDataByCountry("Burma").code1);
        assertEquals("+63", CountryData.getCountryDataByCode2("phl").code3);
        CountryData.Country none = CountryData.getCountryDataByCode2("xyz");
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(none.country, none.code1, none.code2, none.code3));
        assertEquals("Australia", CountryData.getCountryDataByCode3("+61").country);
        assertEquals("", CountryData.getCountryDataByCode3("+0").country);
        assertEquals("file:///android_asset/flags/ph.png", CountryData.getCountryDataByCode3("+63").getFlag());
    }

    @Test
    public void stringFormatter() {
        for (String empty : new String[]{null, "", "null"}) {
            assertTrue(isEmpty(empty));
            assertEquals("", clean(empty));
            assertEquals("-", clean(empty, "-"));
        }
        assertFalse(isEmpty(" "));
        assertEquals("a", clean("a", "-"));
        String[][] cases = { // input, first, firstWord, titleCase
                {"hELLO wORLD", "Hello world", "hELLO", "Hello World"},
                {"a  b", "A  b", "a", "A  B"}, {"", "", "", ""}, {null, "", "", ""}};
        for (String[] c : cases) {
            assertEquals(c[1], first(c[0]));
            assertEquals(c[2], firstWord(c[0]));
            assertEquals(c[3], titleCase(c[0]));
        }
        assertEquals("a, b", implode(Arrays.asList("a", null, "", "null", "b"), ", "));
        assertEquals("", implode(Arrays.asList(null, "null"), ","));
        assertEquals("", implode(null, ","));

        Editable lower = new SpannableStringBuilder("Ab Cd");
        textWatcherToLowerCase(lower);
        assertEquals("ab cd", lower.toString());
        // the rewrite fires the watcher again, which must then leave the text alone
        EditText code = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        code.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { textWatcherToUpperCase(s, " ", ""); }
        });
        code.setText("ab c1");
        assertEquals("ABC1", code.getText().toString());
    }

    @Test
    public void sampleRecommendations() {
        String[] titles = {"Field Preparations", "Sowing/Planting", "Harvesting", "Field Preparations", "Sowing/Planting"};
        java.util.List<RecommendationItem> items = SampleData.getRecommendationItems(5);
        assertEquals(5, items.size());
        for (int i = 0; i < 5; i++) assertEquals(titles[i], items.get(i).title);
        assertTrue(SampleData.getRecommendationItems(0).isEmpty());
    }

    @Test
    public void userDataStoresEachKind() {
        assertEquals(Arrays.asList("", 0, false, false), Arrays.asList(UserData.getString("k"), UserData.getInt("k"),
                UserData.getBoolean("k"), UserData.isLogin()));
        assertTrue(UserData.getActivityItems().isEmpty());
        assertNull(UserData.getAdvertisementItem().image);

        UserData.insert("s", "v");
        UserData.insert("i", 4);
        UserData.insert("b", true);
        UserItem user = new UserItem();
        user.id = 7;
        user.name = "Ana";
        UserData.insert(user);
        AdvertisementItem ad = new AdvertisementItem();
        ad.image = "http://x/ad.png";
        UserData.insert(ad);
        AppSettingsTransformer.Data settings = new Gson().fromJson(
                "{\"farm_activity\":[{\"id\":3,\"name\":\"Plowing\"}]}", AppSettingsTransformer.Data.class);
        UserData.insert(settings);

        assertEquals(Arrays.asList("v", 4, true), Arrays.asList(UserData.getString("s"), UserData.getInt("i"), UserData.getBoolean("b")));
        assertEquals("Ana", UserData.getUserItem().name);
        assertTrue(UserData.isLogin());
        assertTrue(UserData.isMe(7));
        assertFalse(UserData.isMe(8));
        assertEquals("http://x/ad.png", UserData.getAdvertisementItem().image);
        assertEquals("Plowing", UserData.getActivityItems().get(0).name);
    }

    @Test
    public void toastLooks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[][] looks = {{ToastMessage.Status.SUCCESS, R.drawable.bg_toast_success, R.drawable.icon_success},
                {ToastMessage.Status.FAILED, R.drawable.bg_toast_failed, R.drawable.icon_failed}};
        for (Object[] look : looks) {
            ToastMessage.show(activity, "msg " + look[0], (ToastMessage.Status) look[0]);
            View view = ShadowToast.getLatestToast().getView();
            assertEquals("msg " + look[0], ((TextView) view.findViewById(R.id.messageTXT)).getText().toString());
            assertEquals(look[1], shadowOf(view.findViewById(R.id.backgroundCON).getBackground()).getCreatedFromResId());
            assertEquals(look[2], shadowOf(((ImageView) view.findViewById(R.id.iconIV)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void farmGsonAndParcel() {
        FarmItem farm = new Gson().fromJson("{\"id\":1,\"name\":\"North\",\"size\":2.5,\"owner\":{\"id\":1,\"name\":\"Juan\"},"
                + "\"map\":{\"data\":[{\"geo_lat\":14.5,\"geo_long\":121.25}]},\"status\":{\"data\":{\"critical\":\"2\"}},"
                + "\"station\":{\"data\":{\"id\":3}},\"crops\":{\"data\":[{\"name\":\"Rice\",\"variety\":\"IR64\",\"isSelected\":true,"
                + "\"activity\":{\"data\":[{\"id\":1}]},\"journal\":{\"data\":[{\"id\":9,\"title\":\"Sow\",\"entry_date_db\":\"2018-06-01\"}]}}]}}",
                FarmItem.class);
        CropItem crop = farm.crops.data.get(0);
        assertEquals(Arrays.asList(2.5, 3, 1, "2018-06-01"), Arrays.asList(farm.size, farm.station.data.id,
                crop.activity.data.size(), crop.journal.data.get(0).getChecker()));

        Parcel parcel = Parcel.obtain();
        farm.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FarmItem copy = FarmItem.CREATOR.createFromParcel(parcel);
        crop = copy.crops.data.get(0);
        JournalItem entry = crop.journal.data.get(0);
        assertEquals(Arrays.asList(1, "North", "Juan", 14.5, 121.25, "2", "Rice", "IR64", true, 9, "Sow"),
                Arrays.asList(copy.id, copy.name, copy.owner.name, copy.map.data.get(0).geo_lat, copy.map.data.get(0).geo_long,
                        copy.status.data.critical, crop.name, crop.variety, crop.isSelected, entry.id, entry.title));
        assertEquals(0.0, copy.size, 0);
        assertNull(copy.station);
        assertNull(crop.activity);
        assertNull(entry.getChecker());
    }

    @Test
    public void meteogram() {
        String[][] cases = {{"{}", "/"}, {"{\"meteogram_image\":\"\"}", "/"}, {"{\"meteogram_image\":\"m.png\"}", "m.png"}};
        for (String[] c : cases) assertEquals(c[1], new Gson().fromJson(c[0], DeviceItem.class).getMeteogram());
    }
}
