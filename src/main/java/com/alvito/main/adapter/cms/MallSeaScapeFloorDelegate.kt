/*
 * Binds a CMS seascape floor item in a multitype list, along one of two paths chosen by the item's
 * content type. A ready floor config fills an auto-playing image banner through setupViewPager and
 * BannerViewHolder. Any other content is fetched with bffCmsGetLayoutContent; its goods are
 * flattened and sent to queryGwTradePromotionTagsV2ForGoods, and the tagged goods fill a vertical
 * list. Whenever a step yields nothing, the item is posted to "ev_mall_refresh_cms_page" with a 50
 * ms delay. Each holder keeps its pending LiveData requests, so a rebind drops the old observers
 * before new requests start.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfig
import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfigData
import com.alvito.cms.components.model.FrontListItem
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.turnWeb
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.api.MainApi
import com.alvito.main.databinding.MainMallSeaScapeFloorProviderBinding
import com.alvito.main.model.cmsmall.PromotionGoods
import com.drakeet.multitype.ItemViewDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.DrawableIndicator
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView

/**
 * Every request is observed on fragment.viewLifecycleOwner, so binding must only happen while the
 * fragment has a view, because the fragment throws when asked for the view lifecycle owner without
 * one.
 */
class MallSeaScapeFloorDelegate constructor(val fragment: Fragment) :
    ItemViewDelegate<CmsComponentBean, MallSeaScapeFloorDelegate.ViewHolder>() {

    /**
     * Lives on the delegate and not on a holder, so it is shared by all holders and only tells
     * which path the most recently bound item took.
     */
    private var isImage: Boolean? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainMallSeaScapeFloorProviderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // The requests of the item bound before are no longer observed, so a late answer of theirs
        // leaves this holder alone.
        holder.requests.onEach { it.removeObservers(fragment.viewLifecycleOwner) }.clear()
        // A content that is already a floor config needs no network call. Any other content only
        // supplies layoutId for the fetch.
        if (item.content is CmsComponentSeascapeFloorConfig) {
            isImage = true
            holder.mBind.group1.visibility = View.VISIBLE
            holder.mBind.group2.visibility = View.GONE
            val floorConfig = item.content as CmsComponentSeascapeFloorConfig
            val sliders: ArrayList<CmsComponentSeascapeFloorConfigData>? = floorConfig.list
            if (sliders.isNullOrEmpty()) {
                // With no slides, the groups have already been switched but the banner keeps
                // whatever it showed before, and the page is asked to refresh.
                LiveEventBus.get<CmsComponentBean>("ev_mall_refresh_cms_page").postDelay(item, 50)
                return
            }

            // 设置楼层图片高度
            try {
                // The banner's aspect ratio is the fixed width 1125 plus 20 dp in pixels, over
                // bannerHeight. At a density of 3, 20 dp is 60 px, so a height of 400 gives
                // "1185:400". If the conversion throws, the empty catch keeps the ratio that was
                // already set.
                floorConfig.bannerHeight?.run {
                    val imgWidth = 1125 + SizeUtils.dp2px(20f)
                    val imgHeight = this.toInt()
                    val ratio: String = "$imgWidth:$imgHeight"
                    val constraintSet = ConstraintSet()
                    // Cloning the root's current constraints first means that applying the set
                    // changes only the banner's ratio and leaves every other constraint as laid
                    // out.
                    constraintSet.clone(holder.mBind.root)
                    constraintSet.setDimensionRatio(
                        R.id.banner_view,
                        ratio
                    )
                    constraintSet.applyTo(holder.mBind.root)
                }
            } catch (e: Throwable) {

            }
            // The floor number is only used by the click tracking. A null floor number is sent as
            // an empty string.
            setupViewPager(
                floorConfig.list,
                holder.mBind.bannerView,
                holder.mBind.indicatorView,
                (item.floorNum ?: "")
            )
            holder.itemView.visibility= View.VISIBLE

        } else {
            isImage = false
            holder.mBind.group1.visibility = View.GONE
            holder.mBind.group2.visibility = View.VISIBLE
            // The request is added to the holder's list before it is observed, so the next bind of
            // this holder can remove its observer.
            val observe = bffCmsGetLayoutContent(item).also { holder.requests.add(it) }
            // Observed for the fragment's view, so the observer goes with the view; the liveData
            // block starts once the view is started.
            observe.observe(fragment.viewLifecycleOwner) { response ->
                if (response == null) {
                    LiveEventBus.get<CmsComponentBean>("ev_mall_refresh_cms_page").postDelay(item, 50)
                } else {
                    var body = ""
                    // The untyped response is turned back into JSON and then parsed as a floor
                    // config, which converts the generic map from the API into the model.
                    val json = Gson().toJson(response)
                    if (!TextUtils.isEmpty(json)) {
                        body = json
                    }
                    if (TextUtils.isEmpty(body)) {
                        LiveEventBus.get<CmsComponentBean>("ev_mall_refresh_cms_page").postDelay(item, 50)
                    } else {
                        val type = object : TypeToken<CmsComponentSeascapeFloorConfig>() {}.type
                        val floorConfig: CmsComponentSeascapeFloorConfig? = Gson().fromJson(body, type)


                        val frontList: ArrayList<FrontListItem>? = floorConfig!!.frontList

                        if (frontList.isNullOrEmpty()) {
                            LiveEventBus.get<CmsComponentBean>("ev_mall_refresh_cms_page").postDelay(item, 50)
                        } else {
                            val goodsList = arrayListOf<GoodsElement>()

                            // Each goods takes the height and image URLs of the front item that
                            // holds it, so a flat list still carries its section's header data.
                            // Two front items with 2 and 3 goods give 5 elements, and a front item
                            // with a null goods list adds none.
                            frontList.forEach { frontListItem ->
                                frontListItem.frontGoodsList?.forEach { curFrontGoods ->
                                    curFrontGoods.frontHeight = frontListItem.frontHeight
                                    curFrontGoods.frontImgUrl = frontListItem.frontImgUrl
                                    curFrontGoods.frontButtonImgUrl = frontListItem.frontButtonImgUrl
                                    goodsList.add(curFrontGoods)
                                }
                            }

                            if (goodsList.isNullOrEmpty()) {
                                LiveEventBus.get<CmsComponentBean>("ev_mall_refresh_cms_page").postDelay(item, 50)
                            } else {

                                // The second request is also tracked by the holder, so a rebind
                                // during the tag lookup drops this observer too.
                                val observeGoods = queryGwTradePromotionTagsV2ForGoods(goodsList).also { holder.requests.add(it) }
                                observeGoods.observe(fragment.viewLifecycleOwner) { response ->
                                    if (response.isNullOrEmpty()) {
                                        LiveEventBus.get<CmsComponentBean>("ev_mall_refresh_cms_page").postDelay(item, 50)
                                    } else {
                                        // The layout manager and the adapter are replaced on every
                                        // answer, so the list always shows only the latest goods
                                        // with their tags.
                                        holder.mBind.rvScapeFloor.layoutManager = LinearLayoutManager(holder.mBind.rvScapeFloor.context, RecyclerView.VERTICAL, false)
                                        val adapter = MallSeaScapeFloorAdapter(item.floorNum, response)
                                        holder.mBind.rvScapeFloor.adapter = adapter
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Holds the view binding and the LiveData requests that the next bind has to detach.
     */
    class ViewHolder(val mBind: MainMallSeaScapeFloorProviderBinding) :
        RecyclerView.ViewHolder(mBind.root) {
        // The requests of the item bound last.
        val requests = arrayListOf<LiveData<*>>()
    }


    /**
     * Does nothing for an empty list. Otherwise it sizes the indicator, configures and recreates
     * the pager, and loads the slides.
     */
    private fun setupViewPager(
        sliders: ArrayList<CmsComponentSeascapeFloorConfigData>?,
        mViewPager: BannerViewPager<CmsComponentSeascapeFloorConfigData, BannerViewHolder>,
        indicatorView: DrawableIndicator,
        floorNum: String
    ) {
        if (sliders.isNullOrEmpty()) return
        // The 32 dp indicator bar is split evenly between the slides by integer division. At a
        // density of 3 that is 96 px, so 3 slides get 32 px each and 7 slides get 13 px each.
        val indicatorWidth: Int = SizeUtils.dp2px(32F) / sliders.size
        // With no gap, the indicator pieces add up to the width of the whole bar.
        indicatorView.setIndicatorGap(0)
            .setIndicatorDrawable(
                R.drawable.mall_seascape_indicator_mall_unselect,
                R.drawable.mall_seascape_indicator_mall_select
            )
            .setIndicatorSize(
                indicatorWidth,
                SizeUtils.dp2px(3F),
                indicatorWidth,
                SizeUtils.dp2px(3F)
            )
        // The indicator is wired in and sized, but it is hidden by
        // setIndicatorVisibility(View.GONE). The pager is reconfigured and create() is called on
        // every bind of an image floor.
        mViewPager.setLifecycleRegistry(fragment.lifecycle)
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .setAdapter(object :
                BaseBannerAdapter<CmsComponentSeascapeFloorConfigData, BannerViewHolder>() {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_mall_item_page_indicator
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View,
                    viewType: Int
                ): BannerViewHolder {
                    // Every page holder gets the same floor number, which it uses for its click
                    // tracking.
                    return BannerViewHolder(itemView, floorNum)
                }

                override fun onBind(
                    holder: BannerViewHolder?,
                    data: CmsComponentSeascapeFloorConfigData?,
                    position: Int,
                    pageSize: Int
                ) {
                    holder?.bindData(data, position, pageSize)
                }
            }).create()
        // A single slide would only loop onto itself, so it does not auto-play.
        if (sliders.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        // Loads the slides after create(), so they go into the adapter configured just above.
        mViewPager.refreshData(sliders)
    }

    class BannerViewHolder(itemView: View, private val floorNum: String) :
        BaseViewHolder<CmsComponentSeascapeFloorConfigData>(itemView) {
        /**
         * The GIF-capable image view, which is also the click target for the page.
         */
        private val imageView: GifImageView = findView(R.id.banner_image)

        override fun bindData(
            data: CmsComponentSeascapeFloorConfigData?,
            position: Int,
            pageSize: Int
        ) {
            // A null data leaves the page's previous image and click listener in place.
            if (data != null) {
                // With no image URL, the image and the click listener are cleared on this bind.
                if (data.imgUrl.isNullOrEmpty()) {
                    Glide.with(imageView).clear(imageView)
                    imageView.setOnClickListener(null)
                    return
                }
                // The image is center-cropped first, so the 5 dp rounded corners are cut on the
                // final cropped size. DiskCacheStrategy.RESOURCE caches that transformed result on
                // disk.
                Glide.with(itemView.context).load(data.imgUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            SizeUtils.dp2px(5F),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView)
                // The listener is set after the load starts and captures this page's data and
                // position.
                initListener(data, position)

            }
        }

        /**
         * A click opens data.linkUrl with turnWeb and then sends a CMS element click event that
         * describes the page.
         */
        private fun initListener(data: CmsComponentSeascapeFloorConfigData, position: Int) {
            imageView.setOnClickListener {
                turnWeb(itemView.context,data.linkUrl,"",LoadingDelegate.typePartLoading)

                val properties = JSONObject()
                properties.put("df_pagename", CompanyConfig.pageName)
                properties.put("df_pageType", CompanyConfig.pageType)
                properties.put("df_modulename", TrackingNames.Modules.seaScapeFloor
                )
                properties.put("df_elementname", TrackingNames.Elements.popoverContents)
                // The banner number is 1-based, so the first slide is reported as 1.
                properties.put("df_HPBanenrNum", position + 1)
                properties.put("df_JumpAddress", data.linkUrl)
                properties.put("df_floorNum", floorNum)
                // Only linkType 3 is labeled as a jump to goods. Every other type is labeled as a
                // link.
                if (data.linkType == 3) {
                    properties.put("df_isJumpgoods", "商品")
                } else {
                    properties.put("df_isJumpgoods", "链接")
                }
                Tracking.elementClickCms(properties)
            }
        }
    }

    /**
     * Builds the request as a map whose "body" entry is a JSON string. The returned LiveData runs
     * the call once it has an active observer. It emits the response data only when the code is
     * "0", and it emits null for any other code or any exception, so the observer only has to test
     * for null.
     */
    private fun bffCmsGetLayoutContent(item: CmsComponentBean): LiveData<Any?> {
        val pageSize = 20
        val map = hashMapOf<String, Any>()
        val json = JSONObject()
        // The message ID is the current time in milliseconds, so two calls in the same millisecond
        // share it.
        map["msgId"] = System.currentTimeMillis()
        json.put("city", UserManager.getManager().getUser().currentCityId)
        json.put("primaryChannel", 4)
        json.put("secondaryChannel", 0)
        json.put("platform", 1)
        json.put("pageSize", pageSize)
        json.put("union", UserManager.getManager().getUser().shortDomain)
        json.put("userId", UserManager.getManager().getUser().userId)
        json.put("lang", LanguageUtil.getStaticLanguage())
        json.put("pageCode", MemberInfoManager.getPageCode())
        json.put("layoutId", item.layoutId)
        json.put("promotionTag", false)
        json.put("preview", false)
        // The server receives the body as a serialized string, not as a nested object.
        map["body"] = json.toString()

        return liveData {
            try {
                val response = MainApi.serVice.bffCmsGetLayoutContent(map)
                if (TextUtils.equals("0", response?.code)) {
                    emit(response?.data)
                } else {
                    emit(null)
                }
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * Asks for promotion tags for the given goods, sending the category, goods ID and type of each
     * element in list order. The LiveData emits null on a code other than "0", on a null or empty
     * body, or on an exception. Otherwise it emits every goods, each one tagged where a tag
     * matches it.
     */
    private fun queryGwTradePromotionTagsV2ForGoods(goodsElementList: ArrayList<GoodsElement>): LiveData<ArrayList<GoodsElement>?> {
        val map = hashMapOf<String, Any?>()
        map["platform"] = 1
        map["cityId"] = UserManager.getManager().getUser().currentCityId
        map["union"] = UserManager.getManager().getUser().shortDomain
        val list = arrayListOf<PromotionGoods>()
        goodsElementList.forEach { goodsElement ->
            val goods = PromotionGoods(
                categoryId = goodsElement.categoryId, goodsId = goodsElement.goodsId, goodsType = goodsElement.goodsType
            )
            list.add(goods)
        }
        map["goodsList"] = list
        map["dfLang"] = LanguageUtil.getStaticLanguage()

        return liveData {
            try {

                val result = MainApi.serVice.queryGwTradePromotionTagsV2ForGoods(map as HashMap<String, Any>)
                if (!TextUtils.equals("0", result?.code)) {
                    emit(null)
                    return@liveData
                }
                if (result?.body == null) {
                    emit(null)
                    return@liveData
                }
                var tags = arrayListOf<GoodsPromotionTag>()
                // The untyped body is turned back into JSON and parsed as a list of
                // GoodsPromotionTag.
                val json2 = Gson().toJson(result.body)
                if (TextUtils.isEmpty(json2)) {
                    emit(null)
                    return@liveData
                }
                val type = object : TypeToken<ArrayList<GoodsPromotionTag>>() {}.type
                tags = Gson().fromJson(json2, type)

                val data = arrayListOf<GoodsElement>()
                // An empty tag list means no goods has a promotion: the goods are emitted untagged,
                // so the list adapter is set all the same.
                if (tags.isNullOrEmpty()) {
                    data.addAll(goodsElementList)
                    emit(data)
                } else {
                    // Every goods is compared against every tag. A goods with a null category or
                    // goods ID is never tagged. When several tags match, the last one wins. The
                    // elements are changed in place, so the objects built from frontList are the
                    // ones that carry the tags.
                    goodsElementList.forEach { curGoods ->
                        tags.forEach { curTag ->
                            if (curGoods.categoryId != null && curGoods.goodsId != null && curGoods.categoryId == curTag.categoryId && curGoods.goodsId == curTag.goodsId) {
                                curGoods.promotionTag = curTag
                            }
                        }
                    }
                    // A new list is emitted, holding the same tagged goods objects in their
                    // original order.
                    data.addAll(goodsElementList)
                    emit(data)
                }
            } catch (e: Exception) {
                emit(null)
            }
        }
    }
}
