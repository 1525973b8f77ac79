/*
 * Detects injected hooking code by probing for known native library files and known injected class
 * names. Each probe catches its own errors and returns false, so a probe that fails counts as "not
 * found". A file probe first checks a fixed path under the app's data directory, then falls back
 * to hasLibFile, which scans the lib folder beside the installed APK. isHooked ORs all file probes
 * and class probes together. isStubApp stands apart from isHooked and needs an Activity whose
 * Application is already attached.
 */
package app.integrity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * 代码完整性（Hook 注入 / 类注入）检测集合。
 * <p>三类检测相互独立，由 {@link #isHooked} 组合使用。
 */
public final class HookDetector {

    /**
     * Starts from the APK's sourceDir, takes its parent directory and scans each ABI subfolder of
     * "lib" there. For a sourceDir ending in base.apk, it checks every <parent>/lib/<abi>/ folder.
     * It returns false when lib is absent or unreadable (listFiles gives null) and on any
     * Throwable.
     */
    private static boolean hasLibFile(Context context, String name) {
        try {
            PackageManager pm = context.getPackageManager();
            String apkPath = pm.getPackageInfo(context.getPackageName(), 0)
                    .applicationInfo.sourceDir;
            File libDir = new File(new File(apkPath).getParentFile(), "lib");
            File[] abis = libDir.listFiles();
            if (abis == null) {
                return false;
            }
            for (File abiDir : abis) {
                if (!abiDir.isDirectory()) {
                    continue;
                }
                File[] libs = abiDir.listFiles();
                // An empty or unreadable ABI folder is skipped rather than ending the scan, so the
                // remaining ABIs are still checked.
                if (libs == null || libs.length == 0) {
                    continue;
                }
                for (File lib : libs) {
                    // The match is exact and case-sensitive on the file name alone; the ABI folder
                    // it sits in does not matter.
                    if (name.equals(lib.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean hasMtHookLib(Context context) {
        try {
            // The APK-side scan runs only when the data-directory path does not exist.
            boolean found = new File(ContextCompat.getDataDir(context), "lib/libmthook.so").exists();
            return found ? true : hasLibFile(context, "libmthook.so");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasEpicLibs(Context context) {
        try {
            // Each of the two names is probed in both locations independently, and a hit on either
            // name is enough.
            boolean found1 = new File(ContextCompat.getDataDir(context), "lib/libArmEpic.so").exists();
            if (!found1) {
                found1 = hasLibFile(context, "libArmEpic.so");
            }
            boolean found2 = new File(ContextCompat.getDataDir(context), "lib/libEpic.so").exists();
            if (!found2) {
                found2 = hasLibFile(context, "libEpic.so");
            }
            return found1 || found2;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasSandHookLibs(Context context) {
        try {
            // These data-directory paths are fixed to the armeabi-v7a folder under app_libs, while
            // the hasLibFile fallback covers every ABI folder.
            boolean found1 = new File(ContextCompat.getDataDir(context), "app_libs/armeabi-v7a/libIOHook.so").exists();
            if (!found1) {
                found1 = hasLibFile(context, "libIOHook.so");
            }
            boolean found2 = new File(ContextCompat.getDataDir(context), "app_libs/armeabi-v7a/libsandhook-art.so").exists();
            if (!found2) {
                found2 = hasLibFile(context, "libsandhook-art.so");
            }
            boolean found3 = new File(ContextCompat.getDataDir(context), "app_libs/armeabi-v7a/libmocls.so").exists();
            if (!found3) {
                found3 = hasLibFile(context, "libmocls.so");
            }
            return found1 || found2 || found3;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasMtHookClass() {
        try {
            // The lookup uses the caller's class loader and initializes the class if it is found.
            // Any Throwable, including linkage errors, is read as "class not present".
            Class.forName("bin.mt.apksignaturekillerplus.HookApplication");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasArmKillClass() {
        try {
            Class.forName("arm.ArmKill");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasMinusOneClass() {
        try {
            Class.forName("com.minusoneapp.HookApplication");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isStubApp(Activity activity) {
        return "StubApp".equals(activity.getApplication().getClass().getSimpleName());
    }

    public static boolean hasHookClasses() {
        return hasMtHookClass() || hasArmKillClass() || hasMinusOneClass();
    }

    /** 任一 Hook 检测命中即视为代码已被注入/篡改 */
    public static boolean isHooked(Context context) {
        // Evaluation stops at the first true, so once a file probe hits, the later probes do no
        // file I/O or class loading.
        return hasMtHookLib(context)
                || hasEpicLibs(context)
                || hasSandHookLibs(context)
                || hasHookClasses();
    }
}
