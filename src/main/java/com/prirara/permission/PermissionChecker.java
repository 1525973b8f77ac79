package com.prirara.permission;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.prirara.permission.util.PermissionPageJumpUtil;

/**
 * State and settings pages of the permission codes the check list shows: 100 battery
 * optimisation, 101 auto-start, 102 notifications, 103 desktop shortcut; 1 phone state,
 * 2 storage and 3 location are runtime permissions.
 */
public class PermissionChecker {

    public boolean isNormalPermission(int code) {
        return code == 1 || code == 2 || code == 3;
    }

    /**
     * Whether the code is granted. Auto-start and shortcut have no public API to ask, so they
     * never count as granted.
     */
    public boolean checkAbstractPermission(Context context, int code) {
        if (context == null) return false;
        switch (code) {
            case 100:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
            case 102:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case 1:
                return isGranted(context, Manifest.permission.READ_PHONE_STATE);
            case 2:
                return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            case 3:
                return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
            default:
                return false;
        }
    }

    private boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isActivityExists(Context context, Intent intent) {
        return context != null && intent != null
                && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * The vendor's auto-start manager, or null on a vendor without a known one.
     */
    public Intent buildAutoStartPermission(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        ComponentName component;
        if (manufacturer.contains("xiaomi")) {
            component = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            component = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (manufacturer.contains("oppo")) {
            component = new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (manufacturer.contains("vivo")) {
            component = new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        } else {
            return null;
        }
        return new Intent().setComponent(component);
    }

    /**
     * The system list of apps and their battery optimisation.
     */
    public Intent buildBatteryPermission(Context context) {
        return new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    }

    public void doNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            if (PermissionPageJumpUtil.startPage(context, intent)) return;
        }
        doNormalPermission(context);
    }

    public void doAutoStartPermission(Context context) {
        Intent intent = buildAutoStartPermission(context);
        if (intent == null || !PermissionPageJumpUtil.startPage(context, intent)) {
            doNormalPermission(context);
        }
    }

    public void doShortcutPermission(Context context) {
        PermissionPageJumpUtil.intoShortcutPermissionPage(context);
    }

    public void doBatteryPermission(Context context) {
        if (!PermissionPageJumpUtil.startPage(context, buildBatteryPermission(context))) {
            doNormalPermission(context);
        }
    }

    /**
     * Runtime permissions are switched on the app's details page.
     */
    public void doNormalPermission(Context context) {
        PermissionPageJumpUtil.startPage(context, PermissionPageJumpUtil.appDetailsIntent(context));
    }
}
