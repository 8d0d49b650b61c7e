/*
 * Lets the user pick receivers and a card, then sends the card with a confirmation dialog.
 * Receivers arrive either as one JSON person in the "params" extra or as a map posted on the
 * "select_person_result" event; both paths go through onSelectPerson. Account info from the view
 * model fills the balance labels, and the card comes back as JSON in an activity result. The three
 * pieces of state (account, receivers, card) must all be set before checkParams lets the amount
 * input or the send dialog open. After a successful send, the page posts a rank refresh, closes
 * itself and opens the rank page.
 */
package com.alvito.main.activity.card

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.adapter.card.SendCardSelectedPersonAdapter
import com.alvito.main.databinding.MainSendPraiseCardActivityBinding
import com.alvito.main.dialog.praise.SendThankCardDialog
import com.alvito.main.fragment.card.SendCardInputAmountFragment
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.viewmodel.SendPraiseCardVM
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class SendCardActivity : BaseVBVMActivity<SendPraiseCardVM, MainSendPraiseCardActivityBinding>() {


    /**
     * Full, sorted receiver list, serialized to JSON for CardSelectPersonActivity each time the
     * picker opens; the adapter may hold a shortened copy with a placeholder, but sending always
     * reads this list.
     */
    val mHeadList = ArrayList<BirthdayPersonModel>()
    private val mSelectedPersonAdapter by lazy { SendCardSelectedPersonAdapter() }
    /**
     * Null until getMyAccount emits a non-null value; while it is null, checkParams blocks input
     * and sending with the balance toast.
     */
    private var mMyAccount: MyAccountInfoModel? = null

    /**
     * Written only by setSelectCard, from the JSON "data" extra of an activity result.
     */
    private var mSelectCard: ThankCardCategory? = null

    /**
     * getIntentData runs before initView, so the lazy adapter already holds the intent's receiver
     * when initView attaches it to the list.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        // Starts from an empty receiver list so the intent and selection event are the only sources.
        mHeadList.clear()
        setTitles(resources.getString(R.string.text_title_send_card))
        getIntentData()
        initView()
        initData()
        initListener()
        keyboardListener()
    }

    private fun getIntentData() {
        // startPage fills this extra with one BirthdayPersonModel as JSON; when it is missing or
        // empty, onSelectPerson is not called and mHeadList stays empty.
        val params = intent.getStringExtra("params")
        if (!TextUtils.isEmpty(params)) {
            onSelectPerson(true, LocalJsonUtils.json2bean(params, BirthdayPersonModel::class.java), null)
        }
    }

    /**
     * Shows the input bar and scrolls to the bottom while the soft keyboard is open.
     */
    private fun keyboardListener() {
        // Runs on every layout pass and measures the keyboard as root height minus the visible
        // frame's bottom; a root of 2400 with a visible bottom of 1500 gives 900, which is above
        // 200, so the keyboard counts as open.
        mBind?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            mBind?.rootView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = mBind?.rootView?.rootView!!.height
            val keyboardHeight = screenHeight - r.bottom
            if (keyboardHeight > 200) {
                mBind?.inputView?.visibility = View.VISIBLE
                mBind?.scrollview?.fullScroll(View.FOCUS_DOWN)
            } else {
                // Gaps of 200 or less, such as a navigation bar, count as a closed keyboard and
                // hide the input bar.
                mBind?.inputView?.visibility = View.GONE
            }
        }

    }

    private fun initView() {
        // Turns off nested scrolling so the horizontal list does not take part in the outer scroll
        // view's nested scrolling.
        mBind?.rvSelectedPerson?.isNestedScrollingEnabled = false
        mBind?.rvSelectedPerson?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind?.rvSelectedPerson?.adapter = mSelectedPersonAdapter


    }

    private fun initData() {
        fetchMyAccount()
    }

    private fun fetchMyAccount() {
        // setMyAccount runs on each emission; a null result is ignored and the previous account
        // stays.
        mVM.getMyAccount().observe(this) {
            setMyAccount(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMyAccount(result: MyAccountInfoModel?) {
        result?.let {
            mMyAccount = it
            mBind?.selectAmount?.tvHavePoint?.text =
                SimplifySpanBuild("")
                    .append(
                        SpecialTextUnit(
                            resources.getString(R.string.append_can_be_send).toString(),
                            ContextCompat.getColor(this, R.color.col_999999)
                        )
                    )
                    .append(
                        SpecialTextUnit(
                            " ${mMyAccount?.points?.toInt()} ",
                            ContextCompat.getColor(this, R.color.col_be874a)
                        )
                    )
                    .append(
                        SpecialTextUnit(
                            resources.getString(R.string.text_word_integral).toString(),
                            ContextCompat.getColor(this, R.color.col_999999)
                        )
                    )
                    .build()
            mBind?.selectAmount?.tvAmountUnit?.text = mMyAccount?.unit
            mBind?.selectAmount?.tvHaveAmount?.text =
                SimplifySpanBuild("")
                    .append(
                        SpecialTextUnit(
                            resources.getString(R.string.append_can_be_send).toString(),
                            ContextCompat.getColor(this, R.color.col_999999)
                        )
                    )
                    .append(
                        SpecialTextUnit(
                            " ${mMyAccount?.beansString} ",
                            ContextCompat.getColor(this, R.color.col_be874a)
                        )
                    )
                    .append(
                        SpecialTextUnit(
                            mMyAccount?.unit.toString(),
                            ContextCompat.getColor(this, R.color.col_999999)
                        )
                    )
                    .build()
            // The points container is hidden, keeping its space, unless pointSwitch is exactly 1;
            // a null pointSwitch also hides it.
            if (mMyAccount?.pointSwitch != 1) {
                mBind?.selectAmount?.integralContainer?.visibility = View.INVISIBLE
            } else {
                mBind?.selectAmount?.integralContainer?.visibility = View.VISIBLE
            }
            // The amount icon is loaded only when the account has a non-empty icon URL.
            if (!TextUtils.isEmpty(mMyAccount?.icon)) {
                Glide.with(this)
                    .load(mMyAccount?.icon)
                    .into(mBind!!.selectAmount.ivAmtIcon)
            }

        }
    }

    private fun initListener() {
        mBind?.ivGoSelect?.setOnClickListener {
            CardSelectPersonActivity.startPage(this, LocalJsonUtils.bean2Json(mHeadList), 1)
        }

        // Returning true consumes every touch, so the list itself handles none. A finger-up
        // anywhere on it acts like the select arrow and reopens the receiver picker.
        mBind?.rvSelectedPerson?.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                mBind?.ivGoSelect?.performClick()
            }
            true
        }

        // Only selections posted after this page registers are delivered, so the receiver passed
        // in the intent stays until a new selection arrives. Any payload that is not a HashMap
        // leaves the list empty.
        LiveEventBus.get("select_person_result", Any::class.java).observe(this) {
            onSelectPerson(false, null, it)
        }

        mBind?.selectAmount?.beansContainer?.setOnClickListener {
            // Type 1 opens the amount input for the beans container, and type 2 (below) opens it
            // for the integral container.
            showInputFra(1)
        }

        mBind?.selectAmount?.integralContainer?.setOnClickListener {
            showInputFra(2)
        }
        mBind?.tvSend?.setOnClickListener {
            sendCard()
        }
        mBind?.rrlGetCard?.setOnClickListener {
            ChooseCardActivity.startPage(this, mSelectCard?.id)
        }
    }


    private fun showInputFra(type: Int) {
        if (!checkParams()) {
            return
        }
        // The fragment gets the current account, card and full receiver list, and opens only after
        // all three checks pass.
        SendCardInputAmountFragment.Delegate(supportFragmentManager)
            .setAccountInfo(mMyAccount)
            .setTypes(type)
            .setSelectCard(mSelectCard)
            .setColleague(mHeadList)
            .show()
    }

    /**
     * 校验必填参数
     *
     */
    private fun checkParams(): Boolean {
        // The checks run in order: account, receivers, card. Only the first failure shows a toast.
        if (mMyAccount == null) {
            ToastUtil.show(this, resources.getString(R.string.insufficient_account_balance_toast))
            return false
        }
        if (mHeadList.isEmpty()) {
            ToastUtil.show(this, resources.getString(R.string.please_select_receiver_toast))
            return false
        }
        if (mSelectCard == null) {
            ToastUtil.show(this, resources.getString(R.string.please_select_card_toast))
            return false
        }
        return true
    }

    private fun sendCard() {
        if (!checkParams()) {
            return
        }
        val en = ThankCardPopupVO()
        // The card is addressed to the first receiver after sorting; an empty userName falls back
        // to that receiver's account.
        en.callName =
            if (TextUtils.isEmpty(mHeadList[0].userName)) mHeadList[0].account else mHeadList[0].userName
        // A blank message is replaced by the default card message string.
        en.content = if (TextUtils.isEmpty(mBind?.etMessage?.text.toString())) resources.getString(
            R.string.send_card_default_message
        ) else mBind?.etMessage?.text.toString()
        en.unit = mMyAccount?.unit
        en.backgroundPic = mSelectCard?.popPic
        en.thankCardCode = mSelectCard?.thankCardCode

        // This needs a logged-in user: both personalInfo and user are dereferenced with !!, which
        // throws if either is null.
        val model = UserManager.manager.personalInfo!!
        en.signName = if (!TextUtils.isEmpty(model.userName)) model.userName else model.account
        en.isDefaultHeadImg = model.isDefaultHeadImg
        en.signPic = model.headImg
        en.headPortraitWordsPic = model.headWords
        // Only month and day are recorded, with no year.
        en.sendTime = TimeUtils.getNowString(SimpleDateFormat("MM-dd"))
        en.sendUserId = UserManager.manager.user!!.userId
        // The ids come from mHeadList, so receivers beyond the six shown in the list are still
        // included.
        en.receiveUserIdList = getSelectUid()
        val dialog = SendThankCardDialog(this, en)
        dialog.setCallBack(object : SendThankCardDialog.DismissCallBack {
            // The dialog closes first; netSendCard then shows the loading state until the request
            // result arrives.
            override fun doSend(vo: ThankCardPopupVO) {
                dialog.dismiss()
                netSendCard(vo, dialog)
            }

            override fun dismiss() {

            }
        })
        dialog.show()
    }

    /**
     * Skips entries with a non-empty extendTag and entries without a userId. For example, three
     * receivers, one with a null userId, give two ids.
     */
    private fun getSelectUid(): ArrayList<Any> {
        val uidList = ArrayList<Any>()
        for (item in mHeadList) {
            if (TextUtils.isEmpty(item.extendTag)) {
                item.userId?.let { uidList.add(it) }
            }
        }
        return uidList
    }

    fun netSendCard(vo: ThankCardPopupVO, dialog: SendThankCardDialog) {
        showLoading(false)
        mVM.sendCard(vo, null).observe(this) {
            showContent()
            // On failure the loading state clears and the page stays open for another try; no
            // message is shown here.
            if (it) {
                // Listeners refresh the rank data before this page finishes. The rank page then
                // opens, and any open PersonalCardActivity is closed as well.
                LiveEventBus.get("rank_refresh_action", Boolean::class.java).post(true)
                ToastUtil.show(this, resources.getString(R.string.text_send_success_toast))
                finish()
                StartPageUtils.startThankCardRankPage(this)
                ActivityUtils.finishActivity(PersonalCardActivity::class.java)
            }
        }

    }

    private fun onSelectPerson(isIntent: Boolean, model: BirthdayPersonModel?, data: Any?) {
        // Each call replaces the whole list. The event path keeps only the map's values and casts
        // each one to BirthdayPersonModel, so any other value type throws ClassCastException.
        mHeadList.clear()
        if (isIntent && model != null) {
            mHeadList.add(model)
        } else if (data is HashMap<*, *>) {
            for (item in data.entries) {
                mHeadList.add(item.value as BirthdayPersonModel)
            }
        }

        if (mHeadList.size > 0) {
            mBind?.tvSelectPersonTip?.visibility = View.GONE
        } else {
            mBind?.tvSelectPersonTip?.visibility = View.VISIBLE
        }
        if (mHeadList.size > 1) {
            // Sorts ascending by sort; sortBy is stable, so equal values keep the map's iteration
            // order.
            mHeadList.sortBy { it.sort }
        }

        // Only the first six receivers are shown, followed by an "extend" placeholder item
        if (mHeadList.size > 6) {
            val headTemp = ArrayList<BirthdayPersonModel>()
            headTemp.addAll(mHeadList.subList(0, 6))
            val personModel = BirthdayPersonModel()
            // The "extend" tag marks the placeholder, and getSelectUid skips any entry that
            // carries a tag.
            personModel.extendTag = "extend"
            headTemp.add(personModel)
            mSelectedPersonAdapter.setNewInstance(headTemp)
        } else {
            mSelectedPersonAdapter.setNewInstance(mHeadList)
            mSelectedPersonAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to setSelectCard, whatever its request or result code; results without
        // the "data" extra change nothing.
        setSelectCard(data)
    }

    private fun setSelectCard(data: Intent?) {
        data?.let {
            val selectCardStr = it.getStringExtra("data")
            // A missing or empty "data" extra keeps the previously chosen card.
            if (selectCardStr == null || selectCardStr.isEmpty()) {
                return
            }
            mSelectCard = LocalJsonUtils.json2bean(selectCardStr, ThankCardCategory::class.java)
            // If parsing yields null, the earlier card has already been overwritten, so the
            // selection is cleared here.
            mSelectCard ?: return
            if (!TextUtils.isEmpty(mSelectCard!!.pic)) {
                Glide.with(this)
                    .load(mSelectCard!!.pic)
                    .into(mBind!!.ivSelectCard)
                // The edit marker appears only once a card picture has been loaded.
                mBind?.ivEditCard?.visibility = View.VISIBLE
            }
            // Choosing a card overwrites whatever the user typed with the card's default message,
            // or clears the field when the card has none.
            if (!TextUtils.isEmpty(mSelectCard?.defaultMsg)) {
                mBind?.etMessage?.setText(mSelectCard?.defaultMsg)
            } else {
                mBind?.etMessage?.setText("")
            }

        }
    }

    companion object {
        var sortNum = 100
        /**
         * params is an optional single-person JSON string; null opens the page with no receivers.
         */
        fun startPage(ctx: Context, params: String? = null) {
            val intent = Intent(ctx, SendCardActivity::class.java)
            intent.putExtra("params", params)
            ctx.startActivity(intent)
        }
    }

}
