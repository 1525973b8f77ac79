/*
 * Checks with Robolectric that HookDetector.isHooked reports a hook once any single library file
 * from a list exists, either in the app's data folder or in a lib folder next to its APK, and
 * reports none again after the file is removed. The private helper with creates the file, runs the
 * check and then deletes everything it created.
 */
package app.integrity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HookDetectorTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs [check] while [file] exists, then removes it and the folders made for it. */
    private fun <T> with(file: File, check: () -> T): T {
        // Finds the topmost missing folder on the path, or the file itself. For
        // dataDir/lib/libmthook.so with no lib folder, this is dataDir/lib, so deleting it
        // restores the folder tree exactly.
        val made = generateSequence(file) { it.parentFile }.last { !it.exists() }
        file.parentFile!!.mkdirs()
        file.writeText("")
        try { return check() } finally { made.deleteRecursively() }
    }

    @Test
    fun hookLibraryInDataDirMarksAppHooked() {
        assertFalse(HookDetector.isHooked(app))
        assertTrue(with(File(app.dataDir, "lib/libmthook.so")) { HookDetector.isHooked(app) })
        assertFalse(HookDetector.isHooked(app))
    }

    @Test
    fun eachOtherHookLibraryAloneMarksAppHooked() {
        val apkLib = File(File(app.packageManager.getPackageInfo(app.packageName, 0).applicationInfo!!.sourceDir).parentFile, "lib/arm64-v8a")
        val files = listOf("lib/libArmEpic.so", "lib/libEpic.so", "app_libs/armeabi-v7a/libIOHook.so",
            "app_libs/armeabi-v7a/libsandhook-art.so", "app_libs/armeabi-v7a/libmocls.so").map { File(app.dataDir, it) } +
            listOf("libmthook.so", "libArmEpic.so", "libEpic.so", "libIOHook.so", "libsandhook-art.so", "libmocls.so").map { File(apkLib, it) }
        for (file in files) assertTrue(file.path, with(file) { HookDetector.isHooked(app) })
        assertFalse(HookDetector.isHooked(app))
    }
}
