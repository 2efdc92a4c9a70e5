// Stand-in for MMKV (com.tencent.mmkv.MMKV): key-value stores kept as one properties file per id under the root dir, written through on each encode.
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private static MMKVHandler handler;
    private static MMKVContentChangeNotification contentChangeNotification;
    private static final Map<String, MMKV> opened = new HashMap<>();

    private final String id;
    private final File file;
    private final Properties values = new Properties();

    /** Pure Java, so there is no native library and the loader is not used. */
    public static String initialize(String root, LibLoader loader, MMKVLogLevel level) {
        new File(root).mkdirs();
        rootDir = root;
        logLevel = level;
        log(MMKVLogLevel.LevelInfo, "initialize", "root dir: " + root);
        return root;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    public static void registerHandler(MMKVHandler h) {
        handler = h;
    }

    /** Kept only: a single process writes these files, so no outside change is ever seen. */
    public static void registerContentChangeNotify(MMKVContentChangeNotification n) {
        contentChangeNotification = n;
    }

    public static void onExit() {
        synchronized (opened) {
            opened.clear();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (opened) {
            MMKV kv = opened.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, mmapID));
                opened.put(mmapID, kv);
            }
            return kv;
        }
    }

    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException | IllegalArgumentException e) {
                log(MMKVLogLevel.LevelError, "load", id + ": " + e);
                // Only the length-error callback is asked; with no checksum kept,
                // onMMKVCRCCheckFail is never called, unlike in MMKV.
                if (handler == null || handler.onMMKVFileLengthError(id) == MMKVRecoverStrategic.OnErrorDiscard) {
                    values.clear();
                }
            }
        }
        log(MMKVLogLevel.LevelInfo, "load", id + ": " + values.size() + " values");
    }

    /**
     * Nothing is logged unless a handler asks for redirected logs, while MMKV itself writes to its
     * own native log otherwise.
     */
    private static void log(MMKVLogLevel level, String function, String message) {
        if (handler != null && logLevel != MMKVLogLevel.LevelNone && level.compareTo(logLevel) >= 0
                && handler.wantLogRedirecting()) {
            handler.mmkvLog(level, "MMKV.java", 0, function, message);
        }
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    /**
     * On each change the whole store is rewritten to a temporary properties file and renamed over
     * the old one, where MMKV appends to a memory-mapped file.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            log(MMKVLogLevel.LevelError, "save", id + ": " + e);
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValuesForKeys(new String[]{key});
            return true;
        }
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, Long.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }
}
