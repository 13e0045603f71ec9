/*
 * Sends one POST to the server and hands the reply to EventBus. A caller builds a subclass, chains
 * setters that fill shared fields and the parameter map, then calls execute, first or next.
 * execute copies the parameters and runs send on a new thread. send picks URL-encoded form or
 * multipart and returns the body, or null on any failure. deliver then runs on the main thread: it
 * clears the progress UI, puts a failure JSON in place of null, and builds the subclass's
 * ServerResponse by reflection to post it.
 */
package com.server.android.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

// One call to the server, sent off the main thread (multipart when a File is added); the reply is
// posted on EventBus, on the main thread, as the request's nested ServerResponse(String body).
public abstract class BaseRequest {

    /**
     * Shown as the toast and also spliced unescaped into the failure JSON built in deliver, so the
     * text must stay free of double quotes and backslashes.
     */
    public static final String NO_INTERNET_CONNECTION = "No internet connection. Please try again.";

    /**
     * Static and shared by every request, and read only when send runs. The path is appended
     * directly, so the value needs its trailing slash: a base ending in "/" plus "farm/list" gives
     * ".../farm/list".
     */
    private static String baseURL = "http://127.0.0.1:8080/";

    private final Context context;
    private final String path;
    /**
     * Insertion order is kept, so form fields and multipart parts go out in the order they were
     * added. Adding a key again replaces its value but keeps its first position.
     */
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private String authorization;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean showNoInternetConnection = true;
    private boolean showSwipeRefreshLayout;
    /**
     * 0 means no paging: execute adds "page" only when this is above 0.
     */
    private int page;

    protected BaseRequest(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * Affects every request sent after the call, including ones already queued but not yet sent.
     */
    public static void setBaseURL(String url) {
        baseURL = url;
    }

    /**
     * Every setter returns this so calls can be chained before execute.
     */
    public BaseRequest setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        return this;
    }

    /**
     * Sent as "Bearer " plus the token; with null no Authorization header is sent.
     */
    public BaseRequest addAuthorization(String accessToken) {
        this.authorization = accessToken;
        return this;
    }

    public BaseRequest addParameters(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    /**
     * The int is stored as its decimal string, so the server sees 5 the same as "5".
     */
    public BaseRequest addParameters(String key, int value) {
        return addParameters(key, String.valueOf(value));
    }

    /**
     * A single File value switches the whole request to multipart.
     */
    public BaseRequest addParameters(String key, File value) {
        parameters.put(key, value);
        return this;
    }

    /**
     * Controls only the toast. The failure body is posted on EventBus either way.
     */
    public BaseRequest showNoInternetConnection(boolean show) {
        this.showNoInternetConnection = show;
        return this;
    }

    public BaseRequest setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    /**
     * Only turning the spinner on depends on this; deliver stops it whenever a layout is set.
     */
    public BaseRequest showSwipeRefreshLayout(boolean show) {
        this.showSwipeRefreshLayout = show;
        return this;
    }

    /**
     * Resets paging: first() then next() twice sends page 1, 2, then 3. next() without first()
     * starts from 0 and sends page 1.
     */
    public void first() {
        page = 1;
        execute();
    }

    public void next() {
        page++;
        execute();
    }

    public int getPage() {
        return page;
    }

    /**
     * "page" is written into the map itself, so it stays there for later calls. A repeat execute
     * with the same page resends it.
     */
    public void execute() {
        if (page > 0) {
            parameters.put("page", String.valueOf(page));
        }
        if (showSwipeRefreshLayout && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // A snapshot for the worker thread: parameters added after this call only go out with the
        // next execute.
        final Map<String, Object> sent = new LinkedHashMap<>(parameters);
        new Thread(() -> {
            String body = null;
            try {
                // Any exception leaves body null, and deliver treats that as no connection. This
                // includes a timeout, an unreadable file, or an HTTP error status that makes
                // getInputStream throw.
                body = send(sent);
            } catch (Exception ignored) {
            }
            // The lambda below needs an effectively final variable, and body is reassigned above.
            String reply = body;
            // deliver must run on the main looper because it touches views and toasts. Subscribers
            // also receive the post on that thread.
            new Handler(Looper.getMainLooper()).post(() -> deliver(reply));
        }).start();
    }

    /**
     * The dialog and the spinner are cleared before the null check, so they stop on failure as
     * well as success.
     */
    private void deliver(String body) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (body == null) {
            // The synthetic body has the status and msg fields BaseTransformer reads, so
            // subscribers handle it like a server refusal with status false.
            body = "{\"status\":false,\"msg\":\"" + NO_INTERNET_CONNECTION + "\"}";
            if (showNoInternetConnection) Toast.makeText(context, NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
        }
        try {
            // Looks up the nested class of the runtime subclass, for example
            // FarmListRequest$ServerResponse. getConstructor finds only a public String
            // constructor. Without one, the IllegalStateException is thrown on the main thread.
            Object response = Class.forName(getClass().getName() + "$ServerResponse")
                    .getConstructor(String.class).newInstance(body);
            EventBus.getDefault().post(response);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " has no ServerResponse(String)", e);
        }
    }

    private String send(Map<String, Object> sent) throws Exception {
        // Always POST. The connect and read limits are 15 and 30 seconds.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + path).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Accept", "application/json");
        if (authorization != null) {
            connection.setRequestProperty("Authorization", "Bearer " + authorization);
        }
        boolean multipart = sent.values().stream().anyMatch(value -> value instanceof File);
        // A fresh random boundary per request, so file bytes are unlikely to contain it.
        String boundary = "----" + UUID.randomUUID();
        connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            // In form mode the body is built here and written after the loop. Multipart parts are
            // written straight to the stream.
            String form = "";
            for (Map.Entry<String, Object> entry : sent.entrySet()) {
                Object value = entry.getValue();
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
                if (!multipart) {
                    // For example, a=1 and b="x y" become "a=1&b=x+y", since URLEncoder turns a
                    // space into +.
                    form += (form.isEmpty() ? "" : "&") + URLEncoder.encode(entry.getKey(), "UTF-8") + "="
                            + URLEncoder.encode(String.valueOf(value), "UTF-8");
                } else if (value instanceof File) {
                    out.write((head + "; filename=\"" + ((File) value).getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UTF_8));
                    // The whole file is read into memory before it is written.
                    out.write(Files.readAllBytes(((File) value).toPath()));
                    out.write("\r\n".getBytes(UTF_8));
                } else {
                    out.write((head + "\r\n\r\n" + value + "\r\n").getBytes(UTF_8));
                }
            }
            // Multipart ends with "--boundary--". Form mode writes the joined fields, which is an
            // empty body when there are no parameters.
            out.write((multipart ? "--" + boundary + "--\r\n" : form).getBytes(UTF_8));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream stream = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // Copies until read returns -1. The buffer is never empty, so 0 does not occur.
            for (int n; (n = stream.read(buffer)) > 0; ) reply.write(buffer, 0, n);
        } finally {
            // Runs even when reading throws, and the exception then reaches execute as a null
            // body.
            connection.disconnect();
        }
        // The reply is always decoded as UTF-8, whatever charset the server declares.
        return new String(reply.toByteArray(), UTF_8);
    }
}
