package com.cyvizo.impact_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.cyvizo.impact_weather.view.dialog.FarmMapDialog;
import com.cyvizo.impact_weather.view.fragment.farm.FarmDetailFragment;
import com.cyvizo.impact_weather.view.fragment.farm.FarmEditDetailsFragment;
import com.cyvizo.impact_weather.view.fragment.farm.FarmJournalFragment;
import com.cyvizo.impact_weather.view.fragment.farm.JournalCalendarFragment;
import com.cyvizo.impact_weather.view.fragment.farm.JournalCreateFragment;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J19: FarmActivity's routes create / details / edit / journal against the stub server. */
public class FarmTest extends AppTestCase {

    private FarmActivity activity;

    private void open(String page, int farmId, String crop) {
        loginAs(1);
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farmId);
        bundle.putString("crop", crop);
        activity = Robolectric.buildActivity(FarmActivity.class, new Intent().putExtra("activity_tag", "farm")
                .putExtra("fragment_name", page).putExtra("fragment_bundle", bundle)).setup().get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String toast() {
        return ShadowToast.getLatestToast().getView().<TextView>findViewById(R.id.messageTXT).getText().toString();
    }

    @Test
    public void createRefusesAMissingNameThenSavesTheMappedFarmAndShowsIt() {
        open("create", 0, null);
        assertEquals("New farm", text(R.id.mainTitleTXT));
        type(R.id.sizeET, "3.5");
        view(R.id.saveBTN).performClick();
        await(() -> ((TextView) view(R.id.nameET)).getError() != null);
        assertEquals("The name field is required.", toast());
        assertEquals(3, server.table("farms").size());

        view(R.id.mapBTN).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FarmMapDialog map = (FarmMapDialog) shown().getChildFragmentManager().findFragmentByTag(FarmMapDialog.TAG);
        map.getView().findViewById(R.id.howIV).performClick();
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.hintTXT).getVisibility());
        map.addPoint(14.21, 121.16);
        map.addPoint(14.22, 121.17);
        map.getView().findViewById(R.id.continueBTN).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.isAdded());
        assertEquals("Farm map: 2 points", text(R.id.mapBTN));

        type(R.id.nameET, "Lakeside Farm");
        type(R.id.cropsET, "Rice, Onion");
        type(R.id.startDateTXT, "2018-08-01");
        view(R.id.saveBTN).performClick();
        await(() -> shown() instanceof FarmDetailFragment && text(R.id.nameTXT).equals("Lakeside Farm"));
        assertEquals("Farm created.", toast());
        assertEquals("3.5 hectares", text(R.id.sizeTXT));
        assertEquals("Station: Calamba Station", text(R.id.stationTXT));
        JsonObject farm = server.find("farms", 4);
        assertEquals(1, farm.get("owner_id").getAsInt());
        assertEquals(2, farm.getAsJsonArray("map").size());
        assertEquals(2, farm.getAsJsonArray("crops").size());
    }

    @Test
    public void detailsShowTheFarmAndOpenItsEditFormAndCropJournal() {
        open("details", 1, null);
        final LinearLayout crops = view(R.id.cropsCON);
        await(() -> crops.getChildCount() == 2);
        assertEquals("Green Valley Farm", text(R.id.nameTXT));
        assertEquals("2.5 hectares", text(R.id.sizeTXT));
        assertEquals("Rice IR64", ((TextView) crops.getChildAt(0)).getText().toString());
        view(R.id.editBTN).performClick();
        assertTrue(shown() instanceof FarmEditDetailsFragment);
        activity.onBackPressed();
        await(() -> ((LinearLayout) view(R.id.cropsCON)).getChildCount() == 2);
        ((LinearLayout) view(R.id.cropsCON)).getChildAt(1).performClick();
        assertTrue(shown() instanceof JournalCalendarFragment);
        assertEquals("Corn journal", text(R.id.mainTitleTXT));
    }

    @Test
    public void editFillsTheFormAndSaves() {
        open("edit", 1, null);
        await(() -> text(R.id.nameET).equals("Green Valley Farm"));
        assertEquals("2.5", text(R.id.sizeET));
        assertEquals("Rice, Corn", text(R.id.cropsET));
        assertEquals("Farm map: 3 points", text(R.id.mapBTN));
        type(R.id.nameET, "Green Valley Estate");
        type(R.id.cropsET, "Rice, Corn, Eggplant");
        view(R.id.saveBTN).performClick();
        await(() -> shown() instanceof FarmDetailFragment && text(R.id.nameTXT).equals("Green Valley Estate"));
        JsonObject farm = server.find("farms", 1);
        assertEquals(3, farm.getAsJsonArray("crops").size());
        assertEquals("IR64", farm.getAsJsonArray("crops").get(0).getAsJsonObject().get("variety").getAsString());
    }

    @Test
    public void journalShowsTheDaysEntriesAddsOneAndListsAll() {
        open("journal", 1, "Rice");
        assertEquals("Rice journal", text(R.id.mainTitleTXT));
        final ListView day = view(R.id.journalLV);
        await(() -> day.getAdapter() != null);
        assertEquals(0, day.getCount());
        view(R.id.addBTN).performClick();
        assertTrue(shown() instanceof JournalCreateFragment);
        await(() -> ((Spinner) view(R.id.typeSP)).getCount() == 5);
        assertEquals(5, UserData.getActivityItems().size());
        ((Spinner) view(R.id.typeSP)).setSelection(1);
        type(R.id.qtyET, "3");
        view(R.id.saveBTN).performClick();
        await(() -> shown() instanceof JournalCalendarFragment && ((ListView) view(R.id.journalLV)).getCount() == 1);
        String today = String.format(Locale.US, "%tF", new Date());
        assertEquals(today, server.find("journals", 3).get("entry_date_db").getAsString());
        assertTrue(((ListView) view(R.id.journalLV)).getAdapter().getItem(0).toString().startsWith("Planting · "));

        view(R.id.allBTN).performClick();
        assertTrue(shown() instanceof FarmJournalFragment);
        await(() -> ((ListView) view(R.id.journalLV)).getCount() == 3);
        assertEquals("Land preparation · Jun 4, 2018 · Done", ((ListView) view(R.id.journalLV)).getAdapter().getItem(0));
    }

    @Test
    public void anEditedEntryIsReadBack() {
        open("journal", 1, "Rice");
        view(R.id.allBTN).performClick();
        await(() -> ((ListView) view(R.id.journalLV)).getCount() == 2);
        ((ListView) view(R.id.journalLV)).performItemClick(null, 1, 2);
        assertTrue(shown() instanceof JournalCreateFragment);
        assertEquals("Urea 46-0-0", text(R.id.brandET));
        assertEquals("2018-07-02", text(R.id.entryDateTXT));
        type(R.id.brandET, "Complete 14-14-14");
        ((Spinner) view(R.id.statusSP)).setSelection(2);
        view(R.id.saveBTN).performClick();
        await(() -> shown() instanceof FarmJournalFragment && ((ListView) view(R.id.journalLV)).getCount() == 2);
        assertEquals("Fertilizer application · Jul 2, 2018 · Done", ((ListView) view(R.id.journalLV)).getAdapter().getItem(1));
        ((ListView) view(R.id.journalLV)).performItemClick(null, 1, 2);
        shown();
        assertEquals("Complete 14-14-14", text(R.id.brandET));
    }
}
