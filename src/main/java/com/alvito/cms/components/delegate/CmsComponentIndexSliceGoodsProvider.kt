/*
 * Binds one goods card per GoodsElement inside a multi-type list adapter and reports card
 * exposure. For each card, convert runs four steps in a fixed order: a body layout chosen by the
 * provider-wide channel, the promotion and guide tag rows, the title line, and the add-to-cart
 * icon. Several Glide loads finish later and rewrite text with ImageSpans. They are kept from
 * painting over a recycled card by clearing the CustomTarget stored in a view tag, or by checking
 * the item stored on tvName. Attach and detach register and unregister the card with an optional
 * CmsExposureSink under a key derived from floor, title and goodsId, and a shared main-thread
 * Handler debounces the sink's idle callback.
 */
package com.alvito.cms.components.delegate

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentIndexSliceGoodsInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentIndexSliceGoodsAdapterBinding
import com.alvito.cms.components.exposure.CmsExposureSink
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsTag
import com.alvito.cms.components.tracking.CategoryTabsCmsTracking
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils.singleClick
import com.alvito.cms.components.utils.CmsGradientDrawableUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.cms.components.widgets.CmsGrayManagerView
import com.alvito.cms.components.widgets.CmsGroupBookingRoundBackgroundColorSpanView
import com.alvito.cms.components.widgets.CmsResetTextSizeUtils
import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Every constructor value is fixed for the provider's lifetime, so all cards it binds share one
 * channel, title, floatNumb and appSource. The channel picks the body layout in showDiffTypeGoods.
 * The title and floatNumb are passed to each click callback and feed the exposure key. The
 * hideAddCart flag is only consulted on the BFD path of showMallCartView.
 */
class CmsComponentIndexSliceGoodsProvider(
    private val activity: FragmentActivity,
    private val appSource: String,
    private val isEnglish: Boolean = false,
    private val channel: Int?,
    private val title: String?,
    private val floatNumb: String?,
    private val hideAddCart: Boolean = false,
    private val callBack: CmsComponentIndexSliceGoodsInToOutCallBack
) : BaseItemProvider<GoodsElement>() {
    //处理多品类商品类型规则：电影(1) 演出(6) 景区门票(4)
    private var mCurrentItemElement: GoodsElement? = null
    /**
     * Rebuilt in showGoodsName whenever the item has a channel tag. It is only read in the
     * branches that need a non-empty channelTag.mktText, and that condition implies the tag was
     * non-null and this field was assigned earlier in the same bind. Because it is a field, it is
     * shared by every card the provider binds.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: CmsRoundBackgroundColorSpanView

    /**
     * While this is null, onViewAttachedToWindow and onViewDetachedFromWindow return right after
     * updating the attach flag, so no exposure is registered.
     */
    private var exposureSink: CmsExposureSink? = null
    /**
     * Bound to the main looper, so the delayed onScrollIdle call runs on the UI thread, the same
     * thread as the attach and detach callbacks.
     */
    private val exposureIdleHandler = Handler(Looper.getMainLooper())

    private var mRootViewInScreen = false

    /**
     * Only affects later attach and detach calls. A card that is already on screen when the sink
     * is set is not registered until it is attached again.
     */
    fun setExposureSink(sink: CmsExposureSink?) {
        exposureSink = sink
    }

    @Deprecated("Use stable business key ucenterTabGoodsTraceKey(...) instead.")
    private fun sliceGoodsExposureKey(adapterPosition: Int): String = "ucenter_slice_goods_$adapterPosition"

    /**
     * Example: floatNumb "3", title "A" (hashCode 65) and goodsId 42 give
     * "ucenter_tab_goods_3_65_42". A null floor becomes "0" and a null title becomes the empty
     * string before hashing. Two cards with the same goodsId under the same floor and title get
     * the same key.
     */
    private fun ucenterTabGoodsTraceKey(item: GoodsElement): String {
        val floor = floatNumb ?: "0"
        val t = title ?: ""
        val id = item.goodsId
        return "ucenter_tab_goods_" + floor + "_" + t.hashCode() + "_" + id
    }

    /**
     * Reads the key stored by onViewAttachedToWindow. It returns null if the card was never
     * registered or if the tag holds something other than a String.
     */
    private fun cachedTraceKey(holder: BaseViewHolder): String? =
        holder.itemView.getTag(TRACE_KEY_TAG_ID) as? String

    /**
     * Must match the type that CmsComponentIndexSliceGoodsMultiAdapter reports for goods items, or
     * the adapter will not route those items to this provider.
     */
    override val itemViewType: Int
        get() = CmsComponentIndexSliceGoodsMultiAdapter.MULTI_TYPE_GOODS

    override val layoutId: Int
        get() = R.layout.cms_component_index_slice_goods_adapter

    /**
     * Returns the binding-backed ViewHolder subclass. Every other method casts the BaseViewHolder
     * it receives to this type, so the cast holds only for holders created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CmsComponentIndexSliceGoodsAdapterBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * The order matters. showDiffTypeGoods sets the visibility of the image and price rows first,
     * and the later steps fill the tag rows, tvName and tvMallCart on top of it.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsElement) {
        // Records the item most recently bound, overwritten on every convert call.
        mCurrentItemElement = item
        (holder as ViewHolder)
        // Routes by the constructor channel, not by the item, so every card of this provider takes
        // the same branch.
        showDiffTypeGoods(holder, item)
        showGoodsTagView(holder, item)
        showGoodsName(holder, item)
        showMallCartView(holder, item)
    }

    /**
     * Along with the exposure work, stores a true attach flag on the itemView, keyed by ivImage's
     * view id. onViewDetachedFromWindow sets that flag back to false.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as ViewHolder)
        // 标记卡片当前已 attach
        holder.itemView.setTag(holder.B.ivImage.id, true)

        // The attach flag above is set before this early return, so it is kept up to date even
        // when no sink exists.
        val sink = exposureSink ?: return
        val pos = holder.adapterPosition
        // adapterPosition is negative when the holder is not bound to a current position, and then
        // there is no item to report.
        if (pos < 0) return
        // Reads the item from the adapter's data instead of mCurrentItemElement, because that
        // field holds whichever card was bound last, which need not be this one.
        val goods = getAdapter()?.data?.getOrNull(pos) ?: return

        // The key is stored on the itemView so that detach can unregister the same key even after
        // the adapter position has become invalid.
        val key = ucenterTabGoodsTraceKey(goods)
        holder.itemView.setTag(TRACE_KEY_TAG_ID, key)
        // 注册曝光候选，曝光数据在回调中构建
        sink.registerL1StrictCandidate(key, holder.itemView) {
            // The JSON is built only when the sink invokes this lambda. It captures pos and goods
            // from this attach, so the reported banner number stays pos + 1 even if the list
            // shifts later.
            JSONObject().apply {
                put("df_pagename", callBack.getTrackingPageName())
                put("df_pageType", callBack.getTrackingPageType())
                put("df_modulename", "Tab标签")
                put("df_elementname", "tab商品")
                CategoryTabsCmsTracking.putTabTitleForExposure(this, title)
                // Position is reported 1-based: the first card sends 1.
                put("df_HPbanenrNum", pos + 1)
                CategoryTabsCmsTracking.appendTabGoodsExposureGoodsFields(this, goods)
                put("df_floorNum", floatNumb)
                put("df_Page", callBack.getTrackingPageName())
                // The sink hands out the trace id for this key, so repeated exposures of one card
                // can share an id.
                put("df_traceid", sink.getOrCreateTraceId(key))
            }
        }
        // Each attach counts as scroll activity for the sink, and the idle signal is scheduled
        // after it.
        sink.onScroll()
        // Clears any idle callback already queued, so a run of attaches during a fling produces
        // one onScrollIdle call, 120 ms after the last attach.
        exposureIdleHandler.removeCallbacksAndMessages(null)
        exposureIdleHandler.postDelayed({ sink.onScrollIdle() }, 120L)
    }

    /**
     * Marks the card detached with the same ivImage-id tag, then drops its exposure candidate.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as ViewHolder)
        holder.itemView.setTag(holder.B.ivImage.id, false)

        val sink = exposureSink ?: return
        // The cached key comes first. Only if no key was cached does this fall back to recomputing
        // it from the current position, which fails when the position is -1 or out of range.
        val key = cachedTraceKey(holder)
            ?: run {
                val pos = holder.adapterPosition
                val g = if (pos >= 0) getAdapter()?.data?.getOrNull(pos) else null
                g?.let { ucenterTabGoodsTraceKey(it) }
            }
            ?: return
        // If no key can be found, nothing is unregistered and the method returns before this call.
        sink.unregisterCandidate(key, true)
    }

    // 根据不同的商品类型展示不同样式的商品显示
    private fun showDiffTypeGoods(holder: ViewHolder, item: GoodsElement) {
        // Channel values 1, 6 and 4 select the movie, show and scenic or play layouts. Any other
        // value, including null, uses the regular goods layout.
        when (channel) {
            1 -> {
                setMovies(holder, item)
            }
//            演出
            6 -> {
                setShows(holder, item)
            }
//            景区门票
            4 -> {
                setScenicSpotOrPlay(holder, item)
            }
            else -> {
                setGoods(holder, item)
            }
        }
    }

    //设置景区和玩乐玩乐的样式
    private fun setScenicSpotOrPlay(holder: ViewHolder, item: GoodsElement) {
        holder.B.ivImage.visibility = View.VISIBLE
        holder.B.ivShowImage.visibility = View.GONE
        // Makes the image roughly square within one of two columns. Example: on a 1080 px wide
        // screen at density 3, 30dp is 90 px, so the height is (1080 - 90) / 2 = 495 px.
        val mImageViewHeight: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30F)) / 2
        val params = holder.B.ivImage.layoutParams
        params.height = mImageViewHeight
        holder.B.ivImage.layoutParams = params
        holder.B.ivImage.setBottomLeftRadius(4F)
        holder.B.ivImage.setBottomRightRadius(4F)
        // Glide keys its request to the view, so loading into ivImage replaces whatever request a
        // previous bind started for it.
        if (!TextUtils.isEmpty(item.picUrl)) {
            Glide.with(holder.B.ivImage)
                .load(item.picUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.B.ivImage)
        } else {
            // Clears any pending request first, so an earlier item's image cannot arrive later and
            // overwrite the placeholder set on the next line.
            Glide.with(holder.B.ivImage).clear(holder.B.ivImage)
            holder.B.ivImage.setImageResource(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
        }
        // The description text and its gradient overlay are shown or hidden together.
        if (item.description.isNullOrEmpty()) {
            holder.B.rlDescription.visibility = View.GONE
            holder.B.vGradientOverlay.visibility = View.GONE
        } else {
            holder.B.rlDescription.visibility = View.VISIBLE
            holder.B.vGradientOverlay.visibility = View.VISIBLE
            holder.B.tvDescription.text = item.description
        }
        // The price is turned into a BigDecimal through its string form, so the displayed digits
        // follow its toString output rather than binary double arithmetic.
        if (item.price != null){
            holder.B.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(holder.B.ivRedUnit)
            CmsResetTextSizeUtils.resetTextSizeNormal(
                holder.B.tvRedPrice,
                getBigDecimalString(BigDecimal(item.price.toString()).toString()),
                18f,
                false)
            holder.B.tvMore.visibility = View.VISIBLE
        }else{
            holder.B.rlRedPrice.visibility = View.GONE
        }
        // Clicks go to the host callback with the provider's channel, title and floor plus this
        // item and holder. Each branch of showDiffTypeGoods installs its own listener.
        holder.B.root.setOnClickListener {
            callBack.onGoodsItemViewClickListener(channel, title, floatNumb, item, holder)
        }
    }

    //展示商城加购图标
    private fun showMallCartView(holder: ViewHolder, item: GoodsElement) {
        // DFFLW skips both checks below. BFD continues unless the item is out of stock or
        // hideAddCart is set. Any other appSource hides the icon and returns.
        if (appSource != AppSourceEnum.DFFLW.name) {
            if (appSource != AppSourceEnum.BFD.name) {
                holder.B.tvMallCart.visibility = View.GONE
                return
            }
            // outOfStock is compared with true, so a missing promotionTag or a null flag counts as
            // in stock.
            if (item.promotionTag?.outOfStock == true || hideAddCart) {
                holder.B.tvMallCart.visibility = View.GONE
                return
            }
        }
        // Only goodsType 0 gets the cart icon, after the appSource checks above have passed.
        if (item.goodsType == 0) {
            holder.B.tvMallCart.visibility = View.VISIBLE
            // The icon is a glyph from an asset font, so a Typeface is created from assets on
            // every bind where the icon is shown.
            val typeface = Typeface.createFromAsset(
                holder.itemView.context.assets,
                "iconfont/font_2786560_wgbzhvjhg8p.ttf"
            )
            holder.B.tvMallCart.typeface = typeface
            // Color.parseColor throws IllegalArgumentException if the theme color string is not a
            // recognized color.
            holder.B.tvMallCart.setTextColor(Color.parseColor(callBack.getGlobalThemeColor()))
            holder.B.tvMallCart.isEnabled = true
            // Clicks pass through singleClick with 800 before calling onMallCartClickListener with
            // the item, activity, floor and holder.
            holder.B.tvMallCart.singleClick(800) {
                callBack.onMallCartClickListener(item, activity, floatNumb, holder)
            }
        } else {
            holder.B.tvMallCart.visibility = View.GONE
        }
    }

    //展示商品上面的标签
    private fun showGoodsTagView(holder: ViewHolder, item: GoodsElement) {
        //设置商品特色标签
        val promotionAdapter: CmsComponentGoodsTagsAdapter
        val guideLabelAdapter: CmsComponentGoodsTagsAdapter
        // goodsType 13 takes precedence over channel. These branches fill the promotion tags,
        // empty the guide labels and return.
        if (item.goodsType == 13 || channel == 1 || channel == 4) {
            // Each branch below converts the source data into GoodsTag objects with a fixed
            // mktFrontType, so CmsComponentGoodsTagsAdapter can style them.
            val listTags = mutableListOf<GoodsTag>()
            if (item.goodsType == 13) {
                item.tagObjects?.forEach {
                    val goodsTag = GoodsTag()
                    goodsTag.mktFrontType = it.tagCode ?: ""
                    goodsTag.tagColor = it.tagColor
                    goodsTag.tagName = it.tagName
                    listTags.add(goodsTag)
                }
            } else if (channel == 1) {
                // Example: dimensional "2D/ IMAX" splits into "2D" and " IMAX", which become the
                // tags "2D" and "IMAX" after trimming. Blank pieces, such as the one between "//",
                // are skipped.
                val dimensions = item.dimensional
                if (dimensions != null && dimensions.isNotEmpty()) {
                    dimensions
                        .split("/")
                        .forEach {
                            if (it.isNotBlank()) {
                                val goodsTag = GoodsTag()
                                goodsTag.mktFrontType = "MOVIE_DIMENSIONAL"
                                goodsTag.tagName = it.trim()
                                goodsTag.tagColor = "#999999"
                                listTags.add(goodsTag)
                            }
                        }
                }
            } else if (channel == 4) {
                // Scenic tags keep the server color when it is present and otherwise fall back to
                // the fixed grey.
                item.tagObjects?.forEach {
                    val goodsTag = GoodsTag()
                    goodsTag.mktFrontType = "ENTERTAINMENT_TAG"
                    goodsTag.tagColor = it.tagColor ?: "#999999"
                    goodsTag.tagName = it.tagName
                    listTags.add(goodsTag)
                }
            }
            // The tag list is copied into a new ArrayList before it is handed to the adapter.
            promotionAdapter = CmsComponentGoodsTagsAdapter(isEnglish, ArrayList(listTags))
            holder.B.flowLayoutPromotionTag.adapter = promotionAdapter
            // Gives the guide row an empty adapter, so guide labels from a previously bound item
            // do not stay on a recycled card.
            holder.B.flowLayoutGuideLabel.adapter = CmsComponentGoodsTagsAdapter(isEnglish, ArrayList<GoodsTag>())
            return
        } else {
            // The promotion row gets every tag whose mktFrontType is neither 90061 nor 90062.
            // Those two codes go to the guide row below.
            promotionAdapter =
                CmsComponentGoodsTagsAdapter(
                    isEnglish,
                    getGoodsTagListFromMkFrontType(true, item)
                )
            holder.B.flowLayoutPromotionTag.adapter = promotionAdapter

            // Receives null when promotionTag has no tags, the same as the promotion row above.
            guideLabelAdapter =
                CmsComponentGoodsTagsAdapter(
                    isEnglish,
                    getGoodsTagListFromMkFrontType(false, item)
                )
            holder.B.flowLayoutGuideLabel.adapter = guideLabelAdapter
        }
    }

    //设置成团商品的样式
    private fun showGroupBookingView(holder: ViewHolder, item: GoodsElement) {
        (holder.B.tvFuPinPinPriceLine2.tag as? CustomTarget<*>)?.let { Glide.with(holder.B.tvFuPinPinPriceLine2).clear(it) }
        (holder.B.tvFuPinPinPrice.tag as? CustomTarget<*>)?.let { Glide.with(holder.B.tvFuPinPinPrice).clear(it) }
        // The CustomTargets stored in both price views' tags were cleared just above, so an icon
        // load started for an earlier item cannot rewrite this bind's price text.
        var groupBookingString = ""
        // Style "1" shows the group price, plus a "福豆可抵" note either inline or in easyTvGroupTag.
        // Style "2" is used only when both groupItemPrice and groupItemPriceLimit are present, and
        // shows their difference followed by the bean amount.
        if (TextUtils.equals("1", item.promotionTag?.groupItemClassStyle)) {
            holder.B.tvFuPinPinPriceLine2.visibility = View.GONE
            holder.B.tvFuPinPinPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            // Holds the formatted group price, with a leading yuan sign when
            // groupItemShowRmbSymbol is "Y". A null groupItemPrice gives the empty string through
            // getBigDecimalString.
            val preFixStringBuilder =
                if (TextUtils.equals("Y", item.promotionTag?.groupItemShowRmbSymbol)) {
                    "\u00a5" + getBigDecimalString(
                        item.promotionTag?.groupItemPrice?.let { BigDecimal(it.toString()) }
                            ?.toString()
                    )
                } else {
                    getBigDecimalString(
                        item.promotionTag?.groupItemPrice?.let { BigDecimal(it.toString()) }
                            ?.toString()
                    )
                }
            holder.B.tvFuPinPinPrice.paint.isFakeBoldText = false
            // The length test decides the layout. Long prices put the bean note in the separate
            // easyTvGroupTag view. Prices of five characters or fewer, for example "¥12.5", get
            // the note appended inline.
            if (preFixStringBuilder.length > 5) { //价格字段文字的长度 > 5 的逻辑
                holder.B.easyTvGroupTag.visibility = View.VISIBLE

                groupBookingString = preFixStringBuilder
                //                        "福豆可抵10元"的提示
                holder.B.easyTvGroupTag.text = if (TextUtils.equals(
                        "Y",
                        item.promotionTag?.groupItemShowRmbSymbol
                    )
                ) {
                    "福豆可抵" + getBigDecimalString(item.promotionTag?.groupItemPriceLimit?.let {
                            BigDecimal(it.toString())
                        }?.toString()) + "元"
                } else {
                    "福豆可抵" + getBigDecimalString(item.promotionTag?.groupItemPriceLimit?.let {
                            BigDecimal(it.toString())
                        }?.toString())
                }
                // The bold span covers the whole price, since groupBookingString equals
                // preFixStringBuilder in this branch.
                val stringSpan = SpannableString(groupBookingString)
                val styleSpan = StyleSpan(Typeface.BOLD)
                stringSpan.setSpan(styleSpan, 0, preFixStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.B.tvFuPinPinPrice.text = stringSpan
            } else { //价格字段文字的长度 <= 5 的逻辑
                // Example: a price formatted as "¥12.5" with a limit of 3 and the symbol flag "Y"
                // gives "¥12.5 福豆可抵3元". The price occupies indices 0 to 5 and the note starts at
                // index 6.
                holder.B.easyTvGroupTag.visibility = View.GONE
                groupBookingString = if (TextUtils.equals("Y", item.promotionTag?.groupItemShowRmbSymbol)) {
                    preFixStringBuilder +
                            " 福豆可抵" +
                            getBigDecimalString(
                                item.promotionTag?.groupItemPriceLimit?.let {
                                    BigDecimal(
                                        it.toString()
                                    )
                                }?.toString()
                            ) +
                            "元"
                } else {
                    preFixStringBuilder +
                            " 福豆可抵" +
                            getBigDecimalString(
                                item.promotionTag?.groupItemPriceLimit?.let {
                                    BigDecimal(
                                        it.toString()
                                    )
                                }
                                    ?.toString()
                            )
                }
                // A rounded background span drawn behind the bean note.
                val stringSpan = CmsGroupBookingRoundBackgroundColorSpanView(
                    Color.parseColor("#FFFF5757"), Color.parseColor("#FFFFFFFF"), true
                )
                val newBookString = SpannableString(groupBookingString)
                val styleSpan = StyleSpan(Typeface.BOLD)
                newBookString.setSpan(styleSpan, 0, preFixStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Starting at preFixStringBuilder.length + 1 skips the separating space. In the
                // example above, the background and the 0.7 relative size cover index 6 to the
                // end, while index 5 stays plain.
                newBookString.setSpan(stringSpan,
                    preFixStringBuilder.length + 1, groupBookingString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
//                        样式重新设置
                newBookString.setSpan(RelativeSizeSpan(0.7F),
                    preFixStringBuilder.length + 1, groupBookingString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.B.tvFuPinPinPrice.text = newBookString
            }
        } else if (TextUtils.equals("2", item.promotionTag?.groupItemClassStyle) &&
            item.promotionTag?.groupItemPrice != null &&
            item.promotionTag?.groupItemPriceLimit != null
        ) {
            // Both lines are forced to 18dp before measuring, because isNeedLineFeed measures with
            // tvFuPinPinPrice's paint.
            holder.B.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            holder.B.tvFuPinPinPriceLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            // Both values were checked non-null in the condition above. Example: groupItemPrice
            // 30.0 and limit 10.0 give 20.0.
            val groupItemPriceCalculate = item.promotionTag?.groupItemPrice!! - item.promotionTag?.groupItemPriceLimit!!
            // setScale(2, 4) uses rounding mode 4, which is ROUND_HALF_UP, so 19.995 becomes
            // 20.00. The result is then passed through getBigDecimalString.
            val groupItemPriceString = if (TextUtils.equals("Y", item.promotionTag?.groupItemShowRmbSymbol)) {
                "\u00a5" + getBigDecimalString(BigDecimal(groupItemPriceCalculate.toString()).setScale(2, 4).toString())
            } else {
                getBigDecimalString(BigDecimal(groupItemPriceCalculate.toString()).setScale(2, 4).toString())
            }
//                    字体加粗
            holder.B.tvFuPinPinPrice.paint.isFakeBoldText = true
            holder.B.tvFuPinPinPriceLine2.paint.isFakeBoldText = true
            // Example: "¥20" and a limit of 10 give "¥20+ 10". The space after "+" is the slot
            // that the bean icon later replaces.
            groupBookingString = groupItemPriceString + "+ " +
                    getBigDecimalString(item.promotionTag?.groupItemPriceLimit?.let {
                        BigDecimal(it.toString())
                    }.toString())
            val span2 = ForegroundColorSpan(Color.parseColor("#999999"))

            holder.B.easyTvGroupTag.visibility = View.GONE
            // If the combined text would be wider than 150dp, the bean amount moves to
            // tvFuPinPinPriceLine2.
            if (isNeedLineFeed(holder, groupBookingString)) {
                holder.B.tvFuPinPinPriceLine2.visibility = View.VISIBLE
                // Line two starts with "+ ". The callback below prefixes one more space, which the
                // icon then replaces.
                val groupBooking2String = "+ " +
                        getBigDecimalString(item.promotionTag?.groupItemPriceLimit?.let {
                                BigDecimal(it.toString())
                            }.toString())
                holder.B.tvFuPinPinPrice.text = groupItemPriceString
                holder.B.tvFuPinPinPriceLine2.text = groupBooking2String
                // The returned target is kept in the tag so the next bind can clear it before this
                // load finishes.
                holder.B.tvFuPinPinPriceLine2.tag = Glide.with(holder.B.tvFuPinPinPriceLine2)
                    .asDrawable()
                    .load(callBack.getBeanIconUrl())
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable?>?,
                        ) {
                            resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            val mImageSpan = ImageSpan(resource, ImageSpan.ALIGN_BASELINE)
                            // The leading space at index 0 carries both the ImageSpan and the grey
                            // span, so the icon is drawn in place of that space and the "+ 10"
                            // text follows it.
                            val newBookString = SpannableString(" $groupBooking2String")
                            newBookString.setSpan(span2, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            newBookString.setSpan(mImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            holder.B.tvFuPinPinPriceLine2.text = newBookString
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                holder.B.tvFuPinPinPriceLine2.visibility = View.GONE
                // The plain text is shown until the icon arrives and is then replaced with the
                // icon version.
                holder.B.tvFuPinPinPrice.text = groupBookingString
                holder.B.tvFuPinPinPrice.tag = Glide.with(holder.B.tvFuPinPinPrice)
                    .asDrawable()
                    .load(callBack.getBeanIconUrl())
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable?>?,
                        ) {
                            resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            val mImageSpan = ImageSpan(resource, ImageSpan.ALIGN_BASELINE)
                            // Rebuilt from the captured groupBookingString, so it has the same
                            // characters as the plain text already shown.
                            val newGroupBookString = SpannableString(groupBookingString)
                            // Example: with "¥20+ 10", groupItemPriceString.length is 3, so the
                            // icon covers index 4, the space after "+".
                            newGroupBookString.setSpan(
                                mImageSpan,
                                groupItemPriceString.length + 1,
                                groupItemPriceString.length + 2,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // The grey color covers everything from the "+" to the end, index 3
                            // onward in the example, leaving the price in the view's own color.
                            newGroupBookString.setSpan(
                                span2,
                                groupItemPriceString.length,
                                groupBookingString.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            holder.B.tvFuPinPinPrice.text = newGroupBookString
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    //判断是否需要换行
    private fun isNeedLineFeed(holder: ViewHolder, groupBookingString: String): Boolean {
        // Changes tvFuPinPinPrice's text size as a side effect, then measures the text with its
        // paint. Any exception counts as not needing a line break.
        try {
            holder.B.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            val realDimension =
                holder.B.tvFuPinPinPrice.paint.measureText(groupBookingString)
            // Example: at density 3 the limit is 450 px, so text that measures 460 px moves to two
            // lines.
            return realDimension > SizeUtils.dp2px(150f)
        } catch (e: Exception) {
        }
        return false
    }

    private fun showGoodsName(holder: ViewHolder, item: GoodsElement) {
        // Stores the item on tvName so that the icon callback below can see whether the view was
        // rebound to a different item before the load finished.
        holder.B.tvName.setTag(TRACE_KEY_TAG_ID, item)
        if (!TextUtils.isEmpty(item.name)) {
            // The channel tag decides the title mode. Without an mktIcon, the presale and channel
            // labels are drawn as rounded text spans. With an icon, the icon is loaded and
            // inserted as an ImageSpan.
            val channelTag = getChannelTagBean(item)
            // Also true when channelTag itself is null, so items without a channel tag take this
            // text branch.
            if (channelTag?.mktIcon.isNullOrEmpty()) {
                val preSellString = holder.B.root.context.resources.getString(R.string.cms_text_presale)
                var operateString = ""
                if (item.isPreSell) {
                    operateString = preSellString
                }
                if (!TextUtils.isEmpty(channelTag?.mktText)) {
                    operateString += channelTag?.mktText
                }
                // Each branch sets operateString to the exact label prefix, which
                // showOperationLabelText may shorten with "...". The span ranges below depend on
                // this prefix's length.
                if (item.isPreSell && !TextUtils.isEmpty(channelTag?.mktText)) {
                    operateString = showOperationLabelText(
                        holder.B.tvName,
                        channelTag?.mktText!!,
                        preSellString,
                        true
                    )
                } else if (item.isPreSell && TextUtils.isEmpty(channelTag?.mktText)) {
                    operateString = preSellString
                } else if (!item.isPreSell && !TextUtils.isEmpty(channelTag?.mktText)) {
                    operateString = showOperationLabelText(
                        holder.B.tvName,
                        channelTag?.mktText!!,
                        preSellString,
                        false
                    )
                }

                // The label prefix comes directly before the name with no separator, so spans
                // ending at operateString.length stop exactly where the name begins.
                val nameString = "$operateString${item.name}"
                val stringSpan = SpannableString(nameString)
                val roundBackgroundColorSpan = CmsRoundBackgroundColorSpanView(
                    Color.parseColor("#FF3FA6FF"), Color.parseColor("#FFFFFFFF")
                )
                // Missing colors fall back to fixed defaults. A color string that Color.parseColor
                // cannot read makes it throw.
                if (channelTag != null) {
                    val backgroundColor=if(channelTag.backgroundColor !=null) channelTag.backgroundColor else "#FFFF5757"
                    val fontColor = if(channelTag.fontColor !=null) channelTag.fontColor else "#FFFFFFFF"
                    roundBackgroundColorSpanForChannelName = CmsRoundBackgroundColorSpanView(Color.parseColor(backgroundColor),Color.parseColor(fontColor))
                }

                // The presale span covers 0 to preSellString.length, and the channel span covers
                // the rest of the prefix. When showOperationLabelText truncated the combined text,
                // that rest includes the "...".
                if (item.isPreSell && !TextUtils.isEmpty(channelTag?.mktText)) {
                    stringSpan.setSpan(roundBackgroundColorSpan, 0, preSellString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    stringSpan.setSpan(roundBackgroundColorSpanForChannelName, preSellString.length, operateString.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.B.tvName.text = stringSpan
                } else if (item.isPreSell && TextUtils.isEmpty(channelTag?.mktText)) {
                    stringSpan.setSpan(roundBackgroundColorSpan, 0, preSellString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.B.tvName.text = stringSpan
                } else if (!item.isPreSell && !TextUtils.isEmpty(channelTag?.mktText)) {
                    stringSpan.setSpan(roundBackgroundColorSpanForChannelName, 0, operateString.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.B.tvName.text = stringSpan
                } else {
                    holder.B.tvName.text = stringSpan
                }
            } else {
                // Until the icon arrives, the title shows the presale label, if any, directly
                // followed by the name.
                var preSellString = ""
                val preSellText = holder.B.root.context.resources.getString(R.string.cms_text_presale)
                if (item.isPreSell) {
                    preSellString = preSellText
                }
                holder.B.tvName.text = preSellString + item.name
                // No CustomTarget is stored for this load. Stale results are filtered out by the
                // item identity check at the top of the callback instead.
                Glide.with(holder.B.tvName)
                    .asDrawable()
                    .load(channelTag?.mktIcon)
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                            // Compares by reference. If tvName was rebound to another item, the
                            // result is dropped.
                            if (holder.B.tvName.getTag(TRACE_KEY_TAG_ID) !== item) return
                            resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            val imageSpan = ImageSpan(resource, ImageSpan.ALIGN_BASELINE)
                            // Inserts one space between the presale label and the name. The
                            // ImageSpan then draws the icon over that space.
                            preSellString += " ${item.name}"
                            val stringSpan = SpannableString(preSellString)
                            val roundBackgroundColorSpan = CmsRoundBackgroundColorSpanView(
                                Color.parseColor("#FF3FA6FF"), Color.parseColor("#FFFFFFFF")
                            )
                            // Example: a presale label of length n puts the icon at index n.
                            // Without presale the icon sits at index 0, in front of the name.
                            val iconStart = if (item.isPreSell) preSellText.length else 0
                            stringSpan.setSpan(imageSpan, iconStart, iconStart + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            if (item.isPreSell) stringSpan.setSpan(roundBackgroundColorSpan, 0, preSellText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            holder.B.tvName.text = stringSpan
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * Movie cards use a fixed 235dp poster, hide both price rows, and show cast and director
     * lines. logo is preferred over imgUrl, and no load is started when both are empty.
     */
    private fun setMovies(holder: ViewHolder, item: GoodsElement) {
        holder.B.ivImage.visibility = View.VISIBLE
        holder.B.ivShowImage.visibility = View.GONE
        val params = holder.B.ivImage.layoutParams
        params.height = SizeUtils.dp2px(235f)
        holder.B.ivImage.layoutParams = params
        if (!TextUtils.isEmpty(item.logo)) {
            Glide.with(holder.B.ivImage)
                .load(item.logo)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.B.ivImage)
        } else if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(holder.B.ivImage)
                .load(item.imgUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.B.ivImage)
        }
        holder.B.rlGroupGoods.visibility = View.GONE
        holder.B.rlPrices.visibility = View.GONE
        if (item.actor.isNullOrEmpty()) {
            holder.B.tvSecondName.visibility = View.GONE
        } else {
            // "主演:" is three characters, so the label takes indices 0 to 3 in one color and the
            // actor names take index 3 to the end in the other.
            val spannableString: Spannable = SpannableString("主演:" + item.actor)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),3,spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.B.tvSecondName.text = spannableString
            holder.B.tvSecondName.visibility = View.VISIBLE
        }
        if (item.director.isNullOrEmpty()) {
            holder.B.tvThirdName.visibility = View.GONE
        } else {
            val spannable2: Spannable = SpannableString("导演:" + item.director)
            spannable2.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable2.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),3,spannable2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.B.tvThirdName.text = spannable2
            holder.B.tvThirdName.visibility = View.VISIBLE
        }
        holder.B.root.setOnClickListener {
            callBack.onGoodsItemViewClickListener(channel, title, floatNumb, item, holder)
        }
    }

    /**
     * Show cards swap ivImage for ivShowImage and show the selling price, the date range and the
     * venue.
     */
    private fun setShows(holder: ViewHolder, item: GoodsElement) {
        holder.B.ivImage.visibility = View.GONE
        holder.B.ivShowImage.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(item.logo)) {
            Glide.with(holder.B.ivShowImage)
                .load(item.logo)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.B.ivShowImage)
        } else if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(holder.B.ivShowImage)
                .load(item.imgUrl)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.B.ivShowImage)
        }
        // sellingPrice is a string parsed by BigDecimal, so a value that is not numeric makes the
        // constructor throw.
        if (!TextUtils.isEmpty(item.sellingPrice)) {
            holder.B.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(holder.B.ivRedUnit)
            holder.B.tvRedPrice.text = getBigDecimalString(item.sellingPrice?.let { BigDecimal(it) }.toString())
        } else {
            holder.B.rlRedPrice.visibility = View.GONE
        }
        holder.B.rlGroupGoods.visibility = View.GONE
        // The date line appears only when both ends are present, and is written as start + "至" +
        // end.
        if (!item.startTime.isNullOrEmpty() && !item.endTime.isNullOrEmpty()) {
            holder.B.tvSecondName.text = "${item.startTime}至${item.endTime}"
            holder.B.tvSecondName.visibility = View.VISIBLE
        } else {
            holder.B.tvSecondName.visibility = View.GONE
        }
        if (item.venueName.isNullOrEmpty()) {
            holder.B.tvThirdName.visibility = View.GONE
        } else {
            holder.B.tvThirdName.text = item.venueName
            holder.B.tvThirdName.visibility = View.VISIBLE
        }
        holder.B.root.setOnClickListener {
            callBack.onGoodsItemViewClickListener(channel, title, floatNumb, item, holder)
        }
    }

    /**
     * Regular goods use the two-column image, then one of three price layouts: group purchase,
     * bean exchange for goodsType 13, or the multi-price rows.
     */
    private fun setGoods(holder: ViewHolder, item: GoodsElement) {
        holder.B.ivImage.visibility = View.VISIBLE
        holder.B.ivShowImage.visibility = View.GONE
        holder.B.root.setOnClickListener {
            callBack.onGoodsItemViewClickListener(channel, title, floatNumb, item, holder)
        }
        // Picks the first non-empty value among imgUrl, picUrl and logo. If all are empty, the
        // empty string is passed to Glide.
        val imageUrl = if (!TextUtils.isEmpty(item.imgUrl)) {
            item.imgUrl
        } else if (!TextUtils.isEmpty(item.picUrl)) {
            item.picUrl
        } else if (!TextUtils.isEmpty(item.logo)) {
            item.logo
        } else {
            ""
        }
        // Also shows the flip-card overlay or the out-of-stock mask.
        resizeImageView(holder, imageUrl, item)
        //        先判断商品如果是成团商品，显示成团的样式
        if (TextUtils.equals("Y", item.promotionTag?.groupItem)) {
            showGroupBookingView(holder, item)
            holder.B.rlGroupGoods.visibility = View.VISIBLE
            holder.B.rlPrices.visibility = View.GONE
        } else { //不是成团展示普通的样式
            holder.B.rlGroupGoods.visibility = View.GONE
            holder.B.rlPrices.visibility = View.VISIBLE
            // The bean-exchange layout hides the black, purple and savings rows and keeps only the
            // red price and the struck-through price.
            if (item.goodsType == 13) { //展示福豆积分兑换的样式
                holder.B.rlBlackPrice.visibility = View.GONE
                holder.B.rlPurplePrice.visibility = View.GONE
                holder.B.easyTvSavePrice.visibility = View.GONE
                // Passes item.isMore to resetTextSizeNormal, whereas the scenic layout passes
                // false.
                if (item.price != null) {
                    CmsResetTextSizeUtils.resetTextSizeNormal(
                        holder.B.tvRedPrice,
                        getBigDecimalString(item.price?.let { BigDecimal(it) }.toString()),
                        18f,
                        item.isMore)
                    showBeanIconView(holder.B.ivRedUnit)
                    holder.B.rlRedPrice.visibility = View.VISIBLE
                } else {
                    holder.B.rlRedPrice.visibility = View.GONE
                }
                if (item.crossedPrice != null) {
                    CmsResetTextSizeUtils.resetTextSizeNormal(
                        holder.B.tvUnderlinePrice,
                        getBigDecimalString(item.crossedPrice?.let { BigDecimal(it.toString()) }.toString()),
                        12f)
                    showBeanIconView(holder.B.ivUnderlineUnit)
                    CmsGrayManagerView.getInstance().setLayerGrayType(holder.B.ivUnderlineUnit)
                    holder.B.rlUnderlinePrice.visibility = View.VISIBLE
                } else {
                    holder.B.rlUnderlinePrice.visibility = View.GONE
                }
            } else {
                showOneItemHasManyPricesView(holder, item)
            }
        }
    }

    /**
     * Null or empty input gives the empty string. Anything else is passed to
     * CmsComponentStringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(price: String?): String {
        return if (price.isNullOrEmpty()) {
            ""
        } else {
            CmsComponentStringUtils.subZeroAndDot(price)
        }
    }

    /**
     * 获取频道标签（优先级: 9006 > 9005）
     */
    private fun getChannelTagBean(item: GoodsElement): GoodsTag? {
        // Returns the first tag of type 9006 as soon as it is reached. Otherwise, when the last
        // tag has been checked, it returns the first 9005 tag, or null if there is none.
        val getTag = item.promotionTag
        val listTags = getTag?.tags
        if (listTags.isNullOrEmpty()) {
            return null
        } else {
            val flashTagList = mutableListOf<GoodsTag>()
            listTags.forEachIndexed { index, objectsTag ->
                if (objectsTag.mktFrontType == "9006") {
                    return objectsTag
                } else if (objectsTag.mktFrontType == "9005") {
                    flashTagList.add(objectsTag)
                }
                // The check runs after each tag is examined, so a 9006 tag in the last position is
                // still returned by the branch above.
                if (index == listTags.size - 1) {
                    return if (flashTagList.isEmpty()) {
                        null
                    } else flashTagList[0]
                }
            }
        }
        return null
    }

    /**
     * 获取普通特殊标签List集合（排除部分标签和引导标签）
     * isNormalTag = true，获取普通的特色标签
     * isNormalTag = false，获取引导标签
     */
    private fun getGoodsTagListFromMkFrontType(
        isNormalTag: Boolean = true,
        item: GoodsElement,
    ): ArrayList<GoodsTag>? {
        // Both calls read the same tag list, so every tag goes into exactly one of the two rows:
        // codes 90061 and 90062 are guide labels and all others are promotion tags.
        val tags = item.promotionTag?.tags
        if (tags.isNullOrEmpty()) {
            return null
        } else {
            val listTags = arrayListOf<GoodsTag>()
            tags.forEach {
                if (isNormalTag) {
                    if (it.mktFrontType != "90061" && it.mktFrontType != "90062") {
                        listTags.add(it)
                    }
                } else {
                    if (it.mktFrontType == "90061" || it.mktFrontType == "90062") {
                        listTags.add(it)
                    }
                }
            }
            return listTags
        }
    }

    /**
     * 获取翻牌的图标
     */
    private fun getGoodsTagBean(item: GoodsElement): GoodsTag? {
        val getTag = item.promotionTag
        val listTags = getTag?.tags
        if (listTags.isNullOrEmpty()) {
            return null
        } else {
            // Returns the first tag whose type is "2", or null if there is none.
            listTags.forEachIndexed { index, objectsTag ->
                if (TextUtils.equals(objectsTag.type, "2")) {
                    return objectsTag
                }
            }
        }
        return null
    }

    private fun resizeImageView(holder: ViewHolder, imageUrl: String?, item: GoodsElement) {
        // Uses the same two-column height as the scenic layout, 495 px on a 1080 px wide screen at
        // density 3.
        val mImageViewHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30F)) / 2
        val params = holder.B.ivImage.layoutParams
        params.height = mImageViewHeight
        holder.B.ivImage.layoutParams = params
        Glide.with(holder.B.ivImage.context)
            .load(imageUrl)
            .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
            .into(holder.B.ivImage)
        //        判断是否有翻牌活动，有显示默认图标
        val isBangStickTag = getGoodsTagBean(item)
        // True only when getGoodsTagBean found a tag.
        val has2Png = TextUtils.equals(isBangStickTag?.type, "2")
        // The flip-card overlay gets the same height as the image and hides the out-of-stock mask,
        // so the two are never shown together.
        if (has2Png) {
            holder.B.ivImageBangStick.visibility = View.VISIBLE
            holder.B.rlOutOfStock.visibility = View.GONE
            val newParams = holder.B.ivImageBangStick.layoutParams
            newParams.height = mImageViewHeight
            holder.B.ivImageBangStick.layoutParams = newParams
            Glide.with(holder.B.ivImageBangStick.context)
                .load(isBangStickTag?.mktIcon)
                .placeholder(if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder else R.mipmap.cms_dfflw_place_holder)
                .into(holder.B.ivImageBangStick)
        } else {
            holder.B.ivImageBangStick.visibility = View.GONE
            // The out-of-stock mask shows only when outOfStock is exactly true.
            holder.B.rlOutOfStock.visibility = if (item.promotionTag?.outOfStock == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * 通过测量处理运营标签和商品名称的显示
     */
    private fun showOperationLabelText(
        tvName: TextView,
        mktText: String,
        preSellName: String,
        isShowPreSellName: Boolean = false,
    ): String {
        // Available width is half the screen minus 25dp, minus 20dp for padding. Example: 1080 px
        // at density 3 gives (1080 - 75) / 2 = 502, and 502 - 60 = 442 px. The presale case
        // subtracts a further 70 px, giving 372.
        val realWidth: Int = if (isShowPreSellName) {
            //同时展示预售文字时额外减去 70
            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2 - SizeUtils.dp2px(
                20f
            ) - 70
        } else {
            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2 - SizeUtils.dp2px(20f)
        }
        // With presale, the presale label and the channel text are measured and truncated together
        // as one string.
        val curStr = "${preSellName}${mktText}"
        var realDimension = tvName.paint.measureText(mktText)
        var realDimension2 = tvName.paint.measureText(curStr)
        val ellipsisStr = "..."
        val ellipsisStrWidth = tvName.paint.measureText(ellipsisStr)

        // When the text is too wide, characters are dropped from the end one at a time and
        // re-measured until the text fits within the width minus the width of "...". Then "..." is
        // appended.
        if (isShowPreSellName) {
            var count = curStr.length - 1
            if (realDimension2 > realWidth) {
                var realText = curStr
                while (realDimension2 > (realWidth - ellipsisStrWidth)) {
                    realText = curStr.substring(0, count)
                    realDimension2 = tvName.paint.measureText(realText)
                    count -= 1
                }
                return "$realText$ellipsisStr"
            } else {
                return curStr
            }
        } else {
            // Without presale, only mktText is measured and truncated. Text that fits is returned
            // unchanged, without an ellipsis.
            var count = mktText.length - 1
            if (realDimension > realWidth) {
                var realText = mktText
                while (realDimension > (realWidth - ellipsisStrWidth)) {
                    realText = mktText.substring(0, count)
                    realDimension = tvName.paint.measureText(realText)
                    count -= 1
                }
                return "$realText$ellipsisStr"
            } else {
                return mktText
            }
        }
    }

    //处理一个商品有多个价格的方法
    private fun showOneItemHasManyPricesView(holder: ViewHolder, goodsElement: GoodsElement) {
        // Each step shows or hides its own row from promotionTag.dfPriceVo, so any combination of
        // the five price rows can appear.
        showSavePrice(holder, goodsElement)
        showBlackPrice(holder, goodsElement)
        showRedPrice(holder, goodsElement)
        showPurplePrice(holder, goodsElement)
        showUnderLinePrice(holder, goodsElement)
    }

    private fun showSavePrice(holder: ViewHolder, goodsElement: GoodsElement) {
        // The savings amount is shown after the cms_text_save string, on a gradient background.
        val saveMoney = goodsElement.promotionTag?.dfPriceVo?.saveMoney
        if (saveMoney != null) {
            holder.B.easyTvSavePrice.visibility = View.VISIBLE
            holder.B.easyTvSavePrice.text =
                holder.B.easyTvSavePrice.resources.getString(R.string.cms_text_save) +
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(saveMoney.toString()).toString())
            //            设置背景渐变色
            val saveGradientDrawable = CmsGradientDrawableUtils.generateGradientDrawable(
                    "#FF9049", "#FF5757", GradientDrawable.Orientation.RIGHT_LEFT
                )
            holder.B.easyTvSavePrice.background = saveGradientDrawable
        } else {
            holder.B.easyTvSavePrice.visibility = View.GONE
        }
    }

    private fun showUnderLinePrice(holder: ViewHolder, goodsElement: GoodsElement) {
        val underLinePrice = goodsElement.promotionTag?.dfPriceVo?.underlinePrice
        if (underLinePrice != null) {
            holder.B.rlUnderlinePrice.visibility = View.VISIBLE
            // BFD uses the line-price icon only when the callback supplies a non-empty URL. Every
            // other case uses the bean icon, with the gray layer applied.
            if (appSource == AppSourceEnum.BFD.name && !callBack.getBeanLinePriceUrl().isNullOrEmpty()) {
                showBeanLinePriceUrlView(holder.B.ivUnderlineUnit)
            } else {
                showBeanIconView(holder.B.ivUnderlineUnit)
                CmsGrayManagerView.getInstance().setLayerGrayType(holder.B.ivUnderlineUnit)
            }
            holder.B.tvUnderlinePrice.text = CmsComponentStringUtils.subZeroAndDot(
                BigDecimal(underLinePrice.toString()).toString())
        } else {
            holder.B.rlUnderlinePrice.visibility = View.GONE
        }
    }

    private fun showPurplePrice(holder: ViewHolder, goodsElement: GoodsElement) {
        val purplePrice = goodsElement.promotionTag?.dfPriceVo?.purplePrice
        if (purplePrice != null) {
            holder.B.rlPurplePrice.visibility = View.VISIBLE
            showBeanIconView(holder.B.ivPurpleUnit)
            holder.B.tvPurplePrice.text = CmsComponentStringUtils.subZeroAndDot(
                BigDecimal(purplePrice.toString()).toString())
            // 紫色标可用宽度 = 100dp 减去价格文字宽度
            val width = SizeUtils.dp2px(100f) - measureViewWidth(holder.B.tvPurplePrice,
                holder.B.tvPurplePrice.text.toString())
            // The purple icon is given the width left in a 100dp slot after the price text.
            // Example: at density 3, 300 px minus a 90 px price leaves 210 px. Both the large and
            // small icon URLs come from the tag with code 11001.
            IconUtils.loadAppropriateIcon(holder.B.ivPurple.context,
                holder.B.ivPurple,
                getVipIconUrl(goodsElement),
                getVipSmallIconUrl(goodsElement),
                width)
        } else {
            holder.B.rlPurplePrice.visibility = View.GONE
        }
    }

    //展示紫色价格后的紫色标
    private fun showIvPurpleView(holder: ViewHolder, item: GoodsElement) {
        val url = getVipIconUrl(item)
        if (!url.isNullOrEmpty()) {
            Glide.with(holder.itemView).load(url).into(holder.B.ivPurple)
        }
    }

    //获取紫色价后的标识
    private fun getVipIconUrl(item: GoodsElement): String? {
        val getTag = item.promotionTag
        val listTags = getTag?.tags
        if (listTags.isNullOrEmpty()) {
            return null
        } else {
            listTags.forEachIndexed { _, objectsTag ->
                if (TextUtils.equals(objectsTag.mktFrontType, "11001")) {
                    return objectsTag.mktIcon
                }
            }
        }
        return null
    }

    //获取小图标
    private fun getVipSmallIconUrl(item: GoodsElement): String? {
        val getTag = item.promotionTag
        val listTags = getTag?.tags
        if (listTags.isNullOrEmpty()) {
            return null
        } else {
            listTags.forEachIndexed { _, objectsTag ->
                if (TextUtils.equals(objectsTag.mktFrontType, "11001")) {
                    return objectsTag.smallIcon
                }
            }
        }
        return null
    }

    //获取黑色价后的标识
    private fun getVipBlackIconUrl(item: GoodsElement): String? {
        val getTag = item.promotionTag
        val listTags = getTag?.tags
        if (listTags.isNullOrEmpty()) {
            return null
        } else {
            listTags.forEachIndexed { _, objectsTag ->
                if (TextUtils.equals(objectsTag.mktFrontType, "600001")) {
                    return objectsTag.mktIcon
                }
            }
        }
        return null
    }

    //获取黑色价后的文字标识
    private fun getVipBlackTextUrl(item: GoodsElement): String? {
        val getTag = item.promotionTag
        val listTags = getTag?.tags
        if (listTags.isNullOrEmpty()) {
            return null
        } else {
            listTags.forEachIndexed { _, objectsTag ->
                if (TextUtils.equals(objectsTag.mktFrontType, "600001")) {
                    return objectsTag.mktText
                }
            }
        }
        return null
    }

    private fun showRedPrice(holder: ViewHolder, goodsElement: GoodsElement) {

        val redPrice = goodsElement.promotionTag?.dfPriceVo?.redPrice
        if (redPrice != null) {
            holder.B.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(holder.B.ivRedUnit)
            holder.B.tvRedPrice.text = CmsComponentStringUtils.subZeroAndDot(
                BigDecimal(redPrice.toString()).toString())
        } else {
            holder.B.rlRedPrice.visibility = View.GONE
        }
    }

    private fun showBlackPrice(holder: ViewHolder, goodsElement: GoodsElement) {
        //是否展示折扣 （ 0:不展示 1：展示）
        val discountTagShow = goodsElement.promotionTag?.discountTagShow
        val blackPrice = goodsElement.promotionTag?.dfPriceVo?.blackPrice
        val blackIconUrl = getVipBlackIconUrl(goodsElement)
        val blackTextUrl = getVipBlackTextUrl(goodsElement)
        val discount = goodsElement.promotionTag?.discount
        // A non-empty discount gives V_PRICE. Otherwise a non-empty text on tag 600001 gives
        // V_DISCOUNT, and if neither exists the result is V. This method never produces ALL or
        // PART.
        var exclusivePriceType = when {
            discount.isNullOrEmpty() == false -> ExclusivePriceTypeRulesEnum.V_PRICE
            blackTextUrl.isNullOrEmpty() == false -> ExclusivePriceTypeRulesEnum.V_DISCOUNT
            else -> ExclusivePriceTypeRulesEnum.V
        }
        // The tag-600001 icon URL and text are passed on as enterpriseVipUrl and enterpriseText.
        showMultiTypeBlackPrice(holder, discountTagShow, exclusivePriceType, blackPrice, blackIconUrl,discount, blackTextUrl)
    }

    //展示不同类型的黑金价格
    private fun showMultiTypeBlackPrice(holder: ViewHolder, discountTagShow: Int?, exclusivePriceType: ExclusivePriceTypeRulesEnum, blackPrice: Double?, enterpriseVipUrl: String?, enterpriseDiscount: String?,enterpriseText:String?,) {
        // The black price row depends only on blackPrice. The discount badge inside it also needs
        // discountTagShow to be 1.
        if (blackPrice != null) {
            holder.B.rlBlackPrice.visibility = View.VISIBLE
            showBeanIconView(holder.B.ivBlackUnit)
            holder.B.tvBlackPrice.text = CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString())
            if (!enterpriseVipUrl.isNullOrEmpty()) {
                Glide.with(holder.B.ivBlackDiscountVicon).load(enterpriseVipUrl)
                    .into(holder.B.ivBlackDiscountVicon)
            }
            // Any value other than 1, including null, hides the discount badge.
            if (discountTagShow != 1) {//0:不展示
                holder.B.rlDiscount.visibility = View.GONE
            } else {
                holder.B.rlDiscount.visibility = View.VISIBLE

                // Each case sets tvBlackDiscount's text or visibility. The V case only hides it
                // and leaves the old text in place, and that text is still measured below.
                when (exclusivePriceType) {
                    ExclusivePriceTypeRulesEnum.ALL -> showAllView(enterpriseDiscount, enterpriseText, holder)

                    ExclusivePriceTypeRulesEnum.V -> {
                        holder.B.tvBlackDiscount.visibility = View.GONE
                    }

                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        showVDiscountView(enterpriseText, holder)
                    }

                    ExclusivePriceTypeRulesEnum.PART,
                    ExclusivePriceTypeRulesEnum.V_PRICE -> {
                        showVPriceView(enterpriseDiscount, holder)
                    }

                    else -> {
                    }
                }
                // Uses each view's current paint, so the measurement does not wait for layout.
                val blackPriceMeasureWidth = measureViewWidth(holder.B.tvBlackPrice, holder.B.tvBlackPrice.text.toString())
                val discountMeasureWidth = measureViewWidth(holder.B.tvBlackDiscount, holder.B.tvBlackDiscount.text.toString())
                // Example: at density 3, a 150 px price plus a 240 px discount plus 42 px of
                // spacing is 432 px, more than 141dp (423 px), so the discount badge is hidden.
                if (blackPriceMeasureWidth + (discountMeasureWidth + SizeUtils.dp2px(14f)) > SizeUtils.dp2px(141f)) {
                    holder.B.rlDiscount.visibility = View.GONE
                }
            }
        } else {
            holder.B.rlBlackPrice.visibility = View.GONE
        }
    }

    private fun showAllView(enterpriseDiscount: String?, enterpriseText: String?, holder: ViewHolder) {
        // An empty discount shows enterpriseText alone. Otherwise the discount is shown, prefixed
        // by enterpriseText followed by the discount unit when that text exists.
        when {
            enterpriseDiscount.isNullOrEmpty() -> {
                if (enterpriseText.isNullOrEmpty()) {
                    holder.B.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.B.tvBlackDiscount.visibility = View.VISIBLE
                    holder.B.tvBlackDiscount.text = enterpriseText
                }
            }

            else -> {
                // English shows percent off instead of the discount digit. Example: "8.5" gives
                // 100 - 85 = 15, and "8.75" gives 12 because toInt truncates 12.5.
                // 使用安全捕获，防止解析失败导致闪退
                runCatching {
                    var pureDiscount = if (isEnglish) {
                        (100 - (enterpriseDiscount.toFloat() * 10)).toInt().toString()
                    } else {
                        enterpriseDiscount
                    }
                    // 使用 BigDecimal 清理额外的零和点，输出为原始小数
                    val cleanedPureDiscount = pureDiscount?.takeIf { it.isNotEmpty() }?.let {
                        // BigDecimal.valueOf goes through Double.toString, and toPlainString
                        // avoids exponent notation. For example "8.50" becomes 8.5 and prints
                        // "8.5", and "10" becomes 10.0, then 1E+1, and prints "10".
                        BigDecimal.valueOf(it.toDouble()).stripTrailingZeros().toPlainString()
                    } ?: ""

                    // Only reached with a non-empty discount, so the badge is hidden only when
                    // parsing gives nothing. A parse exception is handled by onFailure instead.
                    if (cleanedPureDiscount.isEmpty()) {
                        holder.B.tvBlackDiscount.visibility = View.GONE
                    } else {
                        holder.B.tvBlackDiscount.visibility = View.VISIBLE
                        holder.B.tvBlackDiscount.text = if (enterpriseText.isNullOrEmpty()) {
                            cleanedPureDiscount
                        } else {
                            "$enterpriseText$cleanedPureDiscount${holder.B.rlBlackPrice.context.resources.getString(R.string.cms_text_discount_unit)}"
                        }
                    }
                }.onFailure {
                    // 捕获异常，防止解析错误导致闪退
                    holder.B.tvBlackDiscount.visibility = View.GONE
                }
            }
        }
    }

    private fun showVDiscountView(enterpriseText: String?, holder: ViewHolder) {
        if (enterpriseText.isNullOrEmpty()) {
            holder.B.tvBlackDiscount.visibility = View.GONE
        } else {
            holder.B.tvBlackDiscount.visibility = View.VISIBLE
            holder.B.tvBlackDiscount.text = enterpriseText
        }
    }

    /**
     * Shows the discount with the cms_text_discount_unit suffix. English converts it to percent
     * off first.
     */
    private fun showVPriceView(enterpriseDiscount: String?, holder: ViewHolder) {
        if (enterpriseDiscount.isNullOrEmpty()) {
            holder.B.tvBlackDiscount.visibility = View.GONE
        } else {
            // Set visible before parsing. If parsing throws, onFailure hides the badge again.
            holder.B.tvBlackDiscount.visibility = View.VISIBLE
            // 使用安全捕获，防止解析失败导致闪退
            runCatching {
                // Example: "9" in English gives (100 - 90).toInt() = 10, which prints as "10"
                // followed by the unit. In other languages the string is used as given.
                var pureDiscount = if (isEnglish) {
                    (100 - (enterpriseDiscount.toFloat() * 10)).toInt().toString()
                } else {
                    enterpriseDiscount
                }
                // 使用 BigDecimal 清理额外的零和点，输出为原始小数
                val cleanedPureDiscount = pureDiscount?.takeIf { it.isNotEmpty() }?.let {
                    BigDecimal.valueOf(it.toDouble()).stripTrailingZeros().toPlainString()
                } ?: ""

                if (cleanedPureDiscount.isEmpty()) {
                    holder.B.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.B.tvBlackDiscount.visibility = View.VISIBLE
                    holder.B.tvBlackDiscount.text = cleanedPureDiscount +
                            holder
                                .B
                                .rlBlackPrice
                                .context
                                .resources
                                .getString(R.string
                                    .cms_text_discount_unit)
                }
            }.onFailure {
                // 捕获异常，防止解析错误导致闪退
                holder.B.tvBlackDiscount.visibility = View.GONE
            }
        }
    }

    /**
     * The float width is truncated toward zero, so 89.7 px counts as 89.
     */
    private fun measureViewWidth(textView: TextView, measureString: String): Int {
        return textView.paint.measureText(measureString).toInt()
    }

    /**
     * The bean icon URL is read from the callback on every call, so a URL that changes affects the
     * next bind.
     */
    private fun showBeanIconView(imageView: ImageView) {
        Glide.with(imageView).load(callBack.getBeanIconUrl()).into(imageView)
    }

    /**
     * Called only when getBeanLinePriceUrl returned a non-empty value, in showUnderLinePrice.
     */
    private fun showBeanLinePriceUrlView(imageView: ImageView) {
        Glide.with(imageView).load(callBack.getBeanLinePriceUrl()).into(imageView)
    }

    private companion object {
        /**
         * View-tag key used on two different views: the itemView's tag holds the exposure key
         * string and tvName's tag holds the bound GoodsElement.
         */
        private const val TRACE_KEY_TAG_ID = 1145459787
    }

    /**
     * Exposes the generated binding as B. Every bind method reaches its views through it after
     * casting the BaseViewHolder.
     */
    class ViewHolder(val B: CmsComponentIndexSliceGoodsAdapterBinding) : BaseViewHolder(B.root)
}
