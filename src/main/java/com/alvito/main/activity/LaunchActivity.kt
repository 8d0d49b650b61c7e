/*
 * Splash activity that decides where the app goes at launch, backed by an MVI view model. It first
 * handles a "dfflappjump" deep link for logged-in users, checks the saved environment and keeps
 * the "params" extra, then after one second asks the view model whether to show the privacy
 * dialog. The view model answers with effects that renderViewEffect turns into the privacy popup
 * or into a jump to update, login, index or web pages. Before each jump it records the startup
 * result with StartupPerformanceTracker.
 */
package com.alvito.main.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.alvito.baifude.mod.opentelemetry.DailyActiveTracker
import com.alvito.baifude.mod.opentelemetry.StartupPerformanceTracker
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.bfd.lib.mvi.ui.MviActivity
import com.alvito.common.ThirdSdkInitManager
import com.alvito.common.cookies.AppointWebPageCookiesManager
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.bean.DfflAppJumpQueryBean
import com.alvito.main.databinding.MainActivitySplashBinding
import com.alvito.main.effect.SplashPageEffect
import com.alvito.main.effect.SplashPageEvent
import com.alvito.main.effect.SplashPageState
import com.alvito.main.popup.PrivacyAgreementPopup
import com.alvito.main.viewmodel.SplashPageVM
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay

/**
 * 开屏页
 */
class LaunchActivity :
    MviActivity<SplashPageState, SplashPageEffect, SplashPageEvent, SplashPageVM, MainActivitySplashBinding>() {

    /**
     * mBind must be assigned here, because the base class uses the returned root and the field
     * holds the binding.
     */
    override fun initVBAndGetRootView(): View {
        mBind = MainActivitySplashBinding.inflate(layoutInflater)
        return mBind.root
    }

    private val viewModel: SplashPageVM by viewModels()


    override fun getVM(): SplashPageVM {
        return viewModel
    }

    /**
     * Holds the "params" extra, or null if it is absent. It is forwarded unchanged to the login or
     * index page.
     */
    private var intentParam: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // 设置启动原因：进程重启
            StartupPerformanceTracker.setLaunchReason("process_restore")
        }
        
        // Runs before super.onCreate, so a matching deep link can open a web page while the splash
        // flow still continues below.
        dfflAppJumpSchema()
        super.onCreate(savedInstanceState)
        //设置开屏APP已启动
        UrlConst.reStart = 1
        // judgeEv may call finish(), but the rest of onCreate still runs. The delayed event below
        // is then dropped, because lifecycleScope cancels the block once the activity is
        // destroyed.
        judgeEv()
        getIntentData()
        // The block starts once the lifecycle reaches CREATED. It waits 1000 ms before sending the
        // privacy event, which leads to a ShowPrivacyAgreement effect.
        lifecycleScope.launchWhenCreated {
            delay(1000)
            getVM().process(SplashPageEvent.ShowPrivacyAgreement(this@LaunchActivity))
        }
        resetVirtualAggregationCategoryKey()


    }

    override fun onResume() {
        super.onResume()
        // 记录 Splash Activity 恢复（用于启动链路监控）
        StartupPerformanceTracker.recordSplashActivityResume()
    }
    private fun resetVirtualAggregationCategoryKey(){
        // 重置虚拟聚合分类弹窗状态
        kotlin.runCatching {
            // Clears the flag on every launch. runCatching hides storage errors so startup is not
            // blocked.
            MmkvHelper.getInstance().setBoolean("store_mmkv_key_open_virtual_aggregation_category",false)
        }

    }

    private fun dfflAppJumpSchema() {
        val uri = intent.data
        val companyInfo = MmkvHelper.getInstance().getObject("companyInfo", AlvitoUser::class.java)
        val userToken = companyInfo?.token
        // Links are handled only when a stored company token is non-empty and the intent carries a
        // data URI. Any exception from parsing is swallowed.
        if (!userToken.isNullOrEmpty() && uri != null) {
            val dfflappjumpSchemaString = uri.toString()
            if (dfflappjumpSchemaString.startsWith("dfflappjump://")) {

                try {
                    parseJumpSchema(dfflappjumpSchemaString)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun parseJumpSchema(dfflappjumpSchemaString: String) {
        val uri = Uri.parse(dfflappjumpSchemaString)

        val schemeValue = uri.scheme
        if (!TextUtils.equals("dfflappjump", schemeValue)) {
            return
        }

        val hostValue = uri.host
        if (!TextUtils.equals("dfw", hostValue)) {
            return
        }

        val queryValue = uri.query
        if (queryValue.isNullOrEmpty()) {
            return
        }
        val jumpQueryBean =
            LocalJsonUtils.json2bean(queryValue, DfflAppJumpQueryBean::class.java)

        if (TextUtils.equals(jumpQueryBean?.type, "2")) {
            val webUrl = jumpQueryBean?.params?.url
            // Only URLs that start with one of the two configured base prefixes are opened. Other
            // URLs are ignored without any message.
            if (!webUrl.isNullOrEmpty() && (webUrl.startsWith(UrlConst.BASE_URL) || webUrl.startsWith(UrlConst.MALL_URL))) {
                TurnUtilsKt.turnWeb(this, webUrl, "")
            }
        }
    }

    private fun getIntentData() {
        intentParam = intent.getStringExtra("params")
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(com.alvito.main.R.color.base_transparent)
            .navigationBarColor(com.alvito.main.R.color.base_transparent)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * 处理副作用
     * @param eff SplashPageEffect
     */
    override fun renderViewEffect(eff: SplashPageEffect) {
        // Every navigation branch starts its target page and then finishes the splash.
        // ShowPrivacyAgreement keeps the activity open.
        when (eff) {
            is SplashPageEffect.ShowPrivacyAgreement -> {
                //弹出隐私协议弹窗
                showPrivacyAgreement(eff.show)
            }

            is SplashPageEffect.StartForceUpdatePage -> {
                // 强制更新，启动监控中断
                StartupPerformanceTracker.reportStartupAborted("force_update")
                ForceUpdateActivity.startPage(this, eff.result)
                finish()
            }

            is SplashPageEffect.StartLoginPage -> {
                // 跳转登录页
                StartupPerformanceTracker.reportStartupAborted("login")
                StartPageUtils.startLoginIndexPage(this,intentParam)
                finish()
            }

            is SplashPageEffect.StartIndexPage -> {
                // 跳转首页（冷启动主业务流程完成）
                StartupPerformanceTracker.recordSplashBusinessEnd()
                StartPageUtils.startIndexPage(this,0,intentParam)
                finish()
            }

            is SplashPageEffect.StartBindWebPage -> {
                // 绑定某家公司(跳转web)，启动监控中断
                kotlin.runCatching {
                    // A failure while syncing cookies is ignored so the bind page still opens.
                    AppointWebPageCookiesManager.asyncCookies()
                }
                StartupPerformanceTracker.reportStartupAborted("bind_web")
                StartPageUtils.startWebAppointPage(this, eff.url)
                finish()
            }

            is SplashPageEffect.StartBusinessTimeTipPage -> {
                // 经营时间提示页，启动监控中断
                StartupPerformanceTracker.reportStartupAborted("business_time_h5")
                StartPageUtils.startWebAppointPage(this, eff.linkUrl)
                finish()
            }
        }
    }

    /**
     * 显示隐私协议弹窗
     */
    private fun showPrivacyAgreement(show: Boolean) {
        // When no dialog is needed, the SDKs start at once. No CheckApkVersion event is sent from
        // this path.
        if (!show) {
            initThirdSdk()
            return
        }

        // 记录隐私弹窗显示
        StartupPerformanceTracker.recordPrivacyDialogShow()

        // On confirm, the agreement flag is saved, the version check starts and the SDKs are set
        // up. On reject, all activities are finished and the process exits. If that throws, only
        // the activities are finished.
        val callback =
            PrivacyAgreementPopup.OnAgreeCallback { isConfirm: Boolean ->
                if (isConfirm) {
                    // 记录用户确认
                    StartupPerformanceTracker.recordPrivacyDialogConfirm()
                    MmkvHelper.getInstance().setBoolean("has_show_privacy", true)
                    //检查更新
                    getVM().process(SplashPageEvent.CheckApkVersion(this))
                    initThirdSdk()
                } else {
                    // 记录用户拒绝
                    StartupPerformanceTracker.reportStartupAborted("privacy_reject")
                    kotlin.runCatching {
                        ActivityUtils.finishAllActivities()
                        System.exit(0)
                    }.onFailure {
                        ActivityUtils.finishAllActivities()
                    }
                }
            }

        // Outside touches and the back key cannot close the popup, so the callback is the only way
        // forward.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyAgreementPopup(this, callback))
            .show()
    }

    /**
     * 初始化第三方sdk（第三方服务注册）
     */
    private fun initThirdSdk() {
        // 记录 ThirdSdkInitManager 初始化开始
        StartupPerformanceTracker.recordThirdSdkInitStart()
        // The two tracker calls around this line measure how long SDK setup takes. The
        // daily-active report is sent only after setup.
        ThirdSdkInitManager.initAllSdk(application)
        // 记录 ThirdSdkInitManager 初始化结束
        StartupPerformanceTracker.recordThirdSdkInitEnd()
        
        DailyActiveTracker.reportDailyActive(application)
    }


    /**
     * 判断是否跟上次环境是一致的
     */
    private fun judgeEv() {
        // The method returns early when no domain is saved or when the saved one equals the fixed
        // string. Otherwise startup is aborted, a toast is shown, the develop page opens and the
        // splash finishes.
        val ev = MmkvHelper.getInstance().getString("domainSave")
        if (ev == null || ev == "https://corp.m.portal.example/") {
            return
        }

        StartupPerformanceTracker.reportStartupAborted("env_mismatch")
        ToastUtil.show(this, "当前环境与上次环境不一致，请切换环境")
        StartPageUtils.startDevelopPage(this)
        finish()
    }
}
