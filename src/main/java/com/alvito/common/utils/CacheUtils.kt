/*
 * Measures and empties the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. Sizes are summed recursively in bytes and then scaled by 1024 per
 * unit for display.
 */
package com.alvito.common.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
object CacheUtils {

    /**
     * The cache size formatted for display, e.g. "0K", "12.5KB", "3.21MB".
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes the folder's contents; the folder itself stays.
     */
    private fun deleteDir(dir: File?) {
        // listFiles gives null for a missing or unreadable directory, which leaves nothing to
        // delete.
        dir?.listFiles()?.forEach { child ->
            if (child.isDirectory) deleteDir(child)
            // Subfolders are emptied first because File.delete only removes an empty directory.
            child.delete()
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        // Unreadable folders count as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    private fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0K"
        val megaByte = kiloByte / 1024
        // For example, 12800 bytes is 12.5 KB, which is under 1 MB, so the result is "12.5KB".
        // 3000000 bytes is about 2.861 MB, so the result is "2.86MB".
        if (megaByte < 1) return round(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return round(megaByte) + "MB"
        val teraByte = gigaByte / 1024
        if (teraByte < 1) return round(gigaByte) + "GB"
        return round(teraByte) + "TB"
    }

    /**
     * Rounds to two decimals half up, then drops trailing zeros, so 12.50 becomes 12.5.
     */
    private fun round(value: Double): String =
        BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
}
