/*
 * Binds a list of CMS operation goods into RecyclerView cards and wires each card's tap to
 * navigation plus a tracking event. For each position, onBindViewHolder sizes the card, paints its
 * gradients, loads the picture and chooses the subtitle. Exactly four goods get a fixed four-slot
 * layout. Any other count gets screen-scaled cards where odd positions are drawn at 80%. The
 * subtitle comes either from the plain operation subtitle or from a promotion-tag label. The click
 * handler builds the link with getLinkUrl and sends tracking data that reads the subtitle back
 * from the bound TextView.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentGoodsSlider2ContentBean
import com.alvito.cms.components.model.Goods
import com.alvito.cms.components.model.OperationGood
import com.alvito.cms.components.model.Tag
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.utils.StringUtils
import com.alvito.main.R
import com.alvito.main.databinding.MainMallGoodsSliderItemBinding
import com.alvito.main.utils.GradientDrawableUtils
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import org.json.JSONObject

/**
 * content supplies colorTagList for the gradients and backgroundConfig for the df_content tracking
 * field. operationGoods sets the item count and the layout mode. hasBackground changes both the
 * gap math in handle4Goods and whether df_content is filled. floorNum is passed through unchanged
 * to tracking.
 */
class MallGoodsSlider2Adapter(
    val content: CmsComponentGoodsSlider2ContentBean,
    val operationGoods: ArrayList<OperationGood>,
    val hasBackground: Boolean,
    val floorNum: String?
) :
    RecyclerView.Adapter<MallGoodsSlider2Adapter.ViewHolder>() {

    /**
     * Holds only the inflated item binding; every view access goes through binding.
     */
    class ViewHolder(val binding: MainMallGoodsSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One field shared by all items, rewritten each time a subtitle or tag text is set. It
     * therefore reflects the most recently bound card, not any particular position.
     */
    private var easyTvOperationSubtitle: String = ""
    /**
     * Shared across items and overwritten with position + 1 on every bind, so it holds the 1-based
     * index of the last bound card.
     */
    private var positionHPbanenrNum = 0;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallGoodsSliderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return operationGoods.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        positionHPbanenrNum = position + 1

        val operationGood = operationGoods[position]
        // Items without goods return before any view is touched. A recycled holder then keeps the
        // layout, image, texts and click listener from its previous binding.
        if (operationGood.goods == null) {
            return
        }
        // Only a list of exactly four uses handle4Goods. Counts of 1–3 or 5+ all go through
        // handleNo4Goods.
        if (operationGoods.size != 4) {
            handleNo4Goods(holder, position)
        } else {
            handle4Goods(position, holder)
        }
        // Runs for every bound item regardless of layout mode, so colours depend only on position
        // and colorTagList.
        dealItemViewGradient(holder, position)

        operationGood.goods?.let {
            Glide.with(holder.binding.root.context)
                .load(it.picUrl)
                .into(holder.binding.easyIvPicUrl)
        }
        // Must run after dealItemViewGradient only for the background; it decides visibility and
        // text of the same subtitle view.
        setGoodsTitleOrTags(holder, operationGood)
        holder.binding.easyTvOperationName.text = operationGood.operationName
        //  商品点击
        initListener(holder, position, operationGood)
    }

    /**
     * 点击事件
     */
    private fun initListener(
        holder: ViewHolder,
        position: Int,
        operationGood: OperationGood
    ) {
        // Replaces any listener left from a previous binding. The lambda reads goods from the
        // captured operationGood when tapped.
        holder.binding.root.setOnClickListener { view ->
            operationGood.goods?.let {
                // The same URL string is used for navigation and reported as df_JumpAddress, so
                // both always agree.
                val url = getLinkUrl(it)
                TurnUtilsKt.turnWeb(view.context, url, "")

                val params = JSONObject()
                // 埋点
                params.put(
                    "df_pagename",
                    CompanyConfig.pageName
                )
                params.put(
                    "df_pageType",
                    CompanyConfig.pageType
                )
                params.put(
                    "df_modulename",
                    TrackingNames.Modules.mallGoodsSlider2
                )
                params.put("df_elementname", TrackingNames.Elements.goodsSlider2ClickGoods)
                params.put("df_contentTitle", operationGood.operationName)
                // Reads the TextView's current text, not easyTvOperationSubtitle, so it reports
                // what this card shows. If the view was hidden, it reports whatever text the view
                // still holds.
                params.put("df_contentSubtitle", holder.binding.easyTvOperationSubtitle.text)
                // 1-based index of the tapped card, computed from the captured position rather
                // than the shared field.
                params.put("df_HPbanenrNum", position + 1)
                // The background title is reported only when hasBackground is true; otherwise an
                // empty string is sent.
                val content =
                    if (hasBackground) this.content.backgroundConfig?.titleName else ""
                params.put("df_content", content)
                // goodsType 13 reports goodsId as the SPU code; all other types report mallSpuId,
                // or "" when it is null.
                if (it.goodsType == 13) {
                    params.put("df_spu_code", it.goodsId?.toString())
                } else {
                    params.put("df_spu_code", if (it.mallSpuId == null) "" else it.mallSpuId.toString())
                }
                params.put("df_floorNum", floorNum)
                params.put("df_goodsname", it.name)
                params.put("df_JumpAddress", url)
                params.put("df_isJumpgoods", "商品")
                params.put("df_goodsid", it.goodsId?.toString() ?: "")
                // Cash and beans are added only when groupItem is "Y", the class style is "1" or
                // "2", and both price and limit are present. Example: price 10.5 and limit 3 give
                // cash 7.5 → 7.50 after HALF_UP scale 2 → trimmed by getBigDecimalString. Beans is
                // the limit itself, 3.
                if ("Y" == it.promotionTag?.groupItem) {
                    if ("1" == it.promotionTag?.groupItemClassStyle || "2" == it.promotionTag?.groupItemClassStyle) {
                        //  判断groupItemPrice以及groupItemPriceLimit字段
                        if (it.promotionTag?.groupItemPrice != null && it.promotionTag?.groupItemPriceLimit != null) {
                            //  现金
                            params.put(
                                "df_cash",
                                (it.promotionTag!!.groupItemPrice!! - it.promotionTag!!.groupItemPriceLimit!!).toString()
                                    .toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toString().getBigDecimalString()
                            )
                            //  星豆
                            params.put(
                                "df_beans",
                                (if (it.promotionTag == null || it.promotionTag!!.groupItemPriceLimit == null) null else
                                    it.promotionTag!!.groupItemPriceLimit!!.toString().toBigDecimal()).toString()
                                    .getBigDecimalString()
                            )
                        }
                    }
                }
                // Sent after turnWeb has been called, with all fields collected above.
                Tracking.elementClickCms(params)
            }
        }
    }

    /**
     * 设置商品标题或者商品标签
     */
    private fun setGoodsTitleOrTags(
        holder: ViewHolder,
        operationGood: OperationGood
    ) {
        // With subTagShow the subtitle view is hidden first and re-shown only when a label
        // applies. A group item wins with the fixed text. goodsType 13 never shows a tag.
        // Otherwise the first qualifying tag in list order is used.
        if (operationGood.subTagShow) { //小标签
            holder.binding.easyTvOperationSubtitle.visibility = View.GONE
            //1.精品好货标签功能
            if (TextUtils.equals(
                    operationGood.goods?.promotionTag?.groupItem,
                    "Y"
                )
            ) { //精品好货
                holder.binding.easyTvOperationSubtitle.visibility = View.VISIBLE
                holder.binding.easyTvOperationSubtitle.text = "精品惠"
                easyTvOperationSubtitle = "精品惠"
            } else {
                val isFunLoveProject = operationGood.goods?.goodsType == 13
                //2.联合营销标签功能
                if (!isFunLoveProject) {
                    val goodsLabelList = operationGood.goods?.promotionTag?.tags
                    if (!goodsLabelList.isNullOrEmpty()) {
                        for (goodsTag in goodsLabelList) {
                            // Only these five mktFrontType values produce a label; the break stops
                            // at the first match, so later matching tags are ignored.
                            if (TextUtils.equals(goodsTag.mktFrontType.toString(), "1001") ||
                                TextUtils.equals(goodsTag.mktFrontType.toString(), "2001") ||
                                TextUtils.equals(goodsTag.mktFrontType.toString(), "1004") ||
                                TextUtils.equals(goodsTag.mktFrontType.toString(), "300001") ||
                                TextUtils.equals(goodsTag.mktFrontType.toString(), "400001")
                            ) {
                                // Visibility is set before the text is chosen. When
                                // updateGoodsSliderTag returns without writing text, the view
                                // stays visible with the text it already held.
                                holder.binding.easyTvOperationSubtitle.visibility = View.VISIBLE
                                updateGoodsSliderTag(holder, goodsTag)
                                break
                            }
                        }
                    }
                }
            }
        } else {
            //副标题
            val subtitle = operationGood.operationSubtitle
            // Null and empty subtitles both hide the view; the shared field is left unchanged in
            // that case.
            if (subtitle.isNullOrEmpty()) {
                holder.binding.easyTvOperationSubtitle.visibility = View.GONE
            } else {
                holder.binding.easyTvOperationSubtitle.visibility = View.VISIBLE
                holder.binding.easyTvOperationSubtitle.text = subtitle
                easyTvOperationSubtitle = subtitle
            }
        }
    }

    /**
     * 设置item的渐变色背景
     */
    private fun dealItemViewGradient(holder: ViewHolder, position: Int) {
        // Defaults apply when colorTagList is null or empty, and per side when a tag lacks
        // fromColor or toColor.
        val colorTags = content.colorTagList
        var from = "#F95832"
        var to = "#EF62C6"
        if (!colorTags.isNullOrEmpty()) {
            // Colour tags repeat cyclically: with 3 tags, position 4 uses index 1.
            val colorTag = colorTags[position % colorTags.size]
            from = colorTag.fromColor ?: from
            to = colorTag.toColor ?: to
        }
        // 上下渐变
        GradientDrawableUtils.generateGradientDrawable(
            from, to, GradientDrawable.Orientation.TOP_BOTTOM
        ).also {
            // 左右渐变色
            val subtitleBackground = GradientDrawableUtils.generateGradientDrawable(
                from, to, GradientDrawable.Orientation.RIGHT_LEFT
            )
            // The card background gets the top-to-bottom gradient, while the subtitle gets the
            // same colours running right-to-left.
            holder.binding.easyIvGoodsSliderItemBg.background = it
            holder.binding.easyTvOperationSubtitle.background = subtitleBackground
        }
    }

    /**
     * 处理商品不是4个时。
     */
    private fun handleNo4Goods(holder: ViewHolder, position: Int) {
        val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        // Scale is screen width relative to a 375dp-wide design. Example: 1080px at density 3
        // gives 1080/1125 = 0.96, so the card is dp2px(80.64) ≈ 242px wide and dp2px(90.24) ≈
        // 271px tall.
        val scale = ScreenUtils.getScreenWidth().toFloat() / SizeUtils.dp2px(375f)
        val targetW = SizeUtils.dp2px(84 * scale)
        val targetH = SizeUtils.dp2px(scale * 94)
        lp.width = targetW
        lp.height = targetH
        // Odd positions shrink to 80% through view scale, which leaves the layout size unchanged.
        // Even positions reset to 1 because recycled holders may carry the 0.8 scale.
        if (position % 2 != 0) {
            holder.itemView.scaleX = 0.8f
            holder.itemView.scaleY = 0.8f
        } else {
            holder.itemView.scaleX = 1f
            holder.itemView.scaleY = 1f
        }
        // Margins here are only ever set, never cleared. The first card gets 10dp on the left, the
        // last 10dp on the right, and a single item gets both.
        if (position == 0) {
            lp.leftMargin = SizeUtils.dp2px(10F)
            holder.itemView.layoutParams = lp
        }
        if (position == operationGoods.size - 1) {
            lp.rightMargin = SizeUtils.dp2px(10F)
            holder.itemView.layoutParams = lp
        }
    }

    /**
     * 处理商品是4个的情况
     */
    fun handle4Goods(position: Int, holder: ViewHolder) {
        // width4 is the combined width of two cards shrunk to 80%. width5 splits the leftover
        // screen width into three gaps after two full cards, the two small ones and the side
        // margins (10dp ×2, or ×4 with a background). Example: 1080px at density 3 gives (1080 −
        // 504 − 403 − 60) / 3 = 37px, or 17px with a background.
        val width4 = (2 * SizeUtils.dp2px(84f) * 0.8).toInt()
        val width5 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84f) * 2 - width4
                - SizeUtils.dp2px(10f) * if (!hasBackground) {
            2
        } else {
            4
        }) / 3

        val layoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        val originalH = SizeUtils.dp2px(94f)
        // A 10% top margin centres the 80%-height cards against full-height neighbours. At density
        // 3: 282px full, 225px small, and a 28px offset, which is about half of the 57px
        // difference.
        val offsetH = (originalH * 0.1).toInt()
        // Positions 0 and 2 are full height with their inflated width. Positions 1 and 3 are 80%
        // in both width and height. The first three get width5 as a right gap, and only position 0
        // gets the 10dp left margin.
        when (position) {
            0 -> {
                layoutParams.height = originalH
                layoutParams.rightMargin = width5
                layoutParams.leftMargin = SizeUtils.dp2px(10f)
            }

            1 -> {
                layoutParams.width = (SizeUtils.dp2px(84f) * 0.8).toInt()
                layoutParams.height = (originalH * 0.8).toInt()
                layoutParams.topMargin = offsetH
                layoutParams.rightMargin = width5
            }

            2 -> {
                layoutParams.rightMargin = width5
                layoutParams.height = originalH
            }

            3 -> {
                layoutParams.width = (SizeUtils.dp2px(84f) * 0.8).toInt()
                layoutParams.height = (originalH * 0.8).toInt()
                layoutParams.topMargin = offsetH
            }
        }
        // Reassigning the mutated params makes the item request a new layout with the values set
        // above.
        holder.itemView.layoutParams = layoutParams
    }

    /**
     * 特卖、秒杀、拼团、打字有礼、抽奖标签刷新
     */
    private fun updateGoodsSliderTag(holder: ViewHolder, goodsTag: Tag) {
        // Sale, flash sale and lottery map straight to string resources. Group buy and typing
        // coupons derive text from rule strings, and each branch mirrors the text into
        // easyTvOperationSubtitle.
        if (TextUtils.equals(goodsTag.mktFrontType.toString(), "1001")) { //特卖
            holder.binding.easyTvOperationSubtitle.text =
                holder.binding.root.context.resources.getString(R.string.text_off_price)
            easyTvOperationSubtitle = holder.binding.root.context.resources.getString(R.string.text_off_price)
        } else if (TextUtils.equals(goodsTag.mktFrontType.toString(), "1004")) { //秒杀
            holder.binding.easyTvOperationSubtitle.text =
                holder.binding.root.context.resources.getString(R.string.text_flash)
            easyTvOperationSubtitle = holder.binding.root.context.resources.getString(R.string.text_flash)
        } else if (TextUtils.equals(goodsTag.mktFrontType.toString(), "2001")) { //拼团
            //先取拼团规则文案
            var ruleDesc = goodsTag.rulesDtos?.getOrNull(0)?.assembleRuleDesc
            // A missing or empty first rule description falls back to the cash-back text.
            if (ruleDesc.isNullOrEmpty()) {
                holder.binding.easyTvOperationSubtitle.text =
                    holder.binding.root.context.resources.getString(R.string.text_cash_back)
                easyTvOperationSubtitle = holder.binding.root.context.resources.getString(R.string.text_cash_back)
                return
            }
            // The rule text must contain both 满 and 减. Example: "满100减20" splits into ["", "100",
            // "20"], which passes the size check. In English that becomes "100 rebate for 20
            // amount".
            if (!ruleDesc.contains("满") || !ruleDesc.contains("减")) {
                return  //文案不满足条件时不更新标签
            }
            val ruleDescArray = ruleDesc.split("满", "减")
            if (ruleDescArray.size < 3)
                return  //文案不满足条件时不更新标签

            //英文环境,处理文案
            if (LanguageUtil.isEN()) {
                ruleDesc = ruleDescArray[1] + " rebate for " + ruleDescArray[2] + " amount"
            }
            //过长时取兜底文案
            if (holder.binding.easyTvOperationSubtitle.paint.measureText(ruleDesc) > SizeUtils.dp2px(72f)) {
                holder.binding.easyTvOperationSubtitle.text =
                    holder.binding.root.context.resources.getString(R.string.text_cash_back)
                easyTvOperationSubtitle = holder.binding.root.context.resources.getString(R.string.text_cash_back)
                return
            }
            holder.binding.easyTvOperationSubtitle.text = ruleDesc
            easyTvOperationSubtitle = ruleDesc

        } else if (TextUtils.equals(goodsTag.mktFrontType.toString(), "400001")) { //打字有礼
            // Typing-coupon text comes from mktText. When it is null nothing is written, and the
            // view keeps its previous text.
            val ruleDesc = goodsTag.mktText
            ruleDesc?.let {
                if (!it.contains("满") || !it.contains("减")) {
                    return  //文案不满足条件时不更新标签
                }
                val ruleDescArray = it.split("满", "减")
                if (ruleDescArray.size < 3)
                    return  //文案不满足条件时不更新标签

                //英文环境,处理文案
                val desc = if (LanguageUtil.isEN()) {
                    ruleDescArray[1] + " rebate for " + ruleDescArray[2] + " amount"
                } else {
                    it
                }
                //过长时取兜底文案
                if (holder.binding.easyTvOperationSubtitle.paint.measureText(desc) > SizeUtils.dp2px(72f)) {
                    holder.binding.easyTvOperationSubtitle.text =
                        holder.binding.root.context.resources.getString(R.string.text_word_coupon)
                    easyTvOperationSubtitle = holder.binding.root.context.resources.getString(R.string.text_word_coupon)
                    return
                }
                holder.binding.easyTvOperationSubtitle.text = desc
                easyTvOperationSubtitle = desc

            }
        } else if (TextUtils.equals(goodsTag.mktFrontType.toString(), "300001")) { //抽奖
            holder.binding.easyTvOperationSubtitle.text =
                holder.binding.root.context.resources.getString(R.string.text_lottery)
            easyTvOperationSubtitle = holder.binding.root.context.resources.getString(R.string.text_lottery)
        }
    }

    /**
     * Checks run in order: channel 6 (drama detail), channel 1 (movie detail), goodsType 0 (mall
     * product), goodsType 13 (program detail), then any other type. Shop domain and current city
     * id come from the logged-in user.
     */
    private fun getLinkUrl(item: Goods): String {
        val shortDomain = UserManager.getManager().user.shortDomain
        val cityId = UserManager.getManager().user.currentCityId
        val channelId =
            if (item.channel == 2L) "" else item.channel.toString() //联合营销
        if (item.channel != null && item.channel == 6L) {
            return UrlConst.MALL_URL + "drama_h5/show/detail/" + item.goodsId + "?union=" + shortDomain + "&city=" + cityId + "&keyword=null&reload=1"
        }
        if (item.channel != null && item.channel == 1L) {
            return UrlConst.MALL_URL + "newmovie/movieDetail?id=" + item.goodsId + "&union=" + shortDomain + "&city=" + cityId + "&keyword=null&reload=1"
        }
        return if (item.goodsType != null && item.goodsType == 0) {
            // For types 0 and 13, the promotion tag's goodsId takes precedence over the item's own
            // id.
            val goodsId = item.promotionTag?.goodsId ?: item.goodsId
            UrlConst.MALL_URL + "tmall/product/detail?union=" + shortDomain + "&cid=" + item.categoryId + "&gid=" + goodsId + "&channelId=" + channelId
        } else if (item.goodsType != null && item.goodsType == 13) {
            val projectId = item.promotionTag?.goodsId ?: item.goodsId
            UrlConst.MALL_URL + "offactivities/programDetail?union=" + shortDomain + "&city=" + cityId + "&projectId=" + projectId
        } else {
            var goodsId: Long?
            if (null == item.spuId) {
                goodsId = item.mallSpuId
            } else {
                goodsId = if (item.spuId!! <= 0) {
                    item.mallSpuId
                } else {
                    item.spuId
                }
            }
            goodsId.toString()
            // For every type other than 0 and 13, the link is h5GoodsUrl, or an empty string when
            // it is null.
            item.h5GoodsUrl ?: ""
        }
    }

    /** 去掉金额末尾多余的0和小数点，空值返回空串 */
    private fun String?.getBigDecimalString(): String {
        if (this.isNullOrEmpty()) {
            return ""
        }
        return StringUtils.subZeroAndDot(this)
    }
}
