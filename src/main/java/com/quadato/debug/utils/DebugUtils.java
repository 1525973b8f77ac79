/*
 * Stores a proxy flag in the default MMKV store and turns it into a java.net.Proxy: getProxy
 * returns null when the flag is set and Proxy.NO_PROXY otherwise. Loading the native "debug"
 * library in the static block provides encryptContent.
 */
package com.quadato.debug.utils;

import com.tencent.mmkv.MMKV;

import java.net.Proxy;

public class DebugUtils {

    static {
        System.loadLibrary("debug");
    }

    public static final String IS_PROXY = "IS_PROXY";

    public static boolean isProxy() {
        return MMKV.defaultMMKV().decodeBool(IS_PROXY);
    }

    public static void setProxy(boolean flag) {
        MMKV.defaultMMKV().encode(IS_PROXY, flag);
    }

    public static Proxy getProxy() {
        return isProxy() ? null : Proxy.NO_PROXY;
    }

    public static native String encryptContent(String content, String secret);
}
