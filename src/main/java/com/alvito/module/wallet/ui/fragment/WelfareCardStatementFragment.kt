/*
 * Shows a welfare card's balance statement as a month-grouped list with sticky month headers,
 * filtered by month and by income type. Arguments from newIns give the card id and type. Each
 * filter change sends a FetchBalance event to the view model, and its ReplyBalance effect comes
 * back through renderViewEffect. replyBalance then flattens the months into header and flow rows
 * off the main thread and hands them to the adapter. The selected filters live in fields and are
 * sent together on every fetch, so changing one keeps the other.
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

class WelfareCardStatementFragment: LoadingMviFragment<WelfareCardStatementState,
        WelfareCardStatementEffect,
        WelfareCardStatementEvent,WelfareCardStatementVM,WalletWelfareCardStatementFragmentBinding>() {

    /**
     * Income filter sent with every fetch; it starts at 0 and is replaced by the paramName of the
     * item picked in the income popup.
     */
    private var mSelectIncomeType  = 0

    override val VM by viewModels<WelfareCardStatementVM>()

    internal var mDataResource = arrayListOf<CardFlowBean>()
    internal var mAdapter = WelfareCardBalanceFlowAdapter()
    /**
     * Month filter; an empty string is sent both on the first load and after the all-months
     * choice.
     */
    private var mSelectMonthType:String = ""
    /**
     * Nullable because reading arguments with safe calls yields null when the fragment has no
     * arguments.
     */
    private var mCardId : Long? = 0
    private var mCardType : Int? = 0

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletWelfareCardStatementFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsData()
        initView()
        initData()
    }

    /**
     * Requires arguments to be set, as newIns does; the card type is copied into the adapter
     * before any data arrives.
     */
    private fun getArgumentsData() {
        mCardId = arguments?.getLong("cardId",0)
        mCardType = arguments?.getInt("cardType",0)
        mAdapter.cardType = mCardType!!
    }

    /**
     * First load uses no month filter and the current income type.
     */
    fun initData() {
        VM.process(WelfareCardStatementEvent.FetchBalance(mCardId!!,"",mSelectIncomeType))
    }



    fun initView() {
        mBind.rv.adapter = mAdapter
        // Sticky headers keep the current month row pinned while scrolling.
        val manager = StickyHeadersLinearLayoutManager<WelfareCardBalanceFlowAdapter>(
            activity
        )
        mBind.rv.layoutManager = manager

        mBind.selectHeader.tvSelectMonth.setOnClickListener {
            selectMonth()
        }
        mBind.selectHeader.tvSelectIncome.setOnClickListener {
            selectIncome()
        }

    }

    /**
     * Opens the month popup; a pick updates the label and refetches with the new month and the
     * unchanged income type.
     */
    private fun selectMonth() {
        val selectMonthPopup = BalanceSelectMonthPopup(requireActivity(),
            object : BalanceSelectMonthPopup.ItemSelectedCallBack {
                override fun itemSelect(model: BalanceMonthParamModel) {
                    mSelectMonthType = model.paramName!!
                    mBind.selectHeader.tvSelectMonth.text = model.showName
                    // "All months" clears the month filter
                    if (model.showName.equals("全部月份", ignoreCase = false)) {
                        mSelectMonthType = ""
                    }
                    VM.process(WelfareCardStatementEvent.FetchBalance(mCardId!!,mSelectMonthType,mSelectIncomeType))
                }
            }
        )
        XPopup.Builder(activity).asCustom(selectMonthPopup).show()
    }


    /**
     * Same flow as selectMonth for the income filter, keeping the current month filter.
     */
    private fun selectIncome() {
        val selectIncomePopup = BalanceSelectIncomePopup(requireActivity(),
            object :
                BalanceSelectIncomePopup.ItemSelectedCallBack {
                override fun itemSelect(model: BalanceIncomeParamModel) {
                    mSelectIncomeType = model.paramName!!
                    mBind.selectHeader.tvSelectIncome.text = model.showName
                    VM.process(WelfareCardStatementEvent.FetchBalance(mCardId!!,mSelectMonthType,mSelectIncomeType))
                }
            }
        )
        XPopup.Builder(activity).asCustom(selectIncomePopup).show()
    }

    /**
     * Linear scan of the current list for a row with the same monthTime.
     */
    private fun checkHasHeader(header: CardFlowBean): Boolean {
        for (s in mDataResource) {
            if (TextUtils.equals(s.monthTime, header.monthTime)) {
                return true
            }
        }
        return false
    }


    /**
     * Flattens each month into a header row followed by its flow rows. For example, months A with
     * two flows and B with none give A-header, a1, a2, B-header: four rows. A header is left out
     * when checkHasHeader finds its month already in mDataResource.
     */
    fun loopAddData(result: ArrayList<CardFlowMonthResult>): ArrayList<CardFlowBean> {
        val list = arrayListOf<CardFlowBean>()
        for (item in result) {
            val bean = CardFlowBean()
            bean.isParent = true
            bean.monthTime = item.monthTime
            bean.isCurrentMonth = item.isCurrentMonth
            if (!checkHasHeader(bean)) {
                list.add(bean)
            }
            val isEmpty = item.flowList.isNullOrEmpty()
            if (!isEmpty) {
                list.addAll(item.flowList!!)
            }
        }
        return list
    }


    /**
     * Only ReplyBalance is rendered; other effects are ignored here.
     */
    override fun renderViewEffect(eff: WelfareCardStatementEffect) {
        when (eff) {
            is WelfareCardStatementEffect.ReplyBalance -> {
                replyBalance(eff.result,eff.cardId)
            }
            else -> {

            }
        }
    }

    /**
     * Empty state also hides the list so that old rows are not shown.
     */
    private fun showFlowEmpty(){
        mBind.stateLayout.showEmpty()
        mBind.rv.visibility=View.GONE
    }

    fun showFlowContent(){
        mBind.stateLayout.showContent()
        mBind.rv.visibility=View.VISIBLE
    }

    /**
     * A null or empty result only switches to the empty view and leaves the old rows in place.
     */
    private fun replyBalance(result: ArrayList<CardFlowMonthResult>?,cardId:Long) {
        if (result.isNullOrEmpty()) {
            showFlowEmpty()
            return
        }

        // Tied to the view's lifecycle scope, so building stops if the fragment goes away; the
        // list is cleared before rebuilding, so each reply replaces the previous rows.
        lifecycleScope.launch {
            // build the flattened list off the main thread
            val res = withContext(Dispatchers.IO) {
                mDataResource.clear()
                loopAddData(result)
            }
            showFlowContent()
            withContext(Dispatchers.Main) {
                mDataResource.addAll(res)
                mAdapter.setDataResource(mDataResource,cardId)
                // The whole statement arrives in one reply, so load-more is closed with no further
                // data.
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    companion object {
        /**
         * cardId is stored only when non-null; otherwise the fragment reads the default 0.
         */
        fun newIns(cardId: Long?, cardType :Int):Fragment{
            val fragment = WelfareCardStatementFragment()
            val bundle = Bundle()
            cardId ?.let { cardId  ->
                bundle.putLong("cardId", cardId)
            }
            bundle.putInt("cardType", cardType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
