/*
 * Runs a scan page whose camera is held only between onResume and onPause. openCamera starts the
 * preview and routes each frame to onPreviewFrame, which hands at most one frame at a time to a
 * single-thread executor; the executor crops the centred square and calls
 * QRCodeDecoder.decodeFrame. Album picks are decoded on the same executor with decodeBitmap. Both
 * paths post any text to the main thread into onDecoded. Every exit passes through finishWith or
 * onDestroy, where the delivered flag lets at most one result reach MNScanManager.deliverResult.
 */
package com.alvito.module_zxing

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.View
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.module_zxing.VM.CaptureVM
import com.alvito.module_zxing.databinding.ZxingActivityBinding
import com.alvito.module_zxing.scan.decode.QRCodeDecoder
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 扫码页：相机预览（android.hardware.Camera）逐帧交给 QRCodeDecoder 识别扫描框内的码，也可从相册选图
 * 识别、开关手电筒。识别成功后按配置振动/响铃，把结果交回 MNScanManager 并关闭；返回键为取消。
 */
class CaptureActivity : BaseVBVMActivity<CaptureVM, ZxingActivityBinding>(), SurfaceHolder.Callback {

    /**
     * Builder defaults; afterCreated replaces them when the launching intent carries an
     * MNScanConfig, so the viewfinder and the frame crop read the same values.
     */
    private var config: MNScanConfig = MNScanConfig.Builder().builder()
    private var camera: Camera? = null
    /**
     * Tracks flash only for the open camera; closeCamera resets it, so after a pause the next
     * toggle turns the torch on.
     */
    private var torchOn = false
    /**
     * Set once, before the one result is delivered; it also makes later frames and late decodes
     * return without a second result.
     */
    private var delivered = false
    /**
     * True while a frame decode is queued or running; claimed with compareAndSet in onPreviewFrame
     * and cleared by the worker.
     */
    private val decoding = AtomicBoolean(false)
    /**
     * One worker thread, so frame and album decodes run one after another.
     */
    private val decodeExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles("扫一扫")
        (intent.getSerializableExtra(MNScanManager.INTENT_KEY_CONFIG_MODEL) as? MNScanConfig)?.let { config = it }
        val bind = mBind ?: return
        bind.viewfinderView.setScanColor(config.scanColor)
        bind.viewfinderView.setFrame(config.scanFrameSizeScale, config.fullScreenScan)
        bind.progressWheel.visibility = View.GONE
        bind.selectImg.visibility = if (config.showPhotoAlbum) View.VISIBLE else View.GONE
        bind.openLight.visibility = if (config.showLightController) View.VISIBLE else View.GONE
        bind.backIcon.setOnClickListener { onBackPressed() }
        bind.selectImg.setOnClickListener { pickImage() }
        bind.openLight.setOnClickListener { toggleTorch() }
        bind.previewView.holder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        closeCamera()
        super.onPause()
    }

    override fun onDestroy() {
        // Drops decodes still queued and interrupts the running task.
        decodeExecutor.shutdownNow()
        super.onDestroy()
        // 页面被关闭而未给出结果时按取消回调，发起方不会一直等待
        if (!delivered) {
            delivered = true
            MNScanManager.deliverResult(MNScanManager.RESULT_CANCEL, null)
        }
    }

    override fun onBackPressed() {
        finishWith(MNScanManager.RESULT_CANCEL, Intent())
    }

    private fun openCamera() {
        if (camera != null) return
        val opened = try {
            // Camera.open throws when the camera can't be taken and returns null when there is no
            // back-facing camera; both end in the toast below.
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (opened == null) {
            ToastUtil.show(this, "无法打开相机，请检查相机权限")
            return
        }
        camera = opened
        try {
            opened.setPreviewDisplay(mBind?.previewView?.holder)
        } catch (e: IOException) {
            // 预览画面稍后在 surfaceCreated 中接上
        }
        opened.setPreviewCallback { data, cam -> onPreviewFrame(data, cam) }
        opened.startPreview()
    }

    private fun closeCamera() {
        camera?.let {
            // The callback is cleared before release so no frame reaches onPreviewFrame with a
            // released camera.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        torchOn = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera?.setPreviewDisplay(holder)
        } catch (e: IOException) {
            ToastUtil.show(this, "相机预览失败")
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * 一帧一帧地识别，上一帧识别完之前的帧丢弃。
     */
    private fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        if (data == null || cam == null || delivered) return
        // Dimensions are read per frame from the current parameters; without a preview size the
        // frame is skipped.
        val size = cam.parameters.previewSize ?: return
        if (!decoding.compareAndSet(false, true)) return
        val width = size.width
        val height = size.height
        decodeExecutor.execute {
            val text = if (config.fullScreenScan) {
                QRCodeDecoder.decodeFrame(data, width, height, 0, 0, width, height)
            } else {
                // Same formula as MyViewfinderView: a centred square whose side is the short edge
                // times scanFrameSizeScale; a 1920x1080 preview at 0.7 gives side 756, left 582,
                // top 162.
                val side = (minOf(width, height) * config.scanFrameSizeScale).toInt()
                QRCodeDecoder.decodeFrame(data, width, height, (width - side) / 2, (height - side) / 2, side, side)
            }
            // Cleared before posting, so the next frame can decode while the main thread handles
            // this text; onDecoded's delivered check drops any second hit.
            decoding.set(false)
            if (text != null) {
                mainHandler.post { onDecoded(text) }
            }
        }
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK) return
        val uri = data?.data ?: return
        mBind?.progressWheel?.visibility = View.VISIBLE
        // Queued behind any frame decode in progress; the progress wheel stays up until the posted
        // block runs.
        decodeExecutor.execute {
            val text = try {
                // A stream that can't be opened, an image BitmapFactory can't decode, or any
                // exception all give null and the toast.
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?.let { QRCodeDecoder.decodeBitmap(it) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                mBind?.progressWheel?.visibility = View.GONE
                if (text != null) {
                    onDecoded(text)
                } else {
                    ToastUtil.show(this, "未识别到二维码")
                }
            }
        }
    }

    private fun toggleTorch() {
        val cam = camera ?: return
        val params = cam.parameters
        torchOn = !torchOn
        params.flashMode = if (torchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        cam.parameters = params
    }

    private fun onDecoded(text: String) {
        if (delivered) return
        if (config.showVibrate) {
            (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(200)
        }
        if (config.showBeep) {
            runCatching {
                // Volume 80 for 150 ms; the generator is released after the tone's length, and a
                // failure here is swallowed so the result is still delivered.
                val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80)
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
                mainHandler.postDelayed({ tone.release() }, 150)
            }
        }
        val result = Intent()
        result.putStringArrayListExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS, arrayListOf(text))
        finishWith(MNScanManager.RESULT_SUCCESS, result)
    }

    private fun finishWith(resultCode: Int, data: Intent) {
        if (!delivered) {
            delivered = true
            // The camera is closed before the result is handed on; finish() runs even when a
            // result was already delivered.
            closeCamera()
            MNScanManager.deliverResult(resultCode, data)
        }
        finish()
    }

    private companion object {
        const val REQUEST_PICK_IMAGE = 0x5C
    }
}
