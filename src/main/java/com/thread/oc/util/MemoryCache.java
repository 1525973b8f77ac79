/*
 * Holds process-wide unread counters and a dialog flag in one lazily created instance, guarded by
 * double-checked locking on a volatile field. clearData zeroes the four counters but leaves
 * isMainPageShowDlg as it is. The static clear also drops the instance, so the next getInstance
 * builds a fresh one with every field at its default.
 */
package com.thread.oc.util;

/**
 * 数据缓存
 */
public class MemoryCache {
    private static volatile MemoryCache memoryCache;
    public int discoverBaseMenuUnread = 0;
    public int discoverPlayMenuUnread = 0;
    public int discoverFuncMenuUnread = 0;
    public int morePageMenuUnread = 0;

    public boolean isMainPageShowDlg = false;

    private MemoryCache() {

    }

    public static MemoryCache getInstance() {
        if (null == memoryCache) {
            synchronized (MemoryCache.class) {
                if (null == memoryCache) {
                    memoryCache = new MemoryCache();
                }
            }
        }
        return memoryCache;
    }

    public void clearData() {
        discoverPlayMenuUnread = 0;
        discoverFuncMenuUnread = 0;
        discoverBaseMenuUnread = 0;
        morePageMenuUnread = 0;
    }


    public static void clear() {
        if (memoryCache != null) {
            memoryCache.clearData();
            memoryCache = null;
        }
    }
}
