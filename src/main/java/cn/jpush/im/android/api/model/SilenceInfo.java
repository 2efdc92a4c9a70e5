/*
 * Models one silence entry: a user id with begin and end times read from the JSON keys "begin" and
 * "end", converted to and from JSON through JsonParser, singly or as a collection. Parse failures
 * are logged and returned as null rather than thrown. getUserInfo resolves the user lazily:
 * UserInfoManager first, then the stored field, and finally a placeholder while a background fetch
 * starts.
 */
package cn.jpush.im.android.api.model;

import cn.zensaro.common.log.Logger2;
import cn.zensaro.common.json.JsonParser;
import cn.zensaro.biz.manager.UserInfoManager;
import cn.zensaro.biz.model.PlaceholderUserInfo;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.gson.annotations.SerializedName;

import java.util.Collection;

public class SilenceInfo {
    public static final String FROM_JSON_ERROR_PREFIX;
    public static final String TAG= SilenceInfo.class.getSimpleName();
    @Expose
    public long uid;
    @Expose @SerializedName("end")
    public long silenceEndTime;
    @Expose @SerializedName("begin")
    public long silenceStartTime;

    public UserInfo userInfo;

    // Decodes the obfuscated log message prefix
    static {
        // Each character is XORed in place with one of five constants, chosen by its position
        // modulo 5, and the result is interned as the log prefix.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char c = chars[index];
                    int key = position % 5;
                    chars[index] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 81 : 45 : 5 : 108 : 91));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        FROM_JSON_ERROR_PREFIX = new String(chars).intern();
    }

    public long getSilenceEndTime() {
        return silenceEndTime;
    }

    public long getSilenceStartTime() {
        return silenceStartTime;
    }

    public long getUserID() {
        return uid;
    }

    public static SilenceInfo fromJson(String silenceInfoJson) {
        try {
            return JsonParser.fromJson(silenceInfoJson,SilenceInfo.class);
        } catch (Exception e) {
            // Every exception, including one from a malformed string, ends here, so callers must
            // handle a null return.
            Logger2.error(TAG, FROM_JSON_ERROR_PREFIX + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
    public static String collectionToJson(Collection<SilenceInfo> msgs){
        return JsonParser.toJson(msgs);
    }

    public static Collection<SilenceInfo> fromJsonToCollection(String msgJson) {
        // The converter delegates to fromJson, which catches its own exceptions, so a bad element
        // yields null from the converter instead of throwing.
        return JsonParser.fromJsonToCollection(msgJson,new JsonParser.JsonConverter<SilenceInfo>() {
            @Override
            public SilenceInfo fromJson(String s) {
                return SilenceInfo.fromJson(s);
            }
        });
    }

    public String toJson(){
        return JsonParser.toJson(this);
    }

    public UserInfo getUserInfo() {
        UserInfo info =  UserInfoManager.getInstance().getUserInfo(uid);
        if(info == null){
            info = userInfo;
        }

        // Writing the result back lets a later call reuse it when the manager has nothing for this
        // uid.
        userInfo = info;
        // Example: the first call with no cached user stores a placeholder holding uid and starts
        // one GetUserInfoTask. A second call finds that placeholder in the field and starts no new
        // task, unless the field has been set back to null from outside.
        if(userInfo == null){
            PlaceholderUserInfo placeholderUserInfo = new PlaceholderUserInfo();
            placeholderUserInfo.setUserID(uid);
            userInfo = placeholderUserInfo;
            GetUserInfoTask getUserInfoTask = new GetUserInfoTask(uid,null,true,false,true);
            getUserInfoTask.execute();
        }
        return userInfo;
    }
}
