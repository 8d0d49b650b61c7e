/*
 * Implements a department drill-down picker that lists the sub-departments and colleagues of one
 * department at a time and lets the user tick either kind into a selection held by
 * SelectedColleagueUtils. The department passed in the intent seeds the breadcrumb row
 * (mStepAdapter). Tapping a department row appends it there and reloads, and tapping a breadcrumb
 * reloads that department. Every load goes through the view model as a Refresh or LoadMore event
 * carrying mDepartId, and the results come back in renderViewEffect, which writes into
 * mDataResource, the list mMultiAdapter displays. onCreate must run getIntentData before initData,
 * because initData needs the parsed department.
 */
package com.alvito.baifude.mod.getcolleague.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.adapter.BottomAlreadySelectAdapter
import com.alvito.baifude.mod.getcolleague.adapter.ChooseColleagueDelegate
import com.alvito.baifude.mod.getcolleague.adapter.ChooseDepartDelegate
import com.alvito.baifude.mod.getcolleague.adapter.StepDepartAdapter
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollDapartChooseColleagueActivityBinding
import com.alvito.baifude.mod.getcolleague.effect.DepartChooseColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.DepartChooseColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.DepartChooseColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.getcolleague.vm.DepartChooseColleagueVM
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.drakeet.multitype.MultiTypeAdapter

class DepartChooseColleagueActivity :
    LoadingMviActivity<DepartChooseColleagueState, DepartChooseColleagueEffect, DepartChooseColleagueEvent, DepartChooseColleagueVM, GetcollDapartChooseColleagueActivityBinding>() {
    /**
     * The same instance is returned from getVM, so the base class and this screen feed one view
     * model.
     */
    private val viewModel by viewModels<DepartChooseColleagueVM>()

    /**
     * The department whose contents are currently requested. It is replaced on each drill-down or
     * breadcrumb tap and becomes -1 when the intent carries no id.
     */
    private var mDepartId: Long? = null
    private var mDepartment: DepartmentBean? = null
    /**
     * This exact list is assigned as mMultiAdapter.items, so any clear or addAll here changes what
     * the list shows once notifyDataSetChanged runs.
     */
    private val mDataResource =
        ArrayList<MixDepartColleagueBean>()
    private val mMultiAdapter = MultiTypeAdapter()
    private val mStepAdapter = StepDepartAdapter() //选择到底哪一级
    /**
     * Its dataResourceSize is the number shown on the OK button.
     */
    private val mAlreadySelectAdapter = BottomAlreadySelectAdapter()

    companion object {

        // The department bean travels as JSON and is parsed back in getIntentData. A null departId
        // is read back as -1 because getLongExtra falls back to its default.
        fun startPage(ctx: Context, departId: Long? = -1, item: DepartmentBean) {
            val intent = Intent(ctx, DepartChooseColleagueActivity::class.java).apply {
                putExtra("id", departId)
                putExtra("params", LocalJsonUtils.bean2Json(item))
            }
            ctx.startActivity(intent)

        }
    }

    override fun getVM(): DepartChooseColleagueVM {
        return viewModel
    }


    override fun initVBAndGetRootView(): View {
        setMBind(GetcollDapartChooseColleagueActivityBinding.inflate(layoutInflater))
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    /**
     * The selection lives in SelectedColleagueUtils rather than in this screen, so on every return
     * the checkboxes, the bottom strip and the count are redrawn from its current contents.
     */
    override fun onResume() {
        super.onResume()
        mAlreadySelectAdapter.notifyDataSetChanged()
        mMultiAdapter.notifyDataSetChanged()
        // The label is the OK string followed by the selection size, e.g. three selected items
        // give the OK text plus "(3)".
        mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) +
                "(${mAlreadySelectAdapter.dataResourceSize})"
    }

    private fun initView() {
        XTopToolBar.Builder(mBind.toolbar).setImgLeftClick { finish() }
            .applys()
        mBind.rv.layoutManager = LinearLayoutManager(this)
        mBind.rvStep.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.rvStep.adapter = mStepAdapter
        mBind.rlBottom.rvAlreadySelect.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.rlBottom.rvAlreadySelect.adapter = mAlreadySelectAdapter
    }

    private fun getIntentData() {
        mDepartId = intent.getLongExtra("id", -1L)
        val json = intent.getStringExtra("params")
        // The initial fetch uses mDepartId from the intent, not this bean's departmentId. The bean
        // only seeds the breadcrumb and gates initData.
        mDepartment = LocalJsonUtils.json2bean(json, DepartmentBean::class.java)
    }

    /**
     * Everything here sits inside mDepartment?.let. If no department was parsed, no delegates or
     * adapter are set and nothing is fetched, so the list stays blank.
     */
    private fun initData() {
        mDepartment?.let {
            mStepAdapter.addData(it)
            mMultiAdapter.register(
                DepartmentBean::class.java,
                ChooseDepartDelegate(object : ChooseDepartDelegate.ItemClickCallback {
                    // Drilling down clears the old rows at once, so the previous department's
                    // contents are not shown while the new request runs. It then scrolls the
                    // breadcrumb to its last, newly added entry before fetching.
                    override fun onItemClick(item: DepartmentBean) {
                        mStepAdapter.addData(item)
                        mDepartId = item.departmentId
                        mDataResource.clear()
                        mMultiAdapter.notifyDataSetChanged()
                        mBind.rvStep.smoothScrollToPosition(mStepAdapter.getDataResource().size - 1)
                        this@DepartChooseColleagueActivity.fetchRefresh()
                    }

                    override fun onItemSelect(item: DepartmentBean, isSelect: Boolean) {
                        if (isSelect) {
                            // The shared selection takes MixDepartColleagueBean, so the department
                            // row is handed over as that type. Unticking removes it the same way.
                            SelectedColleagueUtils.addData(item as MixDepartColleagueBean)
                        } else {
                            SelectedColleagueUtils.removeData(item as MixDepartColleagueBean)
                        }
                        // After every toggle, the bottom strip and the OK count are redrawn so
                        // they match the shared selection.
                        mAlreadySelectAdapter.notifyDataSetChanged()
                        mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) +
                                "(${mAlreadySelectAdapter.dataResourceSize})"
                    }
                })
            )

            mMultiAdapter.register(
                ColleagueBean::class.java,
                ChooseColleagueDelegate(object : ChooseColleagueDelegate.ItemClickCallback {
                    // Colleague rows have no click-through, only selection, which updates the same
                    // shared store and bottom bar as department rows.
                    override fun onItemSelect(item: ColleagueBean, isSelect: Boolean) {
                        if (isSelect) {
                            SelectedColleagueUtils.addData(item as MixDepartColleagueBean)
                        } else {
                            SelectedColleagueUtils.removeData(item as MixDepartColleagueBean)
                        }
                        mAlreadySelectAdapter.notifyDataSetChanged()
                        mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) +
                                "(${mAlreadySelectAdapter.dataResourceSize})"
                    }
                })
            )
            mBind.rv.adapter = mMultiAdapter
            // The items are set before the first fetch, so results can be appended to
            // mDataResource straight away.
            mMultiAdapter.items = mDataResource
            fetchRefresh()
        }
    }

    private fun initListener() {

        // Paging continues whichever department mDepartId currently holds. Page tracking is left
        // to the view model.
        mBind.refreshLayout.setOnLoadMoreListener {
            fetchLoadMore()
        }
        mBind.rlSearch.setOnClickListener {
            SearchColleagueActivity.startPage(this)
        }
        // Jumping back to a breadcrumb re-enables refresh and load-more, because a previous
        // ShowNoMoreData or ShowEmpty may have ended load-more. It also clears the list before
        // requesting the tapped department's contents.
        mStepAdapter.setCallback(object : StepDepartAdapter.ItemClickCallback {
            override fun onItemClick(item: DepartmentBean, position: Int) {
                mBind.refreshLayout.setEnableRefresh(true)
                mBind.refreshLayout.autoRefresh()
                mBind.refreshLayout.finishRefresh()
                mDataResource.clear()
                mMultiAdapter.notifyDataSetChanged()
                mDepartId = item.departmentId
                fetchRefresh()
                mBind.refreshLayout.setEnableLoadMore(true)

            }
        })

        mBind.rlBottom.llSelectTag.setOnClickListener {
            AlreadySelectedColleagueActivity.startPage(this)
        }
        mBind.rlBottom.tvActionOk.setOnClickListener {
            viewModel.process(DepartChooseColleagueEvent.SubmitAllSelected)
        }
    }

    /**
     * The loading view is shown here and dismissed by the showContent call in each handled effect
     * branch.
     */
    private fun fetchRefresh() {
        showLoading(false)
        viewModel.process(DepartChooseColleagueEvent.RefreshAction(mDepartId))
    }

    private fun fetchLoadMore() {
        viewModel.process(DepartChooseColleagueEvent.LoadMoreAction(mDepartId))
    }

    /**
     * Each branch finishes both the refresh and load-more indicators, since either gesture could
     * have triggered the reply. ShowEmpty differs from ShowNoMoreData only by revealing
     * emptyLayout. ShowToast leaves the indicators alone, and any other effect is ignored.
     */
    override fun renderViewEffect(eff: DepartChooseColleagueEffect) {
        when (eff) {
            is DepartChooseColleagueEffect.ReplyRefreshAction -> {
                showContent()
                mBind.emptyLayout.visibility = View.GONE
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()

                val result = eff.result
                setRefreshData(result)
            }
            is DepartChooseColleagueEffect.ReplyLoadMoreAction -> {
                showContent()
                mBind.emptyLayout.visibility = View.GONE
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()

                val result = eff.result
                setLoadMoreData(result)
            }
            is DepartChooseColleagueEffect.HideLoading -> {
                showContent()
                mBind.emptyLayout.visibility = View.GONE
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }
            is DepartChooseColleagueEffect.ShowNoMoreData -> {
                showContent()
                mBind.emptyLayout.visibility = View.GONE
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            is DepartChooseColleagueEffect.ShowEmpty -> {
                showContent()
                mBind.emptyLayout.visibility = View.VISIBLE
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            is DepartChooseColleagueEffect.ShowToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            else -> {}
        }
    }


    /**
     * A null or empty page adds nothing. Ending the paging is signalled separately by the
     * ShowNoMoreData or ShowEmpty effect.
     */
    private fun setLoadMoreData(result: ArrayList<MixDepartColleagueBean>?) {
        if (result?.isNotEmpty() == true) {
            mDataResource.addAll(result)
            mMultiAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the rows only when data arrived. A null or empty reply keeps the current rows,
     * which after a drill-down or breadcrumb tap are already cleared, so the list stays empty.
     */
    private fun setRefreshData(result: ArrayList<MixDepartColleagueBean>?) {
        if (result?.isNotEmpty() == true) {
            mDataResource.clear()
            mDataResource.addAll(result)
            mMultiAdapter.notifyDataSetChanged()
        }
    }

}
