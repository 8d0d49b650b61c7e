/*
 * Lets the user enter or confirm a phone number and request a verification code, either to
 * activate an account (type 0) or to reset a password (type 1). onCreate reads the type and number
 * from the launching intent, then sets the title, the tip and a read-only prefilled field. It then
 * attaches the listeners and sets the send button's first state. Text changes drive the delete
 * icon and the send button, which turns on once the field holds 13 characters. A click strips
 * spaces, checks the leading digit and asks VerifyNumVM for a code; success opens the captcha
 * page, one failure code per flow shows a dialog, and others show a toast.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.ViewUtils
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.alvito.lib.widget.popup.OneButtonTipsPopup
import com.alvito.user.R
import com.alvito.user.databinding.UserVerifyNumActivityBinding
import com.alvito.user.effect.VerifyNumEffect
import com.alvito.user.effect.VerifyNumEvent
import com.alvito.user.effect.VerifyNumState
import com.alvito.user.viewmodle.VerifyNumVM

class VerifyNumActivity :
    LoadingMviActivity<VerifyNumState, VerifyNumEffect, VerifyNumEvent, VerifyNumVM, UserVerifyNumActivityBinding>() {

    var type = 0  //init 0,短信激活，1，重置密码验证账号
    /**
     * Null when the intent has no "number" extra; when non-empty it locks the field, and initView
     * rewrites it into its spaced display form.
     */
    var mobile: String? = ""
    override val VM: VerifyNumVM by viewModels()

    override fun initVBAndGetRootView(): View {
        mBind = UserVerifyNumActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initView fills the field before initListener attaches the TextWatcher, so
        // the prefilled number never passes through the watcher. changeNumLogBtnState runs last
        // because setOnClickListener makes tvSendCode clickable again.
        getIntentData()
        initView()
        initListener()
        // 获取验证码按钮状态变更
        changeNumLogBtnState()
    }

    private fun getIntentData() {
        type = intent.getIntExtra("type", 0)
        mobile = intent.getStringExtra("number")
    }

    private fun initView() {
        // 页面类型
        if (type == 0) {
            mBind.tvCenterTitle.text = resources.getString(R.string.text_activate_account)
        } else if (type == 1) {
            mBind.tvCenterTitle.text = resources.getString(R.string.text_word_forget_password)
        }

        // 文字提示
        if (type == 0) {
            // Any type other than 0 shows the tip, and any type other than 0 or 1 keeps the
            // layout's default title.
            mBind.tvTips.visibility = View.GONE
        } else {
            mBind.tvTips.visibility = View.VISIBLE
        }

        // A prefilled number greys out the field and makes it read-only; with no number the user
        // types it in.
        if (!mobile.isNullOrEmpty()) {
            mBind.etInput.setTextColor(ContextCompat.getColor(this, R.color.col_999999))
            mBind.etInput.isFocusableInTouchMode = false
            mBind.etInput.keyListener = null
            mBind.etInput.isClickable = false
            mBind.etInput.isFocusable = false

            mobile?.let {
                // Worked example: "13812345678" becomes "138 12345678", then takes "138 1234" plus
                // a space plus "5678", giving "138 1234 5678". A 9-character value like
                // "123456789" gives "123 4567 89".
                if (it.length > 8) { //按 3-4-4 分段添加空格
                    var first = it.substring(0, 3)
                    val secondStart = first + " "
                    first = secondStart + it.substring(3, it.length)
                    mobile = first
                    val three = first.substring(0, 8)
                    val threeFirst = three + " "
                    mobile = threeFirst + first.substring(8, first.length)
                }
            }
            mBind.etInput.setText(mobile)
        }
    }

    private fun initListener() {
        // 顶部返回按钮
        mBind.ivLeft.setOnClickListener {
            finish()
        }

        // 输入框获取焦点,监听删除按钮变更
        mBind.etInput.setOnFocusChangeListener { v, hasFocus ->
            changeNumDeleteBtnState()
        }

        // 输入框文本,内容变更
        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("beforeTextChanged---", "beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spacing of typed input is delegated to ViewUtils.addSpacePhoneNum, which also
                // receives this watcher.
                ViewUtils.addSpacePhoneNum(mBind.etInput, this, s)
            }

            override fun afterTextChanged(s: Editable?) {
                // 删除按钮变更
                changeNumDeleteBtnState()
                // 获取验证码按钮状态变更
                changeNumLogBtnState()
            }
        })

        // 输入框 - 右侧删除
        mBind.ivDeleteIcon.setOnClickListener {
            mBind.etInput.setText("")
        }

        // 发送验证码按钮
        mBind.tvSendCode.setOnClickListener {
            verifyNum()
        }
    }

    /**
     * 获取验证码按钮状态变更
     */
    fun changeNumLogBtnState() {
        // 13 is the length of 11 digits in 3-4-4 groups with two spaces, e.g. "138 1234 5678";
        // shorter text greys out the button and makes it unclickable.
        if (mBind.etInput.text.length >= 13) {
            // 亮色 - 可点击
            mBind.tvSendCode.setBackgroundResource(R.drawable.user_shape_login_bt_bg)
            mBind.tvSendCode.isClickable = true
        } else {
            // 灰色 - 不可点击
            mBind.tvSendCode.setBackgroundResource(R.drawable.user_shape_login_bt_unclick_bg)
            mBind.tvSendCode.isClickable = false
        }
    }

    /**
     * 输入框删除按钮变更
     */
    fun changeNumDeleteBtnState() {
        // The delete icon shows only when "params" is null or an empty string. When the extra is
        // absent, mobile is null and the field stays editable, so the icon can show.
        if (!mBind.etInput.text.isNullOrEmpty() && mBind.etInput.hasFocus() && mobile.isNullOrEmpty()) {
            // A prefilled number therefore never shows the delete icon, whatever the focus.
            mBind.ivDeleteIcon.visibility = View.VISIBLE
        } else {
            mBind.ivDeleteIcon.visibility = View.GONE
        }
    }

    /**
     * 验证账号是否存在
     */
    private fun verifyNum() {
        // Removing spaces turns "138 1234 5678" back into "13812345678"; only the leading '1' is
        // checked, not the length.
        val phone = mBind.etInput.text.toString().replace(" ", "")
        if (phone.startsWith("1")) {
            // The loading view is hidden again by showContent in whichever observer receives the
            // result.
            showLoading(false)
            // Type 1 resets the password; every other value, including 0, goes to activation.
            if (type == 1) {
                // 重置密码
                doForgotPassword(phone)
            } else {
                // 短信激活
                doActiveAccount(phone)
            }
        } else {
            ToastUtil.show(
                this, resources.getString(R.string.phone_number_incorrectly_entered)
            )
        }
    }

    private fun doActiveAccount(phone: String) {
        VM.getCodeActive(phone).observe(this) {
            // showContent runs before the null check, so a null result still clears the loading
            // view.
            showContent()
            if (it == null) return@observe
            if (it.success) {
                showContent()
                // The stripped phone and the page type are forwarded to the captcha page.
                StartPageUtils.startVerifyCaptchaPage(this, phone, type)
            } else if (it.code == HttpStatusCode.CODE_01029.code) {
                // The activation failure code CODE_01029 gets a confirm dialog; any other failure
                // shows the server message as a toast.
                val dialog = BaseConfirmDialog(
                    this,
                    resources.getString(R.string.phone_number_not_exist),
                    resources.getString(R.string.not_bind_phone_warming_tips),
                    resources.getString(R.string.text_i_know),
                )
                dialog.show()
            } else {
                ToastUtil.show(this, it.message)
            }
        }
    }

    private fun doForgotPassword(phone: String) {
        VM.getCodeFgt(phone).observe(this) {
            showContent()
            if (it == null) return@observe
            if (it.success) {
                showContent()
                StartPageUtils.startVerifyCaptchaPage(this, phone, type)
            } else if (it.code == HttpStatusCode.CODE_01057.code) {
                // The reset flow checks a different code, CODE_01057, and shows a popup that only
                // its confirm button can close, since tapping outside is disabled.
                OneButtonTipsPopup.Builder(this)
                    .setTitleText(resources.getString(R.string.phone_number_not_exist))
                    .setContentText(resources.getString(R.string.not_bind_phone_warming_tips))
                    .setConfirmText(resources.getString(R.string.text_i_know))
                    .setOutSideCancel(false)
                    .setCallback {
                        // Here it refers to the popup passed to the callback, not the response.
                        it.dismiss()
                    }.show()
            } else {
                ToastUtil.show(this, it.message)
            }
        }
    }

    override fun renderViewEffect(eff: VerifyNumEffect) {
        // Every effect only logs; none changes the screen.
        when (eff) {
            else -> {
                Log.i("TAG---", "renderViewEffect")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking keys follow the same rule as verifyNum: type 1 is the forget-password page,
        // anything else the activate-account page.
        if (type == 1) {
            Tracking.pageResume(
                TrackingNames.Pages.forgetPassword,
                TrackingNames.Modules.login
            )
        } else {
            Tracking.pageResume(
                TrackingNames.Pages.activateAccount,
                TrackingNames.Modules.login
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause mirrors onResume, so each page is paused under the same name it was resumed with.
        if (type == 1) {
            Tracking.pagePause(
                TrackingNames.Pages.forgetPassword,
                TrackingNames.Modules.login
            )
        } else {
            Tracking.pagePause(
                TrackingNames.Pages.activateAccount,
                TrackingNames.Modules.login
            )
        }
    }
}
