// Stand-in for MMKV (not served; its native library cannot load under Robolectric): key-value store on SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One store per id, each kept in its own SharedPreferences file of the application context given
 * to {@link #initialize(Context)}. Values are written at once (apply), so a decode right after an
 * encode sees the new value, as with MMKV.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before any store is opened; returns the root directory, as MMKV does. */
    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            INSTANCES.clear();
            // MMKV would use this path, but nothing is written there because the data lives in
            // SharedPreferences files; clearing the cache makes a later initialize open fresh
            // stores.
            return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        // Always true: apply only queues the write and any failure goes unseen, whereas MMKV
        // reports a failed write as false.
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            // MMKV removes the key when a null string is encoded.
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
        return true;
    }

    public void removeValuesForKeys(String[] arrKeys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : arrKeys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public boolean decodeBool(String key) {
        Object value = prefs.getAll().get(key);
        // An integer key decodes as true when not zero, as MMKV stores both as varints.
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue() != 0;
        }
        return value instanceof Boolean && (Boolean) value;
    }

    public int decodeInt(String key) {
        Object value = prefs.getAll().get(key);
        // A key written with another integer type still decodes, as MMKV's varint storage allows.
        return value instanceof Integer || value instanceof Long ? ((Number) value).intValue() : 0;
    }

    public long decodeLong(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Integer || value instanceof Long ? ((Number) value).longValue() : 0L;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
