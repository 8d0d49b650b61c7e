/*
 * Shows one tab's birthday people in a three-column grid and reports which of them are checked to
 * the hosting activity. After the view is created, the fragment builds the grid and adapter, shows
 * a loading view and sends an OnRefresh event with the tab type to the view model. Pulling down
 * sends OnRefresh and pulling up sends OnLoadMore. The view model answers with effects that
 * renderViewEffect turns into list, toast, loading and empty-state updates. The checked people are
 * gathered again whenever the adapter fires its item callback or the fragment resumes, and are
 * then handed to callBack.
 */
package com.alvito.main.fragment.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.activity.birthday.BirthdayWallActivity
import com.alvito.main.adapter.BirthDayReminderAdapter
import com.alvito.main.databinding.MainFragmentBirthdayWallBinding
import com.alvito.main.effect.BirthdayWallFragmentEffect
import com.alvito.main.effect.BirthdayWallFragmentEvent
import com.alvito.main.effect.BirthdayWallFragmentState
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.viewmodel.BirthdayWallFragmentVM

/**
 * 生日墙人员列表
 */
class BirthdayWallFragment : LoadingMviFragment<
        BirthdayWallFragmentState,
        BirthdayWallFragmentEffect,
        BirthdayWallFragmentEvent,
        BirthdayWallFragmentVM,
        MainFragmentBirthdayWallBinding>() {

    /**
     * The view model is scoped to this fragment and is the only receiver of the refresh and
     * load-more events.
     */
    override val VM by viewModels<BirthdayWallFragmentVM>()

    /**
     * Assigned in initView, which onViewCreated runs before onResume, so updateChoosePersonList
     * and the effects find it set.
     */
    private lateinit var mAdapter: BirthDayReminderAdapter

    /**
     * This is read from the arguments on every access, so it survives recreation, and it becomes
     * an empty string when missing.
     */
    private val currentTabType get() = arguments?.getString("currentTabType") ?: ""

    /**
     * This is kept only in a field, not in the arguments, so only newInstance can supply it.
     */
    private var callBack: BirthdayWallActivity.BirthdayWallChooseCallBack? = null

    companion object {
        /**
         * The tab type goes into the Bundle, while the callback is only assigned to the new
         * instance.
         */
        fun newInstance(currentTabType: String, callBack: BirthdayWallActivity.BirthdayWallChooseCallBack) =
            BirthdayWallFragment().apply {
                arguments = Bundle().apply { putString("currentTabType", currentTabType) }
                this.callBack = callBack
            }
    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainFragmentBirthdayWallBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        updateChoosePersonList()
    }

    private fun initView() {
        // Three columns per row.
        mBind.rv.layoutManager = GridLayoutManager(requireContext(), 3)
        // Spacing is 10dp both ways in a transparent colour, with the last line's spacing hidden.
        val decoration = GridItemDecoration.Builder(requireContext())
            .setVerticalSpan(R.dimen.dp_10)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false).build()
        mBind.rv.addItemDecoration(decoration)

        // The adapter calls this so the checked list is sent again after a person is toggled.
        val back = object : BirthdayWallChooseItemCallBack {
            override fun allChoosePersonItem() {
                updateChoosePersonList()
            }
        }
        mAdapter = BirthDayReminderAdapter(back)
        mBind.rv.adapter = mAdapter

    }

    /**
     * This walks every adapter item and keeps those with isCheck set, in adapter order. It sends
     * the list even when it is empty, so the host can clear its selection.
     */
    private fun updateChoosePersonList() {
        val list = arrayListOf<BirthdayPersonModel>()
        mAdapter.data.forEach { it ->
            if (it.isCheck) {
                list.add(it)
            }
        }

        // A page the system restored has no callback; the pager shows a fresh page in its place.
        callBack?.allChoosePersonList(list)
    }

    private fun initData() {
        // The loading view stays up until the first effect arrives, because every effect branch
        // except else hides it.
        showPartNoIpLoading()
        VM.process(BirthdayWallFragmentEvent.OnRefresh(currentTabType))
    }


    private fun initListener() {


        mBind.refreshLayout.setOnRefreshListener {
            VM.process(BirthdayWallFragmentEvent.OnRefresh(currentTabType))
        }

        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(BirthdayWallFragmentEvent.OnLoadMore(currentTabType))
        }
    }

    /**
     * ShowToast and ReplyPageData stop the pull animations without a toast, or through
     * setDataView. ShowToast leaves a running refresh or load-more open. ShowNoMoreData ends
     * load-more in its no-more-data state.
     */
    override fun renderViewEffect(eff: BirthdayWallFragmentEffect) {
        when (eff) {
            is BirthdayWallFragmentEffect.HideLoading -> {
                hidePartNoIpLoading()
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }
            is BirthdayWallFragmentEffect.HideLoadingToast -> {
                hidePartNoIpLoading()
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                ToastUtil.show(requireContext(), eff.message)
            }
            is BirthdayWallFragmentEffect.ShowToast -> {
                hidePartNoIpLoading()
                ToastUtil.show(requireContext(), eff.message)
            }
            is BirthdayWallFragmentEffect.ShowEmpty -> {
                hidePartNoIpLoading()
                // Passing null clears the adapter before the empty view is shown.
                mAdapter.setNewInstance(null)
                showBirthdayEmpty()
            }
            is BirthdayWallFragmentEffect.ShowNoMoreData -> {
                hidePartNoIpLoading()
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            is BirthdayWallFragmentEffect.ReplyPageData -> {
                hidePartNoIpLoading()
                setDataView(eff.result, eff.refresh)
            }
            else -> {}
        }
    }

    /**
     * Both pull gestures are switched off, so while the empty view is shown the user cannot
     * trigger refresh or load-more.
     */
    private fun showBirthdayEmpty() {
        mBind.emptyContainer.visibility = View.VISIBLE
        mBind.refreshLayout.setEnableRefresh(false)
        mBind.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * A null or empty page only ends the animations, leaving the current items and the empty view
     * as they were. A refresh replaces the items and a load-more appends them; for example, 30
     * shown plus a 12-item page gives 42.
     */
    private fun setDataView(result: ArrayList<BirthdayPersonModel>?, refresh: Boolean) {
        mBind.refreshLayout.finishRefresh()
        mBind.refreshLayout.finishLoadMore()
        if (result.isNullOrEmpty()) {
            return
        }
        mBind.emptyContainer.visibility = View.GONE
        if (refresh) {
            mAdapter.setNewInstance(result)
        } else {
            mAdapter.addData(result)
        }
    }

    /**
     * Implemented inside initView so the adapter can ask for the checked list to be re-sent.
     */
    interface BirthdayWallChooseItemCallBack {
        fun allChoosePersonItem()
    }

}
