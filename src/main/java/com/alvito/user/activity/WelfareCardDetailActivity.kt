/*
 * Shows a card's balance flow as a sticky-header list grouped by month, with popups that filter by
 * month and by income type. afterCreated runs setup in a fixed order, and fetchData then sends the
 * card id and filters to the view model. Each response goes to setFlow, which flattens it off the
 * main thread with loopAddData and appends the result on the main thread. mDataResource is the one
 * list the adapter displays, so every change to it is followed by notifyDataSetChanged.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.ext.lifeRecycle
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.adapter.BalanceAdapter
import com.alvito.user.databinding.UserWelfareCardDetailActivityBinding
import com.alvito.user.model.BalanceFlowModel
import com.alvito.user.model.BalanceFlowPageModel
import com.alvito.user.model.BalanceIncomeParamModel
import com.alvito.user.model.BalanceMonthParamModel
import com.alvito.user.popup.BalanceSelectIncomePopup
import com.alvito.user.popup.BalanceSelectMonthPopup
import com.alvito.lib.widget.sticky.StickyHeadersLinearLayoutManager
import com.alvito.user.viewmodle.WelfareCardDetailVM
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 福利卡详情
 */
class WelfareCardDetailActivity: BaseVBNoTitleActivity<WelfareCardDetailVM, UserWelfareCardDetailActivityBinding>() {

    /**
     * Set from the "id" intent extra in getIntentData; it becomes 0 when the extra is absent.
     */
    var mCardId: Long? = 0
    var mBalanceAdapter = BalanceAdapter(this)
    /**
     * This same instance is handed to the adapter in initData, so it is only cleared and refilled
     * in place, never replaced.
     */
    var mDataResource = ArrayList<BalanceFlowModel>()
    /**
     * Both filters stay null until a popup selection is made, and they are sent as null in the
     * request.
     */
    private var mSelectMonthType: String? = null
    private var mSelectIncomeType: Int? = null

    private var mRefresh: Boolean = true

    private var mFlowJob: Job? = null

    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_00000000)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * getIntentData must run before initData, because fetchData reads mCardId.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
        listener()
    }

    /**
     * Loading and empty states cover the RecyclerView rather than the view passed in.
     */
    override fun getLoadSir(v: View): LoadService<*> {
        return super.getLoadSir(mBind!!.rv)
    }

    private fun getIntentData() {
        val title = intent.getStringExtra("title")
        mCardId = intent.getLongExtra("id", 0)
        XTopToolBar.Builder(mBind!!.topBar).setCenterTitle(title)
            .setImgLeftClick {
                finish()
            }.applys()
    }

    private fun initView() {
        val mLayoutManager = StickyHeadersLinearLayoutManager<BalanceAdapter>(this)
        mBind?.rv?.layoutManager = mLayoutManager
    }

    private fun initData() {
        mBind?.rv?.adapter = mBalanceAdapter
        mBalanceAdapter.setDataResource(mDataResource)
        fetchData()
    }

    private fun listener() {
        mBind?.tvSelectMonth?.setOnClickListener {
            selectMonth()
        }
        mBind?.tvSelectIncome?.setOnClickListener {
            selectIncome()
        }
    }

    private fun selectMonth() {
        val monthParam = BalanceSelectMonthPopup(this@WelfareCardDetailActivity, object : BalanceSelectMonthPopup.ItemSelectedCallBack {
            override fun itemSelect(model: BalanceMonthParamModel) {
                // A null paramName from the popup model throws here.
                mSelectMonthType = model.paramName!!
                mBind?.tvSelectMonth?.text = model.showName
                fetchData()
            }
        })
        XPopup.Builder(this@WelfareCardDetailActivity)
            .asCustom(monthParam)
            .show()
    }

    private fun selectIncome() {
        val incomeParam = BalanceSelectIncomePopup(this@WelfareCardDetailActivity, object : BalanceSelectIncomePopup.ItemSelectedCallBack {
            override fun itemSelect(model: BalanceIncomeParamModel) {
                mSelectIncomeType = model.paramName!!
                mBind?.tvSelectIncome?.text = model.showName
                fetchData()
            }
        })
        XPopup.Builder(this@WelfareCardDetailActivity)
            .asCustom(incomeParam)
            .show()
    }

    /**
     * Requests page 1 with 1000 items per page, so one call returns the whole filtered history.
     * Each filter change calls this again.
     */
    private fun fetchData() {
        val param = HashMap<String, Any?>()
        param["cardId"] = mCardId
        param["currentPage"] = 1
        param["itemsPerPage"] = 1000
        param["monthTime"] = mSelectMonthType
        param["recordType"] = mSelectIncomeType
        showLoading(true)
        // The clear is launched on lifecycleScope, so it runs after this method returns rather
        // than inline.
        lifecycleScope.launch {
            synchronized(mDataResource) { mDataResource.clear() }
            mBalanceAdapter.notifyDataSetChanged()
            delay(50)
        }.lifeRecycle(lifecycle)
        mVM.getCardBalanceFlow(this, param)?.observe(this) {
            setFlow(it)
        }
    }

    private fun setFlow(flowPage: BalanceFlowPageModel?) {
        // A null page or an empty listObj shows the empty state, and the list is not rebuilt.
        if (flowPage?.listObj.isNullOrEmpty()) {
            showEmpty()
            return
        }
        showContent()
        // Cancelling the previous job keeps an older response from appending its rows after a
        // newer one has started.
        mFlowJob?.cancel()
        // Clearing first means checkHasHeader, which runs later on the IO thread, compares against
        // an emptied list.
        synchronized(mDataResource) { mDataResource.clear() }
        mBalanceAdapter.notifyDataSetChanged()
        mFlowJob = lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                loopAddData(flowPage)
            }
            withContext(Dispatchers.Main) {
                synchronized(mDataResource) { mDataResource.addAll(list) }
                mBalanceAdapter.notifyDataSetChanged()
            }
        }
        mFlowJob?.lifeRecycle(lifecycle)
    }

    /**
     * Turns each page into a header row followed by its flow rows. For example, month A with two
     * rows and month B with none gives [headerA, a1, a2, headerB]. setFlow's empty check
     * guarantees data and listObj are non-null here.
     */
    private fun loopAddData(data: BalanceFlowPageModel?): ArrayList<BalanceFlowModel> {
        val list = ArrayList<BalanceFlowModel>()
        for (pageObj in data!!.listObj!!) {
            val titleBean = BalanceFlowModel()
            titleBean.isParent = true
            titleBean.monthTime = pageObj.monthTime
            titleBean.isCurrentMonth = pageObj.isCurrentMonth
            // Duplicates are checked only against mDataResource, not against the list being built,
            // so the same month repeated in one response gets a header each time.
            if (checkHasHeader(titleBean).not()) {
                list.add(titleBean)
            }
            val flowList = pageObj.flowList
            if (flowList.isNullOrEmpty()) {
                continue
            }
            list.addAll(pageObj.flowList!!)
        }
        return list
    }

    /**
     * Returns true as soon as any existing row has the same monthTime; TextUtils.equals also
     * treats two null months as equal.
     */
    private fun checkHasHeader(header: BalanceFlowModel): Boolean {
        synchronized(mDataResource) {
            mDataResource.forEach {
                if (TextUtils.equals(it.monthTime, header.monthTime)) {
                    return true
                }
            }
        }
        return false
    }

}
