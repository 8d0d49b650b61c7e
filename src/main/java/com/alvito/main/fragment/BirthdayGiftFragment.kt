/*
 * Shows a paged, refreshable list of birthday gifts for one category and opens the send-gift
 * screen when a gift is tapped. The category arrives in the fragment arguments set by newInstance.
 * afterCreated reads it, sets up the list, starts the first load, then attaches the refresh and
 * load-more listeners. Each load asks the view model for the current page, and setGiftResult
 * replaces or appends items depending on mRefresh, which the listeners set before fetching.
 */
package com.alvito.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.common.fragment.BaseVBFragment
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.activity.birthday.BirthdaySendGiftActivity
import com.alvito.main.activity.birthday.ChooseGiftActivity
import com.alvito.main.adapter.GiftDapter
import com.alvito.main.databinding.MainFragmentBirthdayGiftGoodsBinding
import com.alvito.main.model.BirthdayGift
import com.alvito.main.model.GiftModel
import com.alvito.main.viewmodel.ChooseGiftVM

/**
 * 生日赠送
 *
 * @property mCategory Int?
 */
class BirthdayGiftFragment :
    BaseVBFragment<ChooseGiftVM, MainFragmentBirthdayGiftGoodsBinding>() {
    /**
     * Read from the "category" argument in getParams and passed unchanged to every page request.
     */
    var mCategory: Int? = 0
    var mPage = 1
    /**
     * True when the current load is page 1, so setGiftResult replaces the list; false means the
     * results are appended.
     */
    var mRefresh = true
    private val giftList: ArrayList<BirthdayGift> by lazy { ArrayList() }
    private val giftAdapter: GiftDapter by lazy {
        GiftDapter(giftList, object : GiftDapter.ItemClickCallback {
            override fun click(gift: BirthdayGift) {
                sendGift(gift)
            }
        })
    }

    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        getParams()
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        mBind?.refreshLayout?.setOnRefreshListener {
            mPage = 1
            mRefresh = true
            fetchData()
        }
        mBind?.refreshLayout?.setOnLoadMoreListener {
            // The page advances before fetching, for example from 2 to 3, and is not rolled back
            // when that page comes back empty.
            mPage++
            mRefresh = false
            fetchData()
        }
    }

    private fun getParams() {
        mCategory = arguments?.getInt("category", 0)
    }

    private fun initView() {
        getLoadSir(mBind!!.refreshLayout)
    mBind?.rv?.layoutManager = LinearLayoutManager(requireContext())
    mBind?.rv?.setAdapter(giftAdapter)
    }

    private fun initData() {
        mBind?.refreshLayout?.autoRefresh()
        fetchData()
    }

    private fun fetchData() {
        mViewModel?.getGiftList(mCategory, mPage)
            ?.observe(this) { model ->
                showContent()
                setGiftResult(model)
            }
    }

    /**
     * Both loading indicators are finished whichever gesture started the load. On refresh, a null
     * or empty model shows the empty state; on load-more, the same case marks the list as having
     * no more data and keeps the current items.
     */
    private fun setGiftResult(model: GiftModel?) {
        mBind?.refreshLayout?.finishLoadMore()
        mBind?.refreshLayout?.finishRefresh()
        if (mRefresh) { //刷新
            if (model == null) {
                showEmpty()
                return
            }
            if (model.listObj == null || model.listObj.isEmpty()) {
                showEmpty()
                return
            }
        }
        showContent()
        if (model == null || model.listObj == null || model.listObj.isEmpty()) {
            mBind?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        // Clearing happens only once a non-empty page has arrived, so a refresh that returns
        // nothing leaves the old items in giftList.
        if (mRefresh) {
            giftList.clear()
        }
        giftList.addAll(model.listObj)
        giftAdapter.notifyDataSetChanged()
    }


    /**
     * 赠送礼品
     * @param giftId BirthdayGift
     */
    internal fun sendGift(giftId: BirthdayGift) {
        // Recipients come from ChooseGiftActivity.mHeadList; if none are chosen, a toast is shown
        // and no page opens.
        if (ChooseGiftActivity.mHeadList.isNullOrEmpty()) {
            ToastUtil.show(requireContext(), resources.getString(R.string.please_choose_colleague))
            return
        }
        BirthdaySendGiftActivity.startPage(
            requireContext(),
            giftId,
            ChooseGiftActivity.mHeadList
        )
    }

    companion object {
        /**
         * 新建礼品页面
         * @param category Int
         * @return Fragment
         */
        fun newInstance(category: Int): Fragment {
            // The category travels in the arguments bundle so that getParams can read it back
            // after the fragment is created.
            val bundle = Bundle()
            bundle.putInt("category", category)
            val fragment = BirthdayGiftFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
