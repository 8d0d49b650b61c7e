/*
 * Lets the user give each chosen recipient of a thank card the same amount, check the account can
 * cover it, preview the card and send it. startPage serialises the balance config, the chosen card
 * and the recipients into intent extras, and afterCreated restores them before filling the title,
 * the balance line and the message box. Each edit of the amount field recomputes mTotalAmt, which
 * checkParams compares with the balance. The send button asks SendPraiseCardVM whether the account
 * covers the total, then shows a toast, opens a sub-account picker or shows a preview dialog.
 * Confirming the dialog posts the card and, on success, closes this screen and two earlier ones.
 */
package com.alvito.main.activity.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.utils.NumberUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.databinding.MainSendCardInutAmountActivityBinding
import com.alvito.main.dialog.praise.SendThankCardDialog
import com.alvito.main.fragment.card.SelectChildAccountBottomFragment
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.model.UserAccountAmtModel
import com.alvito.main.model.UserAccountAmtResult
import com.alvito.main.viewmodel.SendPraiseCardVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kproduce.roundcorners.RoundTextView

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList

class SendCardInputAmountActivity : BaseVBVMActivity<SendPraiseCardVM, MainSendCardInutAmountActivityBinding>() {

    /**
     * Recipients restored from the "persons" extra; stays null if that JSON fails to parse, and
     * every send path then stops at a null-or-empty check.
     */
    var mColleagues: ArrayList<BirthdayPersonModel>? = null
    /**
     * Restored from the "type" extra; its unit, currencyStr, currency and accountType drive the
     * labels, the balance check and the request.
     */
    var mBalanceType: BalanceConfigBean? = null

    // 选择的卡片信息
    private var mCard: ThankCardCategory? = null

    // 祝福总金额
    var mTotalAmt = 0L

    /**
     * getIntentData reads the "type" extra back with json2bean as a BalanceConfigBean, so callers
     * must pass that bean's JSON as balanceType.
     */
    companion object {
        // type:积分类型，params:选择的卡片，persons:选择的人员
        fun startPage(ctx: Context, balanceType: String, mSelectCard: ThankCardCategory, mHeadList: ArrayList<MixDepartColleagueBean>) {
            val intent = Intent(ctx, SendCardInputAmountActivity::class.java)
            intent.putExtra("type", balanceType)
            // Card and recipients travel as JSON strings and are rebuilt from these same keys in
            // getIntentData.
            intent.putExtra("params", LocalJsonUtils.bean2Json(mSelectCard))
            intent.putExtra("persons", LocalJsonUtils.bean2Json(mHeadList))
            ctx.startActivity(intent)
        }
    }

    override fun afterCreated(savedInstanceState: Bundle?) {
        // Must run first, because the three init steps read mBalanceType, mCard and mColleagues.
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        val type = intent.getStringExtra("type")
        mBalanceType = LocalJsonUtils.json2bean(type, BalanceConfigBean::class.java)
        val params = intent.getStringExtra("params")
        val persons = intent.getStringExtra("persons")
        mCard = LocalJsonUtils.json2bean(params, ThankCardCategory::class.java)
        // The list is read back as BirthdayPersonModel, so only fields with matching JSON names
        // (id, userId, userName, account, extendTag) carry over from the sender's beans.
        val token: Type = object : TypeToken<ArrayList<BirthdayPersonModel>>() {}.type
        // A parse failure is swallowed here, leaving mColleagues null instead of crashing the
        // screen.
        runCatching {
            mColleagues = Gson().fromJson(persons, token)
        }
    }

    private fun initView() {
        // Without a balance config the default title is kept.
        if (mBalanceType == null) {
            return
        }
        setTitles(resources.getString(R.string.text_word_handsel) + " " + mBalanceType?.unit)
    }

    private fun initData() {
        mColleagues?.let {
            // The count label is only set for a non-empty list; otherwise it keeps its layout
            // text.
            if (it.isNotEmpty()) {
                mBind?.tvCollageCount?.text = mColleagues?.size.toString()
            }
        }
        // Draws the balance line and resets the total to 0 before any amount is typed.
        getAllAccountInfo()
        mBind?.etInputMessage?.setText(mCard?.defaultMsg)
    }

    /**
     * 获取所有账户信息
     */
    private fun getAllAccountInfo() {
        setAccountInfo()
        setUsedAmount(true, 0L)
    }

    /**
     * Builds a line in three coloured spans, the opening text, the highlighted currencyStr and the
     * unit with a closing bracket; nothing is shown if the balance config is missing.
     */
    private fun setAccountInfo() {
        if (mBalanceType == null) {
            return
        }
        val spanBuild = SimplifySpanBuild()
        spanBuild.append(SpecialTextUnit("（${resources.getString(R.string.append_can_be_send)}", ContextCompat.getColor(this, R.color.col_989898), 14f))
        mBind?.tvAmountUnit?.text = mBalanceType?.unit
        spanBuild.append(SpecialTextUnit(" ${mBalanceType?.currencyStr} ", ContextCompat.getColor(this, R.color.col_be874a), 14f))
        spanBuild.append(SpecialTextUnit("${mBalanceType?.unit})", ContextCompat.getColor(this, R.color.col_989898), 14f))
        mBind?.tvTotalAmount?.text = spanBuild.build()
        mBind?.tvTotalAmount?.visibility = View.VISIBLE
    }

    private fun initListener() {
        mBind?.tvSend?.setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            onScanClick()
        }
        mBind?.etInputAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An emptied field resets the total to 0; any other text is converted to a Long and
            // multiplied by the recipient count in setUsedAmount.
            override fun afterTextChanged(s: Editable?) {
                val amtStr = if (mBind?.etInputAmount == null) null else mBind?.etInputAmount?.text
                if (TextUtils.isEmpty(amtStr.toString())) {
                    setUsedAmount(true, 0L)
                } else {
                    setUsedAmount(false, mBind?.etInputAmount?.text.toString().toLong())
                }
            }

        })
    }

    private fun onScanClick() {
        getUserAccountAmt()
    }

    /**
     * Runs on each tap of the send button and decides whether a balance check is needed before the
     * preview.
     */
    private fun getUserAccountAmt() {
        if (mBalanceType == null) {
            return
        }
        val amountStr = if (mBind?.etInputAmount == null) null else mBind?.etInputAmount?.text
        // An empty amount sends a card with no points, so the balance request is skipped.
        if (TextUtils.isEmpty(amountStr.toString())) {
            sendCard(null)
            return
        }
        val amountStrBlank = if (mBind?.etInputAmount == null) null else mBind?.etInputAmount?.text.toString()
        val amount = try {
            // A zero amount is treated like an empty one; negative or unparsable input makes the
            // tap do nothing, with no message.
            val parsed = amountStrBlank!!.toInt()
            if (parsed == 0) {
                sendCard(null)
                return
            }
            if (parsed <= 0) {
                return
            }
            parsed
        } catch (e: Exception) {
            return
        }
        if (mColleagues.isNullOrEmpty()) {
            return
        }

        // The request asks for the whole sum: 3 recipients at 20 each sends "60".
        val myRedPacketStr = (mColleagues!!.size * amount).toString()
        mVM.getUserAccountAmt(mBalanceType!!.accountType!!, myRedPacketStr).observe(this) {
            checkChildAccount(it)
        }
    }

    private fun checkChildAccount(vo: UserAccountAmtResult?) {
        if (vo == null) {
            ToastUtil.show(this, resources.getString(R.string.insufficient_account_balance_toast))
            return
        }
        // Codes 0 and 2 both show the insufficient-balance toast, 1 goes straight to the preview,
        // 3 asks for a sub-account, and any other code does nothing.
        when (vo.code) {
            0 -> {
                ToastUtil.show(this, resources.getString(R.string.insufficient_account_balance_toast))
            }

            2 -> {
                ToastUtil.show(this, resources.getString(R.string.insufficient_account_balance_toast))
            }

            // 通过
            1 -> {
                sendCard(null)
            }

            // 选择子账号
            3 -> {
                showSelectChildPop(vo.lists)
            }
        }
    }

    /**
     * 弹出选择子账号的弹窗
     */
    private fun showSelectChildPop(lists: ArrayList<UserAccountAmtModel>?) {
        // The sub-account id picked here reaches sendCard and, through the dialog callback, the
        // send request.
        SelectChildAccountBottomFragment.showFragment(supportFragmentManager, lists, object : SelectChildAccountBottomFragment.OnSelectedCallback {
            override fun onSelect(accountId: Long?) {
                sendCard(accountId = accountId)
            }

        }, true)
    }

    /**
     * 设置已使用金额
     */
    private fun setUsedAmount(amountEmpty: Boolean, amount: Long) {
        // With an amount but no recipients the old total text and mTotalAmt are left unchanged.
        if (mColleagues.isNullOrEmpty() && !amountEmpty) {
            return
        }
        val spanBuild = SimplifySpanBuild()
        spanBuild.append(SpecialTextUnit(resources.getString(R.string.text_word_total), ContextCompat.getColor(this, R.color.col_989898), 16f))
        // For example, 50 per person and 4 recipients gives 200, shown with thousands separators
        // and later checked by checkParams.
        mTotalAmt = if (amountEmpty) {
            0L
        } else {
            amount * mColleagues!!.size
        }
        spanBuild.append(SpecialTextUnit(NumberUtils.splitThousand(mTotalAmt).toString(), ContextCompat.getColor(this, R.color.col_333333), 42f).useTextBold())
        spanBuild.append(SpecialTextUnit(mBalanceType?.unit.toString(), ContextCompat.getColor(this, R.color.col_989898), 16f))
        mBind?.tvAmountUsed?.text = spanBuild.build()
    }

    /**
     * 发送卡片
     */
    private fun sendCard(accountId: Long?) {
        // Validation comes first so no dialog opens for a missing recipient, a missing card or a
        // total above the balance.
        if (!checkParams()) {
            return
        }
        val inputAmountStr = if (mBind?.etInputAmount == null) null else mBind?.etInputAmount?.text
        val floatingVO = ThankCardPopupVO()
        // 对方账号
        floatingVO.callName =
            if (TextUtils.isEmpty(mColleagues!![0].userName)) mColleagues!![0].account else mColleagues!![0].userName
        // amountType 0 marks a card without points; otherwise the account type and the typed
        // amount per person are stored.
        if (TextUtils.isEmpty(inputAmountStr)) {
            floatingVO.amountType = 0
        } else {
            floatingVO.amountType = mBalanceType!!.accountType!!
            floatingVO.amount = (if (mBind?.etInputAmount == null) null else mBind?.etInputAmount?.text).toString().toDouble()
        }
        // An empty message falls back to the default greeting string.
        floatingVO.content = if (TextUtils.isEmpty((if (mBind?.etInputMessage == null) null else mBind?.etInputMessage?.text).toString())) {
            resources.getString(R.string.send_card_default_message)
        } else {
            (if (mBind?.etInputMessage == null) null else mBind?.etInputMessage?.text).toString()
        }
        floatingVO.unit = mBalanceType?.unit
        floatingVO.backgroundPic = mCard?.popPic
        floatingVO.thankCardCode = mCard?.thankCardCode
        // The sender's details come from the logged-in user's personal info, again falling back
        // from user name to account.
        floatingVO.signName = if (TextUtils.isEmpty(UserManager.manager.personalInfo!!.userName)) {
            UserManager.manager.personalInfo!!.account
        } else {
            UserManager.manager.personalInfo!!.userName
        }
        floatingVO.isDefaultHeadImg = UserManager.manager.personalInfo!!.isDefaultHeadImg
        floatingVO.signPic = UserManager.manager.personalInfo!!.headImg
        floatingVO.headPortraitWordsPic = UserManager.manager.personalInfo!!.headWords
        floatingVO.sendTime = TimeUtils.getNowString(SimpleDateFormat("MM-dd"))
        floatingVO.sendUserId = UserManager.manager.user!!.userId
        floatingVO.receiveUserIdList = getSelectUid()

        val dialog = SendThankCardDialog(this, floatingVO)
        // doSend closes the preview before the request; accountId is captured from this call, so a
        // picked sub-account is carried through.
        dialog.setCallBack(object : SendThankCardDialog.DismissCallBack {
            override fun doSend(vo: ThankCardPopupVO) {
                dialog.dismiss()
                netSendCard(vo, dialog, accountId)
            }

            override fun dismiss() {

            }

        })
        // Reports the dialog to GrowingIO autotracking before it is shown.
        WindowShowInjector.dialogShow(dialog)
        dialog.show()
    }

    /**
     * 获取选中的uid
     */
    private fun getSelectUid(): java.util.ArrayList<Any?> {
        val uidList = java.util.ArrayList<Any?>()
        if (mColleagues != null) {
            for (bean in mColleagues!!) {
                if (!TextUtils.isEmpty(bean.extendTag)) {
                    continue
                }
                if (bean.id != null) {
                    uidList.add(bean.id)
                } else if (bean.userId != null) {
                    uidList.add(bean.userId)
                }
            }
        }
        return uidList
    }

    private fun checkParams(): Boolean {
        if (mColleagues.isNullOrEmpty()) {
            ToastUtil.show(this, resources.getString(R.string.please_select_receiver_toast))
            return false
        }
        if (mCard == null) {
            ToastUtil.show(this, resources.getString(R.string.please_select_card_toast))
            return false
        }
        // mTotalAmt is the value from the last amount edit; with a balance of 100 and a total of
        // 150 the send is refused, as it is when the currency is unknown.
        if (mBalanceType!!.currency == null || mTotalAmt > mBalanceType!!.currency!!) {
            ToastUtil.show(this, resources.getString(R.string.insufficient_account_balance_toast))
            return false
        }
        return true
    }

    /**
     * 网络请求发送卡片
     */
    private fun netSendCard(vo: ThankCardPopupVO, dialog: SendThankCardDialog, accountId: Long?) {
        // Loading shows until the result arrives; showContent runs on success and on failure, and
        // on failure the user stays on this screen.
        showLoading(false)
        mVM.sendCard(vo, accountId).observe(this) {
            showContent()
            if (it) {
                // On success, listeners of "rank_refresh_action" are told to refresh, the stored
                // colleague selection is cleared, and this screen plus SendCardActivity2 and
                // CardRankActivity are closed.
                LiveEventBus.get("rank_refresh_action", Boolean::class.java).post(true)
                ToastUtil.show(this, resources.getString(R.string.text_send_success_toast))
                SelectedColleagueUtils.clearAll()
                dialog.dismiss()
                finish()
                ActivityUtils.finishActivity(SendCardActivity2::class.java)
                ActivityUtils.finishActivity(CardRankActivity::class.java)
                // Then the current user's personal card page opens, fed the JSON of a ranking
                // entry built from the user.
                StartPageUtils.startThankCardPersonalCardPage(this@SendCardInputAmountActivity, LocalJsonUtils.bean2Json(PraiseRankingInfo().createMyself())!!, 1)
            }
        }
    }
}
