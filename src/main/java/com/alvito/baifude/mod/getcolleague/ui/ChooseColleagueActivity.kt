/*
 * Lets the user pick colleagues from three lists: a department list headed by a locally built
 * "mine" entry, a pageable colleague list, and a horizontal strip of people already chosen. User
 * actions such as first load, pull to refresh, load more and submit go to the view model through
 * VM.process. Results come back as effects that renderViewEffect applies to the adapters, and it
 * also ends the refresh and load-more indicators. The selection itself is kept in
 * SelectedColleagueUtils rather than in this activity, so the strip and the OK count are redrawn
 * both on each tap and in onResume.
 */
package com.alvito.baifude.mod.getcolleague.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.adapter.BottomAlreadySelectAdapter
import com.alvito.baifude.mod.getcolleague.adapter.ChooseColleagueAdapter
import com.alvito.baifude.mod.getcolleague.adapter.TopperDepartmentAdapter
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollChooseColleagueActivityBinding
import com.alvito.baifude.mod.getcolleague.effect.ChooseColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.ChooseColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.ChooseColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.getcolleague.vm.ChooseColleagueVM
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar

/**
 * 选择同事页
 */
class ChooseColleagueActivity : LoadingMviActivity<ChooseColleagueState, ChooseColleagueEffect, ChooseColleagueEvent, ChooseColleagueVM, GetcollChooseColleagueActivityBinding>() {

    /**
     * The view model comes from the viewModels delegate, so it is scoped to this activity and kept
     * across configuration changes.
     */
    override val VM: ChooseColleagueVM by viewModels()
    private val mDepartAdapter = TopperDepartmentAdapter()
    private val mChooseAdapter = ChooseColleagueAdapter()
    private val mAlreadySelectAdapter = BottomAlreadySelectAdapter()

    companion object {
        // The page is started without extras, so it needs no arguments from the caller.
        fun startPage(ctx: Context) {
            ctx.startActivity(Intent(ctx, ChooseColleagueActivity::class.java))
        }
    }

    override fun initVBAndGetRootView(): View {
        mBind = GetcollChooseColleagueActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // The button shows the OK string followed by the selected count in parentheses; with a
        // size of 3 the text ends in "(3)". This runs on every resume because the selection may
        // have changed while another page started from here was in front.
        mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) +
                "(" + mAlreadySelectAdapter.dataResourceSize+")"
        mAlreadySelectAdapter.notifyDataSetChanged()
        mChooseAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick { finish() }
            .applys()
        mBind.rvDepart.layoutManager = LinearLayoutManager(this)
        mBind.rvDepart.adapter = mDepartAdapter
        mBind.rvColleague.layoutManager = LinearLayoutManager(this)
        mBind.rvColleague.adapter = mChooseAdapter
        mBind.rlBottom.rvAlreadySelect.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rlBottom.rvAlreadySelect.adapter = mAlreadySelectAdapter
    }

    private fun initData() {
        // The default department is added before the fetch starts, and setDepartsData only
        // appends, so this entry stays at the top.
        createDefaultDepart()
        // The loading view stays up until an effect calls showContent.
        showLoading(false)
        VM.process(ChooseColleagueEvent.FetchRefreshAction())
    }

    private fun initListener() {
        // Pull to refresh sends the same event as the first load.
        mBind.refreshLayout.setOnRefreshListener { VM.process(ChooseColleagueEvent.FetchRefreshAction()) }
        mBind.refreshLayout.setOnLoadMoreListener { VM.process(ChooseColleagueEvent.FetchMoreAction()) }
        mBind.rlSearch.setOnClickListener { SearchColleagueActivity.startPage(this) }
        mBind.rlBottom.llSelectTag.setOnClickListener { AlreadySelectedColleagueActivity.startPage(this) }
        mChooseAdapter.setCallback(object : ChooseColleagueAdapter.ItemClickCallback {
            override fun onItemSelect(item: ColleagueBean, isSelect: Boolean) {
                if (isSelect){
                    // The shared selection store takes MixDepartColleagueBean, so the tapped item
                    // is cast to that type before it is added or removed.
                    SelectedColleagueUtils.addData(item as MixDepartColleagueBean)
                }else{
                    SelectedColleagueUtils.removeData(item as MixDepartColleagueBean)
                }
                // The strip and the count are updated at once, without waiting for onResume.
                mAlreadySelectAdapter.notifyDataSetChanged()
                mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) +
                        "(" + mAlreadySelectAdapter.dataResourceSize+")"
            }
        })
        mBind.rlBottom.tvActionOk.setOnClickListener { VM.process(ChooseColleagueEvent.SubmitAllSelected) }
    }

    /**
     * Every branch calls showContent to clear the loading view. The three data-carrying branches
     * stop both the refresh and the load-more indicators because the effect does not say which
     * gesture started the request. ShowToast leaves the indicators as they are, and ShowNoMoreData
     * also blocks further load-more.
     */
    override fun renderViewEffect(eff: ChooseColleagueEffect) {
        when (eff) {
            is ChooseColleagueEffect.ReplyDepartments -> {
                showContent()
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                setDepartsData(eff.result)
            }
            is ChooseColleagueEffect.ReplyAllUsers -> {
                showContent()
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                replyQueryUserByDepartment(eff.result, eff.refresh)
            }
            is ChooseColleagueEffect.HideLoading -> {
                showContent()
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }
            is ChooseColleagueEffect.ShowToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is ChooseColleagueEffect.ShowNoMoreData -> {
                showContent()
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun setDepartsData(result: ArrayList<DepartmentBean>?) {
        // A null or empty result leaves the department list unchanged.
        if (!result.isNullOrEmpty()) {
            mDepartAdapter.addData(result)
        }
    }

    private fun createDefaultDepart() {
        val bean = DepartmentBean()
        bean.name = resources.getString(R.string.text_mine_department)
        // This entry is built locally with a fixed id rather than fetched from the server.
        bean.departmentId = -99L
        mDepartAdapter.addData(bean)
    }

    private fun replyQueryUserByDepartment(result: ArrayList<ColleagueBean>?, refresh: Boolean) {
        // A refresh replaces the colleague list through addNewData, and any other reply appends
        // the new page to the rows already shown.
        if (refresh) {
            mChooseAdapter.addNewData(result)
        } else {
            mChooseAdapter.addData(result)
        }
    }
}
