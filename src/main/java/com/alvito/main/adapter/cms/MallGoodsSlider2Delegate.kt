/*
 * Shows a CMS goods-slider component. Each bind requests the layout content for the item's
 * layoutId as a one-shot LiveData, turns the untyped response into the slider content bean through
 * a Gson round trip, and then shows a horizontal goods list with an optional clickable background
 * image. If the response is missing, cannot be parsed or has too few goods, the item is posted on
 * the "ev_mall_refresh_cms_page" event bus after 50 ms instead of being drawn. The holder
 * remembers the item it was last bound to, so a late response for a recycled holder is dropped.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodsSlider2ContentBean
import com.alvito.cms.components.model.OperationGood
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.R
import com.alvito.main.api.MainApi
import com.alvito.main.databinding.MainMallGoodsSliderDelegateBinding
import com.alvito.main.view.CantScrollLinearLayoutManager
import com.alvito.main.view.GoodsSlideRecyclerviewScrollListener
import com.drakeet.multitype.ItemViewDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

class MallGoodsSlider2Delegate(val fragment: Fragment) :
    ItemViewDelegate<CmsComponentBean, MallGoodsSlider2Delegate.ViewHolder>() {

    class ViewHolder(val binding: MainMallGoodsSliderDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The item most recently bound to this holder. The observer compares it by identity, so a
         * response that arrives after the holder was rebound to another item is ignored.
         */
        var boundItem: CmsComponentBean? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainMallGoodsSliderDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        holder.boundItem = item
        val source = bffCmsGetLayoutContent(item)
        // Declared before it is assigned so that the lambda can refer to itself and unregister on
        // its first call.
        lateinit var observer: Observer<Any?>
        // The observer is registered without a lifecycle owner, so it removes itself before doing
        // anything else. Each bind therefore handles exactly one response and leaves no observer
        // behind.
        observer = Observer<Any?> observeForever@{
            source.removeObserver(observer)
            if (holder.boundItem !== item) return@observeForever

            // Null means the request threw or returned a code other than "0" (see
            // bffCmsGetLayoutContent). The page is asked to refresh instead of drawing the
            // component.
            if (it == null) {
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                    .postDelay(item, 50L)
                return@observeForever
            }
            // The data arrives untyped (for example as Gson's generic maps), so it is written back
            // to JSON and parsed again into the typed bean.
            val jsonStr = Gson().toJson(it)
            if (!TextUtils.isEmpty(jsonStr)) {
                val type =
                    object : TypeToken<CmsComponentGoodsSlider2ContentBean>() {}.type
                val componentGoodsSliderContent: Any =
                    Gson().fromJson(jsonStr, type)
                // Gson returns null for the JSON text "null", and this type check also rejects
                // that case.
                if (!(componentGoodsSliderContent is CmsComponentGoodsSlider2ContentBean)) {
                    LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                        .postDelay(item, 50L)
                    return@observeForever
                }
                // 获取到了结果
                showGoodsSlider2Content(
                    holder,
                    item,
                    componentGoodsSliderContent
                )

            } else {
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                    .postDelay(item, 50L)
            }
        }
        source.observeForever(observer)
    }

    private fun showGoodsSlider2Content(
        holder: ViewHolder,
        item: CmsComponentBean,
        content: CmsComponentGoodsSlider2ContentBean
    ) {
        val list = content.operationGoods
        // At least four goods are required. A list of one to three goods is treated like a failed
        // load and triggers the delayed refresh event.
        if (list.isNullOrEmpty() || list.size < 4) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                .postDelay(item, 50L)
            return
        }

        holder.itemView.visibility = View.VISIBLE

        // Passed to the adapter, and true only when the background config carries a non-empty
        // image link.
        var hasBackground = false

        val backgroundConfig = content.backgroundConfig
        backgroundConfig?.let {
            if (!it.backgroundLink.isNullOrEmpty()) {
                hasBackground = true
            }
        }

        if (backgroundConfig != null && !backgroundConfig.backgroundLink.isNullOrEmpty()) {
            holder.binding.easyIvGoodsSliderBg.visibility = View.VISIBLE
            Glide.with(holder.binding.easyIvGoodsSliderBg)
                .load(backgroundConfig.backgroundLink)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(holder.binding.easyIvGoodsSliderBg)

            // 背景图按屏幕宽度铺满，高度按设计宽度 1065 等比缩放
            kotlin.runCatching {
                backgroundConfig.backgroundHeight?.let {
                    holder.binding.easyIvGoodsSliderBg.layoutParams.let { layoutParams ->
                        layoutParams.width = ScreenUtils.getScreenWidth()
                        // The height scales the configured height against a design width of 1065.
                        // For example, a height of 400 on a 1080 px screen gives 1080 × 400 / 1065
                        // = 405.6, which is truncated to 405. Any exception here is swallowed by
                        // runCatching, and the image keeps its current size.
                        layoutParams.height =
                            (layoutParams.width * (it.toFloat() / 1065)).toInt()
                        holder.binding.easyIvGoodsSliderBg.layoutParams = layoutParams
                    }
                }
            }
            holder.binding.easyIvGoodsSliderBg.setOnClickListener {
                TurnUtilsKt.turnWeb(
                    it.context,
                    backgroundConfig?.linkUrl,
                    ""
                )
                val trackingJson = JSONObject()
                trackingJson.put("df_pagename", CompanyConfig.pageName)
                trackingJson.put("df_pageType", CompanyConfig.pageType)
                trackingJson.put(
                    "df_modulename",
                    TrackingNames.Modules.mallGoodsSlider2
                )
                trackingJson.put(
                    "df_elementname",
                    TrackingNames.Elements.goodsSlider2Bg
                )
                trackingJson.put("df_JumpAddress", backgroundConfig?.linkUrl)
                trackingJson.put("df_floorNum", item.floorNum)
                trackingJson.put("df_contentTitle", backgroundConfig?.titleName)
                // A linkType of 3 is tracked as a jump to goods. Every other value, including
                // null, is tracked as a link.
                if (backgroundConfig?.linkType == 3) {
                    trackingJson.put("df_isJumpgoods", "商品")
                } else {
                    trackingJson.put("df_isJumpgoods", "链接")
                }
                Tracking.elementClickCms(trackingJson)
            }
        } else {
            holder.binding.easyIvGoodsSliderBg.visibility = View.GONE
        }

        // A null floorNum becomes an empty string for the adapter.
        initRecycleView(holder, content, list, hasBackground, (item.floorNum ?: ""))
    }


    private fun initRecycleView(
        holder: ViewHolder,
        content: CmsComponentGoodsSlider2ContentBean,
        list: ArrayList<OperationGood>,
        hasBackground: Boolean,
        flootNum: String
    ) {
        val manager = CantScrollLinearLayoutManager(
            holder.binding.recyclerView.context, RecyclerView.HORIZONTAL,
            false
        )
        // Exactly four goods fit without scrolling, so horizontal scrolling is turned off only for
        // a list of four. Five or more goods can scroll.
        manager.setCanScrollHorizontally(list.size != 4)

        // The map lives in CompanyConfig and is shared. Each call clears it, so entries left by an
        // earlier slider are dropped before the new adapter is installed.
        CompanyConfig.mallGoodsSlider2VisibleMap.clear()

        holder.binding.recyclerView.layoutManager = manager
        holder.binding.recyclerView.adapter =
            MallGoodsSlider2Adapter(content, list, hasBackground, flootNum)
        // The fling listener is reset and old scroll listeners are removed so that listeners from
        // earlier binds do not pile up on a recycled RecyclerView. Only the new listener, sized to
        // the goods count, stays attached.
        holder.binding.recyclerView.onFlingListener = null
        holder.binding.recyclerView.clearOnScrollListeners()
        holder.binding.recyclerView.addOnScrollListener(
            GoodsSlideRecyclerviewScrollListener(
                list.size
            )
        )
    }

    private fun bffCmsGetLayoutContent(item: CmsComponentBean): LiveData<Any?> {
        val map = HashMap<String, Any>()
        val requestJson = JSONObject()
        // A millisecond timestamp is used as the message id, so two requests built in the same
        // millisecond share the same id.
        map["msgId"] = System.currentTimeMillis()
        requestJson.put("city", UserManager.getManager().user.currentCityId)
        requestJson.put("primaryChannel", 1)
        requestJson.put("secondaryChannel", 0)
        requestJson.put("platform", 1)
        requestJson.put("pageSize", 20)
        requestJson.put("union", UserManager.getManager().user.shortDomain)
        requestJson.put("userId", UserManager.getManager().user.userId)
        requestJson.put("lang", LanguageUtil.getStaticLanguage())
        requestJson.put("pageCode", MemberInfoManager.getPageCode())
        requestJson.put("layoutId", item.layoutId)
        requestJson.put("promotionTag", false)
        requestJson.put("preview", false)
        map["body"] = requestJson.toString()
        // The builder runs the request when it is first observed and emits exactly once. It emits
        // the data when the code is "0", and null for any other code, a null response or an
        // exception.
        return liveData {
            val responseX: ResponseX<*>?
            try {
                responseX = MainApi.serVice.bffCmsGetLayoutContent(map)
                // TextUtils.equals returns false for a null code, so a null response falls through
                // to the null emission.
                if (TextUtils.equals("0", responseX?.code)) {
                    emit(responseX?.data)
                } else {
                    emit(null)
                }
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

}
