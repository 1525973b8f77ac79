/*
 * Works out the distribution channel once per process and keeps it in static fields. init opens
 * the installed APK as a zip and looks for the first entry whose name starts with
 * META-INF/zlchannel_. It takes everything after the first underscore of that name as the channel.
 * With no such entry it falls back to a manifest meta-data value, and to "default" when that is
 * null too. getChannel and isVivo read the stored value, and getPhoneMarket maps a channel string
 * to a store package name.
 */
package com.thread.oc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取 频道号
 */
public class ChannelUtil {

    public static final String CHANNEL_DEFAULT = "default";
    /**
     * Holds "default" until init runs, so any read before init sees that value.
     */
    public static String sChannel = CHANNEL_DEFAULT;
    public static boolean sInited = false;

    //    baidu  百度
//    xiaomi 小米
//    360 360
//    oppo oppo
//    huawei 华为
//    vivo vivo
//    meizu 魅族
//    gionee 金立
//    tx 应用宝
//    alibaba 阿里
//    Samsung 三星
    public static synchronized void init(Context ctx) {
        // Later calls return at once, so the first call fixes the channel for the life of the
        // process.
        if (sInited) {
            return;
        }
        // sourceDir is the path of the installed APK file, which is read here as an ordinary zip.
        String sourceDir = ctx.getApplicationInfo().sourceDir;
        String key = "META-INF/zlchannel_";
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first matching entry counts; the loop stops there.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no matching entry, ret stays empty and "".split("_") yields one element, so the
        // meta-data fallback runs.
        String[] split = ret.split("_");
        if (split == null || split.length < 2) {
            sChannel = getUmengChannle(ctx, "UMENG_CHANNEL");
        } else {
            // Cuts after the first underscore. For example, META-INF/zlchannel_abc_1 splits into
            // META-INF/zlchannel, abc and 1, and the substring from index 18+1 gives "abc_1".
            sChannel = ret.substring(split[0].length() + 1);
        }
        // The meta-data lookup yields null when the key is absent or the lookup fails.
        if (sChannel == null) {
            sChannel = CHANNEL_DEFAULT;
        }
        // Set even when the zip scan threw, so a failed scan is not retried.
        sInited = true;
    }

    public static synchronized String getChannel() {
        return sChannel;
    }

    /**
     * 版本为vivo兼容版本
     */
    public static boolean isVivo() {
        if (getChannel().equalsIgnoreCase("vivo")) {
            return true;
        }
        return false;
    }

    /**
     * 获取应用商店包名
     */
    public static String getPhoneMarket(String phoneFlag) {
        // Matching is exact and case-sensitive, and the last case is capitalised unlike the
        // others. An unlisted flag returns an empty string, while a null flag throws
        // NullPointerException, as any switch on a String does.
        switch (phoneFlag) {
            case "huawei":
                return "com.huawei.appmarket";
            case "xiaomi":
                return "com.xiaomi.shop";
            case "oppo":
                return "com.oppo.market";
            case "vivo":
                return "com.bbk.appstore";
            case "gionee":
                return "com.gionee.aora.market";
            case "meizu":
                return "com.meizu.mstore";
            case "baidu":
                return "com.baidu.appsearch";
            case "360":
                return "com.qihoo.appstore";
            case "alibaba":
                return "com.wandoujia.phoenix2";
            case "tx":
                return "com.tencent.android.qqdownloader";
            case "Samsung":
                return "com.sec.android.app.samsungapps";
        }
        return "";
    }

    //读取manifest文件中的友盟渠道号
    public static String getUmengChannle(Context context, String key) {
        return (String) readKey(context, key);
    }

    /**
     * When the app declares no meta-data, metaData is null. The resulting exception is caught by
     * the Throwable handler, and null is returned, as it is for any other failure.
     */
    private static Object readKey(Context context, String key) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.get(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
