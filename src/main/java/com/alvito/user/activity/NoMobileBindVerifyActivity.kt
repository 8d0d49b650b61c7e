/*
 * Lets a user type a phone number and request a verification code, then either opens the
 * code-check page or explains why the code was not sent. After super.onCreate, the tip text is
 * filled in, the view model is asked for info keyed by the push registration ID so the title can
 * be set, and the listeners are wired. Each edit reformats the number with spaces and refreshes
 * the clear icon and confirm button. Confirm strips the spaces, validates the number, shows
 * loading and observes the view model's request, whose response doVerifyCodeResult routes by its
 * code.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.ViewUtils
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.widget.popup.OneButtonTipsPopup
import com.alvito.user.R
import com.alvito.user.databinding.UserNoMobileVerifyActivityBinding
import com.alvito.user.effect.NoMobileBindVerifyEffect
import com.alvito.user.effect.NoMobileBindVerifyEvent
import com.alvito.user.effect.NoMobileBindVerifyState
import com.alvito.user.viewmodle.NoMobileBindVerifyVM

class NoMobileBindVerifyActivity :
    LoadingMviActivity<NoMobileBindVerifyState, NoMobileBindVerifyEffect, NoMobileBindVerifyEvent, NoMobileBindVerifyVM, UserNoMobileVerifyActivityBinding>() {
    /**
     * Obtained through viewModels, so the instance is scoped to this activity rather than created
     * per call.
     */
    override val VM by viewModels<NoMobileBindVerifyVM>()

    /**
     * Assigns mBind before returning its root; every other method here reads mBind, so none of
     * them can run before this has.
     */
    override fun initVBAndGetRootView(): View {
        mBind = UserNoMobileVerifyActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // The push registration ID identifies the device to getInfo; the title is replaced only
        // when companyName is non-empty, so a null result or blank name keeps the layout's title.
        val registrationID = JPushInterface.getRegistrationID(this)
        VM.getInfo(registrationID).observe(this, Observer {
            if (!TextUtils.isEmpty(it?.companyName)) {
                mBind.tvCenterTitle.text = it?.companyName
            }
        })
    }

    private fun initView() {
        mBind.tvTips.text = resources.getString(R.string.text_no_mobile_bind_tips)
    }

    private fun initListener() {
        mBind.ivLeft.setOnClickListener {
            finish()
        }

        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("TAG", s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is reformatted with spaces here, so afterTextChanged and getVerifyCode
                // see the spaced form, e.g. "138 0013 8000".
                ViewUtils.addSpacePhoneNum(mBind.etInput, this, s)
            }

            override fun afterTextChanged(s: Editable?) {
                changeNumDeleteBtnState()
                changeNumLogBtnState()
            }

        })
        mBind.confirm.setOnClickListener {
            getVerifyCode()
        }
        mBind.ivClearInput.setOnClickListener {
            mBind.etInput.setText("")
        }
    }

    /**
     * "138 0013 8000" becomes "13800138000", which starts with "1" and has 11 digits, so it is
     * sent; "1380013800" has only 10 digits and shows the error toast; empty input returns with no
     * message.
     */
    private fun getVerifyCode() {
        val input: String = mBind.etInput.text.toString()
        val phoneNum = input.replace(" ", "")

        if (phoneNum.isEmpty()) {
            return
        }

        if (phoneNum.startsWith("1") && phoneNum.length == 11) {
            // Loading shows before the request; doVerifyCodeResult calls showContent first, so
            // loading is cleared on every result, including a null one.
            showLoading(false)
            VM.getVerifyCode(phoneNum).observe(this) {
                doVerifyCodeResult(it, phoneNum)
            }
        } else {
            ToastUtil.show(
                this,
                resources.getString(R.string.phone_number_incorrectly_entered)
            )
        }
    }

    /**
     * Code "0" shows a toast and opens the check-code page with the space-free number, "10024"
     * shows a popup and stays on this screen, and any other code shows the server's errMsg.
     */
    private fun doVerifyCodeResult(response: ResponseX<Any>?, phoneNum: String) {
        showContent()
        response ?: return

        if (TextUtils.equals("0", response.code)) {
            ToastUtil.show(
                this,
                resources.getString(R.string.text_captcha_send_successful)
            )
            StartPageUtils.startLoginNoMobileCheckCodePage(this, phoneNum)
        } else if(TextUtils.equals("10024", response.code)){
            val title = resources.getString(R.string.text_mobile_has_bind_other_account)
            val content = resources.getString(R.string.text_mobile_has_bind_other_account_content)
            val confirmText = resources.getString(R.string.text_i_know)

            // The popup cannot be closed by tapping outside; its confirm callback only dismisses
            // it.
            OneButtonTipsPopup.Builder(this@NoMobileBindVerifyActivity)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .setOutSideCancel(false)
                .setCallback {
                    it.dismiss()
                }.show()
        } else {
            ToastUtil.show(this, response.errMsg)
        }
    }

    override fun renderViewEffect(eff: NoMobileBindVerifyEffect) {
        Log.i("TAG", "$")
    }

    // 手机号登录按钮状态
    private fun changeNumLogBtnState() {
        if (mBind.etInput.text.toString().trim().isEmpty()) {
            mBind.confirm.isClickable = false
            mBind.confirm.setBackgroundColor(ContextCompat.getColor(this, R.color.col_802c7dff))
        } else {
            mBind.confirm.isClickable = true
            mBind.confirm.setBackgroundColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        }
    }

    // 删除手机号按钮状态
    private fun changeNumDeleteBtnState() {
        // No trim here, so a lone space shows the clear icon even though the confirm button stays
        // disabled.
        if (!mBind.etInput.text.isNullOrEmpty()) {
            mBind.ivClearInput.visibility = View.VISIBLE
        } else {
            mBind.ivClearInput.visibility = View.GONE
        }
    }
}
