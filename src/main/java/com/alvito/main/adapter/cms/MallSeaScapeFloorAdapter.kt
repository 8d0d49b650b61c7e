/*
 * Binds a list of goods elements to rows of a RecyclerView floor: each row gets a background image
 * sized from the element, a goods image, a badge, a name with sale and channel labels, promotion
 * tags, a discount strip, and either a group-booking price or normal prices. onBindViewHolder runs
 * the show* helpers in a fixed order on every bind, and each helper sets the visibility of its own
 * views. This matters because recycled holders would otherwise keep the previous row's state.
 * Three helpers load icons with Glide into SimpleTarget objects and keep each target in the
 * TextView's tag, so the next bind of that view can cancel it first. A click opens the element's
 * link through TurnUtilsKt and then sends a tracking JSON built from the same link.
 */
package com.alvito.main.adapter.cms

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsTag
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.utils.StringUtils
import com.alvito.main.R
import com.alvito.main.adapter.MallGoodsTagsAdapter
import com.alvito.main.databinding.MainMallSeaScapeFloorGoodsAdapterBinding
import com.alvito.main.view.CenterAlignImageSpan
import com.alvito.cms.components.widgets.CmsGroupBookingRoundBackgroundColorSpanView
import com.alvito.main.view.RoundBackgroundColorSpanView
import java.math.BigDecimal
import org.json.JSONObject

/**
 * 海景楼层  商品楼层  adapter
 */
class MallSeaScapeFloorAdapter(
    private val floorNum: String?,
    private val goodsElementList: ArrayList<GoodsElement>,
) : RecyclerView.Adapter<MallSeaScapeFloorAdapter.ViewHolder>() {

    /**
     * Only one instance exists for the whole adapter, and showGoodsName replaces it whenever the
     * channel tag is non-null. It is read only in branches where the tag's mktText is non-empty,
     * which implies a non-null tag, so it always holds the span built earlier in the same call.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: RoundBackgroundColorSpanView


    /**
     * Inflates one row binding without attaching it, because RecyclerView adds the view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mallSeaScapeFloorGoodsAdapterBinding = MainMallSeaScapeFloorGoodsAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(mallSeaScapeFloorGoodsAdapterBinding)
    }

    /**
     * Every helper below writes its views on every bind, because holders are reused for other
     * positions. The price section picks between group booking and normal prices, and the click
     * handler reads the current layout position at click time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = goodsElementList[position]
        showFrontImageBg(holder, item)
        showGoodsImage(holder, item)
        showGoodsBangStickImage(holder, item)

        showGoodsName(holder, item)
        showGoodsTagView(holder, item)
        showDiscountTagUI(holder, item)
        showGroupBookingOrGoodsPrice(holder, item)
        showFudouImage(holder)
        showFrontButtonImage(holder, item)
        dealItemClickListener(holder, item)
    }

    /**
     * First cancels any icon load still pending from an earlier bind of this TextView, so a late
     * callback cannot overwrite this row's name. An empty name leaves the text as it is. Without
     * an icon URL, the labels are text spans. With one, the name is shown first and re-rendered
     * with an image span once Glide delivers the icon.
     */
    private fun showGoodsName(holder: ViewHolder, item: GoodsElement) {
        (holder.mBind.tvGoodsName.tag as? SimpleTarget<*>)?.let { Glide.with(holder.mBind.tvGoodsName).clear(it) }
        if (!TextUtils.isEmpty(item.name)) {
            var spannableStringLast = ""
            var mktIcon: String? = null
            val channelTagBean = getChannelTagBean(item)
            val preSellName =
                holder.mBind.tvGoodsName.context.resources.getString(R.string.text_presale)
            if (item.isPreSell) {
                spannableStringLast = preSellName
            }
            // The text-label branch is used when the channel tag is null or has no icon URL.
            if (channelTagBean?.mktIcon.isNullOrEmpty()) {//没有图片配置
                holder.mBind.tvGoodsName.maxLines = 2
                //判断是否是频道配置
                if (!TextUtils.isEmpty(channelTagBean?.mktText)) {
                    spannableStringLast += channelTagBean?.mktText
                }
                //预售+频道商品文字标签
                //预售商品
                spannableStringLast = if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    // With both a sale label and a channel text, the combined string is truncated
                    // to the available width. The returned string starts with preSellName, which
                    // the span offsets below rely on.
                    showOperationLabelText(
                        holder.mBind.tvGoodsName,
                        channelTagBean?.mktText!!,
                        preSellName,
                        true
                    )
                } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) {
                    preSellName
                } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    showOperationLabelText(
                        holder.mBind.tvGoodsName,
                        channelTagBean?.mktText!!,
                        preSellName,
                        false
                    )
                } else {
                    spannableStringLast
                }

                // The label prefix and the name form one string, so span offsets count from the
                // start of the prefix.
                val spannableString =
                    SpannableString(spannableStringLast + item.name)
                // Span for the sale label only, recreated on each bind.
                val roundBackgroundColorSpan = RoundBackgroundColorSpanView(
                    Color.parseColor("#0D247dff"),
                    Color.parseColor("#FF247DFF")
                )
                // The stroke colour depends on whether the tag's mktFrontType equals "9006".
                if (null != channelTagBean) {
                    //背景色
                    val strokeColor =
                        Color.parseColor(if (TextUtils.equals(channelTagBean?.mktFrontType, "9006")) "#9a1900" else "#FFFF5757")
                    //文字颜色
                    val textColor =
                        Color.parseColor(if (TextUtils.equals(channelTagBean?.mktFrontType, "9006")) "#FFFFFFFF" else "#FFFFFFFF")
                    roundBackgroundColorSpanForChannelName =
                        RoundBackgroundColorSpanView(strokeColor, textColor)
                }
                //预售+频道商品文字标签  特殊处理
                if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    // The sale label covers [0, preSellName.length) and the channel label covers
                    // the rest of the prefix. For example, a 2-character sale label plus a
                    // 4-character channel text puts the spans at [0,2) and [2,6).
                    spannableString.setSpan(
                        roundBackgroundColorSpan,
                        0,
                        preSellName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        preSellName.length,
                        spannableStringLast.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvGoodsName.text = spannableString
                } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) {
                    spannableString.setSpan(
                        roundBackgroundColorSpan,
                        0,
                        preSellName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvGoodsName.text = spannableString
                } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    // With no sale label, the channel span runs from 0 to the end of the truncated
                    // channel text.
                    spannableString.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        0,
                        spannableStringLast.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvGoodsName.text = spannableString
                } else {
                    holder.mBind.tvGoodsName.text = spannableString
                }
            } else {
                //判断是否需要加预售 预售标签需要在图标之前 因此用Glide去加载相应的图片
                val preSellName =
                    holder.mBind.tvGoodsName.context.resources.getString(R.string.text_presale)
                if (item.isPreSell) {
                    spannableStringLast = preSellName
                }
                //这里获取频道配置相应的图片地址
                mktIcon = channelTagBean?.mktIcon
                // The plain name is shown until the channel icon is loaded; onResourceReady then
                // sets the name with the icon.
                holder.mBind.tvGoodsName.text = spannableStringLast + item.name
                // The returned target is kept in the tag so the next bind can clear it before
                // loading again.
                holder.mBind.tvGoodsName.tag = Glide.with(holder.mBind.tvGoodsName)
                    .asDrawable()
                    .load(mktIcon)
                    .into(object : SimpleTarget<Drawable?>() {
                        // Runs only if the icon loads. Two spaces are inserted before the name,
                        // and the image span replaces one of them: index 0 for normal goods, or
                        // the index right after the sale label for presale goods.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?,
                        ) {
                            var spannableString: SpannableString? = null
                            spannableString = if (item.isPreSell) {
                                SpannableString(spannableStringLast + "  " + item.name)
                            } else {
                                SpannableString("  " + item.name)
                            }
                            //设置图片的大小
                            val w = resource.minimumWidth
                            val h = resource.minimumHeight
                            //最大的宽度不能超过手机屏幕的15.2%
                            val imgMaxWidth = (ScreenUtils.getScreenWidth() * 0.152f).toInt()
                            //最大高度不能超过手机屏幕的3.73%
                            val imgMaxHeight = (ScreenUtils.getScreenWidth() * 0.037333332f).toInt()
                            // The icon is scaled to a fixed height, keeping its aspect ratio, and
                            // its width is capped. On a 1080 px wide screen the caps are 164 px
                            // wide and 40 px high; a 200×50 drawable gets iWidth 160, so its
                            // bounds become 160×40.
                            val iWidth = (imgMaxHeight * (w.toFloat() / h.toFloat())).toInt()
                            val dx: Int = if (iWidth < imgMaxWidth) iWidth else imgMaxWidth
                            resource.setBounds(0, 0, dx, imgMaxHeight)
                            //获取居中的ImageSpan
                            val centerAlignImageSpan = CenterAlignImageSpan(resource)
                            val roundBackgroundColorSpanView =
                                RoundBackgroundColorSpanView(
                                    Color.parseColor("#0D247dff"),
                                    Color.parseColor("#FF247DFF")
                                )
                            if (item.isPreSell) {
                                spannableString.setSpan(
                                    roundBackgroundColorSpanView,
                                    0,
                                    preSellName.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    centerAlignImageSpan,
                                    preSellName.length,
                                    preSellName.length + 1,
                                    2
                                )
                                holder.mBind.tvGoodsName.maxLines = 2
                                holder.mBind.tvGoodsName.text = spannableString
                            } else {
                                // For English text with a scaled icon wider than 100 px, the name
                                // is limited to one line; otherwise it gets two.
                                if (LanguageUtil.isEN() && iWidth > 100) {
                                    holder.mBind.tvGoodsName.maxLines = 1
                                } else {
                                    holder.mBind.tvGoodsName.maxLines = 2
                                }
                                spannableString.setSpan(
                                    centerAlignImageSpan,
                                    0,
                                    1,
                                    2
                                )
                                holder.mBind.tvGoodsName.text = spannableString
                            }
                        }
                    })
            }
        }
    }

    /**
     * Promotion tags feed a MallGoodsTagsAdapter on the flow layout. For goodsType 13, each
     * tagObject is copied into a new GoodsTag, with a null tagCode becoming an empty mktFrontType.
     * When tagObjects is null, this branch assigns no adapter in this call. Other types pass
     * promotionTag.tags directly, which may be null.
     */
    private fun showGoodsTagView(holder: ViewHolder, item: GoodsElement) {
        if (item.goodsType == 13) {
            val list = ArrayList<GoodsTag>()
            item.tagObjects?.let {
                for (tagObject in it) {
                    val goodsTag = GoodsTag()
                    goodsTag.mktFrontType = tagObject.tagCode ?: ""
                    goodsTag.tagColor = tagObject.tagColor
                    goodsTag.tagName = tagObject.tagName
                    list.add(goodsTag)
                }
                val adapter = MallGoodsTagsAdapter(list)
                holder.mBind.flowLayoutPromotionTag.adapter = adapter
            }
        } else {
            val adapter = MallGoodsTagsAdapter(item.promotionTag?.tags)
            holder.mBind.flowLayoutPromotionTag.adapter = adapter
        }
    }


    /**
     * When groupItem equals "Y", the group booking block is shown and both normal price rows are
     * hidden. Any other value, including a null promotionTag, does the opposite.
     */
    private fun showGroupBookingOrGoodsPrice(holder: ViewHolder, goodsElement: GoodsElement) {
        if (TextUtils.equals("Y", goodsElement.promotionTag?.groupItem)) {//拼团商品
            holder.mBind.rlGroupGoods.visibility = View.VISIBLE
            holder.mBind.rlPrice.visibility = View.GONE
            holder.mBind.rlPromPrice.visibility = View.GONE
            showGroupBookingView(holder, goodsElement)
        } else {
            holder.mBind.rlGroupGoods.visibility = View.GONE
            holder.mBind.rlPrice.visibility = View.VISIBLE
            holder.mBind.rlPromPrice.visibility = View.VISIBLE
            showGoodsPrice(holder, goodsElement)
        }
    }

    /**
     * Before any branch, cancels pending bean-icon loads on both price TextViews. Style "1" shows
     * the group price with a bean-limit label. Style "2" shows the cash part plus an icon and the
     * bean amount. For any other style, or style "2" with a missing price or limit, only the
     * cancellation happens.
     */
    private fun showGroupBookingView(holder: ViewHolder, goodsElement: GoodsElement) {
        (holder.mBind.tvFuPinPinPriceLine2.tag as? SimpleTarget<*>)?.let { Glide.with(holder.mBind.tvFuPinPinPriceLine2).clear(it) }
        (holder.mBind.tvFuPinPinPrice.tag as? SimpleTarget<*>)?.let { Glide.with(holder.mBind.tvFuPinPinPrice).clear(it) }
        var groupBookingString = ""
        if (TextUtils.equals("1", goodsElement.promotionTag?.groupItemClassStyle)) {
            holder.mBind.tvFuPinPinPriceLine2.visibility = View.GONE
            holder.mBind.tvFuPinPinPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.dp2px(18f).toFloat()
            )
            //1a.  普通拼团
            //1a-1.商品属性
            val fuPinPinPriceStrNoUnit =
                goodsElement.promotionTag?.groupItemPrice?.let { BigDecimal(it.toString()) }
            val fuPinPinPriceString =
                if (TextUtils.equals("Y", goodsElement.promotionTag?.groupItemShowRmbSymbol))
                    "\u00A5" + fuPinPinPriceStrNoUnit?.toString().getBigDecimalString()
                else fuPinPinPriceStrNoUnit?.toString().getBigDecimalString()

            holder.mBind.tvFuPinPinPrice.paint.isFakeBoldText = false
            // The length is in characters, including the currency sign. For example, "¥12.5" (5
            // characters) stays inline with the bean label, while "¥128.5" (6 characters) moves
            // the label to easyTvGroupTag.
            if (fuPinPinPriceString.length > 5) {//红色背景换行显示
                holder.mBind.easyTvGroupTag.visibility = View.VISIBLE
                val fuPinPinTag = if (TextUtils.equals(
                        "Y",
                        goodsElement.promotionTag?.groupItemShowRmbSymbol
                    )
                )
                    "福豆可抵${
                        goodsElement.promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                            ?.toString().getBigDecimalString()
                    }元"
                else "福豆可抵${goodsElement.promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }?.toString()
                    .getBigDecimalString()}"

                holder.mBind.easyTvGroupTag.text = fuPinPinTag

                groupBookingString = fuPinPinPriceString
                val spanStr = SpannableString(groupBookingString)
                val styleBoldSpan = StyleSpan(Typeface.BOLD)
                spanStr.setSpan(
                    styleBoldSpan, 0, fuPinPinPriceString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvFuPinPinPrice.text = spanStr
            } else {//红色背景点状显示
                holder.mBind.easyTvGroupTag.visibility = View.GONE
                // The inline form is price, one space, then the bean-limit label, with "元"
                // appended when the currency sign is shown.
                groupBookingString =
                    if (TextUtils.equals("Y", goodsElement.promotionTag?.groupItemShowRmbSymbol))
                        "$fuPinPinPriceString 福豆可抵${
                            goodsElement.promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                                ?.toString().getBigDecimalString()
                        }元"
                    else "$fuPinPinPriceString 福豆可抵${goodsElement.promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }?.toString()
                        .getBigDecimalString()}"

                val roundBackgroundColorSpanView =
                    CmsGroupBookingRoundBackgroundColorSpanView(
                        Color.parseColor("#FFFF5757"), Color.parseColor("#FFFFFFFF"), true
                    )
                val spanStr = SpannableString(groupBookingString)
                val styleBoldSpan = StyleSpan(Typeface.BOLD)
                spanStr.setSpan(
                    styleBoldSpan,
                    0,
                    fuPinPinPriceString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The label spans start at price length + 1 to skip the separating space, so only
                // the label gets the rounded background and the smaller size.
                spanStr.setSpan(
                    roundBackgroundColorSpanView,
                    fuPinPinPriceString.length + 1,
                    groupBookingString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                //改变福豆可抵那部分文字的大小
                spanStr.setSpan(
                    RelativeSizeSpan(0.7f),
                    fuPinPinPriceString.length + 1,
                    groupBookingString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvFuPinPinPrice.text = spanStr
            }

        } else if (TextUtils
                .equals("2", goodsElement.promotionTag?.groupItemClassStyle) &&
            goodsElement.promotionTag?.groupItemPrice != null &&
            goodsElement.promotionTag?.groupItemPriceLimit != null
        ) {
            //1b.福豆可抵
            //1b-1.商品属性
            //有需要折行展示的，需要 拼接“+”及福豆图标进行展示
            holder.mBind.tvFuPinPinPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.dp2px(18f).toFloat()
            )
            holder.mBind.tvFuPinPinPriceLine2.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.dp2px(18f).toFloat()
            )

            // The earlier non-null checks make these !! safe. The cash part is the group price
            // minus the bean limit, rounded to 2 places half-up. For example, 30 and 10 give 20.00
            // before getBigDecimalString runs.
            val fuPinPinPrice = goodsElement.promotionTag!!.groupItemPrice!!
            val fuPinPinBeans = goodsElement.promotionTag!!.groupItemPriceLimit!!
            val fuPinPinPriceStrNoUnit = (fuPinPinPrice - fuPinPinBeans)
            val fuPinPinPriceString =
                if (TextUtils.equals("Y", goodsElement.promotionTag?.groupItemShowRmbSymbol))
                    "\u00A5" + BigDecimal(fuPinPinPriceStrNoUnit.toString()).setScale(2,
                        BigDecimal.ROUND_HALF_UP).toString().getBigDecimalString()
                else
                    BigDecimal(fuPinPinPriceStrNoUnit.toString()).setScale(2,
                        BigDecimal.ROUND_HALF_UP).toString().getBigDecimalString()

            //拼团价格字体加粗
            holder.mBind.tvFuPinPinPrice.paint.isFakeBoldText = true
            holder.mBind.tvFuPinPinPriceLine2.paint.isFakeBoldText = true


            // The layout is the price string, then "+", a space and the bean amount. The space
            // after "+" is the slot that the bean icon replaces once it loads.
            val fuPinPinTag = "$fuPinPinPriceString+ ${
                BigDecimal(goodsElement.promotionTag?.groupItemPriceLimit.toString())
                    .toString().getBigDecimalString()
            }"
            groupBookingString = fuPinPinTag
            //加号颜色的Span
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
            holder.mBind.easyTvGroupTag.visibility = View.GONE
            // isNeedLineFeed also resets tvFuPinPinPrice to 18 dp, then measures at that size
            // against 150 dp.
            if (isNeedLineFeed(holder, groupBookingString)) {
                holder.mBind.tvFuPinPinPriceLine2.visibility = View.VISIBLE
                // In the two-line form, line two is "+ amount". Index 0 (the plus) becomes grey
                // and smaller, and index 1 (the space) becomes the icon.
                val fuPinPrice = "+ ${
                    BigDecimal(goodsElement.promotionTag?.groupItemPriceLimit.toString())
                        .toString().getBigDecimalString()
                }"
                //红色价格展示部分
                holder.mBind.tvFuPinPinPrice.text = fuPinPinPriceString
                // Line two shows the plain text until the bean icon finishes loading, because the
                // icon span needs the drawable.
                holder.mBind.tvFuPinPinPriceLine2.text = fuPinPrice
                // The target is stored in the tag so the cancellation at the top of this method
                // can reach it on the next bind.
                holder.mBind.tvFuPinPinPriceLine2.tag = Glide.with(holder.mBind.tvFuPinPinPriceLine2)
                    .asDrawable()
                    .load(UserManager.getManager().user.beansIcon)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?,
                        ) {
                            // The icon has a fixed 14 dp square size, whatever the drawable's own
                            // size is.
                            resource.setBounds(
                                0,
                                0,
                                SizeUtils.dp2px(14f),
                                SizeUtils.dp2px(14f)
                            )
                            val imageSpan = CenterAlignImageSpan(resource)
                            val relativeSizeSpan = RelativeSizeSpan(0.7f)
                            val spanStr = SpannableString(fuPinPrice)
                            spanStr.setSpan(
                                foregroundColorSpan, 0, 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spanStr.setSpan(
                                relativeSizeSpan, 0, 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spanStr.setSpan(
                                imageSpan, 1, 2,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            holder.mBind.tvFuPinPinPriceLine2.text = spanStr
                        }
                    })
            } else {
                holder.mBind.tvFuPinPinPriceLine2.visibility = View.GONE

                // The inline text shows plain until the icon loads.
                holder.mBind.tvFuPinPinPrice.text = groupBookingString
                // This inline target is kept in the price TextView's tag for the same
                // cancellation.
                holder.mBind.tvFuPinPinPrice.tag = Glide.with(holder.mBind.tvFuPinPinPrice)
                    .asDrawable()
                    .load(UserManager.getManager().user.beansIcon)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?,
                        ) {
                            resource.setBounds(
                                0,
                                0,
                                SizeUtils.dp2px(14f),
                                SizeUtils.dp2px(14f)
                            )
                            val imageSpan = CenterAlignImageSpan(resource)
                            val relativeSizeSpan = RelativeSizeSpan(0.7f)
                            // Offsets come from the price string. If it is "¥20", the plus sits at
                            // index 3 and is greyed and shrunk, and the space at index 4 is
                            // replaced by the icon.
                            val spanStr = SpannableString(groupBookingString)
                            //加号颜色的Span
                            spanStr.setSpan(
                                foregroundColorSpan,
                                fuPinPinPriceString.length,
                                fuPinPinPriceString.length + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spanStr.setSpan(
                                relativeSizeSpan,
                                fuPinPinPriceString.length,
                                fuPinPinPriceString.length + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spanStr.setSpan(
                                imageSpan,
                                fuPinPinPriceString.length + 1,
                                fuPinPinPriceString.length + 2,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            holder.mBind.tvFuPinPinPrice.text = spanStr
                        }
                    })
            }
        }
    }

    /**
     * The strip needs both discount and discountPrice. If either is null or empty, both discount
     * rows are hidden and nothing else changes.
     */
    private fun showDiscountTagUI(holder: ViewHolder, item: GoodsElement) {
        if (item.promotionTag?.discount.isNullOrEmpty() || item.promotionTag?.discountPrice.isNullOrEmpty()) {
            holder.mBind.rlDiscountPrice.visibility = View.GONE
            holder.mBind.rlDiscount.visibility = View.GONE
            return
        }
        var discount: String = item.promotionTag?.discount ?: ""
        if (!discount.isNullOrEmpty()) {
            // In English, the value becomes 100 minus ten times its numeric value; for example,
            // "8.5" becomes "15". A value that is not a number is kept as it is and then fails in
            // the try below.
            if (LanguageUtil.isEN()) {
                discount = discount.toFloatOrNull()?.let { (100 - it * 10).toInt().toString() } ?: discount
            }
        } else {
            discount = ""
        }
        val discountPrice: String = item.promotionTag?.discountPrice ?: ""
        try {
            // stripTrailingZeros plus toPlainString drops trailing zeros without scientific
            // notation; for example, "8.50" becomes "8.5".
            val moneyDiscount: String = if (!discount.isNullOrEmpty()) {
                BigDecimal.valueOf(discount.toDouble()).stripTrailingZeros().toPlainString()
            } else {
                ""
            }
            holder.mBind.tvDiscount.text =
                if (moneyDiscount.isEmpty()) ""
                else "${moneyDiscount}${holder.mBind.root.context.resources.getString(R.string.text_discount_unit)}"
            holder.mBind.rlDiscountPrice.visibility = View.VISIBLE
            holder.mBind.rlDiscount.visibility = View.VISIBLE
            // The discount text shows only when discountTagShow is exactly 1, even though both
            // rows are visible.
            holder.mBind.tvDiscount.visibility =
                if (item.promotionTag?.discountTagShow == 1) View.VISIBLE else View.GONE
            // The discount price view is as wide as its measured text, but never wider than the
            // screen width minus 273 dp.
            val maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(273f)
            val withd = holder.mBind.tvDiscountPrice.paint.measureText(discountPrice).toInt()
            val layoutParams = holder.mBind.tvDiscountPrice.layoutParams
            if (withd >= maxWidth) {
                layoutParams.width = maxWidth
            } else {
                layoutParams.width = withd
            }
            holder.mBind.tvDiscountPrice.text = discountPrice

        } catch (e: Exception) {
            holder.mBind.rlDiscountPrice.visibility = View.GONE
            holder.mBind.rlDiscount.visibility = View.GONE
        }
    }


    /**
     * For goodsType 13, price fills the promotion slot and crossedPrice fills the original-price
     * slot, each hidden when null; crossedPrice is shown with plain toString. For other types, a
     * promotionTag with both promPrice and salePrice wins. After that, the element's own promPrice
     * and price are used; when only price exists, it is shown in the promotion slot. With neither,
     * both rows are hidden.
     */
    private fun showGoodsPrice(holder: ViewHolder, goodsElement: GoodsElement) {

        if (goodsElement.goodsType == 13) {
            if (goodsElement.price != null) {
                holder.mBind.tvPromPrice.text =
                    goodsElement.price?.let {
                        BigDecimal(it.toString())
                    }.toString().getBigDecimalString()
                holder.mBind.rlPromPrice.visibility = View.VISIBLE
            } else {
                holder.mBind.rlPromPrice.visibility = View.GONE
            }
            if (goodsElement.crossedPrice != null) {
                holder.mBind.tvPrice.text =
                    goodsElement.crossedPrice.toString()
                holder.mBind.rlPrice.visibility = View.VISIBLE
            } else {
                holder.mBind.rlPrice.visibility = View.GONE
            }
            if (goodsElement.isMore) {
                holder.mBind.tvFamilyChannelRise.visibility = View.VISIBLE
            } else {
                holder.mBind.tvFamilyChannelRise.visibility = View.GONE
            }
        } else {
            holder.mBind.tvFamilyChannelRise.visibility = View.GONE
            // This branch needs both fields, so the null checks inside it always pass.
            if (goodsElement.promotionTag?.promPrice != null && goodsElement.promotionTag?.salePrice != null) {
                if (goodsElement.promotionTag?.promPrice != null) {
                    val fuPinPinPriceStr = BigDecimal(goodsElement.promotionTag?.promPrice.toString())
                    holder.mBind.tvPromPrice.text = fuPinPinPriceStr.toString().getBigDecimalString()
                    holder.mBind.rlPromPrice.visibility = View.VISIBLE
                } else {
                    holder.mBind.rlPromPrice.visibility = View.GONE
                }
                //后端原价字段  用空来判断展示还是不展示
                if (goodsElement.promotionTag?.salePrice != null) {
                    val fuPinPinPriceStr =
                        BigDecimal(goodsElement.promotionTag?.salePrice.toString())
                    holder.mBind.tvPrice.text = fuPinPinPriceStr.toString().getBigDecimalString()

                    holder.mBind.rlPrice.visibility = View.VISIBLE
                } else {
                    holder.mBind.rlPrice.visibility = View.GONE
                }
            } else if (goodsElement.promPrice != null && goodsElement.price != null) {
                holder.mBind.tvPromPrice.text = goodsElement.promPrice?.let {
                    BigDecimal(it.toString())
                }.toString().getBigDecimalString()
                holder.mBind.rlPromPrice.visibility = View.VISIBLE
                holder.mBind.tvPrice.text =
                    goodsElement.price?.let {
                        BigDecimal(it.toString())
                    }.toString().getBigDecimalString()
                holder.mBind.rlPrice.visibility = View.VISIBLE
            } else if (goodsElement.promPrice != null && goodsElement.price == null) {
                holder.mBind.tvPromPrice.text = goodsElement.promPrice?.let {
                    BigDecimal(it.toString())
                }.toString().getBigDecimalString()
                holder.mBind.rlPromPrice.visibility = View.VISIBLE
                holder.mBind.rlPrice.visibility = View.GONE
            } else if (goodsElement.promPrice == null && goodsElement.price != null) {
                holder.mBind.tvPromPrice.text =
                    goodsElement.price?.let {
                        BigDecimal(it.toString())
                    }.toString().getBigDecimalString()
                holder.mBind.rlPromPrice.visibility = View.VISIBLE
                holder.mBind.rlPrice.visibility = View.GONE
            } else {
                holder.mBind.rlPromPrice.visibility = View.GONE
                holder.mBind.rlPrice.visibility = View.GONE
            }
        }
    }


    /**
     * Loads the bean and strikethrough icons from the current user's profile into the price unit
     * views on every bind. The bean icon is used both for the promotion price and for the discount
     * price.
     */
    private fun showFudouImage(holder: ViewHolder) {
        GlideUtils.loadPic(
            holder.mBind.root.context,
            UserManager.getManager().user.beansIcon, holder.mBind.ivPromUnit
        )
        GlideUtils.loadPic(
            holder.mBind.root.context,
            UserManager.getManager().user.strikethroughPriceIcon, holder.mBind.ivUnit
        )
        GlideUtils.loadPic(
            holder.mBind.root.context,
            UserManager.getManager().user.beansIcon, holder.mBind.ivDiscountUnit
        )
    }

    /**
     * When a tag of type "2" exists, its icon is shown as a badge and the out-of-stock overlay is
     * hidden. Otherwise the overlay shows only when promotionTag.outOfStock is true.
     */
    private fun showGoodsBangStickImage(holder: ViewHolder, goodsElement: GoodsElement) {
        val goodsTagBean = getGoodsTagBean(goodsElement)
        if (TextUtils.equals(goodsTagBean?.type, "2")) {
            holder.mBind.easyIvGoodsBangStick.visibility = View.VISIBLE
            holder.mBind.rlOutOfStock.visibility = View.GONE
            Glide.with(holder.mBind.easyIvGoodsBangStick.context)
                .load(goodsTagBean?.mktIcon)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(holder.mBind.easyIvGoodsBangStick)
        } else {
            holder.mBind.easyIvGoodsBangStick.visibility = View.GONE
            holder.mBind.rlOutOfStock.visibility =
                if (goodsElement.promotionTag?.outOfStock == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * 获取后端返回的榜单图片角标
     */
    private fun getGoodsTagBean(item: GoodsElement): GoodsTag? {
        // Returns the first tag whose type equals "2", or null for a missing or empty list.
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        item.promotionTag?.tags!!.apply {
            for (tag in this) {
                if (TextUtils.equals(tag.type, "2")) {
                    return tag
                }
            }
        }
        return null
    }

    /**
     * The listener reads holder.layoutPosition when the click happens, so the tracked position
     * matches where the row is at that moment, not where it was bound.
     */
    private fun dealItemClickListener(holder: ViewHolder, goodsElement: GoodsElement) {
        holder.mBind.root.setOnClickListener {
            TurnUtilsKt.turnWeb(
                holder.mBind.root.context, getLinkUrl(goodsElement), "",
                loadingType = LoadingDelegate.typePartLoading
            )
            updateElementClick(goodsElement, holder.layoutPosition)
        }
    }

    /**
     * goodsType 0 builds a product detail path and goodsType 13 builds a program detail path that
     * also carries the current city. Both are appended to UrlConst.MALL_URL. Any other type uses
     * h5GoodsUrl, or an empty string when that is null.
     */
    private fun getLinkUrl(item: GoodsElement): String {
        val domainStr = UserManager.getManager().user.shortDomain
        val cityId = UserManager.getManager().user.currentCityId
        val linkUrl: String = when {
            item.goodsType == 0 -> {
                // promotionTag's goodsId is used whenever promotionTag exists, even if that
                // goodsId is null; the element's goodsId is used only when promotionTag is null.
                val goodsId = if (null != item.promotionTag) item.promotionTag?.goodsId
                else item.goodsId
                val linkUrl =
                    "tmall/product/detail?union=${domainStr}&cid=${item.categoryId}&gid=$goodsId"
                UrlConst.MALL_URL + linkUrl
            }
            item.goodsType == 13 -> {
                val linkUrl =
                    "offactivities/programDetail?union=${domainStr}&city=${cityId}&projectId=${
                        if (null != item.promotionTag)
                            item.promotionTag?.goodsId
                        else
                            item.goodsId
                    }"
                UrlConst.MALL_URL + linkUrl
            }
            else -> {
                item.h5GoodsUrl ?: ""
            }
        }
        return linkUrl
    }


    /**
     * Loads the first non-empty URL of imgUrl, picUrl and logo. If all three are empty, no load is
     * started in this call.
     */
    private fun showGoodsImage(holder: ViewHolder, goodsElement: GoodsElement) {
        if (!TextUtils.isEmpty(goodsElement.imgUrl)) {
            Glide.with(holder.mBind.easyIvGoods).load(goodsElement.imgUrl)
                .placeholder(R.mipmap.main_mall_place_holder).into(holder.mBind.easyIvGoods)
        } else if (!TextUtils.isEmpty(goodsElement.picUrl)) {
            Glide.with(holder.mBind.easyIvGoods).load(goodsElement.picUrl)
                .placeholder(R.mipmap.main_mall_place_holder).into(holder.mBind.easyIvGoods)
        } else if (!TextUtils.isEmpty(goodsElement.logo)) {
            Glide.with(holder.mBind.easyIvGoods).load(goodsElement.logo)
                .placeholder(R.mipmap.main_mall_place_holder).into(holder.mBind.easyIvGoods)
        }
    }

    /**
     * Loads the button image only when its URL is non-empty.
     */
    private fun showFrontButtonImage(holder: ViewHolder, goodsElement: GoodsElement) {
        if (!goodsElement.frontButtonImgUrl.isNullOrEmpty()) {
            Glide.with(holder.mBind.ivGoodsBuy).load(goodsElement.frontButtonImgUrl)
                .placeholder(R.mipmap.main_mall_place_holder).into(holder.mBind.ivGoodsBuy)
        }
    }

    /**
     * Width is the screen width minus 20 dp, and height is that width times frontHeight divided by
     * 1065, but never less than 150 dp. For example, a width of 1020 px with frontHeight 426 gives
     * 1020 / 2.5 = 408 px. A frontHeight of 0 or less leaves the layout params as they were.
     */
    private fun showFrontImageBg(holder: ViewHolder, goodsElement: GoodsElement) {
        val layoutParams = holder.mBind.easyIvSeaScapeFloorBg.layoutParams
        if (goodsElement.frontHeight > 0f) {
            //动态设置item的大小
            val itemWidth =
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)
            val itemHeight =
                (itemWidth / (1065f / goodsElement.frontHeight)).toInt()
            //最小高度不能低于150dp
            val imgMinHeight = SizeUtils.dp2px(150f)
            val itemHeightWithNotEmpty = if (itemHeight < imgMinHeight) imgMinHeight else itemHeight
            layoutParams.width = itemWidth
            layoutParams.height = itemHeightWithNotEmpty
            holder.mBind.easyIvSeaScapeFloorBg.layoutParams = layoutParams
        }
        if (!goodsElement.frontImgUrl.isNullOrEmpty()) {
            Glide.with(holder.mBind.easyIvSeaScapeFloorBg).load(goodsElement.frontImgUrl)
                .placeholder(R.mipmap.main_mall_place_holder).into(holder.mBind.easyIvSeaScapeFloorBg)
        }

    }

    /**
     * 处理价格后面的0
     */
    private fun String?.getBigDecimalString(): String {
        // Null or empty input returns "" without calling StringUtils, so callers can pass nullable
        // decimal strings.
        return if (this.isNullOrEmpty()) {
            ""
        } else {
            StringUtils.subZeroAndDot(
                this
            )
        }
    }

    /**
     * 获取给定textview的新的textSize
     */
    private fun getGroupBookingStringSize(
        holder: ViewHolder,
        groupBookingString: String,
    ): String {
        // Starts at 18 dp and lowers the text size by 1 dp at a time until the string fits in 150
        // dp. It returns the input string unchanged, and any exception ends the loop silently.
        try {
            holder.mBind.tvFuPinPinPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.dp2px(18f).toFloat()
            )
            var twidth = holder.mBind.tvFuPinPinPrice.paint.measureText(groupBookingString)
            while (twidth > SizeUtils.dp2px(150f)) {
                holder.mBind.tvFuPinPinPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    holder.mBind.tvFuPinPinPrice.textSize - SizeUtils.dp2px(1f)
                )
                twidth = holder.mBind.tvFuPinPinPrice.paint.measureText(groupBookingString)
            }
        } catch (e: Exception) {
        }
        return groupBookingString
    }

    /**
     * 判断是否要换行
     */
    private fun isNeedLineFeed(
        holder: ViewHolder,
        groupBookingString: String,
    ): Boolean {
        // Returns true when the string, measured at 18 dp, is wider than 150 dp. An exception
        // returns false, so the single-line layout is chosen.
        try {
            holder.mBind.tvFuPinPinPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.dp2px(18f).toFloat()
            )
            val twidth = holder.mBind.tvFuPinPinPrice.paint.measureText(groupBookingString)
            if (twidth > SizeUtils.dp2px(150f)) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The width budget is half of the screen width minus 25 dp, minus 20 dp, and another 70 px
     * when the sale label is included. When the sale label is shown, the measured text is the sale
     * label plus mktText. Characters are dropped from the end until the text fits in the budget
     * minus the width of "...", and then "..." is appended.
     */
    private fun showOperationLabelText(
        tvName: TextView,
        mktText: String,
        preSellName: String,
        isShowPreSellName: Boolean = false,
    ): String {
        //显示预售名称时额外减去70px
        val maxWidth =
            if (isShowPreSellName)
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2 -
                        SizeUtils.dp2px(20f) - 70
            else
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2 -
                        SizeUtils.dp2px(20f)
        val temp = preSellName + mktText
        var withd = tvName.paint.measureText(mktText)
        var widthAll = tvName.paint.measureText(temp)
        val moreWidth = tvName.paint.measureText("...")
        // The returned string keeps the sale label as its prefix, so the caller can place the
        // channel span from preSellName.length onward.
        if (isShowPreSellName) {
            var i = temp.length - 1
            return if (widthAll > maxWidth) {
                var result = temp
                while (widthAll > (maxWidth - moreWidth)) {
                    result = temp.substring(0, i)
                    widthAll = tvName.paint.measureText(result)
                    i--
                }
                "$result..."
            } else temp
        } else {
            var i = mktText.length - 1
            return if (withd > maxWidth) {
                var result = mktText
                while (withd > (maxWidth - moreWidth)) {
                    result = mktText.substring(0, i)
                    withd = tvName.paint.measureText(result)
                    i--
                }
                "$result..."
            } else mktText
        }
    }

    /**
     * 获取频道商品文字标签（不是图片）
     */
    private fun getChannelTagBean(item: GoodsElement): GoodsTag? {
        // Scans promotion tags in order. A tag with mktFrontType "9006" is returned as soon as it
        // is found. Tags with "9005" are collected, and at the last index the first collected one
        // is returned, or null if none. So [9005 A, 9006 B] gives B, and [9005 A, 9005 C] gives A.
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        val tags = ArrayList<GoodsTag>()
        item.promotionTag?.tags?.apply {
            var i = 0
            for (tag in this) {
                //获取频道的榜单图片
                if (TextUtils.equals(tag.mktFrontType, "9006")) {
                    return tag
                }
                //频道的其它文字
                if (TextUtils.equals(tag.mktFrontType, "9005")) {
                    tags.add(tag)
                }
                if (i == item.promotionTag?.tags?.size!! - 1) {
                    return if (tags.isEmpty()) {
                        null
                    } else {
                        tags[0]
                    }
                }
                i++
            }
        }
        return null
    }

    /**
     * The count always follows the list passed in at construction, which is held by reference.
     */
    override fun getItemCount(): Int = goodsElementList.size


    /**
     * 组件内商品点击
     */
    private fun updateElementClick(item: GoodsElement, position: Int) {
        // The common page, module and element keys come from CompanyConfig and TrackingNames. The
        // SPU code is goodsId for goodsType 13; otherwise it is mallSpuId, falling back to id. The
        // position is sent 1-based, and the jump address is rebuilt with getLinkUrl, so it matches
        // the link that was just opened.
        val json = JSONObject()
        json.put(
            "df_pagename",
            CompanyConfig.pageName
        )
        json.put(
            "df_pageType",
            CompanyConfig.pageType
        )
        json.put(
            "df_modulename",
            TrackingNames.Modules.seaScapeFloor
        )
        json.put(
            "df_elementname",
            TrackingNames.Elements.goodsSlider2ClickGoods
        )
        if (item.goodsType == 13) {
            json.put("df_spu_code", item.goodsId?.toString())
        } else {
            json.put("df_spu_code", "${item.mallSpuId ?: item.id}")
        }
        json.put("df_goodsname", item.name)
        json.put("df_floorNum", floorNum)
        json.put("df_goodsid", item.goodsId)
        json.put("df_isJumpgoods", "商品")
        json.put("df_JumpAddress", getLinkUrl(item))
        json.put("df_HPbanenrNum", position + 1)
        // Cash and bean values are sent only for group-booking items of style "1" or "2" that have
        // both a price and a limit. Cash is the price minus the limit, rounded half-up to 2
        // places; for example, 30 and 10 give "20.00" before getBigDecimalString.
        if (TextUtils.equals("Y", item.promotionTag?.groupItem) &&
            (TextUtils.equals("1", item.promotionTag?.groupItemClassStyle) ||
                    TextUtils.equals("2", item.promotionTag?.groupItemClassStyle)) &&
            item.promotionTag?.groupItemPrice != null &&
            item.promotionTag?.groupItemPriceLimit != null
        ) {
            val fuPinPinPrice = item.promotionTag?.groupItemPrice!!
            val fuPinPinBeans = item.promotionTag?.groupItemPriceLimit!!
            val fuPinPinPriceStrNoUnit = BigDecimal((fuPinPinPrice - fuPinPinBeans).toString())
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            json.put("df_cash", fuPinPinPriceStrNoUnit.getBigDecimalString())
            json.put(
                "df_beans",
                BigDecimal(item.promotionTag?.groupItemPriceLimit!!.toString()).toString().getBigDecimalString()
            )
        }
        Tracking.elementClickCms(json)
    }

    /**
     * Holds the row binding so the helpers can reach every view through mBind.
     */
    class ViewHolder(val mBind: MainMallSeaScapeFloorGoodsAdapterBinding) :
        RecyclerView.ViewHolder(mBind.root)
}
