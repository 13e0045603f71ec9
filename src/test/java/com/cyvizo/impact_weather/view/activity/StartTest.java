/*
 * Builds MainActivity for a user without a farm, sets farm 2, recreates it and expects the farm ID
 * back and a single back-stack entry, so recreation neither loses the state nor stacks the screens
 * twice.
 */
package com.cyvizo.impact_weather.view.activity;

import static org.junit.Assert.assertEquals;

import com.cyvizo.impact_weather.AppTestCase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Icepick keeps MainActivity's farm, and the fragment manager its screens, across recreation. */
public class StartTest extends AppTestCase {

    @Test
    public void farmIdComesBackAfterRecreate() {
        // User 2 has no farm, so no farm reply resets farmID while this runs.
        loginAs(2);
        ActivityController<MainActivity> controller = build(MainActivity.class, null);
        controller.get().setUpFarmID(2);
        controller.recreate();
        assertEquals(2, controller.get().farmID);
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }
}
