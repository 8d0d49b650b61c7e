/*
 * Shows a paged list of thank-you card categories and returns the one the user picks to the
 * calling screen. The first page loads through the refresh listener, and further pages load
 * through the load-more listener. Both pass mPage to the view model, and setViewData either
 * replaces or appends the list depending on mRefresh. The id passed in pre-marks a matching card
 * as each page arrives. Tapping a card moves the mark, and Done sends the marked card back as
 * JSON.
 */
package com.alvito.main.activity.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.adapter.card.ChooseCardAdapter
import com.alvito.main.databinding.MainChooseCardActivityBinding
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.model.ThankCardCategoryResult
import com.alvito.main.viewmodel.ChooseCardVM
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class ChooseCardActivity : BaseVBNoTitleActivity<ChooseCardVM, MainChooseCardActivityBinding>() {

    companion object {
        /**
         * A null id is sent as -1L, which loopSelect treats as no preselection; the caller gets
         * the result through request code 1.
         */
        fun startPage(ctx: Activity, id: Long?) {
            val intent = Intent(ctx, ChooseCardActivity::class.java)
            if (id != null) {
                intent.putExtra("id", id)
            } else {
                intent.putExtra("id", -1L)
            }
            ctx.startActivityForResult(intent, 1)
        }
    }

    var mSelectId: Long? = null
    var mSelectCard: ThankCardCategory? = null
    private var mPage = 1
    /**
     * True for a page-1 reload and false for load-more; setViewData uses it to pick between
     * replacing and appending the list.
     */
    private var mRefresh = true
    private val mCardAdapter = ChooseCardAdapter()

    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        intent.run {
            mSelectId = getLongExtra("id", -1)
        }
    }

    private fun initView() {
        getLoadSir(mBind!!.refreshLayout)
        showContent()
        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)
        mBind?.rv?.layoutManager = layoutManager
        mBind?.rv?.adapter = delegateAdapter

        delegateAdapter.addAdapter(mCardAdapter)
    }

    private fun initData() {
        mBind?.refreshLayout?.autoRefresh()
    }

    /**
     * 查询感谢卡列表
     */
    private fun fetch() {

        mVM.selectThankCardList(mPage).observe(this) {
            setViewData(it)
        }
    }

    private fun initListener() {

        mBind?.ivBack?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            finish()
        }

        mBind?.tvDone?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            finishSelectCard()
        }

        mCardAdapter.setItemCallback(object : ChooseCardAdapter.ItemClickCallback {
            override fun onItemClick(item: ThankCardCategory) {
                onSelectCard(item)
            }
        })

        mBind?.refreshLayout?.setOnRefreshListener {
            mPage = 1
            mRefresh = true
            fetch()
        }
        mBind?.refreshLayout?.setOnLoadMoreListener {
            // The page number is raised before the fetch, so for example the second swipe after a
            // refresh requests page 3.
            mPage++
            mRefresh = false
            fetch()
        }
    }

    private fun setViewData(result: ThankCardCategoryResult?) {
        mBind?.refreshLayout?.finishRefresh()
        mBind?.refreshLayout?.finishLoadMore()
        // An empty reload shows the empty state. An empty later page keeps the content and only
        // stops further load-more.
        if (mRefresh && (result?.listObj == null || result.listObj?.isEmpty() == true)) {
            showEmpty()
            return
        }
        showContent()
        if (result?.listObj == null || result.listObj?.isEmpty() == true) {
            mBind?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        if (mRefresh) {
            mCardAdapter.setNewData(loopSelect(result.listObj!!))
        } else {
            mCardAdapter.addData(loopSelect(result.listObj!!))
        }
    }

    /**
     * 遍历数据
     */
    private fun loopSelect(list: ArrayList<ThankCardCategory>): ArrayList<ThankCardCategory> {
        // With no id or -1, cards are returned unmarked; otherwise every card whose id matches is
        // marked and kept as mSelectCard.
        if (mSelectId == null || mSelectId == -1L) {
            return list
        }
        for (item in list) {
            if (item.id == mSelectId) {
                item.isSelect = true
                mSelectCard = item
            }
        }
        return list
    }

    /**
     * 选中一项
     */
    private fun onSelectCard(item: ThankCardCategory) {
        // The previous card is unmarked first, so only one card stays selected before the whole
        // list is redrawn.
        mSelectCard?.isSelect = false
        item.isSelect = true
        mSelectCard = item
        mSelectId = item.id
        mCardAdapter.notifyDataSetChanged()
    }

    /**
     * 完成选卡
     */
    private fun finishSelectCard() {
        // With nothing selected, the screen closes without calling setResult.
        if (mSelectCard == null) {
            finish()
            return
        }
        val data = LocalJsonUtils.bean2Json(mSelectCard!!)
        val intent = Intent()
        intent.putExtra("params", data)
        // The selected card goes back as JSON under "params" with result code 1.
        setResult(1, intent)
        finish()
    }
}
