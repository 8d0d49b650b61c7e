/*
 * Shows a paged, pull-to-refresh list of likes received for the uid and cardId from the arguments.
 * An automatic refresh after creation runs the refresh listener; the refresh and load-more
 * listeners set mPage and mRefresh, fetch observes the view model's page of likes, and setViewData
 * replaces or appends the items, shows the empty state, or stops further paging. The adapter is
 * also told whether the listed uid is the signed-in user's.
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
import com.alvito.main.adapter.card.CardLikedRecieveAdapter
import com.alvito.main.databinding.MainCardLikedRecieveFramentBinding
import com.alvito.main.model.card.PageRecieveThumbResult
import com.alvito.main.viewmodel.CardLikedRecieveVM
import com.kingja.loadsir.callback.Callback

class CardLikedRecieveFragment : BaseVBFragment<CardLikedRecieveVM, MainCardLikedRecieveFramentBinding>() {

    var mSelf = false
    private val mLikedAdapter = CardLikedRecieveAdapter()
    /**
     * Refresh sets this to 1 and each load-more adds one, e.g. a refresh then two load-mores
     * request page 3.
     */
    private var mPage = 1
    private var mRefresh = true
    private var mUid: Long? = -1
    var mCardId: Long? = -1

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        // A missing "uid" reads as 0 while "cardId" defaults to -1; without arguments both are
        // null.
        mUid = arguments?.getLong("uid")
        mCardId = arguments?.getLong("cardId", -1)
        mSelf = mUid == UserManager.manager.user.userId
    }

    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        // Passes the same comparison as mSelf to the adapter, before any data is loaded.
        mLikedAdapter.setSelf(mUid == UserManager.manager.user.userId)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val layoutManager = VirtualLayoutManager(requireContext())
        val delegateAdapter = DelegateAdapter(layoutManager)
        mBind?.rv?.layoutManager = layoutManager
        mBind?.rv?.adapter = delegateAdapter
        //收到的赞
        delegateAdapter.addAdapter(mLikedAdapter)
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
        mViewModel?.getCardThumbByPage(mPage, mUid, mCardId)?.observe(this) {
            setViewData(it)
        }
    }

    private fun setViewData(result: PageRecieveThumbResult?) {
        // Closes both indicators regardless of which kind of request finished.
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
            mLikedAdapter.setNewData(result!!.listObj!!)
        } else {
            mLikedAdapter.addNewData(result!!.listObj!!)
        }
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        val tips = if (mSelf) {
            resources.getString(R.string.self_recieve_card_thumb_empty_tips)
        } else resources.getString(R.string.recieve_card_thumb_empty_tips)
        return EmptyCallback(tips)
    }

}
