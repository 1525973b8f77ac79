/*
 * Holds string keys shared by the utilities: the MMKV keys ReviewControl uses for the two install
 * times and the stored flag, plus a request tag and a deprecated menu key.
 */
package com.thread.oc.util;

public final class Constants {
    public static final String REQUEST_ONLINE_CONFIG = "REQUEST_ONLINE_CONFIG";
    /**
     * 首次安装时间
     */
    public static final String SP_INSTALLTIME_KEY = "installTime";
    /**
     * 真实的安装时间
     */
    public static final String REAL_INSTALL_TIME = "REAL_INSTALL_TIME";
    /**
     * 是否屏蔽在线参数
     */
    public static final String IS_SHIELD_ONLINE = "isShiedOnline";

    /**
     * 日历功能
     */
    @Deprecated
    public static final String CALENDAR_MENU = "CALENDAR_MENU";
}
