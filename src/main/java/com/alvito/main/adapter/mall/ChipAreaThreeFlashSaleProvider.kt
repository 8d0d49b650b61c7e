/*
 * Binds one flash-sale tile in a chip-area multi-type list. The provider inflates a binding-backed
 * ViewHolder, and convert fills it from the item's limitedtimevenue. convert first stops any
 * countdown left on the recycled holder. It then picks a countdown, a static label or neither from
 * the status and the server-time window, loads the background, and fills zero, one or two product
 * slots from goodsList. A click opens a web page built from venue and user data, then sends a CMS
 * tracking event that lists the goods.
 */
package com.alvito.main.adapter.mall

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.common.utils.CountDownTextView
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.StringUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallChipAreaThreeFlashSaleItemBinding
import com.alvito.main.model.cmsmall.FrontOperateSeatMini
import org.json.JSONObject
import java.math.BigDecimal

/**
 * flootNum is used only as df_floorNum in the click event; flashSaleLayoutId is used only as the
 * compId query parameter of the page URL.
 */
class ChipAreaThreeFlashSaleProvider(
    val flootNum:String?,
    val flashSaleLayoutId:Long?
) : BaseItemProvider<FrontOperateSeatMini>() {


    /**
     * The multi-type adapter sends items of MULTI_TYPE_FLASH_SALE to this provider.
     */
    override val itemViewType: Int get() {
        return ChipAreaThreeMultiAdapter.MULTI_TYPE_FLASH_SALE
    }

    override val layoutId: Int get() {
        return R.layout.main_mall_chip_area_three_flash_sale_item
    }

    /**
     * Returns the nested ViewHolder rather than a plain BaseViewHolder; the cast at the start of
     * convert relies on this.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewBinding = MainMallChipAreaThreeFlashSaleItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(viewBinding)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: FrontOperateSeatMini
    ) {
        // Holders are reused, so a countdown started by an earlier binding is cancelled and
        // dropped. Otherwise its ticks would keep writing old times into tvHour, tvMinutes and
        // tvSecond of the reused views.
        var viewHolder = holder as ViewHolder
        viewHolder.countDown?.cancelCountDown()
        viewHolder.countDown = null
        // Without limitedtimevenue nothing else is bound, not even the logo, the slots or the
        // click listener.
        val limitedtimevenue = item.limitedtimevenue?: return
        // The logo uses the English image when LanguageUtil.isEN() is true and the default tips
        // image otherwise.
        viewHolder.B.ivFlashSaleLogo.setImageResource(if (LanguageUtil.isEN()) R.mipmap.main_mall_flash_sale_tips_en else R.mipmap.main_mall_chip_area_three_tips)
        // The window checks compare against the server time carried in the payload; dateToStamp
        // turns the start and end strings into stamps on the same scale.
        val serverTime = limitedtimevenue.currentServerTime
        val currentTimeMillis = System.currentTimeMillis()
        val dateToStart = DateTimeUtils.dateToStamp(limitedtimevenue.startTime)
        val dateToEnd = DateTimeUtils.dateToStamp(limitedtimevenue.endTime)

        // The countdown shows only for status "6" when serverTime is at or after start and before
        // end, and DateTimeUtils.isGreaterThan48Hour accepts serverTime and end. Status "5" shows
        // the static label, and every other case hides both.
        if (TextUtils.equals(limitedtimevenue.status, "6") && serverTime-dateToStart.toLong()>=0 && serverTime-dateToEnd.toLong()<0 && DateTimeUtils.isGreaterThan48Hour(serverTime,dateToEnd.toLong())) {
            viewHolder.B.llFromTheStartOrEnd.visibility = View.VISIBLE
            viewHolder.B.tvFlashSaleLabel.visibility = View.GONE
            viewHolder.B.llFromTheStartOrEnd.visibility = View.VISIBLE
            viewHolder.B.tvFlashSaleLabel.visibility = View.GONE
            // The remaining time is end minus serverTime. The CountDownTextView is created but not
            // added to any layout; it serves only as a timer whose ticks fill the three text
            // views.
            val activityTmp = dateToEnd.toLong() - serverTime
            val endTV = CountDownTextView(viewHolder.B.llFromTheStartOrEnd.getContext())
            viewHolder.countDown = endTV
            endTV.startCountDown(activityTmp)
            // When a day part is present it is folded into the hour field, so day "2" and hour
            // "05" show as "53". Minutes and seconds pass through unchanged.
            endTV.setOnCountDownTickListener { _, day, hour, minute, second, _ ->
                if (day.isNullOrEmpty()) {
                    viewHolder.B.tvHour.text = hour
                    viewHolder.B.tvMinutes.text = minute
                    viewHolder.B.tvSecond.text = second
                } else {
                    viewHolder.B.tvHour.text = "${(day.toInt() * 24) + hour.toInt()}"
                    viewHolder.B.tvMinutes.text = minute
                    viewHolder.B.tvSecond.text = second
                }
            }
        }else if (TextUtils.equals(limitedtimevenue.status, "5")) {
            viewHolder.B.llFromTheStartOrEnd.visibility = View.GONE
            viewHolder.B.tvFlashSaleLabel.visibility = View.VISIBLE
        }else{
            viewHolder.B.llFromTheStartOrEnd.visibility = View.GONE
            viewHolder.B.tvFlashSaleLabel.visibility = View.GONE
        }

        // With no background URL, the Glide request is cleared so a recycled view keeps no earlier
        // image or late load, and a white color is set instead.
        if (!limitedtimevenue.bgImageUrl.isNullOrEmpty()) {
            Glide.with(viewHolder.B.ivFlashSaleBg).load(limitedtimevenue.bgImageUrl).into(viewHolder.B.ivFlashSaleBg)
        }else{
            Glide.with(viewHolder.B.ivFlashSaleBg).clear(viewHolder.B.ivFlashSaleBg)
            viewHolder.B.ivFlashSaleBg.setBackgroundColor(viewHolder.B.ivFlashSaleBg.getResources().getColor(R.color.col_ffffff))
        }

        // Exactly one product fills the left slot and hides the right one. Exactly two fill both
        // slots. A null, empty or longer list hides both.
        if (!limitedtimevenue.goodsList.isNullOrEmpty() && limitedtimevenue.goodsList.size == 1){
            val goods = limitedtimevenue.goodsList[0]
            viewHolder.B.rlFlashSaleLeftItem.visibility = View.VISIBLE
            viewHolder.B.rlFlashSaleRightItem.visibility = View.GONE

            // An empty picUrl leaves the picture view as it was.
            if (!goods.picUrl.isNullOrEmpty()){
                Glide.with(viewHolder.B.rlFlashSaleLeftItem).load(goods.picUrl).into(viewHolder.B.ivFlashSaleLeftPromotionPicture)
            }
            if (goods.promPrice != null){
                viewHolder.B.rlFlashSaleLeftPromPrice.visibility = View.VISIBLE
                // The price is turned into BigDecimal text and passed through getBigDecimalString.
                // The unit icon is the user's beans icon, with a placeholder shown until it loads.
                var price: String = BigDecimal("${goods.promPrice}").toString()
                viewHolder.B.tvFlashSaleLeftPromPrice.text = getBigDecimalString(price)

                Glide.with(viewHolder.B.root.context).load(UserManager.getManager().getUser().getBeansIcon()).placeholder(R.mipmap.ic_gold_beans_original_price).into(viewHolder.B.ivFlashSaleLeftPromUnit)
                // priceType 1 uses the plain red price. Type 2 shows the marketing flag and
                // background with white text. Any other value changes none of these three views.
                when (goods.priceType) {
                    1 -> {
                        viewHolder.B.ivLeftMarketingPriceFlag.visibility = View.GONE
                        viewHolder.B.rlFlashSaleLeftPrice.background = null
                        viewHolder.B.tvFlashSaleLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ff5757))
                    }
                    2 -> {
                        viewHolder.B.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                        viewHolder.B.rlFlashSaleLeftPrice.setBackgroundResource(R.drawable.main_mall_marketing_price_bg)
                        viewHolder.B.tvFlashSaleLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ffffff))
                    }
                }

            }else{
                viewHolder.B.rlFlashSaleLeftPromPrice.visibility = View.GONE
            }

        }else if(!limitedtimevenue.goodsList.isNullOrEmpty() && limitedtimevenue.goodsList.size == 2){
            viewHolder.B.rlFlashSaleLeftItem.visibility = View.VISIBLE
            viewHolder.B.rlFlashSaleRightItem.visibility = View.VISIBLE
            // The left slot repeats the single-product binding for the first entry.
            var goods = limitedtimevenue.goodsList[0]

            if (!goods.picUrl.isNullOrEmpty()){
                Glide.with(viewHolder.B.rlFlashSaleLeftItem).load(goods.picUrl).into(viewHolder.B.ivFlashSaleLeftPromotionPicture)
            }
            if (goods.promPrice != null){
                viewHolder.B.rlFlashSaleLeftPromPrice.visibility = View.VISIBLE
                var price: String = BigDecimal("${goods.promPrice}").toString()
                viewHolder.B.tvFlashSaleLeftPromPrice.text = getBigDecimalString(price)
                Glide.with(viewHolder.B.root.context).load(UserManager.getManager().getUser().getBeansIcon()).placeholder(R.mipmap.ic_gold_beans_original_price).into(viewHolder.B.ivFlashSaleLeftPromUnit)
                when (goods.priceType) {
                    1 -> {
                        viewHolder.B.ivLeftMarketingPriceFlag.visibility = View.GONE
                        viewHolder.B.rlFlashSaleLeftPrice.background = null
                        viewHolder.B.tvFlashSaleLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ff5757))
                    }
                    2 -> {
                        viewHolder.B.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                        viewHolder.B.rlFlashSaleLeftPrice.setBackgroundResource(R.drawable.main_mall_marketing_price_bg)
                        viewHolder.B.tvFlashSaleLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ffffff))
                    }
                }
            }else{
                viewHolder.B.rlFlashSaleLeftPromPrice.visibility = View.GONE
            }

            //右侧
            goods = limitedtimevenue.goodsList[1]

            // The second entry binds the right slot the same way, using the right-side views.
            if (!goods.picUrl.isNullOrEmpty()){
                Glide.with(viewHolder.B.rlFlashSaleRightItem).load(goods.picUrl).into(viewHolder.B.ivFlashSaleRightPromotionPicture)
            }
            if (goods.promPrice != null){
                viewHolder.B.rlFlashSaleRightPromPrice.visibility = View.VISIBLE
                var price: String = BigDecimal("${goods.promPrice}").toString()
                viewHolder.B.tvFlashSaleRightPromPrice.text = getBigDecimalString(price)
                Glide.with(viewHolder.B.root.context).load(UserManager.getManager().getUser().getBeansIcon()).placeholder(R.mipmap.ic_gold_beans_original_price).into(viewHolder.B.ivFlashSaleRightPromUnit)
                when (goods.priceType) {
                    1 -> {
                        viewHolder.B.ivRightMarketingPriceFlag.visibility = View.GONE
                        viewHolder.B.rlFlashSaleRightPrice.background = null
                        viewHolder.B.tvFlashSaleRightPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ff5757))
                    }
                    2 -> {
                        viewHolder.B.ivRightMarketingPriceFlag.visibility = View.VISIBLE
                        viewHolder.B.rlFlashSaleRightPrice.setBackgroundResource(R.drawable.main_mall_marketing_price_bg)
                        viewHolder.B.tvFlashSaleRightPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ffffff))
                    }
                }
            }else{
                viewHolder.B.rlFlashSaleRightPromPrice.visibility = View.GONE
            }

        }else{
            viewHolder.B.rlFlashSaleLeftItem.visibility = View.GONE
            viewHolder.B.rlFlashSaleRightItem.visibility = View.GONE
        }

        // A new listener replaces the earlier one on each binding that gets this far, so it
        // captures this item and venue.
        viewHolder.B.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The page URL carries the page code, flashSaleLayoutId as compId, the venue id as
                // sid, the user's shortDomain and currentCityId, and item.sort.
                val url =
                    UrlConst.MALL_URL + "bfd-pagesite/flashsale?pageCode="+ MemberInfoManager.getPageCode()+"&compId="+flashSaleLayoutId+"&sid=" + limitedtimevenue.id + "&union=" + UserManager.getManager().getUser().shortDomain+"&city="+UserManager.getManager().getUser().currentCityId+"&sort="+item.sort
                // Navigation runs before tracking, so a null or empty goodsList still opens the
                // page but sends no tracking event.
                TurnUtilsKt.turnWeb(
                    viewHolder.B.root.context, url, "",
                    LoadingDelegate.typePartLoading
                )
                val goodsList = limitedtimevenue.goodsList
                if (goodsList.isNullOrEmpty()){
                    return
                }
                var flashSaleGoodsType: String = ""
                var flashSaleGoodsId:String = ""
                var flashSaleGoodsTypeLabel:String = ""
                // Ids of goods type 13 collect in flashSaleGoodsId, which is sent as df_spu_code.
                // Every other type collects in flashSaleGoodsType. Labels collect for all types.
                // The comma prefix of the labels and of flashSaleGoodsType depends on the list
                // index; flashSaleGoodsId takes one only when it already holds an id. So types
                // [0, 13] with ids [9, 7] give flashSaleGoodsId "7" and flashSaleGoodsType "9".
                for ((i, mGoods) in goodsList.withIndex()) {
                    when(mGoods.goodsType){
                        0 -> {
                            if (i==0){
                                flashSaleGoodsType = mGoods.goodsId?.toString() ?: ""
                                flashSaleGoodsTypeLabel = FlashSaleCmsTracking.goodsTypeLabel(mGoods.goodsType)
                            }else{
                                flashSaleGoodsType = "$flashSaleGoodsType,${mGoods.goodsId ?: ""}"
                                flashSaleGoodsTypeLabel =  "$flashSaleGoodsTypeLabel,"+FlashSaleCmsTracking.goodsTypeLabel(mGoods.goodsType)
                            }
                        }
                        13 -> {
                            if (i==0){
                                flashSaleGoodsId = mGoods.goodsId?.toString() ?: ""
                                flashSaleGoodsTypeLabel = FlashSaleCmsTracking.goodsTypeLabel(mGoods.goodsType)
                            }else{
                                flashSaleGoodsId = (if (flashSaleGoodsId.isEmpty()) "" else "$flashSaleGoodsId,") + (mGoods.goodsId?.toString() ?: "")
                                flashSaleGoodsTypeLabel =  "$flashSaleGoodsTypeLabel,"+FlashSaleCmsTracking.goodsTypeLabel(mGoods.goodsType)
                            }
                        }
                        else -> {
                            if (i==0){
                                flashSaleGoodsType = mGoods.goodsId?.toString() ?: ""
                                flashSaleGoodsTypeLabel = FlashSaleCmsTracking.goodsTypeLabel(mGoods.goodsType)
                            }else{
                                flashSaleGoodsType = "$flashSaleGoodsType,${mGoods.goodsId ?: ""}"
                                flashSaleGoodsTypeLabel =  "$flashSaleGoodsTypeLabel,"+FlashSaleCmsTracking.goodsTypeLabel(mGoods.goodsType)
                            }
                        }
                    }

                }
                // The event combines fixed page, module and element names from CompanyConfig and
                // TrackingNames, fixed literal status and title texts, and venue fields.
                // df_spu_code carries only the type-13 ids, and df_goodsType carries the labels of
                // all goods.
                val json = JSONObject()
                json.put("df_pagename", CompanyConfig.pageName)
                json.put("df_pageType", CompanyConfig.pageType)
                json.put("df_modulename", TrackingNames.Modules.mallTileThree)
                json.put("df_elementname", TrackingNames.Elements.clickTile)
                json.put("df_HPBanenrNum", item.hpBanenrNum)
                json.put("df_JumpAddress", url)
                json.put("df_floorNum", flootNum)
                json.put("df_status", "营销抢购")
                json.put("df_contentTitle", "营销抢购")
                json.put("df_contentSubtitle", "天天优惠 好货低价")
                json.put("df_content", limitedtimevenue.title)
                json.put("df_spu_code", flashSaleGoodsId)
                json.put("df_goodsType", flashSaleGoodsTypeLabel)
                json.put("df_goodsname", limitedtimevenue.name)
                json.put("df_activityid", limitedtimevenue.id)
                Tracking.elementClickCms(json)
            }
        })

    }
    /**
     * Returns an empty string for empty input; any other text goes through
     * StringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(price: String): String{
        return if (TextUtils.isEmpty(price)){
            ""
        }else{
            StringUtils.subZeroAndDot("$price")
        }

    }


    /**
     * Holds the inflated binding as B and the countdown of the current binding, which convert
     * cancels before the holder is rebound.
     */
    class ViewHolder(val B: MainMallChipAreaThreeFlashSaleItemBinding): BaseViewHolder(B.root) {
        var countDown: CountDownTextView? = null
    }

}
