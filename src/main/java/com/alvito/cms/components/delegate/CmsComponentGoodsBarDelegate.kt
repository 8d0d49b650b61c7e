/*
 * Renders a goods-bar floor of a CMS page as a grid whose goods are fetched page by page through
 * the host callback. Binding a floor to a holder resets that holder to page 1 and index 0 and
 * starts a fetch. The response is turned into a content bean, optionally passed through the
 * promotion-tag query, and shown, and then the page counter advances. Later pages are requested by
 * the show-more button and appended to the existing adapter. Each holder keeps its own paging
 * state, while the reset counter and the user-refresh flag are shared by all holders of this
 * delegate.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.cms.components.callback.CmsComponentGoodsBarInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsBarOutToInCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsBarTagsOutToInCallBack
import com.alvito.cms.components.databinding.CmsComponentGoodsBarDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodsBarContentBean
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.drakeet.multitype.ItemViewDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicInteger

/**
 * The BFD app source or isGray routes each response through the promotion-tag query before
 * display; appSource, isEnglish and callBack are passed on to every goods adapter.
 */
class CmsComponentGoodsBarDelegate(
    private val fragment: Fragment,
    private val appSource: String,
    private val isEnglish: Boolean = false,
    private val isGray: Boolean = false,
    private val callBack: CmsComponentGoodsBarInToOutCallBack
) :
    ItemViewDelegate<CmsComponentBean, CmsComponentGoodsBarDelegate.ViewHolder>() {

    internal var isUserTriggeredRefresh = false // 标记是否是用户主动点击触发的刷新
    // Raised by reset(); a holder loaded before the last reset() fetches again on its next bind.
    private var resetCount = 0

    /**
     * Returns every holder to its state before its first bind, so the next bind of each fetches
     * page 1 from index 0.
     */
    fun reset() {
        resetCount++
        isUserTriggeredRefresh = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            CmsComponentGoodsBarDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Only the first bind of a holder to a floor, after its creation or reset(), triggers a
        // fetch; later rebinds to the same floor leave the loaded content alone.
        if (holder.boundItem !== item || holder.boundResetCount != resetCount) {
            holder.binding.root.isGone = true // hide while first fetch loads
            holder.boundItem = item
            holder.boundResetCount = resetCount
            // Paging restarts at page 1 from index 0, and isLoading is cleared so a request still
            // out for an earlier floor cannot block this fetch.
            holder.currentPage.set(1)
            holder.goodsIndex.set(0)
            holder.isLoading = false
            holder.firstPagePending = true
            loadPageData(item, holder)
        }
    }

    /**
     * A second call while a request is out returns at once, so a fast double tap on show-more
     * cannot fetch the same page twice.
     */
    internal fun loadPageData(item: CmsComponentBean, holder: ViewHolder) {
        if (holder.isLoading) {
            return
        }
        holder.isLoading = true
        // The page is read before the request so the response can later be matched against it,
        // even if a rebind resets the holder meanwhile.
        val page = holder.currentPage.get()
        val goodsIndexValue = holder.goodsIndex.get()

        callBack.bffCmsGetLayoutContent(page, goodsIndexValue, item, object :
            CmsComponentGoodsBarOutToInCallBack {
            override fun onResponseBffCmsGetLayoutContent(any: Any?) {
                try {
                    this@CmsComponentGoodsBarDelegate.handleResponse(any, holder, page, item)
                } finally {
                    // Cleared in finally so a throwing handler still lets the next show-more click
                    // fetch.
                    holder.isLoading = false
                    isUserTriggeredRefresh = false
                }
            }
        })
    }

    private fun parseContent(json: String): CmsComponentGoodsBarContentBean? {
        val type: Type = object : TypeToken<CmsComponentGoodsBarContentBean>() {}.type
        return Gson().fromJson<CmsComponentGoodsBarContentBean?>(json, type)
    }

    private fun handleResponse(any: Any?, holder: ViewHolder, requestedPage: Int, item: CmsComponentBean) {
        if (any == null) {
            handleFailure(holder, item)
            return
        }
        // The host returns an untyped object, so it is serialized to JSON and parsed back into the
        // content bean; a null, empty or unparsable result counts as a failed load.
        val json = Gson().toJson(any)
        if (TextUtils.isEmpty(json)) {
            handleFailure(holder, item)
            return
        }
        val bean = parseContent(json)
        if (bean == null) {
            handleFailure(holder, item)
            return
        }

        // Becomes the grid's span count, so a bean without showType lays goods out two per row.
        var showType = bean.showType ?: 2

        // In this branch the bean returned by the tag query, not the parsed one, supplies the
        // goods index and the items; a null result there reaches handleFailure through
        // showRvGoodsBarView.
        if (appSource == AppSourceEnum.BFD.name || isGray) {
            callBack.queryGwTradePromotionTagsV2ForGoods(bean, object :
                CmsComponentGoodsBarTagsOutToInCallBack {
                override fun onResponsePromotionTagsV2ForGoods(
                    cmsComponentGoodsBarContentBean: CmsComponentGoodsBarContentBean?
                ) {
                    holder.binding.rlLoading.isGone = true
                    // The exposure key prefers layoutId, then floorNum, then 0: a null layoutId
                    // with floorNum 3 gives mall_goodsbar_3.
                    callBack.onGoodsBarExposureBeginRefresh("mall_goodsbar_${item.layoutId ?: (item.floorNum ?: "0")}")
                    // Advances only if the page still equals the one requested, so a fetch from page
                    // 1 restarted (after reset()) while the request was out is not overwritten;
                    // page 1 becomes 2.
                    holder.currentPage.compareAndSet(requestedPage, requestedPage + 1)
                    // The index returned with this page is kept for the next request; a missing
                    // index restarts at 0.
                    val index = cmsComponentGoodsBarContentBean?.goodsIndex ?: 0
                    holder.goodsIndex.set(index)
                    showRvGoodsBarView(cmsComponentGoodsBarContentBean, holder, item,showType)
                }
            })
        } else {
            // Same steps as the tag branch, using the parsed bean directly.
            holder.binding.rlLoading.isGone = true
            callBack.onGoodsBarExposureBeginRefresh("mall_goodsbar_${item.layoutId ?: (item.floorNum ?: "0")}")
            holder.currentPage.compareAndSet(requestedPage, requestedPage + 1)
            holder.goodsIndex.set(bean.goodsIndex ?: 0)
            showRvGoodsBarView(bean, holder, item, showType)
        }
    }

    /**
     * On the first page a failure hides the floor and, 50 ms later, asks the host to refresh it;
     * clearing firstPagePending limits this to one request per bind. Later failures keep the
     * loaded goods and show the show-more button again as a retry.
     */
    private fun handleFailure(holder: ViewHolder, item: CmsComponentBean) {
        holder.binding.rlLoading.isGone = true
        if (holder.firstPagePending) {
            holder.binding.root.isGone = true
            holder.firstPagePending = false
            holder.binding.root.postDelayed({
                callBack.onRefreshCmsComponentPage(item)
            }, 50)
        } else {
            holder.binding.easyTvShowMore.isVisible = true
        }
    }

    /**
     * Runs after currentPage has advanced, so page 2 here means the first page was just loaded; a
     * null bean or empty goods list is handled as a failure.
     */
    internal fun showRvGoodsBarView(
        cmsComponentGoodsBarContentBean: CmsComponentGoodsBarContentBean?,
        holder: ViewHolder,
        item: CmsComponentBean,
        showType: Int
    ) {
        val goods = cmsComponentGoodsBarContentBean?.goods
        val hideAddCart = cmsComponentGoodsBarContentBean?.hideAddCart ?: false
        if (cmsComponentGoodsBarContentBean == null || goods.isNullOrEmpty()) {
            handleFailure(holder, item)
            return
        }
        // From here on a failure only brings back the show-more button instead of hiding the
        // floor.
        holder.binding.root.isVisible = true
        holder.firstPagePending = false
        holder.binding.rvGoodsBarList.isVisible = true

        // On the first page a new adapter and grid replace whatever an earlier floor left in this
        // recycled holder, and the header image shows only when imgUrl is set.
        if (holder.currentPage.get() == 2) {
            val adapter = CmsComponentGoodsBarAdapter(
                fragment.activity,
                appSource,
                isEnglish,
                item.floorNum, callBack, showType,
                hideAddCart
            )
            if (cmsComponentGoodsBarContentBean.imgUrl.isNullOrEmpty()) {
                holder.binding.ivImgUrl.isGone = true
            } else {
                holder.binding.ivImgUrl.isGone = false
                Glide.with(holder.binding.ivImgUrl).load(cmsComponentGoodsBarContentBean.imgUrl)
                    .into(holder.binding.ivImgUrl)
            }
            // showType is the span count: 3 gives three goods per row.
            holder.binding.rvGoodsBarList.layoutManager = GridLayoutManager(
                holder.binding.rvGoodsBarList.context,
                showType, GridLayoutManager.VERTICAL, false
            )
            adapter.refreshData(goods)
            holder.binding.rvGoodsBarList.adapter = adapter
        } else {
            (holder.binding.rvGoodsBarList.adapter as? CmsComponentGoodsBarAdapter
                ?: CmsComponentGoodsBarAdapter(
                    fragment.activity,
                    appSource,
                    isEnglish,
                    item.floorNum, callBack, showType,
                    hideAddCart
                )).loadMore(goods)
        }

        // 是否显示查看更多按钮
        if (cmsComponentGoodsBarContentBean.showMore) {
            holder.binding.rlShowMore.isVisible = true
            holder.binding.easyTvShowMore.isVisible = true
            // 设置查看更多按钮的文本
            holder.binding.easyTvShowMore.text = cmsComponentGoodsBarContentBean.buttonTitle ?: "查看更多"
            // 添加点击事件，800ms 内的重复点击被忽略
            val showMoreView: View = holder.binding.easyTvShowMore
            showMoreView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click passes if more than 800 ms have gone by since the last one recorded for
                // this view, or whenever the view is Checkable; clicks at 1000 and 1500 ms keep
                // only the first.
                if (currentTimeMillis - CmsCouponentClickTimeUtils.getLastClickTime(showMoreView) > 800L
                    || showMoreView is Checkable
                ) {
                    CmsCouponentClickTimeUtils.setLastClickTime(showMoreView, currentTimeMillis)
                    holder.binding.rlLoading.isVisible = true
                    holder.binding.easyTvShowMore.isGone = true
                    isUserTriggeredRefresh = true // 标记为用户主动点击触发刷新
                    callBack.onShowMoreClickListener(cmsComponentGoodsBarContentBean,item.floorNum)
                    // currentPage already points past the shown page, so this fetches the next
                    // one; the spinner is hidden again when the response is handled.
                    loadPageData(item, holder)
                }
            }
        } else {
            holder.binding.rlShowMore.isGone = true
        }
    }

    /** Holds the load state of the floor it shows, so each floor fetches and pages on its own. */
    class ViewHolder(val binding: CmsComponentGoodsBarDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Compared by identity, so binding an equal but new bean still counts as a new floor and
         * refetches.
         */
        internal var boundItem: CmsComponentBean? = null
        internal var boundResetCount = 0
        /**
         * True from a request's start until its callback returns, which blocks overlapping fetches
         * for this holder.
         */
        internal var isLoading = false
        /**
         * Next page to request; it starts at 1 and advances only after a response for that same
         * page.
         */
        internal val currentPage = AtomicInteger(1)
        /**
         * Offset returned by the server with each page and sent back with the next request.
         */
        internal val goodsIndex = AtomicInteger(0)
        /**
         * True until the first page is shown or has failed; it decides whether a failure hides the
         * floor or offers a retry.
         */
        internal var firstPagePending = false
    }
}
