package com.alvito.lib.widget.signature.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers of the signature board: a background under transparent strokes, and writing the
 * result to a file of the app.
 */
object BitmapUtil {

    /** A new bitmap of the same size: the colour first, the given bitmap drawn over it. */
    @JvmStatic
    fun drawBgToBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(color)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return out
    }

    /**
     * Writes the bitmap to the app's pictures folder (its files folder when there is no external
     * storage) at the given quality; format "JPG"/"JPEG", "PNG" or "WEBP". Returns the file path,
     * or "" when writing failed.
     */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, quality: Int, format: String): String {
        val compressFormat: Bitmap.CompressFormat
        val ext: String
        when (format.uppercase()) {
            "PNG" -> {
                compressFormat = Bitmap.CompressFormat.PNG
                ext = "png"
            }
            "WEBP" -> {
                @Suppress("DEPRECATION")
                compressFormat = Bitmap.CompressFormat.WEBP
                ext = "webp"
            }
            else -> {
                compressFormat = Bitmap.CompressFormat.JPEG
                ext = "jpg"
            }
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        if (!dir.isDirectory && !dir.mkdirs()) return ""
        val file = File(dir, "signature_" + System.currentTimeMillis() + "." + ext)
        return try {
            val written = FileOutputStream(file).use { out ->
                bitmap.compress(compressFormat, quality, out)
            }
            if (!written) {
                file.delete()
                return ""
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            ""
        }
    }
}
