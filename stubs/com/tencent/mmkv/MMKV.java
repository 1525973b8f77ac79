/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent's MMKV key-value store). The real library is served
 * only as native code, which cannot load on the JVM. This one keeps each store (one per ID) in
 * Android's SharedPreferences, with only the members the app calls. The multi-process mode and the
 * crypt key are accepted and not used. Ints and longs are both kept as longs, so either can be read
 * back under one key, as in MMKV.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static Context sContext;

    private final String mName;

    private MMKV(String mmapID) {
        mName = "mmkv_" + mmapID;
    }

    // Looked up on each use, so a store kept in a static field follows the context last given to
    // initialize.
    private SharedPreferences prefs() {
        return sContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    /** Must be called once (with any Context of the app) before a store is opened. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return mmkvWithID(mmapID);
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            return prefs().edit().remove(key).commit();
        }
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return (int) prefs().getLong(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return prefs().getBoolean(key, false);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }
}
