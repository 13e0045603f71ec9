/*
 * Drives FarmActivity through its create, details, edit and journal pages, and checks both what
 * the views show and what the server tables hold afterwards. Each test logs in as user 1 and opens
 * one page through open, which puts the farm id and crop into the bundle the activity reads. The
 * tests wait on view state because server replies arrive later. Some tests recreate the activity
 * partway through to check that the shown fragment reloads its data. Counts such as three farms
 * before a create depend on the seeded server data.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.cyvizo.impact_weather.view.dialog.FarmMapDialog;
import com.cyvizo.impact_weather.view.fragment.farm.*;
import com.google.gson.JsonObject;

import java.util.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** FarmActivity's routes create / details / edit / journal against the stub server. */
public class FarmTest extends AppTestCase {

    /**
     * The create test passes farm id 0 and a null crop, since a new farm has neither yet.
     */
    private void open(String page, int farmId, String crop) {
        loginAs(1);
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farmId);
        bundle.putString("crop", crop);
        open(FarmActivity.class, "farm", page, bundle);
    }

    /**
     * The view is looked up on every call rather than cached, so it resolves against whichever
     * activity the field holds after a recreate.
     */
    private ListView journal() {
        return view(R.id.journalLV);
    }

    private LinearLayout crops() {
        return view(R.id.cropsCON);
    }

    @Test
    public void createRefusesAMissingNameThenSavesTheMappedFarmAndShowsIt() {
        open("create", 0, null);
        assertEquals("New farm", text(R.id.mainTitleTXT));
        // Saving with only a size filled in must be refused: the name field gets an error, a toast
        // explains why, and the farms table keeps its three seeded rows.
        type(R.id.sizeET, "3.5");
        click(R.id.saveBTN);
        await(() -> this.<TextView>view(R.id.nameET).getError() != null);
        assertEquals("The name field is required.", toast());
        assertEquals(3, server.table("farms").size());

        click(R.id.mapBTN);
        // The map dialog is a child of the shown fragment, so it is found through that fragment's
        // child manager by its tag.
        FarmMapDialog map = (FarmMapDialog) shown().getChildFragmentManager().findFragmentByTag(FarmMapDialog.TAG);
        View dialog = map.getView();
        dialog.findViewById(R.id.howIV).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hintTXT).getVisibility());
        // Points are added directly instead of through map gestures; these two points give the "2
        // points" label checked below.
        map.addPoint(14.21, 121.16);
        map.addPoint(14.22, 121.17);
        dialog.findViewById(R.id.continueBTN).performClick();
        // Lets the dismissal run before the test checks that the dialog is detached.
        idle();
        assertFalse(map.isAdded());
        assertEquals("Farm map: 2 points", text(R.id.mapBTN));

        type(R.id.nameET, "Lakeside Farm");
        type(R.id.cropsET, "Rice, Onion");
        type(R.id.startDateTXT, "2018-08-01");
        // Sets the stored default farm to 0 first, so the later check proves that the save wrote
        // the new id 4 into it.
        UserData.insert(UserData.DEFAULT_FARM_ID, 0);
        click(R.id.saveBTN);
        await(() -> shown() instanceof FarmDetailFragment && text(R.id.nameTXT).equals("Lakeside Farm"));
        assertEquals("Farm created.", toast());
        assertEquals(4, UserData.getInt(UserData.DEFAULT_FARM_ID));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("3.5 hectares", text(R.id.sizeTXT));
        assertEquals("Station: Calamba Station", text(R.id.stationTXT));
        // The new row takes id 4, after the three seeded rows. It is owned by the logged-in user 1
        // and holds both map points and the two comma-separated crops.
        JsonObject farm = server.find("farms", 4);
        assertEquals(1, farm.get("owner_id").getAsInt());
        assertEquals(2, farm.getAsJsonArray("map").size());
        assertEquals(2, farm.getAsJsonArray("crops").size());
    }

    @Test
    public void theMapDialogSurvivesARotation() {
        loginAs(1);
        // Built by hand with only the fragment_name extra, and the controller is kept so the
        // activity can be recreated while the map dialog is open.
        ActivityController<FarmActivity> c = build(FarmActivity.class, new Intent().putExtra("fragment_name", "create"));
        activity = c.get();
        click(R.id.mapBTN);
        activity = c.recreate().get();
        assertEquals("Farm map: 0 points", text(R.id.mapBTN));
    }

    @Test
    public void detailsShowTheFarmAndOpenItsEditFormAndCropJournal() {
        open("details", 1, null);
        // Waits for the crop rows, recreates, then waits again, so the checks run against the
        // restored fragment's reloaded data.
        await(() -> crops().getChildCount() == 2);
        activity = (FarmActivity) controllers.get(0).recreate().get();
        await(() -> crops().getChildCount() == 2);
        assertEquals("Green Valley Farm", text(R.id.nameTXT));
        assertEquals("2.5 hectares", text(R.id.sizeTXT));
        assertEquals("Rice IR64", ((TextView) crops().getChildAt(0)).getText().toString());
        click(R.id.editBTN);
        assertTrue(shown() instanceof FarmEditDetailsFragment);
        // Back from the edit form returns to details, whose crop rows are rebuilt before the
        // second crop is tapped.
        activity.onBackPressed();
        await(() -> crops().getChildCount() == 2);
        crops().getChildAt(1).performClick();
        assertTrue(shown() instanceof JournalCalendarFragment);
        // The journal title is the tapped crop's name followed by "journal".
        assertEquals("Corn journal", text(R.id.mainTitleTXT));
    }

    @Test
    public void editFillsTheFormAndSaves() {
        open("edit", 1, null);
        // The form is filled from the server's farm 1, including its three stored map points.
        await(() -> text(R.id.nameET).equals("Green Valley Farm"));
        assertEquals("2.5", text(R.id.sizeET));
        assertEquals("Rice, Corn", text(R.id.cropsET));
        assertEquals("Farm map: 3 points", text(R.id.mapBTN));
        type(R.id.nameET, "Green Valley Estate");
        type(R.id.cropsET, "Rice, Corn, Eggplant");
        click(R.id.saveBTN);
        await(() -> shown() instanceof FarmDetailFragment && text(R.id.nameTXT).equals("Green Valley Estate"));
        JsonObject farm = server.find("farms", 1);
        // After adding a third crop, the first crop keeps its variety IR64, so a save does not
        // drop existing varieties.
        assertEquals(3, farm.getAsJsonArray("crops").size());
        assertEquals("IR64", farm.getAsJsonArray("crops").get(0).getAsJsonObject().get("variety").getAsString());
    }

    @Test
    public void journalShowsTheDaysEntriesAddsOneAndListsAll() {
        open("journal", 1, "Rice");
        assertEquals("Rice journal", text(R.id.mainTitleTXT));
        await(() -> journal().getAdapter() != null);
        // The calendar opens on today, which has no seeded entries.
        assertEquals(0, journal().getCount());
        click(R.id.addBTN);
        assertTrue(shown() instanceof JournalCreateFragment);
        Spinner types = view(R.id.typeSP);
        // The type spinner shows the same five activity types that UserData stores.
        await(() -> types.getCount() == 5);
        assertEquals(5, UserData.getActivityItems().size());
        types.setSelection(1);
        type(R.id.qtyET, "3");
        click(R.id.saveBTN);
        await(() -> shown() instanceof JournalCalendarFragment && journal().getCount() == 1);
        // The new entry is journals row 3, dated today; %tF gives yyyy-MM-dd, and Locale.US keeps
        // the digits in ASCII.
        assertEquals(String.format(Locale.US, "%tF", new Date()), server.find("journals", 3).get("entry_date_db").getAsString());
        assertTrue(journal().getAdapter().getItem(0).toString().startsWith("Planting · "));

        click(R.id.allBTN);
        assertTrue(shown() instanceof FarmJournalFragment);
        // The all-entries list holds the two seeded entries plus the new one, each shown as "type
        // · date · status".
        await(() -> journal().getCount() == 3);
        assertEquals("Land preparation · Jun 4, 2018 · Done", journal().getAdapter().getItem(0));
    }

    @Test
    public void anEditedEntryIsReadBack() {
        open("journal", 1, "Rice");
        click(R.id.allBTN);
        await(() -> journal().getCount() == 2);
        // Opens the second entry (position 1, id 2) for editing, then recreates the activity to
        // check that the form reloads it.
        journal().performItemClick(null, 1, 2);
        assertTrue(shown() instanceof JournalCreateFragment);
        activity = (FarmActivity) controllers.get(0).recreate().get();
        await(() -> this.<Spinner>view(R.id.typeSP).getCount() == 5);
        assertEquals("Urea 46-0-0", text(R.id.brandET));
        assertEquals("2018-07-02", text(R.id.entryDateTXT));
        type(R.id.brandET, "Complete 14-14-14");
        // Status index 2 shows in the list as "Done".
        this.<Spinner>view(R.id.statusSP).setSelection(2);
        click(R.id.saveBTN);
        await(() -> shown() instanceof FarmJournalFragment && journal().getCount() == 2);
        assertEquals("Fertilizer application · Jul 2, 2018 · Done", journal().getAdapter().getItem(1));
        // Opening the entry again shows the edited brand, so the change reached the server and was
        // read back.
        journal().performItemClick(null, 1, 2);
        shown();
        assertEquals("Complete 14-14-14", text(R.id.brandET));
    }
}
