/*
 * Binds a list of goods elements into two- or three-column product cards: image with an optional
 * overlay tag image or sold-out layer, a name prefixed by pre-sale and channel labels, two tag
 * flow layouts, up to five price rows and an optional add-to-cart icon. onBindViewHolder builds a
 * tracking map, reports the card to the callback as an exposure candidate, then runs the show*
 * helpers, which each read only the element's promotionTag and the adapter's constructor settings.
 * showType is the column count and drives image height, font sizes and width budgets. Clicks and
 * add-to-cart taps go back through the callback with a debounced, freshly resolved position. The
 * one shared mutable field is the channel-name span, which showGoodsName rewrites on each bind.
 */
package com.alvito.cms.components.delegate

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentGoodsBarInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentGoodsBarAdaptiveColumnsAdapterBinding
import com.alvito.cms.components.exposure.CmsExposureKeys
import com.alvito.cms.components.model.GoodSliderGoodsElement
import com.alvito.cms.components.model.GoodsTag
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.cms.components.tracking.GoodSliderCmsTracking
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.alvito.cms.components.utils.CmsGradientDrawableUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.cms.components.widgets.CmsGrayManagerView
import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView
import java.math.BigDecimal

/**
 * 商品栏适配器：展示商品图片、标签、名称、多种价格及加购按钮
 */
class CmsComponentGoodsBarAdapter(
    private val activity: FragmentActivity?, private val appSource: String,
    private val isEnglish: Boolean = false, private val floorNum: String?, private val callBack: CmsComponentGoodsBarInToOutCallBack,
    private val showType: Int, private val hideAddCart: Boolean = false,
) :
    RecyclerView.Adapter<CmsComponentGoodsBarAdapter.ViewHolder>() {

    /**
     * Backing list owned by the adapter. Callers' lists are copied in by refreshData and loadMore,
     * so later changes to those lists do not reach the adapter.
     */
    private val goodsElementList: ArrayList<GoodSliderGoodsElement> = ArrayList()


    /**
     * Replaces the whole content and redraws every row. An empty newList leaves the adapter with
     * zero items.
     */
    fun refreshData(newList: ArrayList<GoodSliderGoodsElement>) {
        goodsElementList.clear()
        goodsElementList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Appends newList after the current items and notifies only the new range. For example, with
     * 10 items and 4 new ones, positions 10 to 13 are reported as inserted. An empty list inserts
     * nothing.
     */
    fun loadMore(newList: ArrayList<GoodSliderGoodsElement>) {
        val insertStart = goodsElementList.size
        goodsElementList.addAll(newList)
        notifyItemRangeInserted(insertStart, newList.size)
    }

    /**
     * Holds the generated view binding so the show* helpers can reach every child view through
     * mBind.
     */
    class ViewHolder(val mBind: CmsComponentGoodsBarAdaptiveColumnsAdapterBinding) :
        RecyclerView.ViewHolder(mBind.root)

    /**
     * Inflates with attachToParent false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CmsComponentGoodsBarAdaptiveColumnsAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Every bind rebuilds all view state from the element, because holders are recycled and each
     * helper sets visibility in both its branches. The order below matters only for showGoodsName,
     * which tags tvGoodsName with the element so its async icon load can detect a rebind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goodsElement = goodsElementList[position]
        // Tracking fields for this card. df_HPBanenrNum is one-based, so position 0 reports 1.
        // df_status maps showType 2 and 3 to their column labels and every other value to an empty
        // string.
        val trackingMap = mutableMapOf<String, Any?>(
            "df_modulename" to "商品栏",
            "df_elementname" to "推荐商品",
            "df_floorNum" to floorNum,
            "df_HPBanenrNum" to (position + 1),
            "df_status" to when (showType) {
                2 -> "两栏"
                3 -> "三栏"
                else -> ""
            },
            "df_spu_code" to goodsElement.mallSpuId,
            "df_goodsType" to FlashSaleCmsTracking.goodsTypeLabel(goodsElement.goodsType),
            "df_goodsid" to goodsElement.goodsId,
            "df_goodsname" to goodsElement.name,
        )
        GoodSliderCmsTracking.appendGoodSliderGoodsToMap(trackingMap, goodsElement)
        // Each bind re-reports the card with a key built from floor, goods id and position. The
        // callback decides when exposure is actually counted.
        callBack.onGoodsBarExposureCandidate(
            CmsExposureKeys.goodsBar(floorNum, goodsElement.goodsId, position),
            holder.itemView,
            trackingMap,
            false,
        )
        // Image height is set first, because it depends only on screen width and column count.
        showGoodsBangStickImage(holder, goodsElement)
        showGoodsName(holder, goodsElement)
        showGoodsTagView(holder, goodsElement)
        showOneItemHasManyPricesView(holder, goodsElement)
        showFudouImage(holder)
        showMallCartView(holder, goodsElement, position)
        dealItemClickListener(holder, goodsElement, position)
    }

    /**
     * Installs a fresh listener on every bind so it captures the element currently shown by this
     * holder.
     */
    private fun dealItemClickListener(
        holder: ViewHolder,
        goodsElement: GoodSliderGoodsElement,
        position: Int,
    ) {
        holder.itemView.setOnClickListener {
            // Debounce: a click counts only if more than 800 ms have passed since the last
            // recorded click on this same view. Checkable views always pass. The timestamp is
            // stored per view by CmsCouponentClickTimeUtils.
            val lastClickTime = System.currentTimeMillis()
            val lastView = holder.itemView
            // 防止重复点击
            if (lastClickTime - CmsCouponentClickTimeUtils.getLastClickTime(lastView) > 800L || lastView is Checkable) {
                CmsCouponentClickTimeUtils.setLastClickTime(lastView, lastClickTime)
                // Uses the holder's live adapter position, so items inserted or removed since
                // binding report the right index. It falls back to the bound position when the
                // holder is detached and RecyclerView returns NO_POSITION.
                val index = holder.bindingAdapterPosition.takeIf { t -> t != RecyclerView.NO_POSITION } ?: position
                callBack.onItemViewClickListener(goodsElement, floorNum, showType, index)
            }
        }
    }

    /**
     * The cart icon appears only when appSource is DFFLW, or BFD with hideAddCart false. The goods
     * must also have goodsType exactly 0 and not be flagged out of stock. A null goodsType hides
     * it.
     */
    private fun showMallCartView(
        holder: ViewHolder,
        goodsElement: GoodSliderGoodsElement,
        position: Int,
    ) {
        // dffl 购物车图标设置
        if ((appSource == AppSourceEnum.DFFLW.name) || (appSource == AppSourceEnum.BFD.name && !hideAddCart)) {
            if (goodsElement.goodsType == null || goodsElement.goodsType != 0 || goodsElement.promotionTag?.outOfStock == true) {
                //goodsType 不为 0 或售罄时不展示
                holder.mBind.tvMallCart.visibility = View.GONE
            } else {
                // Visibility is set in both branches because a recycled holder may still carry the
                // previous item's state.
                holder.mBind.tvMallCart.visibility = View.VISIBLE
                val layoutParams = holder.mBind.tvMallCart.layoutParams
                // 根据两栏/三栏重新设置宽高
                if (showType == 2) {
                    // Two-column cards use a 24dp icon and every other showType uses 16dp. The
                    // layoutParams must be reassigned for the new size to be applied.
                    layoutParams.width = SizeUtils.dp2px(24f)
                    layoutParams.height = SizeUtils.dp2px(24f)
                } else {
                    layoutParams.width = SizeUtils.dp2px(16f)
                    layoutParams.height = SizeUtils.dp2px(16f)
                }
                holder.mBind.tvMallCart.layoutParams = layoutParams
                // tvMallCart is a TextView drawn with an icon font, so the glyph comes from this
                // asset typeface. The asset is read on every bind.
                val typeface = Typeface.createFromAsset(
                    holder.itemView.context.assets,
                    "iconfont/font_2786560_wgbzhvjhg8p.ttf"
                )
                holder.mBind.tvMallCart.typeface = typeface
                // Color.parseColor throws IllegalArgumentException if the callback returns a
                // malformed color string.
                holder.mBind.tvMallCart.setTextColor(Color.parseColor(callBack.getGlobalThemeColor()))
                holder.mBind.tvMallCart.isEnabled = true
                // Same 800 ms per-view debounce as the card click. The activity passed in may be
                // null, as allowed by the constructor.
                holder.mBind.tvMallCart.setOnClickListener { tvMallCartView ->
                    val lastClickTime = System.currentTimeMillis()
                    // 防止重复点击
                    if (lastClickTime - CmsCouponentClickTimeUtils.getLastClickTime(tvMallCartView) > 800L || tvMallCartView is Checkable) {
                        CmsCouponentClickTimeUtils.setLastClickTime(tvMallCartView, lastClickTime)
                        // Resolves the current adapter position, falling back to the bound
                        // position when RecyclerView reports NO_POSITION.
                        val index = holder.bindingAdapterPosition.takeIf { t -> t != RecyclerView.NO_POSITION } ?: position
                        callBack.onMallCartClickListener(goodsElement, activity, floorNum, index)
                    }
                }
            }
        } else {
            holder.mBind.tvMallCart.visibility = View.GONE
        }
    }

    /**
     * Builds the name line. Without a channel icon, pre-sale and channel text labels are drawn as
     * coloured rounded spans in front of the name. With an icon, the icon is loaded asynchronously
     * and placed as an image span at the start.
     */
    private fun showGoodsName(holder: ViewHolder, item: GoodSliderGoodsElement) {
        holder.mBind.tvGoodsName.textSize = if (showType == 2) {
            14f
        } else {
            12f
        }
        // Identity tag read by the Glide callback below. If the holder has been rebound to another
        // element before the icon arrives, the late result is dropped.
        holder.mBind.tvGoodsName.tag = item
        if (TextUtils.isEmpty(item.name)) {
            holder.mBind.tvGoodsName.text = ""
            return
        }
        // preSellName ends up as the full label prefix placed before the name, and its length sets
        // the end of the channel span.
        var preSellName = ""
        val channelTagBean = getChannelTagBean(item)
        // A channel tag with no mktIcon, or no channel tag at all, takes this text-label path.
        if (channelTagBean?.mktIcon.isNullOrEmpty()) {
            holder.mBind.tvGoodsName.maxLines = 2
            val preSellLabel = holder.mBind.tvGoodsName.context.resources.getString(R.string.cms_text_presale)
            if (item.isPreSell) {
                preSellName = preSellLabel
            }
            if (!TextUtils.isEmpty(channelTagBean?.mktText)) {
                preSellName = preSellName + channelTagBean?.mktText
            }
            // The three branches reset preSellName. Pre-sale plus channel text gives the truncated
            // "label + mktText" from showOperationLabelText. Pre-sale alone gives the label.
            // Channel text alone gives truncated mktText. With neither, preSellName stays empty.
            if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                // The !! cannot fail here: non-empty mktText implies channelTagBean is non-null.
                preSellName = showOperationLabelText(holder.mBind.tvGoodsName, channelTagBean?.mktText!!, preSellLabel, true)
            } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) {
                preSellName = preSellLabel
            } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                preSellName = showOperationLabelText(holder.mBind.tvGoodsName, channelTagBean?.mktText!!, preSellLabel, false)
            }
            // Example: a two-character pre-sale label, mktText "ABC" and name "Tea" give the text
            // label+"ABC"+"Tea". Spans then cover [0,2) for pre-sale and [2,5) for the channel
            // text.
            val goodsName = preSellName + item.name
            val spannable = SpannableString(goodsName)
            // Fixed blue colours for the pre-sale label span.
            var roundBackgroundColorForPreSell = CmsRoundBackgroundColorSpanView(
                Color.parseColor("#0D247dff"),
                Color.parseColor("#FF247DFF")
            )
            // A missing backgroundColor or fontColor falls back to the default colours shown. A
            // present but malformed value makes parseColor throw.
            if (channelTagBean != null) {
                roundBackgroundColorSpanForChannelName =
                    CmsRoundBackgroundColorSpanView(
                        Color.parseColor(channelTagBean.backgroundColor ?: "#FFFF5757"),
                        Color.parseColor(channelTagBean.fontColor ?: "#FFFFFFFF")
                    )
            }
            // The pre-sale span ends at the label length and the channel span runs from there to
            // the end of the prefix. This relies on showOperationLabelText keeping the label as
            // its first characters.
            if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                spannable.setSpan(
                    roundBackgroundColorForPreSell,
                    0,
                    preSellLabel.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // roundBackgroundColorSpanForChannelName has been assigned above in this same
                // call, because this branch needs a non-null channelTagBean.
                spannable.setSpan(
                    roundBackgroundColorSpanForChannelName,
                    preSellLabel.length,
                    preSellName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvGoodsName.text = spannable
            } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) {
                spannable.setSpan(
                    roundBackgroundColorForPreSell,
                    0,
                    preSellLabel.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvGoodsName.text = spannable
            } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                spannable.setSpan(
                    roundBackgroundColorSpanForChannelName,
                    0,
                    preSellName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvGoodsName.text = spannable
            } else {
                holder.mBind.tvGoodsName.text = spannable
            }
        } else {
            // Icon path: the pre-sale text is kept, but channel mktText is not shown.
            val preSellLabel = holder.mBind.tvGoodsName.context.resources.getString(R.string.cms_text_presale)
            if (item.isPreSell) {
                preSellName = preSellLabel
            }
            // The text is set only inside onResourceReady, so the name appears once the icon has
            // loaded.
            Glide.with(holder.mBind.tvGoodsName)
                .asDrawable()
                .load(channelTagBean?.mktIcon)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Identity comparison with the tag set at the top of this method skips
                        // results meant for an element this holder no longer shows.
                        if (holder.mBind.tvGoodsName.tag !== item) return
                        // 渠道图标高度与文字一致，宽度按比例缩放
                        val iconHeight = holder.mBind.tvGoodsName.textSize.toInt()
                        // The icon is scaled to the text height with its aspect ratio kept.
                        // Example: text size 42 px and a 120×60 drawable give a width of 84. A
                        // drawable with no intrinsic height is drawn square.
                        val iconWidth = if (resource.intrinsicHeight > 0) {
                            resource.intrinsicWidth * iconHeight / resource.intrinsicHeight
                        } else {
                            iconHeight
                        }
                        resource.setBounds(0, 0, iconWidth, iconHeight)
                        // The leading space is a one-character placeholder replaced by the
                        // ImageSpan at [0,1). Every later offset is shifted by one.
                        val spannable = SpannableString(" " + preSellName + item.name)
                        spannable.setSpan(ImageSpan(resource), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        if (item.isPreSell) {
                            // The pre-sale span covers [1, 1 + label length), just after the icon.
                            spannable.setSpan(
                                CmsRoundBackgroundColorSpanView(
                                    Color.parseColor("#0D247dff"),
                                    Color.parseColor("#FF247DFF")
                                ),
                                1,
                                1 + preSellLabel.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        holder.mBind.tvGoodsName.text = spannable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Splits the element's tags into two lists: all tags except types "90061" and "90062" go to
     * the promotion flow layout, and only those two types go to the guide-label layout. New
     * adapters are created on each bind. When the element has no tags, both receive null.
     */
    private fun showGoodsTagView(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val tagListAdapter =
            CmsComponentGoodsTagsAdapter(isEnglish, getGoodsTagListFromMkFrontType(true, item))
        holder.mBind.flowLayoutPromotionTag.adapter = tagListAdapter

        val tagListAdapter1 =
            CmsComponentGoodsTagsAdapter(isEnglish, getGoodsTagListFromMkFrontType(false, item))
        holder.mBind.flowLayoutGuideLabel.adapter = tagListAdapter1
    }

    /**
     * Each price helper sets visibility in both branches, so the order only affects which row
     * computes first. Every row is independent of the others.
     */
    private fun showOneItemHasManyPricesView(
        holder: ViewHolder,
        goodsElement: GoodSliderGoodsElement,
    ) {
        showSavePrice(holder, goodsElement)
        showBlackPrice(holder, goodsElement)
        showRedPrice(holder, goodsElement)
        showPurplePrice(holder, goodsElement)
        showUnderLinePrice(holder, goodsElement)
    }

    /**
     * Shown only when saveMoney is non-null, including zero. Converting through toString instead
     * of BigDecimal(double) keeps the double's short decimal form, for example 0.1 rather than its
     * long binary expansion.
     */
    private fun showSavePrice(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val savePrice = item.promotionTag?.dfPriceVo?.saveMoney
        if (savePrice != null) {
            holder.mBind.tvProvincialLabel.visibility = View.VISIBLE
            holder.mBind.tvProvincialLabel.text = holder.mBind.tvProvincialLabel.resources.getString(
                R.string.cms_text_save
            ) + CmsComponentStringUtils.subZeroAndDot(
                BigDecimal(savePrice.toString()).toString()
            )
            val gradientDrawable = CmsGradientDrawableUtils.generateGradientDrawable(
                "#FF9049",
                "#FF5757",
                GradientDrawable.Orientation.RIGHT_LEFT
            )
            holder.mBind.tvProvincialLabel.background = gradientDrawable
        } else {
            holder.mBind.tvProvincialLabel.visibility = View.GONE
        }
    }

    /**
     * The underline-price row is toggled as a whole container and its text is formatted via
     * getBigDecimalString.
     */
    private fun showUnderLinePrice(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val lineThroughsPrice = item.promotionTag?.dfPriceVo?.underlinePrice
        if (lineThroughsPrice != null) {
            holder.mBind.rlUnderlinePrice.visibility = View.VISIBLE
            holder.mBind.tvUnderlinePrice.text =
                getBigDecimalString(BigDecimal(lineThroughsPrice.toString()).toString())
        } else {
            holder.mBind.rlUnderlinePrice.visibility = View.GONE
        }
    }

    /**
     * Purple price row. The icon beside the price is given the width left over in a fixed budget,
     * and is hidden when the price text alone exceeds that budget.
     */
    private fun showPurplePrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val purplePrice = goodsElement.promotionTag?.dfPriceVo?.purplePrice
        if (purplePrice != null) {
            holder.mBind.tvPurplePrice.textSize = if (showType == 2) {
                18f
            } else {
                16f
            }
            holder.mBind.rlPurplePrice.visibility = View.VISIBLE
            holder.mBind.tvPurplePrice.text =
                getBigDecimalString(BigDecimal(purplePrice.toString()).toString())
            // The budget is 100dp for two columns and 55dp otherwise. Example at density 3: 300
            // px, and a 120 px price text leaves padding 180.
            val totalPriceWidth = SizeUtils.dp2px(if (showType == 2) {
                100f
            } else {
                55f
            })
            // padding can be negative for long prices. It is passed as-is to IconUtils together
            // with both icon URLs.
            val padding =
                totalPriceWidth - measureViewWidth(holder.mBind.tvPurplePrice, holder.mBind.tvPurplePrice.text.toString())
            IconUtils.loadAppropriateIcon(
                holder.mBind.ivPurple.context,
                holder.mBind.ivPurple, getVipIconUrl(goodsElement),
                getVipSmallIconUrl(goodsElement),
                padding,
            )
            // Uses the unrounded measured width, while padding above uses the truncated integer
            // width.
            if (holder.mBind.tvPurplePrice.paint
                    .measureText(holder.mBind.tvPurplePrice.text.toString()) > totalPriceWidth
            ) {
                holder.mBind.ivPurple.visibility = View.GONE
            } else {
                holder.mBind.ivPurple.visibility = View.VISIBLE
            }
        } else {
            holder.mBind.rlPurplePrice.visibility = View.GONE
        }
    }

    private fun showIvPurpleView(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val vipIconUrl = getVipIconUrl(item)
        if (!vipIconUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView)
                .load(vipIconUrl)
                .into(holder.mBind.ivPurple)
        }
    }

    /**
     * Returns mktIcon of the first tag whose mktFrontType equals "11001". Returns null when there
     * are no tags or no match.
     */
    private fun getVipIconUrl(item: GoodSliderGoodsElement): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        } else {
            for (tag in item.promotionTag?.tags!!) {
                if (TextUtils.equals(tag.mktFrontType, "11001")) {
                    return tag.mktIcon
                }
            }
        }
        return null
    }

    /**
     * Same "11001" search as getVipIconUrl, but returns the tag's smallIcon.
     */
    private fun getVipSmallIconUrl(item: GoodSliderGoodsElement): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        } else {
            for (tag in item.promotionTag?.tags!!) {
                if (TextUtils.equals(tag.mktFrontType, "11001")) {
                    return tag.smallIcon
                }
            }
        }
        return null
    }

    /**
     * Returns mktIcon of the first tag with mktFrontType "600001", or null. Used for the
     * black-price row's icon.
     */
    private fun getVipBlackIconUrl(item: GoodSliderGoodsElement): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        } else {
            for (tag in item.promotionTag?.tags!!) {
                if (TextUtils.equals(tag.mktFrontType, "600001")) {
                    return tag.mktIcon
                }
            }
        }
        return null
    }

    /**
     * Returns mktText, not a URL, of the first "600001" tag, or null. It feeds the discount label
     * and the choice of exclusive price type.
     */
    private fun getVipBlackTextUrl(item: GoodSliderGoodsElement): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        } else {
            for (tag in item.promotionTag?.tags!!) {
                if (TextUtils.equals(tag.mktFrontType, "600001")) {
                    return tag.mktText
                }
            }
        }
        return null
    }

    /**
     * The red price row is visible only when redPrice is non-null.
     */
    private fun showRedPrice(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val redPrice = item.promotionTag?.dfPriceVo?.redPrice
        // 红色专享价
        if (redPrice != null) {
            holder.mBind.rlRedPrice.visibility = View.VISIBLE
            holder.mBind.tvRedPrice.text =
                getBigDecimalString(BigDecimal(redPrice.toString()).toString())
        } else {
            holder.mBind.rlRedPrice.visibility = View.GONE
        }
    }

    /**
     * Shared across binds and reassigned in showGoodsName only when a channel tag exists. It is
     * read only in branches needing non-empty mktText, which already guarantees it was assigned
     * earlier in that same call.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: CmsRoundBackgroundColorSpanView
    /**
     * Gathers the black-price inputs from promotionTag and the "600001" tag, and chooses how the
     * discount label is worded.
     */
    private fun showBlackPrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val discountTagShow = goodsElement.promotionTag?.discountTagShow
        val blackPrice = goodsElement.promotionTag?.dfPriceVo?.blackPrice
        val enterpriseVipUrl = getVipBlackIconUrl(goodsElement)
        val enterpriseText = getVipBlackTextUrl(goodsElement)
        val enterpriseDiscount = goodsElement.promotionTag?.discount
        // Only two-column cards vary the type. A non-empty discount gives V_PRICE. Otherwise the
        // "600001" tag text gives V_DISCOUNT, or its absence gives V. Three-column and other cards
        // always use V, which hides the discount text.
        val exclusivePriceType = if (showType == 2) {
            if (!enterpriseDiscount.isNullOrEmpty()) {
                ExclusivePriceTypeRulesEnum.V_PRICE
            } else {
                if (enterpriseText.isNullOrEmpty()) {
                    ExclusivePriceTypeRulesEnum.V
                } else {
                    ExclusivePriceTypeRulesEnum.V_DISCOUNT
                }
            }
        } else {
            ExclusivePriceTypeRulesEnum.V
        }
        showMultiTypeBlackPrice(
            holder, discountTagShow, exclusivePriceType, blackPrice, enterpriseVipUrl,
            enterpriseDiscount, enterpriseText
        )
    }

    /**
     * @param discountTagShow 企业折扣显示逻辑：1显示，其他隐藏
     * @param exclusivePriceType 价格类型，决定企业折扣文案的展示方式
     * @param blackPrice 商品黑卡价
     * @param enterpriseVipUrl 商品V价图标
     * @param enterpriseDiscount 商品企业折扣
     * @param enterpriseText  商品专享价文案
     */
    private fun showMultiTypeBlackPrice(
        holder: ViewHolder,
        discountTagShow: Int?,
        exclusivePriceType: ExclusivePriceTypeRulesEnum,
        blackPrice: Double?,
        enterpriseVipUrl: String?,
        enterpriseDiscount: String?,
        enterpriseText: String?,
    ) {
        if (blackPrice != null) {
            holder.mBind.rlBlackPrice.visibility = View.VISIBLE
            holder.mBind.tvBlackPrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString())
            // The V icon is cleared when there is no URL, so a recycled view does not keep the
            // previous item's icon.
            if (!enterpriseVipUrl.isNullOrEmpty()) {
                Glide.with(holder.mBind.ivBlackDiscountVicon)
                    .load(enterpriseVipUrl).into(holder.mBind.ivBlackDiscountVicon)
            } else {
                Glide.with(holder.mBind.ivBlackDiscountVicon).clear(holder.mBind.ivBlackDiscountVicon)
            }
            // The discount block appears only when discountTagShow is exactly 1. Null or any other
            // value hides it.
            if (discountTagShow != 1) {
                holder.mBind.rlDiscount.visibility = View.GONE
            } else {
                holder.mBind.rlDiscount.visibility = View.VISIBLE
                when (exclusivePriceType) {
                    ExclusivePriceTypeRulesEnum.ALL -> {
                        showAllView(enterpriseDiscount, enterpriseText, holder)
                    }

                    ExclusivePriceTypeRulesEnum.V -> {
                        holder.mBind.tvBlackDiscount.visibility = View.GONE
                    }

                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        showVDiscountView(enterpriseText, holder)
                    }

                    ExclusivePriceTypeRulesEnum.PART, ExclusivePriceTypeRulesEnum.V_PRICE -> {
                        showVPriceView(enterpriseDiscount, holder)
                    }
                    else -> {}
                }
                // After the label text is chosen, the block is hidden if price plus label do not
                // fit in one line. The label width includes 14dp of extra room.
                val blackPriceWidth =
                    measureViewWidth(holder.mBind.tvBlackPrice, holder.mBind.tvBlackPrice.text.toString())
                val blackDiscountWidth =
                    measureViewWidth(holder.mBind.tvBlackDiscount, holder.mBind.tvBlackDiscount.text.toString()) + SizeUtils.dp2px(
                        14f
                    )
                val layoutWidth = if (showType == 2) {
                    SizeUtils.dp2px(141f)
                } else {
                    SizeUtils.dp2px(91f)
                }
                // Example at density 3 for two columns: limit 423 px. A 150 px price plus a 240 px
                // label plus 42 px gives 432, so rlDiscount is hidden.
                if (blackPriceWidth + blackDiscountWidth > layoutWidth) {
                    holder.mBind.rlDiscount.visibility = View.GONE
                }
            }
        } else {
            holder.mBind.rlBlackPrice.visibility = View.GONE
        }
    }

    /**
     * Prefers the discount, combining it with enterpriseText and the unit string when both exist.
     * Otherwise it falls back to enterpriseText alone, and hides the label when both are empty.
     */
    private fun showAllView(
        enterpriseDiscountStr: String?,
        enterpriseText: String?,
        holder: ViewHolder,
    ) {
        var enterpriseDiscount = enterpriseDiscountStr
        if (enterpriseDiscount.isNullOrEmpty() && enterpriseText.isNullOrEmpty()) {
            holder.mBind.tvBlackDiscount.visibility = View.GONE
        } else {
            if (!enterpriseDiscount.isNullOrEmpty()) {
                // 如果是企业折扣就显示专享价文字
                if (isEnglish) {
                    // English mode rewrites the value as 100 - value×10, truncated to an integer.
                    // For example "8.5" becomes "15". This conversion runs outside runCatching.
                    enterpriseDiscount = (100 - enterpriseDiscount.toFloat() * 10).toInt().toString()
                }
                var enterpriseDiscountStr = ""
                // Parsing failures inside this block hide the label instead of propagating.
                // stripTrailingZeros turns "8.50" into "8.5" and "15.0" into "15".
                runCatching {
                    enterpriseDiscountStr =
                        if (!enterpriseDiscount.isNullOrEmpty()) {
                            enterpriseDiscount.toDouble().toBigDecimal().stripTrailingZeros()
                                .toPlainString()
                        } else {
                            ""
                        }
                    if (enterpriseDiscountStr.isNullOrEmpty()) {
                        holder.mBind.tvBlackDiscount.visibility = View.GONE
                    } else {
                        holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
                        holder.mBind.tvBlackDiscount.text =
                            if (enterpriseDiscountStr.isEmpty()) {
                                ""
                            } else if (enterpriseText.isNullOrEmpty()) {
                                enterpriseDiscountStr
                            } else {
                                enterpriseText + enterpriseDiscountStr + holder.mBind.rlBlackPrice.context.resources.getString(
                                    R.string.cms_text_discount_unit
                                )
                            }
                    }
                }.onFailure {
                    holder.mBind.tvBlackDiscount.visibility = View.GONE
                }
            } else {
                if (!enterpriseText.isNullOrEmpty()) {
                    holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
                    holder.mBind.tvBlackDiscount.text = enterpriseText
                } else {
                    holder.mBind.tvBlackDiscount.visibility = View.GONE
                }
            }
        }
    }

    /**
     * V_DISCOUNT shows the "600001" tag text unchanged and hides the label when it is missing.
     */
    private fun showVDiscountView(enterpriseText: String?, holder: ViewHolder) {
        if (!enterpriseText.isNullOrEmpty()) {
            holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
            holder.mBind.tvBlackDiscount.text = enterpriseText
        } else {
            holder.mBind.tvBlackDiscount.visibility = View.GONE
        }
    }

    /**
     * V_PRICE and PART show only the numeric discount followed by the unit string.
     */
    private fun showVPriceView(enterpriseDiscountStr: String?, holder: ViewHolder) {
        var enterpriseDiscount = enterpriseDiscountStr
        if (!enterpriseDiscount.isNullOrEmpty()) {
            holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
            // 如果是企业折扣就显示专享价文字
            if (isEnglish) {
                // toFloatOrNull makes a non-numeric value null, which leads to the empty-string
                // path and hides the label instead of throwing.
                enterpriseDiscount = enterpriseDiscount.toFloatOrNull()?.let { (100 - it * 10).toInt().toString() }
            }
            var enterpriseDiscountStr = ""
            runCatching {
                enterpriseDiscountStr =
                    if (!enterpriseDiscount.isNullOrEmpty()) {
                        enterpriseDiscount.toDouble().toBigDecimal().stripTrailingZeros()
                            .toPlainString()
                    } else {
                        ""
                    }
                if (enterpriseDiscountStr.isEmpty()) {
                    holder.mBind.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
                    holder.mBind.tvBlackDiscount.text =
                        enterpriseDiscountStr + holder.mBind.rlBlackPrice.context.resources.getString(
                            R.string.cms_text_discount_unit
                        )
                }
            }.onFailure {
                holder.mBind.tvBlackDiscount.visibility = View.GONE
            }
        } else {
            holder.mBind.tvBlackDiscount.visibility = View.GONE
        }
    }

    /**
     * Loads the bean-unit icon from the callback into every price row's unit image, including rows
     * that are currently hidden.
     */
    private fun showFudouImage(holder: ViewHolder) {
        // 豆单位
        Glide.with(holder.mBind.ivRedUnit).load(callBack.getBeanIconUrl())
            .into(holder.mBind.ivRedUnit)
        // Under BFD, a non-empty line-price URL is used as is. Otherwise, and for every other app
        // source, the normal bean icon is used for the underline row and passed to
        // CmsGrayManagerView.setLayerGrayType.
        if (appSource == AppSourceEnum.BFD.name) {
            if (callBack.getBeanLinePriceUrl().isNullOrEmpty()) {
                Glide.with(holder.mBind.ivUnderlineUnit).load(callBack.getBeanIconUrl())
                    .into(holder.mBind.ivUnderlineUnit)
                CmsGrayManagerView.getInstance().setLayerGrayType(holder.mBind.ivUnderlineUnit)
            } else {
                Glide.with(holder.mBind.ivUnderlineUnit).load(callBack.getBeanLinePriceUrl())
                    .into(holder.mBind.ivUnderlineUnit)
            }
        } else {
            Glide.with(holder.mBind.ivUnderlineUnit).load(callBack.getBeanIconUrl())
                .into(holder.mBind.ivUnderlineUnit)
            CmsGrayManagerView.getInstance().setLayerGrayType(holder.mBind.ivUnderlineUnit)
        }
        Glide.with(holder.mBind.ivBlackUnit).load(callBack.getBeanIconUrl())
            .into(holder.mBind.ivBlackUnit)
        Glide.with(holder.mBind.ivPurpleUnit).load(callBack.getBeanIconUrl())
            .into(holder.mBind.ivPurpleUnit)
    }

    /**
     * Sets the square image height, loads the product picture and decides between the overlay tag
     * image and the sold-out layer.
     */
    private fun showGoodsBangStickImage(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        // The card width is the screen width minus 30dp, shared across the columns with integer
        // division. Example: 1080 px screen at density 3 gives (1080-90)/2 = 495 for two columns
        // and 330 for three.
        val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / showType
        // 按栏数动态设置图片高度
        val layoutParams = holder.mBind.ivImage.layoutParams
        layoutParams.height = width
        holder.mBind.ivImage.layoutParams = layoutParams
        showGoodsImage(holder, goodsElement)
        // The first tag with type "2" supplies the overlay image.
        val goodsTagBean: GoodsTag? = getGoodsTagBean(goodsElement)
        val showBangStick = TextUtils.equals(
            goodsTagBean?.type,
            "2"
        )
        // When the overlay shows, the sold-out layer is always hidden, even for sold-out goods.
        // The overlay gets the same height as the product image.
        if (showBangStick) {
            holder.mBind.easyImageBangStick.visibility = View.VISIBLE
            holder.mBind.rlOutOfStock.visibility = View.GONE
            val layoutParams2 = holder.mBind.easyImageBangStick.layoutParams
            layoutParams2.height = width
            holder.mBind.easyImageBangStick.layoutParams = layoutParams2
            Glide.with(holder.mBind.easyImageBangStick.context).load(goodsTagBean?.mktIcon)
                .placeholder(
                    if (appSource == AppSourceEnum.BFD.name) {
                        R.mipmap.cms_bfd_place_holder
                    } else {
                        R.mipmap.cms_dfflw_place_holder
                    }
                )
                .into(holder.mBind.easyImageBangStick)
        } else {
            // Without an overlay, the sold-out layer follows promotionTag.outOfStock. A missing
            // flag counts as in stock.
            holder.mBind.easyImageBangStick.visibility = View.GONE
            holder.mBind.rlOutOfStock.visibility =
                if (goodsElement.promotionTag?.outOfStock == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Returns the first tag whose type is "2", or null when there are no tags or no match.
     */
    private fun getGoodsTagBean(item: GoodSliderGoodsElement): GoodsTag? {
        return when {
            item.promotionTag?.tags.isNullOrEmpty() -> {
                null
            }

            else -> item.promotionTag?.tags!!.find { TextUtils.equals(it.type, "2") }
        }
    }

    /**
     * A null picUrl clears any pending Glide request before setting the placeholder. Otherwise a
     * late load for the previous item could overwrite it.
     */
    private fun showGoodsImage(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val picUrl = goodsElement.picUrl
        if (picUrl != null) {
            Glide.with(holder.mBind.ivImage)
                .load(picUrl)
                .placeholder(
                    if (appSource == AppSourceEnum.BFD.name) {
                        R.mipmap.cms_bfd_place_holder
                    } else {
                        R.mipmap.cms_dfflw_place_holder
                    }
                )
                .into(holder.mBind.ivImage)
        } else {
            // The placeholder depends on the app source: the BFD image for BFD and the DFFLW image
            // for everything else.
            Glide.with(holder.mBind.ivImage).clear(holder.mBind.ivImage)
            holder.mBind.ivImage.setImageResource(
                if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder
            )
        }
    }


    /**
     * An empty or null input gives "". Anything else goes through
     * CmsComponentStringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(number: String?): String {
        return if (number.isNullOrEmpty()) {
            ""
        } else {
            CmsComponentStringUtils.subZeroAndDot(number)
        }
    }

    /**
     * Returns the label prefix to put before the name, cut with "..." when it is wider than the
     * available width. With isShowPreSellName, the pre-sale label is included and the budget
     * shrinks by a further 70 px.
     */
    private fun showOperationLabelText(
        tvName: TextView,
        mktText: String,
        preSellName: String,
        isShowPreSellName: Boolean = false,
    ): String {
        // Example at density 3 on a 1080 px screen: (1080-75)/2 = 502, minus 60 gives 442, or 372
        // with the pre-sale label. The budget always assumes two columns, whatever showType is.
        var totalPriceWidth = if (isShowPreSellName) {
            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2) - SizeUtils.dp2px(20f) - 70
        } else {
            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2) - SizeUtils.dp2px(20f)
        }
        val text: String
        val mktTextWidth = tvName.paint.measureText(mktText)
        val text2 = preSellName + mktText
        val text2Width = tvName.paint.measureText(text2)
        val suggestionWidth = tvName.paint.measureText("...")
        // Only the combined text is measured against the budget. The label is kept as the leading
        // characters, which the span offsets in showGoodsName rely on.
        if (isShowPreSellName) {
            text = if (text2Width > totalPriceWidth) {
                var index = text2.length - 1
                var firstText2 = text2
                var firstText2Width = text2Width
                // Drops one trailing character per pass and re-measures until the text plus "..."
                // fits. Each pass measures the text again.
                while (firstText2Width > totalPriceWidth - suggestionWidth) {
                    firstText2 = text2.substring(0, index)
                    firstText2Width = tvName.paint.measureText(firstText2)
                    index--
                }
                firstText2 + "..."
            } else {
                text2
            }
        } else {
            // Same trimming applied to mktText alone when there is no pre-sale label.
            text = if (mktTextWidth > totalPriceWidth) {
                var index = mktText.length - 1
                var firstMktText = mktText
                var firstMktWidth = mktTextWidth
                while (firstMktWidth > totalPriceWidth - suggestionWidth) {
                    firstMktText = mktText.substring(0, index)
                    firstMktWidth = tvName.paint.measureText(firstMktText)
                    index--
                }
                firstMktText + "..."
            } else {
                mktText
            }
        }
        return text
    }

    /**
     * Picks the channel tag: the first "9006" tag wins immediately, wherever it appears. Otherwise
     * the first "9005" tag is used. Example: [9005 A, 9006 B] gives B, while [9005 A, 9005 C]
     * gives A.
     */
    private fun getChannelTagBean(item: GoodSliderGoodsElement): GoodsTag? {
        return when {
            item.promotionTag?.tags.isNullOrEmpty() -> {
                null
            }

            else -> {
                val newChannelNameTags: ArrayList<GoodsTag> = arrayListOf()
                // The returns inside the lambda leave getChannelTagBean itself, because
                // forEachIndexed is inline.
                item.promotionTag?.tags?.forEachIndexed { index, tag ->
                    if (TextUtils.equals(tag.mktFrontType, "9006")) {
                        return tag
                    } else if (TextUtils.equals(tag.mktFrontType, "9005")) {
                        newChannelNameTags.add(tag)
                    }
                    // At the last index, with no "9006" seen, the result is the first collected
                    // "9005" tag or null.
                    if (index == item.promotionTag?.tags!!.size - 1) {
                        return if (newChannelNameTags.isEmpty()) {
                            null
                        } else {
                            newChannelNameTags[0]
                        }
                    }
                }
                return null
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * With isNormalTag true, keeps every tag except types "90061" and "90062". With false, keeps
     * only those two types. Input order is preserved. Returns null, not an empty list, when the
     * element has no tags.
     */
    private fun getGoodsTagListFromMkFrontType(
        isNormalTag: Boolean = true,
        item: GoodSliderGoodsElement,
    ): ArrayList<GoodsTag>? {
        return when {
            item.promotionTag?.tags.isNullOrEmpty() -> {
                null
            }

            else -> {
                val goodsTagsList = ArrayList<GoodsTag>()
                // return@forEachIndexed only skips the current tag, like continue. It does not
                // leave the function.
                item.promotionTag?.tags?.forEachIndexed { _, tag ->
                    if (isNormalTag) {
                        if (TextUtils.equals(
                                tag.mktFrontType,
                                "90061"
                            ) || TextUtils.equals(
                                tag.mktFrontType,
                                "90062"
                            )
                        ) {
                            return@forEachIndexed
                        } else {
                            goodsTagsList.add(tag)
                        }
                    } else {
                        if (TextUtils.equals(
                                tag.mktFrontType,
                                "90061"
                            ) || TextUtils.equals(
                                tag.mktFrontType,
                                "90062"
                            )
                        ) {
                            goodsTagsList.add(tag)
                        } else {
                            return@forEachIndexed
                        }
                    }
                }
                return goodsTagsList
            }
        }
    }

    /**
     * Counts only the backing list, so it changes only after refreshData or loadMore.
     */
    override fun getItemCount() = goodsElementList.size

    /**
     * Measures the string with the view's current paint, so a textSize set earlier in the bind is
     * taken into account. The float width is truncated toward zero.
     */
    private fun measureViewWidth(textView: TextView, measureString: String): Int {
        return textView.paint.measureText(measureString).toInt()
    }
}
