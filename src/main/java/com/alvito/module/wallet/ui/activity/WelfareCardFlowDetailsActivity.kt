/*
 * Shows the details of one card flow record. onCreate reads the record id, card id and card type
 * from the Intent extras, sets up the toolbar, then sends a FetchCardFlowDetail event to the view
 * model. The view model's ReplayCardFlowDetail effect comes back through renderViewEffect to
 * setFlowDetail. setFlowDetail picks one of five fill methods by businessType, and by incomeType
 * when no business type matches. The card type read at start decides how every amount is
 * formatted, so the extras must be read before any fetch.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.bfd.lib.mvi.ui.MviActivity
import com.alvito.common.utils.NumberUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletEarmarkBillDetailActivityBinding
import com.alvito.module.wallet.effect.EarmarkBillDetailsEffect
import com.alvito.module.wallet.effect.EarmarkBillDetailsEvent
import com.alvito.module.wallet.effect.EarmarkBillDetailsState
import com.alvito.module.wallet.model.BalanceFlowDetailModel
import com.alvito.module.wallet.vm.EarmarkBillDetailVM

class WelfareCardFlowDetailsActivity :
    MviActivity<EarmarkBillDetailsState, EarmarkBillDetailsEffect, EarmarkBillDetailsEvent, EarmarkBillDetailVM, WalletEarmarkBillDetailActivityBinding>() {

    /**
     * -1 means no id was passed; fetchData sends no request while this stays negative.
     */
    private var mFlowId: Long = -1
    private var mCardId: Long = -1
    /**
     * Only the value 2 is tested; any other value, including the -1 default, uses the
     * thousand-separated format.
     */
    private var mCardType: Int = -1

    override val VM: EarmarkBillDetailVM by viewModels()

    /**
     * mBind is assigned here, and every later view access in this class reads it.
     */
    override fun initVBAndGetRootView(): View {
        mBind = WalletEarmarkBillDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, because fetchData and the amount formatting read the fields it
        // fills.
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        mFlowId = intent.getLongExtra("id", -1)
        mCardId = intent.getLongExtra("params", -1)
        mCardType = intent.getIntExtra("type", -1)
    }

    private fun initView() {
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
            finish()
        }.setCenterTitle(resources.getString(R.string.text_earmark_bill_detail)).applys()
    }

    private fun initData() {
        fetchData()
    }

    private fun fetchData() {
        // With a missing or negative id no event is sent, so the screen keeps the layout's default
        // texts.
        if (mFlowId < 0L) return
        // mCardId is forwarded as-is and may still be the -1 default.
        VM.process(EarmarkBillDetailsEvent.FetchCardFlowDetail(mFlowId, mCardId))
    }

    /**
     * Every effect other than ReplayCardFlowDetail is ignored.
     */
    override fun renderViewEffect(eff: EarmarkBillDetailsEffect) {
        when (eff) {
            is EarmarkBillDetailsEffect.ReplayCardFlowDetail -> setFlowDetail(eff.result)
            else -> {}
        }
    }

    private fun setFlowDetail(vo: BalanceFlowDetailModel?) {
        // A null result leaves all views untouched.
        if (vo == null) return
        // Empty icon or name values are skipped, so the views keep whatever they already showed.
        if (!TextUtils.isEmpty(vo.icon)) Glide.with(this).load(vo.icon).into(mBind.ivIcon)
        if (!TextUtils.isEmpty(vo.businessName)) mBind.tvBusinessName.text = vo.businessName
        // Branch order matters: the businessType checks run first, so a type 91 record with
        // incomeType 1 still goes to setBalanceConsumption. incomeType decides only for other
        // business types, where 1 gives income and any other value gives expenses.
        when {
            vo.businessType == 91 -> setBalanceConsumption(vo)
            vo.businessType == 92 -> setBalanceRefund(vo)
            vo.businessType == 4008 || vo.businessType == 4009 -> setRadBag(vo)
            vo.incomeType == 1 -> setBalanceIncome(vo)
            else -> setBalanceExpenses(vo)
        }
    }

    //设置红包
    private fun setRadBag(vo: BalanceFlowDetailModel) {
        // Only this branch shows rlRedBag; the consumption and refund branches show llOrder
        // instead.
        mBind.llOrder.visibility = View.GONE
        mBind.rlRedBag.visibility = View.VISIBLE
        if (vo.incomeType == 1) {
            mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_income_card)
            mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_income_card_id)
            mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_income_account_time)
        } else {
            mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_payment_card)
            mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_payment_card_id)
            mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_expenditure_account_time)
        }
        mBind.tvRedBagShow.text = resources.getString(R.string.text_flow_red_bag_detail)
        // Adds the sign from incomeType: 1 gives "+" and anything else gives "-".
        setAmountByType(vo)
        if (!TextUtils.isEmpty(vo.createTime)) mBind.tvAccountTime.text = vo.createTime
        if (!TextUtils.isEmpty(vo.companyName)) mBind.tvAccountName.text = vo.companyName
        // userAccountId is passed through toString before display, unlike cardId in the other
        // branches.
        if (vo.userAccountId != null) mBind.tvAccountId.text = vo.userAccountId.toString()
        // The listener captures this vo, so a later setFlowDetail call must set a new listener to
        // change the target.
        mBind.tvRedBagDetail.setOnClickListener {
            when {
                // Income records always open the red envelope page with businessCode, whatever
                // linkUrl holds.
                vo.incomeType == 1 -> {
                    StartPageUtils.startRedEnvelopeOpened(
                        this,
                        vo.businessCode,
                        true
                    )
                }
                // Only a linkUrl that starts with "/" opens a page: the slash is dropped and the
                // rest is appended to UrlConst.MALL_URL, for example "/a/b" becomes MALL_URL +
                // "a/b". Any other non-empty link does nothing on tap.
                !TextUtils.isEmpty(vo.linkUrl) -> {
                    if (vo.linkUrl!!.startsWith("/")) {
                        val url: CharSequence = vo.linkUrl!!.subSequence(1, vo.linkUrl!!.length)
                        TurnUtilsKt.turnWeb(
                            this,
                            UrlConst.MALL_URL + url,
                            ""
                        )
                    }
                }
            }
        }
    }

    //根据收入和支出设置金额
    private fun setAmountByType(vo: BalanceFlowDetailModel) {
        // Shared by the red bag branch only; the other branches pick the sign themselves and
        // repeat the same card type check.
        val amount = vo.amount
        if (vo.incomeType == 1) {
            // For card type 2, toInt drops the fraction, so 12.9 is shown as "+12".
            if (mCardType == 2) {
                mBind.tvAmount.text = "+${amount.toInt()}"
            } else {
                mBind.tvAmount.text = "+${NumberUtils.splitThousand00(amount)}"
            }
        } else {
            if (mCardType == 2) {
                mBind.tvAmount.text = "-${amount.toInt()}"
            } else {
                mBind.tvAmount.text = "-${NumberUtils.splitThousand00(amount)}"
            }
        }
    }

    //商品消费
    private fun setBalanceConsumption(vo: BalanceFlowDetailModel) {
        // The consumption branch always shows a "-" sign, whatever incomeType holds.
        mBind.llOrder.visibility = View.VISIBLE
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_payment_card)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_payment_card_id)
        mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_payment_account_time)
        mBind.tvOrderIdShow.text = resources.getString(R.string.text_flow_order_id)
        val amount = vo.amount
        if (mCardType == 2) {
            mBind.tvAmount.text = "-${amount.toInt()}"
        } else {
            mBind.tvAmount.text = "-${NumberUtils.splitThousand00(amount)}"
        }
        if (!TextUtils.isEmpty(vo.createTime)) mBind.tvAccountTime.text = vo.createTime
        if (!TextUtils.isEmpty(vo.cardName)) mBind.tvAccountName.text = vo.cardName
        // Only a null cardId is skipped; an empty cardId still replaces the text.
        if (vo.cardId != null) mBind.tvAccountId.text = vo.cardId
        if (!TextUtils.isEmpty(vo.orderNo)) mBind.tvOrderId.text = vo.orderNo
    }

    //余额退款
    private fun setBalanceRefund(vo: BalanceFlowDetailModel) {
        // The refund branch always shows a "+" sign, whatever incomeType holds.
        mBind.llOrder.visibility = View.VISIBLE
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_refund_account)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_refund_account_id)
        mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_refund_account_time)
        mBind.tvOrderIdShow.text = resources.getString(R.string.text_flow_original_order_id)
        val amount = vo.amount
        if (mCardType == 2) {
            mBind.tvAmount.text = "+${amount.toInt()}"
        } else {
            mBind.tvAmount.text = "+${NumberUtils.splitThousand00(amount)}"
        }
        if (!TextUtils.isEmpty(vo.createTime)) mBind.tvAccountTime.text = vo.createTime
        if (!TextUtils.isEmpty(vo.cardName)) mBind.tvAccountName.text = vo.cardName
        if (vo.cardId != null) mBind.tvAccountId.text = vo.cardId
        if (!TextUtils.isEmpty(vo.orderNo)) mBind.tvOrderId.text = vo.orderNo
    }

    //余额收入
    private fun setBalanceIncome(vo: BalanceFlowDetailModel) {
        // The income branch does not touch llOrder or rlRedBag visibility, so both keep their
        // layout state.
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_income_card)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_income_card_id)
        mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_income_account_time)
        val amount = vo.amount
        if (mCardType == 2) {
            mBind.tvAmount.text = "+${amount.toInt()}"
        } else {
            mBind.tvAmount.text = "+${NumberUtils.splitThousand00(amount)}"
        }
        if (!TextUtils.isEmpty(vo.createTime)) mBind.tvAccountTime.text = vo.createTime
        if (!TextUtils.isEmpty(vo.cardName)) mBind.tvAccountName.text = vo.cardName
        if (vo.cardId != null) mBind.tvAccountId.text = vo.cardId
    }

    //余额支出
    private fun setBalanceExpenses(vo: BalanceFlowDetailModel) {
        // The expenses branch also leaves llOrder and tvOrderId alone, so no order number is shown
        // from here.
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_payment_card)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_payment_card_id)
        mBind.tvAccountTimeShow.text =
            resources.getString(R.string.text_flow_expenditure_account_time)
        val amount = vo.amount
        if (mCardType == 2) {
            mBind.tvAmount.text = "-${amount.toInt()}"
        } else {
            mBind.tvAmount.text = "-${NumberUtils.splitThousand00(amount)}"
        }
        if (!TextUtils.isEmpty(vo.createTime)) mBind.tvAccountTime.text = vo.createTime
        if (!TextUtils.isEmpty(vo.cardName)) mBind.tvAccountName.text = vo.cardName
        if (vo.cardId != null) mBind.tvAccountId.text = vo.cardId
    }
}
