/*
 * Lets the user type an SMS code for the phone number passed in the intent. It checks that code
 * through the view model and, on success, saves the number as the account's "mobile" field.
 * onCreate reads the number, fills the header, starts the resend countdown at once and wires the
 * listeners. Finishing the code input runs verifyCode, then checkModifyCaptcha, then editMobile,
 * with loading shown from the first request until a failure or the final result. Resends go
 * through getVerifyCode and restart the same countdown, whose state lives in count, hasSendCode
 * and subscribe. At each step, response code "0" counts as success and "10024" opens a popup about
 * the number being bound to another account.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.al.open.OnInputListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.alvito.lib.widget.popup.OneButtonTipsPopup
import com.alvito.lib.widget.popup.TwoButtonTipsPopup
import com.alvito.user.R
import com.alvito.user.databinding.UserNoMobileCheckCodeActivityBinding
import com.alvito.user.effect.NoMobileBindCheckCodeEffect
import com.alvito.user.effect.NoMobileBindCheckCodeEvent
import com.alvito.user.effect.NoMobileBindCheckCodeState
import com.alvito.user.utils.UserToastUtiles
import com.alvito.user.viewmodle.NoMobileBindCheckCodeVM
import com.lxj.xpopup.core.BasePopupView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Plugs into LoadingMviActivity with the code-check state, effect and event types. The real work
 * goes through the view model's observable calls rather than the effect channel.
 */
class NoMobileBindCheckCodeActivity :
    LoadingMviActivity<NoMobileBindCheckCodeState, NoMobileBindCheckCodeEffect, NoMobileBindCheckCodeEvent, NoMobileBindCheckCodeVM, UserNoMobileCheckCodeActivityBinding>() {

    override val VM: NoMobileBindCheckCodeVM by viewModels()
    /**
     * Handle of the running countdown. It is assigned in startCountDown before the first tick can
     * arrive, so the tick callback can dispose it. It must not be read before startCountDown has
     * run once.
     */
    private lateinit var subscribe: Disposable
    /**
     * Number to bind, taken from the "params" extra. When it is null or empty, initView,
     * getVerifyCode and verifyCode all return early.
     */
    private var mPhoneNum: String? = null

    override fun initVBAndGetRootView(): View {
        mBind = UserNoMobileCheckCodeActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Effects are only logged; none of them changes the views.
     */
    override fun renderViewEffect(eff: NoMobileBindCheckCodeEffect) {
        mBind.apply {
            Log.i("renderViewEffect", "renderViewEffect")
        }
    }

    /**
     * getIntentData must run first because initView reads mPhoneNum.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mPhoneNum = intent.getStringExtra("params")
    }

    private fun initView() {
        // Without a number the header keeps its layout text and the keyboard is not opened.
        if (mPhoneNum.isNullOrEmpty()) return
        // The country prefix is fixed at +86, which matches the 11-character, leading-1 check in
        // getVerifyCode.
        mBind.tvPhone.text =
            "${resources.getString(R.string.phone_code_send_to_x)} +86$mPhoneNum"
        // Waits 200 ms inside lifecycleScope, so the keyboard request is dropped if the activity
        // is destroyed during the wait.
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showSoftInput(mBind.etCodeInput)
        }
    }

    private fun initData() {
        // The countdown starts on entry without any send request here, so the resend button is
        // locked for the first minute.
        startCountDown()
        // The JPush registration ID is passed to getInfo. Only a non-empty companyName replaces
        // the centre title, so a null result or a blank name leaves the existing title in place.
        val token = JPushInterface.getRegistrationID(this);
        VM.getInfo(token).observe(this) {
            if (!TextUtils.isEmpty(it?.companyName)) {
                mBind.tvCenterTitle.text = it?.companyName
            }
        }
    }

    private fun initListener() {
        mBind.ivLeft.setOnClickListener {
            finishPage()
        }

        // Completing the code field hides the keyboard and starts verification right away; changes
        // to the field are only logged.
        mBind.etCodeInput.setOnInputListener(object : OnInputListener {
            override fun onInputFinished(content: String?) {
                KeyboardUtils.hideSoftInput(this@NoMobileBindCheckCodeActivity)
                verifyCode(content.toString())
            }

            override fun onInputChanged(text: String?) {
                Log.i("onVerCodeChanged", text.toString())
            }
        })

        // hasSendCode blocks resends while the countdown runs, on top of the view being made
        // unclickable in changeSendCodeBtnState.
        mBind.tvSendCodeAgain.setOnClickListener {
            if (!hasSendCode) {
                getVerifyCode()
            }
        }

        // Shows a static help dialog; nothing is requested.
        mBind.tvNotGetCode.setOnClickListener {
            val dialog = BaseConfirmDialog(
                this,
                resources.getString(R.string.text_dont_get_code),
                resources.getString(R.string.check_phone_code_des_toast),
                resources.getString(R.string.text_i_know)
            )
            dialog.show()
        }
    }

    /**
     * Shared by the left icon and the back key. The page closes only after Confirm; Cancel just
     * dismisses the popup.
     */
    private fun finishPage() {
        TwoButtonTipsPopup.Builder(this)
            .setContentText(resources.getString(R.string.text_bind_phone_back_check_tips))
            .setConfirmText(resources.getString(R.string.text_confirm))
            .setCancelText(resources.getString(R.string.text_cancel))
            .setContentGravity(Gravity.START)
            .setCallback(object : TwoButtonTipsPopup.Callback {
                override fun onConfirm(popup: BasePopupView) {
                    popup.dismiss()
                    finish()
                }

                override fun onCancel(popup: BasePopupView) {
                    popup.dismiss()
                }
            })
            .show()
    }

    /**
     * 重新获取验证码
     */
    private var count = 0
    /**
     * count holds the seconds shown by changeSendCodeBtnState, which also decrements it once.
     * hasSendCode is true from startCountDown until the countdown runs out.
     */
    private var hasSendCode = false
    /**
     * An 11-character string starting with 1 passes the check and is sent. A 10-character one, or
     * one starting with 2, only shows a toast and makes no request.
     */
    private fun getVerifyCode() {
        if (mPhoneNum.isNullOrEmpty()) return
        val phone = mPhoneNum!!
        if (!phone.startsWith("1") || phone.length != 11) {
            ToastUtil.show(
                this@NoMobileBindCheckCodeActivity,
                resources.getString(R.string.phone_number_incorrectly_entered)
            )
            return
        }
        // Loading stays up until doVerifyCodeResult calls showContent, which it does first for
        // every result, null included.
        showLoading(false)
        VM.getVerifyCode(phone).observe(this) {
            doVerifyCodeResult(it)
        }
    }

    private fun doVerifyCodeResult(it: ResponseX<Any>?) {
        showContent()
        if (it == null) return
        // Only a "0" code restarts the countdown, so a failed send leaves the button clickable for
        // another try.
        if (TextUtils.equals("0", it.code)) {
            ToastUtil.show(
                this@NoMobileBindCheckCodeActivity,
                resources.getString(R.string.text_captcha_send_successful)
            )
            startCountDown()
        } else if (TextUtils.equals("10024", it.code)) {
            OneButtonTipsPopup.Builder(this)
                .setTitleText(resources.getString(R.string.text_mobile_has_bind_other_account))
                .setContentText(resources.getString(R.string.text_mobile_has_bind_other_account_content))
                .setConfirmText(resources.getString(R.string.text_i_know))
                .setOutSideCancel(false)
                .setCallback { popup ->
                    popup.dismiss()
                }
                .show()
        } else {
            ToastUtil.show(this@NoMobileBindCheckCodeActivity, it.errMsg)
        }
    }

    /**
     * 开启倒计时
     */
    private fun startCountDown() {
        // changeSendCodeBtnState shows 60 right away and leaves count at 59. The interval then
        // emits it = 0, 1, ... once a second, so num shows 59 down to 0. At it = 60, num is -1 and
        // the button resets, about 61 seconds after the start.
        count = 60
        hasSendCode = true
        changeSendCodeBtnState()
        // observeOn keeps text updates on the main thread. AutoDispose ends the stream at
        // ON_DESTROY, so no tick touches the views of a destroyed activity.
        subscribe = Observable.interval(1, TimeUnit.SECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).`as`(AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        ))
            .subscribe {
                val num = count - it
                if (num < 0L) {
                    hasSendCode = false
                    changeSendCodeBtnState()
                    // Disposing here stops further ticks; without it, num would keep falling below
                    // zero and re-run the reset on every tick.
                    subscribe.dispose()
                } else {
                    // English puts the label first and adds an "s" after the number; other
                    // languages put the number before the label.
                    if (LanguageUtil.isEN()) {
                        mBind.tvSendCodeAgain.text =
                            "${resources.getString(R.string.x_second_later_resend)} ${num}s"
                    } else {
                        mBind.tvSendCodeAgain.text =
                            "$num${resources.getString(R.string.x_second_later_resend)}"
                    }
                }
            }
    }

    /**
     * Sets clickability, colour and text from hasSendCode: grey with the seconds while locked,
     * blue with the retry text once free.
     */
    private fun changeSendCodeBtnState() {
        mBind.tvSendCodeAgain.isClickable = !hasSendCode
        if (hasSendCode) {
            if (LanguageUtil.isEN()) {
                mBind.tvSendCodeAgain.text =
                    "${resources.getString(R.string.x_second_later_resend)} ${count}s"
            } else {
                mBind.tvSendCodeAgain.text =
                    "$count${resources.getString(R.string.x_second_later_resend)}"
            }
            // This single decrement makes the first tick show count minus one, carrying on from
            // the number just displayed.
            count -= 1
            mBind.tvSendCodeAgain.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.col_999999
                )
            )
        } else {
            mBind.tvSendCodeAgain.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.col_2c7dff
                )
            )
            mBind.tvSendCodeAgain.text =
                resources.getString(R.string.text_retry_get)
        }
    }

    /**
     * Starts the two-step bind: check the code, then edit the profile. Loading stays shown between
     * the two steps.
     */
    fun verifyCode(text: String?) {
        if (mPhoneNum.isNullOrEmpty()) return
        showLoading(false)
        VM.checkModifyCaptcha(mPhoneNum!!, text!!).observe(this) {
            doCheckModifyCaptcha(it)
        }
    }

    private fun doCheckModifyCaptcha(it: ResponseX<Any>?) {
        // A null result and every failure clear the input so the user can type the code again from
        // the start.
        if (it == null) {
            showContent()
            mBind.etCodeInput.setText("")
            return
        }
        if (TextUtils.equals("0", it.code)) {
            // Loading is not hidden here; doEditMobileResult hides it once the profile edit
            // answers.
            editMobile(mPhoneNum!!)
        } else {
            showContent()
            mBind.etCodeInput.setText("")
            if (TextUtils.equals("10024", it.code)) {
                OneButtonTipsPopup.Builder(this)
                    .setTitleText(resources.getString(R.string.text_mobile_has_bind_other_account))
                    .setContentText(resources.getString(R.string.text_mobile_has_bind_other_account_content))
                    .setConfirmText(resources.getString(R.string.text_i_know))
                    .setOutSideCancel(false)
                    .setCallback { popup ->
                        popup.dismiss()
                    }
                    .show()
            } else {
                ToastUtil.show(this@NoMobileBindCheckCodeActivity, it.errMsg)
            }
        }
    }

    private fun editMobile(phone: String) {
        // Sends the number as a key/value pair under the key "mobile" to the general user-info
        // edit.
        var postInfo = HashMap<String, Any>()
        postInfo["key"] = "mobile"
        postInfo["value"] = phone
        VM.editUserInfo(postInfo).observe(this) {
            doEditMobileResult(it)
        }
    }

    private fun doEditMobileResult(it: ResponseX<Any>?) {
        showContent()
        if (it == null) return
        // Either "0" or the code of HttpStatusCode.CODE_00 counts as success here, while the two
        // earlier steps accept only "0".
        if (TextUtils.equals("0", it.code) || TextUtils.equals(HttpStatusCode.CODE_00.code, it.code)) {
            UserToastUtiles.showDiyToast(
                this,
                resources.getString(R.string.text_verify_success),
                R.mipmap.user_verify_success
            )
            // Finishing these two activities first means that once this page leaves, back
            // navigation cannot land on them.
            ActivityUtils.finishActivity(LoginByNumActivity::class.java)
            ActivityUtils.finishActivity(NoMobileBindVerifyActivity::class.java)
            startIndexActivity()
        } else {
            if (TextUtils.equals("10024", it.code)) {
                OneButtonTipsPopup.Builder(this)
                    .setTitleText(resources.getString(R.string.text_mobile_has_bind_other_account))
                    .setContentText(resources.getString(R.string.text_mobile_has_bind_other_account_content))
                    .setConfirmText(resources.getString(R.string.text_i_know))
                    .setOutSideCancel(false)
                    .setCallback { popup ->
                        popup.dismiss()
                    }
                    .show()
            } else {
                // Falls back to message when errMsg is empty.
                val errorText = it.errMsg.ifEmpty { it.message }
                ToastUtil.show(this@NoMobileBindCheckCodeActivity, errorText)
            }
        }
    }

    /**
     * If the index page already exists, finishing this page is enough to return to it. Otherwise
     * the index page is started and this activity stays open.
     */
    private fun startIndexActivity() {
        if (StartPageUtils.checkIndexPageExist()) {
            this.finish()
        } else {
            StartPageUtils.startIndexPage(this)
        }
    }

    /**
     * Routed to the same confirmation as the left icon; super is not called, so the page closes
     * only through Confirm in finishPage.
     */
    override fun onBackPressed() {
        finishPage()
    }

}
