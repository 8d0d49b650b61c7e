/*
 * Verifies the SMS code sent to a new phone number and then saves that number to the user's
 * profile. onCreate reads the number from the intent, shows it, and immediately starts a 60-second
 * countdown that locks the resend button. The fields count and hasSendCode are shared between
 * startCountDown and changeSendCodeBtnState. A finished code entry runs checkModifyCaptcha, then
 * editUserInfo; on success it updates the cached personal info, posts "finish_page" and finishes.
 * Back and the toolbar's left icon both ask for confirmation before leaving.
 */
package com.alvito.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.al.open.OnInputListener
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.alvito.lib.widget.popup.TwoButtonTipsPopup
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserModifyPhoneVerifyCodeActivityBinding
import com.alvito.user.effect.ModifyPhoneVerifyCodeEffect
import com.alvito.user.effect.ModifyPhoneVerifyCodeEvent
import com.alvito.user.effect.ModifyPhoneVerifyCodeState
import com.alvito.user.viewmodle.ModifyPhoneVerifyCodeVM
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 修改手机号码时的验证码界面
 */
class ModifyPhoneVerifyCodeActivity : LoadingMviActivity<ModifyPhoneVerifyCodeState, ModifyPhoneVerifyCodeEffect, ModifyPhoneVerifyCodeEvent,
        ModifyPhoneVerifyCodeVM,UserModifyPhoneVerifyCodeActivityBinding>() {

    companion object{
        /**
         * The extra key "number" must match the key read in getIntentData.
         */
        fun startPage(ctx: Context, phoneNum: String){
            val intent = Intent(ctx, ModifyPhoneVerifyCodeActivity::class.java)
            intent.putExtra("number", phoneNum)
            ctx.startActivity(intent)
        }
    }

    override val vm : ModifyPhoneVerifyCodeVM by viewModels()

    private var mPhoneNum : String? = null

    /**
     * Seconds shown on the resend button; each countdown resets it to 60.
     */
    private var count = 0
    /**
     * Stays true while a countdown runs; it makes the resend button unclickable and also guards
     * its click listener.
     */
    private var hasSendCode = false
    /**
     * Reassigned by each startCountDown and disposed from inside its own tick once the countdown
     * ends.
     */
    private lateinit var subscribe : Disposable

    override fun getVM(): ModifyPhoneVerifyCodeVM {
        return vm
    }

    override fun initVBAndGetRootView(): View = UserModifyPhoneVerifyCodeActivityBinding.inflate(layoutInflater).let {
        setMBind(it)
        mBind.root
    }

    override fun renderViewEffect(eff: ModifyPhoneVerifyCodeEffect) {
        Log.i("TAG-p", "renderViewEffect")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntentData must run first because initView, getVerifyCode and verifyCode all read
        // mPhoneNum.
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mPhoneNum = intent.getStringExtra("number")
    }

    private fun initView() {
        if (mPhoneNum.isNullOrEmpty()){
            return
        }
        // Builds the resource text followed by " +86" and the bare number.
        mBind.tvPhone.text = resources.getString(R.string.phone_code_send_to_x) + " +86" + mPhoneNum
    }

    private fun initData() {
        // The countdown starts without requesting a code here, so resending is blocked for the
        // first 60 seconds on open.
        startCountDown()
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
            finishPage()
        }.applys()

        mBind.etCodeInput.setOnInputListener(object : OnInputListener {
            override fun onInputFinished(content: String?) {
                verifyCode(content.toString())
            }
        })

        mBind.tvSendCodeAgain.setOnClickListener {
            // This guard is a second lock on top of isClickable, so no request goes out while a
            // countdown is running.
            if (!hasSendCode) {
                getVerifyCode()
            }
        }

        mBind.tvNotGetCode.setOnClickListener {
            val mResetPwdDialog = BaseConfirmDialog(
                this,
                resources.getString(R.string.text_dont_get_code),
                resources.getString(R.string.check_phone_code_des_toast),
                resources.getString(R.string.text_i_know)
            )
            // Passes the dialog to GrowingIO's autotrack injector before showing it.
            WindowShowInjector.dialogShow(mResetPwdDialog)
            mResetPwdDialog.show()
        }
    }

    private fun finishPage() {
        // Confirm dismisses the popup and closes the screen; cancel only dismisses it.
        TwoButtonTipsPopup.Builder(this@ModifyPhoneVerifyCodeActivity)
            .setTitleText(resources.getString(R.string.maintain_mobile_phone_number))
            .setContentText(resources.getString(R.string.maintain_mobile_phone_number_tips))
            .setConfirmText(resources.getString(R.string.text_quit))
            .setCancelText(resources.getString(R.string.text_cancel))
            .setContentGravity(Gravity.START) //中间居左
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

    private fun getVerifyCode() {
        if (TextUtils.isEmpty(mPhoneNum)) {
            return
        }

        // Accepts only 11-character numbers starting with "1"; a 10-digit number or one starting
        // with "0" gets the error toast.
        if (mPhoneNum.isNullOrEmpty() || !mPhoneNum!!.startsWith("1") || mPhoneNum!!.length != 11) {
            ToastUtil.show(this, resources.getString(R.string.phone_number_incorrectly_entered))
            return
        }

        // Only a true result restarts the countdown; false leaves the button enabled for another
        // try.
        vm.getVerifyCode(mPhoneNum!!).observe(this, {
            if (it){
                ToastUtil.show(this, resources.getString(R.string.verify_code_already_send_again))
                startCountDown()
            }
        })
    }

    private fun startCountDown() {
        count = 60
        hasSendCode = true
        changeSendCodeBtnState()
        // At this point changeSendCodeBtnState has already shown 60 and lowered count to 59.
        // Interval ticks 0, 1, 2… arrive one per second. With remain = count - it, the button
        // shows 59 down to 0, and tick 60 gives -1, which ends the countdown. AutoDispose also
        // stops it at ON_DESTROY.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                val remain = count - it
                // A negative remain unlocks the button, restores the retry text and stops further
                // ticks.
                if (remain < 0){
                    hasSendCode = false
                    changeSendCodeBtnState()
                    subscribe.dispose()
                    return@subscribe
                }
                // English places the seconds after the label with an "s" suffix; other languages
                // put the number first.
                if (LanguageUtil.isEN()){
                    mBind.tvSendCodeAgain.text = resources.getString(R.string.x_second_later_resend) + " " + remain + "s"
                }else{
                    mBind.tvSendCodeAgain.text = remain.toString() + resources.getString(R.string.x_second_later_resend)
                }
            }
    }

    private fun changeSendCodeBtnState() {
        // The button stays unclickable until hasSendCode goes false.
        mBind.tvSendCodeAgain.isClickable = !hasSendCode
        if (hasSendCode) {
            if (LanguageUtil.isEN()){
                mBind.tvSendCodeAgain.text = resources.getString(R.string.x_second_later_resend) + " " + count + "s"
            }else{
                mBind.tvSendCodeAgain.text = count.toString() + resources.getString(R.string.x_second_later_resend)
            }
            // Decremented so the first interval tick shows one second less than the text set here.
            count--
            mBind.tvSendCodeAgain.setTextColor(ContextCompat.getColor(this, R.color.col_999999))
        } else {
            mBind.tvSendCodeAgain.setTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
            mBind.tvSendCodeAgain.text = resources.getString(R.string.text_retry_get)
        }
    }

    /**
     * 验证验证码是否正确
     */
    fun verifyCode(text: String?) {
        if (mPhoneNum.isNullOrEmpty()){
            return
        }
        // The loading state stays up across both requests; showContent clears it on a wrong code
        // or once the profile edit answers.
        showLoading(false)
        // A correct code moves on to saving the number; a wrong one just returns to the content
        // view.
        vm.checkModifyCaptcha(mPhoneNum!!, text!!).observe(this, {
            if (it){
                editMobile(mPhoneNum!!)
            } else {
                showContent()
            }
        })
    }

    private fun editMobile(mPhoneNum: String){
        val param = HashMap<String, Any>()
        // The profile field to change is named by "key" and its new value goes in "value".
        param["key"] = "mobile"
        param["value"] = mPhoneNum
        vm.editUserInfo(param).observe(this, {
            showContent()
            if (it) {
                ToastUtil.show(this, resources.getString(R.string.text_edit_success))
                // The steps below run only when cached personal info exists. The cached mobile is
                // updated, "finish_page" is posted to listening screens, and this screen closes.
                UserManager.manager.personalInfo?.let { userInfo ->
                    userInfo.mobile = mPhoneNum
                    UserManager.manager.setPersonalInfo(userInfo)
                    LiveEventBus.get<Boolean>("finish_page").post(true)
                    finish()
                }
            }else{
                // A failed save also closes the screen after the toast.
                ToastUtil.show(this, resources.getString(R.string.text_edit_failed))
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour with the same quit confirmation the toolbar uses.
        finishPage()
    }

}
