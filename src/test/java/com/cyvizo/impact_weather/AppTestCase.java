/*
 * Base for Robolectric tests that drive real screens against a StubServer started fresh for each
 * test. startServer points BaseRequest's static URL at it before any screen sends a request. The
 * helpers open activities, act on the one opened last and inspect results. Replies come back on a
 * worker thread and are posted to the main looper, so tests use idle and await to run them.
 * stopServer closes every activity built, then the server.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.support.v4.app.*;
import android.view.View;
import android.widget.*;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.google.gson.Gson;
import com.server.android.model.UserItem;
import com.server.android.request.BaseRequest;
import com.server.stub.StubServer;

import java.util.*;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in on 127.0.0.1 for each test; the helpers read {@link #activity}. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * A new instance per test, so data changed by one test does not reach the next.
     */
    protected StubServer server;
    protected FragmentActivity activity;
    /**
     * Every controller built is kept so stopServer can close the activities, including earlier
     * ones replaced in the activity field.
     */
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        // BaseRequest reads this static URL at send time, so it must be set before any activity
        // fires a request.
        BaseRequest.setBaseURL(server.url());
    }

    @After
    public void stopServer() {
        // Activities are closed first, while the server is still up.
        for (ActivityController<?> c : controllers) c.close();
        server.stop();
    }

    /** Stores a session for the stub's user as LoginFragment does after a successful login. */
    protected void loginAs(int userId) {
        // The user comes from the server's public JSON. The access token is issued on the server,
        // so requests signed with it are accepted there.
        UserItem user = new Gson().fromJson(server.publicUser(server.find("users", userId)), UserItem.class);
        UserData.insert(UserData.AUTHORIZATION, server.issueToken(userId).get("access_token").getAsString());
        UserData.insert(UserData.DEFAULT_FARM_ID, user.defaultFarmId);
        UserData.insert(user);
    }

    protected MainActivity openMain(int userId) {
        loginAs(userId);
        // Logs in first so MainActivity starts with a stored session.
        return open(MainActivity.class, "main", "home", null);
    }

    /** Opens an activity with the extras RouteActivity puts. */
    protected <T extends FragmentActivity> T open(Class<T> type, String tag, String page, Bundle bundle) {
        // Keys activity_tag, fragment_name and fragment_bundle select the screen. A null bundle is
        // allowed and is passed through as is.
        T opened = build(type, new Intent().putExtra("activity_tag", tag)
                .putExtra("fragment_name", page).putExtra("fragment_bundle", bundle)).get();
        activity = opened;
        return opened;
    }

    /** Builds and sets up an activity; it is closed after the test. */
    protected <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // Robolectric's setup() runs the activity through create, start and resume, so its first
        // requests are already queued on return.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c;
    }

    protected static void idle() {
        // Runs tasks waiting on the main looper, including deliver calls that BaseRequest posted
        // from its worker thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends View> T view(int id) {
        // Looks only in the activity last opened through open.
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    protected void type(int id, String value) {
        ((TextView) view(id)).setText(value);
    }

    protected void click(int id) {
        view(id).performClick();
        // Idling afterwards runs anything the click queued on the main thread, such as fragment
        // transactions.
        idle();
    }

    protected Fragment shown() {
        idle();
        // The fragment currently in R.id.content_frame, after pending transactions have run.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected Fragment dialog(String tag) {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The latest toast's text, "" when none. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads R.id.messageTXT from the toast's view, so it expects the app's own toast layout.
        return toast == null ? "" : text(toast.getView(), R.id.messageTXT);
    }

    protected Intent assertStarted(Class<?> target, String page) {
        // getNextStartedActivity removes the intent it returns, so two calls check two successive
        // starts. A call when nothing was started returns null and fails on getComponent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        if (page != null) assertEquals(page, next.getStringExtra("fragment_name"));
        return next;
    }

    protected void assertStarted(Class<?> target, String page, String key, int value) {
        // Checks one int inside the fragment_bundle extra of the started intent.
        assertEquals(value, assertStarted(target, page).getBundleExtra("fragment_bundle").getInt(key));
    }

    /** Runs the main looper until the condition holds; server replies come from a background thread. */
    protected void await(Callable<Boolean> condition) {
        // Polls every 20 ms for up to 10 s. A condition that turns true on the third poll returns
        // after about 40 ms. fail throws an AssertionError, which is not an Exception and so
        // passes through the catch unwrapped.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition are rethrown as test failures.
            throw new AssertionError(e);
        }
    }
}
