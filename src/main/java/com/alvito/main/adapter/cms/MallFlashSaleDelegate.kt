/*
 * Renders a CMS flash-sale component with up to two sale slots, each with a time header, a
 * countdown and a horizontal strip of goods. On each bind, bffCmsGetLayoutContent fetches the
 * layout content and, when the first answer lists two or more markets, fetches again for the
 * second market; a matching pair is left in marketListAndGoodsTemp for the bind observer to read.
 * onBindViewHolder renders at once, then asks for promotion tags per slot, copies matching tags
 * onto the goods and renders again. showFlashSaleContent fills the headers, wires slot switching
 * and starts countdowns through dealCountDownTime, while updateUI rebuilds the goods strip. Null
 * answers post a delayed refresh event instead of rendering.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentLimitedBuyContentBean
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.cms.components.model.PromotionTag
import com.alvito.common.utils.DateTimeUtils.dateToStamp
import com.alvito.common.utils.DateTimeUtils.isSameData
import com.alvito.common.utils.DateTimeUtils.stampToDateFormat
import com.alvito.common.utils.turnWeb
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.api.MainApi
import com.alvito.main.databinding.MainMallFlashSaleDelegateBinding
import com.drakeet.multitype.ItemViewDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Delegate for a multitype list that binds CmsComponentBean items; the fragment supplies the view
 * lifecycle owner for every observer and the context for string resources, so resource labels come
 * out null while the fragment has no context.
 */
class MallFlashSaleDelegate(val fragment: Fragment) :
    ItemViewDelegate<CmsComponentBean, MallFlashSaleDelegate.ViewHolder>() {

    /**
     * Shared by every item this delegate binds. The layout fetch clears it once its first request
     * returns and, only when the second market matches, fills it with exactly two entries before
     * emitting; the bind observer prefers it over the emitted data whenever it is non-empty.
     */
    var marketListAndGoodsTemp = arrayListOf<MarketListAndGoods>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflated without attaching to the parent; RecyclerView attaches the item view itself.
        val binding =
            MainMallFlashSaleDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Every bind starts a fresh layout-content request. A null result or an empty
        // serialization does not render anything. Instead it posts a refresh event for this item
        // 50 ms later. The requests of the item bound before are no longer observed, and all are
        // observed for the fragment's view, so a late answer leaves this holder alone.
        holder.requests.onEach { it.removeObservers(fragment.viewLifecycleOwner) }.clear()
        bffCmsGetLayoutContent(item).also { holder.requests.add(it) }.observe(fragment.viewLifecycleOwner) {
            if (it == null) {
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                return@observe
            }
            // The emitted value is whatever the service put in data, so it is round-tripped
            // through Gson JSON to get a typed CmsComponentLimitedBuyContentBean.
            val gsonCmsBean = Gson().toJson(it)
            if (TextUtils.isEmpty(gsonCmsBean)) {
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                return@observe
            }
            val mallFlashSaleCmsBean: CmsComponentLimitedBuyContentBean = Gson().fromJson(
                gsonCmsBean,
                object : TypeToken<CmsComponentLimitedBuyContentBean>() {}.type
            )
            // A non-empty field means the fetch found the second market in its second answer, so
            // that two-entry pair is rendered instead of the list in the emitted data.
            if (marketListAndGoodsTemp.isNotEmpty()) {
                // This is the field's own list, not a copy, so a later fetch that clears the field
                // empties it for this render's click handlers too; their isNotEmpty and size
                // checks keep them from indexing it then.
                val dealWithFlashSale = marketListAndGoodsTemp
                // Renders at once without tags; each later call of showFlashSaleContent resets the
                // selection to slot one and restarts its countdown.
                showFlashSaleContent(holder, item, dealWithFlashSale)
                if (dealWithFlashSale.size >= 2) {
                    // A separate list so the tagged re-render only holds entries whose tag
                    // requests answered: firstData goes in after its tags arrive, secondData once
                    // its own request answers.
                    val tempConstruction = arrayListOf<MarketListAndGoods>()
                    val firstData = dealWithFlashSale[0]
                    val secondData = dealWithFlashSale[1]
                    // The second slot's request only starts once the first returns tags. If the
                    // first emits null nothing more happens and the untagged render stays; an
                    // empty tag list is never emitted, so that case never reaches this callback at
                    // all.
                    queryGwTradePromotionTagsV2ForFlashSale(firstData).also { holder.requests.add(it) }.observe(fragment.viewLifecycleOwner) {
                        if (!it.isNullOrEmpty()) {
                            // Goods and tags match on both categoryId and goodsId, and the scan
                            // never stops early, so with duplicate matches the last tag wins.
                            // Example: goods (3, 77) against tags (3, 77) and (4, 77) takes only
                            // the first, since the category differs.
                            firstData.goodsList?.forEach inner@{ goods ->
                                it.forEach { innerGoods ->
                                    if (goods.categoryId == innerGoods.categoryId && goods.goodsId == innerGoods.goodsId) {
                                        goods.promotionTag = innerGoods
                                    }
                                }
                            }
                            tempConstruction.add(firstData)
                            queryGwTradePromotionTagsV2ForFlashSale(secondData).also { holder.requests.add(it) }.observe(fragment.viewLifecycleOwner) {
                                if (!it.isNullOrEmpty()) {
                                    secondData.goodsList?.forEach { goods ->
                                        it.forEach lit@{ innerGoods ->
                                            if (goods.categoryId == innerGoods.categoryId && goods.goodsId == innerGoods.goodsId) {
                                                goods.promotionTag = innerGoods
                                                // return@lit ends only this lambda call, so the
                                                // forEach keeps scanning and a later duplicate match
                                                // overwrites this one, as in the first slot.
                                                return@lit
                                            }
                                        }
                                    }
                                    tempConstruction.add(secondData)
                                    // Both slots, now tagged, replace the first render.
                                    showFlashSaleContent(holder, item, tempConstruction)
                                    return@observe
                                }
                                // Reached when the second slot gets no tags. The second entry is
                                // added untagged, so both slots stay visible.
                                tempConstruction.add(secondData)
                                showFlashSaleContent(holder, item, tempConstruction)
                            }
                            return@observe
                        }
                    }
                }
            } else {
                // No matched pair, so the emitted data's own list is used; an empty list is
                // handled like a null answer.
                if (mallFlashSaleCmsBean.marketListAndGoods.isNullOrEmpty()) {
                    LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
                    return@observe
                }
                val dealWithFlashSale =
                    mallFlashSaleCmsBean.marketListAndGoods!!
                showFlashSaleContent(holder, item, dealWithFlashSale)
                // Only the first entry is tagged on this path. The re-render passes the whole
                // list, so every slot stays visible after the tags arrive.
                if (dealWithFlashSale.size >= 1) {
                    val firstData = dealWithFlashSale[0]
                    queryGwTradePromotionTagsV2ForFlashSale(firstData).also { holder.requests.add(it) }.observe(fragment.viewLifecycleOwner) {
                        if (!it.isNullOrEmpty()) {
                            firstData.goodsList?.forEach inner@{ goods ->
                                it.forEach { innerGoods ->
                                    if (goods.categoryId == innerGoods.categoryId && goods.goodsId == innerGoods.goodsId) {
                                        goods.promotionTag = innerGoods
                                    }
                                }
                            }
                            // Re-renders with the same list object, whose first entry's goods now
                            // carry tags; a null tag answer leaves the first render in place.
                            showFlashSaleContent(holder, item, dealWithFlashSale)
                        }
                    }
                }
            }
        }
    }

    /**
     * Precondition: data is non-empty, since data[0] is read unconditionally; only the first two
     * entries are used. Fills the slot headers, installs click handlers that switch the selected
     * slot, then selects slot one and starts its countdown. The selection flags are locals
     * captured by the handlers, and setOnClickListener replaces the handlers of an earlier call,
     * so each call starts from slot one.
     */
    private fun showFlashSaleContent(
        holder: ViewHolder,
        cmsCompantBean: CmsComponentBean,
        data: ArrayList<MarketListAndGoods>
    ) {
        // True while slot one is selected; each handler ignores a click on the slot already
        // selected.
        var isFirstTimeClick = true
        // Slot two's countdown is started only on the first switch to it within this render; later
        // switches reuse it.
        var isFirstCountDown = true
        // In English the countdown label is left empty, so this tells which countdown applies
        var typeText = ""
        // Server time from the component when present, else device time; every countdown and
        // same-day check is measured against it.
        val systemTime = cmsCompantBean.currentServerTime ?: System.currentTimeMillis()
        // Device time at render, used to move systemTime forward when slot two's countdown starts
        // later.
        val renderClock = System.currentTimeMillis()
        // One market: the slot-two header is hidden and only slot one shows its start time.
        if (data.size == 1) {
            holder.B.rlToBegin.visibility = View.GONE
            holder.B.rlRushIn.visibility = View.VISIBLE
            holder.B.tvRushInTime.text = stampToDateFormat(dateToStamp(data[0].startTime), "HH:mm")
        } else if (data.size >= 2) {
            holder.B.rlToBegin.visibility = View.VISIBLE
            holder.B.rlRushIn.visibility = View.VISIBLE
            holder.B.tvRushInTime.text = stampToDateFormat(dateToStamp(data[0].startTime), "HH:mm")
            holder.B.tvToBeginTime.text = stampToDateFormat(dateToStamp(data[1].startTime), "HH:mm")
            // Status "5" titles the slot by its start day: the starting string when it falls on
            // the same day as systemTime, otherwise its month and day. Status "6" uses the buying
            // string; any other status gets a hard-coded literal.
            if (TextUtils.equals("5", data[1].status)) {
                val startTimeStamp = dateToStamp(data[1].startTime)
                if (isSameData(startTimeStamp, systemTime.toString())) {
                    holder.B.tvToBeginTitle.text = fragment.context?.resources?.getString(R.string.text_starting)
                } else {
                    holder.B.tvToBeginTitle.text = stampToDateFormat(startTimeStamp, "MM月dd日")
                }
            } else {
                if (TextUtils.equals("6", data[1].status)) {
                    holder.B.tvToBeginTitle.text = fragment.context?.resources?.getString(R.string.text_buying)
                } else {
                    holder.B.tvToBeginTitle.text = "已结束"
                }
            }
        }
        holder.B.ivFlashSaleTips.setImageResource(
            if (LanguageUtil.isEN()) R.mipmap.main_mall_flash_sale_tips_en
            else R.mipmap.main_mall_flash_sale_tips
        )
        // Slot one's title follows the same status rules, and the status also sets the countdown
        // label, which dealCountDownTime later compares to pick start or end time; in English the
        // label stays empty and typeText carries the choice.
        if (TextUtils.equals("5", data[0].status)) {
            val startTimeStamp = dateToStamp(data[0].startTime)
            if (isSameData(startTimeStamp, systemTime.toString())) {
                holder.B.tvRushInTitle.text = fragment.context?.resources?.getString(R.string.text_starting)
            } else {
                holder.B.tvRushInTitle.text = stampToDateFormat(startTimeStamp, "MM月dd日")
            }
            holder.B.tvFromTheStartOrEnd.text = if (LanguageUtil.isEN()) "" else fragment.context?.resources?.getString(R.string.text_countdown_start)
            if (LanguageUtil.isEN()) typeText = "CountdownStart"
        } else {
            if (TextUtils.equals("6", data[0].status)) {
                holder.B.tvRushInTitle.text = fragment.context?.resources?.getString(R.string.text_buying)
                holder.B.tvFromTheStartOrEnd.text = if (LanguageUtil.isEN()) "" else fragment.context?.resources?.getString(R.string.text_countdown_end)
                if (LanguageUtil.isEN()) typeText = "CountdownEnd"
            } else {
                // For any other status the countdown label is not set here, so the countdown mode
                // depends on the text the view already holds.
                holder.B.tvRushInTitle.text = "已结束"
            }
        }
        // Switches back to slot one; the guard makes a click on the already selected slot do
        // nothing.
        holder.B.rlRushIn.setOnClickListener {
            if (isFirstTimeClick) return@setOnClickListener
            if (data.isNotEmpty()) {
                isFirstTimeClick = true
                holder.B.tvFromTheStartOrEndTwo.visibility = View.GONE
                holder.B.llFromTheStartOrEndTwo.visibility = View.GONE
                holder.B.tvFromTheStartOrEnd.visibility = View.VISIBLE
                holder.B.llFromTheStartOrEnd.visibility = View.VISIBLE
                holder.B.tvRushInTime.setTextColor(Color.parseColor("#FFFF5757"))
                holder.B.tvRushInTitle.setTextColor(Color.parseColor("#FFFF5757"))
                holder.B.tvToBeginTime.setTextColor(Color.parseColor("#FF333333"))
                holder.B.tvToBeginTitle.setTextColor(Color.parseColor("#FF333333"))
                // The label is chosen from the title text: only a title equal to the buying
                // string, as set for status "6", counts down to the end time.
                if (TextUtils.equals(holder.B.tvRushInTitle.text, fragment.context?.resources?.getString(R.string.text_buying))) {
                    holder.B.tvFromTheStartOrEnd.text = if (LanguageUtil.isEN()) "" else fragment.context?.resources?.getString(R.string.text_countdown_end)
                } else {
                    holder.B.tvFromTheStartOrEnd.text = if (LanguageUtil.isEN()) "" else fragment.context?.resources?.getString(R.string.text_countdown_start)
                }
                holder.B.tvFromTheStartOrEnd.visibility = if (LanguageUtil.isEN()) View.GONE else View.VISIBLE
                // No countdown call is made here; slot one keeps the countdown started at render.
                updateUI(holder, data[0], cmsCompantBean.layoutId, cmsCompantBean.floorNum)
                // Tracks the slot click with slot number "1".
                updateElementClick(data[0], "1", cmsCompantBean.floorNum)
            }
        }
        // Switches to slot two; this needs at least two markets.
        holder.B.rlToBegin.setOnClickListener {
            if (!isFirstTimeClick) return@setOnClickListener
            if (data.isNotEmpty() && data.size > 1) {
                isFirstTimeClick = false
                holder.B.tvFromTheStartOrEnd.visibility = View.GONE
                holder.B.llFromTheStartOrEnd.visibility = View.GONE
                holder.B.tvFromTheStartOrEndTwo.visibility = View.VISIBLE
                holder.B.llFromTheStartOrEndTwo.visibility = View.VISIBLE
                holder.B.tvRushInTime.setTextColor(Color.parseColor("#FF333333"))
                holder.B.tvRushInTitle.setTextColor(Color.parseColor("#FF333333"))
                holder.B.tvToBeginTime.setTextColor(Color.parseColor("#FFFF5757"))
                holder.B.tvToBeginTitle.setTextColor(Color.parseColor("#FFFF5757"))
                if (TextUtils.equals(holder.B.tvToBeginTitle.text, fragment.context?.resources?.getString(R.string.text_buying))) {
                    holder.B.tvFromTheStartOrEndTwo.text = if (LanguageUtil.isEN()) "" else fragment.context?.resources?.getString(R.string.text_countdown_end)
                    // In English typeText is updated here, since slot two's empty label cannot be
                    // compared.
                    if (LanguageUtil.isEN()) typeText = "CountdownEnd"
                } else {
                    holder.B.tvFromTheStartOrEndTwo.text = if (LanguageUtil.isEN()) "" else fragment.context?.resources?.getString(R.string.text_countdown_start)
                    if (LanguageUtil.isEN()) typeText = "CountdownStart"
                }
                holder.B.tvFromTheStartOrEndTwo.visibility = if (LanguageUtil.isEN()) View.GONE else View.VISIBLE
                updateUI(holder, data[1], cmsCompantBean.layoutId, cmsCompantBean.floorNum)
                if (isFirstCountDown) {
                    isFirstCountDown = false
                    // systemTime is advanced by the time since render. Example: server time
                    // 12:00:00 at render and a click 90 s later gives 12:01:30, so the countdown
                    // is not 90 s too long.
                    dealCountDownTime(systemTime + (System.currentTimeMillis() - renderClock), holder, data[1], 2, typeText)
                }
                updateElementClick(data[1], "2", cmsCompantBean.floorNum)
            }
        }
        // Default state for every render: slot one's countdown views shown, slot one in the
        // highlight color and slot two in the plain color.
        holder.B.tvFromTheStartOrEndTwo.visibility = View.GONE
        holder.B.llFromTheStartOrEndTwo.visibility = View.GONE
        holder.B.tvFromTheStartOrEnd.visibility = View.VISIBLE
        holder.B.llFromTheStartOrEnd.visibility = View.VISIBLE
        holder.B.tvRushInTime.setTextColor(Color.parseColor("#FFFF5757"))
        holder.B.tvRushInTitle.setTextColor(Color.parseColor("#FFFF5757"))
        holder.B.tvToBeginTime.setTextColor(Color.parseColor("#FF333333"))
        holder.B.tvToBeginTitle.setTextColor(Color.parseColor("#FF333333"))
        // The goods strip and the countdown both start on slot one; systemTime needs no adjustment
        // because the render is happening now.
        updateUI(holder, data[0], cmsCompantBean.layoutId, cmsCompantBean.floorNum)
        dealCountDownTime(systemTime, holder, data[0], 1, typeText)
    }

    /**
     * Computes the milliseconds left and starts the countdown on slot i's label view, i being 1 or
     * 2; any other i does nothing. Start or end time is chosen by the label text, or by typeText
     * when the label is empty in English; when neither matches, the countdown gets 0.
     */
    private fun dealCountDownTime(
        systemTime: Long,
        holder: ViewHolder,
        cmsCompant: MarketListAndGoods,
        i: Int,
        typeText: String
    ) {

        val startTimeStamp = dateToStamp(cmsCompant.startTime)
        val endTimeStamp = dateToStamp(cmsCompant.endTime)
        val countDowntime: Long
        if (i == 1) {
            countDowntime = if (TextUtils.equals(
                    holder.B.tvFromTheStartOrEnd.text,
                    fragment.context?.resources?.getString(R.string.text_countdown_start)
                ) || TextUtils.equals(typeText, "CountdownStart")
            ) {
                // Example: start at 20:00:00 and systemTime at 19:30:00 gives 1,800,000 ms.
                startTimeStamp.toLong() - systemTime
            } else if (TextUtils.equals(
                    holder.B.tvFromTheStartOrEnd.text,
                    fragment.context?.resources?.getString(R.string.text_countdown_end)
                ) || TextUtils.equals(typeText, "CountdownEnd")
            ) {
                endTimeStamp.toLong() - systemTime
            } else {
                0L
            }
            holder.B.tvFromTheStartOrEnd.startCountDown(countDowntime)
            // Each tick writes the day, hour, minute and second parts; the day number and its unit
            // are hidden while the day part is empty.
            holder.B.tvFromTheStartOrEnd.setOnCountDownTickListener { _, day, hour, minute, second, _ ->
                holder.B.tvDay.visibility =
                    if (TextUtils.isEmpty(day)) View.GONE else View.VISIBLE
                holder.B.tvDayUnit.visibility =
                    if (TextUtils.isEmpty(day)) View.GONE else View.VISIBLE
                holder.B.tvDay.text = day
                holder.B.tvHour.text = hour
                holder.B.tvMinutes.text = minute
                holder.B.tvSecond.text = second
            }
        } else if (i == 2) {
            countDowntime = if (TextUtils.equals(
                    holder.B.tvFromTheStartOrEndTwo.text,
                    fragment.context?.resources?.getString(R.string.text_countdown_start)
                ) || TextUtils.equals(
                    typeText,
                    "CountdownStart"
                )
            ) {
                startTimeStamp.toLong() - systemTime
            } else if (TextUtils.equals(
                    holder.B.tvFromTheStartOrEndTwo.text,
                    fragment.context?.resources?.getString(R.string.text_countdown_end)
                ) || TextUtils.equals(typeText, "CountdownEnd")
            ) {
                endTimeStamp.toLong() - systemTime
            } else {
                0L
            }
            holder.B.tvFromTheStartOrEndTwo.startCountDown(countDowntime)
            holder.B.tvFromTheStartOrEndTwo.setOnCountDownTickListener { _, day, hour, minute, second, _ ->
                holder.B.tvBeginDay.visibility =
                    if (TextUtils.isEmpty(day)) View.GONE else View.VISIBLE
                holder.B.tvBeginDayUnit.visibility =
                    if (TextUtils.isEmpty(day)) View.GONE else View.VISIBLE
                holder.B.tvBeginDay.text = day
                holder.B.tvBeginHour.text = hour
                holder.B.tvBeginMinutes.text = minute
                holder.B.tvBeginSecond.text = second
            }
        }
    }

    /**
     * Rebuilds slot content for one market: an empty view when it has no goods, else a horizontal
     * strip with a fresh layout manager and adapter, a more link and a scroll listener, all tied
     * to this market's page URL.
     */
    private fun updateUI(
        holder: ViewHolder,
        cmsCompant: MarketListAndGoods,
        layoutId: Long?,
        floorNum: String?
    ) {
        val flashSaleGoods = cmsCompant.goodsList
        if (flashSaleGoods.isNullOrEmpty()) {
            holder.B.rv.visibility = View.GONE
            holder.B.llEmpty.visibility = View.VISIBLE
            return
        }
        // The more page URL carries the page code, layoutId as compId, the market id as sid and
        // the user's shortDomain as union.
        val salePageUrl = "${UrlConst.MALL_URL}bfd-pagesite/flashsale?pageCode=${MemberInfoManager.getPageCode()}&compId=${layoutId}&sid=${cmsCompant.id}&union=${
            UserManager.getManager().getUser().shortDomain
        }"
        holder.B.rv.visibility = View.VISIBLE
        holder.B.llEmpty.visibility = View.GONE
        holder.B.rv.layoutManager = LinearLayoutManager(holder.B.rv.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MallFlashSaleAdapter(layoutId, UserManager.getManager().getUser().shortDomain, cmsCompant, floorNum)
        // At most six goods are shown. Example: 9 goods show the first 6 plus the footer; exactly
        // 6 show all six plus the footer; 5 show all five and no footer.
        if (flashSaleGoods.size < 6) {
            adapter.setNewInstance(flashSaleGoods)
        } else {
            adapter.setNewInstance(flashSaleGoods.subList(0, 6))
        }
        if (flashSaleGoods.size >= 6) {
            adapter.addFooterView(
                LayoutInflater.from(holder.B.root.context).inflate(
                    R.layout.main_mall_flash_sale_adapter_footer, holder.B.rv, false
                ),
                orientation = LinearLayout.HORIZONTAL
            )
        }
        // The arrow opens the sale page and tracks the jump with the same URL.
        holder.B.arrow.setOnClickListener {
            turnWeb(holder.B.root.context, salePageUrl, "", LoadingDelegate.typePartLoading)
            updateElementClick(salePageUrl, floorNum)
        }
        // Cleared first because updateUI runs on every slot switch and re-render of the same
        // RecyclerView; without it one more listener would pile up per call.
        holder.B.rv.clearOnScrollListeners()
        holder.B.rv.addOnScrollListener(
            UpdateUiScrollListener(
                holder, salePageUrl, this, floorNum ?: "", flashSaleGoods
            )
        )
        // The adapter is attached last, after its data and footer are set.
        holder.B.rv.adapter = adapter
    }

    /**
     * Tracks a click on the more link with the page and module names, the jump URL, the floor
     * number and the page code.
     */
    fun updateElementClick(
        jumpAddress: String,
        floorNum: String?,
    ) {
        val hashMap = JSONObject()
        hashMap.put("df_pagename", CompanyConfig.pageName)
        hashMap.put("df_pageType", CompanyConfig.pageType)
        hashMap.put("df_modulename", TrackingNames.Modules.mallFlashSale)
        hashMap.put("df_elementname", TrackingNames.Elements.clickMoreSnapUp)
        hashMap.put("df_JumpAddress", jumpAddress)
        hashMap.put("df_floorNum", floorNum)
        hashMap.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(hashMap)
    }

    /**
     * Tracks a slot click. df_status gets one literal for status "6" and the other for every other
     * status, and hpBannerNum is the slot number, "1" or "2".
     */
    private fun updateElementClick(
        cmsCompant: MarketListAndGoods,
        hpBannerNum: String,
        floorNum: String?,
    ) {
        val hashMap = JSONObject()
        hashMap.put("df_pagename", CompanyConfig.pageName)
        hashMap.put("df_pageType", CompanyConfig.pageType)
        hashMap.put("df_modulename", TrackingNames.Modules.mallFlashSale)
        hashMap.put("df_elementname", TrackingNames.Elements.clickSnapUpTime)
        hashMap.put(
            "df_status",
            if (TextUtils.equals(cmsCompant.status, "6")) "疯抢中" else "未开始"
        )
        hashMap.put("df_contentTitle", cmsCompant.id)
        hashMap.put("df_contentSubtitle", cmsCompant.name)
        hashMap.put("df_HPbanenrNum", hpBannerNum)
        hashMap.put("df_snapuptime", cmsCompant.startTime)
        hashMap.put("df_floorNum", floorNum)
        hashMap.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(hashMap)
    }

    /**
     * Builds the tag request for one market: platform 1, the user's city and shortDomain, one
     * entry per goods with its categoryId, goodsId and goodsType, and the language. A null or
     * empty goodsList sends an empty list.
     */
    private fun queryGwTradePromotionTagsV2ForFlashSale(flashSale: MarketListAndGoods): LiveData<ArrayList<PromotionTag>?> = liveData {
        val map =  hashMapOf<String, Any?>()
        map["platform"] = 1
        map["cityId"] = UserManager.getManager().getUser().currentCityId
        map["union"] = UserManager.getManager().getUser().shortDomain
        val list = arrayListOf<PromotionGoods>()
        flashSale.goodsList?.forEach {
            list.add(PromotionGoods(it.categoryId, it.goodsId, it.goodsType))
        }
        map["goodsList"] = list
        map["dfLang"] = LanguageUtil.getStaticLanguage()
        // The unchecked cast lets nullable values such as cityId reach the handler's non-null map
        // type; the map itself is passed unchanged.
        @Suppress("UNCHECKED_CAST")
        this.queryGwTradePromotionTagsV2ForFlashSale(map as HashMap<String, Any>)
    }

    /**
     * 闪购查询商品角标 handler
     */
    private suspend fun LiveDataScope<ArrayList<PromotionTag>?>.queryGwTradePromotionTagsV2ForFlashSale(
        requestBody: HashMap<String, Any>
    ) {
        // Emits null on a null result, a non-"0" code, a null body or any exception. A parsed
        // empty list emits nothing, so observers never get a value for that request.
        try {
            val result = MainApi.serVice.queryGwTradePromotionTagsV2ForFlashSale(requestBody)
            if (result == null || result.code != "0") {
                emit(null)
                return
            }
            if (result.body == null) {
                emit(null)
                return
            }
            // The body is round-tripped through Gson JSON to get a typed list of PromotionTag.
            val json: String = Gson().toJson(result.body)
            if (TextUtils.isEmpty(json)) {
                emit(null)
                return
            }
            val listType: Type = object : TypeToken<ArrayList<PromotionTag>>() {}.type
            val promotionTag = Gson().fromJson<ArrayList<PromotionTag>>(json, listType)
            if (promotionTag.isNotEmpty()) {
                emit(promotionTag)
            }
        } catch (e: Exception) {
            emit(null)
        }
    }

    /**
     * Builds the layout request for the component's layoutId, with the body sent as a JSON string
     * and msgId set to the current time. The liveData block runs once the LiveData has an active
     * observer, so the request starts with the bind's observe call.
     */
    private fun bffCmsGetLayoutContent(cmsCompantBean: CmsComponentBean): LiveData<Any?> = liveData {
        val map = HashMap<String, Any>()
        val bodyJson = JSONObject()
        map["msgId"] = System.currentTimeMillis()
        bodyJson.put("city", UserManager.getManager().getUser().currentCityId)
        bodyJson.put("primaryChannel", 4)
        bodyJson.put("platform", 1)
        bodyJson.put("pageSize", 20)
        bodyJson.put("union", UserManager.getManager().getUser().shortDomain)
        bodyJson.put("userId", UserManager.getManager().getUser().userId)
        bodyJson.put("lang", LanguageUtil.getStaticLanguage())
        bodyJson.put("pageCode", MemberInfoManager.getPageCode())
        bodyJson.put("layoutId", cmsCompantBean.layoutId)
        bodyJson.put("promotionTag", false)
        bodyJson.put("preview", false)
        map["body"] = bodyJson.toString()
        this.bffCmsGetLayoutContent(map, cmsCompantBean)
    }

    /**
     * Fetches the component's layout content in one or two steps. With a single market it emits
     * the first answer's data. With two or more it requests again with the second market's id; if
     * that answer holds the same id it stores the pair in marketListAndGoodsTemp and emits the
     * second answer's data, otherwise the first answer's data. A null emission means nothing
     * usable came back.
     */
    private suspend fun LiveDataScope<Any?>.bffCmsGetLayoutContent(
        loadMap: HashMap<String, Any>,
        item: CmsComponentBean
    ) {
        var usableFirstData: Any? = null
        try {
            val bffLayoutResponse = MainApi.getSerVice().bffCmsGetLayoutContent(loadMap)
            // Cleared only after the first call returns, so the previous fetch's pair stays
            // readable until then; every path below leaves it empty except the matched pair.
            marketListAndGoodsTemp.clear()
            // Only code "0" counts as success; any other code, or a null response, emits null.
            if (TextUtils.equals("0", bffLayoutResponse?.code)) {
                if (bffLayoutResponse?.data == null) {
                    emit(null)
                    return
                }
                val bffLayoutResponseDataJson =
                    Gson().toJson(bffLayoutResponse.data)
                if (TextUtils.isEmpty(bffLayoutResponseDataJson)) {
                    emit(null)
                    return
                }
                val limitedBuyBean = Gson().fromJson<CmsComponentLimitedBuyContentBean?>(
                    bffLayoutResponseDataJson,
                    object : TypeToken<CmsComponentLimitedBuyContentBean?>() {
                    }.type
                )
                if (limitedBuyBean == null) {
                    emit(null)
                    return
                }
                val marketList = limitedBuyBean.marketListAndGoods
                if (marketList == null || marketList.isEmpty()) {
                    emit(null)
                    return
                }
                // One market needs no second request.
                if (marketList.size == 1) {
                    //当前活动
                    emit(bffLayoutResponse.data)
                    return
                }
                if (marketList.size < 2) return
                // Kept so the catch block can still emit the first answer if the second request
                // throws.
                usableFirstData = bffLayoutResponse.data

                //请求下一个活动数据
                val newLoadNextMap = HashMap<String, Any>()
                val dataObj = JSONObject()
                newLoadNextMap["msgId"] = System.currentTimeMillis()
                dataObj.put("city", UserManager.getManager().user.currentCityId)
                dataObj.put("primaryChannel", 4)
                dataObj.put("platform", 1)
                dataObj.put("pageSize",20)
                dataObj.put("union", UserManager.getManager().user.shortDomain)
                dataObj.put("userId", UserManager.getManager().user.userId)
                dataObj.put("lang", LanguageUtil.getStaticLanguage())
                dataObj.put("pageCode", MemberInfoManager.getPageCode())
                dataObj.put("layoutId", item.layoutId)//布局id
                dataObj.put("promotionTag", false)
                dataObj.put("preview", false)

                val nextActivityBean: MarketListAndGoods = marketList[0]
                val nextActivityBean2: MarketListAndGoods = marketList[1]
                // Same body as the first request plus marketId, the id of the second market in the
                // first answer.
                dataObj.put("marketId", nextActivityBean2.id)
                newLoadNextMap["body"] = dataObj.toString()//字符串
                val bffLayoutResponseNext = MainApi.getSerVice().bffCmsGetLayoutContent(newLoadNextMap)

                // When the second answer is missing, serializes empty or lists no markets, the
                // first answer is emitted and the pair stays empty.
                if (bffLayoutResponseNext?.data == null){
                    //网络请求判断
                    emit(bffLayoutResponse.data)
                    return;
                }

                val bffLayoutResponseNextJson =
                    Gson().toJson(bffLayoutResponseNext.data)
                if (TextUtils.isEmpty(bffLayoutResponseNextJson)){
                    //数据判断
                    emit(bffLayoutResponse.data)
                    return;
                }

                val limitedBuyBeanNext: CmsComponentLimitedBuyContentBean = Gson().fromJson(
                    bffLayoutResponseNextJson,
                    object : TypeToken<CmsComponentLimitedBuyContentBean>() {
                    }.type
                )
                val marketListNext = limitedBuyBeanNext.marketListAndGoods
                if (marketListNext == null || marketListNext.isEmpty()){
                    //数据判断
                    emit(bffLayoutResponse.data)
                    return;
                }

                // Example: the first answer lists markets 11 and 12, so the second request uses
                // 12; if its answer holds an entry with id 12, the pair becomes market 11 from the
                // first answer and that entry from the second.
                for (marketListAndGoods in limitedBuyBeanNext.marketListAndGoods!!){
                    if (nextActivityBean2.id == marketListAndGoods.id){
                        //只有判断 预加载的id和取出来的第二个id相等，这样加载数据才不会错乱
                        marketListAndGoodsTemp.add(nextActivityBean)
                        marketListAndGoodsTemp.add(marketListAndGoods)
                        emit(bffLayoutResponseNext.data)
                        return
                    }
                }
                // No entry matched the second market's id, so the first answer is emitted and the
                // observer uses its own list.
                emit(bffLayoutResponse.data)
            } else {
                emit(null)
            }
        } catch (e: Exception) {
            // Any exception, from the network call or Gson parsing, ends in a single emission: the
            // first response's data once it was usable, else null.
            emit(usableFirstData)
        }
    }

    /**
     * Holds the binding as B; every view access in this delegate goes through it.
     */
    class ViewHolder(val B: MainMallFlashSaleDelegateBinding) :
        RecyclerView.ViewHolder(B.root) {
        // The requests of the item bound last.
        val requests = arrayListOf<LiveData<*>>()
    }
}
