package com.quadato.amap;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import top.lormeren.app.ScaffoldConfig;

/**
 * One AMap location client for the whole app, on the application context. Every fix (or error)
 * is handed to the observers of getLiveData(); locating goes on until stopLocation().
 */
public class AMapLocationUtils {
    private static volatile AMapLocationUtils instance;

    private final MutableLiveData<AMapLocation> liveData = new MutableLiveData<>();
    private AMapLocationClient client;

    private AMapLocationUtils() {
    }

    public static AMapLocationUtils getInstance() {
        if (instance == null) {
            synchronized (AMapLocationUtils.class) {
                if (instance == null) {
                    instance = new AMapLocationUtils();
                }
            }
        }
        return instance;
    }

    public LiveData<AMapLocation> getLiveData() {
        return liveData;
    }

    /**
     * Builds the client on first use (again after destroyLocation). The SDK refuses to build one
     * before the privacy consent has been passed to it; then nothing is started.
     */
    public synchronized void startLocation() {
        if (client == null) {
            try {
                client = new AMapLocationClient(ScaffoldConfig.getApplication());
            } catch (Exception e) {
                Log.e("AMapLocationUtils", "no location client", e);
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // district and adCode are only filled when the address is asked for
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(liveData::postValue);
        }
        client.startLocation();
    }

    public synchronized void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public synchronized void destroyLocation() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }
}
