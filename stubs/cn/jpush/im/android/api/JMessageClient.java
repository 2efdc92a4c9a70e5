// Stand-in for cn.jpush.im.android.api.JMessageClient (IM SDK): a client of the stand-in server's
// /stub/im/* endpoints (server address from the system property driver.server.url). Conversations
// are kept in memory; after login a daemon thread polls for incoming messages, stores them and hands
// them as MessageEvent to the registered receivers' onEvent (polling thread) or onEventMainThread
// (main looper) methods. endProcess() ends the calls and the polling, as the end of the app's process would.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.umeng.message.PushAgent;

public class JMessageClient {
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final ExecutorService calls = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-calls");
        t.setDaemon(true);
        return t;
    });
    private static Context context;
    private static boolean debugMode;
    private static int notificationFlag;
    private static volatile String myName;
    private static Thread poller;

    /** A new app process: its in-memory conversations, receivers and user start empty. */
    public static void init(Context c) {
        context = c.getApplicationContext();
        synchronized (conversations) {
            conversations.clear();
            receivers.clear();
            myName = null;
        }
    }

    /**
     * This stub and setNotificationFlag only store the flag, and nothing here reads it. In the
     * SDK, debug mode turns on its logging and the notification flag sets how notifications for
     * incoming messages show.
     */
    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static void register(String username, String password, BasicCallback callback) {
        calls.execute(() -> answer(callback, () -> PushAgent.call("POST", "stub/im/register", "username", username, "password", password)));
    }

    public static void login(String username, String password, BasicCallback callback) {
        calls.execute(() -> answer(callback, () -> {
            JSONObject answer = PushAgent.call("POST", "stub/im/login", "username", username, "password", password);
            if ("200".equals(answer.optString("code"))) {
                synchronized (conversations) {
                    if (!username.equals(myName)) {
                        conversations.clear();
                    }
                    myName = username;
                }
                startPolling();
            }
            return answer;
        }));
    }

    /** Hands the server's answer (or the failure) to the callback: code 0 on success, else the server's code. */
    private static void answer(BasicCallback callback, Callable<JSONObject> request) {
        int code;
        String message;
        try {
            JSONObject answer = request.call();
            code = "200".equals(answer.optString("code")) ? 0 : Integer.parseInt(answer.optString("code"));
            message = answer.optString("message");
        } catch (Exception e) {
            code = -1;
            message = String.valueOf(e);
        }
        // The SDK's BasicCallback runs gotResult on the main thread by default, but this stub
        // calls it on the im-calls thread.
        if (callback != null) {
            callback.gotResult(code, message);
        }
    }

    public static Message createSingleTextMessage(String username, String appKey, String text) {
        return new Message(myName == null ? "" : myName, username, appKey, new TextContent(text));
    }

    public static void sendMessage(Message message) {
        conversation(message.getTargetID(), true).addMessage(message, false);
        // A failed send is dropped here without a word, while the SDK reports each send's result
        // through the message's send-complete callback.
        calls.execute(() -> {
            try {
                PushAgent.call("POST", "stub/im/send", "from", message.getFromID(), "to", message.getTargetID(),
                        "appKey", message.getTargetAppKey(), "text", ((TextContent) message.getContent()).getText());
            } catch (Exception e) {
                // the server is not reachable: the message stays local only
            }
        });
    }

    /**
     * This stub ignores appKey, so conversations are keyed by username alone. In the SDK, the app
     * key tells apart users of the same name in different apps.
     */
    public static Conversation getSingleConversation(String username, String appKey) {
        return conversation(username, false);
    }

    /** Stand-in internal: the conversation with username, made when create is true and there is none. */
    public static Conversation conversation(String username, boolean create) {
        synchronized (conversations) {
            Conversation conversation = conversations.get(username);
            if (conversation == null && create) {
                conversation = new Conversation();
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public static List<Conversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        for (Conversation conversation : getConversationList()) {
            count += conversation.getUnReadMsgCnt();
        }
        return count;
    }

    public static void registerEventReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** The app's process ends: calls under way finish and polling stops. */
    public static void endProcess() throws Exception {
        calls.submit(() -> null).get();
        if (poller != null) {
            poller.interrupt();
            poller.join();
            poller = null;
        }
    }

    private static synchronized void startPolling() {
        if (poller != null) {
            return;
        }
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(500);
                    String me = myName;
                    JSONArray messages = PushAgent.call("GET", "stub/im/poll", "username", me).optJSONArray("data");
                    for (int i = 0; messages != null && i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        Message message = new Message(m.getString("from"), m.getString("to"), m.optString("appKey"),
                                new TextContent(m.getString("text")));
                        conversation(message.getFromID(), true).addMessage(message, true);
                        deliver(new MessageEvent(0, "", message));
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // server not reachable or a receiver failed: go on with the next round
                }
            }
        }, "im-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static void deliver(Object event) throws Exception {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                if (method.getParameterTypes().length != 1 || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    method.invoke(receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!receivers.contains(receiver)) {
                            return;
                        }
                        try {
                            method.invoke(receiver, event);
                        } catch (Exception e) {
                            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                        }
                    });
                }
            }
        }
    }
}
