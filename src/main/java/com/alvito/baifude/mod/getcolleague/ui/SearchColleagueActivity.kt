/*
 * Searches colleagues by typed keyword in pages and lets the user tick results into a shared
 * selection, shown in a horizontal bottom strip with a count on the OK button. Each text change,
 * pull-to-refresh and load-more becomes an event for SearchColleagueVM, whose answers come back
 * through renderViewEffect to end the refresh and load-more animations and to fill or extend the
 * list. Ticks are written into SelectedColleagueUtils, and the bottom adapter is only told to
 * redraw, never handed a list here. OK sends SubmitAllSelected to the view model.
 */
package com.alvito.baifude.mod.getcolleague.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.adapter.BottomAlreadySelectAdapter
import com.alvito.baifude.mod.getcolleague.adapter.ChooseColleagueAdapter
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollSearchColleagueActivityBinding
import com.alvito.baifude.mod.getcolleague.effect.SearchColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.SearchColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.SearchColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.getcolleague.vm.SearchColleagueVM
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar

class SearchColleagueActivity : LoadingMviActivity<SearchColleagueState, SearchColleagueEffect, SearchColleagueEvent, SearchColleagueVM, GetcollSearchColleagueActivityBinding>() {


    private val mChooseAdapter: ChooseColleagueAdapter = ChooseColleagueAdapter()
    private val mAlreadySelectAdapter: BottomAlreadySelectAdapter = BottomAlreadySelectAdapter()
    override val VM: SearchColleagueVM by viewModels()

    override fun initVBAndGetRootView(): View {
        mBind = GetcollSearchColleagueActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        // Runs after initView and initListener, so the bound views and their listeners already
        // exist when refreshLayout is passed in.
        getLoadSir(mBind.refreshLayout)
    }

    override fun onResume() {
        super.onResume()
        // The selection can change on AlreadySelectedColleagueActivity, opened from llSelectTag,
        // so the strip and the count are redrawn on each return; with three picked, the button
        // reads the OK text followed by "(3)".
        mAlreadySelectAdapter.notifyDataSetChanged()
        mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) + "(" +  mAlreadySelectAdapter.dataResourceSize + ")"
    }

    private fun initView() {
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick { finish() }
            .applys()
        mBind.rv.layoutManager = LinearLayoutManager(this)
        mBind.rv.adapter = mChooseAdapter

        mBind.rlBottom.rvAlreadySelect.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rlBottom.rvAlreadySelect.adapter = mAlreadySelectAdapter


    }

    private fun initListener() {
        mChooseAdapter.setCallback(object : ChooseColleagueAdapter.ItemClickCallback {
            override fun onItemSelect(
                item: ColleagueBean,
                isSelect: Boolean
            ) {
                 // Items reaching this callback must be MixDepartColleagueBean, or the cast throws
                 // ClassCastException.
                 if (isSelect) {
                     SelectedColleagueUtils.addData(item as MixDepartColleagueBean)
                 }else {
                     SelectedColleagueUtils.removeData(item as MixDepartColleagueBean)
                 }
                // Same redraw and label update as onResume, so the count follows each tick at
                // once.
                mAlreadySelectAdapter.notifyDataSetChanged()
                mBind.rlBottom.tvActionOk.text = resources.getString(R.string.text_word_ok) + "(" +  mAlreadySelectAdapter.dataResourceSize + ")"
            }

        })


        mBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Empty text is handled here without the view model: the clear icon hides, the
                // empty view shows and the result list is emptied.
                if (TextUtils.isEmpty(s.toString())) {
                    mBind.ivDelete.visibility = View.GONE
                    showEmpty()
                    mChooseAdapter.addNewData(null)
                } else {
                    mBind.ivDelete.visibility = View.VISIBLE
                    // The keyword is set before RefreshSearch, so the refresh searches the new
                    // text; every edit that leaves text starts a new first-page search.
                    VM.process(SearchColleagueEvent.SetKeywordValue(s.toString()))
                    VM.process(SearchColleagueEvent.RefreshSearch)
                }
            }


        })


        mBind.ivDelete.setOnClickListener {
            // Setting "" fires afterTextChanged, which takes the empty branch above.
            mBind.etSearch.setText("")
        }
        mBind.refreshLayout.setOnRefreshListener {
            VM.process(SearchColleagueEvent.RefreshSearch)
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(SearchColleagueEvent.LoadMoreSearch)
        }

        mBind.rlBottom.tvActionOk.setOnClickListener {
            VM.process(SearchColleagueEvent.SubmitAllSelected)
        }
        mBind.rlBottom.llSelectTag.setOnClickListener {
            AlreadySelectedColleagueActivity.startPage(this)
        }

    }


    override fun renderViewEffect(eff: SearchColleagueEffect) {
        when (eff) {
            is SearchColleagueEffect.ReplaySearchResult -> {
                showContent()
                // Load-more is also ended when a result arrives, in case the result answers a
                // load-more rather than a refresh.
                mBind.refreshLayout.finishLoadMore()
                // A new first page may have more pages again.
                if (eff.refresh) mBind.refreshLayout.setNoMoreData(false)
                setSearchResult(eff.result, eff.refresh)
            }

            // Sent before every result and on failure, so a pulled refresh always ends here.
            is SearchColleagueEffect.HideLoading -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }

            is SearchColleagueEffect.ShowNoMoreData -> {
                // Ends the current load-more and stops further load-more requests until a refresh
                // result calls setNoMoreData(false).
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            is SearchColleagueEffect.ShowEmpty -> {
                showEmpty()
            }

            is SearchColleagueEffect.ShowToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }

        }
    }


    /**
     * A refresh with a null or empty result empties the list through addNewData(null); a refresh
     * with items replaces the list; any other result, even null or empty, goes to addData and is
     * appended. For example, a refresh of 20 then a load-more of 5 leaves 25 rows.
     */
    private fun setSearchResult(result: java.util.ArrayList<ColleagueBean>?, refresh: Boolean) {
        if (refresh) {
            if (result.isNullOrEmpty()) {
                mChooseAdapter.addNewData(null)
                return
            }
        }
        if (refresh) {
            mChooseAdapter.addNewData(result)
        } else {
            mChooseAdapter.addData(result)
        }
    }


    companion object {
        /**
         * Starts the screen with a plain Intent and no extras, so any previous selection comes
         * only from SelectedColleagueUtils.
         */
        fun startPage(ctx: Context) {
            val i = Intent(ctx, SearchColleagueActivity::class.java)
            ctx.startActivity(i)
        }
    }

}
