// Stand-in for Tencent MMKV (key-value store; the served AAR ships only Android native code). Each
// MMKV id is kept in its own SharedPreferences file ("mmkv_<id>"); values keep their types, so the
// decode calls read back what encode stored (doubles are stored as their decimal string). Like MMKV,
// defaultMMKV()/mmkvWithID() fail until initialize() has been called.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static volatile Context appContext;

    private SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Makes the store usable; returns its root directory. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (instances) {
            if (appContext != app) {
                // a new app (a new process): stores handed out before read the new app's files
                for (Map.Entry<String, MMKV> e : instances.entrySet()) {
                    e.getValue().prefs = app.getSharedPreferences("mmkv_" + e.getKey(), Context.MODE_PRIVATE);
                }
            }
            appContext = app;
        }
        // The path is only reported and the directory is not created; this stub keeps every value
        // in SharedPreferences files, unlike MMKV, whose store files live under this directory.
        return new File(app.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            Context context = appContext;
            if (context == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return key != null && put(prefs.edit().putBoolean(key, value));
    }

    public boolean encode(String key, int value) {
        return key != null && put(prefs.edit().putInt(key, value));
    }

    public boolean encode(String key, long value) {
        return key != null && put(prefs.edit().putLong(key, value));
    }

    public boolean encode(String key, float value) {
        return key != null && put(prefs.edit().putFloat(key, value));
    }

    public boolean encode(String key, double value) {
        return key != null && put(prefs.edit().putString(key, Double.toString(value)));
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (key == null) {
            return false;
        }
        return put(value == null ? prefs.edit().remove(key) : prefs.edit().putString(key, value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        if (key == null) {
            return false;
        }
        return put(value == null ? prefs.edit().remove(key) : prefs.edit().putStringSet(key, value));
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? (Set<String>) value : defaultValue;
    }

    public boolean containsKey(String key) {
        return key != null && prefs.contains(key);
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        if (key != null) {
            put(prefs.edit().remove(key));
        }
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public void clearAll() {
        put(prefs.edit().clear());
    }

    private Object get(String key) {
        return key == null ? null : prefs.getAll().get(key);
    }

    /**
     * Answers true after an asynchronous apply(), so a failed disk write is never reported to the
     * encode callers, unlike MMKV, where encode returns false when the write fails.
     */
    private static boolean put(SharedPreferences.Editor editor) {
        editor.apply();
        return true;
    }
}
