package com.server.android.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;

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

/**
 * One call to the server. It is sent off the main thread (multipart when a File is added); the
 * reply dismisses the progress dialog, stops the refresh layout and is posted on EventBus, on the
 * main thread, as the request's nested ServerResponse(String body).
 */
public abstract class BaseRequest {

    public static final String NO_INTERNET_CONNECTION = "No internet connection. Please try again.";

    private static String baseURL = "http://127.0.0.1:8080/";

    private final Context context;
    private final String path;
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private String authorization;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean showNoInternetConnection = true;
    private boolean showSwipeRefreshLayout;
    private int page;

    protected BaseRequest(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public static void setBaseURL(String url) {
        baseURL = url;
    }

    public BaseRequest setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        return this;
    }

    public BaseRequest addAuthorization(String accessToken) {
        this.authorization = accessToken;
        return this;
    }

    public BaseRequest addParameters(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public BaseRequest addParameters(String key, int value) {
        return addParameters(key, String.valueOf(value));
    }

    public BaseRequest addParameters(String key, File value) {
        parameters.put(key, value);
        return this;
    }

    public BaseRequest showNoInternetConnection(boolean show) {
        this.showNoInternetConnection = show;
        return this;
    }

    public BaseRequest setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    public BaseRequest showSwipeRefreshLayout(boolean show) {
        this.showSwipeRefreshLayout = show;
        return this;
    }

    /** Sends the first page again (paged lists start over). */
    public void first() {
        page = 1;
        execute();
    }

    /** Sends the page after the last one sent. */
    public void next() {
        page++;
        execute();
    }

    public int getPage() {
        return page;
    }

    public void execute() {
        if (page > 0) {
            parameters.put("page", String.valueOf(page));
        }
        if (showSwipeRefreshLayout && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        final Map<String, Object> sent = new LinkedHashMap<>(parameters);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                boolean failed = false;
                try {
                    body = send(sent);
                } catch (Exception e) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("status", false);
                    reply.addProperty("msg", NO_INTERNET_CONNECTION);
                    body = reply.toString();
                    failed = true;
                }
                final String reply = body;
                final boolean noConnection = failed;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(reply, noConnection);
                    }
                });
            }
        }).start();
    }

    private void deliver(String body, boolean noConnection) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (noConnection && showNoInternetConnection) {
            Toast.makeText(context, NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
        }
        try {
            Object response = Class.forName(getClass().getName() + "$ServerResponse")
                    .getConstructor(String.class).newInstance(body);
            EventBus.getDefault().post(response);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " has no ServerResponse(String)", e);
        }
    }

    private String send(Map<String, Object> sent) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + path).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Accept", "application/json");
        if (authorization != null) {
            connection.setRequestProperty("Authorization", "Bearer " + authorization);
        }
        boolean multipart = false;
        for (Object value : sent.values()) {
            multipart |= value instanceof File;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (multipart) {
            String boundary = "----" + UUID.randomUUID();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Map.Entry<String, Object> entry : sent.entrySet()) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    out.write((head + "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    out.write(Files.readAllBytes(file.toPath()));
                } else {
                    out.write((head + "\r\n\r\n" + entry.getValue()).getBytes("UTF-8"));
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        } else {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> entry : sent.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (OutputStream stream = connection.getOutputStream()) {
            out.writeTo(stream);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream stream = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return reply.toString("UTF-8");
    }
}
