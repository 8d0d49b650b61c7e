/*
 * Shows a card's balance flow as a list of month header rows and flow rows, which can be filtered
 * by month and by income type. The card id comes from the fragment arguments. Each choice in
 * either popup stores its filter and sends FetchBalance to the view model with the card id and
 * both current filters. The view model answers with a ReplyBalance effect, which switches the
 * state layout to empty or content; when there are months, they are flattened off the main thread
 * and handed to the adapter.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.lib.widget.sticky.StickyHeadersLinearLayoutManager
import com.alvito.module.wallet.adapter.WelfareCardBalanceFlowAdapter
import com.alvito.module.wallet.bean.CardFlowBean
import com.alvito.module.wallet.bean.CardFlowMonthResult
import com.alvito.module.wallet.databinding.WalletWelfareCardStatementFragmentBinding
import com.alvito.module.wallet.effect.WelfareCardStatementEffect
import com.alvito.module.wallet.effect.WelfareCardStatementEvent
import com.alvito.module.wallet.effect.WelfareCardStatementState
import com.alvito.module.wallet.model.BalanceIncomeParamModel
import com.alvito.module.wallet.model.BalanceMonthParamModel
import com.alvito.module.wallet.ui.pop.BalanceSelectIncomePopup
import com.alvito.module.wallet.ui.pop.BalanceSelectMonthPopup
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelfareCouponStatementFragment : LoadingMviFragment<WelfareCardStatementState,
        WelfareCardStatementEffect, WelfareCardStatementEvent,
        WelfareCardStatementVM, WalletWelfareCardStatementFragmentBinding>() {

    /**
     * Income filter sent with every fetch; starts at 0 and is replaced by the paramName chosen in
     * the income popup.
     */
    private var mSelectIncomeType: Int = 0

    override val vm by viewModels<WelfareCardStatementVM>()
    override fun getVM(): WelfareCardStatementVM {
        return vm
    }

    /**
     * Backing list given to the adapter; cleared and refilled on each non-empty reply, and read by
     * checkHasHeader.
     */
    internal var mDataResource = arrayListOf<CardFlowBean>()
    internal var mAdapter: WelfareCardBalanceFlowAdapter = WelfareCardBalanceFlowAdapter()

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletWelfareCardStatementFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Every fetch unwraps this with !!, so it must be non-null before initData runs.
     */
    private var mCardId:Long?=0

    /**
     * The card id must be read before initData sends the first fetch, and initView attaches the
     * adapter before any reply arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsData()
        initView()
        initData()
    }

    private fun getArgumentsData() {
        // newIns(null) leaves the key out, so this default gives 0; if arguments itself is null
        // the result is null and the first fetch throws.
        mCardId = arguments?.getLong("cardId", 0)

    }

    /**
     * An empty string means no month restriction, which is what the first fetch sends.
     */
    private var mSelectMonthType: String = ""
    fun initData() {
        vm.process(WelfareCardStatementEvent.FetchBalance(mCardId!!,"",mSelectIncomeType))
    }

    /**
     * 初始化布局
     */
    fun initView() {
        mBind.rv.adapter = mAdapter
        val layoutManager = StickyHeadersLinearLayoutManager<Any>(activity)
        mBind.rv.layoutManager = layoutManager

        mBind.selectHeader.tvSelectMonth.setOnClickListener {
            selectMonth()
        }
        mBind.selectHeader.tvSelectIncome.setOnClickListener {
            selectIncome()
        }
    }

    private fun selectMonth() {
        val back = object : BalanceSelectMonthPopup.ItemSelectedCallBack {
            override fun itemSelect(model: BalanceMonthParamModel) {
                // paramName is stored first, then set back to empty for the fixed label below, so
                // that entry reloads with no month filter; a null paramName throws here.
                mSelectMonthType = model.paramName!!
                mBind.selectHeader.tvSelectMonth.text = model.showName
                if (model.showName.equals("全部月份")) {
                    mSelectMonthType = ""
                }
                // The current income filter is kept, so the two filters combine.
                vm.process(
                    WelfareCardStatementEvent.FetchBalance(
                        mCardId!!,
                        mSelectMonthType,
                        mSelectIncomeType
                    )
                )
            }
        }
        XPopup.Builder(activity)
            .asCustom(BalanceSelectMonthPopup(requireActivity(), back))
            .show()
    }

    private fun selectIncome() {
        val back = object : BalanceSelectIncomePopup.ItemSelectedCallBack {
            override fun itemSelect(model: BalanceIncomeParamModel) {
                // The month filter already chosen is kept; a null paramName throws.
                mSelectIncomeType = model.paramName!!
                mBind.selectHeader.tvSelectIncome.text = model.showName
                vm.process(WelfareCardStatementEvent.FetchBalance(mCardId!!,mSelectMonthType,mSelectIncomeType))
            }
        }
        XPopup.Builder(activity)
            .asCustom(BalanceSelectIncomePopup(requireActivity(), back))
            .show()
    }

    companion object {
        fun newIns(cardId: Long?): Fragment {
            return WelfareCouponStatementFragment().apply {
                arguments = Bundle().apply {
                    cardId?.let { putLong("cardId",it) }
                }
            }
        }
    }

    /**
     * True when any row already in mDataResource has the same monthTime, compared with
     * TextUtils.equals, which also treats two nulls as equal.
     */
    private fun checkHasHeader(header: CardFlowBean): Boolean {
        mDataResource.forEach { flow ->
            if (TextUtils.equals(flow.monthTime, header.monthTime)) {
                return true
            }
        }
        return false
    }

    /**
     * Flattens months into one list: a parent header per month (skipped if checkHasHeader finds
     * that month), then its flow rows. Example: months with 3 and 0 flows give header, 3 flows,
     * header, 5 rows. A null result throws.
     */
    internal fun loopAddData(result: ArrayList<CardFlowMonthResult>?): ArrayList<CardFlowBean> {
        val data = arrayListOf<CardFlowBean>()
        result!!.forEach { model ->
            val header = CardFlowBean()
            header.isParent = true
            header.monthTime = model.monthTime
            header.isCurrentMonth = model.isCurrentMonth
            if (!checkHasHeader(header)) {
                data.add(header)
            }
            if (!model.flowList.isNullOrEmpty()) {
                data.addAll(model.flowList!!)
            }
        }
        return data
    }

    /**
     * 显示无数据
     */
    private fun showFlowEmpty() {
        mBind.stateLayout.showEmpty()
    }

    private fun showFlowContent() {
        mBind.stateLayout.showContent()
    }

    override fun renderViewEffect(eff: WelfareCardStatementEffect) {
        when (eff) {
            is WelfareCardStatementEffect.ReplyBalance -> {
                // A null result leaves the screen unchanged; an empty list shows the empty state.
                val result = eff.result ?: return
                if (result.size == 0) {
                    showFlowEmpty()
                    return
                }
                showFlowContent()
                replyBalance(result,eff.cardId)
            }
        }
    }

    private fun replyBalance(
        result: ArrayList<CardFlowMonthResult>,
        cardId:Long)
     {
        if (result.isEmpty()) return

        lifecycleScope.launch {
            // This clear runs before the background build, so checkHasHeader sees an empty list
            // during loopAddData.
            mDataResource.clear()
            val data = withContext(Dispatchers.IO) {
                loopAddData(result)
            }
            // Filling mDataResource and updating the adapter happen back on the main thread.
            withContext(Dispatchers.Main){
                mDataResource.addAll(data)
                mAdapter.setDataResource(mDataResource,cardId)
            }
        }
    }
}
