/*
 * Binds the goods-recommendation tile of a multi-type list: title, subtitle, tag badge, background
 * and zero, one or two product cards with optional prices, plus a tap that opens a link and sends
 * a tracking event. The adapter framework calls onCreateViewHolder to inflate the generated
 * binding into the nested ViewHolder, then calls convert for each bound item. convert casts the
 * holder back, so it depends on holders built here. The flootNum passed to the constructor is read
 * on every tap and sent as the floor number, and every displayed price first passes through
 * getBigDecimalString.
 */
package com.alvito.main.adapter.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.common.utils.StringUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallChipAreaThreeGoodsItemBinding
import com.alvito.main.model.cmsmall.FrontOperateSeatMini
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 商品推荐Provider
 */
class ChipAreaThreeGoodsProvider(val flootNum: String?) : BaseItemProvider<FrontOperateSeatMini>() {

    /**
     * Ties this provider to the goods view type, so the multi adapter routes items of that type
     * here rather than to the image-text provider.
     */
    override val itemViewType: Int
        get() = ChipAreaThreeMultiAdapter.MULTI_TYPE_GOODS

    /**
     * Layout resource reported to the base provider; the holder actually used is built from the
     * binding in onCreateViewHolder.
     */
    override val layoutId: Int
        get() = R.layout.main_mall_chip_area_three_goods_item

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; returning
     * the nested ViewHolder is what lets convert cast the holder and reach the bound views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallChipAreaThreeGoodsItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    /**
     * Keeps the generated binding in B so convert reaches each view as a property instead of
     * looking it up by id.
     */
    class ViewHolder(val B: MainMallChipAreaThreeGoodsItemBinding) :
        BaseViewHolder(B.root)

    /**
     * Fills the views from item.goodsDto, picks the card layout from the size of goodsList, and
     * sets a new click listener on each bind so a tap uses the data of the item currently bound.
     */
    override fun convert(holder: BaseViewHolder, item: FrontOperateSeatMini) {
        val itemHolder = (holder as ViewHolder)

        /**
         * An item without goods data is not bound at all; the elvis line below repeats the check
         * to get a non-null local that the click lambda can capture.
         */
        if (item.goodsDto == null) return

        val goodsDto = item.goodsDto ?: return
        itemHolder.B.tvGoodsTitle.text = goodsDto.title
        itemHolder.B.tvGoodsSubTitle.text = goodsDto.subTitle
        /**
         * The badge loads only for a non-empty URL; for a null or empty tagUrl no request is made.
         */
        if (!goodsDto.tagUrl.isNullOrEmpty()) {
            Glide.with(itemHolder.B.ivGoodsLabel).load(goodsDto.tagUrl)
                .into(itemHolder.B.ivGoodsLabel)
        }

        if (!goodsDto.bgImageUrl.isNullOrEmpty()) {
            Glide.with(itemHolder.B.ivGoodsBg).load(goodsDto.bgImageUrl)
                .into(itemHolder.B.ivGoodsBg)
        } else {
            // With no background URL, clear cancels any load still aimed at this view before the
            // background is set to white.
            Glide.with(itemHolder.B.ivGoodsBg).clear(itemHolder.B.ivGoodsBg)
            itemHolder.B.ivGoodsBg.setBackgroundColor(itemHolder.B.ivGoodsBg.resources.getColor(R.color.col_ffffff))
        }


        /**
         * The card count decides the layout: size 1 shows only the left card, size 2 shows both,
         * and a null list, an empty list or more than two entries fall to else and hide both
         * cards.
         */
        when (goodsDto.goodsList?.size) {

            1 -> {
                // The !! and index 0 hold here because this branch runs only when the size is 1.
                val goodsLists = goodsDto.goodsList!![0]
                itemHolder.B.rlGoodsLeftItem.visibility = View.VISIBLE
                itemHolder.B.rlGoodsRightItem.visibility = View.GONE

                if (!goodsLists.picUrl.isNullOrEmpty()) {
                    Glide.with(itemHolder.B.rlGoodsLeftItem).load(goodsLists.picUrl)
                        .into(itemHolder.B.ivGoodsLeftPromotionPicture)
                }

                // The price row shows only when priceShow is exactly true (null counts as false)
                // and this card has a promPrice; otherwise the row is hidden.
                if (goodsDto.priceShow == true && goodsLists.promPrice != null) {
                    itemHolder.B.rlGoodsLeftPromPrice.visibility = View.VISIBLE
                    // The price passes through Double, String, BigDecimal and String: a promPrice
                    // of 10 becomes 10.0, then "10.0", then BigDecimal "10.0", and that string
                    // goes to getBigDecimalString.
                    itemHolder.B.tvGoodsLeftPromPrice.text =
                        getBigDecimalString(BigDecimal(goodsLists.promPrice!!.toDouble().toString()).toString())
                    // The unit icon comes from the current user's beansIcon, with the bundled
                    // gold-beans image shown while it loads.
                    Glide.with(itemHolder.B.root.context).load(UserManager.getManager().user.beansIcon)
                        .placeholder(R.mipmap.ic_gold_beans_original_price)
                        .into(itemHolder.B.ivGoodsLeftPromUnit)

                    // priceType 1 gives red text with no background and the marketing flag hidden;
                    // 2 shows the flag and the marketing background with white text; null or any
                    // other value leaves these three views as they were.
                    when (goodsLists.priceType) {
                        null -> {

                        }

                        1 -> {
                            itemHolder.B.ivLeftMarketingPriceFlag.visibility = View.GONE
                            itemHolder.B.rlFlashSaleLeftPrice.background = null
                            itemHolder.B.tvGoodsLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ff5757))
                        }

                        2 -> {
                            itemHolder.B.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                            itemHolder.B.rlFlashSaleLeftPrice.setBackgroundResource(R.drawable.main_mall_marketing_price_bg)
                            itemHolder.B.tvGoodsLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ffffff))
                        }
                    }

                } else {
                    itemHolder.B.rlGoodsLeftPromPrice.visibility = View.GONE
                }
            }

            // The left card follows exactly the single-card rules; the right card repeats them
            // below with the right-side views and goodsList[1].
            2 -> {
                itemHolder.B.rlGoodsLeftItem.visibility = View.VISIBLE
                itemHolder.B.rlGoodsRightItem.visibility = View.VISIBLE
                val goodsLists = goodsDto.goodsList!![0]
                if (!goodsLists.picUrl.isNullOrEmpty()) {
                    Glide.with(itemHolder.B.rlGoodsLeftItem).load(goodsLists.picUrl)
                        .into(itemHolder.B.ivGoodsLeftPromotionPicture)
                }
                if (goodsDto.priceShow == true && goodsLists.promPrice != null) {
                    itemHolder.B.rlGoodsLeftPromPrice.visibility = View.VISIBLE
                    itemHolder.B.tvGoodsLeftPromPrice.text =
                        getBigDecimalString(BigDecimal(goodsLists.promPrice!!.toDouble().toString()).toString())
                    Glide.with(itemHolder.B.root.context).load(UserManager.getManager().user.beansIcon)
                        .placeholder(R.mipmap.ic_gold_beans_original_price)
                        .into(itemHolder.B.ivGoodsLeftPromUnit)

                    when (goodsLists.priceType) {
                        null -> {
                        }

                        1 -> {
                            itemHolder.B.ivLeftMarketingPriceFlag.visibility = View.GONE
                            itemHolder.B.rlFlashSaleLeftPrice.background = null
                            itemHolder.B.tvGoodsLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ff5757))
                        }

                        2 -> {
                            itemHolder.B.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                            itemHolder.B.rlFlashSaleLeftPrice.setBackgroundResource(R.drawable.main_mall_marketing_price_bg)
                            itemHolder.B.tvGoodsLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ffffff))
                        }
                    }

                } else {
                    itemHolder.B.rlGoodsLeftPromPrice.visibility = View.GONE
                }

                // Index 1 exists because this branch runs only when the size is 2.
                val goodsLists1 = goodsDto.goodsList!![1]
                if (!goodsLists1.picUrl.isNullOrEmpty()) {
                    Glide.with(itemHolder.B.rlGoodsRightItem).load(goodsLists1.picUrl)
                        .into(itemHolder.B.ivGoodsRightPromotionPicture)
                }
                // Each card decides its own price row, so one card can show a price while the
                // other hides it, even though priceShow is shared.
                if (goodsDto.priceShow == true && goodsLists1.promPrice != null) {
                    itemHolder.B.rlGoodsRightPromPrice.visibility = View.VISIBLE
                    itemHolder.B.tvGoodsRightPromPrice.text =
                        getBigDecimalString(BigDecimal(goodsLists1.promPrice!!.toDouble().toString()).toString())
                    Glide.with(itemHolder.B.root.context).load(UserManager.getManager().user.beansIcon)
                        .placeholder(R.mipmap.ic_gold_beans_original_price)
                        .into(itemHolder.B.ivGoodsRightPromUnit)

                    when (goodsLists1.priceType) {
                        null -> {}
                        1 -> {
                            itemHolder.B.ivRightMarketingPriceFlag.visibility = View.GONE
                            itemHolder.B.rlFlashSaleRightPrice.background = null
                            itemHolder.B.tvGoodsRightPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ff5757))
                        }

                        2 -> {
                            itemHolder.B.ivRightMarketingPriceFlag.visibility = View.VISIBLE
                            itemHolder.B.rlFlashSaleRightPrice.setBackgroundResource(R.drawable.main_mall_marketing_price_bg)
                            itemHolder.B.tvGoodsRightPromPrice.setTextColor(ColorUtils.getColor(R.color.col_ffffff))
                        }
                    }

                } else {
                    itemHolder.B.rlGoodsRightPromPrice.visibility = View.GONE
                }

            }

            else -> {
                // With both cards gone, only the title, subtitle, badge and background remain
                // visible.
                itemHolder.B.rlGoodsLeftItem.visibility = View.GONE
                itemHolder.B.rlGoodsRightItem.visibility = View.GONE
            }
        }

        /**
         * Navigation comes before the guard, so a tile whose goodsList is null or empty still
         * opens linkUrl but sends no click event.
         */
        itemHolder.B.root.setOnClickListener {
            TurnUtilsKt.turnWeb(
                itemHolder.B.root.context,
                goodsDto.linkUrl,
                "",
                LoadingDelegate.typePartLoading
            )
            if (goodsDto.goodsList.isNullOrEmpty()) {
                return@setOnClickListener
            }

            // The page and module values come from shared config and tracking constants, while the
            // status and the two content-title keys carry a fixed label for this tile type.
            val tagProperties = JSONObject()
            tagProperties.put("df_pagename", CompanyConfig.pageName)
            tagProperties.put("df_pageType", CompanyConfig.pageType)
            tagProperties.put("df_modulename", TrackingNames.Modules.mallTileThree)
            tagProperties.put("df_elementname", TrackingNames.Elements.clickTile)
            tagProperties.put("df_HPBanenrNum", item.hpBanenrNum)
            tagProperties.put("df_JumpAddress", goodsDto.linkUrl)
            tagProperties.put("df_floorNum", flootNum)
            tagProperties.put("df_status", "商品推荐")
            tagProperties.put("df_contentTitle", "商品推荐")
            tagProperties.put("df_contentSubtitle", "商品推荐")
            tagProperties.put("df_content", goodsDto.title)

            var spuCodes = ""
            var goodsTypes = ""
            var goodsNames = ""
            // ids of goods that are not of type 13; collected but not reported
            var goodsIds = ""

            // The loop walks the cards in order and builds comma-joined strings: goodsTypes and
            // goodsNames get one entry per card of any type, while spuCodes collects only type-13
            // ids. For cards [type 13 id 5 "A", type 2 id 7 "B"], spuCodes is "5" and goodsNames
            // is "A,B".
            goodsDto.goodsList!!.forEachIndexed { index, goodsLists ->
                if (goodsLists.goodsType == 13) {
                    // goodsTypes takes its comma by list index; spuCodes takes one only when it
                    // already holds a code. For [type 2 id 7, type 13 id 5], spuCodes ends up
                    // "5" and goodsTypes holds two labels.
                    if (index == 0) {
                        spuCodes = goodsLists.goodsId?.toString() ?: ""
                        goodsTypes = FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    } else {
                        spuCodes = (if (spuCodes.isEmpty()) "" else "$spuCodes,") + (goodsLists.goodsId?.toString() ?: "")
                        goodsTypes =
                            goodsTypes + "," + FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    }
                } else {
                    if (index == 0) {
                        goodsIds = goodsLists.goodsId?.toString() ?: ""
                        goodsTypes = FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    } else {
                        goodsIds = goodsIds + "," + (goodsLists.goodsId?.toString() ?: "")
                        goodsTypes =
                            goodsTypes + "," + FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    }
                }
                // A null goodsName still takes a slot, so names [null, "B"] give ",B" and the name
                // positions match the goodsTypes entries.
                if (index == 0) {
                    goodsNames = goodsLists.goodsName ?: ""
                } else {
                    goodsNames = goodsNames + "," + (goodsLists.goodsName ?: "")
                }
            }
            tagProperties.put("df_spu_code", spuCodes)
            tagProperties.put("df_goodsType", goodsTypes)
            tagProperties.put("df_goodsname", goodsNames)
            // Sent once per tap, after every field has been set.
            Tracking.elementClickCms(tagProperties)
        }
    }

    /**
     * Returns "" for null or empty input and otherwise hands the string to
     * StringUtils.subZeroAndDot; convert only ever passes a non-null BigDecimal string here.
     */
    private fun getBigDecimalString(price: String?): String {
        return if (price.isNullOrEmpty()) {
            ""
        } else {
            StringUtils.subZeroAndDot(price)
        }
    }

}
