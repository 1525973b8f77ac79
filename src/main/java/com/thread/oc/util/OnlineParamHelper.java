/*
 * Defines string constants naming the menu keys for the main page, four discover-page sections,
 * the more page, a floating ad and a splash item, plus a log tag; the class holds no state or
 * logic.
 */
package com.thread.oc.util;

public class OnlineParamHelper {

    private static final String TAG = "OnlineParamHelper";
    //主页面
    public static final String KEY_MENU_MAIN_PAGE = "MAIN_PAGE";

    //发现页面 各个模块
    public static final String KEY_MENU_DISCOVER_BASE = "DISCOVER_BASE";
    public static final String KEY_MENU_DISCOVER_PLAY = "DISCOVER_PLAY";
    public static final String KEY_MENU_DISCOVER_FUNC = "DISCOVER_FUNC";
    public static final String KEY_MENU_DISCOVER_THIRD = "DISCOVER_THIRD";

    //更多页面
    public static final String KEY_MENU_MORE_PAGE = "MORE_PAGE";

    //浮窗广告
    public static final String KEY_MENU_FLOAT_AD = "FLOAT_AD";

    //开屏红包信息
    public static final String KEY_MENU_SPLASH_REDBAG = "SPLASH_REDBAG";

}
