/*
 * Binds a floor's goods elements into RecyclerView cells, one element per cell, filling a
 * background image, a product image, a corner sticker or out-of-stock mark, a name with presale
 * and channel label spans, a row of promotion tags, one of two price layouts, bean icons, a
 * buy-button image and a click handler. Most choices come from the element's promotionTag and its
 * tags list, which are matched by mktFrontType or type codes. Images load through Glide. The name
 * and group-booking texts keep their custom Glide targets in the view's tag, so a recycled holder
 * can cancel them on its next bind. Clicks and exposure events go back out through the callback,
 * keyed by floorNum and the holder's layout position.
 */
package com.alvito.cms.components.delegate

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentSeaScapeFloorInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentSeaScapeFloorGoodsAdapterBinding
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsTag
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsGradientDrawableUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.cms.components.widgets.CmsGrayManagerView
import com.alvito.cms.components.widgets.CmsGroupBookingRoundBackgroundColorSpanView
import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView
import java.math.BigDecimal
import java.math.RoundingMode

// 海景房楼层-装修商品
class CmsComponentSeaScapeFloorAdapter(
    private val appSource: String,
    private val isEnglish: Boolean = false,
    val floorNum: String?,
    private val goodsElementList: ArrayList<GoodsElement>,
    private val callBack: CmsComponentSeaScapeFloorInToOutCallBack,
) : RecyclerView.Adapter<CmsComponentSeaScapeFloorAdapter.ViewHolder>() {

    /**
     * Span for the channel label in the goods name. showGoodsName reassigns it on each bind whose
     * channel tag is non-null, before any read. It is read only when the tag's mktText is
     * non-empty, and TextUtils.isEmpty reports a null tag's text as empty, so this path never
     * reads it unassigned. The one field is shared by all holders, so between binds it holds
     * whatever the last bound item set.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: CmsRoundBackgroundColorSpanView

    /**
     * Holds the generated view binding; every view this adapter touches is reached through mBind.
     */
    class ViewHolder(val mBind: CmsComponentSeaScapeFloorGoodsAdapterBinding) :
        RecyclerView.ViewHolder(mBind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with attachToParent false because RecyclerView adds the item view to its parent
         * itself.
         */
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            CmsComponentSeaScapeFloorGoodsAdapterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the list passed to the constructor directly, so position must be below its current
        // size.
        val goodsElement = goodsElementList[position]

        showFrontImageBg(holder, goodsElement)//显示正面图片背景

        showGoodsImage(holder, goodsElement)//显示商品图片

        showGoodsBangStickImage(holder, goodsElement)//显示商品小图标

        showGoodsName(holder, goodsElement) //商品名称

        showGoodsTagView(holder, goodsElement)

        // Chooses the group-booking layout or the multi-price layout. The multi-price path first
        // shows the containers, then lets each price method hide the ones whose value is missing.
        showGroupBookingOrGoodsPrice(holder, goodsElement)

        showFudouImage(holder)

        showFrontButtonImage(holder, goodsElement)//立即购买按钮

        // Set again on every bind so the listener captures this element, replacing the one set
        // when the holder last showed another item.
        dealItemClickListener(holder, goodsElement)

    }


    /**
     * 商品名称
     */
    private fun showGoodsName(holder: ViewHolder, item: GoodsElement) {
        (holder.mBind.tvGoodsName.tag as? GoodsNameTarget)?.let { Glide.with(holder.mBind.tvGoodsName).clear(it) }
        // Above this, any name-icon load still bound to this recycled view is cleared through the
        // Target kept in its tag, so it stops delivering to the previous item. An empty or null
        // name blanks the view and returns before any label is built.
        if (TextUtils.isEmpty(item.name)) {
            holder.mBind.tvGoodsName.text = ""
            return
        }
        // The channel tag picks the path. Without an icon, the presale and channel texts become
        // spans inside the text. With an icon, the text is set plainly and the loaded drawable
        // goes to GoodsNameTarget.
        val channelTagBean = getChannelTagBean(item)
        if (channelTagBean?.mktIcon.isNullOrEmpty()) {
            // Text-only labels cap the name at two lines.
            holder.mBind.tvGoodsName.maxLines = 2
            // operationName first collects the presale and channel texts. The branches just below
            // replace it with the width-trimmed form when a channel text exists. When neither
            // presale nor channel text applies, it stays empty.
            var operationName = ""
            val preSellName =
                holder.mBind.tvGoodsName.context.resources.getString(R.string.cms_text_presale)
            if (item.isPreSell) {
                operationName = preSellName
            }
            if (!TextUtils.isEmpty(channelTagBean?.mktText)) {
                operationName = operationName.plus(channelTagBean?.mktText)
            }
            if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) { //需要展示预售,需要展示运营标签文字
                // Trims presale plus channel text together, against the narrower budget used when
                // presale is shown.
                operationName = showOperationLabelText(
                    holder.mBind.tvGoodsName,
                    channelTagBean?.mktText!!,
                    preSellName, true
                )
            } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) { //需要展示预售，不需要展示运营标签文字
                // Presale only: the presale string is used untrimmed.
                operationName = preSellName
            } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) { //不需要展示预售，需要展示运营标签文字
                // Channel only: trimmed against the wider budget, since no presale text shares the
                // line.
                operationName = showOperationLabelText(
                    holder.mBind.tvGoodsName, channelTagBean?.mktText!!,
                    preSellName
                )
            }

            // labelEnd marks where the label prefix stops and the name starts. Example: a
            // three-character presale string plus channel text "Hot" that fits makes operationName
            // six characters long, so labelEnd is 6; the presale span covers 0 to 3 and the
            // channel span covers 3 to 6.
            val labelEnd = operationName.length
            operationName = operationName.plus(item.name)
            val goodsNameSpanStr = SpannableString(operationName)

            // A fresh presale span with fixed colours is made on each bind.
            val roundBackgroundColorSpan = CmsRoundBackgroundColorSpanView(
                Color.parseColor("#0D247dff"),
                Color.parseColor("#FF247DFF")
            )
            if (channelTagBean != null) {
                // Uses the tag's backgroundColor and fontColor, falling back to the fixed strings
                // when either is null.
                roundBackgroundColorSpanForChannelName = CmsRoundBackgroundColorSpanView(
                    Color.parseColor(channelTagBean.backgroundColor
                        ?: "#FFFF5757"),
                    Color.parseColor(channelTagBean.fontColor
                        ?: "#FFFFFFFF")
                )
            }

            if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) { //需要展示预售,需要展示运营标签文字
                // The presale span covers only the presale characters at the front.
                goodsNameSpanStr.setSpan(
                    roundBackgroundColorSpan,
                    0,
                    preSellName.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // This span runs from the end of the presale text to the end of the label text,
                // leaving the name out.
                goodsNameSpanStr.setSpan(
                    roundBackgroundColorSpanForChannelName,
                    preSellName.length,
                    labelEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvGoodsName.text = goodsNameSpanStr
            } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) { //需要展示预售，不需要展示运营标签文字
                goodsNameSpanStr.setSpan(
                    roundBackgroundColorSpan,
                    0,
                    preSellName.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvGoodsName.text = goodsNameSpanStr
            } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) { //不需要展示预售，需要展示运营标签文字
                // With no presale prefix, the channel span starts at 0 and covers the whole
                // trimmed label.
                goodsNameSpanStr.setSpan(
                    roundBackgroundColorSpanForChannelName,
                    0,
                    labelEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvGoodsName.text = goodsNameSpanStr
            } else { //不需要展示预售，不需要展示运营标签文字
                // No label applies, so operationName is empty and the text is the plain name in a
                // span-free SpannableString.
                holder.mBind.tvGoodsName.text = goodsNameSpanStr
            }
        } else {
            // Icon path: the channel text is not used, and only the presale string, if any, goes
            // in front of the name.
            val preSellName =
                holder.mBind.tvGoodsName.context.resources.getString(R.string.cms_text_presale)
            var operationName = ""
            if (item.isPreSell) {
                operationName = preSellName
            }
            //显示运营标签图片
            holder.mBind.tvGoodsName.text = operationName + item.name
            // The Target returned by into() is stored in the view's tag so the clear at the top of
            // this method can stop it on the next bind. The adapter itself is passed to
            // GoodsNameTarget along with the holder and both prefix strings.
            holder.mBind.tvGoodsName.tag = Glide.with(holder.mBind.tvGoodsName).asDrawable().load(
                channelTagBean?.mktIcon
            ).into(
                GoodsNameTarget(
                    item,
                    operationName,
                    preSellName,
                    holder,
                    this
                )
            )
        }
    }

    /**
     * 展示TagView
     */
    private fun showGoodsTagView(holder: ViewHolder, item: GoodsElement) {

        //1 正常的TagList   2 机构价TagList
        if (item.goodsType != 13) {
            // Ordinary goods (any goodsType but 13) use the promotion tags without mktFrontType
            // 90061 and 90062. The helper returns null when the element has no tags, and that null
            // is what the adapter receives.
            val cmsComponentGoodsTagAdapter = CmsComponentGoodsTagsAdapter(
                isEnglish,
                getGoodsTagListFromMkFrontType(
                    true,
                    item
                )
            )
            holder.mBind.flowLayoutPromotionTag.adapter = cmsComponentGoodsTagAdapter
        } else {
            //机构价商品Tag
            val tags = arrayListOf<GoodsTag>()
            // goodsType 13 builds its tags from tagObjects, carrying tagCode over as mktFrontType.
            // When tagObjects is null, an empty adapter is set.
            val tagObjects = item.tagObjects
            if (tagObjects != null) {
                tagObjects.forEach {
                    val goodTag = GoodsTag()
                    // A null tagCode becomes an empty string; colour and name are copied as they
                    // are, in tagObjects order.
                    goodTag.mktFrontType = it.tagCode ?: ""
                    goodTag.tagColor = it.tagColor
                    goodTag.tagName = it.tagName
                    tags.add(goodTag)
                }
                val adapter = CmsComponentGoodsTagsAdapter(
                    isEnglish,
                    tags
                )
                holder.mBind.flowLayoutPromotionTag.adapter = adapter
            } else {
                // A fresh empty adapter is set here too, so the recycled flow layout drops the
                // previous item's tags.
                holder.mBind.flowLayoutPromotionTag.adapter = CmsComponentGoodsTagsAdapter(
                    isEnglish,
                    tags
                )
            }
        }
    }

    /**
     * 显示拼团或普通商品
     */
    private fun showGroupBookingOrGoodsPrice(holder: ViewHolder, goodsElement: GoodsElement) {
        // Group booking is chosen only when groupItem is exactly "Y". A null promotionTag or any
        // other value takes the ordinary price path.
        if (TextUtils.equals("Y", goodsElement.promotionTag?.groupItem)) {
            //拼团
            holder.mBind.rlGroupGoods.visibility = View.VISIBLE
            holder.mBind.rlPrice.visibility = View.GONE
            holder.mBind.rlPromPrice.visibility = View.GONE
            holder.mBind.rlPurplePrice.visibility = View.GONE
            showGroupBookingView(holder, goodsElement)
        } else {
            //普通商品
            holder.mBind.rlGroupGoods.visibility = View.GONE
            // These three containers are made visible here, then hidden again by showPurplePrice,
            // showRedPrice, showUnderLinePrice or the goodsType 13 branch when their value is
            // missing. The show must stay before the call below.
            holder.mBind.rlPrice.visibility = View.VISIBLE
            holder.mBind.rlPromPrice.visibility = View.VISIBLE
            holder.mBind.rlPurplePrice.visibility = View.VISIBLE
            showOneItemHasManyPricesView(holder, goodsElement)
        }
    }

    //一个条目多种价格

    /**
     * 一个条目多种价格
     */
    private fun showOneItemHasManyPricesView(holder: ViewHolder, goodsElement: GoodsElement) {
        // Runs save, black, red plus crossed-out, then purple. Each sets the visibility of its own
        // views.
        showSavePrice(holder, goodsElement)

        showBlackPrice(holder, goodsElement)

        showRedAndUnderLinePrice(holder, goodsElement)

        showPurplePrice(holder, goodsElement)
    }

    private fun showUnderLinePrice(holder: ViewHolder, goodsElement: GoodsElement) {
        val underlinePrice = goodsElement.promotionTag?.dfPriceVo?.underlinePrice
        if (underlinePrice != null) {
            holder.mBind.rlPrice.visibility = View.VISIBLE
            // Turns underlinePrice into text before making a BigDecimal, so the digits shown are
            // those of its toString, then passes the result through getBigDecimalString.
            holder.mBind.tvPrice.text =
                getBigDecimalString(BigDecimal(underlinePrice.toString()).toString())
        } else {
            holder.mBind.rlPrice.visibility = View.GONE
        }
    }

    private fun showPurplePrice(holder: ViewHolder, goodsElement: GoodsElement) {
        val purplePrice = goodsElement.promotionTag?.dfPriceVo?.purplePrice
        if (purplePrice != null) {
            holder.mBind.rlPurplePrice.visibility = View.VISIBLE
            // The purple price goes through subZeroAndDot directly; a null purplePrice hides the
            // row.
            holder.mBind.tvPurplePrice.text =
                CmsComponentStringUtils.subZeroAndDot(
                    BigDecimal(purplePrice.toString()).toString()
                )

            // The icon beside the purple price gets what is left of 108dp after the price text.
            // Example at density 3: 108dp is 324px, and a price measuring 120px leaves 204px.
            // loadAppropriateIcon receives that width together with the mktIcon and smallIcon of
            // the first 11001 tag.
            val baseWidth = SizeUtils.dp2px(108F)
            val measureWidth =
                baseWidth - measureViewWidth(
                    holder.mBind.tvPurplePrice, holder.mBind.tvPurplePrice.text.toString()
                )
            IconUtils.loadAppropriateIcon(
                holder.mBind.ivPurple.context,
                holder.mBind.ivPurple,
                getVipIconUrl(goodsElement),
                getVipSmallIconUrl(goodsElement),
                measureWidth
            )
        } else {
            holder.mBind.rlPurplePrice.visibility = View.GONE
        }
    }

    /**
     * 展示紫色价格的icon
     */
    private fun showIvPurpleView(holder: ViewHolder, item: GoodsElement) {
        val icon = getVipIconUrl(item)
        if (!icon.isNullOrEmpty()) {
            Glide.with(holder.itemView).load(icon).into(holder.mBind.ivPurple)
        }
    }

    /**
     * 查找紫色价格的icon
     */
    private fun getVipIconUrl(item: GoodsElement): String? {
        // Returns the mktIcon of the first tag whose mktFrontType is 11001, even if that icon is
        // null; later 11001 tags are never looked at. No tags or no match gives null.
        val goodsTags = item.promotionTag?.tags
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        for (goodsTag in goodsTags) {
            if (!TextUtils.equals(goodsTag.mktFrontType, "11001")) {
                continue
            }
            return goodsTag.mktIcon
        }
        return null
    }

    /**
     * 查找紫色价格的小图标icon
     */
    private fun getVipSmallIconUrl(item: GoodsElement): String? {
        // Same search as getVipIconUrl but returns smallIcon, so both URLs come from the same
        // first 11001 tag.
        val goodsTags = item.promotionTag?.tags
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        for (goodsTag in goodsTags) {
            if (!TextUtils.equals(goodsTag.mktFrontType, "11001")) {
                continue
            }
            return goodsTag.smallIcon
        }
        return null
    }

    /**
     * 查找黑色价格的icon
     */
    private fun getVipBlackIconUrl(item: GoodsElement): String? {
        // The first tag with mktFrontType 600001 supplies the black-price icon; null when there is
        // none.
        val goodsTags = item.promotionTag?.tags
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        for (goodsTag in goodsTags) {
            if (!TextUtils.equals(
                    goodsTag.mktFrontType,
                    "600001"
                )
            ) {
                continue
            }
            return goodsTag.mktIcon
        }
        return null
    }


    /**
     * 查找黑色价格的text
     */
    private fun getVipBlackTextUrl(item: GoodsElement): String? {
        // Returns mktText, not a URL, from the first 600001 tag, so the icon and the text come
        // from the same tag.
        val goodsTags = item.promotionTag?.tags
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        for (goodsTag in goodsTags) {
            when (goodsTag.mktFrontType) {
                "600001" -> {
                    return goodsTag.mktText
                }
            }
        }
        return null
    }

    /**
     * 展示红色和划线价格
     */
    private fun showRedAndUnderLinePrice(
        holder: ViewHolder,
        goodsElement: GoodsElement
    ) {
        // goodsType 13 takes its prices from price and crossedPrice instead of dfPriceVo. Only
        // this branch can show tvFamilyChannelRise.
        if (goodsElement.goodsType == 13) {
            //机构价商品
            val machinePrice = goodsElement.price
            // goodsType 13 builds the BigDecimal straight from price, then formats it with
            // getBigDecimalString; a null price hides the red-price row.
            if (machinePrice != null) {
                holder.mBind.tvPromPrice.text =
                    getBigDecimalString(BigDecimal(machinePrice).toString())
                holder.mBind.rlPromPrice.visibility = View.VISIBLE
            } else {
                holder.mBind.rlPromPrice.visibility = View.GONE
            }

            val machineLinePrice = goodsElement.crossedPrice
            if (machineLinePrice != null) {
                // The crossed price is shown with plain toString, not through getBigDecimalString,
                // so its format is whatever its type prints.
                holder.mBind.tvPrice.text = machineLinePrice.toString()
                holder.mBind.rlPrice.visibility = View.VISIBLE
            } else {
                holder.mBind.rlPrice.visibility = View.GONE
            }
            // Only isMore decides whether tvFamilyChannelRise shows here.
            if (goodsElement.isMore) {
                holder.mBind.tvFamilyChannelRise.visibility = View.VISIBLE
            } else {
                holder.mBind.tvFamilyChannelRise.visibility = View.GONE
            }
        } else {
            // Other goods always hide tvFamilyChannelRise, then take their red and crossed prices
            // from dfPriceVo.
            holder.mBind.tvFamilyChannelRise.visibility = View.GONE
            showRedPrice(holder, goodsElement)
            showUnderLinePrice(holder, goodsElement)
        }
    }

    /**
     * 展示便宜多多少钱
     */
    private fun showSavePrice(holder: ViewHolder, goodsElement: GoodsElement) {
        val savePrice = goodsElement.promotionTag?.dfPriceVo?.saveMoney
        if (savePrice != null) {
            holder.mBind.tvProvincialLabel.visibility = View.VISIBLE
            // The label is the save string followed by the amount; a null saveMoney hides it. The
            // gradient background is rebuilt on each bind with fixed colours and RIGHT_LEFT
            // orientation.
            holder.mBind.tvProvincialLabel.text =
                holder.mBind.tvProvincialLabel.resources.getString(R.string.cms_text_save) +
                        CmsComponentStringUtils.subZeroAndDot(BigDecimal(savePrice.toString()).toString())
            val drawable = CmsGradientDrawableUtils.generateGradientDrawable(
                "#FF9049", "#FF5757",
                GradientDrawable.Orientation.RIGHT_LEFT
            )
            holder.mBind.tvProvincialLabel.background = drawable
        } else {
            holder.mBind.tvProvincialLabel.visibility = View.GONE
        }
    }

    /**
     * 展示红色价格
     */
    private fun showRedPrice(holder: ViewHolder, goodsElement: GoodsElement) {
        val redPrice = goodsElement.promotionTag?.dfPriceVo?.redPrice
        // Same toString-then-BigDecimal conversion as the crossed price; a null redPrice hides
        // rlPromPrice.
        if (redPrice != null) {
            holder.mBind.rlPromPrice.visibility = View.VISIBLE
            holder.mBind.tvPromPrice.text =
                getBigDecimalString(BigDecimal(redPrice.toString()).toString())
        } else {
            holder.mBind.rlPromPrice.visibility = View.GONE
        }
    }

    /**
     * 展示黑色价格
     */
    private fun showBlackPrice(holder: ViewHolder, goodsElement: GoodsElement) {
        // Collects what showMultiTypeBlackPrice needs. discountTagShow decides whether the
        // discount label may show, and the icon and text come from the first 600001 tag. The type
        // passed is always V_PRICE, so from this file only the showVPriceView branch of the when
        // is reached.
        val exclusivePriceType = goodsElement.promotionTag?.discountTagShow
        val blackPrice = goodsElement.promotionTag?.dfPriceVo?.blackPrice
        val enterpriseVipUrl = getVipBlackIconUrl(goodsElement)
        val enterpriseText = getVipBlackTextUrl(goodsElement)
        val enterpriseDiscount = goodsElement.promotionTag?.discount
        showMultiTypeBlackPrice(
            holder,
            exclusivePriceType,
            ExclusivePriceTypeRulesEnum.V_PRICE,
            blackPrice,
            enterpriseVipUrl,
            enterpriseDiscount,
            enterpriseText
        )
    }

    /**
     * 根据类型展示不同样式的券后价展示
     */
    private fun showMultiTypeBlackPrice(
        holder: ViewHolder,
        discountTagShow: Int?,
        exclusivePriceType: ExclusivePriceTypeRulesEnum,
        blackPrice: Double?,
        enterpriseVipUrl: String?,
        enterpriseDiscount: String?,
        enterpriseText: String?
    ) {

        // A null black price hides the whole discount-price row, and nothing else here runs.
        if (blackPrice != null) {
            holder.mBind.rlDiscountPrice.visibility = View.VISIBLE
            // Example: a blackPrice of 0.1 becomes BigDecimal("0.1") through toString, while
            // BigDecimal(0.1) would carry the double's long binary digits.
            holder.mBind.tvDiscountPrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString())
            // The V icon is loaded only when the 600001 tag gives a non-empty URL.
            if (!enterpriseVipUrl.isNullOrEmpty()) {
                Glide.with(holder.mBind.ivDiscountVicon).load(enterpriseVipUrl)
                    .into(holder.mBind.ivDiscountVicon)
            }

            // Only a discountTagShow of 1 allows the discount label; null or any other value hides
            // rlDiscount.
            if (discountTagShow == 1) {
                holder.mBind.rlDiscount.visibility = View.VISIBLE
                when (exclusivePriceType) {
                    ExclusivePriceTypeRulesEnum.V -> {
                        holder.mBind.tvDiscount.visibility = View.GONE
                    }
                    ExclusivePriceTypeRulesEnum.PART, ExclusivePriceTypeRulesEnum.V_PRICE -> {
                        this.showVPriceView(enterpriseDiscount, holder)
                    }
                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        this.showVDiscountView(enterpriseText, holder)
                    }
                    ExclusivePriceTypeRulesEnum.ALL -> {
                        this.showAllView(enterpriseDiscount, enterpriseText, holder)
                    }
                    else -> {
                    }
                }

                //可用的最大宽度
                val baseWidth = SizeUtils.dp2px(194F)
                //商品折扣宽度
                val priceWidth = holder.mBind.tvDiscountPrice.paint.measureText(
                    getBigDecimalString(
                        BigDecimal(blackPrice.toString()).toString()
                    )
                )
                //商品定型文本宽度
                val discount =
                    (measureViewWidth(
                        holder.mBind.tvDiscount,
                        holder.mBind.tvDiscount.text.toString()
                    ) + SizeUtils.dp2px(14F))
                // The width check runs after tvDiscount's text is set above, so it measures the
                // current label. Example at density 3: baseWidth is 582px. A 200px price plus a
                // 300px label and 42px padding gives 542px, so the price view gets width 200 and
                // the label stays. A 360px label gives 602px, which is at least 582, so the price
                // view takes 582 and rlDiscount is hidden.
                val layoutParams = holder.mBind.tvDiscountPrice.layoutParams
                //商品折扣宽度很长，导致总长度不小于最大宽度时隐藏折扣标签
                if ((discount + priceWidth).toInt() >= baseWidth) {
                    layoutParams.width = baseWidth
                    holder.mBind.rlDiscount.visibility = View.GONE
                }
                //商品折扣宽度+折扣标签宽度 < 最大宽度
                else {
                    layoutParams.width = priceWidth.toInt()
                    holder.mBind.rlDiscount.visibility = View.VISIBLE
                }


            } else {
                holder.mBind.rlDiscount.visibility = View.GONE
            }
        } else {
            holder.mBind.rlDiscountPrice.visibility = View.GONE
        }
    }

    private fun showAllView(
        enterpriseDiscount: String?,
        enterpriseText: String?, holder: ViewHolder
    ) {
        when {
            // With no discount value, enterpriseText is shown alone, or the label is hidden when
            // that is empty too.
            enterpriseDiscount.isNullOrEmpty() -> {
                if (enterpriseText.isNullOrEmpty()) {
                    holder.mBind.tvDiscount.visibility = View.GONE
                } else {
                    holder.mBind.tvDiscount.visibility = View.VISIBLE
                    holder.mBind.tvDiscount.text = enterpriseText
                }
            }
            else -> {
                //英文版本折扣展示规则 显示100-discount*10的差值
                val tempDiscount =
                    if (!enterpriseDiscount.isNullOrEmpty() && isEnglish) enterpriseDiscount.toFloatOrNull()?.let { (100 - it * 10).toInt() }
                        ?.toString() ?: enterpriseDiscount else enterpriseDiscount
                // English step above: "8.5" gives 100 - 85 = 15, and toInt truncates, so "8.25"
                // gives 17; text that is not a number stays unchanged. The number is then
                // rewritten without trailing zeros: BigDecimal.valueOf(10.0) strips to 1E+1, which
                // toPlainString turns back into "10", and "8.50" becomes "8.5".
                try {
                    //折扣展示去掉末尾的为0的数字
                    val discount = tempDiscount?.let {
                        if (it.isNotEmpty()) {
                            val bigDecimal = BigDecimal.valueOf(it.toDouble())
                            val stripped: BigDecimal = bigDecimal.stripTrailingZeros()
                            stripped.toPlainString()
                        } else ""
                    }

                    if (discount.isNullOrEmpty()) {
                        holder.mBind.tvDiscount.visibility =
                            View.GONE
                    } else {
                        holder.mBind.tvDiscount.visibility =
                            View.VISIBLE
                        // With enterpriseText the label reads text, number, then the discount unit
                        // string; without it, only the number.
                        holder.mBind.tvDiscount.text =
                            if (enterpriseText.isNullOrEmpty()) {
                                discount
                            } else {
                                enterpriseText + discount + holder.mBind.rlDiscountPrice.context.resources.getString(
                                    R.string.cms_text_discount_unit
                                )
                            }
                    }
                } catch (err: Throwable) {

                    holder.mBind.tvDiscount.visibility = View.GONE
                }
            }

        }
    }

    private fun showVDiscountView(enterpriseText: String?, holder: ViewHolder) {
        // V_DISCOUNT shows only enterpriseText, with no number; empty text hides the label.
        if (!enterpriseText.isNullOrEmpty()) {
            holder.mBind.tvDiscount.visibility = View.VISIBLE
            holder.mBind.tvDiscount.text = enterpriseText
        } else {
            holder.mBind.tvDiscount.visibility = View.GONE
        }
    }

    private fun showVPriceView(enterpriseDiscount: String?, holder: ViewHolder) {
        // Same number cleanup as showAllView, but a shown label is always number plus unit,
        // without enterpriseText. An empty discount, an empty cleaned value or a parse failure
        // hides it.
        if (!enterpriseDiscount.isNullOrEmpty()) {
            holder.mBind.tvDiscount.visibility =
                View.VISIBLE
            //英文版本折扣展示规则 显示100-discount*10的差值
            val tempDiscount: String? =
                if (!enterpriseDiscount.isNullOrEmpty() && isEnglish) enterpriseDiscount.toFloatOrNull()?.let { (100 - it * 10).toInt() }
                    ?.toString() ?: enterpriseDiscount else enterpriseDiscount
            //折扣展示去掉末尾的为0的数字
            try {
                val discount = tempDiscount?.let {
                    if (it.isNotEmpty()) {
                        val bigDecimal = BigDecimal.valueOf(it.toDouble())
                        val stripped: BigDecimal = bigDecimal.stripTrailingZeros()
                        stripped.toPlainString()
                    } else ""
                }
                if (discount.isNullOrEmpty()) {
                    holder.mBind.tvDiscount.visibility =
                        View.GONE
                } else {
                    holder.mBind.tvDiscount.visibility =
                        View.VISIBLE
                    holder.mBind.tvDiscount.text =
                        discount +
                                holder.mBind.rlDiscountPrice.context.resources.getString(
                                    R.string.cms_text_discount_unit
                                )
                }
            } catch (err: Throwable) {
                holder.mBind.tvDiscount.visibility =
                    View.GONE
            }
        } else {
            holder.mBind.tvDiscount.visibility = View.GONE
        }
    }

    /**
     * 显示福豆拼团
     */
    private fun showGroupBookingView(holder: ViewHolder, goodsElement: GoodsElement) {
        (holder.mBind.tvFuPinPinPriceLine2.tag as? GroupBookingLine2Target)?.let { Glide.with(holder.mBind.tvFuPinPinPriceLine2).clear(it) }
        (holder.mBind.tvFuPinPinPrice.tag as? GroupBookingTarget)?.let { Glide.with(holder.mBind.tvFuPinPinPrice).clear(it) }
        // Both group-booking Targets from this holder's last bind are cleared above, so their late
        // icons stop delivering to it. groupItemClassStyle picks the layout: "1" shows the group
        // price with the deductible amount, "2" shows price minus limit plus the limit. Any other
        // value, or a null promotionTag, sets nothing here.
        val promotionTag = goodsElement.promotionTag
        var fuPinGoodsText = ""
        when (promotionTag?.groupItemClassStyle) {
            "1" -> {
                holder.mBind.tvFuPinPinPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SizeUtils.dp2px(18F).toFloat()
                )
                // Price text, with a leading ¥ only when groupItemShowRmbSymbol is "Y". A null
                // groupItemPrice gives an empty number, so the text is "" or "¥".
                val price =
                    if (TextUtils.equals(
                            "Y",
                            promotionTag?.groupItemShowRmbSymbol
                        )
                    ) "¥" + getBigDecimalString(
                        promotionTag?.groupItemPrice?.let { BigDecimal(it.toString()) }
                            ?.toString()
                    ) else getBigDecimalString(
                        promotionTag?.groupItemPrice?.let { BigDecimal(it.toString()) }
                            ?.toString()
                    )
                // Style 1 turns off the fake bold that style 2 may have left on this recycled
                // view, and hides the second line.
                holder.mBind.tvFuPinPinPrice.paint.isFakeBoldText = false
                holder.mBind.tvFuPinPinPriceLine2.visibility = View.GONE
                //控制单行显示还是双行显示
                if (price.length > 5) {
                    // More than five characters moves the limit text into easyTvGroupTag and
                    // leaves only the bold price in tvFuPinPinPrice. Example: "¥123.5" has six
                    // characters and splits; "¥9.9" has four and stays on one line.
                    holder.mBind.easyTvGroupTag.visibility = View.VISIBLE
                    fuPinGoodsText = price
                    holder.mBind.easyTvGroupTag.text =
                        if (TextUtils.equals(
                                "Y",
                                promotionTag?.groupItemShowRmbSymbol
                            )
                        ) "福豆可抵" + getBigDecimalString(
                            promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                ?.toString()
                        ) + '元' else "福豆可抵" + getBigDecimalString(
                            promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                ?.toString()
                        )
                    val goodsNameSpanStr = SpannableString(fuPinGoodsText)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    goodsNameSpanStr.setSpan(
                        boldSpan, 0, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvFuPinPinPrice.text = goodsNameSpanStr
                } else {
                    holder.mBind.easyTvGroupTag.visibility = View.GONE
                    // One-line form: price, a space, then the limit label, with the yuan character
                    // added only when the symbol flag is "Y".
                    fuPinGoodsText =
                        if (TextUtils.equals(
                                "Y",
                                promotionTag?.groupItemShowRmbSymbol
                            )
                        ) "$price 福豆可抵" + getBigDecimalString(
                            promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                ?.toString()
                        ) + '元' else "$price 福豆可抵" + getBigDecimalString(
                            promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                ?.toString()
                        )

                    val roundBackgroundColorSpan = CmsGroupBookingRoundBackgroundColorSpanView(
                        Color.parseColor("#FFFF5757"),
                        Color.parseColor("#FFFFFFFF"), true
                    )
                    val goodsNameSpanStr = SpannableString(fuPinGoodsText)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    goodsNameSpanStr.setSpan(
                        boldSpan, 0, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // Both the background span and the 0.7 size span start at price.length + 1,
                    // skipping the space. Example: price "¥9.9" puts bold on 0 to 4 and the
                    // smaller labelled part from 5 to the end.
                    goodsNameSpanStr.setSpan(
                        roundBackgroundColorSpan,
                        price.length + 1,
                        fuPinGoodsText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    goodsNameSpanStr.setSpan(
                        RelativeSizeSpan(0.7F),
                        price.length + 1,
                        fuPinGoodsText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvFuPinPinPrice.text = goodsNameSpanStr
                }
            }
            "2" -> {
                // Style 2 runs only when both groupItemPrice and groupItemPriceLimit are set.
                if (promotionTag?.groupItemPrice != null && promotionTag.groupItemPriceLimit != null) {
                    holder.mBind.tvFuPinPinPrice.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        SizeUtils.dp2px(18F).toFloat()
                    )
                    holder.mBind.tvFuPinPinPriceLine2.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        SizeUtils.dp2px(18F).toFloat()
                    )
                    // The cash part is price minus limit, rounded half-up to two places before
                    // getBigDecimalString. Example: 19.9 - 5.0 as doubles can land just below
                    // 14.9, and setScale(2, HALF_UP) brings it back to 14.90.
                    val discountGroupPrice =
                        promotionTag.groupItemPrice!! - promotionTag.groupItemPriceLimit!!
                    val price =
                        if (TextUtils.equals(
                                "Y",
                                promotionTag.groupItemShowRmbSymbol
                            )
                        ) "¥" + getBigDecimalString(
                            BigDecimal(discountGroupPrice.toString()).setScale(
                                2,
                                RoundingMode.HALF_UP
                            ).toString()
                        ) else getBigDecimalString(
                            BigDecimal(discountGroupPrice.toString()).setScale(
                                2,
                                RoundingMode.HALF_UP
                            ).toString()
                        )
                    // Style 2 draws both lines in fake bold, which style 1 resets on a later bind.
                    holder.mBind.tvFuPinPinPrice.paint.isFakeBoldText = true
                    holder.mBind.tvFuPinPinPriceLine2.paint.isFakeBoldText = true
                    // The full one-line text is the price, a plus sign, a space and the limit.
                    fuPinGoodsText =
                        "$price+ " + getBigDecimalString(
                            promotionTag.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                .toString()
                        )
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                    holder.mBind.easyTvGroupTag.visibility = View.GONE
                    // isNeedLineFeed measures this full text at 18dp; past 150dp the text is split
                    // over two lines.
                    if (isNeedLineFeed(
                            holder,
                            fuPinGoodsText
                        )
                    ) {//两行显示
                        holder.mBind.tvFuPinPinPriceLine2.visibility = View.VISIBLE
                        // Line two repeats the limit after "+ ", dropping the price that line one
                        // already shows.
                        val fuPinGoodsTextLine2 =
                            "+ " + getBigDecimalString(
                                promotionTag.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                    .toString()
                            )
                        holder.mBind.tvFuPinPinPrice.text = price
                        // Line one shows only the price. Line two shows the plain text, then goes
                        // to GroupBookingLine2Target with the grey colour span once the bean icon
                        // loads.
                        holder.mBind.tvFuPinPinPriceLine2.text = fuPinGoodsTextLine2
                        // Kept in the tag so the clear at the top of this method can stop this
                        // load on rebind.
                        holder.mBind.tvFuPinPinPriceLine2.tag = Glide.with(holder.mBind.tvFuPinPinPriceLine2).asDrawable().load(
                            callBack.getBeanIconUrl()
                        ).into(
                            GroupBookingLine2Target(
                                fuPinGoodsTextLine2,
                                foregroundColorSpan,
                                holder
                            )
                        )
                    } else {
                        // The plain single-line text is shown until GroupBookingTarget receives the
                        // full string, the grey span and the price once the bean icon loads.
                        holder.mBind.tvFuPinPinPriceLine2.visibility = View.GONE
                        //单行显示
                        holder.mBind.tvFuPinPinPrice.text = fuPinGoodsText
                        // Kept in the tag for the same clear on rebind.
                        holder.mBind.tvFuPinPinPrice.tag = Glide.with(holder.mBind.tvFuPinPinPrice).asDrawable().load(
                            callBack.getBeanIconUrl()
                        ).into(
                            GroupBookingTarget(
                                fuPinGoodsText,
                                foregroundColorSpan,
                                price,
                                holder
                            )
                        )
                    }

                }
            }

            else -> {
            }
        }
    }

    /**
     * 显示福豆小图标
     */
    private fun showFudouImage(holder: ViewHolder) {
        // Each unit icon uses the callback's bean icon URL, except ivUnit under BFD when the
        // line-price URL is non-empty. Whenever ivUnit falls back to the bean icon,
        // CmsGrayManagerView is asked to set its gray layer type.
        Glide.with(holder.mBind.ivPromUnit).load(callBack.getBeanIconUrl())
            .into(holder.mBind.ivPromUnit)
        if (appSource == AppSourceEnum.BFD.name) {
            if (!callBack.getBeanLinePriceUrl().isNullOrEmpty()) {
                Glide.with(holder.mBind.ivUnit).load(callBack.getBeanLinePriceUrl())
                    .into(holder.mBind.ivUnit)
            } else {
                Glide.with(holder.mBind.ivUnit).load(callBack.getBeanIconUrl())
                    .into(holder.mBind.ivUnit)
                CmsGrayManagerView.getInstance().setLayerGrayType(holder.mBind.ivUnit)
            }
        } else {
            Glide.with(holder.mBind.ivUnit).load(callBack.getBeanIconUrl())
                .into(holder.mBind.ivUnit)
            CmsGrayManagerView.getInstance().setLayerGrayType(holder.mBind.ivUnit)
        }
        Glide.with(holder.mBind.ivDiscountUnit).load(callBack.getBeanIconUrl())
            .into(holder.mBind.ivDiscountUnit)
        Glide.with(holder.mBind.ivPurpleUnit).load(callBack.getBeanIconUrl())
            .into(holder.mBind.ivPurpleUnit)
    }

    /**
     * 显示商品主图右上角的图标
     */
    private fun showGoodsBangStickImage(holder: ViewHolder, goodsElement: GoodsElement) {
        //显示运营标签图片
        val goodsTagBean = getGoodsTagBean(goodsElement)
        // A type "2" tag takes the corner and hides the out-of-stock mark, so that mark shows only
        // when no such tag exists and outOfStock is true. The placeholder depends on appSource.
        if (TextUtils.equals(goodsTagBean?.type, "2")) {
            holder.mBind.easyIvGoodsBangStick.visibility = View.VISIBLE
            holder.mBind.rlOutOfStock.visibility = View.GONE
            Glide.with(holder.mBind.easyIvGoodsBangStick.context).load(goodsTagBean?.mktIcon)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(
                    holder.mBind.easyIvGoodsBangStick
                )
        } else {
            holder.mBind.easyIvGoodsBangStick.visibility = View.GONE
            //显示缺货标签
            holder.mBind.rlOutOfStock.visibility =
                if (goodsElement.promotionTag?.outOfStock == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * 寻找展示在主图右上角的运营tag
     */
    private fun getGoodsTagBean(item: GoodsElement): GoodsTag? {
        // Returns the first tag whose type is "2", or null.
        val goodsTags = item.promotionTag?.tags
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        for (goodsTag in goodsTags) {
            if (!TextUtils.equals(goodsTag.type, "2")) {
                continue
            }
            return goodsTag
        }
        return null
    }

    private fun dealItemClickListener(
        holder: ViewHolder,
        goodsElement: GoodsElement
    ) {
        holder.mBind.root.setOnClickListener {
            // layoutPosition is read at click time, so it reflects where the holder sits then,
            // while the element is the one captured at bind. A null floorNum is sent as an empty
            // string.
            callBack.dealItemClickListener((floorNum ?: ""), holder.layoutPosition, goodsElement)
        }
    }

    private fun showGoodsImage(holder: ViewHolder, goodsElement: GoodsElement) {
        // The image source is tried in order: imgUrl, then picUrl, then logo. If all three are
        // empty, no load is started.
        if (!TextUtils.isEmpty(goodsElement.imgUrl)) {
            Glide.with(holder.mBind.easyIvGoods).load(goodsElement.imgUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.easyIvGoods)
        } else if (!TextUtils.isEmpty(goodsElement.picUrl)) {
            Glide.with(holder.mBind.easyIvGoods).load(goodsElement.picUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.easyIvGoods)
        } else if (!TextUtils.isEmpty(goodsElement.logo)) {
            Glide.with(holder.mBind.easyIvGoods).load(goodsElement.logo)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.easyIvGoods)
        }

    }

    /**
     * 正面购买按钮
     */
    private fun showFrontButtonImage(holder: ViewHolder, goodsElement: GoodsElement) {
        // Loads only when a URL is set; the placeholder follows appSource.
        if (!goodsElement.frontButtonImgUrl.isNullOrEmpty()) {
            Glide.with(holder.mBind.ivGoodsBuy).load(goodsElement.frontButtonImgUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.ivGoodsBuy)
        }
    }

    /**
     * 显示正面模块的背景图片
     */
    private fun showFrontImageBg(holder: ViewHolder, goodsElement: GoodsElement) {
        val layoutParams = holder.mBind.easyIvSeaScapeFloorBg.layoutParams
        //需要根据配置的宽高和屏幕宽度match出对应的高度
        if (goodsElement.frontHeight > 0F) {
            // The background is the screen width minus 20dp wide, and its height follows the ratio
            // of frontHeight to 1065, with a 150dp floor. Example at density 3 on a 1080px screen:
            // width 1020px; frontHeight 532.5 gives 1065/532.5 = 2, so height 510px, above the
            // 450px floor; frontHeight 300 gives about 287px, raised to 450px. A frontHeight of 0
            // or less leaves the layout params as they are.
            val screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20F)
            val height = (screenWidth / (1065F / goodsElement.frontHeight)).toInt()
            //最小高度
            val minHeight = SizeUtils.dp2px(150F)
            val realHeight = if (height < minHeight) minHeight else height
            layoutParams.width = screenWidth
            layoutParams.height = realHeight
            holder.mBind.easyIvSeaScapeFloorBg.layoutParams = layoutParams
        }

        if (!goodsElement.frontImgUrl.isNullOrEmpty()) {

            Glide.with(holder.mBind.easyIvSeaScapeFloorBg).load(goodsElement.frontImgUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.easyIvSeaScapeFloorBg)
        }

    }

    /**
     * 处理金额的显示
     */
    private fun getBigDecimalString(price: String?): String {
        // Null or empty gives an empty string, so this wrapper never passes null to subZeroAndDot.
        return if (price.isNullOrEmpty()) ""
        else CmsComponentStringUtils.subZeroAndDot(
            price
        )
    }

    /**
     * 测度当前view的宽度
     */
    private fun measureViewWidth(textView: TextView, measureString: String): Int {
        // Measures with the view's current paint, so the text size set on the view affects the
        // result; any fraction is dropped.
        val paint = textView.paint
        return paint.measureText(measureString).toInt()
    }

    /**
     * 判断是否需要换行显示
     */
    private fun isNeedLineFeed(
        holder: ViewHolder,
        groupBookingString: String
    ): Boolean {
        try {
            // Sets 18dp first so the measurement uses the size the text is shown at. Example at
            // density 3: the threshold is 450px. Any exception gives false, which keeps the
            // one-line layout.
            holder.mBind.tvFuPinPinPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.dp2px(18F).toFloat()
            )
            val topTextWidth =
                holder.mBind.tvFuPinPinPrice.paint.measureText(
                    groupBookingString
                )
            return topTextWidth > SizeUtils.dp2px(150F)
        } catch (err: Exception) {
            return false
        }
    }


    /**
     * 获取运营标签形式的展示
     */
    private fun showOperationLabelText(
        tvName: TextView,
        mktText: String,
        preSellName: String,
        isShowPreSellName: Boolean = false
    ): String {
        var retStr = ""
        // The width budget is half of the screen less 25dp, minus 20dp, minus a further 70px when
        // presale text shares the space. Example at density 3 on 1080px: (1080 - 75) / 2 = 502 by
        // integer division, minus 60 gives 442px, or 372px with presale.
        val maxWidth =
            if (isShowPreSellName) (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25F)) / 2 - SizeUtils.dp2px(
                20F
            ) - 70 else (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25F)) / 2 - SizeUtils.dp2px(
                20F
            )
        val mktTextWidth = tvName.paint.measureText(mktText)
        val mktTotalTextWidth = tvName.paint.measureText(preSellName + mktText)

        val ellipsisWidth = tvName.paint.measureText("...")
        if (isShowPreSellName) {
            if (mktTotalTextWidth > maxWidth) {
                // Drops one character from the end per pass and re-measures until the rest plus
                // "..." fits; the first pass already removes the last character. Text that fits is
                // returned whole, with no ellipsis.
                var currentWidth = mktTotalTextWidth
                var index = (preSellName + mktText).length - 1
                while (currentWidth > maxWidth - ellipsisWidth) {
                    retStr = (preSellName + mktText).substring(0, index)
                    currentWidth = tvName.paint.measureText(retStr)
                    index -= 1
                }
                retStr += "..."
            } else {
                retStr = preSellName + mktText
            }
        } else {
            if (mktTextWidth > maxWidth) {
                // Same trimming on the channel text alone, against the wider budget.
                var currentWidth = mktTextWidth
                var index = mktText.length - 1
                while (currentWidth > maxWidth - ellipsisWidth) {
                    retStr = mktText.substring(0, index)
                    currentWidth = tvName.paint.measureText(retStr)
                    index -= 1
                }
                retStr += "..."
            } else {
                retStr = mktText
            }
        }
        return retStr
    }

    /**
     * 查找当前运营标签：优先返回9006类型的标签，否则返回第一个9005类型的标签
     */
    private fun getChannelTagBean(item: GoodsElement): GoodsTag? {
        val goodsTags = item.promotionTag?.tags
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        val dealTextAndIcon = arrayListOf<GoodsTag>()
        for ((index, goodsTag) in goodsTags.withIndex()) {
            when (goodsTag.mktFrontType) {
                "9006" -> {
                    return goodsTag
                }
                "9005" -> {
                    dealTextAndIcon.add(goodsTag)
                }
            }
            // Example: tags 9005 A, 9005 B, 9006 C give C, and tags 9005 A, 9005 B give A. After
            // scanning the whole list without finding a 9006, the check at the last index returns
            // the first 9005, or null if there is none.
            if (index == goodsTags.size - 1) {
                return if (!dealTextAndIcon.isNullOrEmpty()) {
                    dealTextAndIcon[0]
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * 获取商品tag list
     * isNormalTag为true时过滤掉90061、90062类型的tag，否则只保留这两种类型的tag
     */
    private fun getGoodsTagListFromMkFrontType(
        isNormalTag: Boolean = true,
        item: GoodsElement
    ): ArrayList<GoodsTag>? {
        val goodsTags = item.promotionTag?.tags

        // No tags returns null, not an empty list; otherwise the kept tags stay in their original
        // order.
        if (goodsTags.isNullOrEmpty()) {
            return null
        }
        val goodsTagList = arrayListOf<GoodsTag>()

        for (goodsTag in goodsTags) {
            if (isNormalTag) {
                if (goodsTag.mktFrontType == "90061") continue
                if (goodsTag.mktFrontType == "90062") continue
                goodsTagList.add(goodsTag)
            } else {
                if (goodsTag.mktFrontType == "90061" ||
                    goodsTag.mktFrontType == "90062"
                ) {
                    goodsTagList.add(goodsTag)
                }
            }
        }
        return goodsTagList
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Exposure is reported only for DFFLW; other sources do nothing here. The checks below
        // skip a negative position and any position past the end of the list.
        if (appSource == AppSourceEnum.DFFLW.name) {
            //曝光监听
            if (holder.layoutPosition >= 0) {
                if (goodsElementList.isNullOrEmpty()) return
                if (holder.layoutPosition > goodsElementList.size - 1) return
                callBack.updateElementExposure(
                    (floorNum ?: ""),
                    holder.layoutPosition,
                    goodsElementList[holder.layoutPosition]
                )
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        // The count comes from the list reference passed to the constructor; the adapter does not
        // copy it.
        return goodsElementList.size
    }
}
