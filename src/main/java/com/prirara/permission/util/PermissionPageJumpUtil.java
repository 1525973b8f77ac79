package com.prirara.permission.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens system pages where the user grants permissions that have no runtime request.
 */
public class PermissionPageJumpUtil {

    /**
     * The page that grants "create desktop shortcut": MIUI's permission editor on Xiaomi, the
     * app's details page elsewhere and whenever the vendor page is missing.
     */
    public static void intoShortcutPermissionPage(Context context) {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", context.getPackageName());
            if (startPage(context, intent)) return;
        }
        startPage(context, appDetailsIntent(context));
    }

    /**
     * This app's page in the system settings.
     */
    public static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * Starts the page and tells whether it could be started. The context may be the application
     * context, so the page opens in a new task.
     */
    public static boolean startPage(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
