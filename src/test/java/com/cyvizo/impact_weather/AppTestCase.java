package com.cyvizo.impact_weather;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvizo.impact_weather.data.UserData;
import com.google.gson.Gson;
import com.server.android.model.UserItem;
import com.server.android.request.BaseRequest;
import com.server.stub.StubServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the backend stand-in on a free port of 127.0.0.1 for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        BaseRequest.setBaseURL(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a session for the stub's user as LoginFragment does after a successful login. */
    protected UserItem loginAs(int userId) {
        UserItem user = new Gson().fromJson(server.publicUser(server.find("users", userId)), UserItem.class);
        UserData.insert(UserData.AUTHORIZATION, server.issueToken(userId).get("access_token").getAsString());
        UserData.insert(UserData.DEFAULT_FARM_ID, user.defaultFarmId);
        UserData.insert(user);
        return user;
    }

    /** Runs the main looper until the condition holds; server replies come from a background thread. */
    protected void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
