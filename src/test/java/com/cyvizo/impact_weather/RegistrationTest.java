package com.cyvizo.impact_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.activity.RegistrationActivity;
import com.cyvizo.impact_weather.view.dialog.CountryDialog;
import com.cyvizo.impact_weather.view.dialog.LogoutDialog;
import com.cyvizo.impact_weather.view.fragment.registration.LoginFragment;
import com.cyvizo.impact_weather.view.fragment.registration.SignUpFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J1-J4 and J10: start, login, sign-up, forgot password and logout against the stub server. */
public class RegistrationTest extends AppTestCase {

    private RegistrationActivity start() {
        RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
        await(() -> !text(activity, R.id.contactCodeTXT).isEmpty() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.messageTXT)).getText().toString();
    }

    private void type(RegistrationActivity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private Fragment current(RegistrationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void launcherShowsLoginWithTheCountryOfTheCallersAddress() {
        RegistrationActivity activity = start();
        assertTrue(current(activity) instanceof LoginFragment);
        assertEquals("+63", text(activity, R.id.contactCodeTXT));
        assertEquals(View.GONE, activity.findViewById(R.id.headerCON).getVisibility());

        activity.findViewById(R.id.contactCON).performClick();
        shadowOf(activity.getMainLooper()).idle();
        CountryDialog dialog = (CountryDialog) current(activity).getChildFragmentManager().findFragmentByTag(LoginFragment.TAG);
        ListView list = dialog.getView().findViewById(R.id.countryLV);
        list.performItemClick(null, 0, 0);
        assertEquals("+93", text(activity, R.id.contactCodeTXT));
    }

    @Test
    public void unknownAddressToastsTheServersMessage() {
        server.db().getAsJsonArray("ip_countries").remove(0);
        start();
        assertEquals("Unable to locate your country.", toastText());
    }

    @Test
    public void storedUserGoesStraightToMain() {
        loginAs(1);
        RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        RegistrationActivity activity = start();
        type(activity, R.id.contactET, "9171234567");
        assertEquals("917 123 4567", text(activity, R.id.contactET));
        type(activity, R.id.passwordET, "secret123");
        activity.findViewById(R.id.loginTV).performClick();
        await(() -> UserData.isLogin());
        assertEquals("Juan Dela Cruz", UserData.getUserItem().name);
        assertEquals(1, UserData.getInt(UserData.DEFAULT_FARM_ID));
        assertFalse(UserData.getString(UserData.AUTHORIZATION).isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginAndNoServerToastTheMessage() {
        RegistrationActivity activity = start();
        type(activity, R.id.contactET, "9171234567");
        type(activity, R.id.passwordET, "wrong");
        activity.findViewById(R.id.loginTV).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid contact number or password.", toastText());

        server.stop();
        activity.findViewById(R.id.loginTV).performClick();
        await(() -> toastText().startsWith("No internet"));
        assertFalse(UserData.isLogin());
    }

    @Test
    public void signUpCreatesTheUserAndRefusesATakenContact() {
        RegistrationActivity activity = start();
        activity.findViewById(R.id.signUpTV).performClick();
        await(() -> current(activity) instanceof SignUpFragment && !text(activity, R.id.contactCodeTXT).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.headerCON).getVisibility());
        type(activity, R.id.nameET, "Pedro Reyes");
        type(activity, R.id.contactET, "9181112222");
        type(activity, R.id.passwordET, "pedro123");
        activity.findViewById(R.id.signUpBTN).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The contact has already been taken.", toastText());

        type(activity, R.id.contactET, "9190001111");
        activity.findViewById(R.id.signUpBTN).performClick();
        await(() -> UserData.isLogin());
        assertEquals("Pedro Reyes", UserData.getUserItem().name);
        JsonObject stored = server.userByContact("+639190001111");
        assertEquals("Pedro Reyes", stored.get("name").getAsString());
    }

    @Test
    public void forgotPasswordWritesToSupport() {
        RegistrationActivity activity = start();
        activity.findViewById(R.id.forgotPasswordBTN).performClick();
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(R.id.supportEmailBTN).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        loginAs(1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.openLogoutDialogFragment();
        shadowOf(main.getMainLooper()).idle();
        LogoutDialog dialog = (LogoutDialog) main.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.confirmBTN).performClick();
        assertFalse(UserData.isLogin());
        assertEquals("", UserData.getString(UserData.AUTHORIZATION));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
