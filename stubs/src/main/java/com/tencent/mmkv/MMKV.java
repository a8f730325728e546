/** Stand-in for MMKV (com.tencent.mmkv: the served AAR's native library does not load on the JVM): a
 * key-value store per id that keeps its values for real in SharedPreferences (file "mmkv." + id). Reading
 * a key stored with another type gives the default (an int or long value reads as either). */
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final SharedPreferences prefs;
    private final Context owner;

    private MMKV(SharedPreferences prefs, Context owner) {
        this.prefs = prefs;
        this.owner = owner;
    }

    /** Gives the stores their Context; returns the folder the values live in. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        // MMKV itself returns its own root folder, files/mmkv by default; this stub returns the
        // shared_prefs folder beside the files folder.
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return open("mmkv." + mmapID);
    }

    /**
     * The mode argument is ignored, so every store is a SharedPreferences file of one process;
     * MMKV itself shares a store's values across processes in MULTI_PROCESS_MODE.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return open("mmkv." + mmapID);
    }

    /** The store of that file name, or null when no Context is known (not initialized, no application). */
    private static synchronized MMKV open(String name) {
        Context context = context();
        // A null store comes back when no Context is found; MMKV itself throws
        // IllegalStateException when a store is opened before initialize.
        if (context == null) {
            return null;
        }
        MMKV kv = INSTANCES.get(name);
        if (kv == null || kv.owner != context) {
            kv = new MMKV(context.getSharedPreferences(name, Context.MODE_PRIVATE), context);
            INSTANCES.put(name, kv);
        }
        return kv;
    }

    /** The Context given to initialize, else the running application's (looked up each time: it can change). */
    private static Context context() {
        if (appContext != null) {
            return appContext;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return null; // no running application: no Context
        }
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Integer || value instanceof Long ? ((Number) value).intValue() : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Integer || value instanceof Long ? ((Number) value).longValue() : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }
}
