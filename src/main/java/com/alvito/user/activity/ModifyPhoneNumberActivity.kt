/*
 * Lets the user enter a phone number and request a verification code for it, then opens the
 * code-entry page. afterCreated tints the confirm button with a faded theme color and then wires
 * the listeners. Each edit reformats the field, shows or hides the clear icon and sets the confirm
 * button's clickability and color. Confirm strips spaces, checks the number, asks the view model
 * for a code and opens ModifyPhoneVerifyCodeActivity only on a true result. A finish event on the
 * bus closes this page.
 */
package com.alvito.user.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.ViewUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserModifyPhoneNumberActivityBinding
import com.alvito.user.viewmodle.ModifyPhoneNumberVM
import com.jeremyliao.liveeventbus.LiveEventBus

class ModifyPhoneNumberActivity:
    BaseVBNoTitleActivity<ModifyPhoneNumberVM, UserModifyPhoneNumberActivityBinding>() {

    override fun afterCreated(savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initView() {
        val parseColor = Color.parseColor(CompanyConfig.globalThemeColor)
        val r = Color.red(parseColor)
        val g = Color.green(parseColor)
        val b = Color.blue(parseColor)
        // Alpha 80 of 255 (0x50) gives a see-through theme color, so a theme of #FF0000 becomes
        // 0x50FF0000, the same faded look used for the empty state.
        val alpha = Color.argb(80, r, g, b)
        mBind?.confirm?.setBackgroundColor(alpha)
    }

    private fun initListener(){
        XTopToolBar.Builder(mBind?.topBar)
            .setCenterTitle(resources.getString(R.string.text_input_phone_num))
            .setImgLeftClick { finish() }
            .applys()
        mBind?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                ViewUtils.addSpacePhoneNum(mBind!!.etInput, this, s)
            }

            // This runs after every edit, including setText("") from the clear icon, so clearing
            // the field also hides the icon and fades the confirm button.
            override fun afterTextChanged(s: Editable?) {
                changeNumDeleteBtnState()
                changeNumLogBtnState()
            }

        })
        mBind?.confirm?.setOnClickListener {
            getVerifyCode()
        }
        mBind?.ivClearInput?.setOnClickListener {
            mBind?.etInput?.setText("")
        }

        // Only finish events posted after this page opened close it.
        LiveEventBus.get(action_fish_page,Boolean::class.java).observe(this) {
            finish()
        }
    }

    private fun getVerifyCode(){
        // The display spacing is removed before checking, so "138 0013 8000" becomes
        // "13800138000".
        val input = mBind?.etInput?.text.toString().replace(" ","")
        // Empty input returns without a toast.
        if(TextUtils.isEmpty(input)) return
        // The number must start with "1" and be exactly 11 characters, so a 10-character
        // "1380013800" shows the error toast.
        if(!input.startsWith("1") || input.length != 11){
            ToastUtil.show(this@ModifyPhoneNumberActivity as Context,resources.getString(R.string.phone_number_incorrectly_entered))
            return
        }
        // A false result leaves the user on this page.
        mVM.getVerifyCode(input).observe(this){
            if(it) ModifyPhoneVerifyCodeActivity.startPage(this@ModifyPhoneNumberActivity, input)
        }
    }

    private fun changeNumLogBtnState(){
        val parseColor = Color.parseColor(CompanyConfig.globalThemeColor)
        // Input made only of spaces counts as empty here.
        if(mBind?.etInput?.text.toString().trim().isEmpty()){
            mBind?.confirm?.isClickable = false
            val r = Color.red(parseColor)
            val g = Color.green(parseColor)
            val b = Color.blue(parseColor)
            val alpha = Color.argb(80, r, g, b)
            mBind?.confirm?.setBackgroundColor(alpha)
        }else{
            mBind?.confirm?.isClickable = true
            mBind?.confirm?.setBackgroundColor(parseColor)
        }
    }

    private fun changeNumDeleteBtnState(){
        // A null text is treated as empty, which hides the clear icon.
        val isEmpty = mBind!!.etInput.text?.isEmpty() ?: true
        if (isEmpty) mBind?.ivClearInput?.visibility = View.GONE else mBind?.ivClearInput?.visibility = View.VISIBLE
    }

    companion object{
        //finish页面的事件
        const val action_fish_page = "finish_page"
    }
}
