package com.thread.oc.util;

import com.thread.oc.entity.OnlineConfigModel;

import java.util.List;

public class OnlineConfigHelper {

    /**
     * The value of the first entry whose key matches, or null when there is none.
     */
    public static String findConfigValue(String key, List<OnlineConfigModel> list) {
        if (list == null) {
            return null;
        }
        for (OnlineConfigModel model : list) {
            if (key.equals(model.getKey())) {
                return model.getValue();
            }
        }
        return null;
    }

    /**
     * Looks the key up in the list last saved by CacheHelper.saveOnlineParams.
     */
    public static String findConfigValue(String key) {
        return findConfigValue(key, CacheHelper.getInstance().getAllOnlineParams());
    }
}
