/*
 * Collects a new password for the phone number in the launch intent, then either activates the
 * account or resets its password, depending on the intent's type value. afterCreated reads the
 * extras and builds the tappable agreement line. It also wires listeners that keep the delete icon
 * and the confirm button in step with the input. Tapping confirm, or a company id posted on the
 * "USERcompanyIdPWD" event channel, calls changePwd. For a reset, that fetches an RSA public key
 * before the modify request; when one number maps to several accounts, a company picker is opened
 * instead.
 */
package com.alvito.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.cookies.AppointWebPageCookiesManager
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.user.R
import com.alvito.user.databinding.UserNewPwdActivityBinding
import com.alvito.user.modelresponse.CompanyModel
import com.alvito.user.viewmodle.NewPwdVM
import com.jeremyliao.liveeventbus.LiveEventBus

class NewPwdActivity : BaseVBVMActivity<NewPwdVM, UserNewPwdActivityBinding>() {
    /**
     * Read from the "number" extra; changePwd does nothing while this is null.
     */
    var phoneNum: String? = null
    var captcha: String? = null
    /**
     * Read with a default of 0, so a missing extra gives 0, which changePwd treats as activation.
     */
    var type: Int? = null
    /**
     * Agreement checkbox state; confirm is refused with a toast while this is false.
     */
    var hasCheck = false
    override fun afterCreated(savedInstanceState: Bundle?) {
        val panelTitle = resources.getString(R.string.text_set_password)
        setTitles(panelTitle)
        setAgreementText()
        phoneNum = intent.getStringExtra("number")
        captcha = intent.getStringExtra("params")
        type = intent.getIntExtra("type", 0)
        // Type 1 needs no agreement confirmation
        if (type == 1) {
            mBind?.llAgreementContainer?.visibility = View.GONE
            // Forced true because the hidden checkbox could never be ticked.
            hasCheck = true
        }
        // Listeners are set before the two state calls below because setting a click listener
        // makes the view clickable, and changeNumLogBtnState must be able to turn that off again.
        initListener()
        // Run once so the initial empty field shows no delete icon and a disabled confirm button
        // (length 0 is below 6).
        changeDeleteBtnState()
        changeNumLogBtnState()
    }

    /**
     * Builds one spanned string: lead text, then three clickable titles, each opening a static web
     * page under its own title.
     */
    private fun setAgreementText() {
        val rulesSpan = SimplifySpanBuild()
        rulesSpan.append(SpecialTextUnit(resources.getString(R.string.text_read_and_agree_to_login)))
        val dfProtocol = SpecialClickableUnit(mBind?.tvAgreement) { _, _ ->
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://static.example/agreement.html",
                resources.getString(R.string.text_df_protocol)
            )
        }
        dfProtocol.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        dfProtocol.setPressBgColor(ContextCompat.getColor(this, R.color.col_ffffff))
        // The title is wrapped in 《》 brackets so it reads as a named document.
        dfProtocol.setText("《" + resources.getString(R.string.text_df_protocol) + "》")
        rulesSpan.append(dfProtocol)

        // The privacy page is chosen at click time, so it follows the current LanguageUtil.isEN()
        // result.
        val privateProtocol = SpecialClickableUnit(mBind?.tvAgreement) { _, _ ->
            val termUrl = if (LanguageUtil.isEN()) {
                "https://static.example/policy_en-US.html"
            } else {
                "https://static.example/policy_zh-CN.html"
            }
            StartPageUtils.startStaticUrlWebPage(
                this,
                termUrl,
                resources.getString(R.string.text_private_protocol)
            )
        }
        privateProtocol.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        privateProtocol.setPressBgColor(ContextCompat.getColor(this, R.color.col_ffffff))
        privateProtocol.setText("《" + resources.getString(R.string.text_private_protocol) + "》")
        rulesSpan.append(privateProtocol)

        val riskUnit = SpecialClickableUnit(mBind?.tvAgreement) { _, _ ->
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://static.example/risk.html",
                resources.getString(R.string.text_risk_control_agreement)
            )
        }
        riskUnit.setNormalTextColor(ContextCompat.getColor(this, R.color.col_2c7dff))
        riskUnit.setPressBgColor(ContextCompat.getColor(this, R.color.col_ffffff))
        riskUnit.setText("《" + resources.getString(R.string.text_risk_control_agreement) + "》")
        rulesSpan.append(riskUnit)
        mBind?.tvAgreement?.text = rulesSpan.build()
    }

    private fun initListener() {
        // Observed with this activity as lifecycle owner, so delivery stops with it. An id
        // arriving here skips the hasCheck test and goes straight to changePwd with that company.
        LiveEventBus.get("USERcompanyIdPWD", String::class.java).observe(this) { companyId -> changePwd(companyId) }
        // The delete icon depends on focus as well as text, so a focus change must re-evaluate it.
        mBind?.etInput?.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, _: Boolean -> changeDeleteBtnState() }
        mBind?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Log.i("beforeTextChanged", "beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.i("onTextChanged", "onTextChanged")
            }

            override fun afterTextChanged(s: Editable) {
                changeDeleteBtnState()
                changeNumLogBtnState()
            }
        })
        // Clearing the text fires afterTextChanged, which hides the icon and disables confirm.
        mBind?.ivDelete?.setOnClickListener { mBind?.etInput?.setText("") }
        mBind?.tvConfirm?.setOnClickListener { view: View? ->
            if (!hasCheck) {
                ToastUtil.show(this, resources.getString(R.string.please_read_and_agree_protocol))
                return@setOnClickListener
            }
            // Passing null makes the reset path look the accounts up by phone number.
            changePwd(null)
        }
        // The checkbox state lives only in hasCheck and the background image, which are toggled
        // together.
        mBind?.checkBt?.setOnClickListener { view ->
            if (hasCheck) {
                hasCheck = false
                mBind?.checkBt?.setBackgroundResource(R.mipmap.res_xieyi_uncheck)
            } else {
                hasCheck = true
                mBind?.checkBt?.setBackgroundResource(R.mipmap.res_xieyi_check)
            }
        }
    }

    private fun changeDeleteBtnState() {
        // Both conditions are needed; for example, text present in an unfocused field keeps the
        // icon hidden.
        if (mBind?.etInput?.text?.isNotEmpty() == true && mBind?.etInput?.hasFocus() == true) {
            mBind?.ivDelete?.visibility = View.VISIBLE
        } else {
            mBind?.ivDelete?.visibility = View.GONE
        }
    }

    fun changeNumLogBtnState() {
        // A minimum of 6 characters: at 5 the button is greyed and unclickable, at 6 it becomes
        // active.
        if (mBind?.etInput?.text?.length!! >= 6) {
            mBind?.tvConfirm?.setBackgroundResource(R.drawable.user_shape_login_bt_bg)
            mBind?.tvConfirm?.isClickable = true
        } else {
            mBind?.tvConfirm?.setBackgroundResource(R.drawable.user_shape_login_bt_unclick_bg)
            mBind?.tvConfirm?.isClickable = false
        }
    }

    private fun changePwd(companyId: String? = null) {
        if (phoneNum == null) return
        // Every request callback below dismisses this with showContent.
        showLoading(false)
        // Type 0 activates the account, any other type resets the password
        if (type == null || type != 0) {
            fetchRsaPublicKey(companyId)
        } else {
            activeAccountAction()
        }
    }

    private fun activeAccountAction() {
        // Only a true result continues: it calls LoginByNumActivity.loginSuccess and then loads
        // the company configuration to pick the landing page. Otherwise the user stays here.
        mVM.changePwdActive(mBind?.etInput?.text.toString()).observe(this) { saved ->
            showContent()
            if (saved == true) {
                LoginByNumActivity.loginSuccess(null, false)
                queryCompanyInfo()
            }
        }
    }

    private fun fetchRsaPublicKey(companyId: String? = null) {
        mVM.fetchRsaPublicKey().observe(this) { publicKey ->
            showContent()
            modifyPasswordAction(companyId, publicKey)
        }
    }

    private fun modifyPasswordAction(companyId: String? = null, publicKey: String) {
        val newPassword = mBind?.etInput?.text.toString()
        // Confirm requires 6 characters, but the event-channel path can reach here with an empty
        // field.
        if (TextUtils.isEmpty(newPassword)) {
            showContent()
            return
        }
        // With a company id, the modify runs at once; CODE_00 returns to the number login screen
        // and closes this page, while any other code shows the server message.
        if (!companyId.isNullOrEmpty()) {
            mVM.batchForGetModifyPassword(companyId, newPassword, publicKey).observe(this) {
                if (TextUtils.equals(it?.code, HttpStatusCode.CODE_00.code)) {
                    LoginByNumActivity.turnNewInstance(this)
                    finish()
                } else {
                    ToastUtil.show(this@NewPwdActivity, it?.message)
                }
            }
        } else {
            // Without an id, the accounts for the number are fetched first; an empty or null
            // result ends silently.
            mVM.queryForgetPwdAccount(phoneNum).observe(this) {
                val accountList = it?.records
                if (accountList.isNullOrEmpty()) return@observe
                // Several accounts share this number: let the user pick a company
                if (accountList.size > 1) {
                    // Each record's userKey becomes the companyId. The list is serialized to JSON
                    // for the company picker, which is opened with request value 1.
                    val dataList = mutableListOf<CompanyModel>()
                    for (record in accountList) {
                        val companyModel = CompanyModel().apply {
                            this.companyId = record.userKey
                            this.companyName = record.companyName
                            userInitiationStatus = record.userInitiationStatus
                        }
                        dataList.add(companyModel)
                    }
                    if (dataList.isEmpty()) return@observe
                    val companyListJsonString = LocalJsonUtils.bean2Json(dataList)
                    StartPageUtils.startSelectCompany(this, companyListJsonString, 1)
                } else {
                    // With exactly one account, its userKey serves as the company id for the
                    // modify call.
                    val userKey = accountList.first().userKey
                    mVM.batchForGetModifyPassword(userKey, newPassword, publicKey).observe(this) {
                        if (TextUtils.equals(it?.code, HttpStatusCode.CODE_00.code)) {
                            LoginByNumActivity.turnNewInstance(this)
                            finish()
                        } else {
                            ToastUtil.show(this@NewPwdActivity, it?.message)
                        }
                    }
                }
            }
        }
    }

    private fun queryCompanyInfo() {
        // A null configuration leaves the user on this page. Otherwise it is saved, and a
        // non-empty appRedirectUrl sends the user to a web page instead of the index page.
        mVM.queryCompanyInfo().observe(this) { configuration ->
            if (configuration == null) {
                return@observe
            }
            MemberInfoManager.saveAllConfigurationItemsInfo(configuration)
            val companyConfiguration = configuration.companyConfigBean
            if (!TextUtils.isEmpty(companyConfiguration?.appRedirectUrl)) {
                StartPageUtils.finishIndexPage()
                // Any cookie sync failure is swallowed so navigation to the redirect page still
                // happens.
                try {
                    AppointWebPageCookiesManager.asyncCookies()
                } catch (_: Throwable) {}
                StartPageUtils.startWebAppointPage(this, companyConfiguration?.appRedirectUrl)
            } else {
                StartPageUtils.startIndexPage(this)
            }
            // Reached on both branches, so this page never stays in the back stack after a
            // configuration loads.
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun turn(context: Context, phoneNum: String, captcha: String, type: Int) {
            val intent = Intent(context, NewPwdActivity::class.java)
            intent.putExtra("number", phoneNum)
            intent.putExtra("params", captcha)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
