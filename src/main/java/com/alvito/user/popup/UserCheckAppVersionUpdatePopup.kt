/*
 * Shows the version and release notes from AppVersionModel; "update now" downloads the APK with
 * PRDownloader into the app's external download folder while a progress bar fills. When the
 * download completes the file is handed to the system installer and all activities are finished;
 * on error the buttons come back and a toast asks the user to retry. The view binding made in
 * initView is passed to each step rather than kept in a field.
 */
package com.alvito.user.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.NetworkUtil
import com.alvito.user.R
import com.alvito.user.databinding.UserCheckUpdatePopupBinding
import com.alvito.user.model.AppVersionModel
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress
import com.lxj.xpopup.core.CenterPopupView

/**
 * 检查更新
 */
class UserCheckAppVersionUpdatePopup(
    context: Context,
    private var data: AppVersionModel?
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.user_check_update_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        val mBind = UserCheckUpdatePopupBinding.bind(popupImplView)
        mBind.tvCheckUpdateTopVersion.text =
            if (data?.currentVersion.isNullOrEmpty()) "" else "v${data?.currentVersion}"
        mBind.tvCheckUpdateBottomContent.text = data?.updateContent
        // Lets long release notes scroll inside the TextView.
        mBind.tvCheckUpdateBottomContent.movementMethod = ScrollingMovementMethod.getInstance()
        mBind.tvNextSay.setOnClickListener {
            dismiss()
        }
        mBind.tvUpdateNow.setOnClickListener {
            downLoadApk(mBind, data?.updateUrl)
        }

    }


    private fun downLoadApk(mBind: UserCheckUpdatePopupBinding, downLoadUrl: String?) {
        // The network check runs before any view changes, so when offline the buttons stay visible
        // and only a toast appears.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.show(context, context.getString(R.string.please_checkout_you_net))
            return
        }
        // Replaces the action buttons with the progress bar, so the download cannot be started a
        // second time while it runs.
        mBind.progress.visibility = View.VISIBLE
        mBind.actionContainer.visibility = View.GONE
        val dir = PathUtils.getExternalAppDownloadPath()
        // Both timeouts are 8000 ms. The database option lets PRDownloader keep download state so
        // that it can resume.
        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(8000)
            .setConnectTimeout(8000)
            .setDatabaseEnabled(true)
            .build()
        // Initialization runs on every tap, just before the download request is built.
        PRDownloader.initialize(context, config)
        // The file name is fixed, and installApk looks for this same name in the same folder.
        PRDownloader.download(downLoadUrl, dir, "bfdApp.apk")
            .build()
            .setOnStartOrResumeListener { }
            .setOnPauseListener { }
            .setOnCancelListener { }
            .setOnProgressListener { progress -> setProgress(mBind, progress) }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    installApk(dir, "bfdApp.apk")
                }

                override fun onError(error: com.downloader.Error) {
                    downLoadError(mBind)
                }
            })
    }

    private fun setProgress(mBind: UserCheckUpdatePopupBinding, progress: Progress) {
        val total: Long = progress.totalBytes
        val current: Long = progress.currentBytes
        // Skips updates when the total size is unknown (0 or less), which also avoids dividing by
        // zero; 5 MB of 20 MB gives 0.25.
        if (total > 0) {
            val percent = current.toFloat() / total
            mBind.progress.setSmoothPercent(percent)
        }
    }

    private fun downLoadError(mBind: UserCheckUpdatePopupBinding) {
        ToastUtil.show(context, context.getString(R.string.download_failed_and_try_again))
        mBind.actionContainer.visibility = View.VISIBLE
        mBind.progress.visibility = View.GONE
    }

    private fun installApk(dir: String, fileName: String) {
        // If the file is missing after completion, the popup just closes and no install starts.
        if (!FileUtils.isFileExists("$dir/$fileName")) {
            dismiss()
            return
        }
        dismiss()
        AppUtils.installApp("$dir/$fileName")
        // All activities are finished after the install request is handed to the system.
        ActivityUtils.finishAllActivities()
    }
}
