/*
 * Renders a CMS mall block: a half-width image banner next to a vertical list of smaller tiles.
 * onBindViewHolder gets the content in one of two ways. When CompanyConfig.isNewCmsRoute is set,
 * it requests the layout content over the network through bffCmsGetLayoutContent. Otherwise it
 * uses the content already on the item. showChipAreaThreeContent then checks the content, sizes
 * the views and, for the "1-2" ratio, builds the banner through setupViewPager and fills the tile
 * list. When content is missing or invalid, nothing is drawn; instead the item is posted on
 * "ev_mall_refresh_cms_page" after 50 ms. The holder's boundItem lets a late network result be
 * dropped if the holder has since been rebound.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.TurnUtilsKt.Companion.turnWeb
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.adapter.mall.ChipAreaThreeMultiAdapter
import com.alvito.main.api.MainApi
import com.alvito.main.databinding.MainMallChipAreaThreeDelegateBinding
import com.alvito.main.model.cmsmall.CmsPorcelainarea3ContentBean
import com.alvito.main.model.cmsmall.FrontOperateSeat
import com.alvito.main.model.cmsmall.FrontOperateSeatMini
import com.drakeet.multitype.ItemViewDelegate
import com.github.easyview.EasyImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.json.JSONObject

/**
 * MultiType delegate that binds CmsComponentBean items into ViewHolder, which wraps the generated
 * layout binding.
 */
class MallChipAreaThreeDelegate: ItemViewDelegate<CmsComponentBean, MallChipAreaThreeDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = MainMallChipAreaThreeDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // boundItem is set before the request starts, so the observer below can tell whether this
        // holder still shows the same item.
        holder.boundItem = item
        if (CompanyConfig.isNewCmsRoute) {
            // The LiveData emits once. The result is used only if boundItem is still this exact
            // item (a reference check), so a recycled holder ignores the answer for its earlier
            // item.
            bffCmsGetLayoutContent(item).observeForever {
                if (holder.boundItem !== item) {
                    return@observeForever
                }
                // A null value means the server returned a non-"0" code, or the request threw.
                if (it == null) {
                    LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                    return@observeForever
                }
                // The response is typed Any, so it is serialised back to JSON and then parsed into
                // CmsPorcelainarea3ContentBean.
                val data = Gson().toJson(it)
                if (TextUtils.isEmpty(data)) {
                    LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                    return@observeForever
                }
                val json = object : TypeToken<CmsPorcelainarea3ContentBean>() {}.type
                showChipAreaThreeContent(holder, item, Gson().fromJson(data, json))
            }
            // Returning here keeps the network path from falling through to the locally held
            // content.
            return
        }
        // On the old route, the content must already be a parsed CmsPorcelainarea3ContentBean.
        if (item.content !is CmsPorcelainarea3ContentBean) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        showChipAreaThreeContent(holder, item, item.content as CmsPorcelainarea3ContentBean)
    }

    private fun showChipAreaThreeContent(
        holder: ViewHolder,
        item: CmsComponentBean,
        content: CmsPorcelainarea3ContentBean
    ) {
        val imageData = content.frontOperateSeat
        // Rendering needs at least one banner image.
        if (imageData.isNullOrEmpty()) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        val dataList = content.frontOperateSeatMini
        // Rendering also needs at least two mini tiles. For example, one tile triggers the refresh
        // event and nothing is shown.
        if (dataList.isNullOrEmpty() || dataList.size < 2) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        val layoutParams = holder.B.constraintLayout.layoutParams

        val layoutRV = holder.B.rv.layoutParams
        // Two columns with 25dp of total spacing. Example: a 1080 px screen at density 3 gives
        // (1080 - 75) / 2 = 502 px, using integer division, for both the banner container and the
        // list.
        val itemW = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2
        layoutParams.width = itemW
        holder.B.constraintLayout.layoutParams = layoutParams
        layoutRV.width = itemW
        holder.B.rv.layoutParams = layoutRV
        // Widths and visibility are applied for every radioType. Only "1-2" goes on to fill the
        // banner and the list.
        holder.itemView.visibility = View.VISIBLE

        if (!TextUtils.equals(content.radioType, "1-2")) {
            return
        }

        holder.B.apply {
            // A null floorNum becomes an empty string for banner tracking.
            setupViewPager(holder, imageData, bannerView, (item.floorNum ?: ""))

            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            // A new adapter is created on every bind, with the floor and layout ids it needs.
            val adapter = ChipAreaThreeMultiAdapter(item.floorNum, item.layoutId)
            rv.adapter = adapter
            val sortList = ArrayList<FrontOperateSeatMini>()
            dataList.forEachIndexed { index, data ->
                val num = index
                // Tile numbering starts at 2: index 0 gets "2" and index 1 gets "3". The banner's
                // own clicks report a "1-" prefix.
                data.hpBanenrNum = (num + 2).toString()
                sortList.add(data)
            }
            adapter.setList(sortList)
        }
    }

    /**
     * Sets up the indicator or page counter, wires the banner adapter, and then loads the slides.
     * refreshData must come after create().
     */
    private fun setupViewPager(
        holder: ViewHolder,
        sliders: ArrayList<FrontOperateSeat>,
        mViewPager: BannerViewPager<FrontOperateSeat, BannerViewHolder>,
        floorNum:String
    ) {
        // An empty list leaves the banner untouched.
        if (sliders.isEmpty()) {
            return
        }
        //不超过25个用指示器 超过25个用页码
        if (sliders.size <= 25) {
            // Each indicator segment's width is 75dp split evenly over the slides. At density 3,
            // 225 px over 4 slides gives 56 px each, and over 25 slides gives 9 px.
            holder.B.indicatorView.visibility = View.VISIBLE
            holder.B.easyTvPageNum.visibility = View.GONE
            //取整
            val itemWidth = SizeUtils.dp2px(75f) / sliders.size
            holder.B.indicatorView
                .setIndicatorGap(0)
                .setIndicatorDrawable(R.drawable.main_res_banner_indicator_mall_unselect, R.drawable.main_res_banner_indicator_mall_select)
                .setIndicatorSize(
                    itemWidth, SizeUtils.dp2px(3f),
                    itemWidth, SizeUtils.dp2px(3f)
                )
        } else {
            // With more than 25 slides, a text page counter replaces the segmented indicator.
            holder.B.indicatorView.visibility = View.GONE
            holder.B.easyTvPageNum.visibility = View.VISIBLE
        }
        mViewPager.setIndicatorView(holder.B.indicatorView)  //设置自定义indicator样式
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Pages are shown 1-based, so position 0 of 30 slides reads "1/30". The text
                    // is set even while the counter is hidden.
                    holder.B.easyTvPageNum.text = "${position + 1}/${sliders.size}"
                }
            })
            .setAdapter(object : BaseBannerAdapter<FrontOperateSeat, BannerViewHolder>() {

                override fun onBind(
                    holder: BannerViewHolder?,
                    data: FrontOperateSeat?,
                    position: Int,
                    pageSize: Int
                ) {
                    holder?.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup, itemView: View?, viewType: Int
                ): BannerViewHolder {
                    // Each page view gets floorNum for click tracking.
                    return BannerViewHolder(itemView!!, floorNum)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_mall_chip_area_three_page_indicator
                }
            })
            .create()

        // Autoplay runs only when there is more than one slide.
        if (sliders.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        //设置数据
        mViewPager.refreshData(sliders)
    }

    /**
     * Builds the request map: msgId is the current time in milliseconds, and body is a JSON string
     * of user, channel, language, page and layout fields. The result is a LiveData that emits
     * once: response.data when code is "0", otherwise null. Any exception also emits null.
     */
    private fun bffCmsGetLayoutContent(item: CmsComponentBean): LiveData<Any?> {
        val map = HashMap<String, Any>()
        val jsonObject = JSONObject()
        map["msgId"] = System.currentTimeMillis()
        jsonObject.put("city", UserManager.manager.user.currentCityId)
        jsonObject.put("primaryChannel", 4)
        jsonObject.put("secondaryChannel", 0)
        jsonObject.put("platform", 1)
        jsonObject.put("pageSize", 20)
        jsonObject.put("union", UserManager.manager.user.shortDomain)
        jsonObject.put("userId", UserManager.manager.user.userId)
        jsonObject.put("lang", LanguageUtil.getStaticLanguage())
        jsonObject.put("pageCode", MemberInfoManager.getPageCode())
        jsonObject.put("layoutId", item.layoutId)
        jsonObject.put("preview", false)
        jsonObject.put("promotionTag", false)
        map["body"] = jsonObject.toString()
        // 返回码非0或请求出错时发出null
        return liveData {
            try {
                // A suspending call inside the liveData coroutine, so it runs off the binding code
                // path.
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
     * Banner page holder. floorNum is kept only for the click tracking payload.
     */
    class BannerViewHolder constructor(itemView: View, private val floorNum: String):
        BaseViewHolder<FrontOperateSeat>(itemView) {
        private val imageView: EasyImageView

        init {
            imageView = findView(R.id.banner_image) as EasyImageView
        }

        override fun bindData(data: FrontOperateSeat?, position: Int, pageSize: Int) {
            data?.run {
                // With no imageUrl, the method returns before loading an image or setting a click
                // listener.
                if (imageUrl.isNullOrEmpty()) {
                    return@run
                }
                Glide.with(imageView).load(data.imageUrl).into(imageView)

                // A click opens linkUrl with partial-page loading, then sends a CMS click tracking
                // event.
                imageView.setOnClickListener {
                    turnWeb(
                        imageView.context,
                        data.linkUrl,
                        "",
                        LoadingDelegate.typePartLoading
                    )
                    val map = JSONObject()
                    map.put("df_pagename", CompanyConfig.pageName)
                    map.put("df_pageType", CompanyConfig.pageType)
                    map.put("df_modulename", TrackingNames.Modules.mallTileThree)
                    map.put("df_elementname", TrackingNames.Elements.clickTile)
                    // The banner position is 1-based after a "1-" prefix, so the first slide
                    // reports "1-1".
                    map.put("df_HPBanenrNum", "1-" + (position + 1))
                    map.put("df_JumpAddress", data.linkUrl)
                    map.put("df_floorNum", floorNum)
                    map.put("df_status", "图片轮播")
                    map.put("df_contentTitle", "图片")
                    map.put("df_contentSubtitle", "图片")
                    map.put("df_content", data.title)
                    Tracking.elementClickCms(map)
                }
            }
        }
    }
    /**
     * Wraps the layout binding as B. boundItem holds the item most recently bound, for the
     * stale-result check in onBindViewHolder.
     */
    class ViewHolder(val B: MainMallChipAreaThreeDelegateBinding) : RecyclerView.ViewHolder(B.root) {
        var boundItem: CmsComponentBean? = null
    }
}
