/*
 * Binds one goods-slider card in a RecyclerView driven by the MultiType library: the goods image,
 * a rank background and icon, a name built from styled prefixes, either a group-booking price or a
 * stack of member prices, a promotion image tag or out-of-stock overlay, and a throttled
 * add-to-cart button. onBindViewHolder calls the private show/deal helpers in a fixed order, and
 * each helper sets both the VISIBLE and GONE state of its views so a recycled holder shows nothing
 * left over from an earlier item. Most lookups walk promotionTag.tags and take the first tag whose
 * type or mktFrontType matches a literal code. Clicks, exposure, theme colour and icon URLs all go
 * through the callBack, and two Glide CustomTargets are stored in view tags so each bind can
 * cancel the previous bind's loads.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentGoodsSliderInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentGoodsliderItemBinding
import com.alvito.cms.components.exposure.CmsExposureKeys
import com.alvito.cms.components.model.GoodSliderGoodsElement
import com.alvito.cms.components.model.GoodsTag
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.alvito.cms.components.utils.CmsGradientDrawableUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.cms.components.widgets.CmsGrayManagerView
import com.alvito.cms.components.widgets.CmsGroupBookingRoundBackgroundColorSpanView
import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView
import com.drakeet.multitype.ItemViewDelegate
import java.math.BigDecimal

/**
 * Delegate for GoodSliderGoodsElement items; appSource is compared against AppSourceEnum names to
 * choose the add-to-cart rules and placeholders, isSort turns on rank styling, and floorNum and
 * moduleTitle are passed on unchanged to click and exposure callbacks (floorNum becomes "" for
 * clicks when null).
 */
class CmsComponentGoodSliderAdapter constructor(
    private val appSource: String,
    private val isEnglish: Boolean = false,
    private val callBack: CmsComponentGoodsSliderInToOutCallBack,
    private val activity: FragmentActivity?,
    private val isGray: Boolean = false,
    private val isSort: Boolean = false,
    private val floorNum: String?,
    private val hideAddCart: Boolean = false,
    private val moduleTitle: String? = null
) : ItemViewDelegate<GoodSliderGoodsElement, CmsComponentGoodSliderAdapter.ViewHolder>() {

    /**
     * Overwritten on each bind that has a channel tag (mktFrontType "9005"). It is read only in
     * the branches where mktText is non-empty, which requires channelTagBean to be non-null, so
     * the same bind has always set it before the read.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: CmsRoundBackgroundColorSpanView
    /**
     * Inflates with attachToParent false so RecyclerView attaches the row itself, while parent
     * still supplies the layout params.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = CmsComponentGoodsliderItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * The order matters in one place: showGroupBookingOrGoodsPrice runs before the name and
     * listener code, and inside it the black price is posted 50 ms later, so it is drawn after
     * this whole method has returned.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: GoodSliderGoodsElement) {
        showBgColorOrSort(holder, item, isSort)
        showGoodsView(holder, item)
        showGroupBookingOrGoodsPrice(holder, item)
        showImageBangStickView(item, holder)
        dealGoodsNameView(holder,item)
        initListener(holder, item)
        if(!item.isFooterView){
            val adapterPosition = holder.bindingAdapterPosition
            // Uses the adapter position when the holder is bound, and falls back to the item's own
            // currentPosition, then 0. Example: while the holder is not yet attached (NO_POSITION)
            // and currentPosition is 3, the exposure order is 3.
            val order = if (adapterPosition == RecyclerView.NO_POSITION) (item.currentPosition ?: 0) else adapterPosition
            callBack.onGoodsSliderExposureCandidate(
                exposureKey = CmsExposureKeys.goodsSlider(floorNum, item.goodsId, order),
                itemView = holder.itemView,
                floorNum = floorNum,
                moduleName = moduleTitle,
                order = order,
                goodsElement = item,
                isGroupGoods = false
            )
        }

    }

    /**
     * Has an effect only when isSort is true; in that case the row background and rank icon come
     * from item.currentPosition, and nothing is changed when isSort is false.
     */
    private fun showBgColorOrSort(holder: ViewHolder, item: GoodSliderGoodsElement, isSort: Boolean) {
        if(isSort){
            holder.binding.easyLlGoodsSlider.setBackgroundResource(getGoodsSliderBgId(item))
            val goodsSliderSortId = getGoodsSliderSortId(item)
            if(goodsSliderSortId == null){
                //隐藏排序icon
                holder.binding.ivSort.visibility = View.GONE
            }else{
                //显示排序icon
                holder.binding.ivSort.visibility = View.VISIBLE
                holder.binding.ivSort.setImageResource(goodsSliderSortId)
            }
        }
    }

    /**
     * Ranks 0 to 3 get their own background. Any other value, including null, reuses the fourth
     * background, so item 7 looks like item 3 but has no rank icon.
     */
    private fun getGoodsSliderBgId(item: GoodSliderGoodsElement) : Int {
        return when(item.currentPosition) {
            0 -> R.drawable.cms_good_slider_first_bg
            1 -> R.drawable.cms_good_slider_second_bg
            2 -> R.drawable.cms_good_slider_third_bg
            3 -> R.drawable.cms_good_slider_fourth_bg
            else -> R.drawable.cms_good_slider_fourth_bg
        }
    }

    /**
     * Returns null for anything other than 0 to 3, which the caller treats as the signal to hide
     * the rank icon.
     */
    private fun getGoodsSliderSortId(item: GoodSliderGoodsElement) : Int? {
        return when(item.currentPosition) {
            0 -> R.mipmap.cms_good_slider_sort_first
            1 -> R.mipmap.cms_good_slider_sort_second
            2 -> R.mipmap.cms_good_slider_sort_thrid
            3 -> R.mipmap.cms_good_slider_sort_fourth
            else -> null
        }
    }

    /**
     * Sets up the card click, then decides whether the add-to-cart button is shown at all. When
     * the button is hidden, the early returns also skip its click listener, typeface and colour.
     */
    private fun initListener(holder: ViewHolder, item: GoodSliderGoodsElement) {
        holder.itemView.setOnClickListener {
            callBack.onItemViewClickListener(item, true, (floorNum ?: ""))
        }

        // DFFLW always goes on to the goodsType check. BFD goes on only when the item is not out
        // of stock and hideAddCart is false. Every other source hides the button and returns.
        if(appSource != AppSourceEnum.DFFLW.name){
            if(appSource != AppSourceEnum.BFD.name){
                //非DFFLW和BFD，隐藏加购
                holder.binding.tvMallCart.visibility = View.GONE
                return
            }else{
                //BFD缺货或隐藏加购时不展示加购
                if (item.promotionTag?.outOfStock == true || hideAddCart) {
                    holder.binding.tvMallCart.visibility = View.GONE
                    return
                }
            }
        }
        //仅goodsType为0的商品展示加购
        if (item.goodsType == 0) {
            // Re-enabled on each bind because the view may come from a recycled holder.
            holder.binding.tvMallCart.visibility = View.VISIBLE
            holder.binding.tvMallCart.isEnabled = true
        } else {
            holder.binding.tvMallCart.visibility = View.GONE
        }

        //防快速多次点击
        val tvMallCart = holder.binding.tvMallCart
        // A click counts only when more than 800 ms have passed since the last accepted click
        // recorded for this view by CmsCouponentClickTimeUtils. Example: an accepted click at
        // t=1000 and another tap at t=1500 give a 500 ms gap, so the second tap is ignored and the
        // stored time stays at 1000.
        tvMallCart.setOnClickListener {
            val currentTimeMills = System.currentTimeMillis()
            val lastClickTime = CmsCouponentClickTimeUtils.getLastClickTime(tvMallCart)
            val IS_QUICK_CLICK_LIMIT_VALUE = 800L
            // A Checkable view skips the time check entirely. The time is stored before the
            // callback, so a later tap is measured from this accepted one.
            if (currentTimeMills - lastClickTime > IS_QUICK_CLICK_LIMIT_VALUE || tvMallCart is Checkable) {
                CmsCouponentClickTimeUtils.setLastClickTime(tvMallCart, currentTimeMills)
                // When activity is null, the lambda returns before the callback, but the click
                // time has already been stored.
                callBack.onMallCartClickListener(item, false, activity ?: return@setOnClickListener, (floorNum ?: ""))
            }
        }
        // Loaded from the app's assets on every bind that reaches this point; the button text is
        // drawn with this icon font.
        val typeface: Typeface =
            Typeface.createFromAsset(
                holder.itemView.context.assets,
                "iconfont/font_2786560_wgbzhvjhg8p.ttf"
            )
        holder.binding.tvMallCart.typeface = typeface
        // The theme colour string from the callback is passed to Color.parseColor, which throws
        // IllegalArgumentException if the string is not a colour it can parse.
        holder.binding.tvMallCart.setTextColor(Color.parseColor(callBack.getGlobalThemeColor()))
    }

    /**
     * The name row is hidden for a null or empty name. Otherwise the text is presale label +
     * channel tag text + name, and the two prefixes are painted as rounded badges with
     * CmsRoundBackgroundColorSpanView.
     */
    private fun dealGoodsNameView(holder: ViewHolder, item: GoodSliderGoodsElement) {
        holder.binding.rlGoodsName.visibility = if (TextUtils.isEmpty(item.name)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(item.name)) {
            //商品名称=预售图标+渠道标签+商品名称
            val presale = holder.binding.root.context.resources.getString(R.string.cms_text_presale)
            val presaleStr = if (item.isPreSell) presale else ""
            val channelTagBean = getChannelTagBean(item)
            // Example: with presale text of length p, a tag text of length m and a name, the
            // string is presale+tag+name. The presale badge covers 0 to p and the tag badge covers
            // p to p+m.
            var goodsNameBuilder = if (!TextUtils.isEmpty(channelTagBean?.mktText)) {
                "$presaleStr${channelTagBean?.mktText}"
            } else presaleStr
            goodsNameBuilder += item.name
            val params = SpannableString(goodsNameBuilder)
            // A new presale span is made on each bind, using fixed ARGB colours for background and
            // text.
            val roundBackgroundColorSpanForPreSell = CmsRoundBackgroundColorSpanView(
                Color.parseColor("#0D247dff"),
                Color.parseColor("#FF247DFF")
            )
            // Falls back to fixed default colours when the tag gives no backgroundColor or
            // fontColor.
            channelTagBean?.run {
                //渠道标签
                roundBackgroundColorSpanForChannelName = CmsRoundBackgroundColorSpanView(
                    Color.parseColor(backgroundColor ?: "#ffff5757"),
                    Color.parseColor(fontColor ?: "#ffffffff")
                )
            }
            // The four branches cover every combination of isPreSell and whether mktText is
            // present. Each branch sets the text itself, so the plain name is also set in the last
            // branch.
            val mktText: String? = channelTagBean?.mktText
            //商品是预售 && 有活动薄荷标签
            if (item.isPreSell && !mktText.isNullOrEmpty()) {
                //预售图标
                params.setSpan(
                    roundBackgroundColorSpanForPreSell,
                    0,
                    presaleStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                //活动薄荷标签
                val indexOf = goodsNameBuilder.indexOf(mktText)
                // indexOf returns the first match in the built string. Because the tag text comes
                // right after the presale prefix, this is p whenever the presale text does not
                // itself contain mktText.
                params.setSpan(
                    roundBackgroundColorSpanForChannelName,
                    indexOf,
                    indexOf + mktText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.binding.tvGoodsName.text = params
                //商品是预售 && 没有活动薄荷标签
            } else if (item.isPreSell && TextUtils.isEmpty(mktText)) {
                //预售图标
                params.setSpan(
                    roundBackgroundColorSpanForPreSell,
                    0,
                    presaleStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.binding.tvGoodsName.text = params
                //商品不是预售 && 有活动薄荷标签
            } else if (!item.isPreSell && !TextUtils.isEmpty(mktText)) {
                // With no presale prefix the tag starts at index 0, so the span covers 0 to
                // mktText.length.
                channelTagBean?.mktText?.let {
                    params.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        0,
                        it.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                holder.binding.tvGoodsName.text = params
                //商品不是预售 && 没有活动薄荷标签
            } else {
                // No prefixes apply, so the SpannableString holds only the name with no spans.
                holder.binding.tvGoodsName.text = params
            }
        }
    }

    /**
     * A tag of type "2" takes priority over the out-of-stock overlay. Its mktIcon is loaded into a
     * separate image, with a placeholder that depends on appSource.
     */
    private fun showImageBangStickView(item: GoodSliderGoodsElement, holder: ViewHolder) {
        val goodsTagBean = getGoodsTagBean(item)
        // TextUtils.equals treats a null tag as not equal, so a missing tag falls into the else
        // branch.
        val isBangStick = TextUtils.equals(goodsTagBean?.type, "2")
        if (isBangStick) {
            holder.binding.ivImageBangStick.visibility = View.VISIBLE
            holder.binding.rlOutOfStock.visibility = View.GONE
            Glide.with(holder.binding.ivImageBangStick)
                .load(goodsTagBean?.mktIcon)
                .placeholder(
                    if (appSource == AppSourceEnum.BFD.name) R.mipmap.cms_bfd_place_holder
                    else R.mipmap.cms_dfflw_place_holder
                )
                .into(holder.binding.ivImageBangStick)
        } else {
            holder.binding.ivImageBangStick.visibility = View.GONE
            // Without a type-"2" tag, the overlay follows promotionTag.outOfStock, and a null
            // promotionTag counts as in stock.
            holder.binding.rlOutOfStock.visibility =
                if (item.promotionTag?.outOfStock == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Loads the callback's bean icon URL into the unit image next to a price.
     */
    private fun showBeanIconView(imageView: ImageView) {
        Glide.with(imageView).load(callBack.getBeanIconUrl()).into(imageView)
    }

    /**
     * Like showBeanIconView, but uses the separate URL for the underline price.
     */
    private fun showBeanLinePriceUrlView(imageView: ImageView) {
        Glide.with(imageView).load(callBack.getBeanLinePriceUrl()).into(imageView)
    }

    private fun showGoodsView(holder: ViewHolder, item: GoodSliderGoodsElement) {
        Glide.with(holder.binding.ivGoods).load(item.picUrl).into(holder.binding.ivGoods)
    }

    /**
     * The return inside forEach is a non-local return from this function, because forEach is
     * inline. So the first tag with mktFrontType "9005" wins, and null means no promotionTag, an
     * empty or null tag list, or no match.
     */
    private fun getChannelTagBean(item: GoodSliderGoodsElement): GoodsTag? {
        item.promotionTag?.tags?.run {
            if (isNullOrEmpty()) return null
            forEach { goodsTagBean ->
                //9005 渠道标签
                if (TextUtils.equals(goodsTagBean.mktFrontType, "9005")) {
                    return goodsTagBean
                }
            }
        }
        return null
    }

    /**
     * Same first-match scan as getChannelTagBean, but it matches on the tag's type field against
     * "2".
     */
    private fun getGoodsTagBean(item: GoodSliderGoodsElement): GoodsTag? {
        item.promotionTag?.tags?.run {
            if (isNullOrEmpty()) return null
            forEach { goodsTagBean ->
                if (TextUtils.equals(goodsTagBean.type, "2")) {
                    return goodsTagBean
                }
            }
        }
        return null
    }

    /**
     * Group items (groupItem equal to YES_TAG) show only the group-booking block. All other items
     * show only the multi-price block, so the two never appear together.
     */
    private fun showGroupBookingOrGoodsPrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        if (TextUtils.equals(YES_TAG, goodsElement.promotionTag?.groupItem)) {
            holder.binding.rlGroupGoods.visibility = View.VISIBLE
            holder.binding.rlPrices.visibility = View.GONE
            showGroupBookingView(holder, goodsElement)
        } else {
            holder.binding.rlGroupGoods.visibility = View.GONE
            holder.binding.rlPrices.visibility = View.VISIBLE
            showOneItemHasManyPricesView(holder, goodsElement)
        }
    }

    /**
     * The save, red, purple and underline prices are set right away. The black price is posted on
     * the root view's queue 50 ms later, and that posted call uses the holder and item captured at
     * this bind.
     */
    private fun showOneItemHasManyPricesView(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        showSavePrice(holder, goodsElement)
        holder.binding.root.postDelayed({
            //延迟显示黑钻价格
            showBlackPrice(holder, goodsElement)
        }, 50)
        showRedPrice(holder, goodsElement)
        showPurplePrice(holder, goodsElement)
        showUnderLinePrice(holder, goodsElement)
    }

    /**
     * Shown only when saveMoney is present. The value goes through its string form into a
     * BigDecimal, then to subZeroAndDot, and gets the English "Save " prefix or the Chinese one
     * depending on isEnglish.
     */
    private fun showSavePrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val savePrice = goodsElement.promotionTag?.dfPriceVo?.saveMoney
        if (savePrice != null) {
            holder.binding.easyTvSavePrice.visibility = View.VISIBLE
            holder.binding.easyTvSavePrice.text =
                if (isEnglish) {
                    "Save ${
                        CmsComponentStringUtils.subZeroAndDot(BigDecimal(savePrice.toString()).toString())
                    }"
                } else {
                    "立省${
                        CmsComponentStringUtils.subZeroAndDot(BigDecimal(savePrice.toString()).toString())
                    }"
                }
            // A new orange-to-red gradient is made on each bind and set as the badge background.
            val generateGradientDrawable = CmsGradientDrawableUtils.generateGradientDrawable(
                "#FF9049",
                "#FF5757",
                GradientDrawable.Orientation.RIGHT_LEFT
            )
            holder.binding.easyTvSavePrice.background = generateGradientDrawable
        } else {
            holder.binding.easyTvSavePrice.visibility = View.GONE
        }
    }

    /**
     * For BFD with a non-empty line-price URL, that icon is used and the gray layer is not
     * applied. In every other case the bean icon is shown and CmsGrayManagerView.setLayerGrayType
     * is called on the unit image.
     */
    private fun showUnderLinePrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val underLinePrice = goodsElement.promotionTag?.dfPriceVo?.underlinePrice
        if (underLinePrice != null) {
            holder.binding.rlUnderlinePrice.visibility = View.VISIBLE
            val beanLinePriceUrl = callBack.getBeanLinePriceUrl()
            if (appSource == AppSourceEnum.BFD.name && !beanLinePriceUrl.isNullOrEmpty()) {
                showBeanLinePriceUrlView(holder.binding.ivUnderlineUnit)
            } else {
                showBeanIconView(holder.binding.ivUnderlineUnit)
                CmsGrayManagerView.getInstance()
                    .setLayerGrayType(holder.binding.ivUnderlineUnit)
            }
            holder.binding.tvUnderlinePrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(underLinePrice.toString()).toString())
        } else {
            holder.binding.rlUnderlinePrice.visibility = View.GONE
        }
    }

    /**
     * When purplePrice is null the whole row is hidden. Otherwise the price text is set first,
     * because its measured width decides how much room the VIP icon gets.
     */
    private fun showPurplePrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val purplePrice = goodsElement.promotionTag?.dfPriceVo?.purplePrice
        purplePrice?.let {
            holder.binding.rlPurplePrice.visibility = View.VISIBLE
            showBeanIconView(holder.binding.ivPurpleUnit)
            holder.binding.tvPurplePrice.text = CmsComponentStringUtils.subZeroAndDot(BigDecimal(purplePrice.toString()).toString())
            val dp2px = SizeUtils.dp2px(74f)
            // Space left for the icon, in pixels: 74dp minus the price text width at the current
            // text size. Example: at density 3, 74dp is 222 px; a price text 90 px wide leaves
            // 132, which is passed to IconUtils.loadAppropriateIcon along with the large and small
            // icon URLs.
            val leftOffLike = dp2px - measureViewWidth(holder.binding.tvPurplePrice, holder.binding.tvPurplePrice.text.toString())
            IconUtils.loadAppropriateIcon(holder.binding.ivPurple.context,holder.binding.ivPurple,getVipIconUrl(goodsElement),getVipSmallIconUrl(goodsElement),leftOffLike)
        } ?: let {
            holder.binding.rlPurplePrice.visibility = View.GONE
        }
    }

    private fun showIvPurpleView(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val vipIconUrl = getVipIconUrl(item)
        if (!vipIconUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView).load(vipIconUrl).into(holder.binding.ivPurple)
        }
    }

    /**
     * Returns mktIcon from the first tag whose mktFrontType is "11001", or null.
     */
    private fun getVipIconUrl(item: GoodSliderGoodsElement): String? {
        item.promotionTag?.tags?.run {
            if (isNullOrEmpty()) return null
            forEach { goodsTagBean ->
                if (TextUtils.equals(goodsTagBean.mktFrontType, "11001")) {
                    return goodsTagBean.mktIcon
                }
            }
        }
        return null
    }
    /**
     * Same match as getVipIconUrl, but returns that tag's smallIcon.
     */
    private fun getVipSmallIconUrl(item: GoodSliderGoodsElement): String? {
        item.promotionTag?.tags?.run {
            if (isNullOrEmpty()) return null
            forEach { goodsTagBean ->
                if (TextUtils.equals(goodsTagBean.mktFrontType, "11001")) {
                    return goodsTagBean.smallIcon
                }
            }
        }
        return null
    }

    /**
     * Returns mktIcon from the first tag whose mktFrontType is "600001"; showBlackPrice passes it
     * on as the black-price badge image.
     */
    private fun getVipBlackIconUrl(item: GoodSliderGoodsElement): String? {
        item.promotionTag?.tags?.run {
            if (isNullOrEmpty()) return null
            forEach { goodsTagBean ->
                if (TextUtils.equals(goodsTagBean.mktFrontType, "600001")) {
                    return goodsTagBean.mktIcon
                }
            }
        }
        return null
    }

    /**
     * Same "600001" match as getVipBlackIconUrl, but returns the tag's mktText, which becomes the
     * enterprise text.
     */
    private fun getVipBlackTextUrl(item: GoodSliderGoodsElement): String? {
        item.promotionTag?.tags?.run {
            if (isNullOrEmpty()) return null
            forEach { goodsTagBean ->
                if (TextUtils.equals(goodsTagBean.mktFrontType, "600001")) {
                    return goodsTagBean.mktText
                }
            }
        }
        return null
    }

    /**
     * Row shown only when redPrice is present; uses the same bean unit icon and number formatting
     * as the other prices.
     */
    private fun showRedPrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        val redPrice = goodsElement.promotionTag?.dfPriceVo?.redPrice
        redPrice?.let {
            holder.binding.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(holder.binding.ivRedUnit)
            holder.binding.tvRedPrice.text = CmsComponentStringUtils.subZeroAndDot(BigDecimal(redPrice.toString()).toString())
        } ?: let {
            holder.binding.rlRedPrice.visibility = View.GONE
        }
    }

    /**
     * Collects the black price, the discount flag and value, and the "600001" tag's icon and text,
     * then always uses the V display rule.
     */
    private fun showBlackPrice(holder: ViewHolder, goodsElement: GoodSliderGoodsElement) {
        //黑钻价格+黑钻图标+折扣标签
        val discountTagShow = goodsElement.promotionTag?.discountTagShow
        val blackPrice = goodsElement.promotionTag?.dfPriceVo?.blackPrice
        val vipBlackIconUrl = getVipBlackIconUrl(goodsElement)
        val vipBlackTextUrl = getVipBlackTextUrl(goodsElement)
        val discount = goodsElement.promotionTag?.discount
        showMultiTypeBlackPrice(
            holder, discountTagShow,
            ExclusivePriceTypeRulesEnum.V, blackPrice,
            vipBlackIconUrl, discount, vipBlackTextUrl
        )
    }

    /**
     * The row is hidden when blackPrice is null. Otherwise the price is set, the badge image is
     * loaded or cleared, the discount label is chosen by rule when discountTagShow is 1, and a
     * width check may hide the discount again.
     */
    private fun showMultiTypeBlackPrice(
        holder: ViewHolder, discountTagShow: Int?,
        exclusivePriceType: ExclusivePriceTypeRulesEnum,
        blackPrice: Double?,
        enterpriseVipUrl: String?,
        enterpriseDiscount: String?,
        enterpriseText: String?
    ) {
        blackPrice?.let {
            holder.binding.rlBlackPrice.visibility = View.VISIBLE
            showBeanIconView(holder.binding.ivBlackUnit)
            holder.binding.tvBlackPrice.text = CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString())
            // Clearing when there is no URL stops a recycled image view from keeping the previous
            // item's badge.
            if (!enterpriseVipUrl.isNullOrEmpty()) {
                Glide.with(holder.binding.ivBlackDiscountVicon)
                    .load(enterpriseVipUrl)
                    .into(holder.binding.ivBlackDiscountVicon)
            } else {
                Glide.with(holder.binding.ivBlackDiscountVicon).clear(holder.binding.ivBlackDiscountVicon)
            }
            // Any value other than 1, null included, hides the discount block before the rule
            // switch.
            if (discountTagShow != 1) {
                holder.binding.rlDiscount.visibility = View.GONE
            } else {
                holder.binding.rlDiscount.visibility = View.VISIBLE
                when (exclusivePriceType) {
                    ExclusivePriceTypeRulesEnum.ALL -> {
                        showAllView(enterpriseDiscount, enterpriseText, holder)
                    }
                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        showVDiscountView(enterpriseText, holder)
                    }
                    ExclusivePriceTypeRulesEnum.V_PRICE, ExclusivePriceTypeRulesEnum.PART -> {
                        showVPriceView(enterpriseDiscount, holder)
                    }
                    ExclusivePriceTypeRulesEnum.V -> {
                            holder.binding.tvBlackDiscount.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            //计算价格和折扣的布局最大宽度是 80
            val leftOffLike = measureViewWidth(holder.binding.tvBlackPrice, holder.binding.tvBlackPrice.text.toString())
            // The price width plus the discount text width plus 14dp must fit in 80dp. Example: at
            // density 2 the limit is 160 px; a 100 px price and a 40 px discount give 100 + 40 +
            // 28 = 168, so the discount is hidden.
            val rightOffLike = measureViewWidth(holder.binding.tvBlackDiscount, holder.binding.tvBlackDiscount.text.toString()) + SizeUtils.dp2px(14f)
            if (leftOffLike + rightOffLike > SizeUtils.dp2px(80f)) {
                //隐藏折扣
                holder.binding.rlDiscount.visibility = View.GONE
            }
        }?: let {
            holder.binding.rlBlackPrice.visibility = View.GONE
        }
    }

    // 全显示规则，显示折扣和企业文案
    private fun showAllView(
        enterpriseDiscount: String?,
        enterpriseText: String?,
        holder: ViewHolder
    ) {
        // With neither value configured the label is hidden. A discount value takes priority, and
        // the enterprise text then acts as its prefix; otherwise the enterprise text is shown on
        // its own.
        if (enterpriseDiscount.isNullOrEmpty() && enterpriseText.isNullOrEmpty()) {
            //两者都没有配置直接隐藏折扣文案
            holder.binding.tvBlackDiscount.visibility = View.GONE
            return
        }

        if (!enterpriseDiscount.isNullOrEmpty()) {
            var discount: String = enterpriseDiscount
            if (isEnglish) {
                // For English the value is turned into a percentage off. Example: "8.5" becomes
                // 100 − 85 = 15, shown as "15"; in Chinese "8.50" is shown as "8.5".
                discount = (100 - enterpriseDiscount.toFloat() * 10).toInt().toString()
            }
            runCatching {
                val discountText =
                    if (discount.isNotEmpty())
                        BigDecimal.valueOf(discount.toDouble()).stripTrailingZeros()
                            .toPlainString() else ""
                if (discountText.isEmpty()) {
                    holder.binding.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.binding.tvBlackDiscount.visibility = View.VISIBLE
                    // The discount-unit resource is appended only when enterprise text is present.
                    // A bare discount is shown without the unit.
                    val discountStr =
                        if (enterpriseText.isNullOrEmpty()) discountText else enterpriseText + discountText +
                                holder.binding.rlBlackPrice.context.resources.getString(R.string.cms_text_discount_unit)
                    holder.binding.tvBlackDiscount.text = discountStr
                }
            }.onFailure {
                holder.binding.tvBlackDiscount.visibility = View.GONE
            }

        } else { //显示企业文案
            if (!enterpriseText.isNullOrEmpty()) {
                holder.binding.tvBlackDiscount.visibility = View.VISIBLE
                holder.binding.tvBlackDiscount.text = enterpriseText
            } else {
                holder.binding.tvBlackDiscount.visibility = View.GONE
            }
        }
    }

    // 只展示企业文案
    private fun showVDiscountView(enterpriseText: String?, holder: ViewHolder) {
        // Hides the label when the enterprise text is null or empty, so a recycled holder does not
        // keep old text.
        if (!enterpriseText.isNullOrEmpty()) {
            holder.binding.tvBlackDiscount.visibility = View.VISIBLE
            holder.binding.tvBlackDiscount.text = enterpriseText
        } else {
            holder.binding.tvBlackDiscount.visibility = View.GONE
        }
    }

    // 只展示折扣
    private fun showVPriceView(enterpriseDiscount: String?, holder: ViewHolder) {
        // Same number handling as the discount branch of showAllView, but the unit resource is
        // always appended and enterprise text is never used.
        if (!enterpriseDiscount.isNullOrEmpty()) {
            holder.binding.tvBlackDiscount.visibility = View.VISIBLE
            var discount: String = enterpriseDiscount
            if (isEnglish) {
                // Example in English: "9" becomes 100 − 90 = 10, so the label reads "10" plus the
                // unit.
                discount = (100 - enterpriseDiscount.toFloat() * 10).toInt().toString()
            }
            runCatching {
                val discountText =
                    if (discount.isNotEmpty())
                        BigDecimal.valueOf(discount.toDouble()).stripTrailingZeros()
                            .toPlainString() else ""
                if (discountText.isEmpty()) {
                    holder.binding.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.binding.tvBlackDiscount.visibility = View.VISIBLE
                    holder.binding.tvBlackDiscount.text =
                        discountText + holder.binding.rlBlackPrice.context.resources.getString(R.string.cms_text_discount_unit)
                }
            }.onFailure {
                holder.binding.tvBlackDiscount.visibility = View.GONE
            }

        } else {
            holder.binding.tvBlackDiscount.visibility = View.GONE
        }
    }

    /**
     * Both pending icon loads from an earlier bind are cleared first, so a late onResourceReady
     * cannot overwrite this item's text. Style "1" shows the price plus a deduction note, and
     * style "2" shows the price minus the limit, then "+ limit" with a bean icon.
     */
    private fun showGroupBookingView(holder: ViewHolder, item: GoodSliderGoodsElement) {
        val promotionTag = item.promotionTag
        (holder.binding.tvFuPinPinPriceLine2.tag as? CustomTarget<*>)?.let { Glide.with(holder.binding.tvFuPinPinPriceLine2).clear(it) }
        (holder.binding.tvFuPinPinPrice.tag as? CustomTarget<*>)?.let { Glide.with(holder.binding.tvFuPinPinPrice).clear(it) }
        var groupBookingString = ""
        // Any other style, or style "2" with a missing price or limit, leaves both price text
        // views as they were from the previous bind.
        if (TextUtils.equals("1", promotionTag?.groupItemClassStyle)) {
            holder.binding.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            val isShowRmbSymbol = TextUtils.equals("Y", promotionTag?.groupItemShowRmbSymbol)
            // The price goes through its string form into a BigDecimal before subZeroAndDot; a
            // null price gives an empty string, so priceStr may be just "¥".
            val groupItemPrice = promotionTag?.groupItemPrice?.let { BigDecimal(it.toString()) }
            val priceStr = when (isShowRmbSymbol) {
                true -> "¥" + getBigDecimalString(groupItemPrice?.toString())
                else -> getBigDecimalString(groupItemPrice?.toString())
            }
            holder.binding.tvFuPinPinPrice.paint.setFakeBoldText(false)
            //价格过长时抵扣信息单独显示在标签中
            if (priceStr.length > 5) {
                // Example: "¥128.5" has 6 characters, so the deduction moves into the separate tag
                // view and only the bold price stays in the main text. "¥9.9" has 4 characters and
                // stays inline.
                groupBookingString = priceStr
                holder.binding.easyTvGroupTag.visibility = View.VISIBLE
                holder.binding.easyTvGroupTag.text = when (isShowRmbSymbol) {
                    true -> {
                        val groupItemPriceLimit = promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                        "福豆可抵" + getBigDecimalString(groupItemPriceLimit?.toString()) + "元"
                    }
                    else -> {
                        val groupItemPriceLimit = promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                        "福豆可抵" + getBigDecimalString(groupItemPriceLimit?.toString())
                    }
                }
                val params = SpannableString(groupBookingString)
                // Bold covers the whole string here, because in this branch groupBookingString
                // equals priceStr.
                params.setSpan(StyleSpan(Typeface.BOLD), 0, priceStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.binding.tvFuPinPinPrice.text = params
            } else {
                holder.binding.easyTvGroupTag.visibility = View.GONE
                // Inline form: price, one space, then the deduction text; the "元" suffix is added
                // only when the RMB symbol is shown.
                groupBookingString = when (isShowRmbSymbol) {
                    true -> {
                        val groupItemPriceLimit = promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                        "$priceStr 福豆可抵" + getBigDecimalString(groupItemPriceLimit?.toString()) + "元"
                    }
                    else -> {
                        val groupItemPriceLimit = promotionTag?.groupItemPriceLimit?.let { BigDecimal(it.toString()) }
                        "$priceStr 福豆可抵" + getBigDecimalString(groupItemPriceLimit?.toString())
                    }
                }
                val customTypefaceSpan =
                    CmsGroupBookingRoundBackgroundColorSpanView(
                        Color.parseColor("#FFFF5757"),
                        Color.parseColor("#FFFFFFFF"),
                        true
                    )
                val params = SpannableString(groupBookingString)
                params.setSpan(StyleSpan(Typeface.BOLD), 0, priceStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Example: with "¥9.9" (length 4), bold covers 0 to 4, the space is at 4, and the
                // red badge covers 5 to the end. The +1 keeps the space outside the badge.
                params.setSpan(
                        customTypefaceSpan,
                        priceStr.length + 1,
                        groupBookingString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Shrinks the badge text to 70% of the price size over the same range as the
                // badge.
                params.setSpan(
                    RelativeSizeSpan(0.7f),
                    priceStr.length + 1,
                    groupBookingString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.binding.tvFuPinPinPrice.text = params
            }
        } else if (TextUtils.equals("2", promotionTag?.groupItemClassStyle)
            && promotionTag?.groupItemPrice != null && promotionTag.groupItemPriceLimit != null) {
            // The price and limit are checked for null in the condition, which is why the !! uses
            // below cannot throw.
            holder.binding.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            holder.binding.tvFuPinPinPriceLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat())
            // The double difference is rounded to 2 places with HALF_UP before formatting.
            // Example: 0.3 − 0.1 gives 0.19999999999999998, which becomes 0.20.
            val step1Price = promotionTag.groupItemPrice!! - promotionTag.groupItemPriceLimit!!
            val line1Price = when (TextUtils.equals("Y", promotionTag.groupItemShowRmbSymbol)) {
                true -> "¥" + getBigDecimalString(BigDecimal(step1Price.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString())
                else -> getBigDecimalString(BigDecimal(step1Price.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            }
            holder.binding.tvFuPinPinPrice.paint.setFakeBoldText(true)
            holder.binding.tvFuPinPinPriceLine2.paint.setFakeBoldText(true)
            // groupBookingString is line1 directly followed by "+ limit". It is measured first to
            // decide between one line and two.
            val line2Price = "+ " + getBigDecimalString(BigDecimal(promotionTag.groupItemPriceLimit!!.toString()).toString())
            groupBookingString = "$line1Price$line2Price"
            //福豆抵扣部分的文字颜色
            val customTypefaceSpan = ForegroundColorSpan(Color.parseColor("#999999"))
            holder.binding.easyTvGroupTag.visibility = View.GONE
            // On two lines, the first view holds only the price and the second holds the grey "+
            // limit" plus the bean icon. On one line, everything goes in the first view.
            if (isNeedLineFeed(holder, groupBookingString)) {
                holder.binding.tvFuPinPinPriceLine2.visibility = View.VISIBLE
                val line2Price = "+ " + getBigDecimalString(BigDecimal(promotionTag.groupItemPriceLimit!!.toString()).toString())
                holder.binding.tvFuPinPinPrice.text = line1Price
                val plainLine2 = SpannableString(line2Price)
                plainLine2.setSpan(customTypefaceSpan, 0, line2Price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.binding.tvFuPinPinPriceLine2.text = plainLine2
                // The returned target is kept in the tag so the next bind can find and clear it.
                holder.binding.tvFuPinPinPriceLine2.tag = Glide.with(holder.binding.tvFuPinPinPriceLine2).asDrawable()
                        .load(callBack.getBeanIconUrl())
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                //第二行显示福豆抵扣并追加福豆图标
                                val size = holder.binding.tvFuPinPinPriceLine2.textSize.toInt()
                                // The icon is made square at the text size in pixels. Example: 54
                                // px text gives a 54×54 icon.
                                resource.setBounds(0, 0, size, size)
                                val params = SpannableString("$line2Price ")
                                params.setSpan(customTypefaceSpan, 0, line2Price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                // A trailing space was added so the ImageSpan has one character to
                                // replace; it covers exactly that last position.
                                params.setSpan(ImageSpan(resource), line2Price.length, params.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                holder.binding.tvFuPinPinPriceLine2.text = params
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            } else {
                // Hidden on one-line layouts so a recycled holder does not keep the second line.
                holder.binding.tvFuPinPinPriceLine2.visibility = View.GONE
                val plainParams = SpannableString(groupBookingString)
                plainParams.setSpan(customTypefaceSpan, line1Price.length, groupBookingString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.binding.tvFuPinPinPrice.text = plainParams
                holder.binding.tvFuPinPinPrice.tag = Glide.with(holder.binding.tvFuPinPinPrice).asDrawable()
                        .load(callBack.getBeanIconUrl())
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                //一行显示价格和福豆抵扣并追加福豆图标
                                val size = holder.binding.tvFuPinPinPrice.textSize.toInt()
                                resource.setBounds(0, 0, size, size)
                                // Same trick as the two-line case: the grey span starts after
                                // line1Price, and the icon replaces the added trailing space.
                                val params = SpannableString("$groupBookingString ")
                                params.setSpan(customTypefaceSpan, line1Price.length, groupBookingString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                params.setSpan(ImageSpan(resource), groupBookingString.length, params.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                holder.binding.tvFuPinPinPrice.text = params
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            }
        }

    }

    /**
     * Null or empty becomes "" instead of going to subZeroAndDot.
     */
    private fun getBigDecimalString(priceStr: String?): String {
        if (priceStr.isNullOrEmpty()) {
            return ""
        } else {
            return CmsComponentStringUtils.subZeroAndDot(priceStr)
        }
    }

    /**
     *@desc 判断福拼拼价格是否需要换行
     */
    private fun isNeedLineFeed(
        holder: ViewHolder,
        groupBookingString: String
    ): Boolean {

        // Sets the 18dp text size before measuring so the result does not depend on the previous
        // bind's size. A width over 94dp means two lines, and any exception gives a single line.
        return try {
            holder.binding.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18f).toFloat());
            holder.binding.tvFuPinPinPrice.paint.measureText(groupBookingString) > SizeUtils.dp2px(94f)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Uses the view's current paint, so the text size must be set before calling; the float width
     * is truncated to whole pixels.
     */
    private fun measureViewWidth(textView: TextView, measureString: String): Int {
        var textPaint = textView.paint
        return textPaint.measureText(measureString).toInt()
    }

    /**
     * Holds the generated view binding that every helper reads its views from.
     */
    class ViewHolder(val binding: CmsComponentGoodsliderItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Compared with promotionTag.groupItem to decide whether an item uses the group-booking
         * layout.
         */
        const val YES_TAG = "Y"
    }
}
