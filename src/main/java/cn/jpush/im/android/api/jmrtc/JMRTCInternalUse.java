/*
 * Static entry points for RTC code that gate each request on SDK state before handing it to the
 * business layer. getUserInfos and sendRtcRequest check, in this order, that the SDK is
 * initialized, connected and logged in. The first failed check completes the caller's callback
 * with its error code and a message from decodedStrings, and nothing is delegated. getMyUID and
 * getUserInfosFromCache only check initialization and return 0 or an empty list instead of
 * failing. Every method reads the shared decodedStrings table, and getUserInfosFromCache also
 * reads TAG. Both are set once by the static initializer before any method can run.
 */
package cn.jpush.im.android.api.jmrtc;

import android.content.Context;

import cn.zensaro.biz.AppInfo;
import cn.zensaro.biz.UrlConfig;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.model.PlaceholderUserInfo;
import cn.zensaro.biz.rtc.RtcRequestSender;
import cn.zensaro.biz.util.CallbackDispatcher;
import cn.zensaro.biz.util.UserInfoFetcher;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JMRTCInternalUse
{

    /**
     * Eight entries. Indexes 0, 4, 5 and 7 are passed to the state checks as operation labels.
     * Indexes 1, 2 and 3 are the messages sent with codes 871308, 871300 and 871310. Index 6 is
     * the warning logged for a null collection.
     */
    public static final String[] decodedStrings;

    public static final String TAG;

    /**
     * Thin pass-through so RTC code can complete a user callback with a code, a message and extra
     * arguments.
     */
    public static void doCompleteCallBackToUser(BasicCallback callback, int code, String message, Object... args)
    {
        CallbackDispatcher.doCompleteCallback(callback, code, message, args);
    }

    public static Context getApplicationContext()
    {
        return UrlConfig.applicationContext;
    }

    /**
     * Returns 0 when the init check fails, so callers must treat 0 as no user. No callback is
     * passed to the check.
     */
    public static long getMyUID()
    {
        if (!CallbackDispatcher.checkInitWithCallback(decodedStrings[4], null))
        {
            return 0L;
        } else
        {
            return AppInfo.getMyUid();
        }
    }

    /**
     * Each failure completes the callback exactly once and returns, so UserInfoFetcher runs only
     * after all three checks pass. For example, an initialized but disconnected client gets
     * 871310, and login is never checked.
     */
    public static void getUserInfos(Collection<Long> collection, GetUserInfoListCallback callback)
    {
        if (!CallbackDispatcher.checkInit(decodedStrings[0]))
        {
            CallbackDispatcher.doCompleteCallback(callback, 871308, decodedStrings[1]);
        } else
        if (!AppInfo.isConnected())
        {
            CallbackDispatcher.doCompleteCallback(callback, 871310, decodedStrings[3]);
        } else
        if (!CallbackDispatcher.checkLogin(decodedStrings[0]))
        {
            CallbackDispatcher.doCompleteCallback(callback, 871300, decodedStrings[2]);
        } else
        {
            UserInfoFetcher.getUserInfos(collection, callback);
        }
    }

    /**
     * Returns null only for a null collection. The cache is queried before the init check, and its
     * result is dropped if the check fails, which yields an empty list. An empty list also comes
     * back when the cache returns null.
     */
    public static List<UserInfo> getUserInfosFromCache(Collection<Long> collection)
    {
        if (collection == null)
        {
            Logger2.warn(TAG, decodedStrings[6]);
            return null;
        }
        // A raw List lets the PlaceholderUserInfo results be added to the returned List<UserInfo>
        // without a cast.
        List userInfos = new ArrayList<>();
        List<PlaceholderUserInfo> cachedUserInfos = UserInfoManager.getInstance().queryUserInfos(collection);
        if (CallbackDispatcher.checkInitWithCallback(decodedStrings[7], null) && cachedUserInfos != null)
        {
            userInfos.addAll(cachedUserInfos);
        }
        return userInfos;
    }

    /**
     * Uses the same init, connection and login order as getUserInfos, with index 5 as the
     * operation label. The data and the flag reach RtcRequestSender unchanged.
     */
    public static void sendRtcRequest(ByteString data, boolean flag, RequestCallback<ByteString> callback)
    {
        if (!CallbackDispatcher.checkInit(JMRTCInternalUse.decodedStrings[5]))
        {
            CallbackDispatcher.doCompleteCallback(callback, 871308, JMRTCInternalUse.decodedStrings[1]);
        } else
        if (!AppInfo.isConnected())
        {
            CallbackDispatcher.doCompleteCallback(callback, 871310, JMRTCInternalUse.decodedStrings[3]);
        } else
        if (!CallbackDispatcher.checkLogin(JMRTCInternalUse.decodedStrings[5]))
        {
            CallbackDispatcher.doCompleteCallback(callback, 871300, JMRTCInternalUse.decodedStrings[2]);
        } else
        {
            RtcRequestSender.send(data, flag, callback);
        }
    }

    // Decodes the string table used by this class.
    static
    {
        String[] strings = new String[8];
        String encoded = "";
        // The state starts at -1, so the first decoded entry takes the default branch into slot 0.
        // Each later state stores into the current slot, then advances the state and the slot by
        // one. States 0 to 5 fill slots 1 to 6, and state 6 fills slot 7 and publishes.
        int state = -1;
        int slot = 0;
        decode:
        while (true)
        {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int decodeNext;
            if (length <= 1)
            {
                decodeNext = 1;
            } else
            {
                decodeNext = 0;
            }
            while (true)
            {
                if (decodeNext != 0)
                {
                    int keyIndex = pos;
                    while (true)
                    {
                        char ch = chars[pos];
                        int keyPos = keyIndex % 5;
                        // Each character is XORed with one of five key values chosen by its index
                        // mod 5, so the key repeats every five characters. For example, index 7
                        // uses the value for keyPos 2.
                        chars[pos] = (char) ((keyPos != 0 ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? 28 : 97 : 42 : 59 : 98) ^ ch);
                        keyIndex++;
                        if (length != 0)
                        {
                            break;
                        }
                        pos = length;
                    }
                    // Moves pos past the character just transformed, so the next pass of the loop
                    // handles the following index.
                    pos = keyIndex;
                    decodeNext = 0;
                    continue;
                }
                if (length <= pos)
                {
                    String decoded = new String(chars).intern();
                    switch (state)
                    {
                        case 0:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            break;
                        case 1:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 2;
                            slot = 3;
                            break;
                        case 2:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            break;
                        case 3:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            break;
                        case 4:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 5;
                            slot = 6;
                            break;
                        case 5:
                            strings[slot] = decoded;
                            slot = 7;
                            encoded = "";
                            state = 6;
                            break;
                        case 6:
                            strings[slot] = decoded;
                            // The final fields are assigned only here, after slot 7 is stored, so
                            // the class never exposes a partly filled table. TAG is the simple
                            // class name and does not come from the table.
                            decodedStrings = strings;
                            TAG = JMRTCInternalUse.class.getSimpleName();
                            break decode;
                        default:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            break;
                    }
                    // Leaves the inner loop so the outer loop reloads encoded for the next entry.
                    break;
                }
                decodeNext = 1;
            }
        }
    }
}
