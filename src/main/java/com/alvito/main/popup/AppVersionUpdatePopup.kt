/*
 * Version-update dialog that shows the new version and its release notes, then either records a
 * skipped version or downloads the APK and hands it to the installer. Choosing to update hides the
 * buttons and the ignore checkbox behind a progress bar. A failed download restores them; a
 * finished one dismisses the popup, starts installation and finishes every activity. The
 * "force_update" type keeps the skip button and the ignore checkbox hidden throughout. Every
 * dismissal reaches the caller through DismissCallBack.
 */
package com.alvito.main.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.alvito.base.storage.MmkvHelper
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.NetworkUtil
import com.alvito.main.R
import com.alvito.main.model.AppVersionModel
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress
import com.liulishuo.magicprogresswidget.MagicProgressBar
import com.lxj.xpopup.core.CenterPopupView

class AppVersionUpdatePopup (
    context: Context,
    private var data: AppVersionModel?,
    private val dismissCallBack: DismissCallBack
) :
    CenterPopupView(context) {

    private var action_container: LinearLayout? = null
    var check_container: LinearLayout? = null
    var cb_ignore: CheckBox? = null
    var progressBar: MagicProgressBar? = null

    override fun getImplLayoutId(): Int {
        return R.layout.main_app_version_update_popup
    }

    override fun onCreate() {
        super.onCreate()
        setView()
    }

    private fun setView() {
        val tvNewVersion = findViewById<TextView>(R.id.tv_new_version)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvNow = findViewById<TextView>(R.id.tv_now)
        val tvNext = findViewById<TextView>(R.id.tv_next)
        check_container = findViewById(R.id.check_container)
        cb_ignore = findViewById(R.id.cb_ignore)
        progressBar = findViewById(R.id.progress)
        action_container =findViewById(R.id.action_container)

        tvNewVersion.text = StringBuilder(context.getString(R.string.you_have_new_version)).append(data?.currentVersion)
        tvContent.text = data?.updateContent
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        // A forced update hides both the skip button and the ignore checkbox, so updating is the
        // only choice offered.
        if ("force_update" == data?.updateType) {
            tvNext.visibility = View.GONE
            check_container?.visibility = View.GONE
        }

        tvNext.setOnClickListener {

            // The skipped version is stored under "ignoreApkVersion" only for non-forced updates
            // with the checkbox ticked; the dialog closes either way.
            if ("force_update" != data?.updateType && cb_ignore!!.isChecked) {
                MmkvHelper.getInstance().putString("ignoreApkVersion", data?.currentVersion)
            }
            dismiss()
        }

        tvNow.setOnClickListener {
            downLoadApk(data?.updateUrl)
        }
    }



    private fun downLoadApk(downLoadUrl: String?) {
        // Without a network the dialog keeps its button state and only shows a toast.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.show(context, context.getString(R.string.please_checkout_you_net))
            return
        }
        progressBar?.visibility= View.VISIBLE
        action_container?.visibility= View.GONE
        check_container?.visibility= View.GONE
        val dir: String = PathUtils.getExternalAppDownloadPath()
        // Connect and read timeouts are eight seconds each; the database option is PRDownloader's
        // setting for persisting download records.
        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(8000)
            .setConnectTimeout(8000)
            .setDatabaseEnabled(true)
            .build()
        // PRDownloader is initialised on every tap of the update button, right before its use
        // here.
        PRDownloader.initialize(context, config)

        // The file name is fixed, so every download targets the same path in the app's external
        // download directory, and installApk rebuilds exactly that path.
        PRDownloader.download(downLoadUrl, dir,  "bfdApp.apk")
            .build()
            .setOnStartOrResumeListener { }
            .setOnPauseListener { }
            .setOnCancelListener { }
            .setOnProgressListener { setProgress(it) }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    installApk(dir,  "bfdApp.apk")
                }
                override fun onError(error: com.downloader.Error?) {
                    downLoadError()
                }
            })

    }

    /**
     * Progress with a zero or unknown total is skipped to avoid dividing by zero; for example, 3
     * MB of 12 MB gives 0.25.
     */
    private fun setProgress(progress: Progress) {
        if (progress.totalBytes>0){
            var p = progress.currentBytes.toFloat()/progress.totalBytes
            progressBar?.setSmoothPercent(p)
        }

    }

    /**
     * Puts the dialog back into its button state so the user can retry; the ignore checkbox
     * returns only for non-forced updates.
     */
    private fun downLoadError() {
        ToastUtil.show(context, context.getString(R.string.download_failed_and_try_again))
        if ("force_update" == data?.updateType) {
            check_container?.visibility=View.GONE
        } else {
            check_container?.visibility=View.VISIBLE
        }
        action_container?.visibility= View.VISIBLE
        progressBar?.visibility= View.GONE
    }

    /**
     * 安装下载下来的apk
     *
     */
    private fun installApk(dir: String, fileName: String) {
        // If the file is missing, the dialog just closes without installing.
        val path = "$dir/$fileName"
        if (!FileUtils.isFileExists(path)) {
            dismiss()
            return
        }
        dismiss()
        AppUtils.installApp(path)

        // Every activity is finished right after the installer is launched.
        ActivityUtils.finishAllActivities();

    }

    /**
     * Every exit path, whether skip, install or missing file, ends here and notifies the caller.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissCallBack.dismiss()
    }

    interface DismissCallBack{
        fun dismiss()
    }


    interface UpdateCallBack {
        fun update(url: String)
    }

}
