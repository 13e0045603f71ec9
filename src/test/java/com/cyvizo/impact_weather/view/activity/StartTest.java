package com.cyvizo.impact_weather.view.activity;

import static org.junit.Assert.assertEquals;

import com.cyvizo.impact_weather.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Icepick keeps MainActivity's farm across recreation. */
public class StartTest extends AppTestCase {

    @Test
    public void farmIdComesBackAfterRecreate() {
        loginAs(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().setUpFarmID(2);
        controller.recreate();
        assertEquals(2, controller.get().farmID);
    }
}
