/*
 * Shows a paged, pull-to-refresh list of comments received, fetched for the uid and cardId from
 * the arguments. The recycler gets a virtual-layout delegate adapter, then an automatic refresh
 * fires the refresh listener; both listeners set mPage and mRefresh before fetch observes the view
 * model's result for that page. setViewData uses mRefresh to replace or append items, show the
 * empty state, or mark paging finished.
 */
package com.alvito.main.fragment.card

import android.os.Bundle
import android.view.View

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alvito.base.usermanager.UserManager
import com.alvito.common.fragment.BaseVBFragment
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.main.R
import com.alvito.main.adapter.card.CardCommentRecieveAdapter
import com.alvito.main.databinding.MainCardLikedRecieveFramentBinding
import com.alvito.main.model.card.PageRecieveCommentResult
import com.alvito.main.viewmodel.CardLikedRecieveVM
import com.kingja.loadsir.callback.Callback

class CardCommentRecieveFragment : BaseVBFragment<CardLikedRecieveVM, MainCardLikedRecieveFramentBinding>() {

    /**
     * Every refresh resets this to 1, so 0 is never requested; load-more then advances it, e.g. a
     * refresh gives page 1 and two load-mores give page 3.
     */
    var mPage = 0
    var mSelf = false
    private val commentAdapter = CardCommentRecieveAdapter()
    var mRefresh = true
    var mUid: Long? = -1
    var mCardId: Long? = -1

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        // Bundle.getLong gives 0 for a missing "uid", but "cardId" falls back to -1; both become
        // null when there are no arguments.
        mUid = arguments?.getLong("uid")
        mCardId = arguments?.getLong("cardId", -1)
        // Chooses the empty-state wording in setEmptyCallback.
        mSelf = mUid == UserManager.manager.user.userId
    }

    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val layoutManager = VirtualLayoutManager(requireContext())
        val delegateAdapter = DelegateAdapter(layoutManager)
        mBind?.rv?.layoutManager = layoutManager
        mBind?.rv?.adapter = delegateAdapter
        delegateAdapter.addAdapter(commentAdapter)
    }

    private fun initData() {
        mBind?.refreshLayout?.autoRefresh()
    }

    private fun initListener() {
        mBind?.refreshLayout?.setOnRefreshListener {
            mPage = 1
            mRefresh = true
            fetch()
        }
        mBind?.refreshLayout?.setOnLoadMoreListener {
            mPage++
            mRefresh = false
            fetch()
        }
    }

    private fun fetch() {
        mViewModel?.getCardCommentByPage(mPage, mUid, mCardId)?.observe(this) {
            setViewData(it)
        }
    }

    private fun setViewData(result: PageRecieveCommentResult?) {
        // Both indicators are closed for either kind of request, so no spinner stays running.
        mBind?.refreshLayout?.finishLoadMore()
        mBind?.refreshLayout?.finishRefresh()

        // 显示空界面
        if (mRefresh && result?.listObj.isNullOrEmpty()) {
            showEmpty()
            return
        }

        // 加载更多没有数据了
        if (result?.listObj.isNullOrEmpty()) {
            mBind?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }

        // 设置数据
        if (mRefresh) {
            // The assertions cannot fail here because the checks above return on null or empty
            // lists.
            commentAdapter.setNewData(result!!.listObj!!)
        } else {
            commentAdapter.addNewData(result!!.listObj!!)
        }
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        val tips = if (mSelf) {
            resources.getString(R.string.self_recieve_card_comments_empty_tips)
        } else resources.getString(R.string.recieve_card_comments_empty_tips)
        return EmptyCallback(tips)
    }

}
