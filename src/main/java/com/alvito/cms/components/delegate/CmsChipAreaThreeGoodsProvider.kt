/*
 * Renders the goods card of the chip-area-three list. The provider is registered under
 * MULTI_TYPE_GOODS, inflates its own view binding, and convert fills the card from item.goodsDto.
 * Title and subtitle are set directly, and the label and background images are either loaded
 * through Glide or cleared. goodsDto.goodsList decides whether zero, one or two product slots
 * appear. Each shown slot gets its picture and, when allowed, a formatted price with a bean icon
 * whose URL comes from the callback, coloured by priceType. A click on the card goes to the
 * callback with flootNum, goodsDto and the raw item.
 */
package com.alvito.cms.components.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.databinding.CmsChipAreaThreeGoodsItemBinding
import com.alvito.cms.components.model.FrontOperateSeatMini
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

import java.math.BigDecimal

/**
 * flootNum is only forwarded to the click callback. callBack serves both the click handling and
 * the bean icon URL shown beside prices.
 */
class CmsChipAreaThreeGoodsProvider(
    private val flootNum: String?,
    private val callBack: CmsComponentChipAreaThreeInToOutCallBack
) : BaseItemProvider<FrontOperateSeatMini>() {

    /**
     * Holding the generated binding lets convert reach every child view by field instead of
     * looking views up by id.
     */
    class ViewHolder(val binding: CmsChipAreaThreeGoodsItemBinding): BaseViewHolder(binding.root)

    /**
     * The multi-type adapter pairs goods items with this provider through this value, so it must
     * equal the type those items report.
     */
    override val itemViewType: Int
        get() = CmsChipAreaThreeMultiAdapter.MULTI_TYPE_GOODS

    override val layoutId: Int
        get() = R.layout.cms_chip_area_three_goods_item

    /**
     * Inflated with attachToRoot false so the RecyclerView adds the row itself. The provider's own
     * context is used for the inflater.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CmsChipAreaThreeGoodsItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun convert(holder: BaseViewHolder, item: FrontOperateSeatMini) {
        // Smart-casts holder for the rest of the method. This works only because
        // onCreateViewHolder above always returns this ViewHolder; any other holder would throw
        // ClassCastException here.
        holder as ViewHolder
        // Without goodsDto nothing is bound and the click listener is removed, so a recycled row
        // cannot fire a click for the item it showed before.
        val goodsDto = item.goodsDto ?: run {
            holder.binding.root.setOnClickListener(null)
            return
        }
        holder.binding.tvGoodsTitle.text = goodsDto.title
        holder.binding.tvGoodsSubTitle.text = goodsDto.subTitle
        // A null or empty tagUrl clears the label view, which cancels any pending load and drops
        // an image a recycled row may still hold.
        if (!goodsDto.tagUrl.isNullOrEmpty()) {
            Glide.with(holder.binding.ivGoodsLabel)
                .load(goodsDto.tagUrl)
                .into(holder.binding.ivGoodsLabel)
        } else {
            Glide.with(holder.binding.ivGoodsLabel).clear(holder.binding.ivGoodsLabel)
        }
        if (!goodsDto.bgImageUrl.isNullOrEmpty()) {
            Glide.with(holder.binding.ivGoodsBg)
                .load(goodsDto.bgImageUrl)
                .into(holder.binding.ivGoodsBg)
        } else {
            Glide.with(holder.binding.ivGoodsBg).clear(holder.binding.ivGoodsBg)
            // With no background URL the image is cleared and the view's background is painted
            // with the cms_col_ffffff colour resource instead.
            holder.binding.ivGoodsBg.setBackgroundColor(holder.binding.ivGoodsBg.resources.getColor(R.color.cms_col_ffffff))
        }
        // One goods shows only the left slot, two goods show both slots, anything else hides both
        val goodsList = goodsDto.goodsList
        if (goodsList != null && goodsList.size == 1) {
            val lists = goodsList[0]
            holder.binding.rlGoodsLeftItem.visibility = View.VISIBLE
            holder.binding.rlGoodsRightItem.visibility = View.GONE
            if (!lists.picUrl.isNullOrEmpty()) {
                Glide.with(holder.binding.rlGoodsLeftItem)
                    .load(lists.picUrl)
                    .into(holder.binding.ivGoodsLeftPromotionPicture)
            } else {
                Glide.with(holder.binding.rlGoodsLeftItem).clear(holder.binding.ivGoodsLeftPromotionPicture)
            }
            // A price block is shown only when the card-level priceShow is true and this product's
            // promPrice is not null; otherwise the whole left price block is hidden.
            if (goodsDto.priceShow
                && lists.promPrice != null
            ) {
                holder.binding.rlGoodsLeftPromPrice.visibility = View.VISIBLE
                holder.binding.tvGoodsLeftPromPrice.text =
                    getBigDecimalString(BigDecimal(lists.promPrice!!.toString()).toString())
                showBeanIconView(holder.binding.ivGoodsLeftPromUnit)

                // priceType 1 hides the marketing flag, removes the price background and uses
                // cms_col_ff5757 text. priceType 2 shows the flag over cms_marketing_price_bg with
                // cms_col_ffffff text. Any other value, including null, changes none of these
                // three views.
                if (lists.priceType != null && lists.priceType == 1) {
                    holder.binding.ivLeftMarketingPriceFlag.visibility = View.GONE
                    holder.binding.rlFlashSaleLeftPrice.background = null
                    holder.binding.tvGoodsLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.cms_col_ff5757))
                } else if (lists.priceType != null && lists.priceType == 2) {
                    holder.binding.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                    holder.binding.rlFlashSaleLeftPrice.setBackgroundResource(R.drawable.cms_marketing_price_bg)
                    holder.binding.tvGoodsLeftPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ffffff
                        )
                    )
                }
            } else {
                holder.binding.rlGoodsLeftPromPrice.visibility = View.GONE
            }
        } else {
            // Two goods fill the left slot from element 0 and the right slot from element 1. Each
            // slot follows the same picture and price rules as the single-goods case.
            if (goodsList != null && goodsList.size == 2) {
                holder.binding.rlGoodsLeftItem.visibility = View.VISIBLE
                holder.binding.rlGoodsRightItem.visibility = View.VISIBLE
                val lists1 = goodsList[0]
                if (!lists1.picUrl.isNullOrEmpty()) {
                    Glide.with(holder.binding.rlGoodsLeftItem)
                        .load(lists1.picUrl)
                        .into(holder.binding.ivGoodsLeftPromotionPicture)
                } else {
                    Glide.with(holder.binding.rlGoodsLeftItem).clear(holder.binding.ivGoodsLeftPromotionPicture)
                }
                if (goodsDto.priceShow
                    && lists1.promPrice != null
                ) {
                    holder.binding.rlGoodsLeftPromPrice.visibility = View.VISIBLE
                    holder.binding.tvGoodsLeftPromPrice.text =
                        getBigDecimalString(BigDecimal(lists1.promPrice!!.toString()).toString())
                    showBeanIconView(holder.binding.ivGoodsLeftPromUnit)

                    if (lists1.priceType != null && lists1.priceType == 1) {
                        holder.binding.ivLeftMarketingPriceFlag.visibility = View.GONE
                        holder.binding.rlFlashSaleLeftPrice.background = null
                        holder.binding.tvGoodsLeftPromPrice.setTextColor(ColorUtils.getColor(R.color.cms_col_ff5757))
                    } else if (lists1.priceType != null && lists1.priceType == 2) {
                        holder.binding.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                        holder.binding.rlFlashSaleLeftPrice.setBackgroundResource(R.drawable.cms_marketing_price_bg)
                        holder.binding.tvGoodsLeftPromPrice.setTextColor(
                            ColorUtils.getColor(
                                R.color.cms_col_ffffff
                            )
                        )
                    }
                } else {
                    holder.binding.rlGoodsLeftPromPrice.visibility = View.GONE
                }
                // The right slot mirrors the left one, reading goodsList[1] and writing only to
                // the Right views.
                val lists2 = goodsList[1]
                if (!lists2.picUrl.isNullOrEmpty()) {
                    Glide.with(holder.binding.rlGoodsRightItem)
                        .load(lists2.picUrl)
                        .into(holder.binding.ivGoodsRightPromotionPicture)
                } else {
                    Glide.with(holder.binding.rlGoodsRightItem).clear(holder.binding.ivGoodsRightPromotionPicture)
                }
                if (goodsDto.priceShow
                    && lists2.promPrice != null
                ) {
                    holder.binding.rlGoodsRightPromPrice.visibility = View.VISIBLE
                    holder.binding.tvGoodsRightPromPrice.text =
                        getBigDecimalString(BigDecimal(lists2.promPrice!!.toString()).toString())
                    showBeanIconView(holder.binding.ivGoodsRightPromUnit)

                    if (lists2.priceType != null && lists2.priceType == 1) {
                        holder.binding.ivRightMarketingPriceFlag.visibility = View.GONE
                        holder.binding.rlFlashSaleRightPrice.background = null
                        holder.binding.tvGoodsRightPromPrice.setTextColor(ColorUtils.getColor(R.color.cms_col_ff5757))
                    } else if (lists2.priceType != null && lists2.priceType == 2) {
                        holder.binding.ivRightMarketingPriceFlag.visibility = View.VISIBLE
                        holder.binding.rlFlashSaleRightPrice.setBackgroundResource(R.drawable.cms_marketing_price_bg)
                        holder.binding.tvGoodsRightPromPrice.setTextColor(
                            ColorUtils.getColor(
                                R.color.cms_col_ffffff
                            )
                        )
                    }
                } else {
                    holder.binding.rlGoodsRightPromPrice.visibility = View.GONE
                }
            } else {
                holder.binding.rlGoodsLeftItem.visibility = View.GONE
                holder.binding.rlGoodsRightItem.visibility = View.GONE
            }
        }
        // The listener is reassigned on every bind. It captures this goodsDto and item, so a
        // recycled row reports the product it now shows. ViewClickInjector.viewOnClick runs first,
        // with a null listener argument and the clicked view.
        holder.binding.root.setOnClickListener { v: View? ->
            ViewClickInjector.viewOnClick(null, v)
            callBack.onChipAreaThreeGoodsClickListener(flootNum, goodsDto, item)
        }
    }

    // Strips trailing zeros and a dangling decimal point from the price
    private fun getBigDecimalString(price: String?): String {
        // A null or empty price returns an empty string without calling subZeroAndDot.
        return if (!price.isNullOrEmpty()) {
            CmsComponentStringUtils.subZeroAndDot(price)
        } else {
            ""
        }
    }

    /**
     * Asks callBack.getBeanIconUrl() again on each call, so every visible price slot fetches the
     * URL whenever its row is bound.
     */
    private fun showBeanIconView(view: ImageView) {
        Glide.with(view)
            .load(callBack.getBeanIconUrl())
            .into(view)
    }
}
