/*
 * Shows the details of one earmarked-account bill entry. onCreate reads the entry id from the
 * launching intent, sets up the toolbar, and sends a fetch event to the view model. The result
 * comes back as an effect in renderViewEffect. setFlowDetail fills the shared header, then picks
 * one of five setters by businessType and incomeType. Each setter relabels the account rows and
 * rewrites the amount with a sign. Any field that is null or empty in the model leaves that view's
 * current text as it is.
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

/**
 * 专户 - 账单详情界面
 **/
class EarmarkBillDetailsActivity : MviActivity<EarmarkBillDetailsState, EarmarkBillDetailsEffect, EarmarkBillDetailsEvent, EarmarkBillDetailVM, WalletEarmarkBillDetailActivityBinding>() {

    /**
     * The view model is obtained through viewModels(), so it is scoped to this activity; every
     * request and reply for the screen goes through it.
     */
    override val VM: EarmarkBillDetailVM by viewModels()

    // 账单id
    private var mFlowId = -1L

    /**
     * initView and every setter read mBind, so the binding must be inflated and assigned here
     * before any of them run.
     */
    override fun initVBAndGetRootView(): View {
        mBind = WalletEarmarkBillDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * getIntentData has to run before initData, because fetchData checks mFlowId to decide whether
     * to send the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        // If the "id" extra is missing, mFlowId gets -1, and fetchData treats that as a request
        // not to send.
        mFlowId = intent.getLongExtra("id", -1L)
    }

    private fun initView() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick { finish() }
            .setCenterTitle(resources.getString(R.string.text_earmark_bill_detail))
            .applys()
    }

    private fun initData() {
        fetchData()
    }

    private fun fetchData() {
        // Any negative id, including the -1 default, skips the request, and the screen keeps the
        // layout's default texts.
        if (mFlowId < 0) return
        VM.process(
            EarmarkBillDetailsEvent.FetchBillFlowDetail(
                mFlowId
            )
        )
    }

    /**
     * Only ReplayBillFlowDetail is acted on; any other effect type is ignored here.
     */
    override fun renderViewEffect(eff: EarmarkBillDetailsEffect) {
        if (eff is EarmarkBillDetailsEffect.ReplayBillFlowDetail) {
            setFlowDetail(eff.result)
        }
    }

    private fun setFlowDetail(vo: BalanceFlowDetailModel?) {
        // A null result returns early and leaves whatever the views already show.
        if (vo == null) return

        // 设置图标
        if (!TextUtils.isEmpty(vo.icon)) {
            Glide.with(this)
                .load(vo.icon)
                .into(mBind.ivIcon)
        }

        if (!TextUtils.isEmpty(vo.businessName)) {
            mBind.tvBusinessName.text = vo.businessName
        }

        // displayAmt stays visible only when amt is null, because each of the five setters below
        // overwrites tvAmount whenever amt is non-null.
        if (vo.displayAmt != null) {
            mBind.tvAmount.text = vo.displayAmt
        }

        // businessType picks the branch first and incomeType second. For example, 4008 with
        // incomeType 1 gives the red-packet layout with income labels. Type 5 with incomeType 1
        // goes to setBalanceIncome. Type 5 with any other incomeType, including null, goes to
        // setBalanceExpenses.
        when (vo.businessType) {
            // 余额消费
            91 -> setBalanceConsumption(vo)
            // 余额退款
            92 -> setBalanceRefund(
                vo
            )
            // 红包
            4008, 4009 -> setRadBag(
                vo
            )
            // 默认的
            else -> {
                when (vo.incomeType) {
                    // 收入
                    1 -> setBalanceIncome(vo)
                    // 支出
                    else -> setBalanceExpenses(vo)
                }
            }
        }
    }

    /**
     * 设置红包详情
     */
    private fun setRadBag(vo: BalanceFlowDetailModel) {
        // The red-packet branch hides the order row and shows the red-packet row. The income and
        // expense setters set neither view, so there both keep the layout's default visibility.
        mBind.llOrder.visibility = View.GONE
        mBind.rlRedBag.visibility = View.VISIBLE
        // Only incomeType 1 gets income labels; every other value, including null, gets
        // expenditure labels.
        when (vo.incomeType) {
            1 -> {
                mBind.tvAccountNameShow.text =
                    resources.getString(R.string.text_flow_income_account)
                mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_income_account_id)
                mBind.tvAccountTimeShow.text =
                    resources.getString(R.string.text_flow_income_account_time)
            }

            else -> {
                mBind.tvAccountNameShow.text =
                    resources.getString(R.string.text_flow_expenditure_account)
                mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_expenditure_account_id)
                mBind.tvAccountTimeShow.text =
                    resources.getString(R.string.text_flow_expenditure_account_time)
            }
        }
        setRedBagBillDetail(vo)
    }

    private fun setRedBagBillDetail(vo: BalanceFlowDetailModel) {

        mBind.tvRedBagShow.text = resources.getString(R.string.text_flow_red_bag_detail)

        when (vo.incomeType) {
            // 收入
            1 -> {
                if (vo.amt != null) {
                    // The sign is not taken from amt. It comes from incomeType: "+" for 1 and "-"
                    // otherwise, placed before the thousand-separated text from splitThousand00.
                    mBind.tvAmount.text = "+" + NumberUtils.splitThousand00(vo.amt!!)
                }
            }

            // 支出
            else -> {
                if (vo.amt != null) {
                    mBind.tvAmount.text = "-" + NumberUtils.splitThousand00(vo.amt!!)
                }
            }
        }

        if (!TextUtils.isEmpty(vo.createTime)) {
            mBind.tvAccountTime.text = vo.createTime
        }

        if (!TextUtils.isEmpty(vo.companyName)) {
            mBind.tvAccountName.text = vo.companyName
        }

        if (vo.userAccountId != null) {
            mBind.tvAccountId.text = vo.userAccountId.toString()
        }

        // The listener captures this vo, so the action always matches the most recently rendered
        // detail; a later setFlowDetail call replaces the listener.
        mBind.tvRedBagDetail.setOnClickListener {

            when (vo.incomeType) {
                // 收入
                1 -> {
                    // A received red packet opens the red-envelope page with the entry's
                    // businessCode and a true flag.
                    StartPageUtils.startRedEnvelopeOpened(
                        this, vo.businessCode, true
                    )
                }

                // 支出
                else -> {
                    // For a sent red packet, only a linkUrl starting with "/" is followed. The
                    // leading slash is dropped before appending to MALL_URL, so "/a/b" becomes
                    // MALL_URL + "a/b". An empty link, or one without the slash, does nothing on
                    // tap.
                    if (!TextUtils.isEmpty(vo.linkUrl) && vo.linkUrl!!.startsWith("/")) {
                        val url = vo.linkUrl!!.subSequence(1, vo.linkUrl!!.length)
                        TurnUtilsKt.turnWeb(this, UrlConst.MALL_URL + url, "")
                    }
                }
            }
        }
    }


    /**
     * 设置余额消费详情
     */
    private fun setBalanceConsumption(vo: BalanceFlowDetailModel) {
        // Consumption shows the order row, labels it as the order id, and always displays the
        // amount with a "-" sign.
        mBind.llOrder.visibility = View.VISIBLE
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_payment_account)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_payment_account_id)
        mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_payment_account_time)
        mBind.tvOrderIdShow.text = resources.getString(R.string.text_flow_order_id)

        if (vo.amt != null) {
            mBind.tvAmount.text = "-" + NumberUtils.splitThousand00(vo.amt!!)
        }

        if (!TextUtils.isEmpty(vo.createTime)) {
            mBind.tvAccountTime.text = vo.createTime
        }

        if (!TextUtils.isEmpty(vo.companyName)) {
            mBind.tvAccountName.text = vo.companyName
        }

        if (vo.userAccountId != null) {
            mBind.tvAccountId.text = vo.userAccountId.toString()
        }

        if (!TextUtils.isEmpty(vo.orderNo)) {
            mBind.tvOrderId.text = vo.orderNo
        }
    }

    /**
     * 设置余额退款详情
     */
    private fun setBalanceRefund(vo: BalanceFlowDetailModel) {
        // Refund mirrors consumption but uses "+" for the amount and labels the order row with the
        // original order id.
        mBind.llOrder.visibility = View.VISIBLE
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_refund_account)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_refund_account_id)
        mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_refund_account_time)
        mBind.tvOrderIdShow.text = resources.getString(R.string.text_flow_original_order_id)

        if (vo.amt != null) {
            mBind.tvAmount.text = "+" + NumberUtils.splitThousand00(vo.amt!!)
        }

        if (!TextUtils.isEmpty(vo.createTime)) {
            mBind.tvAccountTime.text = vo.createTime
        }

        if (!TextUtils.isEmpty(vo.companyName)) {
            mBind.tvAccountName.text = vo.companyName
        }

        if (vo.userAccountId != null) {
            mBind.tvAccountId.text = vo.userAccountId.toString()
        }

        if (!TextUtils.isEmpty(vo.orderNo)) {
            mBind.tvOrderId.text = vo.orderNo
        }
    }

    /**
     * 设置余额收入详情
     */
    private fun setBalanceIncome(vo: BalanceFlowDetailModel) {
        // Income sets only the three account labels and leaves llOrder's visibility unchanged. Its
        // amount always gets a "+" sign.
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_income_account)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_income_account_id)
        mBind.tvAccountTimeShow.text = resources.getString(R.string.text_flow_income_account_time)

        if (vo.amt != null) {
            mBind.tvAmount.text = "+" + NumberUtils.splitThousand00(vo.amt!!)
        }

        if (!TextUtils.isEmpty(vo.createTime)) {
            mBind.tvAccountTime.text = vo.createTime
        }

        if (!TextUtils.isEmpty(vo.companyName)) {
            mBind.tvAccountName.text = vo.companyName
        }

        if (vo.userAccountId != null) {
            mBind.tvAccountId.text = vo.userAccountId.toString()
        }
    }

    /**
     * 设置余额支出详情
     */
    private fun setBalanceExpenses(vo: BalanceFlowDetailModel) {
        // Expense is the fallback for every unmatched businessType whose incomeType is not 1. Its
        // amount always gets a "-" sign.
        mBind.tvAccountNameShow.text = resources.getString(R.string.text_flow_expenditure_account)
        mBind.tvAccountIdShow.text = resources.getString(R.string.text_flow_expenditure_account_id)
        mBind.tvAccountTimeShow.text =
            resources.getString(R.string.text_flow_expenditure_account_time)

        if (vo.amt != null) {
            mBind.tvAmount.text = "-" + NumberUtils.splitThousand00(vo.amt!!)
        }

        if (!TextUtils.isEmpty(vo.createTime)) {
            mBind.tvAccountTime.text = vo.createTime
        }

        if (!TextUtils.isEmpty(vo.companyName)) {
            mBind.tvAccountName.text = vo.companyName
        }

        if (vo.userAccountId != null) {
            mBind.tvAccountId.text = vo.userAccountId.toString()
        }
    }
}
