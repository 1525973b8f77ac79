/*
 * Groups identifying data about the installed app and device; abi uses the CPU_ codes.
 */
package com.dordezo.upgrade.data

data class LocalAppInfo(
    val pkg: String,
    val version: String,
    val channel: String,
    val versionName: String,
    val androidId: String,
    val abi: Int) {
    companion object{
        const val CPU_UNKNOWN = -1
        const val CPU_32 = 1
        const val CPU_64 = 2
        /**
         * Equals CPU_32 plus CPU_64 (1 + 2).
         */
        const val CPU_32_64 = 3
    }

}
