package top.lormeren.utils

import java.io.File
import java.security.MessageDigest

object EncryptUtils {
    /** MD5 of the file's bytes as upper-case hex; "" for null, a missing file or a read error. */
    fun encryptMD5File2String(file: File?): String {
        if (file == null || !file.isFile) return ""
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            digest.digest().joinToString("") { "%02X".format(it) }
        } catch (e: Exception) {
            ""
        }
    }
}
