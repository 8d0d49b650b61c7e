/*
 * A bottom popup where the user draws a signature on a PaintView and saves it through BitmapUtil.
 * The saved file's path is then handed to a registered CallBack. onCreate shows the title for the
 * current language, sizes the drawing area and wires the save and reset buttons. saveBitmap
 * rejects an empty canvas, then builds and writes the image on the IO dispatcher. Back on the main
 * thread it either shows a toast or passes the path to the callback, so a callback must be set
 * before save is tapped.
 */
package com.alvito.user.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.signature.PaintView
import com.alvito.lib.widget.signature.util.BitmapUtil
import com.alvito.user.R
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelfareSignaturePop(ctx: Context) : BottomPopupView(ctx) {


    /**
     * Receives the saved image path; saveBitmap calls it only when that path is non-empty.
     */
    fun interface CallBack {
        fun onConfirm(path: String)
    }

    /**
     * Assigned in onCreate from the layout; saveBitmap and the reset actions read it afterwards.
     */
    var paintView: PaintView? = null
    private var mCallBack: CallBack? = null
    fun setCallBack(callBack: CallBack) {
        mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.user_welfare_signature_pop
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        paintView = findViewById(R.id.pain_view)
        // Drawing width is the screen width minus 24dp, so a 1080px screen at density 3 gives 1080
        // - 72 = 1008px; the height is fixed at 250dp.
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24F)
        paintView?.init(width, SizeUtils.dp2px(250F), null)
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            saveBitmap()
        }
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            paintView?.reset()
        }
    }

    /**
     * 中英文标题
     */
    private fun initView() {
        val tvTitle: RelativeLayout = findViewById(R.id.rl_cn_title)
        val llEnTitle: LinearLayout = findViewById(R.id.ll_en_title)
        // Exactly one title stays visible: English shows the LinearLayout title, and every other
        // language shows the RelativeLayout one.
        if (LanguageUtil.isEN()) {
            tvTitle.visibility = View.GONE
            llEnTitle.visibility = View.VISIBLE
        }else {
            tvTitle.visibility = View.VISIBLE
            llEnTitle.visibility = View.GONE
        }

    }

    /**
     * Clears the drawing the same way the reset button does, for callers that reuse the popup.
     */
    fun resetPaintView() {
        paintView?.reset()
    }

    private fun saveBitmap() {
        // An empty canvas stops here before any coroutine starts, with the same toast as a failed
        // save.
        if (paintView!!.isEmpty()) {
            ToastUtil.show(context, resources.getString(R.string.please_sign_name_first))
            return
        }
        //保存
        MainScope().launch {
            // Building and writing the bitmap runs on IO; a null bitmap yields "", which the
            // main-thread branch handles like an empty path.
            val path = withContext(Dispatchers.IO) {
                val bitmap = paintView?.buildAreaBitmap(false)
                if (bitmap != null) {
                    // Paints a white background under the strokes before saving the image with the
                    // arguments 30 and "JPG".
                    val savebitmap: Bitmap = BitmapUtil.drawBgToBitmap(bitmap, Color.WHITE)
                     BitmapUtil.saveImage(context, savebitmap, 30, "JPG")
                } else ""
            }
            // The toast and the callback both run on the main thread.
            withContext(Dispatchers.Main) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(context, resources.getString(R.string.please_sign_name_first))
                } else {
                    mCallBack?.onConfirm(path)
                }
            }
        }


    }
}
