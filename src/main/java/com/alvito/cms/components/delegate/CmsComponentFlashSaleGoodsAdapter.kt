/*
 * Binds one flash-sale goods card in a MultiType list: the picture, a marker or out-of-stock
 * overlay, a title with badges, up to four price rows and an add-to-cart icon. Each bind first
 * reports an exposure candidate to the callback, then fills the views, then installs click
 * handlers. Those handlers read the holder's position when tapped and pass the item, its market
 * group and the floor to the callback. Price rows are filled by showOneItemHasManyPricesView,
 * whose helpers each show or hide their own row, so a recycled holder never keeps a row from a
 * previous item. Tag lookups scan promotionTag.tags and return the first tag that matches a type
 * or front-type code.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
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
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentFlashSaleInToOutCallBack
import com.alvito.cms.components.databinding.CmsFlashSaleAdapterBinding
import com.alvito.cms.components.exposure.CmsExposureKeys
import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.cms.components.model.TagItemBean
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.cms.components.widgets.CmsGrayManagerView
import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView
import com.drakeet.multitype.ItemViewDelegate

import java.math.BigDecimal

//营销类活动 商品视图适配器
class CmsComponentFlashSaleGoodsAdapter(
    val marketListAndGoods: MarketListAndGoods,
    val floorNum: String?,
    private val addCartIconGray : Boolean = false,
    private val appSource :String,
    private val isEnglish :Boolean = false,
    val callBack: CmsComponentFlashSaleInToOutCallBack,
    val activity: FragmentActivity?,
    private val isGray : Boolean = false,
    private val hideAddCart : Boolean = false
) : ItemViewDelegate<CmsGoodsList, CmsComponentFlashSaleGoodsAdapter.ViewHolder>() {
    // 渐变色范围
    private lateinit var roundBackgroundColorSpanForChannelName: CmsRoundBackgroundColorSpanView
    /**
     * Wraps the generated binding so the bind code can reach every card view directly.
     */
    class ViewHolder(val binding: CmsFlashSaleAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself. The
     * parent is still passed so the layout params from the XML are kept.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = CmsFlashSaleAdapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsGoodsList) {
        // bindingAdapterPosition is NO_POSITION while the holder's position is unknown, for
        // example during a pending list update. Exposure is skipped then because both the key and
        // the payload need a valid index.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // The key combines floor, market group id, goods id and position, so the same goods in
            // another floor or slot is tracked separately. The final false is passed to the
            // callback unchanged.
            callBack.onFlashSaleExposureCandidate(
                CmsExposureKeys.flashSale(floorNum, marketListAndGoods.id, item.goodsId, position),
                holder.itemView,
                FlashSaleCmsTracking.exposurePayloadToMap(
                    FlashSaleCmsTracking.buildGoodsExposurePayload(
                        floorNum, marketListAndGoods, item, position
                    )
                ),
                false
            )
        }

        // Glide cancels any earlier request into the same ImageView, so a recycled card does not
        // show the previous item's picture.
        Glide.with(holder.binding.ivGoods).load(item.picUrl).into(holder.binding.ivGoods)
        //显示BeanView
        showOneItemHasManyPricesView(holder, item)
        //显示斜杠图标 + 缺货
        val goodsTag = getGoodsTagBean(item)
        // A tag of type 2 replaces the out-of-stock overlay. Its icon is shown and rlOutOfStock is
        // hidden even when promotionTag.outOfStock is true.
        if (goodsTag != null && goodsTag.type == 2) {
            holder.binding.ivImageBangStick.visibility = View.VISIBLE
            holder.binding.rlOutOfStock.visibility = View.GONE
            Glide.with(holder.binding.ivImageBangStick)
                .load(goodsTag.mktIcon)
                .placeholder(
                    if (appSource == AppSourceEnum.BFD.name) {
                        R.mipmap.cms_bfd_place_holder
                    } else {
                        R.mipmap.cms_dfflw_place_holder
                    }
                ).into(holder.binding.ivImageBangStick)
        } else {
            holder.binding.ivImageBangStick.visibility = View.GONE
            // Without a type-2 tag the overlay follows promotionTag.outOfStock, and a null
            // promotionTag counts as in stock.
            holder.binding.rlOutOfStock.visibility =
                if (item.promotionTag != null && item.promotionTag!!.outOfStock) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        //显示商品内容
        holder.binding.rlGoodsName.visibility =
            if (TextUtils.isEmpty(item.name)) View.GONE else View.VISIBLE
        // The title is rebuilt only for a non-empty name; for an empty name the row was hidden
        // just above.
        if (!TextUtils.isEmpty(item.name)) {
            val prefix = holder.binding.root.context.resources.getString(R.string.cms_text_presale)
            // content is empty unless the item is pre-sale, and its length is the end of the
            // pre-sale badge range.
            val content = if (item.isPreSell) prefix else ""

            //渐变色范围
            val channelNameTagBean = getChannelTagBean(item)
            // The title reads pre-sale prefix, then channel text, then name. For example, a prefix
            // of length 2, channel text "XY" and name "Shoe" give 8 characters, with the pre-sale
            // badge on [0,2) and the channel badge on [2,4).
            val appendText = if (!TextUtils.isEmpty(channelNameTagBean?.mktText)) {
                content + channelNameTagBean?.mktText
            } else {
                content
            }
            val text = appendText + item.name
            val string = SpannableString(text)

            //预售配色
            val preSellRoundBackgroundColorSpan = CmsRoundBackgroundColorSpanView(
                Color.parseColor("#0D247dff"),
                Color.parseColor("#FF247DFF")
            )
            //渠道活动配色
            if (channelNameTagBean != null) {
                //有后台配置的颜色走后台配置的颜色
                roundBackgroundColorSpanForChannelName = CmsRoundBackgroundColorSpanView(
                    Color.parseColor(channelNameTagBean.backgroundColor ?: "#ffff5757"),
                    Color.parseColor(channelNameTagBean.fontColor ?: "#ffffffff")
                )
            }
            when {
                // The channel span field is reassigned above whenever channelNameTagBean is
                // non-null. Both branches that read it require a non-empty mktText, which implies
                // a non-null tag, so the lateinit field always holds this item's colors when it is
                // used.
                item.isPreSell && !TextUtils.isEmpty(channelNameTagBean?.mktText) -> {
                    //预售和渠道活动标
                    string.setSpan(
                        preSellRoundBackgroundColorSpan,
                        0,
                        content.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The channel range starts at the first occurrence of mktText in the whole
                    // text and ends at that start plus the mktText length.
                    string.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        text.indexOf(channelNameTagBean?.mktText!!),
                        text.indexOf(channelNameTagBean.mktText!!) + channelNameTagBean.mktText!!.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.binding.tvGoodsName.text = string
                }
                // Pre-sale without channel text: only the prefix gets a badge and the name stays
                // plain.
                item.isPreSell && TextUtils.isEmpty(channelNameTagBean?.mktText) -> {
                    //预售标
                    string.setSpan(
                        preSellRoundBackgroundColorSpan,
                        0,
                        content.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.binding.tvGoodsName.text = string
                }
                !item.isPreSell && !TextUtils.isEmpty(channelNameTagBean?.mktText) -> {
                    //渠道活动标
                    if (channelNameTagBean != null && channelNameTagBean.mktText != null) {
                        // Without pre-sale, content is empty, so the channel text starts at index
                        // 0 and the badge covers exactly its length.
                        string.setSpan(
                            roundBackgroundColorSpanForChannelName,
                            0,
                            channelNameTagBean.mktText!!.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.tvGoodsName.text = string
                }
                else -> holder.binding.tvGoodsName.text = string
            }
        }

        // The listener keeps this bind's item but re-reads the position on each tap. A card
        // shifted by later list changes therefore reports its current index, and a card with no
        // position sends nothing.
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            callBack.onItemViewClickListener(
                item,
                marketListAndGoods,
                true,
                (floorNum ?: ""),
                adapterPosition,
            )
        }
        //显示购物车图标
        if (appSource != AppSourceEnum.DFFLW.name && (appSource != AppSourceEnum.BFD.name || hideAddCart)) {
            // The cart appears only for DFFLW, or for BFD when hideAddCart is false. Any other
            // source, or BFD with hideAddCart set, hides it and installs no listener.
            holder.binding.tvMallCart.visibility = View.GONE
        } else {
            // Within those sources, a null or non-zero goodsType, or an out-of-stock promotion
            // tag, hides the icon. For example, goodsType 0 with outOfStock false shows it.
            if (item.goodsType == null || item.goodsType != 0 || item.promotionTag != null && item.promotionTag!!.outOfStock) {
                holder.binding.tvMallCart.visibility = View.GONE
            } else {
                holder.binding.tvMallCart.visibility = View.VISIBLE
                // The cart is a glyph drawn with a font from the app assets, loaded on each bind
                // where the icon shows. It is tinted with the callback's theme color, which must
                // be a string Color.parseColor accepts, or it throws.
                val typeface = Typeface.createFromAsset(
                    holder.itemView.context.assets,
                    "iconfont/font_2786560_wgbzhvjhg8p.ttf"
                )
                holder.binding.tvMallCart.typeface = typeface

                holder.binding.tvMallCart.setTextColor(Color.parseColor(callBack.getGlobalThemeColor()))
                //反显颜色
                holder.binding.tvMallCart.isEnabled = addCartIconGray
            }
            // This listener is set whenever the source allows a cart, including when the icon was
            // hidden just above for this item.
            holder.binding.tvMallCart.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The last accepted time is stored per view and updated only when a tap
                    // passes. For example, taps at 0, 500 and 900 ms: 0 is accepted, 500 is
                    // dropped (500 ≤ 800), and 900 is accepted (900 > 800).
                    val currentClickTime = System.currentTimeMillis()
                    // 800ms 内重复点击忽略
                    if (currentClickTime - CmsCouponentClickTimeUtils.getLastClickTime(holder.binding.tvMallCart) > 800
                        || holder.binding.tvMallCart is Checkable
                    ) {
                        // The time is stored before the position check, so a tap on a card without
                        // a position still starts a new 800 ms window.
                        CmsCouponentClickTimeUtils.setLastClickTime(
                            holder.binding.tvMallCart,
                            currentClickTime
                        )
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return
                        }
                        // floorNum falls back to an empty string here, as in the item click.
                        callBack.onMallCartClickListener(
                            marketListAndGoods,
                            item,
                            false,
                            activity,
                            (floorNum ?: ""),
                            adapterPosition,
                        )
                    }
                }
            })
        }
    }

    /**
     * Returns the first tag whose mktFrontType is "9005". It returns null when promotionTag, its
     * tags or a match is missing, and TextUtils.equals accepts a null mktFrontType.
     */
    private fun getChannelTagBean(goodsElement: CmsGoodsList): TagItemBean? {
        val tagList = goodsElement.promotionTag?.tags
        if (tagList.isNullOrEmpty()) {
            return null
        }
        tagList.forEach {
            if (TextUtils.equals(it.mktFrontType, "9005")) {
                return it
            }
        }
        return null
    }

    /**
     * Uses the same scan as getChannelTagBean but matches the numeric type 2. The first such tag
     * supplies the marker icon.
     */
    private fun getGoodsTagBean(goodsElement: CmsGoodsList): TagItemBean? {
        val tagList = goodsElement.promotionTag?.tags
        if (tagList.isNullOrEmpty()) {
            return null
        }
        tagList.forEach {
            if (it.type == 2) {
                return it
            }
        }
        return null
    }

    /**
     * 初始化显示
     */
    private fun showOneItemHasManyPricesView(ihh: ViewHolder, goodsElement: CmsGoodsList) {
        //黑钻
        showBlackPrice(ihh, goodsElement)
        //红钻
        showRedPrice(ihh, goodsElement)
        //紫钻
        showPurplePrice(ihh, goodsElement)
        //线下价
        showUnderLinePrice(ihh, goodsElement)
    }
    /**
     * Shows the line price only when dfPriceVo.underlinePrice is set. For BFD, a non-empty
     * line-price URL from the callback becomes the unit icon. Otherwise, and for every other
     * source, the bean icon is loaded and CmsGrayManagerView applies its gray layer type to it.
     */
    private fun showUnderLinePrice(ihh: ViewHolder, goodsElement: CmsGoodsList) {
        val underlinePrice: Double? = goodsElement.promotionTag?.dfPriceVo?.underlinePrice
        if (underlinePrice != null) {
            ihh.binding.rlUnderlinePrice.visibility = View.VISIBLE
            if (appSource == AppSourceEnum.BFD.name) {
                if (callBack.getBeanLinePriceUrl().isNullOrEmpty()) {
                    showBeanIconView(ihh.binding.ivUnderlineUnit)
                    CmsGrayManagerView.getInstance()
                        .setLayerGrayType(ihh.binding.ivUnderlineUnit)
                } else {
                    showBeanLinePriceUrlView(ihh.binding.ivUnderlineUnit)
                }
            } else {
                showBeanIconView(ihh.binding.ivUnderlineUnit)
                CmsGrayManagerView.getInstance().setLayerGrayType(ihh.binding.ivUnderlineUnit)
            }
            // Converting through the Double's string keeps its short decimal form. For example,
            // 0.1 becomes BigDecimal "0.1" rather than the long binary expansion that new
            // BigDecimal(0.1) would give.
            ihh.binding.tvUnderlinePrice.text = CmsComponentStringUtils.subZeroAndDot(BigDecimal(underlinePrice.toString()).toString())
        } else {
            ihh.binding.rlUnderlinePrice.visibility = View.GONE
        }
    }

    /**
     * The purple row appears only when dfPriceVo.purplePrice is set. The width is measured after
     * the text is set, so the icon space reflects this item's price.
     */
    private fun showPurplePrice(ihh: ViewHolder, goodsElement: CmsGoodsList) {
        val purplePrice: Double? = goodsElement.promotionTag?.dfPriceVo?.purplePrice
        if (purplePrice != null) {
            ihh.binding.rlPurplePrice.visibility = View.VISIBLE
            showBeanIconView(ihh.binding.ivPurpleUnit)
            ihh.binding.tvPurplePrice
                .setText(CmsComponentStringUtils.subZeroAndDot(BigDecimal(purplePrice.toString()).toString()))

            // 图标可用宽度：88dp 减去价格文本实测宽度，再加 14dp
            val textViewWidth = measureViewWidth(ihh.binding.tvPurplePrice, ihh.binding.tvPurplePrice.text.toString())
            // Example at density 3: 88dp is 264 px and 14dp is 42 px. A price text 100 px wide
            // gives 264 − 100 + 42 = 206 px, which is passed to IconUtils.loadAppropriateIcon with
            // both icon URLs.
            val dynamicInteractionExtraMargin = SizeUtils.dp2px(88f) - textViewWidth + SizeUtils.dp2px(14f)

            IconUtils.loadAppropriateIcon(
                ihh.binding.ivPurple.context,
                ihh.binding.ivPurple,
                getVipIconUrl(goodsElement),
                getVipSmallIconUrl(goodsElement),
                dynamicInteractionExtraMargin
            )
        } else {
            ihh.binding.rlPurplePrice.visibility = View.GONE
        }
    }
    /**
     * Loads the "11001" tag's icon into ivPurple and leaves the view untouched when there is no
     * such icon.
     */
    private fun showIvPurpleView(ihh: ViewHolder, item: CmsGoodsList) {
        val purpleIconUrl = getVipIconUrl(goodsElement = item)
        if (!purpleIconUrl.isNullOrEmpty()) {
            Glide.with(ihh.itemView)
                .load(purpleIconUrl)
                .into(ihh.binding.ivPurple)
        }
    }
    /**
     * 获取企业VIP平台小图标Url
     */
    private fun getVipIconUrl(goodsElement: CmsGoodsList): String? {
        // The first tag whose mktFrontType is "11001" supplies mktIcon; an empty or missing tag
        // list gives null.
        val tagLists = goodsElement.promotionTag?.tags
        if (tagLists == null || tagLists.isEmpty()) {
            return null
        }

        tagLists.forEach {
            if (TextUtils.equals(it.mktFrontType, "11001")) {
                return it.mktIcon
            }
        }
        return null
    }

    private fun getVipSmallIconUrl(goodsElement :CmsGoodsList): String?{
        val tagLists = goodsElement.promotionTag?.tags
        if (tagLists.isNullOrEmpty()) {
            return null
        }
        tagLists.forEach {
            if (TextUtils.equals(it.mktFrontType, "11001")) {
                // Reads smallIcon from the same first "11001" tag, so the large and small icons
                // always come from one tag.
                return it.smallIcon
            }
        }
        return null
    }

    /**
     * 获取企业VIP平台小图标Url
     */
    private fun getVipBlackIconUrl(goodsElement: CmsGoodsList): String? {
        // Scans for "600001" and returns that tag's mktIcon. getVipBlackTextUrl reads mktText from
        // the same first match, so the icon and text stay paired.
        val tagLists = goodsElement.promotionTag?.tags
        if (tagLists == null || tagLists.isEmpty()) {
            return null
        }

        tagLists.forEach {
            if (TextUtils.equals(it.mktFrontType, "600001")) {
                return it.mktIcon
            }
        }
        return null
    }

    /**
     * 获取企业VIP平台小图标文本
     */
    private fun getVipBlackTextUrl(goodsElement: CmsGoodsList): String? {
        val tagLists = goodsElement.promotionTag?.tags
        if (tagLists == null || tagLists.isEmpty()) {
            return null
        }

        tagLists.forEach {
            if (TextUtils.equals(it.mktFrontType, "600001")) {
                return it.mktText
            }
        }
        return null
    }

    /**
     * The red row appears only when dfPriceVo.redPrice is set, with the bean icon as its unit.
     * Unlike the black and purple rows, it does no width measuring.
     */
    private fun showRedPrice(ihh: ViewHolder, goodsElement: CmsGoodsList) {
        val redPrice: Double? = goodsElement.promotionTag?.dfPriceVo?.redPrice
        if (redPrice != null) {
            ihh.binding.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(ihh.binding.ivRedUnit)
            ihh.binding.tvRedPrice
                .setText(CmsComponentStringUtils.subZeroAndDot(BigDecimal(redPrice.toString()).toString()))

        } else {
            ihh.binding.rlRedPrice.visibility = View.GONE
        }
    }

    /**
     * Gathers the black price, discountTagShow, the "600001" icon and text, and
     * promotionTag.discount. It always passes type V, so only the V branch of
     * showMultiTypeBlackPrice runs from here.
     */
    private fun showBlackPrice(ihh: ViewHolder, goodsElement: CmsGoodsList) {
        val discountTagShow: Int? = goodsElement.promotionTag?.discountTagShow
        val blackPrice: Double? = goodsElement.promotionTag?.dfPriceVo?.blackPrice
        //企业VIP后台Icon
        val enterpriseVipUrl = getVipBlackIconUrl(goodsElement)
        //企业VIP后台文本
        val enterpriseText = getVipBlackTextUrl(goodsElement)
        // 折扣
        val enterpriseDiscount = goodsElement.promotionTag?.discount
        showMultiTypeBlackPrice(
            ihh,
            discountTagShow,
            ExclusivePriceTypeRulesEnum.V,
            blackPrice,
            enterpriseVipUrl,
            enterpriseDiscount,
            enterpriseText
        )
    }

    private fun showMultiTypeBlackPrice(
        ihh: ViewHolder,
        discountTagShow: Int?,
        exclusivePriceType: ExclusivePriceTypeRulesEnum,
        blackPrice: Double?,
        enterpriseVipUrl: String?,
        enterpriseDiscount: String?,
        enterpriseText: String?
    ) {
        // With no black price, the whole row is hidden, including the VIP icon and the discount.
        if (blackPrice != null) {
            ihh.binding.rlBlackPrice.visibility = View.VISIBLE
            showBeanIconView(ihh.binding.ivBlackUnit)
            ihh.binding.tvBlackPrice
                .setText(CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString()))
            //显示VIP图标
            if (!enterpriseVipUrl.isNullOrEmpty()) {
                Glide.with(ihh.binding.ivBlackDiscountVicon)
                    .load(enterpriseVipUrl)
                    .into(ihh.binding.ivBlackDiscountVicon)
            } else {
                // Clearing when there is no URL cancels a pending load and removes the previous
                // item's icon from a recycled view.
                Glide.with(ihh.binding.ivBlackDiscountVicon).clear(ihh.binding.ivBlackDiscountVicon)
            }
            // The discount area is shown only for discountTagShow exactly 1; null or any other
            // value hides it.
            if (discountTagShow == null || discountTagShow != 1) {
                ihh.binding.rlDiscount.visibility = View.GONE
            } else {
                ihh.binding.rlDiscount.visibility = View.VISIBLE
                // 这里需要修改为折扣信息
                when (exclusivePriceType) {
                    ExclusivePriceTypeRulesEnum.ALL -> {
                        //有值展示
                        showAllView(enterpriseDiscount, enterpriseText, ihh)
                    }
                    ExclusivePriceTypeRulesEnum.V -> {
                        ihh.binding.tvBlackDiscount.visibility = View.GONE
                    }
                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        showVDiscountView(enterpriseText, ihh)
                    }
                    // PART and V_PRICE share the numeric discount display; any other type leaves
                    // tvBlackDiscount as it was.
                    ExclusivePriceTypeRulesEnum.PART, ExclusivePriceTypeRulesEnum.V_PRICE -> {
                        showVPriceView(enterpriseDiscount, ihh)
                    }
                    else -> {}
                }
                // 黑钻价格宽度加折扣宽度（含 14dp 留白）超过 80dp 时隐藏折扣
                val usableWidth = SizeUtils.dp2px(80f)
                val blackPriceWidth = measureViewWidth(ihh.binding.tvBlackPrice, ihh.binding.tvBlackPrice.text.toString())
                val discountWidth = measureViewWidth(ihh.binding.tvBlackDiscount,ihh.binding.tvBlackDiscount.text.toString() ) + SizeUtils.dp2px(14f)
                // Example at density 3: 80dp is 240 px and 14dp is 42 px. A price of 120 px and
                // discount text of 90 px give 120 + 90 + 42 = 252 > 240, so rlDiscount is hidden
                // again right after being shown.
                if (blackPriceWidth + discountWidth  > usableWidth) {
                    ihh.binding.rlDiscount.visibility = View.GONE
                }
            }

        } else {
            ihh.binding.rlBlackPrice.visibility = View.GONE
        }
    }

    /**
     * Order of choice: with no discount, the text is shown alone, or the view is hidden if there
     * is no text. With a discount, the number is shown, and when text exists it is prefixed by the
     * text and followed by the unit string.
     */
    private fun showAllView(
        enterpriseDiscount: String?,
        enterpriseText: String?,
        ihh: ViewHolder
    ) {
        if (enterpriseDiscount.isNullOrEmpty()) {
            if (enterpriseText.isNullOrEmpty()) {
                //VIP企业、VIP折扣、VIP价格都没有
                ihh.binding.tvBlackDiscount.visibility = View.GONE
            } else {
                //第一优先级的VIP企业不为空
                ihh.binding.tvBlackDiscount.visibility = View.VISIBLE
                ihh.binding.tvBlackDiscount.text = enterpriseText
            }
        } else {
            // English example: "8.5" gives 100 − 85 = 15, shown as "15". "8.25" gives 17.5, which
            // toInt truncates to "17". Other languages keep the raw string.
            val showDiscount = if (isEnglish) {
                //英文版本：100-10*原来的值得到折扣
                val s = (100 - enterpriseDiscount.toFloat() * 10)
                s.toInt().toString()
            } else {
                enterpriseDiscount
            }
            runCatching {
                val number =
                    if (showDiscount.isNotEmpty()) BigDecimal.valueOf(showDiscount.toDouble() * 1.0)
                        .stripTrailingZeros()
                        .toPlainString()
                    else ""
                if (number.isEmpty()) {
                    //没有折扣
                    ihh.binding.tvBlackDiscount.visibility = View.GONE
                } else {
                    //第二优先级的VIP折扣
                    ihh.binding.tvBlackDiscount.visibility = View.VISIBLE
                    ihh.binding.tvBlackDiscount.text = if (enterpriseText.isNullOrEmpty()) {
                        number
                    } else {
                        enterpriseText + number + ihh.binding.rlBlackPrice.context.resources.getString(
                            R.string.cms_text_discount_unit
                        )
                    }
                }
            }.onFailure {
                ihh.binding.tvBlackDiscount.visibility = View.GONE
            }
        }
    }

    /**
     * V_DISCOUNT shows only the enterprise text and never a number.
     */
    private fun showVDiscountView(
        enterpriseText: String?,
        ihh: ViewHolder
    ) {
        if (!enterpriseText.isNullOrEmpty()) {
            ihh.binding.tvBlackDiscount.visibility = View.VISIBLE
            ihh.binding.tvBlackDiscount.text = enterpriseText
        } else {
            ihh.binding.tvBlackDiscount.visibility = View.GONE
        }
    }

    /**
     * Works like the numeric path of showAllView, except the enterprise text is ignored and the
     * unit string is always appended.
     */
    private fun showVPriceView(
        enterpriseDiscount: String?,
        ihh: ViewHolder
    ) {
        if (!enterpriseDiscount.isNullOrEmpty()) {
            ihh.binding.tvBlackDiscount.visibility = View.VISIBLE
            val showDiscount = if (isEnglish) {
                //英文版本：100-10*原来的值得到折扣
                val s = (100 - enterpriseDiscount!!.toFloat() * 10)
                s.toInt().toString()
            } else {
                enterpriseDiscount
            }

            //单位需要根据中英文需求
            runCatching {
                // Applies the same normalization as showAllView, so "9.0" is shown as "9" plus the
                // unit. A parse failure hides the view.
                val number =
                    if (showDiscount.isNotEmpty()) BigDecimal.valueOf(showDiscount.toDouble() * 1.0)
                        .stripTrailingZeros()
                        .toPlainString()
                    else ""
                if (number.isEmpty()) {
                    ihh.binding.tvBlackDiscount.visibility = View.GONE
                } else {
                    ihh.binding.tvBlackDiscount.visibility = View.VISIBLE
                    ihh.binding.tvBlackDiscount.text = number +
                            ihh.binding.rlBlackPrice.context.resources.getString(
                                R.string.cms_text_discount_unit
                            )
                }
            }.onFailure {
                ihh.binding.tvBlackDiscount.visibility = View.GONE
            }
        } else {
            ihh.binding.tvBlackDiscount.visibility = View.GONE
        }
    }
    /**
     * 文本控件宽度
     */
    private fun measureViewWidth(textView: TextView, measureStr: String): Int {
        // Uses the view's own Paint, so its current text size and typeface apply. Padding and
        // drawables are not counted, and the float width is truncated to Int.
        return textView.paint.measureText(measureStr).toInt()
    }

    /**
     * 设置数据
     */
    private fun showBeanIconView(imgIcon: ImageView) {
        // Loads the callback's bean icon URL as the unit image; every price row calls this except
        // BFD's line-price case.
        Glide
            .with(imgIcon)
            .load(callBack.getBeanIconUrl())
            .into(imgIcon)
    }

    private fun showBeanLinePriceUrlView(imgIcon : ImageView){
        // Loads the callback's line-price URL; it is called only after that URL was checked to be
        // non-empty.
        Glide
            .with(imgIcon)
            .load(callBack.getBeanLinePriceUrl())
            .into(imgIcon)
    }
}
