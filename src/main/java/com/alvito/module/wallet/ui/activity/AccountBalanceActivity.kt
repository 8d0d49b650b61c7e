/*
 * Shows a wallet balance screen: a summary of the user's balance at the top and a paged list of
 * balance flow records below, grouped under month headers. MemberInfoManager.isMultiPlatform()
 * decides both the summary views built in initView and the request made by fetchBalanceData. Flow
 * pages arrive from the view model as LiveData. setBalanceFlow either replaces or extends
 * mDataResource according to mRefresh, and loopAddData turns each page into header and record rows
 * on an IO thread. Pull-to-refresh, load-more and the month and income filters all set
 * mCurrentPage and mRefresh before calling fetchBalanceFlow, which reads both.
 */
package com.alvito.module.wallet.ui.activity

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.common.utils.NumberUtils
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.sticky.StickyHeadersLinearLayoutManager
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.BalanceFlowAdapter
import com.alvito.module.wallet.adapter.WalletLotBalanceAccountAdapter
import com.alvito.module.wallet.adapter.WalletLotBalanceAccountMultiBudgetAdapter
import com.alvito.module.wallet.databinding.WalletAccountBalanceActivityBinding
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.model.BalanceFlowModel
import com.alvito.module.wallet.model.BalanceFlowPageModel
import com.alvito.module.wallet.model.BalanceIncomeParamModel
import com.alvito.module.wallet.model.BalanceMonthParamModel
import com.alvito.module.wallet.ui.pop.BalanceSelectIncomePopup
import com.alvito.module.wallet.ui.pop.BalanceSelectMonthPopup
import com.alvito.module.wallet.vm.AccountBalanceVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 钱包 - 余额
 */
class AccountBalanceActivity :
    BaseVBVMActivity<AccountBalanceVM, WalletAccountBalanceActivityBinding>() {

    private var mTitle: String? = null
    /**
     * True when the next flow result should replace the list, false when it should be appended.
     * setBalanceFlow and loopAddData both read it.
     */
    private var mRefresh = true
    /**
     * One-based page index sent as currentPage. Load-more adds one, while refresh and both filters
     * reset it to 1.
     */
    private var mCurrentPage = 1
    /**
     * Counter raised by each fetchBalanceFlow call so that only the newest request's result is
     * applied.
     */
    private var mFlowRequestId = 0
    private var mBalanceAdapter: BalanceFlowAdapter = BalanceFlowAdapter(this)
    private val mAccountAdapter: WalletLotBalanceAccountAdapter = WalletLotBalanceAccountAdapter()
    /**
     * Rows shown by mBalanceAdapter, mixing month header rows and record rows. setBalanceFlow
     * swaps in a new list for each page rather than editing this one.
     */
    private var mDataResource: ArrayList<BalanceFlowModel> = java.util.ArrayList()

    /**
     * Sent as monthTime. It stays null until a month is picked in the popup.
     */
    private var mSelectMonthType: String? = null
    /**
     * Sent as recordType. It starts at 0 until an income type is picked.
     */
    private var mSelectIncomeType: Int? = 0

    private var mWillExpireAmt: String = "0.0"
    /**
     * Filled by setExpireView only when the server returns a non-empty unit, so an empty unit
     * keeps the previous value.
     */
    private var mUnit: String = ""
    private val mWalletLotBalanceAccountMultiBudgetAdapter =
        WalletLotBalanceAccountMultiBudgetAdapter()

    override fun afterCreated(savedInstanceState: Bundle?) {
        mTitle = intent.getStringExtra("title")
        setTitles(resources.getString(R.string.text_account_balance))
        // initView runs first so the list's layout manager and load-state wrapper exist before
        // initData attaches the adapter and starts both requests.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // Wraps the flow list so that showEmpty and showContent can swap its state. The binding
        // must already be set at this point.
        getLoadSir(mBind!!.rv)
        val linearLayoutManager = StickyHeadersLinearLayoutManager<BalanceFlowAdapter>(this)
        mBind?.rv?.layoutManager = linearLayoutManager
        mBind?.refreshLayout?.setEnableFooterFollowWhenNoMoreData(false)

        // Multi-platform members get the bottom card with a vertical list of budget accounts, and
        // others get the wallet card with a two-column account grid. fetchBalanceData makes the
        // matching choice of request.
        if (MemberInfoManager.isMultiPlatform()) {
            mBind?.llSummaryBottom?.easyRlBalanceAccount?.visibility = View.VISIBLE
            mBind?.llSummary?.llWalletBalance?.visibility = View.GONE
            mBind?.llSummaryBottom?.easyRvBalanceAccountList?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBind?.llSummaryBottom?.easyRvBalanceAccountList?.adapter =
                mWalletLotBalanceAccountMultiBudgetAdapter
        } else {
            mBind?.llSummaryBottom?.easyRlBalanceAccount?.visibility = View.GONE
            mBind?.llSummary?.llWalletBalance?.visibility = View.VISIBLE
            mBind?.llSummary?.rvAccount?.layoutManager =
                GridLayoutManager(this, 2)
            mBind?.llSummary?.rvAccount?.adapter = mAccountAdapter
            val itemDecoration = GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp_10)
                .setHorizontalSpan(R.dimen.dp_10)
                .setColorResource(R.color.base_transparent)
                .setShowLastLine(false)
                .build()
            mBind?.llSummary?.rvAccount?.addItemDecoration(itemDecoration)
        }
    }

    private fun initData() {
        // The adapter is given the initial empty list so it holds data before the first page
        // arrives.
        mBalanceAdapter.setDataResource(mDataResource)
        mBind?.rv?.adapter = mBalanceAdapter
        fetchBalanceData()
        fetchBalanceFlow()
    }

    private fun initListener() {
        mBind?.llSummary?.rlExpireAmt?.setOnClickListener {
            StartPageUtils.startAccountBalanceExpire(this@AccountBalanceActivity)
        }
        mBind?.refreshLayout?.setOnLoadMoreListener {
            // Set before the page increment so setBalanceFlow appends rather than replaces.
            mRefresh = false
            mCurrentPage++
            fetchBalanceFlow()
        }
        mBind?.refreshLayout?.setOnRefreshListener {
            mRefresh = true
            mCurrentPage = 1
            // A refresh reloads the summary as well as page one of the flows. setBalance and
            // setBalanceAccountInfo end the refresh animation.
            fetchBalanceData()
            fetchBalanceFlow()
        }
        mBind?.selectHeader?.tvSelectMonth?.setOnClickListener {
            selectMonth()
        }
        mBind?.selectHeader?.tvSelectIncome?.setOnClickListener {
            selectIncome()
        }
        mBind?.llSummary?.tvGoUse?.setOnClickListener {
            // When isAppRedirectUrl is true, only finishExceptAppointIndexPage is called.
            // Otherwise the mall tab code is first posted on the event bus, and then
            // finishExceptIndexPage is called.
            if (MemberInfoManager.isAppRedirectUrl()) {
                StartPageUtils.finishExceptAppointIndexPage()
            } else {
                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
                StartPageUtils.finishExceptIndexPage()
            }
        }
        mBind?.llSummary?.ivAccountExtend?.setOnClickListener {
            // The icon follows the adapter's state after the toggle: up when expanded, down when
            // collapsed.
            mAccountAdapter.switchExtend()
            if (mAccountAdapter.getExtendState()){
                mBind?.llSummary?.ivAccountExtend?.setImageResource(R.mipmap.res_up_arrow_icon)
            }else{
                mBind?.llSummary?.ivAccountExtend?.setImageResource(R.mipmap.res_down_arrow_icon)
            }
        }
        mBind?.llSummary?.tvFrozenAmt?.setOnClickListener {
            // Explains the frozen-amount rule in a dialog that touching outside does not close.
            BaseCommonPopup.Builder(this)
                .setTouchOutside(false)
                .setTitle(resources.getString(R.string.text_freeze_prompt_rule_title))
                .setContent(resources.getString(R.string.text_freeze_prompt_rule_content))
                .setCancel(resources.getString(R.string.text_i_know))
                .show()
        }
    }

    private fun selectMonth() {
        XPopup.Builder(this).asCustom(
            BalanceSelectMonthPopup(this, object : BalanceSelectMonthPopup.ItemSelectedCallBack {
                override fun itemSelect(model: BalanceMonthParamModel) {
                    mSelectMonthType = model.paramName!!
                    mBind?.selectHeader?.tvSelectMonth?.text = model.showName
                    // A new month filter starts again from page one and replaces the list.
                    mRefresh = true
                    mCurrentPage = 1
                    fetchBalanceFlow()
                }
            })
        ).show()
    }

    private fun selectIncome() {
        XPopup.Builder(this).asCustom(
            BalanceSelectIncomePopup(this, object : BalanceSelectIncomePopup.ItemSelectedCallBack {
                override fun itemSelect(model: BalanceIncomeParamModel) {
                    mSelectIncomeType = model.paramName!!
                    mBind?.selectHeader?.tvSelectIncome?.text = model.showName
                    // Same reset as the month filter, so the income filter also reloads from the
                    // first page.
                    mRefresh = true
                    mCurrentPage = 1
                    fetchBalanceFlow()
                }
            })
        ).show()
    }

    private fun fetchBalance() {
        // Each call attaches an observer, tied to this activity's lifecycle, to the LiveData the
        // view model returns.
        val liveData = mVM?.getAccountInfo()
        liveData?.observe(this) {
            setBalance(it)
        }
    }

    private fun fetchBalanceAccountInfo() {
        val liveData = mVM?.getBalanceAccountInfo()
        liveData?.observe(this) {
            setBalanceAccountInfo(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setBalanceAccountInfo(balanceAccountInfo: BalanceAccountInfo?) {
        // The refresh indicator is stopped before the early return, so it also stops when the
        // result is null.
        mBind?.refreshLayout?.finishRefresh()
        if (balanceAccountInfo == null) {
            return
        }

        // 背景色的渐变开始色和结束色
        val startColor = ContextCompat.getColor(this, R.color.col_fffffcf7)
        val endColor = ContextCompat.getColor(this, R.color.col_fffff4e6)
        // 创建颜色数组
        val colors = intArrayOf(startColor, endColor)
        // 创建GradientDrawable并设置颜色和方向
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        mBind?.llSummaryBottom?.easyRlBalanceAccount?.background = gradientDrawable

        mBind?.llSummaryBottom?.tvUnit?.text = "总金额（${balanceAccountInfo.unit}）"
        val multipleBudgetUserAccountList = balanceAccountInfo.multipleBudgetUserAccountList
        // With no budget accounts the list is hidden, and the total amount text keeps whatever it
        // showed before.
        if (multipleBudgetUserAccountList.isNullOrEmpty()) {
            mBind?.llSummaryBottom?.easyRvBalanceAccountList?.visibility = View.GONE
        } else {
            val balance = balanceAccountInfo.amt
            // The amount is written only when it is non-null.
            if (balance != null) {
                mBind?.llSummaryBottom?.tvBalanceAmt?.text =
                    NumberUtils.splitThousand00(balance)
            }
            mBind?.llSummaryBottom?.easyRvBalanceAccountList?.visibility = View.VISIBLE
            mWalletLotBalanceAccountMultiBudgetAdapter.setNewData(multipleBudgetUserAccountList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fetchBalanceData() {
        // Same condition as initView, so the data fetched matches the layout that was made
        // visible.
        if (MemberInfoManager.isMultiPlatform()) {
            fetchBalanceAccountInfo()
        } else {
            fetchBalance()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setBalance(data: BalanceAccountInfo?) {
        // Called before the null check so that a failed load still ends the pull-to-refresh.
        mBind?.refreshLayout?.finishRefresh()

        if (data == null) {
            return
        }
        mBind?.llSummary?.tvBalanceName?.text = data.unit

        val userAccountList = data.userAccountList
        // Fewer than two accounts selects the single-account layout, with total, expiry, use scope
        // and the available/frozen split. Two or more accounts show the account grid instead.
        if (userAccountList.isNullOrEmpty() || userAccountList.size < 2) {
            setExpireView(data)
            mBind?.llSummary?.llChildAccount?.visibility = View.GONE

            val balance = data.totalAmt
            // A null total leaves tvBalanceAmt untouched. A null or zero total hides the "go use" button.
            if (balance != null) {
                mBind?.llSummary?.tvBalanceAmt?.text = data.totalAmtString
            }
            if (balance != null && balance != 0.0) {
                mBind?.llSummary?.tvGoUse?.visibility = View.VISIBLE
            } else {
                mBind?.llSummary?.tvGoUse?.visibility = View.GONE
            }

            val balanceAmt = data.amt
            val frozenAmt = data.frozenAmt
            // The split is shown only when both parts are non-null and non-zero. For example, amt
            // 80.0 with frozenAmt 20.0 shows both lines, while frozenAmt 0.0 hides the two texts
            // and the divider.
            if (balanceAmt != null && balanceAmt != 0.0 && frozenAmt != null && frozenAmt != 0.0){
                mBind?.llSummary?.tvBalanceOfAccount?.visibility = View.VISIBLE
                mBind?.llSummary?.tvLine?.visibility = View.VISIBLE
                mBind?.llSummary?.tvFrozenAmt?.visibility = View.VISIBLE
                mBind?.llSummary?.tvBalanceOfAccount?.text = resources.getString(R.string.text_available) + NumberUtils.splitThousand00(balanceAmt) + data.unit
                mBind?.llSummary?.tvFrozenAmt?.text = resources.getString(R.string.text_user_frozen_Amt) + data.frozenAmtString + data.unit
            }else{
                mBind?.llSummary?.tvBalanceOfAccount?.visibility = View.GONE
                mBind?.llSummary?.tvLine?.visibility = View.GONE
                mBind?.llSummary?.tvFrozenAmt?.visibility = View.GONE
            }
        } else {
            // In the multi-account layout the headline uses amt, not totalAmt and its formatted
            // string.
            val balance = data.amt
            if (balance != null) {
                mBind?.llSummary?.tvBalanceAmt?.text =
                    NumberUtils.splitThousand00(balance)
            }
            if (balance != null && balance != 0.0) {
                mBind?.llSummary?.tvGoUse?.visibility = View.VISIBLE
            } else {
                mBind?.llSummary?.tvGoUse?.visibility = View.GONE
            }

            mBind?.llSummary?.llUseScope?.visibility = View.GONE
            mBind?.llSummary?.rlExpireAmt?.visibility = View.GONE
            mBind?.llSummary?.llChildAccount?.visibility = View.VISIBLE
            // The expand arrow appears only past four accounts: five accounts show it, four hide
            // it.
            if (userAccountList.size > 4) {
                mBind?.llSummary?.ivAccountExtend?.visibility = View.VISIBLE
            } else {
                mBind?.llSummary?.ivAccountExtend?.visibility = View.GONE
            }
            mAccountAdapter.setNewData(userAccountList)
        }
    }

    private fun setExpireView(data: BalanceAccountInfo?) {
        if (!TextUtils.isEmpty(data?.unit)) {
            mUnit = data?.unit!!
        }
        // Expiry info is shown only when expireConfig equals "1". Any other value, or null, hides
        // the row.
        val expireEnable: Boolean = TextUtils.equals("1", data?.expireConfig)
        if (expireEnable) {
            mBind?.llSummary?.rlExpireAmt?.visibility = View.VISIBLE
            // A positive amount builds a sentence whose word order depends on the language. Zero
            // or null falls back to the validity-list label.
            if (data?.recentExpireAmt != null && data.recentExpireAmt!! > 0) {
                val builder = StringBuilder()
                if (LanguageUtil.isEN()) {
                    builder.append("${data.recentExpireAmtString} ${data.unit}")
                        .append(" will be expired on ")
                        .append(data.recentExpireDateStr)
                } else {
                    builder.append(" ${data.recentExpireAmtString}")
                    builder.append("${data.unit}将在")
                    builder.append(data.recentExpireDateStr).append("过期")
                }
                mBind?.llSummary?.tvExpireAmt?.text = builder.toString()
            } else {
                mBind?.llSummary?.tvExpireAmt?.text =
                    resources.getString(R.string.text_validity_list)
            }
        } else {
            mBind?.llSummary?.rlExpireAmt?.visibility = View.GONE
        }

        // Use scope comes from the first account only. customUsageDesc is preferred, channelName
        // is used when it is empty, and the row is hidden when both are empty.
        if (null != data && null != data.userAccountList && data.userAccountList!!.size > 0) {
            val account = data.userAccountList!![0]
            if (account.customUsageDesc.isNullOrEmpty() && account.channelName.isNullOrEmpty()) {
                mBind?.llSummary?.llUseScope?.visibility = View.GONE
            } else {
                mBind?.llSummary?.llUseScope?.visibility = View.VISIBLE
                if (account.customUsageDesc.isNullOrEmpty()) {
                    mBind?.llSummary?.tvUseDes?.content = account.channelName ?: ""
                } else {
                    mBind?.llSummary?.tvUseDes?.content = account.customUsageDesc
                }
            }
        }
    }

    private fun fetchBalanceFlow() {
        // Values may be null because monthTime stays null until a month is chosen.
        val map = java.util.HashMap<String, Any?>()
        map["currentPage"] = mCurrentPage
        map["itemsPerPage"] = 20
        map["monthTime"] = mSelectMonthType
        map["recordType"] = mSelectIncomeType
        map["userId"] = UserManager.manager.user.userId
        // The observer captures this id. A result that arrives after a newer request, such as a
        // filter changed while the previous page was loading, fails the check and is dropped.
        val requestId = ++mFlowRequestId
        val liveData = mVM?.getAccountBalanceFlow(map as HashMap<String, Any>)
        liveData?.observe(this) { it ->
            if (requestId == mFlowRequestId) {
                setBalanceFlow(it)
            }
        }
    }

    private fun setBalanceFlow(result: BalanceFlowPageModel?) {
        mBind?.refreshLayout?.finishRefresh()

        // A refresh starts from an empty list. Load-more copies the rows already shown so the new
        // page is appended after them.
        val listTmp: ArrayList<BalanceFlowModel> =
            if (mRefresh) ArrayList() else ArrayList(mDataResource)
        // An empty page on refresh shows the empty state, while on load-more the rows shown are
        // kept. In both cases load-more is then turned off.
        if (null == result?.listObj || result.listObj!!.isEmpty()) {
            if (mRefresh) {
                showEmpty()
                listTmp.clear()
            }
            mBind?.refreshLayout?.finishLoadMore()
            mBind?.refreshLayout?.setNoMoreData(true)
        } else {
            showContent()
            // Rows are built on an IO thread, and the result is applied back on the main thread
            // within the activity's lifecycle scope.
            lifecycleScope.launch(Dispatchers.Main) {
                val list = withContext(Dispatchers.IO) {
                    loopAddData(result!!)
                }
                listTmp.addAll(list)
                mDataResource = listTmp
                mBalanceAdapter.setDataResource(mDataResource)
                mBalanceAdapter.notifyDataSetChanged()
                mBind?.refreshLayout?.finishLoadMore()
                // In this branch listObj is non-empty, so this passes false and turns load-more
                // back on after an earlier empty page.
                mBind?.refreshLayout?.setNoMoreData(result?.listObj.isNullOrEmpty())
            }

        }
    }

    @Synchronized
    fun loopAddData(data: BalanceFlowPageModel): ArrayList<BalanceFlowModel> {
        val listTmp: ArrayList<BalanceFlowModel> = ArrayList()
        data.listObj?.let {
            for (item in it) {
                val model = BalanceFlowModel()
                model.isParent = true
                model.monthTime = item.monthTime
                model.isCurrentMonth = item.isCurrentMonth
                // On load-more a header is skipped when a row already shown has the same monthTime,
                // so a month that continues from the previous page keeps a single header. A refresh
                // replaces the rows shown, so each of its months gets its header.
                if (mRefresh || !checkHasHeader(model)) {
                    listTmp.add(model)
                }
                item.flowList?.let {
                    listTmp.addAll(it)
                }
            }
        }
        return listTmp
    }

    /**
     * Linear scan over every row shown, header or record, matching on monthTime. Its cost grows
     * with the number of rows loaded so far.
     */
    private fun checkHasHeader(item: BalanceFlowModel): Boolean {
        for (itemTmp in mDataResource) {
            if (TextUtils.equals(itemTmp.monthTime, item.monthTime)) {
                return true
            }
        }
        return false
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        // The passed callback is ignored, and a new empty callback carrying the empty-list tip
        // text is returned.
        return EmptyCallback(resources.getString(R.string.text_empty_tips_null))
    }
}
