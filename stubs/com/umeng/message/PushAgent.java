// Stand-in for com.umeng.message.PushAgent: a client of the stand-in server's /stub/push/*
// endpoints (server address from the system property driver.server.url). Registering gives a
// device token and starts polling; each polled message goes to the message handler on a new thread.
// endProcess() ends what the app started, as the end of its process would.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PushAgent {
    private static PushAgent instance;
    private static final String deviceToken = UUID.randomUUID().toString();

    private final ExecutorService calls = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "push-calls");
        t.setDaemon(true);
        return t;
    });
    private Context context;
    private volatile UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private Thread poller;
    private final List<Thread> deliveries = new CopyOnWriteArrayList<>();
    private int playSound, playLights, playVibrate;

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            // a new app process: the old one's polling ends with it
            if (instance != null && instance.poller != null) {
                instance.poller.interrupt();
            }
            instance = new PushAgent();
            instance.context = app;
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        calls.execute(() -> {
            try {
                JSONObject answer = call("POST", "stub/push/register", "deviceToken", deviceToken);
                if (!"200".equals(answer.optString("code"))) {
                    callback.onFailure(answer.optString("code"), answer.optString("message"));
                    return;
                }
                startPolling();
                callback.onSuccess(deviceToken);
            } catch (Exception e) {
                callback.onFailure("-1", String.valueOf(e));
            }
        });
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        aliasCall("stub/push/alias", alias, type, callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        aliasCall("stub/push/alias/delete", alias, type, callback);
    }

    private void aliasCall(String path, String alias, String type, UTrack.ICallBack callback) {
        calls.execute(() -> {
            try {
                JSONObject answer = call("POST", path, "deviceToken", deviceToken, "alias", alias, "type", type);
                callback.onMessage("200".equals(answer.optString("code")), answer.optString("message"));
            } catch (Exception e) {
                callback.onMessage(false, String.valueOf(e));
            }
        });
    }

    private synchronized void startPolling() {
        if (poller != null) {
            return;
        }
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(500);
                    UmengMessageHandler handler = messageHandler;
                    if (handler == null) {
                        continue;
                    }
                    JSONArray messages = call("GET", "stub/push/poll", "deviceToken", deviceToken).optJSONArray("data");
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    for (int i = 0; messages != null && i < messages.length(); i++) {
                        UMessage message = new UMessage(messages.getJSONObject(i));
                        Thread delivery = new Thread(() -> handler.handleMessage(context, message), "push-message");
                        deliveries.add(delivery);
                        delivery.start();
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // server not reachable or bad answer: try again on the next round
                }
            }
        }, "push-poll");
        poller.setDaemon(true);
        poller.start();
    }

    /** The app's process ends: calls under way finish, polling stops and each message handed out is handled to its end. */
    public static void endProcess() throws InterruptedException {
        PushAgent agent = instance;
        if (agent == null) {
            return;
        }
        agent.calls.shutdown();
        agent.calls.awaitTermination(10, TimeUnit.SECONDS);
        if (agent.poller != null) {
            agent.poller.interrupt();
            agent.poller.join();
        }
        for (Thread delivery : agent.deliveries) {
            delivery.join();
        }
        instance = null;
    }

    /** Sends one request to the stand-in server with the given query parameters (name, value, ...) and returns the JSON envelope; the IM stand-in uses it too. */
    public static JSONObject call(String method, String path, String... params) throws Exception {
        StringBuilder url = new StringBuilder(System.getProperty("driver.server.url", "http://localhost:8765/")).append(path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod(method);
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** The handler a notification click goes to (no notifications are shown here: a test clicks for the user). */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        playLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        playVibrate = mode;
    }
}
