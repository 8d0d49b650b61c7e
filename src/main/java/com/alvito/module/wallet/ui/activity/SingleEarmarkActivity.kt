/*
 * Shows one earmarked balance account: a summary header filled from the account detail, and below
 * it a paged list of balance flow records grouped by month. afterCreated reads the two ids from
 * the intent, sets up the sticky-header list, then loads the summary and the first page. Refresh,
 * load more and the month and income filters set mCurrentPage and mRefresh before calling
 * fetchBalanceFlow. setBalanceFlow reads those two fields to decide whether to replace or append
 * to mDataResource, the list the adapter shares. Each page is flattened off the main thread into
 * month header rows followed by record rows.
 */
package com.alvito.module.wallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.common.utils.NumberUtils
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.sticky.StickyHeadersLinearLayoutManager
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.BalanceFlowAdapter
import com.alvito.module.wallet.databinding.WalletSingleEarmarkActivityBinding
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.model.BalanceFlowModel
import com.alvito.module.wallet.model.BalanceFlowPageModel
import com.alvito.module.wallet.model.BalanceIncomeParamModel
import com.alvito.module.wallet.model.BalanceMonthParamModel
import com.alvito.module.wallet.ui.pop.BalanceSelectIncomePopup
import com.alvito.module.wallet.ui.pop.BalanceSelectMonthPopup
import com.alvito.module.wallet.vm.SingleEarmarkVM
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleEarmarkActivity : BaseVBVMActivity<SingleEarmarkVM, WalletSingleEarmarkActivityBinding>() {
    /**
     * Stays null until a month is picked in selectMonth, so earlier requests send a null
     * monthTime.
     */
    private var mSelectMonthType: String? = null
    private var mUnit: String? = null
    /**
     * Stays -1 when the "id" extra is missing; sent as userAccountId and passed to
     * getAccountDetail.
     */
    var mAccountId: Long = -1   // 账户id
    /**
     * Read from the "number" extra with the same -1 default; sent as customerNo.
     */
    var mCustomerNo: Long = -1  // 专户id
    /**
     * Read by setBalanceFlow: true means an empty page shows the empty view and a non-empty page
     * replaces the list; false means rows are appended.
     */
    private var mRefresh = true   //是否是刷新（否则为加载更多）
    /**
     * 1-based page number sent as currentPage; reset to 1 by refresh and by either filter, and
     * incremented by load more.
     */
    private var mCurrentPage = 1
    var mBalanceAdapter = BalanceFlowAdapter(this)
    /**
     * The same instance is handed to the adapter in initData, so adding to it or clearing it and
     * then calling notifyDataSetChanged updates the rows; checkHasHeader also scans it.
     */
    val mDataResource = arrayListOf<BalanceFlowModel>()
    /**
     * Sent as recordType; the initial 0 requests all records until selectIncome stores another
     * value.
     */
    private var mSelectIncomeType: Int? = 0  // 0代表 全部收支

    /**
     * The ids must be read before initData fetches with them, and the adapter is attached in
     * initView before any data arrives.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(resources.getString(R.string.text_title_single_earmark))
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mAccountId = intent.getLongExtra("id", -1)
        mCustomerNo = intent.getLongExtra("number", -1)
    }

    private fun initView() {
        getLoadSir(mBind!!.rv)
        val linearLayoutManager = StickyHeadersLinearLayoutManager<BalanceFlowAdapter>(this)
        mBind?.rv?.layoutManager = linearLayoutManager
        mBind?.refreshLayout?.setEnableFooterFollowWhenNoMoreData(false)
        mBind?.rv?.adapter = mBalanceAdapter
    }

    private fun initData() {
        // Binds mDataResource before the first fetch, so later results land in the list the
        // adapter already holds.
        mBalanceAdapter.setDataResource(mDataResource)
        fetchBalance()
        fetchBalanceFlow()
    }

    private fun initListener() {
        // Load more asks for the next page and also fetches the summary again.
        mBind?.refreshLayout?.setOnLoadMoreListener {
            mRefresh = false
            mCurrentPage++
            fetchBalance()
            fetchBalanceFlow()
        }
        mBind?.refreshLayout?.setOnRefreshListener {
            mRefresh = true
            mCurrentPage = 1
            fetchBalance()
            fetchBalanceFlow()
        }
        mBind?.selectHeader?.tvSelectMonth?.setOnClickListener {  //按月选择
            selectMonth()
        }
        mBind?.selectHeader?.tvSelectIncome?.setOnClickListener {  //选择收入/支出/全部
            selectIncome()
        }
        mBind?.llSummary?.rlExpireAmt?.setOnClickListener {  // 跳转到有效期列表
            StartPageUtils.startAccountBalanceExpire(this)
        }

        mBind?.llSummary?.tvFrozenAmt?.setOnClickListener {   // 点击冻结金额，提示冻结逻辑
            // Static rule popup with only a cancel button; tapping outside does not close it.
            BaseCommonPopup.Builder(this)
                .setTouchOutside(false)
                .setTitle(resources.getString(R.string.text_freeze_prompt_rule_title))
                .setContent(resources.getString(R.string.text_freeze_prompt_rule_content))
                .setCancel(resources.getString(R.string.text_i_know))
                .show()
        }
    }

    private fun fetchBalance() {
        // Each call registers an observer tied to this activity's lifecycle on what the VM
        // returns; a null result is ignored by setAccountBalance.
        mVM.getAccountDetail(mAccountId, mCustomerNo).observe(this) {
            setAccountBalance(it)
        }
    }


    private fun setAccountBalance(vo: BalanceAccountInfo?) {
        if (vo == null) return
        mUnit=vo.unit;
        if (vo.accountId != null) mBind?.tvAccountId?.text = "${resources.getString(R.string.text_account_id)} : ${vo.accountId}"
        else mBind?.tvAccountId?.visibility = View.GONE

        val sb = StringBuilder()
        // The name is written only when both the account name and the unit are non-empty, e.g.
        // name "Meal" and unit "CNY" give "Meal (CNY)".
        if(!TextUtils.isEmpty(vo.companyAccountName)){
            sb.append(vo.companyAccountName)
            if(!TextUtils.isEmpty(vo.unit)){
                mBind?.llSummary?.tvBalanceName?.text =
                    "${sb.toString()} (${vo.unit})"
            }
        }
        // A null total leaves the existing text unchanged; a zero total is shown.
        if (vo.totalAmt != null) {
            mBind?.llSummary?.tvBalanceAmt?.text = vo.totalAmtString
        }
        // 可用消费余额，冻结大于0的时候才展示，分	可用消费余额/冻结	提示冻结逻辑
        val amt = vo.amt
        // The available and frozen texts are shown only when amt and frozenAmt are both non-null
        // and non-zero. For example, amt 80.0 with frozenAmt 0.0 hides all three views.
        if (amt == null || amt == 0.0) { // 可用消费余额为null ，为0
            mBind?.llSummary?.tvBalanceOfAccount?.visibility = View.GONE
            mBind?.llSummary?.tvLine?.visibility = View.GONE
            mBind?.llSummary?.tvFrozenAmt?.visibility = View.GONE
        } else if (vo.frozenAmt == null || vo.frozenAmt == 0.0) { // 冻结金额为null ，为0
            mBind?.llSummary?.tvBalanceOfAccount?.visibility = View.GONE
            mBind?.llSummary?.tvLine?.visibility = View.GONE
            mBind?.llSummary?.tvFrozenAmt?.visibility = View.GONE
        } else {
            mBind?.llSummary?.tvBalanceOfAccount?.visibility = View.VISIBLE
            mBind?.llSummary?.tvLine?.visibility = View.VISIBLE
            mBind?.llSummary?.tvFrozenAmt?.visibility = View.VISIBLE
            mBind?.llSummary?.tvBalanceOfAccount?.text = "可用${NumberUtils.splitThousand00(amt)}${vo.unit}"
            mBind?.llSummary?.tvFrozenAmt?.text = resources.getString(R.string.text_user_frozen_Amt) + "${vo.frozenAmtString}${vo.unit}"
        }

        // 账户余额有效期配置（0：不配置1：配置）
        if (TextUtils.equals("1", vo.expireConfig)) {
            // 如果有”有效期到期时金额“且大于0
            if (vo.recentExpireAmt != null && vo.recentExpireAmt!! > 0) {
                // When expireConfig is "1", the row is always visible: a positive recentExpireAmt
                // shows the amount and date, otherwise the generic validity-list label is shown.
                mBind?.llSummary?.rlExpireAmt?.visibility = View.VISIBLE
                val sb1 = StringBuilder()
                // The English sentence is built in one template; the Chinese one is built from
                // amount, unit, date and suffix pieces.
                if(LanguageUtil.isEN()){
                    //【recentExpireAmt+recentExpireAmt 单位】将于【recentExpireDateStr】过期
                    sb1.append("${vo.recentExpireAmtString} ${vo.unit}  will be expired on ${vo.recentExpireDateStr}")
                }else{
                    sb1.append(" ${vo.recentExpireAmtString}")
                    sb1.append("${vo.unit}将在")
                    sb1.append(vo.recentExpireDateStr.toString())
                    sb1.append("过期")
                }
                mBind?.llSummary?.tvExpireAmt?.text = sb1
            } else {
                mBind?.llSummary?.tvExpireAmt?.text = resources.getString(R.string.text_validity_list)
                mBind?.llSummary?.rlExpireAmt?.visibility = View.VISIBLE
            }
        } else {
            mBind?.llSummary?.rlExpireAmt?.visibility = View.GONE
        }
        //customUsageDesc为空，则显示channelName，
        // channelName也为空，不显示该栏位
        if (vo.customUsageDesc.isNullOrEmpty() && vo.channelName.isNullOrEmpty()) {
            mBind?.llSummary?.llUseScope?.visibility = View.GONE
        } else {
            mBind?.llSummary?.llUseScope?.visibility = View.VISIBLE
            // customUsageDesc takes priority; channelName is used only when the description is
            // null or empty.
            if (vo.customUsageDesc.isNullOrEmpty()) {
                mBind?.llSummary?.tvUseDes?.setContent(vo.channelName?:"")
            } else {
                mBind?.llSummary?.tvUseDes?.setContent(vo.customUsageDesc)
            }
        }
    }

    private fun fetchBalanceFlow() {
        // Every call sends a fixed page size of 20 along with the current page, both filters, the
        // user id and both account ids.
        val param = HashMap<String, Any?>()
        param["currentPage"] = mCurrentPage
        param["itemsPerPage"] = 20
        param["monthTime"] = mSelectMonthType
        param["recordType"] = mSelectIncomeType    //0：全部1：收入2：支出    Integer
        param["userId"] = UserManager.getManager().user.userId
        param["userAccountId"] = mAccountId
        param["customerNo"] = mCustomerNo
        mVM.getAccountBalanceFlow(param).observe(this) {
            setBalanceFlow(it)
        }
    }

    /**
     * The refresh animation is always ended first. A refresh with a null or empty page clears the
     * list and shows the empty view. A load more with an empty page keeps the rows already shown,
     * e.g. page 3 empty leaves pages 1–2 visible. Both empty cases mark no more data; otherwise
     * the page is appended asynchronously.
     */
    private fun setBalanceFlow(result: BalanceFlowPageModel?) {
        mBind?.refreshLayout?.finishRefresh()
        if (mRefresh && result?.listObj.isNullOrEmpty()) {
            showEmpty()
            mDataResource.clear()
            mBalanceAdapter.notifyDataSetChanged()
            mBind?.refreshLayout?.finishLoadMore()
            mBind?.refreshLayout?.setNoMoreData(true)
            return
        }
        showContent()
        if (result?.listObj.isNullOrEmpty()) {
            mBind?.refreshLayout?.finishLoadMore()
            mBind?.refreshLayout?.setNoMoreData(true)
            return
        }

        // Clearing happens on the main thread before the coroutine starts, so on a refresh
        // checkHasHeader sees an empty list and every month header in the page is emitted.
        if (mRefresh) mDataResource.clear()

        // 在IO线程组装列表数据，再回到主线程刷新
        lifecycleScope.launch {
            val dataSource = withContext(Dispatchers.IO) {
                // result is non-null here because the empty check above has already returned on a
                // null list.
                loopAddData(result!!)
            }
            withContext(Dispatchers.Main) {
                // Clears the no-more-data state that an earlier empty page may have set.
                mBind?.refreshLayout?.setNoMoreData(false)
                mDataResource.addAll(dataSource)
                mBalanceAdapter.notifyDataSetChanged()
                mBind?.refreshLayout?.finishLoadMore()
            }
        }
    }

    /**
     * Each month group becomes a header model (isParent true, with monthTime and isCurrentMonth
     * copied) followed by its flow records. Example: the list already holds month A, and the new
     * page has A with 2 records and B with 3. The result is 2 A records, then header B, then 3 B
     * records: 6 items. Duplicate months within the same page are not checked against each other.
     */
    fun loopAddData(data: BalanceFlowPageModel?): ArrayList<BalanceFlowModel> {
        val dataSource = arrayListOf<BalanceFlowModel>()
        for (header in data!!.listObj!!) {
            // 每个月份生成一个分组头
            val h = BalanceFlowModel()
            h.isParent = true
            h.monthTime = header.monthTime
            h.isCurrentMonth = header.isCurrentMonth
            if (!checkHasHeader(h)) {
                dataSource.add(h)
            }

            if (!header.flowList.isNullOrEmpty()) {
                dataSource.addAll(header.flowList!!)
            }
        }
        return dataSource
    }

    /**
     * Linear scan over all rows, headers and records alike; TextUtils.equals counts two null
     * monthTime values as equal.
     */
    private fun checkHasHeader(header: BalanceFlowModel): Boolean {
        for (item in mDataResource) {
            if (TextUtils.equals(item.monthTime, header.monthTime)) {
                return true
            }
        }
        return false
    }

    // 按月选择
    private fun selectMonth() {
        XPopup.Builder(this).asCustom(
            BalanceSelectMonthPopup(this, object : BalanceSelectMonthPopup.ItemSelectedCallBack {
                override fun itemSelect(model: BalanceMonthParamModel) {
                    // A new month resets paging to page 1 with mRefresh set, so the list is
                    // replaced; the summary is not fetched again.
                    mSelectMonthType = model.paramName!!
                    mBind?.selectHeader?.tvSelectMonth?.text = model.showName
                    mRefresh = true
                    mCurrentPage = 1
                    fetchBalanceFlow()
                }
            })
        ).show()

    }

    // 选择收入支出
    private fun selectIncome() {
        XPopup.Builder(this).asCustom(
            BalanceSelectIncomePopup(this, object : BalanceSelectIncomePopup.ItemSelectedCallBack {
                override fun itemSelect(model: BalanceIncomeParamModel) {
                    // The chosen paramName becomes recordType on the next request, which restarts
                    // at page 1 and replaces the list.
                    mSelectIncomeType = model.paramName!!
                    mBind?.selectHeader?.tvSelectIncome?.text = model.showName
                    // 根据选择更新列表
                    mRefresh = true
                    mCurrentPage = 1
                    fetchBalanceFlow()
                }

            })
        ).show()
    }

    /**
     * Ignores the passed callback and always returns a new EmptyCallback with the empty-tips text.
     */
    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        return EmptyCallback(resources.getString(R.string.text_empty_tips_null))
    }

    companion object {
        /**
         * The extra keys "id" and "number" must match the ones read in getIntentData.
         */
        fun startPage(ctx: Context, accountId: Long?, customerNo: Long?) {
            val intent = Intent(ctx, SingleEarmarkActivity::class.java)
            intent.putExtra("id", accountId)
            intent.putExtra("number", customerNo)
            ctx.startActivity(intent)
        }
    }

}
