/*
 * Binds one flash-sale card in a multi-type list from a FrontOperateSeatMini's limitedtimevenue.
 * The card shows a countdown or a label, a background image, one or two goods with styled prices,
 * and a click handler. onCreateViewHolder wraps the inflated binding in ViewHolder. convert runs
 * on each bind: it first stops any countdown the holder kept from an earlier bind, then sets the
 * views for the current item, because recycled views keep old state. The click passes the
 * constructor's flootNum and flashSaleLayoutId, plus the venue and item, to callBack, which also
 * supplies the bean icon URL each time a price is shown.
 */
package com.alvito.cms.components.delegate

import android.text.TextUtils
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
import com.alvito.cms.components.databinding.CmsChipAreaThreeFlashSaleItemBinding
import com.alvito.cms.components.model.FrontOperateSeatMini
import com.alvito.cms.components.utils.CmsComponentDateTimeUtils
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.widgets.CmsCountDownTextView
import java.math.BigDecimal

/**
 * flootNum and flashSaleLayoutId are only read when forwarding a click. callBack is used both for
 * that click and for the bean icon URL in showBeanIconView.
 */
class CmsChipAreaThreeFlashSaleProvider(
    private val flootNum: String?,
    private val flashSaleLayoutId: Long?,
    private val callBack: CmsComponentChipAreaThreeInToOutCallBack
) : BaseItemProvider<FrontOperateSeatMini>() {
    /**
     * Keeps the view binding on the holder so convert can reach the views without lookups, and the
     * running countdown so a rebind can stop it.
     */
    class ViewHolder(val binding: CmsChipAreaThreeFlashSaleItemBinding) : BaseViewHolder(binding.root) {
        /**
         * Set only in the running-sale branch of convert and null otherwise. The next bind
         * therefore calls recycler() only when a countdown was actually started.
         */
        var countDown: CmsCountDownTextView? = null
    }

    /**
     * attachToRoot is false because the list attaches the item view itself. The returned holder is
     * the ViewHolder type that convert casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            CmsChipAreaThreeFlashSaleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(inflate)
    }

    /**
     * This value must match the key the multi adapter uses to route flash-sale items to this
     * provider.
     */
    override val itemViewType: Int get() {
        return CmsChipAreaThreeMultiAdapter.MULTI_TYPE_FLASH_SALE
    }

    /**
     * This is the same layout the CmsChipAreaThreeFlashSaleItemBinding class is generated from, by
     * the view-binding naming rule.
     */
    override val layoutId: Int get() {
        return R.layout.cms_chip_area_three_flash_sale_item
    }

    override fun convert(holder: BaseViewHolder, item: FrontOperateSeatMini) {
        // The cast holds only because onCreateViewHolder always returns ViewHolder; a holder of
        // any other type throws ClassCastException here.
        val dataViewHolder = holder as ViewHolder
        // The previous countdown is handed to recycler() and dropped before anything else, because
        // its tick listener writes into this holder's tvHour, tvMinutes and tvSecond. A new
        // countdown is made only in the running-sale branch below.
        dataViewHolder.countDown?.recycler()
        dataViewHolder.countDown = null
        // With no venue the content views are hidden and the click listener is removed.
        if (null == item.limitedtimevenue) {
            dataViewHolder.binding.llFromTheStartOrEnd.visibility = View.GONE
            dataViewHolder.binding.tvFlashSaleLabel.visibility = View.GONE
            dataViewHolder.binding.rlFlashSaleLeftItem.visibility = View.GONE
            dataViewHolder.binding.rlFlashSaleRightItem.visibility = View.GONE
            // Clearing cancels any pending background load, so an image requested for a previous
            // item cannot land on this empty card later.
            Glide.with(dataViewHolder.binding.ivFlashSaleBg).clear(dataViewHolder.binding.ivFlashSaleBg)
            dataViewHolder.binding.root.setOnClickListener(null)
            return
        }

        // After the null check above, the venue is smart-cast to non-null for the rest of convert,
        // including the click lambda that captures it.
        val mLimitedTimevenue = item.limitedtimevenue
        val currentServerTime = mLimitedTimevenue.currentServerTime
        // Both times are converted with dateToStamp and then compared as Long through toLong()
        // against currentServerTime.
        val startTimeStamp = CmsComponentDateTimeUtils.dateToStamp(mLimitedTimevenue.startTime)
        val endTimeStamp = CmsComponentDateTimeUtils.dateToStamp(mLimitedTimevenue.endTime)
        // The countdown runs only when status is "6", server time is in [start, end), and
        // isGreaterThan48Hour returns true for current and end. Status "6" outside that window
        // falls to the final else and hides both the countdown and the label.
        if (TextUtils.equals(mLimitedTimevenue.status, "6") && currentServerTime - startTimeStamp.toLong() >= 0 && currentServerTime - endTimeStamp.toLong() < 0
            && CmsComponentDateTimeUtils.isGreaterThan48Hour(currentServerTime, endTimeStamp.toLong())) {
            dataViewHolder.binding.llFromTheStartOrEnd.visibility = View.VISIBLE
            dataViewHolder.binding.tvFlashSaleLabel.visibility = View.GONE

            //距离活动结束
            val remainingTimeEnd = endTimeStamp.toLong() - currentServerTime
            // The countdown view is created from the card's context but is never added to a
            // layout. It only drives ticks, and its listener fills the card's own text views.
            val countDownTextView = CmsCountDownTextView(dataViewHolder.binding.llFromTheStartOrEnd.context)
            dataViewHolder.countDown = countDownTextView
            countDownTextView.startCountDown(remainingTimeEnd)
            // Of the six tick values, the first and the last are ignored.
            countDownTextView.setOnCountDownTickListener { _, day, hour, minute, second, _ ->
                if (day.isNullOrEmpty()) {
                    dataViewHolder.binding.tvHour.text = hour
                    dataViewHolder.binding.tvMinutes.text = minute
                    dataViewHolder.binding.tvSecond.text = second
                } else {
                    //小时要加上24 * 天数
                    val hours = day.toInt() * 24 + hour.toInt()
                    dataViewHolder.binding.tvHour.text = hours.toString()
                    dataViewHolder.binding.tvMinutes.text = minute
                    dataViewHolder.binding.tvSecond.text = second
                }
            }
        } else if (TextUtils.equals(mLimitedTimevenue.status, "5")) {
            dataViewHolder.binding.llFromTheStartOrEnd.visibility = View.GONE
            dataViewHolder.binding.tvFlashSaleLabel.visibility = View.VISIBLE
        } else {
            dataViewHolder.binding.llFromTheStartOrEnd.visibility = View.GONE
            dataViewHolder.binding.tvFlashSaleLabel.visibility = View.GONE
        }

        //设置背景图
        if (mLimitedTimevenue.bgImageUrl.isNullOrEmpty()) {
            // With no URL, any pending load is cancelled and the image is cleared, leaving a plain
            // white background.
            Glide.with(dataViewHolder.binding.ivFlashSaleBg).clear(dataViewHolder.binding.ivFlashSaleBg)
            dataViewHolder.binding.ivFlashSaleBg.setBackgroundColor(
                dataViewHolder.binding.ivFlashSaleBg.resources.getColor(
                    R.color.cms_col_ffffff
                )
            )
        } else {
            Glide.with(dataViewHolder.binding.ivFlashSaleBg)
                .load(mLimitedTimevenue.bgImageUrl)
                .into(dataViewHolder.binding.ivFlashSaleBg)
        }

        // Goods appear only for lists of size 1 or 2. A null list, an empty list or three or more
        // goods hides both halves. The size check also keeps the indexes below in range.
        if (mLimitedTimevenue.goodsList != null && mLimitedTimevenue.goodsList.size == 1) {
            //如果闪购商品数量为1，展示一个商品
            val goodsDataInfo = mLimitedTimevenue.goodsList[0]
            dataViewHolder.binding.rlFlashSaleLeftItem.visibility = View.VISIBLE
            // The right half is hidden so a recycled card that showed two goods now shows one.
            dataViewHolder.binding.rlFlashSaleRightItem.visibility = View.GONE
            // An empty picUrl skips the load and clears the picture view.
            if (!TextUtils.isEmpty(goodsDataInfo.picUrl)) {
                Glide.with(dataViewHolder.binding.rlFlashSaleLeftItem)
                    .load(goodsDataInfo.picUrl)
                    .into(dataViewHolder.binding.ivFlashSaleLeftPromotionPicture)
            } else {
                Glide.with(dataViewHolder.binding.rlFlashSaleLeftItem).clear(dataViewHolder.binding.ivFlashSaleLeftPromotionPicture)
            }
            // A null promPrice hides the whole price row, including the bean icon.
            if (null != goodsDataInfo.promPrice) {
                dataViewHolder.binding.rlFlashSaleLeftPromPrice.visibility = View.VISIBLE
                // The price text goes through BigDecimal, which throws NumberFormatException if
                // promPrice's string form isn't a number, and then through getBigDecimalString.
                dataViewHolder.binding.tvFlashSaleLeftPromPrice.text = getBigDecimalString(
                    BigDecimal(goodsDataInfo.promPrice.toString())
                        .toString()
                )
                showBeanIconView(dataViewHolder.binding.ivFlashSaleLeftPromUnit)
                // priceType 1 gives a red price with no flag or background, and 2 gives the
                // marketing background with white text. Any other value, null included, leaves the
                // flag, background and color as an earlier bind set them.
                if (goodsDataInfo.priceType != null && goodsDataInfo.priceType == 1) {
                    dataViewHolder.binding.ivLeftMarketingPriceFlag.visibility = View.GONE
                    dataViewHolder.binding.rlFlashSaleLeftPrice.background = null
                    dataViewHolder.binding.tvFlashSaleLeftPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ff5757
                        )
                    )
                } else if (goodsDataInfo.priceType != null && goodsDataInfo.priceType == 2) {
                    dataViewHolder.binding.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                    dataViewHolder.binding.rlFlashSaleLeftPrice.setBackgroundResource(
                        R.drawable.cms_marketing_price_bg
                    )
                    dataViewHolder.binding.tvFlashSaleLeftPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ffffff
                        )
                    )
                }

            } else {
                dataViewHolder.binding.rlFlashSaleLeftPromPrice.visibility = View.GONE
            }
        } else if (mLimitedTimevenue.goodsList != null && mLimitedTimevenue.goodsList.size == 2) {
            //如果闪购商品数量为2，展示两个商品（左、右2各展示一个商品）
            dataViewHolder.binding.rlFlashSaleLeftItem.visibility = View.VISIBLE
            dataViewHolder.binding.rlFlashSaleRightItem.visibility = View.VISIBLE

            //左边商品
            val leftGoodsData = mLimitedTimevenue.goodsList[0]
            // The left half repeats the single-goods logic for goodsList[0], using the Left views.
            if (!TextUtils.isEmpty(leftGoodsData.picUrl)) {
                Glide.with(dataViewHolder.binding.rlFlashSaleLeftItem)
                    .load(leftGoodsData.picUrl)
                    .into(dataViewHolder.binding.ivFlashSaleLeftPromotionPicture)
            } else {
                Glide.with(dataViewHolder.binding.rlFlashSaleLeftItem).clear(dataViewHolder.binding.ivFlashSaleLeftPromotionPicture)
            }
            if (null != leftGoodsData.promPrice) {
                dataViewHolder.binding.rlFlashSaleLeftPromPrice.visibility = View.VISIBLE
                dataViewHolder.binding.tvFlashSaleLeftPromPrice.text = getBigDecimalString(
                    BigDecimal(leftGoodsData.promPrice.toString())
                        .toString()
                )
                showBeanIconView(dataViewHolder.binding.ivFlashSaleLeftPromUnit)
                if (leftGoodsData.priceType != null && leftGoodsData.priceType == 1) {
                    dataViewHolder.binding.ivLeftMarketingPriceFlag.visibility = View.GONE
                    dataViewHolder.binding.rlFlashSaleLeftPrice.background = null
                    dataViewHolder.binding.tvFlashSaleLeftPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ff5757
                        )
                    )
                } else if (leftGoodsData.priceType != null && leftGoodsData.priceType == 2) {
                    dataViewHolder.binding.ivLeftMarketingPriceFlag.visibility = View.VISIBLE
                    dataViewHolder.binding.rlFlashSaleLeftPrice.setBackgroundResource(
                        R.drawable.cms_marketing_price_bg
                    )
                    dataViewHolder.binding.tvFlashSaleLeftPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ffffff
                        )
                    )
                }
            } else {
                dataViewHolder.binding.rlFlashSaleLeftPromPrice.visibility = View.GONE
            }

            //右边商品
            val rightGoodsData = mLimitedTimevenue.goodsList[1]
            // The right half applies the same steps to goodsList[1], using the Right views and
            // ivRightMarketingPriceFlag.
            if (!TextUtils.isEmpty(rightGoodsData.picUrl)) {
                Glide.with(dataViewHolder.binding.rlFlashSaleRightItem)
                    .load(rightGoodsData.picUrl)
                    .into(dataViewHolder.binding.ivFlashSaleRightPromotionPicture)
            } else {
                Glide.with(dataViewHolder.binding.rlFlashSaleRightItem).clear(dataViewHolder.binding.ivFlashSaleRightPromotionPicture)
            }
            if (null != rightGoodsData.promPrice) {
                dataViewHolder.binding.rlFlashSaleRightPromPrice.visibility = View.VISIBLE
                dataViewHolder.binding.tvFlashSaleRightPromPrice.text = getBigDecimalString(
                    BigDecimal(rightGoodsData.promPrice.toString())
                        .toString()
                )
                showBeanIconView(dataViewHolder.binding.ivFlashSaleRightPromUnit)
                if (rightGoodsData.priceType != null && rightGoodsData.priceType == 1) {
                    dataViewHolder.binding.ivRightMarketingPriceFlag.visibility = View.GONE
                    dataViewHolder.binding.rlFlashSaleRightPrice.background = null
                    dataViewHolder.binding.tvFlashSaleRightPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ff5757
                        )
                    )
                } else if (rightGoodsData.priceType != null && rightGoodsData.priceType == 2) {
                    dataViewHolder.binding.ivRightMarketingPriceFlag.visibility = View.VISIBLE
                    dataViewHolder.binding.rlFlashSaleRightPrice.setBackgroundResource(
                        R.drawable.cms_marketing_price_bg
                    )
                    dataViewHolder.binding.tvFlashSaleRightPromPrice.setTextColor(
                        ColorUtils.getColor(
                            R.color.cms_col_ffffff
                        )
                    )
                }
            } else {
                dataViewHolder.binding.rlFlashSaleRightPromPrice.visibility = View.GONE
            }
        } else {
            //其他情况，不展示goods
            dataViewHolder.binding.rlFlashSaleLeftItem.visibility = View.GONE
            // Neither half is shown for a null list or any size other than 1 or 2.
            dataViewHolder.binding.rlFlashSaleRightItem.visibility = View.GONE
        }

        // Each bind replaces the previous listener. The lambda captures this bind's venue and
        // item, so a recycled card reports its current data. The no-venue path sets the listener
        // to null instead.
        dataViewHolder.binding.root.setOnClickListener {
            //触发出圈回调
            callBack.onChipAreaThreeFlashSaleClickListener(
                flootNum,
                mLimitedTimevenue,
                flashSaleLayoutId,
                item
            )
        }
    }

    /**
     * Returns "" for null or empty input; otherwise the text goes through subZeroAndDot. From
     * convert the argument is always a BigDecimal's text, so the empty branch is not reached from
     * there.
     */
    private fun getBigDecimalString(value: String?): String {
        return if (value.isNullOrEmpty()) {
            ""
        } else {
            CmsComponentStringUtils.subZeroAndDot(value)
        }
    }

    /**
     * The URL is requested from callBack on every call, so a price shown on each bind triggers a
     * fresh load of the icon into the given unit view.
     */
    private fun showBeanIconView(view: ImageView) {
        Glide.with(view)
            .load(callBack.getBeanIconUrl())
            .into(view)
    }
}
