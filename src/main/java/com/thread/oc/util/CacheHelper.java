/*
 * Stores the menu model and the online-parameter list through ACache, under the two key constants,
 * using the application context taken from ScaffoldConfig. Callers get the single instance, save
 * whole objects, and read them back through getData. getData casts whatever is stored and turns
 * any exception into null. getMenu then picks one menu list out of the cached model.
 */
package com.thread.oc.util;

import android.content.Context;

import com.thread.oc.entity.NewMenuDataModel;
import com.thread.oc.entity.NewMenuModel;
import com.thread.oc.entity.OnlineConfigModel;

import java.util.ArrayList;

import top.lormeren.app.ScaffoldConfig;

public class CacheHelper {

    public static final String CACHE_ALL_MENUS = "CACHE_NEW_ALL_MENUS";
    public static final String CACHE_ALL_ONLINE_PARAMS = "CACHE_ALL_ONLINE_PARAMS";
    private static CacheHelper helper;
    private Context mContext;


    private CacheHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The instance is built on first call from the application context, so no Activity context is
     * ever held here.
     */
    public static CacheHelper getInstance() {
        if (null == helper) {
            synchronized (CacheHelper.class) {
                helper = new CacheHelper(ScaffoldConfig.getApplication());
            }
        }
        return helper;
    }

    public void saveMenus(NewMenuDataModel newMenuDataModel) {
        ACache.get(mContext).put(CACHE_ALL_MENUS, newMenuDataModel);
    }

    public NewMenuDataModel getAllMenus() {
        return getData(CACHE_ALL_MENUS);
    }

    public void saveOnlineParams(ArrayList<OnlineConfigModel> obj) {
        ACache.get(mContext).put(CACHE_ALL_ONLINE_PARAMS, obj);
    }

    public ArrayList<OnlineConfigModel> getAllOnlineParams() {
        return getData(CACHE_ALL_ONLINE_PARAMS);
    }

    /**
     * Returns null when nothing is cached or when the cached model has no menus field; otherwise
     * it returns whatever menus.get gives for the key.
     */
    public ArrayList<NewMenuModel> getMenu(String menuKey) {
         NewMenuDataModel dataModel = getAllMenus();
         if (dataModel != null && dataModel.menus != null) {
             return dataModel.menus.get(menuKey);
         }
         return null;
    }

    /**
     * The cast is unchecked, so a wrong T surfaces only at the caller's assignment. Exceptions
     * thrown while reading are printed and give null.
     */
    public <T> T getData(String key) {
        try {
            return (T) ACache.get(mContext).getAsObject(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
