/*
 * Runs the SMS code screen for two flows chosen by the "type" extra: 0 for account activation and
 * 1 for password recovery. On creation it reads the extras, sets the title and the number label,
 * wires the code input and buttons, and starts a 60-second resend countdown at once. When the code
 * input reports a finished code, verifyCode calls the matching VerifyCodeVM check and, on success,
 * opens NewPwdActivity with the number, code and type. The fields count and hasSendCode are shared
 * by startCountDown and changeSendCodeBtnState. The resend button calls getCode, which restarts
 * the countdown only when the view model reports a successful send.
 */
package com.alvito.user.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.al.open.OnInputListener
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.alvito.user.R
import com.alvito.user.databinding.UserSendVerifyCodeActivityBinding
import com.alvito.user.utils.UserToastUtiles
import com.alvito.user.viewmodle.VerifyCodeVM
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class VerifyCodeActivity  : BaseVBVMActivity<VerifyCodeVM, UserSendVerifyCodeActivityBinding>() {
    /**
     * Seconds left on the resend button; changeSendCodeBtnState also decrements it, so the ticker
     * starts from one less than the first label.
     */
    private var count: Int = 0
    /**
     * Set when a full code is entered and cleared only when verification fails, so repeated finish
     * events do not start a second check while one is pending or after success.
     */
    var hasFinish = false
    /**
     * True while the countdown runs, and then the resend button is not clickable.
     */
    private var hasSendCode = false
    /**
     * Countdown subscription; it is assigned before the first tick arrives one second later, so
     * the tick callback can dispose it.
     */
    private lateinit var subscribe: Disposable
    /**
     * 0 selects activation and 1 password recovery; any other value sets no title and follows the
     * activation paths.
     */
    private var type = 0
    private var phoneNum: String? = ""

    override fun afterCreated(savedInstanceState: Bundle?) {
        // Extras must be read first because the title, the number label and every later request
        // depend on type and phoneNum.
        getIntentData()
        if (type == 0) {
            setTitles(resources.getString(R.string.text_activate_account))
        } else if (type == 1) {
            setTitles(resources.getString(R.string.text_word_forget_password))
        }
        if (phoneNum != null) {
            mBind?.sendNum?.setText(resources.getString(R.string.phone_code_send_to_x) + phoneNum)
        }
        initListener()
        // The countdown starts immediately, without sending a code from this screen.
        startCountDown()
    }

    private fun getIntentData() {
        type = intent.getIntExtra("type", 0)
        phoneNum = intent.getStringExtra("number")
    }

    private fun initListener() {
        mBind?.etCodeInput?.setOnInputListener(object : OnInputListener {
            override fun onInputFinished(content: String?) {
                if (hasFinish) return
                hasFinish = true
                verifyCode(type, content.toString())
            }
        })

        mBind?.cantGetCode?.setOnClickListener {
            val cancelAlertDialog =
                BaseConfirmDialog(
                    this,
                    resources.getString(R.string.text_has_not_get_code_yet),
                    resources.getString(R.string.check_phone_code_des_toast),
                    resources.getString(R.string.text_i_know),"","",null,false,false
                )
            cancelAlertDialog.show()
        }
        mBind?.countDown?.setOnClickListener {
            getCode()
        }
    }

    /**
     * 按type区分找回密码与激活账号的验证接口
     */
    fun verifyCode(type: Int, text: String) {
        // The whole check, including the loading view, is skipped when no number was passed.
        phoneNum?.let {
            showLoading(false)
            if (type == 1) {
                var params = HashMap<String, Any>()
                params["mobile"] = phoneNum!!
                params["productType"] = "BFD"
                params["sceneCode"] = 6
                params["smsCode"] = text
                mVM.verifyCodeFgt(params).observe(this) {
                    showContent()
                    if (it == true) {
                        onVerifySuccess(text)
                    } else {
                        // Clearing the flag lets the user enter the code again after a failed
                        // check.
                        hasFinish = false
                    }
                }
            } else {
                var params = HashMap<String, String>()
                params["mobile"] = it
                params["captcha"] = text
                mVM.verifyCodeActive(it, text).observe(this) {
                    showContent()
                    if (it == true) {
                        onVerifySuccess(text)
                    } else {
                        // Same retry rule as the recovery branch.
                        hasFinish = false
                    }
                }
            }
        }
    }

    private fun onVerifySuccess(code: String) {
        showContent()
        UserToastUtiles.showDiyToast(
            this, resources.getString(
                R.string.text_verify_success
            ), R.mipmap.user_verify_success
        )
        // The one-second delay lets the success toast show before leaving; finishing after
        // starting NewPwdActivity keeps back navigation from returning here.
        mBind?.etCodeInput?.postDelayed(Runnable {
            NewPwdActivity.turn(this, phoneNum!!, code, type)
            finish()
        }, 1000)
    }

    //倒计时60秒
    @SuppressLint("SetTextI18n")
    fun startCountDown() {
        // Example: count 60, changeSendCodeBtnState shows 60 and leaves 59; ticks 0 to 59 show 59
        // down to 0; tick 60 gives -1, which restores the resend button and ends the subscription
        // about 61 seconds after start.
        count = 60
        hasSendCode = true
        changeSendCodeBtnState()
        // AutoDispose also ends the ticker at ON_DESTROY, so the callback does not touch views
        // after the activity is destroyed.
        subscribe = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Long>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                val second = count - it
                if (second < 0) {
                    hasSendCode = false
                    changeSendCodeBtnState()
                    subscribe.dispose()
                } else {
                    if (LanguageUtil.isEN()) {
                        mBind?.countDown?.setText(
                            resources.getString(R.string.x_second_later_resend) + " " + second + "s"
                        )
                    } else {
                        mBind?.countDown?.setText(
                            second.toString() + resources.getString(R.string.x_second_later_resend)
                        )
                    }

                }
            }
    }

    @SuppressLint("SetTextI18n")
    fun changeSendCodeBtnState() {
        // The button is clickable only when no countdown is running.
        mBind?.countDown?.setClickable(!hasSendCode)
        if (hasSendCode) {
            if (LanguageUtil.isEN()) {
                mBind?.countDown?.setText(
                    resources.getString(R.string.x_second_later_resend) + " " + count + "s"
                )
            } else {
                mBind?.countDown?.setText(
                    count.toString() + resources.getString(R.string.x_second_later_resend)
                )
            }

            // The label shows count before this decrement, so the first tick continues one lower
            // without repeating the number.
            count--
            mBind?.countDown?.setTextColor(resources.getColor(R.color.base_color_hint))
        } else {
            mBind?.countDown?.setTextColor(resources.getColor(R.color.col_2c7dff))
            mBind?.countDown?.setText(resources.getString(R.string.text_send_code_again))
        }
    }

    override fun onBackPressed() {
        if (type == 0) {//激活账号流程的返回
            val cancelAlertDialog =
                BaseConfirmDialog(this, resources.getString(R.string.text_activate_account), resources.getString(R.string.account_not_activate_des_tips), resources.getString(R.string.text_think_again), resources.getString(R.string.text_quit) , "", {
                    // Only a click on the view tagged "cancelBT" closes the screen; any other
                    // choice keeps the user on it.
                    if (it?.tag == "cancelBT") {
                        finish()
                    }
                },false,false)
            cancelAlertDialog.show()
        } else {//忘记密码流程的返回
            val cancelAlertDialog =
                BaseConfirmDialog(this, resources.getString(R.string.text_word_forget_password), resources.getString(R.string.retrieving_password_quit_des), resources.getString(R.string.text_think_again), resources.getString(R.string.text_quit) , "", {
                    if (it?.tag == "cancelBT") {
                        finish()
                    }
                },false,false)
            cancelAlertDialog.show()
        }
    }

    private fun getCode() {
        // The loading view is hidden again inside the doActive and doForgotPassword observers once
        // a result arrives.
        showLoading(false)
        if (type == 1) {
            doForgotPassword()
        } else {
            doActive()
        }
    }

    //发送激活验证码
    private fun doActive() {
        // Returns before any request when there is no number.
        if (phoneNum.isNullOrEmpty()) return
        mVM.getCodeActive(phoneNum!!).observe(this) {
            showContent()
            it?.let {
                // The countdown restarts only after the send succeeds; on failure the server text
                // from message is shown and the button keeps its current state.
                if (it.success) {
                    startCountDown()
                } else {
                    ToastUtil.show(this, it.message)
                }
            }
        }
    }

    //发送找回密码验证码
    private fun doForgotPassword() {
        if (phoneNum.isNullOrEmpty()) return
        mVM.getCodeFgt(phoneNum!!).observe(this) {
            showContent()
            it?.let {
                if (it.success) {
                    startCountDown()
                } else {
                    // The recovery result carries its text in errMsg rather than message.
                    ToastUtil.show(this, it.errMsg)
                }
            }
        }

    }
}
