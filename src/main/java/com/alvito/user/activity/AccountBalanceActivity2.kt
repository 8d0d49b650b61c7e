/*
 * Shows the user's account balance summary and a paged list of balance flow records grouped under
 * month headers. onCreate wires the binding and AccountBalanceVM, then fetchBalance and
 * fetchBalanceFlow each observe LiveData returned by the VM; setBalance fills the summary card and
 * setBalanceFlow feeds mDataResource, the list shared with BalanceAdapter. Pull-to-refresh and the
 * month and type filters reset mRefresh to true and mCurrentPage to 1 before requesting, while
 * load-more sets mRefresh false and advances the page. An incrementing request id makes only the
 * most recent flow request update the list.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.base.utils.LanguageUtil
import com.alvito.common.activity.BaseActivity
import com.alvito.common.utils.NumberUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.viewmodel.ErrorState
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.alvito.user.R
import com.alvito.user.adapter.BalanceAdapter
import com.alvito.user.databinding.UserAccountBalanceActivityBinding
import com.alvito.user.model.AccountBalanceModel
import com.alvito.user.model.BalanceFlowModel
import com.alvito.user.model.BalanceFlowPageModel
import com.alvito.user.model.BalanceIncomeParamModel
import com.alvito.user.model.BalanceMonthParamModel
import com.alvito.user.popup.BalanceSelectIncomePopup
import com.alvito.user.popup.BalanceSelectMonthPopup
import com.alvito.lib.widget.sticky.StickyHeadersLinearLayoutManager
import com.alvito.user.viewcallback.BalanceFlowEmptyCallBack
import com.alvito.user.viewmodle.AccountBalanceVM
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountBalanceActivity2 : BaseActivity() {

    lateinit var mBind: UserAccountBalanceActivityBinding

    /**
     * Created in onCreate before observerNet runs, since observerNet and every fetch reach the VM
     * through it.
     */
    var VM: AccountBalanceVM? = null

    private var isShowLoading = false
    private var isShowedContent = false
    private lateinit var mLoadService: LoadService<*>

    /**
     * Null until the user picks a type; it is then sent as recordType with each flow request.
     */
    private var mSelectIncomeType: Int? = null

    // 当前选择的月
    private var mSelectMonthType: String? = null

    //刷新
    private var mRefresh: Boolean = true
    /**
     * Incremented by each fetchBalanceFlow call; a response is applied only while its captured id
     * still equals this value.
     */
    private var mFlowRequestId = 0

    //当前分页
    private var mCurrentPage: Int = 1

    /**
     * Holds mDataResource after initData, so the adapter renders whatever rows are added to or
     * cleared from that list.
     */
    var mBalanceAdapter: BalanceAdapter = BalanceAdapter(this)

    var mDataResource: ArrayList<BalanceFlowModel> = ArrayList()

    //三个月内即将过期账户余额
    private var mWillExpireAmt = "0.0"

    //货币单位
    private var mUnit = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = UserAccountBalanceActivityBinding.inflate(layoutInflater)
        // Must run before observerNet, which reads VM to observe its network state.
        VM = ViewModelProvider(this).get(AccountBalanceVM::class.java)
        observerNet()
        setContentView(mBind.root)
        setStateBar()
        initView()
        initData()
        // initListener uses findViewById for the back button, which only resolves after
        // setContentView has run.
        initListener()
    }

    private fun setStateBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_2c7dff)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }


    private fun observerNet() {
        this.VM?.mNetState?.observe(this, { state ->
            if (state is ErrorState) {
                // Only ErrorState values raise a toast; other network states are ignored here.
                ToastUtil.show(this, state.message)
            }
        })
    }


    private fun initView() {
        val manager = StickyHeadersLinearLayoutManager<BalanceAdapter>(this)
        mBind.rv.layoutManager = manager
        //注册通用占位的View
        val sir: LoadSir = LoadSir.Builder()
            .addCallback(BalanceFlowEmptyCallBack())
            .addCallback(ErrorCallBack())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
        // Registering on the RecyclerView lets the empty, error and loading callbacks replace the
        // list area while the summary stays visible.
        mLoadService = sir.register(mBind.rv)
        mBind.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
    }


    private fun initData() {
        mBalanceAdapter.setDataResource(mDataResource)
        mBind.rv.adapter = mBalanceAdapter
        //请求账户余额
        fetchBalance()
        fetchBalanceFlow()
    }


    fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService.showSuccess()
    }

    fun showLoading(hide: Boolean) {
        isShowLoading = true
        // hide true shows the opaque LoadingCallback; false shows the transparent variant over the
        // current content.
        if (hide) mLoadService.showCallback(LoadingCallback::class.java) else mLoadService.showCallback(
            LoadingTransparentCallBack::class.java
        )
    }

    fun showEmpty() {
        isShowLoading = false
        mLoadService.showCallback(BalanceFlowEmptyCallBack::class.java)
    }

    fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }


    private fun initListener() {
        // 账户返回
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }

        //点击查看即将过期的账户金额
        mBind.llSummary.rlExpireAmt.setOnClickListener {
            // Passes mUnit, which stays an empty string until setExpireView has received a
            // non-empty unit.
            ARouter.getInstance().build("/user/balanceExpire")
                .withString("unit",mUnit).navigation(this@AccountBalanceActivity2)
        }
        /**
         * 加载更多
         */
        mBind.refreshLayout.setOnLoadMoreListener {
            // Marks the response as an append, so setBalanceFlow keeps existing rows and only adds
            // new ones.
            mRefresh = false
            mCurrentPage++
            fetchBalanceFlow()
        }

        /**
         * 下拉刷新
         */
        mBind.refreshLayout.setOnRefreshListener {
            mRefresh = true
            // A refresh requests both the summary and page 1 of the flow; both responses call
            // finishRefresh.
            mCurrentPage = 1
            fetchBalance()
            fetchBalanceFlow()
        }
        // 点击进行筛选月
        mBind.selectHeader.tvSelectMonth?.setOnClickListener {
            selectMonth()
        }
        // 点击进行筛选类型
        mBind.selectHeader.tvSelectIncome?.setOnClickListener {
            selectIncome()
        }

        /**
         * 关闭页面，并延迟通知切换到第一页
         */
        mBind.llSummary.tvGoUse.setOnClickListener {
            finish()
            // Posts 1 on the base_pageNum channel with a 400 ms delay after this screen finishes.
            LiveEventBus.get("base_pageNum", Int::class.java).postDelay(1,400)
        }
    }

    /**
     * 选择月
     */
    private fun selectMonth() {
        XPopup.Builder(this)
            .asCustom(
                BalanceSelectMonthPopup(this, object : BalanceSelectMonthPopup.ItemSelectedCallBack {
                    override fun itemSelect(model: BalanceMonthParamModel) {
                        // A null paramName throws here; the choice is sent as monthTime and the
                        // list restarts from page 1.
                        mSelectMonthType = model.paramName!!
                        mBind.selectHeader.tvSelectMonth?.text = model.showName
                        mRefresh = true
                        mCurrentPage = 1
                        fetchBalanceFlow()
                    }
                })
            ).show()
    }

    /**
     * 选择类型
     */
    private fun selectIncome() {
        XPopup.Builder(this)
            .asCustom(
                BalanceSelectIncomePopup(this, object :
                    BalanceSelectIncomePopup.ItemSelectedCallBack {
                    override fun itemSelect(model: BalanceIncomeParamModel) {
                        // Like the month filter, this resets paging so the filtered result
                        // replaces the list rather than appending to it.
                        mSelectIncomeType = model.paramName!!
                        mBind.selectHeader.tvSelectIncome?.text = model.showName
                        mRefresh = true
                        mCurrentPage = 1
                        fetchBalanceFlow()
                    }
                })
            ).show()
    }


    /**
     * 账户余额
     */
    private fun fetchBalance() {
        this.VM?.getAccountBalance()?.observe(this, {
            setBalance(it)
        })
    }

    /**
     * 设置账户余额
     */
    private fun setBalance(data: AccountBalanceModel?) {
        // Called on every balance result, including null, so the pull-to-refresh indicator never
        // stays spinning.
        mBind.refreshLayout.finishRefresh()
        if (data == null) {
            mBind.llSummary.llNone.visibility = View.VISIBLE
            mBind.llSummary.llHave.visibility = View.GONE
            return
        }

        mBind.llSummary.llNone.visibility = View.GONE
        // Runs before either branch so that mUnit is updated before the balance titles are built
        // from it.
        setExpireView(data)
        // A null amount or exactly 0.0 both show the no-balance layout; any other value shows the
        // balance layout.
        if (data.accountAmt == null || data.accountAmt == 0.0) {
            mBind.llSummary.llNone.visibility = View.VISIBLE
            mBind.llSummary.llHave.visibility = View.GONE
            setEmptyBalanceData()
        } else {
            setHaveBalanceData(data)
            mBind.llSummary.llHave.visibility = View.VISIBLE
        }
    }

    private fun setExpireView(data: AccountBalanceModel) {
        // An empty unit in the response leaves the previous mUnit in place.
        if(!TextUtils.isEmpty(data.unit)){
            mUnit = data.unit!!
        }
        val willExpireAmt = data.willExpireAmt
        if (willExpireAmt != null && willExpireAmt > 0.0) {
            // The formatted amount is kept in mWillExpireAmt and embedded in the warning sentence
            // between its resource strings.
            mWillExpireAmt = NumberUtils.splitThousand00(willExpireAmt)
            val str = StringBuilder()
                .append(resources.getString(R.string.text_three_month_recent_have))
                .append(" $mWillExpireAmt")
                .append(" ${resources.getString(R.string.text_general_classifier)}")
                .append(" $mUnit")
                .append(" ${resources.getString(R.string.text_will_expire_soon)}")
            mBind.llSummary.tvExpireAmt.text = str.toString()
            mBind.llSummary.ivHaveWarming.visibility = View.VISIBLE
            mBind.llSummary.rlExpireAmt.visibility = View.VISIBLE
            mBind.llSummary.line.visibility = View.VISIBLE
        } else {
            // The unit comes before the valid-period text by default; English puts it after.
            var str = StringBuilder(mUnit).append(resources.getString(R.string.text_valid_period))
            if(LanguageUtil.isEN())
                str = StringBuilder(resources.getString(R.string.text_valid_period)).append(mUnit)
            mBind.llSummary.tvExpireAmt.text = str.toString()
            mBind.llSummary.ivHaveWarming.visibility = View.GONE
            mBind.llSummary.rlExpireAmt.visibility = View.GONE
            mBind.llSummary.line.visibility = View.GONE
        }
    }

    private fun setHaveBalanceData(data: AccountBalanceModel) {
        if (!TextUtils.isEmpty(mUnit)) {
            val unitStr = StringBuilder(resources.getString(R.string.text_account_balance)).append("(").append(mUnit).append(")")
            mBind.llSummary.tvHaveTitle.text = unitStr.toString()
        }else{
            val unitStr = StringBuilder(resources.getString(R.string.text_account_balance))
            mBind.llSummary.tvHaveTitle.text = unitStr.toString()
        }

        // When accountAmtString is empty, tvBlissBean keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.accountAmtString)) {
            mBind.llSummary.tvBlissBean.text = data.accountAmtString
        }
    }

    private fun setEmptyBalanceData() {
        if (!TextUtils.isEmpty(mUnit)) {
            val unitStr = StringBuilder(resources.getString(R.string.text_account_balance)).append("(").append(mUnit).append(")")
            mBind.llSummary.tvNoneTitle.text = unitStr.toString()
        }else{
            val unitStr = StringBuilder(resources.getString(R.string.text_account_balance))
            mBind.llSummary.tvNoneTitle.text = unitStr.toString()
        }
    }

    /**
     * 请求账户流水
     */
    private fun fetchBalanceFlow() {
        // Filter entries are put into the map even when still null, with a fixed page size of 20.
        val params: HashMap<String, Any?> = HashMap()
        params["currentPage"] = mCurrentPage
        params["itemsPerPage"] = 20
        params["monthTime"] = mSelectMonthType
        params["recordType"] = mSelectIncomeType
        // Example: choosing a month fires request 3, then a pull-to-refresh fires request 4; when
        // request 3's result arrives, 3 differs from 4, so it is dropped.
        val requestId = ++mFlowRequestId
        this.VM?.getAccountBalanceFlow(params)?.observe(this) {
            if (requestId == mFlowRequestId) {
                setBalanceFlow(it)
            }
        }
    }

    private fun setBalanceFlow(result: BalanceFlowPageModel?) {
        mBind.refreshLayout.finishRefresh()
        // An empty or null result on a refresh or filter change clears the list, shows the empty
        // view and disables further load-more.
        if (mRefresh && result?.listObj.isNullOrEmpty()) {
            showEmpty()
            mDataResource.clear()
            mBalanceAdapter.notifyDataSetChanged()
            mBind.refreshLayout.finishLoadMore()
            mBind.refreshLayout.setNoMoreData(true)
            return
        }
        showContent()
        // Reached only for a load-more page with no rows; the existing rows remain and paging
        // stops.
        if (result?.listObj.isNullOrEmpty()) {
            mBind.refreshLayout.finishLoadMore()
            mBind.refreshLayout.setNoMoreData(true)
            return
        }
        // For a refresh the old rows are cleared before grouping, so checkHasHeader then finds no
        // earlier month headers.
        if (mRefresh) {
            mDataResource.clear()
            mBalanceAdapter.notifyDataSetChanged()
        }
        // 在主线程整理分组数据，再刷新列表
        lifecycleScope.launch {
            val tempList = withContext(Dispatchers.Main.immediate) {
                // result is non-null here because the checks above return when listObj is null or
                // empty.
                loopAddData(result!!)
            }
            withContext(Dispatchers.Main) {
                // Re-enables load-more, which an earlier empty page or filter change may have
                // turned off.
                mBind.refreshLayout.setNoMoreData(false)
                mDataResource.addAll(tempList)
                mBalanceAdapter.notifyDataSetChanged()
                mBind.refreshLayout.finishLoadMore()
            }
        }

    }


    fun loopAddData(data: BalanceFlowPageModel): ArrayList<BalanceFlowModel> {
        val tempList = ArrayList<BalanceFlowModel>()
        // Each month group contributes one header row, added only if that month is not already in
        // mDataResource, followed by its flow rows.
        for (obj in data.listObj!!) {
            val headerModel = BalanceFlowModel()
            headerModel.isParent = true
            headerModel.monthTime = obj.monthTime
            headerModel.isCurrentMonth = obj.isCurrentMonth
            // Example: page 1 ends with March records and page 2 starts with March again; March is
            // already in mDataResource, so no second header is inserted.
            if (!checkHasHeader(headerModel)) {
                tempList.add(headerModel)
            }

            // A month with a null or empty flowList still gets its header but adds no record rows.
            val isEmpty = obj.flowList == null || obj.flowList!!.isEmpty()

            if (!isEmpty) {
                tempList.addAll(obj.flowList!!)
            }

        }
        return tempList
    }

    /**
     * Compares monthTime only against rows already committed to mDataResource, not against rows
     * being built in the current tempList.
     */
    private fun checkHasHeader(header: BalanceFlowModel): Boolean {
        // Reads mDataResource on the Main thread, so no other code changes the list during
        // grouping.
        for (mode in mDataResource) {
            if (TextUtils.equals(mode.monthTime, header.monthTime)) {
                return true
            }
        }
        return false
    }

}
