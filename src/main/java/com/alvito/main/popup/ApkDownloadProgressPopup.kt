/*
 * Center popup that shows a download fraction as a smoothly animated bar and a whole-number
 * percent label; setProgress does nothing visible until onCreate has looked up both views.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.TextView

import com.alvito.main.R
import com.liulishuo.magicprogresswidget.MagicProgressBar
import com.lxj.xpopup.core.CenterPopupView

class ApkDownloadProgressPopup (ctx: Context) :CenterPopupView(ctx) {

    var progress: MagicProgressBar?= null
    var tvProgress: TextView?=null

    override fun getImplLayoutId(): Int {
        return R.layout.main_apk_download_progress_opup
    }

    override fun onCreate() {
        super.onCreate()
         progress = findViewById(R.id.progress)
         tvProgress = findViewById(R.id.tv_progress)
    }

    fun setProgress(p:Float){
        progress?.setSmoothPercent(p)
        // A fraction of 0.456 becomes 45.6 and truncates to "45%".
        tvProgress?.text="${(p*100).toInt()}%"
    }
}
