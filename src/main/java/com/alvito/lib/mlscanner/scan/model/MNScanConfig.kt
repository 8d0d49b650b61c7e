package com.alvito.lib.mlscanner.scan.model

import java.io.Serializable

/**
 * 扫码页的样式与行为：扫描框颜色和大小、是否全屏识别、成功后是否振动/响铃、是否显示相册和手电筒入口、
 * 是否支持缩放。由 [Builder] 构建，随 Intent 传给扫码页。
 */
class MNScanConfig private constructor(builder: Builder) : Serializable {

    val scanColor: String = builder.scanColor
    val showVibrate: Boolean = builder.showVibrate
    val showBeep: Boolean = builder.showBeep
    val showPhotoAlbum: Boolean = builder.showPhotoAlbum
    val showLightController: Boolean = builder.showLightController
    val supportZoom: Boolean = builder.supportZoom
    val fullScreenScan: Boolean = builder.fullScreenScan
    /** 扫描框边长占预览短边的比例，0.1 到 1。 */
    val scanFrameSizeScale: Float = builder.scanFrameSizeScale

    class Builder {
        internal var scanColor = "#22CE6B"
        internal var showVibrate = true
        internal var showBeep = true
        internal var showPhotoAlbum = true
        internal var showLightController = true
        internal var supportZoom = true
        internal var fullScreenScan = false
        internal var scanFrameSizeScale = 0.7f

        fun setScanColor(color: String): Builder = apply { scanColor = color }

        fun isShowVibrate(show: Boolean): Builder = apply { showVibrate = show }

        fun isShowBeep(show: Boolean): Builder = apply { showBeep = show }

        fun isShowPhotoAlbum(show: Boolean): Builder = apply { showPhotoAlbum = show }

        fun isShowLightController(show: Boolean): Builder = apply { showLightController = show }

        fun setSupportZoom(support: Boolean): Builder = apply { supportZoom = support }

        fun setFullScreenScan(fullScreen: Boolean): Builder = apply { fullScreenScan = fullScreen }

        fun setScanFrameSizeScale(scale: Float): Builder = apply {
            scanFrameSizeScale = scale.coerceIn(0.1f, 1f)
        }

        fun builder(): MNScanConfig = MNScanConfig(this)
    }
}
