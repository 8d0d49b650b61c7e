/*
 * Binds each CmsGoodsList item of a flash-sale CMS module into a product card and logs a CMS click
 * event when that card is tapped. convert fills the image, name, sale and original prices, and the
 * badge or out-of-stock overlay straight away. It posts showDiscountView to run later, which fills
 * the discount row from the item's promotionTag. The constructor values shortDomain,
 * marketListAndGoods and floorNum are read on every click, for the detail URL and for the tracking
 * payload built by updateElementClick.
 */
package com.alvito.main.adapter.cms

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.cms.components.model.TagItemBean
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.StringUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.utils.GrayManager
import com.alvito.main.view.RoundBackgroundColorSpanView
import com.github.easyview.EasyTextView
import com.kproduce.roundcorners.RoundLinearLayout

import java.math.BigDecimal

import org.json.JSONObject

/**
 * Every row is inflated from main_mall_flash_sale_adapter; marketListAndGoods describes the whole
 * flash-sale session and is shared by all items, so each click reports the same session status,
 * id, name and start time.
 */
class MallFlashSaleAdapter(
        val layoutId: Long?,
        val shortDomain: String?,
        private val marketListAndGoods: MarketListAndGoods,
        private val floorNum: String?
) : BaseQuickAdapter<CmsGoodsList, BaseViewHolder>(R.layout.main_mall_flash_sale_adapter) {
    override fun convert(holder: BaseViewHolder, item: CmsGoodsList) {
        val ivGoods = holder.getView<AppCompatImageView>(R.id.iv_goods)
        val rlGoodsName = holder.getView<RelativeLayout>(R.id.rl_goods_name)
        val rlOriginPrice = holder.getView<RelativeLayout>(R.id.rl_origin_price)
        val tvGoodsName = holder.getView<TextView>(R.id.tv_goods_name)
        val tvSalePrice = holder.getView<TextView>(R.id.tv_sale_price)
        val tvOriginPrice = holder.getView<TextView>(R.id.tv_origin_price)
        val rll = holder.getView<RoundLinearLayout>(R.id.rll)
        val ivUnit = holder.getView<AppCompatImageView>(R.id.iv_unit)
        val ivOriginUnit = holder.getView<AppCompatImageView>(R.id.iv_origin_unit)
        val ivImageBangStick = holder.getView<AppCompatImageView>(R.id.iv_image_bang_stick)
        val rlOutOfStock = holder.getView<RelativeLayout>(R.id.rl_out_of_stock)

        // Both currency unit icons come from the current user's beansIcon, so they follow the
        // logged-in user rather than the item.
        Glide.with(ivGoods).load(item.picUrl).into(ivGoods)
        GlideUtils.loadPic(context, UserManager.getManager().user.beansIcon, ivUnit)
        GlideUtils.loadPic(context, UserManager.getManager().user.beansIcon, ivOriginUnit)
        GrayManager.getInstance().setLayerGrayType(ivOriginUnit)
        rlGoodsName.visibility = if (TextUtils.isEmpty(item.name)) View.GONE else View.VISIBLE
        // For presale items the name gets a prefix and a rounded background span; the span must
        // cover exactly the prefix, which is why its end index is computed from the prefix text.
        if (item.isPreSell) {
            val bgColor = Color.parseColor("#0D247dff")
            val color = Color.parseColor("#FF247DFF")
            val span = RoundBackgroundColorSpanView(bgColor, color)
            if (LanguageUtil.isEN()) {
                val goodsName = context.resources.getString(R.string.text_goods_presale_tag) + " " + item.name
                val ss = SpannableString(goodsName)
                // The end index is the tag length plus one, so the span covers the tag and the
                // space after it; for a four-letter tag it spans indices 0 to 5.
                ss.setSpan(span, 0, (" " + context.resources.getString(R.string.text_goods_presale_tag)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvGoodsName.text = ss
            } else {
                val goodsName = "预售 " + item.name
                val ss = SpannableString(goodsName)
                // The fixed prefix is two characters long, so indices 0 to 2 cover exactly those
                // characters.
                ss.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvGoodsName.text = ss
            }
        } else {
            tvGoodsName.text = item.name
        }
        val promPrice = item.promPrice
        // Prices round half-up to two decimals before StringUtils.subZeroAndDot, so "12.345"
        // becomes "12.35"; a null promPrice leaves the text empty, and a non-numeric string makes
        // the BigDecimal constructor throw.
        tvSalePrice.text = if (promPrice == null) "" else StringUtils.subZeroAndDot(BigDecimal(promPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
        val price = item.price
        if (price == null) {
            rlOriginPrice.visibility = View.GONE
        } else {
            rlOriginPrice.visibility = View.VISIBLE
            tvOriginPrice.text = StringUtils.subZeroAndDot(BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
        }
        val goodsTagBean = getGoodsTagBean(item)
        // A type-2 tag takes priority: it shows its mktIcon and always hides the out-of-stock
        // overlay. Without such a tag, the overlay appears only when promotionTag exists and
        // outOfStock is true.
        if (goodsTagBean?.type == 2) {
            ivImageBangStick.visibility = View.VISIBLE
            rlOutOfStock.visibility = View.GONE
            Glide.with(ivImageBangStick).load(goodsTagBean?.mktIcon).placeholder(R.mipmap.main_mall_place_holder).into(ivImageBangStick)
        } else {
            ivImageBangStick.visibility = View.GONE
            val promotionTag = item.promotionTag
            rlOutOfStock.visibility = if (promotionTag != null && promotionTag.outOfStock) View.VISIBLE else View.GONE
        }
        // The discount row is filled 100 ms later on the view's message queue, using the holder
        // and item captured here.
        holder.getView<RelativeLayout>(R.id.rl_discount_price).postDelayed({ showDiscountView(holder, item) }, 100)
        // The detail URL joins shortDomain, categoryId, goodsId and channel as query parameters
        // under UrlConst.MALL_URL, then the click is tracked.
        holder.itemView.setOnClickListener { v: View? ->
            TurnUtilsKt.turnWeb(rll.context, UrlConst.MALL_URL + "tmall/product/detail?union=" + shortDomain + "&cId=" + item.categoryId + "&gId=" + item.goodsId + "&channelId=" + item.channel, "", LoadingDelegate.typePartLoading)
            updateElementClick(marketListAndGoods, item)
        }
    }

    /**
     * 更新元素点击
     *
     * @param item
     */
    private fun updateElementClick(marketListAndGoods: MarketListAndGoods, item: CmsGoodsList) {
        // With org.json, put with a null value removes the key, so null fields such as floorNum
        // are left out of the payload.
        val parms = JSONObject()
        parms.put("df_pagename", CompanyConfig.pageName)
        parms.put("df_pageType", CompanyConfig.pageType)
        parms.put("df_modulename", TrackingNames.Modules.mallFlashSale)
        parms.put("df_elementname", TrackingNames.Elements.clickFlashSaleItem)
        // Only the status string "6" maps to the first label; any other value, including null,
        // reports the second.
        parms.put("df_status", if (TextUtils.equals(marketListAndGoods.status, "6")) "疯抢中" else "未开始")
        parms.put("df_contentTitle", marketListAndGoods.id)
        parms.put("df_contentSubtitle", marketListAndGoods.name)
        parms.put("df_spu_code", item.mallSpuId)
        parms.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
        parms.put("df_goodsname", item.name)
        parms.put("df_snapuptime", marketListAndGoods.startTime)
        parms.put("df_floorNum", floorNum)
        parms.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(parms)
    }

    /**
     * The row is hidden unless both discount and discountPrice are non-empty, and any parse
     * failure below also hides it through the catch.
     */
    private fun showDiscountView(holder: BaseViewHolder, item: CmsGoodsList) {
        val rlDiscountPrice = holder.getView<RelativeLayout>(R.id.rl_discount_price)
        val tvDiscount = holder.getView<TextView>(R.id.tv_discount)
        val tvDiscountPrice = holder.getView<EasyTextView>(R.id.tv_discount_price)
        val promotionTag = item.promotionTag
        if (promotionTag?.discount.isNullOrEmpty() || promotionTag?.discountPrice.isNullOrEmpty()) {
            rlDiscountPrice.visibility = View.GONE
            return
        }
        var dis = ""
        if (!promotionTag?.discount.isNullOrEmpty()) {
            dis = promotionTag?.discount ?: ""
        }
        try {
            if (LanguageUtil.isEN()) {
                // In English the discount is turned into a percentage off: "8.5" gives 100 − 85 =
                // 15. toInt truncates, and a non-numeric value throws NumberFormatException, which
                // is caught.
                dis = (100 - (promotionTag?.discount ?: "").toFloat() * 10).toInt().toString()
            }
            val discountPrice = StringUtils.subZeroAndDot(BigDecimal(promotionTag?.discountPrice
                    ?: "").setScale(2,
                    BigDecimal.ROUND_HALF_UP).toString())
            var discount = ""
            if (!dis.isNullOrEmpty()) {
                // stripTrailingZeros with toPlainString drops trailing zeros without using
                // scientific notation, so "8.50" shows as "8.5" and 15 shows as "15".
                discount = BigDecimal.valueOf(dis.toDouble()).stripTrailingZeros().toPlainString()
            }
            //拼接 xx折
            val txtDiscount = discount + if (discount.isEmpty()) "" else tvDiscount.context.resources.getString(R.string.text_discount_unit);

            tvDiscount.text = txtDiscount
            rlDiscountPrice.visibility = View.VISIBLE
            // The discount label is shown only when discountTagShow is 1, but the discount price
            // still shows whenever parsing succeeds.
            tvDiscount.visibility = if (promotionTag?.discountTagShow == 1) View.VISIBLE else View.GONE
            tvDiscountPrice.text = discountPrice
        } catch (e: Exception) {
            rlDiscountPrice.visibility = View.GONE
        }
    }

    /**
     * Returns the first tag whose type is 2, scanning in list order, and returns null when tags
     * are null, empty or contain no such entry.
     */
    private fun getGoodsTagBean(item: CmsGoodsList): TagItemBean? {
        val promotionTag = item.promotionTag
        if (promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        for (bean in item.promotionTag?.tags!!) {
            if (bean.type == 2) {
                return bean
            }
        }
        return null
    }

}
