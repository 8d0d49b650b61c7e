/*
 * Renders a CMS coupon floor inside a multitype RecyclerView list. Its data comes either straight
 * from the bound component (old route) or from a network request built from that component (new
 * route, chosen by CompanyConfig.isNewCmsRoute). Both routes end in showCouponContent, which fills
 * the header row, picks a layout manager from lineStyle and installs a MallCouponAdapter for the
 * coupons. When data is missing, of the wrong type, or lacks coupons or a lineStyle, the item is
 * posted on the ev_mall_refresh_cms_page event bus after 50 ms instead. The holder records its
 * bound item so that late network results for a recycled holder are dropped.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.api.MainApi
import com.alvito.main.databinding.MainMallCouponCmsProviderBinding
import com.alvito.main.model.newcms.NewCmsCouponsContentBean
import com.drakeet.multitype.ItemViewDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONArray
import org.json.JSONObject

class MallCouponDelegate : ItemViewDelegate<CmsComponentBean, MallCouponDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Recorded before any async work so the new-route observer can compare it against the item
        // it was started for.
        holder.boundItem = item

        //CMS老路由
        if (!CompanyConfig.isNewCmsRoute) {
            val content = item.content
            if (content == null || content !is CmsComponentCouponContentBean) {
                // Sends the item itself on the refresh channel with a 50 ms delay; nothing is
                // drawn for this bind.
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                return
            }


            // Both checks are needed because showCouponContent force-unwraps coupons and
            // lineStyle.
            if (content.coupons.isNullOrEmpty() || content.lineStyle.isNullOrEmpty()) {
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                return
            }

            /**
             * 显示内容
             */
            showCouponContent(holder, item, content)

        } else {

            //CMS新路由
            bffCmsGetCouponList(item).observeForever(Observer {
                // The holder may have been bound to another item since the request started.
                if (holder.boundItem !== item) return@Observer

                // Null covers every failure in bffCmsGetCouponList: wrong content type, a non-"0"
                // response code, or an exception.
                if (it == null) {
                    LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                } else {
                    // Serialising and parsing back with Gson yields a separate instance of the
                    // same type before it is checked and shown.
                    val json = Gson().toJson(it)
                    if (TextUtils.isEmpty(json)) {
                        LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                    } else {
                        val content: CmsComponentCouponContentBean =
                            Gson().fromJson(
                                json, object : TypeToken<CmsComponentCouponContentBean>() {}
                                    .type
                            )

                        if (content.coupons.isNullOrEmpty() || content.lineStyle.isNullOrEmpty()) {
                            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                            return@Observer
                        }

                        /**
                         * 显示内容
                         */
                        showCouponContent(holder, item, content)
                    }
                }
            })
        }
    }


    /**
     * 显示内容
     */
    private fun showCouponContent(
        holder: ViewHolder,
        item: CmsComponentBean,
        content: CmsComponentCouponContentBean
    ) {
        holder.B.title.text = content.title
        holder.B.tips.text = content.subTitle
        holder.B.arrow.visibility =
            if (content.linkUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.B.linkClick.isClickable = !content.linkUrl.isNullOrEmpty()
        // Any other lineStyle leaves the layout manager unchanged, so a recycled holder keeps
        // whichever one it had before.
        when (content.lineStyle) {
            "TWOHALF" -> {
                holder.B.recyclerView.layoutManager =
                    LinearLayoutManager(holder.B.recyclerView.context, RecyclerView.HORIZONTAL, false)
            }
            "ONE" -> {
                holder.B.recyclerView.layoutManager =
                    LinearLayoutManager(holder.B.recyclerView.context, RecyclerView.VERTICAL, false)
            }
            "TWO" -> {
                holder.B.recyclerView.layoutManager =
                    GridLayoutManager(holder.B.recyclerView.context, 2)
            }
        }
        // Safe only because both callers reject null or empty coupons and lineStyle before
        // calling.
        val dataList = content.coupons!!

        val floorNum = item.floorNum
        // A new adapter is created on every bind, so no coupon state carries over between items.
        val adapter = MallCouponAdapter(dataList, floorNum)
        adapter.type = content.lineStyle!!
        holder.B.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        holder.B.linkClick.setOnClickListener {
            TurnUtilsKt.turnWeb(
                holder.B.root.context,
                content.linkUrl,
                "",
                LoadingDelegate.typePartLoading
            )

            // A null floorNum is reported as an empty string.
            updateElementClick(content, (item.floorNum ?: ""))
        }
        // setOnClickListener turns the view clickable, so the flag from the link check is applied
        // again afterwards to keep the header inert when there is no link.
        holder.B.linkClick.isClickable = !content.linkUrl.isNullOrEmpty()
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MainMallCouponCmsProviderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Builds the click-tracking payload; subTitle is reported as df_contentTitle and title as
     * df_content. org.json removes a key when its value is null, so a missing link or title leaves
     * that field out.
     */
    private fun updateElementClick(item: CmsComponentCouponContentBean, floorNum: String) {
        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallDiscountCoupon)
        jsonObject.put("df_elementname", TrackingNames.Elements.moreJump)
        jsonObject.put("df_contentTitle", item.subTitle)
        jsonObject.put("df_content", item.title)
        jsonObject.put("df_JumpAddress", item.linkUrl)
        jsonObject.put("df_floorNum", floorNum)
        jsonObject.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(jsonObject)
    }

    /**
     * CMS新路由：请求优惠券列表
     */
    private fun bffCmsGetCouponList(item: CmsComponentBean): LiveData<CmsComponentCouponContentBean?> {
        val headerMap = HashMap<String, Any>()
        val paramsJSON = JSONObject()
        val mktIdList = JSONArray()
        // The liveData block starts only when the LiveData gets an active observer; observeForever
        // in onBindViewHolder activates it at once, and each call sends its own request.
        return liveData {

            try {
                val content = item.content
                // Any other content type yields null, which the caller turns into a refresh event.
                if (content !is NewCmsCouponsContentBean) {
                    emit(null)
                    return@liveData
                }

                // Collects every mktId from the configured list; a missing list still sends an
                // empty mktIdList.
                content.item?.config?.list?.forEachIndexed { _, listItem ->
                    mktIdList.put(listItem.mktId)
                }
                // The current time in milliseconds serves as msgId, and the request JSON travels
                // as a string under "body".
                headerMap["msgId"] = System.currentTimeMillis()
                paramsJSON.put("mktIdList", mktIdList)
                paramsJSON.put("platform", 1)
                paramsJSON.put("putChannel", 2)
                paramsJSON.put("union", UserManager.getManager().user.shortDomain)
                paramsJSON.put("userId", UserManager.getManager().user.userId)
                headerMap["body"] = paramsJSON.toString()
                val response = MainApi.getSerVice().bffCmsGetCouponList(headerMap)
                // A null response has a null code, so it fails this check and emits null.
                if (TextUtils.equals("0", response?.code)) {
                    // Header fields come from the component config, while only the coupons come
                    // from the response.
                    val contentBean = CmsComponentCouponContentBean()
                    contentBean.title = content.item?.config?.title
                    contentBean.subTitle = content.item?.config?.subTitle
                    contentBean.linkUrl = content.item?.config?.linkUrl
                    contentBean.lineStyle = content.item?.config?.lineStyle
                    contentBean.coupons = response?.data
                    emit(contentBean)
                } else {
                    emit(null)
                }

            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * Wraps the binding so that showCouponContent can reach every view in the floor.
     */
    class ViewHolder(val B: MainMallCouponCmsProviderBinding) :
        RecyclerView.ViewHolder(B.root) {
        var boundItem: CmsComponentBean? = null
    }

}
