/*
 * Shows one category's goods as a two-column staggered grid that loads more pages as the user
 * scrolls. onViewCreated first reads the arguments built by newInstance, then sets up the grid and
 * the load-more listener, then asks for page 1. Each request observes the LiveData from
 * MallSliceVM.getShopGoods, and setViewData routes the result to the empty view, a replaced list
 * or an appended page. isLoadingMore and page are shared by the request and result paths, and
 * isLoadingMore stops the listener from starting a second request while one is pending.
 */
package com.alvito.main.fragment.mallchild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.frgment.MviFragment
import com.alvito.lib.widget.IndexStaggerdGridLM.FlapIndexedStaggeredGridLayoutManager
import com.alvito.main.adapter.cms.MallGoodsMultiAdapter
import com.alvito.main.databinding.MainMallSliceFragmentBinding
import com.alvito.main.effect.MallSliceEffect
import com.alvito.main.effect.MallSliceEvent
import com.alvito.main.effect.MallSliceState
import com.alvito.main.model.mall.MallCategorySliceModel
import com.alvito.main.model.mall.MallGoodsList
import com.alvito.main.viewmodel.MallSliceVM

//商城商品切片列表
class MallSliceFragment :
    MviFragment<MallSliceState, MallSliceEffect, MallSliceEvent, MallSliceVM, MainMallSliceFragmentBinding>() {
    override val vm: MallSliceVM by viewModels()

    override fun getVM(): MallSliceVM {
        return vm
    }

    /**
     * Read by the lazy mAdapter, so getIntentData must assign it before anything touches mAdapter.
     * A missing argument becomes the text "null" through toString().
     */
    private lateinit var type: String //常规1 参与频道2 秒杀3
    private var mCateGoryId: String? = null //分类id
    private var mChannelType: String? = null//频道入口类型

    /**
     * Nullable because it is assigned from arguments?.getInt, which gives null when arguments is
     * null. Otherwise an absent key reads as 0.
     */
    private var sortField: Int? = 0 //排序类型 0可用余量降序,1销量降序,2时间降序，3价格降序，4价格升序
    private var recommendType: Int? = 0 //自营类型 0全部 1自营，2非自营
    private var generalTemplate: Boolean? = false //是否通用模板

    private lateinit var categoryName: String //分类名称
    /**
     * Created on first access, which is in initViews after getIntentData, so type and categoryName
     * are already set by then.
     */
    private val mAdapter by lazy {
        MallGoodsMultiAdapter(type, categoryName)
    }

    var isLoadingMore = false
    val list by lazy {
        arrayListOf<MallCategorySliceModel>()
    }
    /**
     * One-based page index. It is reset to 1 on refresh and raised by 1 before each load-more
     * request.
     */
    private var page = 1
    /**
     * Page size sent with every request.
     */
    var rows = 10
    var destroy: Boolean = false


    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainMallSliceFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    companion object {
        /**
         * The argument keys written here must match the ones read in getIntentData.
         */
        fun newInstance(
            key: String?,
            type: String?,
            categoryType: String?,
            sortField: Int,
            recommendType: Int,
            generalTemplate: Boolean,
            categoryName: String?,
        ): MallSliceFragment {
            val fragment = MallSliceFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", key)
            bundle.putString("type", type)
            bundle.putString("channelType", categoryType)
            bundle.putInt("sortField", sortField)
            bundle.putInt("recommendType", recommendType)
            bundle.putBoolean("generalTemplate", generalTemplate)
            bundle.putString(
                "categoryName",
                categoryName
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The order matters: the arguments must be read before the adapter is built, and the listener
     * must be set before the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initViews()
        initData()

    }

    private fun getIntentData() {
        mCateGoryId = arguments?.getString("categoryId")
        type = arguments?.getString("type").toString()
        mChannelType = arguments?.getString("channelType")
        sortField = arguments?.getInt("sortField")
        recommendType = arguments?.getInt("recommendType")
        generalTemplate = arguments?.getBoolean("generalTemplate")
        categoryName = arguments?.getString("categoryName").toString()
    }

    private fun initViews() {
        val mLayoutManager = FlapIndexedStaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        mBind.rv.layoutManager = mLayoutManager

        mAdapter.loadMoreModule.also {
            it.setOnLoadMoreListener {
                if (isLoadingMore) return@setOnLoadMoreListener
                getGoodList(false)
            }
        }
    }

    private fun initData() {
        mBind.rv.adapter = mAdapter
        getGoodList(true)

    }

    /**
     * Sets isLoadingMore before anything else. setViewData or one of the early exits here clears
     * it again.
     */
    private fun getGoodList(isRefresh: Boolean) {
        isLoadingMore = true

        if (isRefresh) page = 1
        else page += 1

        val currentCityId = UserManager.manager.user.currentCityId
        // With no category id or no current city, no request is sent. A load-more step is undone,
        // so page 3 falls back to 2, and the spinner is stopped.
        if (mCateGoryId == null || currentCityId == 0.toLong()) {
            isLoadingMore = false
            if (!isRefresh) page -= 1
            mAdapter.loadMoreModule.loadMoreComplete()
            return
        }
        try {
            vm.getShopGoods(
                requireContext(),
                mCateGoryId!!,
                page,
                rows,
                currentCityId,
                mChannelType,
                sortField,
                recommendType,
                generalTemplate
            )
                .observe(viewLifecycleOwner) {
                    // A new observer is added for each call and is tied to the view's lifecycle.
                    setViewData(it, isRefresh)
                }
        } catch (e: Exception) {
            isLoadingMore = false
        }
    }

    /**
     * Gives -1 for a null or empty array. For example, [4, 7] gives 7.
     */
    private fun getTheBiggestNumber(numbers: IntArray?): Int {
        var tmp = -1
        if (numbers != null) {
            for (num in numbers) {
                if (num > tmp) {
                    tmp = num
                }
            }
        }
        return tmp
    }

    //根据最后完全可见的位置决定显示"没有更多"底部还是开启加载更多
    private fun addWrapView() {
        // The 50 ms delay gives the grid time to lay out the new items before their visibility is
        // measured.
        mBind.rv.postDelayed({
            val mLayoutManager = mBind.rv.layoutManager as FlapIndexedStaggeredGridLayoutManager
            val into = IntArray(mLayoutManager.spanCount)
            (mBind.rv.layoutManager as FlapIndexedStaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(
                into
            )
            // The largest fully visible position across both columns.
            val aa = getTheBiggestNumber(into)

            // Say there are 6 items and the positions are [4, 5]: 5 + 1 = 6, so everything fits on
            // screen, and the "no more" footer is shown with load-more turned off. If nothing is
            // fully visible, -1 + 1 = 0 is never equal to a non-zero count.
            if (aa + 1 != mAdapter.itemCount) {
                mBind.noMoreDataFooter.visibility = View.GONE
                mAdapter.loadMoreModule.also {
                    it.isEnableLoadMoreIfNotFullPage = true
                    it.isAutoLoadMore = true
                    it.isEnableLoadMore = true
                }
            } else {
                mBind.noMoreDataFooter.visibility = View.VISIBLE
                mAdapter.loadMoreModule.also {
                    it.isEnableLoadMore = false
                }
            }
        }, 50)
    }

    private fun setViewData(data: MallGoodsList?, isRefresh: Boolean) {
        isLoadingMore = false

        mAdapter.loadMoreModule.loadMoreComplete()
        val goodsData = data?.goods

        // An empty refresh hides the list and turns off load-more. An empty later page only marks
        // the end of the data.
        if (goodsData.isNullOrEmpty()) {
            if (isRefresh) {
                showEmpty()
                mAdapter.loadMoreModule.isEnableLoadMore = false
            } else mAdapter.loadMoreModule.loadMoreEnd(false)

            return
        }

        showContent()

        if (isRefresh) {
            mAdapter.data.clear()
            mAdapter.setList(goodsData)
            // Only a refresh checks whether the first page fills the screen.
            addWrapView()
        } else {
            mAdapter.addData(goodsData)
            // data cannot be null here because goodsData was not empty. With total 25 and rows 10,
            // the size reaches 25 after page 3, so the end is marked.
            if (mAdapter.data.size >= data!!.total) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun showEmpty() {
        mBind.rv.visibility = View.GONE
        mBind.noMoreDataFooter.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.VISIBLE

    }

    private fun showContent() {
        mBind.rv.visibility = View.VISIBLE
        mBind.noMoreDataFooter.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy = true
    }

    override fun renderViewEffect(eff: MallSliceEffect) {

    }


}
