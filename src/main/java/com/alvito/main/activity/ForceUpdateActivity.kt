/*
 * Shows a mandatory update screen for an AppVersionModel that arrives as JSON in the "params"
 * extra. startPage serializes the model, and onCreate parses it back and fills in the title, the
 * content and the update button. A tap on update first checks the URL and the network. It then
 * shows a progress popup that cannot be dismissed and downloads the APK with PRDownloader into the
 * app's external download directory as "bfdApp.apk". On completion installApk starts the installer
 * and finishes all activities. On error the popup closes and a toast appears, so the button can be
 * tapped again.
 */
package com.alvito.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.nethard.utils.NetworkUtil
import com.alvito.main.R
import com.alvito.main.databinding.MainForceUpdateBinding
import com.alvito.main.model.AppVersionModel
import com.alvito.main.popup.ApkDownloadProgressPopup
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

/**
 * 强制升级
 *
 */

class ForceUpdateActivity : VBActivity<MainForceUpdateBinding>() {

    companion object {
        fun startPage(ctx: Context, m: AppVersionModel) {
            val intent = Intent(ctx, ForceUpdateActivity::class.java)
            // The model travels as a JSON string, and getIntentData parses it back with the same
            // LocalJsonUtils.
            intent.putExtra("params", LocalJsonUtils.bean2Json(m))
            ctx.startActivity(intent)
        }
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).barColor(R.color.col_2c7dff).navigationBarColor(R.color.col_ffffff)
            .fitsSystemWindows(false).autoDarkModeEnable(true)
            .statusBarDarkFont(true).navigationBarDarkIcon(true).autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
    }

    private fun getIntentData(){
        val strTemp = intent.getStringExtra("params")
        // With a missing or empty extra, the layout keeps its defaults and the update button gets
        // no listener.
        if(TextUtils.isEmpty(strTemp)) return
        // A parse exception is swallowed here, which leaves the screen as it is when the extra is
        // missing.
        runCatching {
            LocalJsonUtils.json2bean<AppVersionModel>(strTemp!!, AppVersionModel::class.java)
        }.onSuccess {
            setViewData(it)
        }
    }

    private fun setViewData(appV: AppVersionModel?){
        if(appV == null) return
        // The title is the resource text followed directly by currentVersion; a null
        // currentVersion is appended as the text "null" by StringBuilder.
        mBind.tvUpdateTitle.text = StringBuilder(resources.getString(R.string.you_have_new_version)).also {
            it.append(appV.currentVersion)
        }
        mBind.tvContent.text = appV.updateContent

        mBind.tvUpdate.setOnClickListener {
            // The listener captures appV, so every tap downloads from the same updateUrl.
            downLoadApk(appV.updateUrl)
        }
    }

    /**
     * 下载APP
     */
    private fun downLoadApk(downLoadUrl:String?) {
        // 点击下载应该有进度条
        if(TextUtils.isEmpty(downLoadUrl)){
            /**下载失败重新下载*/
            ToastUtil.show(this, resources.getString(R.string.download_failed_and_try_again))
            return
        }
        // Both checks return before the popup is shown, so a failed tap leaves the button usable.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, resources.getString(R.string.please_checkout_you_net))
            return
        }
        val progressPop = ApkDownloadProgressPopup(this)
        // Outside touches and the back key cannot close the popup; only the completion or error
        // callbacks dismiss it.
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(progressPop)
            .show()
        val appDownloadPath = PathUtils.getExternalAppDownloadPath()
        // Read and connect timeouts are 8000 ms each; enabling the database lets PRDownloader keep
        // download state so a download can resume.
        val config = PRDownloaderConfig.newBuilder().setReadTimeout(8000).setConnectTimeout(8000)
            .setDatabaseEnabled(true).build()
        PRDownloader.initialize(applicationContext, config)
        // The file name is fixed, so every download writes to the same path, and installApk
        // rebuilds that path from the same two parts.
        PRDownloader.download(downLoadUrl, appDownloadPath, "bfdApp.apk").build()
            .setOnStartOrResumeListener {
            }
            .setOnPauseListener {
            }
            .setOnCancelListener {
            }
            .setOnProgressListener { progress ->
                if (progress.totalBytes > 0) {
                    // Progress is a ratio from 0 to 1; for example, 2,500,000 of 10,000,000 bytes
                    // gives 0.25. The guard above skips updates while totalBytes is zero or
                    // unknown, which avoids dividing by zero.
                    progressPop.setProgress(progress.currentBytes.toFloat() / progress.totalBytes)
                }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    progressPop.dismiss()
                    installApk(appDownloadPath, "bfdApp.apk")
                }

                override fun onError(error: com.downloader.Error) {
                    // Closing the popup returns control to the screen, so the update button can
                    // start a new download.
                    progressPop.dismiss()
                    ToastUtil.show(
                        this@ForceUpdateActivity,
                        resources.getString(R.string.download_failed_and_try_again)
                    )
                }
            })
    }


    /**
     * 安装APP
     *
     * @param appDownloadPath
     * @param fileName
     */
    fun installApk(appDownloadPath: String, fileName: String) {
        // For example, a directory ".../Download" with "bfdApp.apk" gives
        // ".../Download/bfdApp.apk".
        val apkPath = "$appDownloadPath/$fileName"
        if (FileUtils.isFileExists(apkPath)) {
            // installApp hands the file to the system package installer, and every activity is
            // finished right after, which closes the app.
            AppUtils.installApp(apkPath)

            //安装应用后，把所有的Activity remove
            ActivityUtils.finishAllActivities()
        } else {
            // This branch runs when the download reported completion but no file exists at the
            // path; the user sees a long toast.
            ToastUtils.showLong("下载出现错误，请重试")
        }
    }


    override fun initVBAndGetRootView(): View {
        // Assigns mBind so that getIntentData and setViewData can fill in the views.
        mBind = MainForceUpdateBinding.inflate(layoutInflater)
        return mBind.root
    }
}
