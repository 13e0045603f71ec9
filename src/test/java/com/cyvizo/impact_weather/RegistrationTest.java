/*
 * Runs RegistrationActivity's start, login, sign-up and forgot-password paths, and MainActivity's
 * logout. start waits until either the country code is filled from the caller's address or a toast
 * reports that the lookup failed, so each test begins after that lookup. Outcomes are checked in
 * UserData, on the server and through the intents that were started.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.dialog.*;
import com.cyvizo.impact_weather.view.fragment.registration.LoginFragment;
import com.cyvizo.impact_weather.view.fragment.registration.SignUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start, login, sign-up, forgot password and logout against the stub server. */
public class RegistrationTest extends AppTestCase {

    private void start() {
        activity = Robolectric.setupActivity(RegistrationActivity.class);
        // Waits for either outcome, so the test with an unknown address does not hang.
        await(() -> !text(R.id.contactCodeTXT).isEmpty() || !toast().isEmpty());
    }

    private void login(String password) {
        // The number is typed without its country code, which is shown in a separate field.
        type(R.id.contactET, "9171234567");
        type(R.id.passwordET, password);
        click(R.id.loginTV);
    }

    @Test
    public void launcherShowsLoginWithTheCountryOfTheCallersAddress() {
        start();
        assertTrue(shown() instanceof LoginFragment);
        assertEquals("+63", text(R.id.contactCodeTXT));
        assertEquals(View.GONE, view(R.id.headerCON).getVisibility());

        click(R.id.contactCON);
        // The country dialog is registered under LoginFragment.TAG in the login fragment's child
        // manager; its first row sets the code to +93.
        View dialog = ((CountryDialog) shown().getChildFragmentManager().findFragmentByTag(LoginFragment.TAG)).getView();
        dialog.<ListView>findViewById(R.id.countryLV).performItemClick(null, 0, 0);
        assertEquals("+93", text(R.id.contactCodeTXT));
    }

    @Test
    public void unknownAddressToastsTheServersMessage() {
        // Removing the first ip_countries row leaves the caller's address unmatched, so the
        // server's message is toasted instead.
        server.db().getAsJsonArray("ip_countries").remove(0);
        start();
        assertEquals("Unable to locate your country.", toast());
    }

    @Test
    public void storedUserGoesStraightToMain() {
        loginAs(1);
        activity = Robolectric.setupActivity(RegistrationActivity.class);
        // With a stored user, the activity starts main and finishes itself without showing login.
        assertStarted(MainActivity.class, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        start();
        login("secret123");
        // The contact field regroups typed digits as 3, 3 and 4.
        assertEquals("917 123 4567", text(R.id.contactET));
        await(UserData::isLogin);
        assertEquals("Juan Dela Cruz", UserData.getUserItem().name);
        // A successful login stores the user, default farm 1 and a non-empty authorization.
        assertEquals(1, UserData.getInt(UserData.DEFAULT_FARM_ID));
        assertFalse(UserData.getString(UserData.AUTHORIZATION).isEmpty());
        assertStarted(MainActivity.class, null);
    }

    @Test
    public void refusedLoginAndNoServerToastTheMessage() {
        start();
        login("wrong");
        await(() -> toast().equals("Invalid contact number or password."));
        // Once the server is stopped, the next login fails with a no-internet toast, and the user
        // stays logged out.
        server.stop();
        click(R.id.loginTV);
        await(() -> toast().startsWith("No internet"));
        assertFalse(UserData.isLogin());
    }

    @Test
    public void signUpCreatesTheUserAndRefusesATakenContact() {
        start();
        click(R.id.signUpTV);
        await(() -> shown() instanceof SignUpFragment && !text(R.id.contactCodeTXT).isEmpty());
        assertEquals(View.VISIBLE, view(R.id.headerCON).getVisibility());
        type(R.id.nameET, "Pedro Reyes");
        type(R.id.contactET, "9181112222");
        type(R.id.passwordET, "pedro123");
        click(R.id.signUpBTN);
        await(() -> toast().equals("The contact has already been taken."));
        // After a taken number is refused, an empty contact fails validation; both server messages
        // appear as toasts.
        type(R.id.contactET, "");
        click(R.id.signUpBTN);
        await(() -> toast().equals("The contact must be a valid mobile number."));

        type(R.id.contactET, "9190001111");
        click(R.id.signUpBTN);
        await(UserData::isLogin);
        assertEquals("Pedro Reyes", UserData.getUserItem().name);
        // The server stores the contact with the +63 prefix added.
        assertEquals("Pedro Reyes", server.userByContact("+639190001111").get("name").getAsString());
    }

    @Test
    public void forgotPasswordWritesToSupport() {
        start();
        click(R.id.forgotPasswordBTN);
        click(R.id.supportEmailBTN);
        // The started intent wraps the mail intent in EXTRA_INTENT, which must be a SENDTO to the
        // support address.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        openMain(1).openLogoutDialogFragment();
        dialog(LogoutDialog.TAG).getView().findViewById(R.id.confirmBTN).performClick();
        assertFalse(UserData.isLogin());
        assertEquals("", UserData.getString(UserData.AUTHORIZATION));
        Intent intent = assertStarted(RegistrationActivity.class, null);
        // CLEAR_TASK removes main from the task, so back cannot return to it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
