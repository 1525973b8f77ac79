/*
 * Decides the flag that isShen returns, and records install times, using a multi-process MMKV
 * store and static fields. isShen first honours the old-user flags, then a cached or stored
 * decision. After that it checks one channel that always yields false and the automatic-time
 * setting when isCare is set. Last, it tests whether now is before a cutoff time parsed from a
 * string resource. recordFirstInstallTime stores the first-seen time and then calls
 * recordRealInstallTime, which keeps that time or -1 depending on the automatic-time setting.
 */
package com.thread.oc.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.thread.oc.R;

import top.lormeren.app.ScaffoldConfig;

public class ReviewControl {

    /**
     * Multi-process mode lets every process of the app read and write the same store.
     */
    private static final MMKV kv = MMKV.mmkvWithID("base", MMKV.MULTI_PROCESS_MODE, ScaffoldConfig.getApplication().getPackageName());

    //如果获取的是老用户，就不用判断送审了，始终不送审，不是送审版本
    public static boolean isOldUser = false;
    //如果获取的是更新版本，就不用判断送审了，始终不送审，不是送审版本
    public static boolean isUpdateVersion = false;

    //存储值 -1表示不送审，1表示送审
    public static String isShieldOnline;

    public static boolean isShen(Context context) {
        return isShen(context, true);
    }

    public static boolean isShen(Context context, boolean isCare) {
        //在线参数送审 华为渠道方案
        if ("huawei".equals(ChannelUtil.getChannel())) {
            if (!isVaildTime(context.getApplicationContext())) {
                return true;
            }
        }

        //老用户直接跳过送审
        if (ReviewControl.isOldUser()) {
            return false;
        }

        //读取已存储的在线送审状态
        if (TextUtils.isEmpty(ReviewControl.isShieldOnline)) {
            String isOnline = kv.decodeString(Constants.IS_SHIELD_ONLINE);
            if ("1".equals(isOnline)) {
                ReviewControl.isShieldOnline = "true";
            } else if ("-1".equals(isOnline)) {
                ReviewControl.isShieldOnline = "false";
            }
        }
        //返回true 有送审限制
        if ("true".equals(ReviewControl.isShieldOnline)) {
            return true;
        } else if ("false".equals(ReviewControl.isShieldOnline)) {
            return false;
        }
        if (context == null) {
            return false;
        }

        //酷安渠道跳过送审
        if ("coolapk".equals(ChannelUtil.getChannel())) {
            return false;
        }

        //返回true 有送审限制
        if (isCare) {
            //未开启自动获取系统时间则送审
            if (!isVaildTime(context.getApplicationContext())) {
                return true;
            }
        }

        //返回true 有送审限制
        long jinCurrentTime = TimeUtils.getCurrentMillisecond();
        // A cutoff string that fails to parse gives 0, so the comparison is false. For example,
        // now=1000 and cutoff=2000 gives true, and now=3000 gives false.
        long timeNeed = TimeUtils.string2Time(context.getString(R.string.app_review_time), "yyyy-MM-dd HH:mm:ss");
        return jinCurrentTime < timeNeed;
    }

    //华为渠道始终有效，其他渠道看是否开启自动获取系统时间
    public static boolean isVaildTime(Context context) {
        boolean isVaild = true;
        if (!ChannelUtil.getChannel().equals("huawei")) {
            isVaild = isAutomaticTimeRequested(context);
        }
        return isVaild;
    }

    //记录应用首次安装时间
    public static long recordFirstInstallTime(Context context) {
        // The first stored value is kept for good; later calls only read it back.
        String string = kv.decodeString(Constants.SP_INSTALLTIME_KEY);
        if (TextUtils.isEmpty(string)) {
            string = TimeUtils.getCurrentMillisecond().toString();
            kv.encode(Constants.SP_INSTALLTIME_KEY, string);
        }
        // Runs after the first time is stored, because recordRealInstallTime may copy it.
        recordRealInstallTime(context);
        return Long.parseLong(string);
    }

    /**
     * 是否打开系统时间
     */
    private static boolean isAutomaticTimeRequested(Context context) {
        // AUTO_TIME is 1 when the device takes network time; a missing setting defaults to 0,
        // meaning off.
        int isOpen = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        if (isOpen == 0) {
            return false;
        }
        return true;
    }

    public static long recordRealInstallTime(Context context) {
        boolean isAutomatic = isAutomaticTimeRequested(context);
        String installtime = kv.decodeString(Constants.REAL_INSTALL_TIME);
        if (TextUtils.isEmpty(installtime)) {
            if (isAutomatic) {
                //沿用首次安装时间
                installtime = kv.decodeString(Constants.SP_INSTALLTIME_KEY);
            } else {
                installtime = "-1";
            }
            kv.encode(Constants.REAL_INSTALL_TIME, installtime);
        } else {
            //如果第一次是非系统时间，那么会存储-1，第二次打开系统时间，要重新记录
            if (isAutomatic && "-1".equals(installtime)) {
                installtime = TimeUtils.getCurrentMillisecond().toString();
                kv.encode(Constants.REAL_INSTALL_TIME, installtime);
            }
        }
        // Stays -1 for as long as automatic time remains off.
        return Long.parseLong(installtime);
    }

    //是否是老用户
    public static boolean isOldUser() {
        return isOldUser || isUpdateVersion;
    }

}
