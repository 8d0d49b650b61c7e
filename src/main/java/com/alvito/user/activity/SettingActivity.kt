/*
 * Shows the account settings screen: cache size, app version, account name and notification
 * status, plus rows that open password, feedback, about, payment, policy and update flows. Work
 * that needs the view model is sent through VM.process as a SettingPageEvent, and the answers come
 * back as SettingPageEffect values in renderViewEffect. Logging out shows a modal dialog, sends
 * LoginOut, and on the reply clears user and member state before moving to the login index page.
 * Cache clearing runs in lifecycleScope, wipes web engine data on the IO dispatcher, then
 * refreshes the cache label.
 */
package com.alvito.user.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.CacheUtils
import com.alvito.common.utils.NotificationsUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserSettingActivityBinding
import com.alvito.user.effect.SettingPageEffect
import com.alvito.user.effect.SettingPageEvent
import com.alvito.user.effect.SettingPageState
import com.alvito.user.model.AppVersionModel
import com.alvito.user.popup.UserCheckAppVersionUpdatePopup
import com.alvito.user.viewmodle.SettingVM
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.GeolocationPermissions
import com.tencent.smtt.sdk.WebIconDatabase
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebViewDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置页
 */
class SettingActivity : LoadingMviActivity<SettingPageState, SettingPageEffect, SettingPageEvent, SettingVM, UserSettingActivityBinding>() {
    /**
     * viewModels() creates SettingVM lazily, scoped to this activity, so it survives configuration
     * changes.
     */
    override val VM: SettingVM by viewModels()

    /**
     * mBind is set here and every other method reads it, so this must run before initView or any
     * listener touches a view.
     */
    override fun initVBAndGetRootView(): View {
        mBind = UserSettingActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Labels are filled first, then clicks are wired, then the pay password status is requested;
     * its answer arrives later as ShowPaySettingView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        VM.process(SettingPageEvent.GetUnionPayPwdStatus(this))
    }

    /**
     * Rechecked on every resume so the label reflects a change the user made in the system
     * settings opened from clNotification.
     */
    override fun onResume() {
        super.onResume()
        checkNotifications()
    }

    /**
     * Only the label text depends on the permission; the arrow is made visible in both branches.
     */
    private fun checkNotifications() {
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            mBind.ivMessageArrow.visibility = View.VISIBLE
            mBind.tvNotification.text = resources.getString(R.string.text_go_open)
        } else {
            mBind.ivMessageArrow.visibility = View.VISIBLE
            mBind.tvNotification.text = resources.getString(R.string.text_already_opened)
        }
    }

    private fun initView() {
        // Computed on the main thread here and computed again after clearing finishes.
        mBind.tvCache.text = CacheUtils.getTotalCacheSize(this)
        mBind.tvCheckVersion.text = "V" + AppUtils.getAppVersionName()

        // If there is no personal info or the account is empty, tvAccount keeps its layout text.
        UserManager.manager.getPersonalInfo()?.apply {
            if (!TextUtils.isEmpty(account)) {
                mBind.tvAccount.text = account
            }
        }
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick {
                finish()
            }.applys()

        //修改密码
        ClickUtils.applySingleDebouncing(mBind.clModifyPwd) {
            // applySingleDebouncing drops repeated taps within its interval; the clear cache, pay
            // setting, privacy, risk and update rows use plain listeners without that guard.
            StartPageUtils.startModifyPasswordPage(this)
        }

        //退出登录
        ClickUtils.applySingleDebouncing(mBind.loginOut) {
            // loginOut shows the logging-out dialog before the event is sent, and renderViewEffect
            // closes it when the reply arrives.
            loginOut()
        }

        //用户反馈
        ClickUtils.applySingleDebouncing(mBind.tvFeedback) {
            TurnUtilsKt.turnWeb(
                this,
                UrlConfig.HalfStatic.getFeedbackUrl(),
                resources.getString(R.string.text_feedback),
                LoadingDelegate.typePartLoading
            )
        }

        //关于
        ClickUtils.applySingleDebouncing(mBind.clAbout) {
            StartPageUtils.startAboutAppPage(this)
        }

        //清除缓存
        mBind.clClearCache.setOnClickListener {
            // Not debounced, so each tap launches another clearing coroutine.
            clearLocalCache()
        }

        //通知栏管理
        ClickUtils.applySingleDebouncing(mBind.clNotification) {
            NotificationsUtils.openPush(this)
        }

        //跳转支付设置
        mBind.paySetting.setOnClickListener {
            // With shortDomain "abc" the URL becomes PAYMENT_SETTING followed by "?union=abc"; the
            // value is appended without encoding.
            val url = UrlConst.consts.PAYMENT_SETTING + "?union=" + UserManager.manager.getUser().shortDomain
            TurnUtilsKt.turnWeb(this, url, "")
        }

        //隐私协议
        mBind.clPrivacy.setOnClickListener {
            // English locale picks the English policy page; any other language gets the Chinese
            // one.
            val url = if(LanguageUtil.isEN()){
                "https://static.example/policy_en-US.html"
            }else{
                "https://static.example/policy_zh-CN.html"
            }
            StartPageUtils.startStaticUrlWebPage(this,url,resources.getString(R.string.text_private_protocol))
        }

        //风控条款
        mBind.clRiskControl.setOnClickListener {
            val url = "https://static.example/risk.html"
            StartPageUtils.startStaticUrlWebPage(this,url,resources.getString(R.string.text_risk_control_agreement))
        }

        //检测更新
        mBind.rlCheckForUpdates.setOnClickListener {
            // The progress dialog stays up until StartUpdatePage, HideLoadingView or
            // ShowUnNewVersionToast reaches renderViewEffect.
            showProgressModelLoading()
            VM.process(SettingPageEvent.CheckApkVersion(this))
        }
    }

    /**
     * 清除本地缓存
     */
    private fun clearLocalCache() {
        // Bound to lifecycleScope, so the work is cancelled if the activity is destroyed
        // mid-clear.
        lifecycleScope.launch {
            LoadingDelegate.showDfModelLoading(this@SettingActivity, getText(R.string.text_clearing_cache).toString())
            // The fixed one-second pause keeps the dialog visible even when clearing is quick.
            delay(1000)
            withContext(Dispatchers.IO) {
                // Any exception is only printed, so the code below still hides the dialog and
                // refreshes the label.
                try {
                    clearLocal()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // lifecycleScope launches on the main dispatcher, so this switch returns to the main
            // thread after the IO block.
            withContext(Dispatchers.Main) {
                showContent()
                mBind.tvCache.text = CacheUtils.getTotalCacheSize(this@SettingActivity)
            }
        }
    }

    private fun clearLocal(): Long {
        // Clears the web engine's cookies, storage, saved passwords, form data, icons and
        // geolocation grants, then the app caches; the return value is always 0.
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        WebViewDatabase.getInstance(this).clearUsernamePassword()
        WebViewDatabase.getInstance(this).clearHttpAuthUsernamePassword()
        WebViewDatabase.getInstance(this).clearFormData()
        WebIconDatabase.getInstance().removeAllIcons()
        GeolocationPermissions.getInstance().clearAll()
        CacheUtils.clearAllCache(this)
        return 0L
    }

    /**
     * Base class hook; it shows the logging-out text regardless of the hide flag.
     */
    override fun showLoading(hide: Boolean) {
        LoadingDelegate.showDfModelLoading(this@SettingActivity, getText(R.string.text_loggin_out).toString())
    }

    /**
     * Besides the base handling, this closes the LoadingDelegate modal opened by logout or cache
     * clearing.
     */
    override fun showContent() {
        super.showContent()
        LoadingDelegate.hide()
    }

    private fun loginOut(){
        LoadingDelegate.showDfModelLoading(this@SettingActivity, getText(R.string.text_loggin_out).toString())
        VM.process(SettingPageEvent.LoginOut)
    }

    override fun renderViewEffect(eff: SettingPageEffect) {
        // Every effect first closes any modal dialog, so each branch below starts with no loading
        // dialog on screen.
        showContent()
        when(eff){
            is SettingPageEffect.HideLoadingToast -> {
                // The message is shown, and the user is logged out anyway.
                ToastUtil.show(this, eff.message)
                actionLoginOut()
            }
            is SettingPageEffect.ReplyLoginOut -> {
                actionLoginOut()
            }
            is SettingPageEffect.StartUpdatePage -> {
                hideProgressModelLoading()
                showUpdatePop(this,eff.result)
            }
            is SettingPageEffect.HideLoadingView -> {
                hideProgressModelLoading()
            }
            is SettingPageEffect.ShowUnNewVersionToast -> {
                hideProgressModelLoading()
                ToastUtil.show(this,"已经是最新版本")
            }
            is SettingPageEffect.ShowPaySettingView -> {
                showPaySettingView(eff.unionPayPwdStatus)
            }
            else -> {}
        }
    }

    private fun showPaySettingView(unionPayPwdStatus: Boolean?) {
        // Both null and false hide the row; only true shows it.
        mBind.paySetting.visibility = if (unionPayPwdStatus == true) View.VISIBLE else View.GONE
    }

    /**
     * User state and member info are cleared before the login index opens, then all other pages
     * and this one are closed.
     */
    private fun actionLoginOut() {
        UserManager.manager.logOut(this, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(this, null, "loginOut")
        StartPageUtils.finishExceptLoginIndexPage()
        finish()
    }

    /**
     * 更新提示弹窗
     */
    private fun showUpdatePop(ctx:Context,model: AppVersionModel) {
        // Touching outside or pressing back does not dismiss it, so the popup's own controls must
        // close it.
        XPopup.Builder(ctx).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asCustom(UserCheckAppVersionUpdatePopup(ctx,model)).show()
    }
}
