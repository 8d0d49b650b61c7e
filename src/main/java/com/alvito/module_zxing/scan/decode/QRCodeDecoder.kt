/*
 * Turns a luminance source into text: decodeFrame wraps a crop of an NV21 frame, decodeBitmap
 * wraps a bitmap's ARGB pixels, and both go through decode, which runs a fresh MultiFormatReader
 * with the shared hints.
 */
package com.alvito.module_zxing.scan.decode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * 识别二维码和常见条码（ZXing）：相机预览帧（NV21）的一块区域，或一张图片。识别不出时返回 null。
 */
object QRCodeDecoder {

    /**
     * Limits reading to these seven formats, spends more effort per image and reads byte content
     * as UTF-8.
     */
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A
        ),
        DecodeHintType.TRY_HARDER to true,
        DecodeHintType.CHARACTER_SET to "UTF-8"
    )

    /**
     * 预览帧 data（宽 width、高 height 的 NV21）中 left/top 起、宽高为 frameWidth/frameHeight 的区域。
     */
    fun decodeFrame(data: ByteArray, width: Int, height: Int, left: Int, top: Int, frameWidth: Int, frameHeight: Int): String? {
        // Only the luminance plane is read; the crop must lie inside width x height or the
        // constructor throws, outside decode's catch.
        val source = PlanarYUVLuminanceSource(data, width, height, left, top, frameWidth, frameHeight, false)
        return decode(source)
    }

    fun decodeBitmap(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    private fun decode(source: LuminanceSource): String? {
        // A new reader per call keeps concurrent callers from sharing reader state.
        val reader = MultiFormatReader()
        reader.setHints(hints)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        } catch (e: Exception) {
            null
        } finally {
            reader.reset()
        }
    }
}
