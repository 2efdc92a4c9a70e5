/*
 * Receives broadcasts, initializes JMessageClient with the context, and routes each broadcast by a
 * command string extra. The string table, built once in the static block, supplies the extra keys,
 * the log tag and the log messages, so every index used in onReceive must match the slot order
 * filled there. One command value hands the intent to IpcDispatcher and another to IntentHandler.
 * Blank or unknown commands are only logged.
 */
package cn.jpush.im.android.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.zensaro.common.log.Logger2;
import cn.zensaro.biz.intent.handler.IntentHandler;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.helpers.ipc.IpcDispatcher;

public class IMReceiver extends BroadcastReceiver {
    /**
     * Holds eight entries, indexed 0 to 7 in the order the static block fills them; onReceive
     * reads them by fixed index.
     */
    public static final String[] strings;
    // Decodes the obfuscated strings one after another into the table
    static {
        String[] decoded = new String[8];
        // state starts at -1, so the first finished string goes to the default branch, which fills
        // slot 0. Each later case stores into the current slot and moves on to the next state and
        // slot, until state 6 fills slot 7 and leaves the outer loop.
        int state = -1;
        int slot = 0;
        String str = "";
        outer:
        while(true) {
            char[] data = str.toCharArray();
            int dataLength = data.length;
            int index = 0;
            boolean decodeNext = dataLength <= 1;

            while(true) {
                if(decodeNext) {
                    int position = index;
                    while(true) {
                        char c1 = data[index];
                        int key = position % 5;
                        // Each character is XORed in place with one of five constants, chosen by
                        // its position modulo 5.
                        data[index] = (char) ((key != 0 ? key != 1 ? key != 2 ? key != 3 ? 92 : 34 : 116 : 35 : 50) ^ c1);
                        position++;
                        if(dataLength != 0) {
                            break;
                        }
                        index = dataLength;
                    }
                    index = position;
                    decodeNext = false;
                    continue;
                }
                // Once index reaches the array length, the whole string has been transformed and
                // is stored in the current slot.
                if(dataLength <= index) {
                    String unObfuscatedStirng = new String(data).intern();
                    switch(state) {
                        case 0: {
                            decoded[slot] = unObfuscatedStirng;
                            str = "";
                            state = 1;
                            slot = 2;
                            break;
                        }
                        case 1: {
                            decoded[slot] = unObfuscatedStirng;
                            str = "";
                            state = 2;
                            slot = 3;
                            break;
                        }
                        case 2: {
                            decoded[slot] = unObfuscatedStirng;
                            str = "";
                            state = 3;
                            slot = 4;
                            break;
                        }
                        case 3: {
                            decoded[slot] = unObfuscatedStirng;
                            str = "";
                            state = 4;
                            slot = 5;
                            break;
                        }
                        case 4: {
                            decoded[slot] = unObfuscatedStirng;
                            str = "";
                            state = 5;
                            slot = 6;
                            break;
                        }
                        case 5: {
                            decoded[slot] = unObfuscatedStirng;
                            slot = 7;
                            str = "";
                            state = 6;
                            break;
                        }
                        case 6: {
                            decoded[slot] = unObfuscatedStirng;
                            break outer;
                        }
                        default: {
                            decoded[slot] = unObfuscatedStirng;
                            str = "";
                            state = 0;
                            slot = 1;
                            break;
                        }
                    }
                    // Leaves the inner loop so that the outer loop restarts with the next string
                    // for the new state.
                    break;
                }
                decodeNext = true;
            }
        }
        strings = decoded;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first on every broadcast, before the intent is read or routed.
        JMessageClient.init(context);
        String command = intent.getStringExtra(strings[4]);

        // A missing extra and one that is empty after trimming are treated the same way: a warning
        // is logged and nothing is dispatched.
        if(command == null || TextUtils.isEmpty(command.trim())) {
            Logger2.warn(strings[5], strings[2]);
        } else {
            Logger2.debug(strings[5], strings[3] + command);
            if(command.equals(strings[1])) {
                // The command type comes from an int extra, which defaults to -1 when absent.
                // fromValue maps it, and dispatch receives false and null as its second and third
                // arguments.
                IpcDispatcher.IpcCommandType ipcCommandType = IpcDispatcher.IpcCommandType.fromValue(intent.getIntExtra(strings[6], -1));
                IpcDispatcher.dispatch(ipcCommandType, false, null, context, intent);
            } else {
                if(command.equals(strings[0])) {
                    IntentHandler.handle(context, intent);
                } else {
                    // Any other non-blank command is logged at info level and otherwise ignored.
                    Logger2.info(strings[5], strings[7]);
                }
            }
        }
    }
}
