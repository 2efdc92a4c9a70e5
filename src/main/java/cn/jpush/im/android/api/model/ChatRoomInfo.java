/*
 * Abstract chat room model that converts to and from JSON through JsonParser, using Gson
 * annotations on its fields. The static helpers serialize collections and parse one room or many.
 * Parsing always produces ChatRoomInfoImpl, and getOwnerInfo is left to subclasses. A static
 * initializer fills TAG and a ten-entry string table before first use. The table supplies the
 * separators for toString and the prefix of the parse-failure warning.
 */
package cn.jpush.im.android.api.model;

import cn.zensaro.biz.model.ChatRoomInfoImpl;
import cn.zensaro.common.json.JsonParser;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.gson.annotations.SerializedName;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;

import java.util.Collection;

public abstract class ChatRoomInfo {
    public static final String TAG;
    /**
     * Entries 0 to 8 are the toString separators, used in the order they appear there. Entry 9
     * prefixes the warning logged when fromJson fails.
     */
    public static final String[] decodedStrings;
    /**
     * SerializedName maps a JSON key onto a field whose Java name differs. For example, the key id
     * fills roomID and max_member_count fills maxMemberCount.
     */
    @Expose
    @SerializedName("id")
    public long roomID;
    @Expose
    public String name;
    @Expose
    public String appkey;
    @Expose
    @SerializedName("max_member_count")
    public int maxMemberCount;
    @Expose
    @SerializedName("description")
    public String desc;
    @Expose
    @SerializedName("total_member_count")
    public int totalMemberCount;
    @Expose
    @SerializedName("ctime")
    public int createTime;
    @Expose
    @SerializedName("owner_uid")
    public long ownerUID;

    // Decodes the tag and the string table used by this class.
    static {
        String[] strings = new String[10];
        String encoded = "";
        // The state starts at 9, so the first decoded value becomes the tag and not a table entry.
        // State -1 then routes the next value into slot 0, states 0 to 7 fill slots 1 to 8, and
        // state 8 fills slot 9 and publishes. That makes eleven decodes in total.
        int state = 9;
        int slot = 0;
        String tag = null;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int decodeNext;
            if (length <= 1) {
                decodeNext = 1;
            } else {
                decodeNext = 0;
            }
            while (true) {
                if (decodeNext != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyPos = keyIndex % 5;
                        // Uses the same scheme as the table decoder in the RTC helper: XOR with a
                        // key picked by index mod 5, using different key values.
                        chars[pos] = (char) (ch ^ (keyPos != 0 ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? 53 : 57 : 45 : 112 : 40));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decodeNext = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            // Restarting the outer loop reloads encoded and resets pos for the
                            // next entry.
                            continue decode;
                        case 1:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 2;
                            slot = 3;
                            continue decode;
                        case 2:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            continue decode;
                        case 3:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            continue decode;
                        case 4:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 5;
                            slot = 6;
                            continue decode;
                        case 5:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 6;
                            slot = 7;
                            continue decode;
                        case 6:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 7;
                            slot = 8;
                            continue decode;
                        case 7:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 8;
                            slot = 9;
                            continue decode;
                        case 8:
                            strings[slot] = decoded;
                            decodedStrings = strings;
                            // TAG and the table are published together only after the last slot is
                            // stored.
                            TAG = tag;
                            break decode;
                        case 9:
                            tag = decoded;
                            state = -1;
                            encoded = "";
                            continue decode;
                        default:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            continue decode;
                    }
                }
                decodeNext = 1;
            }
        }
    }

    /**
     * Serializes whatever subclass instances the collection holds through the same JsonParser as
     * toJson.
     */
    public static String collectionToJson(Collection<ChatRoomInfo> roomInfos) {
        return JsonParser.toJson(roomInfos);
    }

    /**
     * Any exception is logged with its message and stack trace, and null is returned, so callers
     * must handle null for malformed JSON.
     */
    public static ChatRoomInfo fromJson(String json) {
        ChatRoomInfoImpl roomInfo = null;
        try {
            roomInfo = JsonParser.fromJson(json, ChatRoomInfoImpl.class);
        } catch (Exception e) {
            Logger2.warn(TAG, decodedStrings[9] + e.getMessage());
            e.printStackTrace();
        }
        return roomInfo;
    }

    /**
     * The converter passes each element's JSON to fromJson, so per-element parsing and its error
     * handling match that method.
     */
    public static Collection<ChatRoomInfo> fromJsonToCollection(String json) {
        return JsonParser.fromJsonToCollection(json, new JsonParser.JsonConverter<ChatRoomInfo>() {
            @Override
            public ChatRoomInfo fromJson(String json) {
                return ChatRoomInfo.fromJson(json);
            }
        });
    }

    /**
     * Subclasses resolve the owner, whose ID is kept in ownerUID, and report the result through
     * the listener.
     */
    public abstract void getOwnerInfo(GetUserInfoCallback listener);

    public long getRoomID() {
        return roomID;
    }

    public String getName() {
        return name;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public String getDescription() {
        return desc;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String toJson() {
        return JsonParser.toJson(this);
    }

    @Override
    public String toString() {
        // Interleaves the table separators with the field values in the index order 8, 0, 5, 4, 6,
        // 2, 3, 1, 7. A quote character is appended after name, appkey and desc. ownerUID is
        // included even though this class has no getter for it.
        return decodedStrings[8] +
                roomID +
                decodedStrings[0] + name + '\'' +
                decodedStrings[5] + appkey + '\'' +
                decodedStrings[4] + ownerUID +
                decodedStrings[6] + maxMemberCount +
                decodedStrings[2] + desc + '\'' +
                decodedStrings[3] + totalMemberCount +
                decodedStrings[1] + createTime +
                decodedStrings[7];
    }
}
