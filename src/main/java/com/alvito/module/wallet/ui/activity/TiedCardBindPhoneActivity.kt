/*
 * Lets a user bind a phone number to a card and log in, using card details passed in by the
 * previous screen. The activity forwards user input as events to TiedCardBindPhoneVM. It redraws
 * only two fields of the view model's state: the bind button colour and the send-code label.
 * One-off results arrive as effects in renderViewEffect. On success it stores the new user and
 * opens the next page; on failure it shows a dialog, a toast or a company picker, depending on the
 * response code.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletTiedCardBindPhoneActivityBinding
import com.alvito.module.wallet.model.BindCardLoginResult
import com.alvito.module.wallet.model.CompanyModel
import com.alvito.module.wallet.uistate.TiedCardBindPhoneEffect
import com.alvito.module.wallet.uistate.TiedCardBindPhoneEvent
import com.alvito.module.wallet.uistate.TiedCardBindPhoneUiState
import com.alvito.module.wallet.vm.TiedCardBindPhoneVM
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TiedCardBindPhoneActivity : LoadingMviActivity<TiedCardBindPhoneUiState, TiedCardBindPhoneEffect, TiedCardBindPhoneEvent, TiedCardBindPhoneVM, WalletTiedCardBindPhoneActivityBinding>() {
    private val viewModel: TiedCardBindPhoneVM by viewModels()
    /**
     * Card number, password and QR code come from the launching intent and are passed unchanged
     * into the bind-and-login event; any of them may be null.
     */
    private var mCardNo: String? = null
    private var mCardPassword: String? = null
    private var mCardQrCode: String? = null
    /**
     * Read as an int (default 0), not a Boolean, and forwarded as is; it is separate from the
     * on-screen agreeBt checkbox.
     */
    private var mCheckedAgreement = 0

    override fun getVM(): TiedCardBindPhoneVM {
        return viewModel
    }

    override fun initVBAndGetRootView(): View {
        mBind = WalletTiedCardBindPhoneActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Seconds left in the resend countdown; the send-code click resets it to 60, and the interval
     * ticks decrement it.
     */
    private var count = 60
    /**
     * Set by getCountDown and disposed from inside its own tick callback once the countdown ends.
     */
    private lateinit var subscribe: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntentData must run before initListener, because the bind click reads mCardNo and the
        // other card fields.
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mCardNo = intent.getStringExtra("number")
        mCardPassword = intent.getStringExtra("cardPassword")
        mCardQrCode = intent.getStringExtra("cardQrCode")
        mCheckedAgreement = intent.getIntExtra("checkedAgreement", 0)
    }

    private fun initView() {
        val builder = SimplifySpanBuild()
        builder.append(SpecialTextUnit(resources.getString(R.string.text_login_means_agree)))
        // The agreement line is a plain lead-in text followed by three clickable units, one per
        // document. Each unit opens a static web page titled with the same string resource it
        // displays.
        val unit = SpecialClickableUnit(mBind.tvAgreement) { _, _ ->
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://static.example/end/src/app/agreement.html",
                resources.getString(R.string.text_df_protocol)
            )
        }
        unit.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        unit.setPressBgColor(ContextCompat.getColor(this, R.color.col_ffffff))
        unit.text = "《" + resources.getString(R.string.text_df_protocol) + "》"
        builder.append(unit)
        val privacyUnit = SpecialClickableUnit(mBind.tvAgreement) { _, _ ->
            val url =
                if (LanguageUtil.isEN())
                    "https://static.example/end/src/app/policy_en-US.html"
                else
                    "https://static.example/end/src/app/policy_zh-CN.html"
            StartPageUtils.startStaticUrlWebPage(this, url, resources.getString(R.string.text_private_protocol))
        }
        privacyUnit.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        privacyUnit.setPressBgColor(ContextCompat.getColor(this, R.color.col_ffffff))
        privacyUnit.text = "《" + resources.getString(R.string.text_private_protocol) + "》"
        builder.append(privacyUnit)
        val riskControlUnit = SpecialClickableUnit(mBind.tvAgreement) { _, _ ->
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://static.example/end/src/app/risk.html",
                resources.getString(R.string.text_risk_control_agreement)
            )
        }
        riskControlUnit.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        riskControlUnit.setPressBgColor(ContextCompat.getColor(this, R.color.col_ffffff))
        riskControlUnit.text = "《" + resources.getString(R.string.text_risk_control_agreement) + "》"
        builder.append(riskControlUnit)
        mBind.tvAgreement.text = builder.build()
        mBind.etPhone.setFocusable(true)
        mBind.etPhone.setFocusableInTouchMode(true)
        // Focuses the phone field and raises the keyboard at once, so the user can start typing
        // the number without tapping.
        mBind.etPhone.requestFocus()
        KeyboardUtils.showSoftInput(mBind.etPhone)
    }

    private fun initData() {
        // Each collector maps the whole state to one field and uses distinctUntilChanged, so a
        // view is redrawn only when its own field changes. For example, a new sendCodeState of 1
        // restarts the countdown only if the previous value was not 1.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.map { it.buttonState }.distinctUntilChanged().collect {
                setButtonState(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.map { it.sendCodeState }.distinctUntilChanged().collect {
                setSendCodeState(it)
            }
        }
    }


    override fun renderViewEffect(eff: TiedCardBindPhoneEffect) {
        when (eff) {
            is TiedCardBindPhoneEffect.ShowToast -> ToastUtil.show(
                this,
                eff.message
            )

            is TiedCardBindPhoneEffect.ShowToastHideLoading -> {
                // showContent is what ends the loading shown by the bind click; only the
                // HideLoading and ShowToastHideLoading effects call it here.
                showContent()
                ToastUtil.show(this, eff.message)
            }

            is TiedCardBindPhoneEffect.HideLoading -> showContent()
            is TiedCardBindPhoneEffect.HandLoginSuccess -> setLoginSuccess(eff.result)
            is TiedCardBindPhoneEffect.HandLoginError -> handleError(eff.result)
        }
    }

    private fun handleError(result: ResponseX<BindCardLoginResult>?) {
        // A null result has no code, so it falls to the else branch and toasts result?.message.
        when (result?.code) {
            HttpStatusCode.CODE_04018.code -> {
                val dialog = BaseConfirmDialog(
                    this,
                    resources.getString(R.string.text_account_is_disabled),
                    resources.getString(R.string.disable_account_warming_toast),
                    resources.getString(R.string.text_i_know)
                )
                // The injector call comes before show(), so the dialog is reported before it
                // appears.
                WindowShowInjector.dialogShow(dialog)
                dialog.show()
            }

            HttpStatusCode.CODE_22042.code -> {
                val dialog = BaseConfirmDialog(
                    this,
                    resources.getString(R.string.text_account_is_disabled),
                    result.message,
                    resources.getString(R.string.text_i_know)
                )
                WindowShowInjector.dialogShow(dialog)
                dialog.show()
            }

            HttpStatusCode.CODE_04028.code -> {
                // Nothing happens when companySelect is null or empty. Otherwise the list is
                // turned into JSON and handed to the company-selection page. The LiveEventBus
                // observer in initListener sends ActionLoginWithCompany when a CompanyModel is
                // posted under its key.
                if (!result.data?.companySelect.isNullOrEmpty()) {
                    val companys = LocalJsonUtils.bean2Json(result.data!!.companySelect)
                    StartPageUtils.startSelectCompany(this, companys)
                }
            }

            else -> {
                ToastUtil.show(this, result?.message)
            }
        }
    }

    private fun setLoginSuccess(result: BindCardLoginResult?) {
        if (result == null) return
        ToastUtil.show(this, "绑定成功")
        // The same shortDomain fills both domain fields of the new user.
        val user = AlvitoUser().apply {
            shortDomain = result.shortDomain
            multiBudgetShortDomain = result.shortDomain
            accessDomainInfo = result.accessDomainInfo
            token = result.token
        }
        // Closes the card-number entry screen before the user is replaced, so back navigation
        // cannot return to it.
        ActivityUtils.finishActivity(TiedCardWithNumberActivity::class.java)
        UserManager.manager.user = user
        // When mobileGrey is set and the mobile is 0, the user is kept in memory only: it skips
        // the two MmkvHelper writes and goes to the no-mobile code page instead of the index.
        if (result.mobileGrey && result.mobile == 0L) {
            StartPageUtils.startLoginNoMobileFetchCodePage(this)
            finish()
            return
        }
        // The same user object is stored under two keys.
        MmkvHelper.getInstance().putObject("companyInfo", UserManager.manager.user)
        MmkvHelper.getInstance().putObject("user_account_key", UserManager.manager.user)
        StartPageUtils.startIndexPage(this)
        finish()
    }

    /**
     * States: 0 shows the send label, 1 toasts, greys the label and starts the countdown, and 2
     * restores the blue colour with the send-again label. Any other value leaves the view
     * unchanged.
     */
    fun setSendCodeState(state: Int) {
        when (state) {
            0 -> {
                mBind.tvSendCode.text = resources.getString(R.string.text_send_code)
            }

            1 -> {
                ToastUtil.show(this, "验证码已发送,请注意查收")
                mBind.tvSendCode.setTextColor(resources.getColor(R.color.base_color_hint))
                getCountDown()
            }

            2 -> {
                mBind.tvSendCode.setTextColor(resources.getColor(R.color.col_2c7dff))
                mBind.tvSendCode.text = resources.getString(R.string.text_send_code_again)
            }
        }
    }

    private fun getCountDown() {
        // Ticks once a second on the main thread. Starting from count 60, the first tick shows
        // "59s". On the 60th tick count reaches 0, and state 2 goes to the view model instead of
        // updating the label. AutoDispose also stops the ticks at ON_DESTROY.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                count--
                if (count <= 0) {
                    viewModel.process(TiedCardBindPhoneEvent.SetSendCodeState(2))
                    subscribe.dispose()
                } else {
                    mBind.tvSendCode.text = "${count}s"
                }
            }
    }

    fun setButtonState(state: Boolean) {
        // Only the background colour changes here. Clicks are still accepted, and the click
        // handler does its own checks.
        if (state) {
            mBind.tvBind.setBackgroundColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        } else {
            mBind.tvBind.setBackgroundColor(ContextCompat.getColor(this, R.color.col_8c2c7dff))
        }
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick { finish() }.applys()
        mBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("TAG", s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("TAG", s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the full current text, so the view model always holds the
                // latest phone value.
                viewModel.process(TiedCardBindPhoneEvent.SetPhoneValue(s.toString()))
            }
        })
        mBind.etVerCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.process(TiedCardBindPhoneEvent.SetVerCodeValue(s.toString()))
            }
        })
        mBind.tvBind.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Checks run in order: keyboard hidden, agreement checkbox, then card number. A
            // missing card number returns silently without a toast or loading.
            if (!mBind.agreeBt.isChecked) {
                ToastUtil.show(this, resources.getString(R.string.text_check_xieyi_des_toast))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mCardNo)) return@setOnClickListener
            // Loading is shown before dispatch and stays until an effect calls showContent.
            showLoading(false)
            viewModel.process(
                TiedCardBindPhoneEvent.ActionBindAndLogin(
                    this,
                    mCardNo,
                    mCheckedAgreement,
                    mCardPassword,
                    mCardQrCode
                )
            )
        }
        mBind.tvSendCode.setOnClickListener {
            // Resets the counter before asking for a code, so a new countdown starts again from 60
            // seconds.
            count = 60
            viewModel.process(
                TiedCardBindPhoneEvent.ActionSendCode(
                    this,
                )
            )
        }
        // Tied to this activity's lifecycle. Each CompanyModel posted under this key starts a
        // login with its companyId.
        LiveEventBus.get("USERcompanyId", CompanyModel::class.java).observe(this) { it ->
            viewModel.process(
                TiedCardBindPhoneEvent.ActionLoginWithCompany(

                    it.companyId,
                )
            )
        }

    }

}
