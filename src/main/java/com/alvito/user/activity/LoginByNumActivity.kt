/*
 * Runs the login screen, which offers account-and-password login and phone-and-verification-code
 * login on two tabs and links to a separate one-key carrier login screen. Text watchers keep the
 * login buttons and clear icons in step with the inputs, and every login or send action first
 * checks the agreement toggle `hasAgree`. Account login fetches an RSA key from the view model
 * before it submits. Phone login can come back asking for a company, and the chosen company
 * returns through a LiveEventBus channel that runs `loginByNum` again. A successful login saves
 * the user, then queries personal info, company info and business time in a chain, and opens
 * either a web page or the main page before finishing. An 8-second Handler runnable shows a
 * slow-network toast unless a response sets `isRunnableRemoved` first.
 */
package com.alvito.user.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.common.ThirdSdkInitManager
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.cookies.AppointWebPageCookiesManager
import com.alvito.common.popup.DeniedPermissionPopup
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.ViewUtils
import com.alvito.common.utils.tracking.ElementName
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.alvito.lib.widget.dialog.LoginWarmingTIpsDialog
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.user.R
import com.alvito.user.databinding.UserLoginByNumActivityBinding
import com.alvito.user.model.BusinessTimeModel
import com.alvito.user.model.LoginAfterContractBean
import com.alvito.user.modelresponse.CompanyModel
import com.alvito.user.modelresponse.UserModel
import com.alvito.user.viewmodle.LoginByNumVM
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.text.replace
import kotlin.text.startsWith
import kotlin.text.trim

class LoginByNumActivity : BaseVBNoTitleActivity<LoginByNumVM, UserLoginByNumActivityBinding>() {
    /**
     * Company picked on the selection flow; set by the "USERcompanyId" observer and reset to null
     * before a manual phone login.
     */
    private var companyId: String? = null
    /**
     * Seconds left before a code can be resent; set to `countDown` after a successful send and
     * lowered once per tick in `getCountDown`.
     */
    private var count = 0
    /**
     * A verification code needs at least this many characters before the phone login button is
     * enabled.
     */
    private val codeLength = 6
    /**
     * True from the moment a send is requested until the countdown reaches zero;
     * `changeSendCodeBtnState` makes the send button unclickable while it is set.
     */
    private var hasSendCode = false
    /**
     * Holds the opposite of the mode last shown by `showOneKeyLogin(Boolean)`, so it names the
     * mode a toggle would switch to next.
     */
    private var showOneKeyLogin: Boolean = true
    /**
     * Assigned only in `getCountDown`; the interval callback disposes it when the count runs out.
     */
    private lateinit var subscribe: Disposable
    /**
     * Agreement toggle state, flipped by `agreeBt`; it gates both login buttons and the send-code
     * action, and is passed on to `OneKeyLoginActivity`.
     */
    var hasAgree = false
    /**
     * Tap counter on the app name; every tenth tap opens the developer page.
     */
    private var clickTime = 0
    var paramIntent: String? = null
    var launchTag: String? = null
    /**
     * Token from a one-key login, kept so that a later company selection can replay `loginByNum`
     * with the same token; cleared on a manual phone login.
     */
    private var jpushToken = ""
    /**
     * Toggled on each tap of the show-password icon; its value before the flip decides the icon
     * and input type applied.
     */
    var hidePwd = false
    /**
     * Set only when launched with tag "loginOut", so the stored password is blanked before it is
     * filled into the field.
     */
    var clearPwd = false

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * runnable posts back to that thread.
     */
    var mHandler = Handler()
    /**
     * Set to true when a login response arrives, so a slow-network runnable that is already
     * running stays silent.
     */
    var isRunnableRemoved = false

    /**
     * Posted 8000 ms ahead by both login paths; it toasts only if no response has cleared the flag
     * by then.
     */
    var timeSlowRunnable = Runnable {
        if (!isRunnableRemoved) {
            com.alvito.lib.widget.ToastUtil.show(
                this@LoginByNumActivity,
                getText(com.alvito.bfd.lib.mvi.R.string.text_net_slow).toString()
            )
        }
    }

    /**
     * Makes the status and navigation bars transparent and turns off window fitting, so the layout
     * draws behind both bars.
     */
    override fun setImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.base_transparent)
            .navigationBarColor(R.color.base_transparent).fitsSystemWindows(false)
            .autoDarkModeEnable(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
    }

    /**
     * "params" is handed on to the index page in `turnMain`; "tag" decides in `afterCreated`
     * between the re-login dialog and clearing the password.
     */
    private fun getIntentData() {
        paramIntent = intent.getStringExtra("params")
        launchTag = intent.getStringExtra("tag")
    }

    /**
     * Setup order matters: the saved account is written into the fields before `initListener`
     * attaches the watchers, so the explicit `change*State` calls below set the first button
     * states.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initThirdSdk()
        buildAgreement()
        // Scales the title offset with screen height; for example a height of 2344 gives (2344 -
        // 1344) * 0.2 = 200, so the top margin is 255, while a height of 1244 gives -20 and a
        // margin of 35.
        val topMargin = (ScreenUtils.getScreenHeight() - 1344) * 0.2f
        mBind?.appName?.layoutParams?.apply {
            // The cast assumes the title sits in a RelativeLayout; with any other parent this
            // throws ClassCastException.
            this as RelativeLayout.LayoutParams
            this.topMargin = (55 + topMargin).toInt()
        }
        mBind?.headBg?.layoutParams?.apply {
            // Makes the header background as tall as the screen is wide, so it is square.
            height = ScreenUtils.getScreenWidth() * 1
        }
        //why 退出的不显示, 只显示被踢的
        if (launchTag == "otherPhone" || launchTag == "tokenTimeout") {
            val dialog = LoginWarmingTIpsDialog(
                this,
                resources.getString(R.string.text_re_login_title),
                resources.getString(R.string.text_re_login_warming_tips),
                resources.getString(R.string.text_re_login)
            )
            WindowShowInjector.dialogShow(dialog)
            dialog.show()
        } else if (launchTag == "loginOut") {
            clearPwd = true
        }
        // Prefills from the object `loginSuccess` saves under "user_account_key"; the password is
        // filled only when one was stored.
        MmkvHelper.getInstance()
            .getObject<AlvitoUser>("user_account_key", AlvitoUser::class.java)?.let {
                if (!it.loginName.isNullOrEmpty()) {
                    mBind?.accountInclude?.accountEd?.setText(it.loginName)
                }
                if (!it.pwd.isNullOrEmpty()) {
                    if (clearPwd) {
                        // Only the in-memory copy is blanked; the stored object is not rewritten
                        // here.
                        it.pwd = ""
                    }
                    mBind?.accountInclude?.pwdEd?.setText(it.pwd)
                }
            }
        changeXieYiState()
        changeLogBtnState()
        changeNumLogBtnState()
        initListener()
        initEvent()
        // Pre-fetches the number with a 5000 ms timeout, but only when the verification SDK
        // reports it initialized.
        if (JVerificationInterface.isInitSuccess()) {
            // 预取号，结果不处理
            JVerificationInterface.preLogin(this, 5000) { _, _, _ ->
            }
        }
        initViewPagerData()
        JVerificationInterface.checkVerifyEnable(this)

    }

    /**
     * Builds one spanned line: a plain lead-in followed by three clickable units, each of which
     * opens a static web page titled with its own string.
     */
    private fun buildAgreement() {
        val builder = SimplifySpanBuild()
        builder.append(SpecialTextUnit(resources.getString(R.string.text_read_and_agree_to_login)))

        val protocolTv = SpecialClickableUnit(mBind?.tvAgreement) { _, _ ->
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://static.example/agreement.html",
                resources.getString(R.string.text_df_protocol)
            )
        }.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff)).setPressBgColor(
            ContextCompat.getColor(
                this,
                R.color.col_ffffff
            )
        )
        // Each clickable unit shows its title between book-title brackets.
        protocolTv.text = "《" + resources.getString(R.string.text_df_protocol) + "》"
        builder.append(protocolTv)

        val privacyProtocolUnit = SpecialClickableUnit(mBind?.tvAgreement) { _, _ ->
            val privacyUrl =
                if (LanguageUtil.isEN()) "https://static.example/policy_en-US.html" else "https://static.example/policy_zh-CN.html"

            StartPageUtils.startStaticUrlWebPage(
                this,
                privacyUrl,
                resources.getString(R.string.text_private_protocol)
            )
        }.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff)).setPressBgColor(
            ContextCompat.getColor(
                this,
                R.color.col_ffffff
            )
        )
        privacyProtocolUnit.text = "《" + resources.getString(R.string.text_private_protocol) + "》"
        builder.append(privacyProtocolUnit)


        val riskProtocolUnit = SpecialClickableUnit(mBind?.tvAgreement) { _, _ ->
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://static.example/risk.html",
                resources.getString(R.string.text_risk_control_agreement)
            )
        }.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff)).setPressBgColor(
            ContextCompat.getColor(
                this,
                R.color.col_ffffff
            )
        )
        riskProtocolUnit.text =
            "《" + resources.getString(R.string.text_risk_control_agreement) + "》"
        builder.append(riskProtocolUnit)
        // The clickable units are tied to `tvAgreement`, so the built text has to be set on that
        // same view.
        mBind?.tvAgreement?.text = builder.build()
    }

    private fun initThirdSdk() {
        ThirdSdkInitManager.initAllSdk(application)
    }

    private fun initListener() {

        // The clear icon depends on focus as well as text, so focus changes refresh it too.
        mBind?.accountInclude?.accountEd?.setOnFocusChangeListener { v, hasFocus ->
            changeDeleteBtnState()
        }
        mBind?.accountInclude?.accountEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun afterTextChanged(s: Editable?) {
                // The account text affects both the clear icon and the account login button; the
                // password watcher below refreshes only the button.
                changeDeleteBtnState()
                changeLogBtnState()
            }

        })
        mBind?.accountInclude?.pwdEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun afterTextChanged(s: Editable?) {
                changeLogBtnState()
            }

        })

        mBind?.numInclude?.phoneEd?.setOnFocusChangeListener { v, hasFocus ->
            changeNumDeleteBtnState()
        }
        mBind?.numInclude?.phoneEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Space insertion happens on each edit, so the 13-character checks in `doSendCode`
                // and `changeNumLogBtnState` run on the displayed text including spaces; both send
                // paths strip spaces before the number goes out.
                mBind?.numInclude?.phoneEd?.let {
                    ViewUtils.addSpacePhoneNum(
                        it,
                        this,
                        s
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                changeNumDeleteBtnState()
                changeNumLogBtnState()
            }

        })
        mBind?.numInclude?.verifyEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun afterTextChanged(s: Editable?) {
                changeNumLogBtnState()
            }

        })

        mBind?.accountInclude?.userDeleteIconAccount?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // Clearing the text fires the watcher, which hides the icon again and disables the
            // login button.
            mBind?.accountInclude?.accountEd?.setText("")
        }

        mBind?.numInclude?.userDeleteIconNum?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            mBind?.numInclude?.phoneEd?.setText("")
        }
        mBind?.accountInclude?.tvForgotPwd?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            StartPageUtils.startFetchCaptchaPage(this, 1)
        }
        mBind?.logProblem?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            KeyboardUtils.hideSoftInput(this)
            StartPageUtils.startStaticUrlWebPage(
                this, "https://static.example/help.html",
                resources.getString(R.string.text_help_center)
            )

        }
        mBind?.numInclude?.tvToTiedCard?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            StartPageUtils.startTiedCardWithNumber(this@LoginByNumActivity)
        }
        mBind?.accountInclude?.tvToTiedCard?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            StartPageUtils.startTiedCardWithNumber(this@LoginByNumActivity)
        }
        // Traced from the start: `hidePwd` is false, so the first tap sets the invisible icon and
        // a visible-password input type, then flips `hidePwd` to true; the next tap restores the
        // masked type and the visible icon.
        mBind?.accountInclude?.showPwd?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            if (hidePwd) {
                mBind?.accountInclude?.showPwd?.setBackgroundResource(R.drawable.user_pwd_visible_icon)
            } else {
                mBind?.accountInclude?.showPwd?.setBackgroundResource(R.drawable.user_pwd_invisible_icon)

            }
            setPwdEdSelection(hidePwd)
            hidePwd = !hidePwd

        }
        mBind?.numInclude?.sendCode?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            doSendCode()
        }
        // Account login requires agreement; it then fetches the RSA key, and the login request
        // goes out only once that key arrives.
        mBind?.accountInclude?.userLoginBtAccount?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            if (!hasAgree) {
                hideKeyboard()
                ToastUtil.show(
                    this,
                    resources.getString(R.string.text_check_xieyi_des_toast)
                )
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            fetchRsaPublicKey()
        }
        mBind?.numInclude?.userLoginBtNum?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            if (!hasAgree) {
                hideKeyboard()
                ToastUtil.show(
                    this,
                    resources.getString(R.string.text_check_xieyi_des_toast)
                )
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            // A manual code login must not carry a token or company left over from an earlier
            // one-key login or company selection.
            jpushToken = ""
            companyId = null
            loginByNum()
        }
        mBind?.numInclude?.tvOneKeyLogin?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            Tracking.elementClick(
                TrackingNames.Pages.forgetPassword,
                TrackingNames.Modules.login,
                ElementName("jverfication_login")
            )
            // Falls back to a toast when the verification SDK says the current network cannot do
            // one-key auth; otherwise it opens the one-key screen with the agreement state.
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                val toast =
                    resources.getString(R.string.network_env_not_support_auth)
                ToastUtil.show(this@LoginByNumActivity, toast)
                return@setOnClickListener
            }
            OneKeyLoginActivity.turn(this, hasAgree)

        }
        mBind?.numInclude?.cantGetCode?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            KeyboardUtils.hideSoftInput(this)
            // Info-only dialog with a single button and no click listener.
            val dialog = BaseConfirmDialog(
                this,
                resources.getString(R.string.text_dont_get_code),
                resources.getString(R.string.check_phone_code_des_toast),
                resources.getString(R.string.text_i_know),
                "",
                "",
                null,
                false
            )
            WindowShowInjector.dialogShow(dialog)
            dialog.show()
        }
        mBind?.appName?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // The increment happens before the modulo, so the developer page opens on taps 10, 20,
            // 30 and so on.
            if (++clickTime % 10 == 0) {
                //跳转开发模式
                StartPageUtils.startDevelopPage(this@LoginByNumActivity)
            }
        }
        mBind?.root?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            KeyboardUtils.hideSoftInput(this)
        }
        mBind?.agreeBt?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // Only flips the flag and its icon; the buttons themselves stay enabled and check
            // `hasAgree` again when clicked.
            hasAgree = !hasAgree
            changeXieYiState()
        }
    }

    /**
     * Checks run in this order: agreement, empty field, then length below 13 or a first character
     * other than "1"; the first failure shows its toast and stops.
     */
    private fun doSendCode() {
        if (!hasAgree) {
            hideKeyboard()
            ToastUtil.show(
                this@LoginByNumActivity,
                resources.getString(R.string.text_check_xieyi_des_toast)
            )
            return
        }

        if (mBind?.numInclude?.phoneEd?.text.toString().isEmpty()) {
            ToastUtil.show(
                this@LoginByNumActivity,
                resources.getString(R.string.text_input_phone_num)
            )
            return
        }
        if (mBind?.numInclude?.phoneEd?.text.toString().length < 13 || !mBind?.numInclude?.phoneEd?.text.toString()
                .startsWith("1")
        ) {
            ToastUtil.show(
                this,
                resources.getString(R.string.text_phone_number_format_incorrect)
            )
            return
        }
        val phoneNum = mBind?.numInclude?.phoneEd?.text.toString().replace(" ", "")
        // Set before the request; `changeSendCodeBtnState` reads it once a successful response
        // sets the count.
        hasSendCode = true
        // The "can't get code" help link appears only after a send has been attempted.
        mBind?.numInclude?.cantGetCode?.visibility = View.VISIBLE
        getCaptcha(phoneNum)
    }

    /**
     * Three bus channels: a company choice that replays the phone login, a number to call, and a
     * one-key token; observing with `this` ties each one to this activity's lifecycle.
     */
    private fun initEvent() {
        LiveEventBus.get(
            "USERcompanyId",
            CompanyModel::class.java
        ).observe(this) { model ->
            companyId = model.companyId
            // Replays the phone login with the chosen company, the kept one-key token (empty for a
            // code login) and the model carrying `userAccessTokenCode`.
            loginByNum(companyId, jpushToken, model)
        }
        LiveEventBus.get(
            "USERcallPermission",
            String::class.java
        ).observe(this) {
            it?.let {
                callPhone(it)
            }
        }
        LiveEventBus.get("USERoneKeyLogin", String::class.java).observe(this) {
            // An empty or null token shows a fixed failure toast instead of logging in.
            if (!it.isNullOrEmpty()) {
                jpushToken = it
                loginByNum(jToken = it)
            } else {
                ToastUtil.show(this, "登录失败,请稍后再试")
            }
        }
    }

    /**
     * Acts only when some view holds focus; flag 2 is the value of
     * `InputMethodManager.HIDE_NOT_ALWAYS`.
     */
    private fun hideKeyboard() {
        val localView = this.currentFocus
        localView?.let {
            val mIMM = getSystemService("input_method") as InputMethodManager
            mIMM.hideSoftInputFromWindow(localView.windowToken, 2)
        }

    }

    private fun initViewPagerData() {
        mBind?.tabLayout?.configTabLayoutConfig {
            // Only user-driven tab switches refresh the states; programmatic switches such as
            // `setCurrentItem` in `showMoreCompanyPopup` are ignored.
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                if (fromUser) {
                    changeXieYiState()
                    changeLogBtnState()
                    changeNumLogBtnState()
                    changeDeleteBtnState()
                    changeNumDeleteBtnState()
                }
            }
        }
    }

    /**
     * 修改按钮可点击样式
     */
    fun changeLogBtnState() {
        // Checks the raw, untrimmed text, so whitespace alone enables the button; `loginByAccount`
        // trims and checks again.
        mBind?.let {
            if (it.accountInclude.accountEd.text.isNotEmpty()
                && it.accountInclude.pwdEd.text.isNotEmpty()
            ) {
                it.accountInclude.userLoginBtAccount.setBackgroundResource(R.drawable.user_shape_login_bt_bg)
                it.accountInclude.userLoginBtAccount.isEnabled = true
            } else {
                it.accountInclude.userLoginBtAccount.setBackgroundResource(R.drawable.user_shape_login_bt_unclick_bg)
                it.accountInclude.userLoginBtAccount.isEnabled = false
            }
        }
    }

    fun changeNumLogBtnState() {
        // For example, a full displayed number with a 5-character code leaves the button disabled
        // until a sixth character is typed.
        mBind?.let {

            if (it.numInclude.phoneEd.text.length >= 13
                && it.numInclude.verifyEd.text.length >= codeLength
            ) {
                it.numInclude.userLoginBtNum.setBackgroundResource(R.drawable.user_shape_login_bt_bg)
                it.numInclude.userLoginBtNum.isEnabled = true
            } else {
                it.numInclude.userLoginBtNum.setBackgroundResource(R.drawable.user_shape_login_bt_unclick_bg)
                it.numInclude.userLoginBtNum.isEnabled = false
            }
        }
    }

    /**
     * 修改账号删除按钮状态
     */
    fun changeDeleteBtnState() {
        // The icon shows only while the field both has text and holds focus.
        mBind?.let {
            if (it.accountInclude.accountEd.text.isNotEmpty()
                && it.accountInclude.accountEd.hasFocus()
            ) {
                it.accountInclude.userDeleteIconAccount.visibility = View.VISIBLE
            } else {
                it.accountInclude.userDeleteIconAccount.visibility = View.GONE
            }
        }
    }

    fun changeNumDeleteBtnState() {
        mBind?.let {
            if (it.numInclude.phoneEd.text.isNotEmpty()
                && it.numInclude.phoneEd.hasFocus()
            ) {
                it.numInclude.userDeleteIconNum.visibility = View.VISIBLE
            } else {
                it.numInclude.userDeleteIconNum.visibility = View.GONE
            }
        }
    }

    /**
     * True applies the masked password type and false the visible one; afterwards the cursor is
     * moved back to the end of the text.
     */
    private fun setPwdEdSelection(showPwd: Boolean) {
        mBind?.let {
            if (showPwd)
                it.accountInclude.pwdEd.inputType =
                    (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            else
                it.accountInclude.pwdEd.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            mBind?.accountInclude?.pwdEd?.setSelection(mBind!!.accountInclude.pwdEd.text.length)

        }

    }


    /**
     * 修改协议同意样式
     */
    internal fun changeXieYiState() {
        // Only swaps the checkbox image to match `hasAgree`.
        if (hasAgree) {
            mBind?.agreeBt?.setImageResource(R.mipmap.user_login_xieyi_agree)
        } else {
            mBind?.agreeBt?.setImageResource(R.mipmap.user_login_xieyi_disagree)
        }
    }


    /**
     * True shows the phone-only layout and labels the link as the other-phone option; false shows
     * the number and code inputs with the one-key label.
     */
    private fun showOneKeyLogin(showOneKeyLogin: Boolean) {
        if (showOneKeyLogin) {
            this.showOneKeyLogin = false
            mBind?.numInclude?.phoneOnlyLinear?.visibility = View.VISIBLE
            mBind?.numInclude?.inputLinear?.visibility = View.GONE
            mBind?.numInclude?.tvOneKeyLogin?.text =
                resources.getString(R.string.text_other_phone_login)
        } else {
            this.showOneKeyLogin = true
            mBind?.numInclude?.phoneOnlyLinear?.visibility = View.GONE
            mBind?.numInclude?.inputLinear?.visibility = View.VISIBLE
            mBind?.numInclude?.tvOneKeyLogin?.text =
                resources.getString(R.string.text_one_key_to_login)

        }
    }

    /**
     * Shown when the account belongs to several companies. The confirm button moves to tab 1 in
     * input mode; the cancel button posts the hotline string to "USERcallPermission", which
     * `initEvent` passes to `callPhone`. The buttons are told apart by their view tag.
     */
    private fun showMoreCompanyPopup() {
        val dialog = BaseConfirmDialog(
            this@LoginByNumActivity,
            resources.getString(R.string.your_ac_has_many_company),
            resources.getString(R.string.login_bind_phone_num_or_service_des),
            resources.getString(R.string.login_with_bind_phone_num),
            resources.getString(R.string.text_consumer_hotline),
            resources.getString(R.string.text_back_login_page),
            View.OnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                if (it.tag == "confirmBT") {
                    mBind?.tabLayout?.setCurrentItem(1)
                    showOneKeyLogin(false)
                } else if (it.tag == "cancelBT") {
                    LiveEventBus.get(
                        "USERcallPermission",
                        String::class.java
                    ).post(resources.getString(R.string.text_consumer_hotline))
                }
            }
        )
        WindowShowInjector.dialogShow(dialog)
        dialog.show()
    }

    private fun showErrorDialog(model: ResponseX<UserModel>?) {
        if (model == null) {
            return
        }

        // Maps server codes to UI: multiple companies, a disabled account, a tip showing the
        // server's `errMsg`, and a wrong password; any other code shows the response message as a
        // toast.
        when (model.code) {
            //账号关联多个企业
            HttpStatusCode.CODE_04032.code -> {
                showMoreCompanyPopup()
            }

            //禁用
            HttpStatusCode.CODE_04028026.code -> {
                val dialog = BaseConfirmDialog(
                    this,
                    resources.getString(R.string.text_account_is_disabled),
                    resources.getString(R.string.disable_account_warming_toast),
                    resources.getString(R.string.text_i_know)
                )
                WindowShowInjector.dialogShow(dialog)
                dialog.show()
            }

            HttpStatusCode.CODE_22042.code -> {
                val dialog = BaseConfirmDialog(
                    this,
                    resources.getString(R.string.text_Kind_tips),
                    model.errMsg,
                    resources.getString(R.string.text_i_know)
                )
                WindowShowInjector.dialogShow(dialog)
                dialog.show()
            }

            //密码错误
            HttpStatusCode.CODE_04028016.code -> {
                showAccountLoginPwdErrorPopup(model)
            }

            else -> {
                ToastUtil.show(this, model.message)
            }

        }

    }


    private fun showAccountLoginPwdErrorPopup(model: ResponseX<UserModel>) {

        // A dialog appears only when the server sets `showDialog` and sends `tipContent`; its
        // confirm button opens the captcha page in mode 1, the same target as the forgot-password
        // link.
        if (model.data?.showDialog == true && model.data?.tipContent != null) {
            val dialog = BaseConfirmDialog(
                this@LoginByNumActivity,
                resources.getString(R.string.password_consecutively_entered_incorrectly),
                model.data?.tipContent!!,
                resources.getString(R.string.text_forgot_pwd),
                resources.getString(R.string.text_word_back),
                "",
                View.OnClickListener {
                    ViewClickInjector.viewOnClick(null, it)
                    if (it.tag == "confirmBT") {
                        StartPageUtils.startFetchCaptchaPage(this@LoginByNumActivity, 1)
                    }
                }
            )
            WindowShowInjector.dialogShow(dialog)
            dialog.show()
        } else {
            ToastUtil.show(this@LoginByNumActivity, model.message)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving the login screen by back also closes every other activity in the app.
        ActivityUtils.finishAllActivities()
    }

    private fun callPhone(phoneNum: String) {
        // `ACTION_CALL` dials without further user confirmation, so it is started only when
        // `CALL_PHONE` is granted; otherwise the denied list is shown.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CALL_PHONE
            ).request { allGranted, _, deniedList ->
                if (allGranted) {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:$phoneNum")
                    startActivity(intent)
                } else {
                    DeniedPermissionPopup.show(this, deniedList)
                }
            }
    }


    override fun showLoading(hide: Boolean) {
        // Ignores `hide` and always shows the modal "logging in" loading view.
        LoadingDelegate.showDfModelLoading(this, getText(R.string.text_logining).toString())
    }

    fun showLoading() {
        LoadingDelegate.showProgressModelLoading(this)
    }

    /**
     * Also hides any `LoadingDelegate` view, so every loading view opened in this screen is closed
     * here.
     */
    override fun showContent() {
        super.showContent()
        LoadingDelegate.hide()
    }

    private fun getCaptcha(phoneNum: String) {
        // The loading view stays up until `doGetCaptchaResult` calls `showContent`.
        LoadingDelegate.showDfModelLoading(
            this,
            getText(R.string.text_sending_verification_code).toString()
        )
        Tracking.elementClick(
            TrackingNames.Pages.accountLogin,
            TrackingNames.Modules.login,
            ElementName("phone_code_page")
        )
        mVM.getCaptcha(phoneNum).observe(this) {
            doGetCaptchaResult(it)

        }
    }

    /**
     * On success this sets the count to 60 and starts the countdown; a disabled account gets a
     * dialog, and any other failure shows the message as a toast.
     */
    private fun doGetCaptchaResult(it: ResponseX<Boolean>?) {
        showContent()
        if (it == null) return
        if (it.success) {
            showContent()
            count = countDown
            changeSendCodeBtnState()
        } else {
            if (it.code == HttpStatusCode.CODE_04028026.code) {
                val dialog = BaseConfirmDialog(
                    this,
                    resources.getString(R.string.text_account_is_disabled),
                    resources.getString(R.string.text_account_disabled_des),
                    resources.getString(R.string.text_i_know)
                )
                WindowShowInjector.dialogShow(dialog)
                dialog.show()
            } else {
                ToastUtil.show(this, it.message)
            }
        }

    }

    /**
     * While `hasSendCode` is true the button is unclickable and shows, for example, "60s", and a
     * countdown starts; when it is false the button shows the resend text in the accent color.
     */
    fun changeSendCodeBtnState() {
        mBind?.numInclude?.sendCode?.isClickable = hasSendCode.not()
        if (hasSendCode) {
            mBind?.numInclude?.sendCode?.text = (count).toString() + "s"
            mBind?.numInclude?.sendCode?.setTextColor(resources.getColor(R.color.base_color_hint))
            getCountDown()
        } else {
            mBind?.numInclude?.sendCode?.setTextColor(resources.getColor(R.color.col_2c7dff))
            mBind?.numInclude?.sendCode?.text =
                resources.getString(R.string.text_send_code_again)
        }
    }

    private fun getCountDown() {
        // Ticks once a second on the main thread and is disposed automatically on ON_DESTROY.
        // Starting from 60, the first tick shows "59s", and the sixtieth tick reaches 0 and
        // restores the button.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable<Long>(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe {
                count--
                if (count <= 0) {
                    hasSendCode = false
                    changeSendCodeBtnState()
                    // Disposing stops further ticks, so the count does not go below zero.
                    subscribe.dispose()
                } else {
                    mBind?.numInclude?.sendCode?.text = (count).toString() + "s"
                }
            }

    }

    private fun turnMain() {
        // Opens tab 0 of the index page with the launch "params", then closes the login screen.
        StartPageUtils.startIndexPage(this@LoginByNumActivity, 0, this.paramIntent)
        finish()
    }

    private fun fetchRsaPublicKey() {
        // The loading view shown here is closed by the login response handler in `loginByAccount`.
        showLoading(false)
        mVM.fetchRsaPublicKey().observe(this) {
            loginByAccount(it)
        }
    }

    private fun loginByAccount(rsa: String) {
        // Both values are trimmed before the emptiness check and the request.
        val logName = mBind?.accountInclude?.accountEd?.text.toString().trim()
        val pwd = mBind?.accountInclude?.pwdEd?.text.toString().trim()
        if (logName.isNotEmpty() && pwd.isNotEmpty()) {
            UserManager.getManager().user.loginName = logName
            // The user manager keeps the login name but not the password.
            UserManager.getManager().user.pwd = null
            Tracking.elementClick(
                TrackingNames.Pages.accountLogin,
                TrackingNames.Modules.login,
                ElementName("account_password")
            )
        } else {
            ToastUtil.show(
                this@LoginByNumActivity,
                resources.getString(R.string.text_account_pwd_not_empty_toast)
            )
            return
        }
        // Restarts the slow-network timer: removes any pending run, re-arms the flag and posts a
        // new 8-second run.
        mHandler.removeCallbacks(timeSlowRunnable)
        isRunnableRemoved = false
        mHandler.postDelayed(timeSlowRunnable, 8000)

        mVM.loginByAccount(logName, pwd, rsa).observe(this) {
            // Sets the flag before handling the result so a late timer run does not toast.
            isRunnableRemoved = true
            showContent()
            doLoginByAccount(it, logName, pwd)

        }
    }

    private fun doLoginByAccount(
        result: ResponseX<UserModel>?,
        logName: String,
        pwd: String
    ) {
        if (result == null) return
        // Success needs data, the success flag and a token together; anything else goes to
        // `showErrorDialog`.
        if (result.data != null && result.success && result.data?.token != null) {
            result.data!!.loginName = logName
            // The password is nulled so it is not kept with the saved user object.
            result.data!!.pwd = null
            if (result.data?.active == true) {
                // An active account flagged `mobileGrey` with no mobile is sent to bind a phone;
                // the user is initialized but not saved, and the info chain does not run.
                if (result.data!!.mobileGrey && TextUtils.isEmpty(result.data?.mobile)) {
                    // 未绑定手机号
                    StartPageUtils.startLoginNoMobileFetchCodePage(this@LoginByNumActivity)
                    loginSuccess(result.data, false)
                    return
                }
                loginSuccess(result.data)
                getPersonalInfoFirst()
            } else {
                // An inactive account is initialized without saving and sent to the captcha page
                // in mode 0, with its mobile or an empty string.
                loginSuccess(result.data, false)
                val mobile = if (result.data!!.mobile != null) result.data!!.mobile.toString() else ""
                StartPageUtils.startFetchCaptchaPage(this@LoginByNumActivity, 0, mobile)
            }
        } else {
            showErrorDialog(result)
        }
    }

    /**
     * @param jToken 极光登录的token
     * @param codeModel 登录选择对应哪个企业
     */
    private fun loginByNum(
        companyId: String? = null,
        jToken: String = "",
        codeModel: CompanyModel? = null
    ) {
        // Called with defaults for a manual code login, with `jToken` from the one-key event, or
        // with a company and model from the selection event.
        showLoading(false)
        mHandler.removeCallbacks(timeSlowRunnable)
        isRunnableRemoved = false
        mHandler.postDelayed(timeSlowRunnable, 8000)
        val phoneNum = mBind?.numInclude?.phoneEd?.text.toString().replace(" ", "")
        val verifyCode = mBind?.numInclude?.verifyEd?.text.toString().trim()
        Tracking.elementClick(
            TrackingNames.Pages.accountLogin,
            TrackingNames.Modules.login,
            ElementName("account_code")
        )
        // The company model adds its `userAccessTokenCode`; it is null when no company was chosen.
        mVM.loginByNum(companyId, jToken, phoneNum, verifyCode, codeModel?.userAccessTokenCode)
            .observe(this) { result ->
                showContent()
                isRunnableRemoved = true
                result?.let {
                    // A token in the data counts as success whatever the response code is.
                    if (it.data != null && it.data?.token != null) {
                        loginSuccess(result.data)
                        getPersonalInfoFirst()
                    } else {
                        //多个公司
                        when {
                            // The companies are passed as JSON to the selection page;
                            // `initEvent`'s "USERcompanyId" observer handles a posted choice.
                            it.code == HttpStatusCode.CODE_04028.code && it.data != null -> {
                                result.data?.companySelect?.let { companys ->
                                    StartPageUtils.startSelectCompany(
                                        this,
                                        LocalJsonUtils.bean2Json(companys),
                                        0
                                    )
                                }
                            }

                            else -> {
                                showErrorDialog(it)
                            }
                        }
                    }
                }
            }

    }

    private fun getPersonalInfoFirst() {
        // Sends the JPush registration ID with the query; a null result ends the post-login chain
        // here.
        mVM.queryPersonalInfo(JPushInterface.getRegistrationID(this)).observe(this) {
            if (it == null) return@observe
            it.setToDfflUser()
            UserManager.getManager().setPersonalInfo(it, true)
            // Saves the user again under "companyInfo" once the personal info has been merged in.
            MmkvHelper.getInstance()
                .putObject(
                    "companyInfo",
                    UserManager.getManager().user
                )
            queryCompanyInfo(it)
        }
    }

    private fun queryCompanyInfo(personalInfoModel: PersonalInfoModel) {
        mVM.queryCompanyInfo(personalInfoModel).observe(this) {
            doLoginAfterResult(it)
        }
    }

    private fun doLoginAfterResult(it: LoginAfterContractBean) {
        // Saves the configuration first, then checks business hours. If the system is closed and a
        // link is given, that page wins; otherwise the company redirect or the main page follows.
        MemberInfoManager.saveAllConfigurationItemsInfo(it.configuration)
        //判断系统是否在运营时间内
        mVM.checkBusinessTime().observe(this) { model ->
            if (turnWebAppointPage(model)) {
                return@observe
            }
            turnWebAppointPage(it.configuration?.companyConfigBean)
        }
    }

    private fun turnWebAppointPage(model: BusinessTimeModel?): Boolean {
        // `isOpen == false` excludes a null `isOpen`, so an unknown state counts as open.
        if (model != null && model.isOpen == false && !model.linkUrl.isNullOrEmpty()) {
            StartPageUtils.finishIndexPage()
            // `runCatching` swallows a cookie-sync failure so the navigation below still runs.
            runCatching {
                AppointWebPageCookiesManager.asyncCookies()
            }
            StartPageUtils.startWebAppointPage(this, model.linkUrl)
            finish()
            return true
        } else {
            return false
        }
    }

    /**
     * Both branches close the index page first; a non-empty `appRedirectUrl` opens that web page,
     * otherwise `turnMain` opens the index page.
     */
    private fun turnWebAppointPage(companyConfigBean: CompanyConfigBean?) {
        if (!TextUtils.isEmpty(companyConfigBean?.appRedirectUrl)) {
            StartPageUtils.finishIndexPage()
            runCatching {
                AppointWebPageCookiesManager.asyncCookies()
            }
            StartPageUtils.startWebAppointPage(this@LoginByNumActivity, companyConfigBean?.appRedirectUrl)
        } else {
            StartPageUtils.finishIndexPage()
            turnMain()
        }
        finish()
    }

    companion object {
        /**
         * Length of the resend countdown in seconds.
         */
        const val countDown = 60

        /**
         * Kept in the companion so it can be called without an instance. It initializes the user
         * when given one, and with `save` writes the manager's user under both keys and stores the
         * domain info.
         */
        fun loginSuccess(user: UserModel? = null, save: Boolean = true) {
            if (user != null)
                user.initAlvitoUser()
            if (save) {
                MmkvHelper.getInstance()
                    .putObject(
                        "companyInfo",
                        UserManager.getManager().user
                    )
                MmkvHelper.getInstance()
                    .putObject(
                        "user_account_key",
                        UserManager.getManager().user
                    )

                MemberInfoManager.saveDomainInfo(user?.toDomainModel())
            }
        }

        @JvmStatic
        fun turnNewInstance(context: Context) {
            val intent = Intent(context, LoginByNumActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause report the same page and module pair, so the tracking time covers only
        // the visible period.
        Tracking.pageResume(
            TrackingNames.Pages.accountLogin,
            TrackingNames.Modules.login
        )

    }

    override fun onPause() {
        super.onPause()
        Tracking.pagePause(
            TrackingNames.Pages.accountLogin,
            TrackingNames.Modules.login
        )
    }
}
