/*
 * Binds a sectioned list of welfare cards. Header rows show a budget name with a "go to use" link,
 * and item rows show one card's balance or remaining times, card number and validity. The status
 * passed to the constructor drives both row kinds: 0 gives a theme-coloured gradient title and
 * shows the go-to-use controls, while any other value greys the title and hides those controls.
 * Footer entries reuse the item layout but show only the no-more block. Tapping a card opens its
 * detail page, and tapping a header link either finishes down to an index page or posts tab-switch
 * and jump events first.
 */
package com.alvito.module.wallet.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.HarmonyUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.model.WelfareCardSectionEntity
import com.github.easyview.EasyRelativeLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One status value is shared by every row, so all cards in one adapter are styled as unused, used
 * or expired together; the header layout is passed first and the item layout second.
 */
class MultiBudgetWelfareCardAdapter(private val mStatus: Int, data: MutableList<WelfareCardSectionEntity>) :
    BaseSectionQuickAdapter<WelfareCardSectionEntity, BaseViewHolder>(
        R.layout.wallet_item_welfare_card_header,
        R.layout.wallet_item_welfare_card_multi_budget,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: WelfareCardSectionEntity) {
        val context = holder.itemView.context
        // Both branches set both visibilities because recycled holders may carry the other state
        // from an earlier bind.
        if (item.isFooter) {
            holder.getView<LinearLayout>(R.id.ll_content).visibility = View.GONE
            holder.getView<ConstraintLayout>(R.id.no_more_layout).visibility = View.VISIBLE
        } else {
            holder.getView<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
            holder.getView<ConstraintLayout>(R.id.no_more_layout).visibility = View.GONE

            holder.setText(R.id.tv_title, item.kindName)
            // Any non-zero status greys the title background, but only 1 and 2 pick a stamp image
            // for the status icon.
            if (mStatus != 0) {
                holder.getView<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                holder.getView<EasyRelativeLayout>(R.id.rl_card_title_bg).background =
                    AppCompatResources.getDrawable(context, R.drawable.coupon_title_cantuse_bg)
                if (mStatus == 1) {
                    holder.getView<ImageView>(R.id.iv_status).background =
                        AppCompatResources.getDrawable(
                            context, R.mipmap.res_stamp_used
                        )
                }
                if (mStatus == 2) {
                    holder.getView<ImageView>(R.id.iv_status).background =
                        AppCompatResources.getDrawable(context, R.mipmap.res_stamp_expired)
                }
            } else {
                holder.getView<ImageView>(R.id.iv_status).visibility = View.GONE
                // Only the two top corners are rounded by 8dp, so the title joins the card body
                // with a square bottom edge.
                val cornerRadius = SizeUtils.dp2px(8F).toFloat()
                val gd = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = floatArrayOf(
                        cornerRadius, cornerRadius, // 左上角 x, y
                        cornerRadius, cornerRadius, // 右上角 x, y
                        0f, 0f,                     // 右下角 x, y（设为0表示直角）
                        0f, 0f                      // 左下角 x, y（设为0表示直角）
                    )
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // Color.parseColor throws IllegalArgumentException if globalThemeColor is not
                    // a parsable colour string. The gradient runs from the full theme colour on
                    // the left to the same RGB at alpha 26 of 255, roughly 10% opacity, on the
                    // right.
                    val color = Color.parseColor(CompanyConfig.globalThemeColor)
                    val r = Color.red(color)
                    val g = Color.green(color)
                    val b = Color.blue(color)
                    colors = intArrayOf(
                        color,
                        Color.argb(26, r, g, b)
                    )
                }
                holder.getView<EasyRelativeLayout>(R.id.rl_card_title_bg).background = gd
            }
            // Only allChannelType 2 shows the "partially available" label.
            if (item.allChannelType == 2) {
                holder.getView<TextView>(R.id.tv_partially_available).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_partially_available).visibility = View.GONE
            }

            holder.getView<TextView>(R.id.tv_balance).typeface = HarmonyUtils.getHarmonyFonts()
            // Type 1 is an amount card whose balance and face value use two decimals and the unit.
            // Type 2 counts uses, and toInt truncates, so 3.9 shows as 3. Other types leave these
            // three texts unchanged.
            if (item.cardType == 1) {
                holder.getView<TextView>(R.id.tv_can_use).text =
                    context.resources.getString(R.string.append_can_used_assets) + " (" + item.unit + ")"
                holder.getView<TextView>(R.id.tv_balance).text = formatDouble(item.balance)
                holder.getView<TextView>(R.id.tv_face_balance).text =
                    context.resources.getString(R.string.text_face_value) + " " + formatDouble(item.value)
            } else if (item.cardType == 2) {
                holder.getView<TextView>(R.id.tv_can_use).text =
                    context.resources.getString(R.string.text_available_times)
                holder.getView<TextView>(R.id.tv_balance).text = item.balance.toInt().toString()
                holder.getView<TextView>(R.id.tv_face_balance).text =
                    context.resources.getString(R.string.text_total_times) + item.value.toInt()
            }
            holder.getView<TextView>(R.id.tv_card_no).text =
                context.resources.getString(R.string.text_card_number) + item.cardId
            // The validity text and divider are made visible first because expireShowType 3 hides
            // them and holders are recycled.
            holder.getView<TextView>(R.id.tv_validity_time).visibility = View.VISIBLE
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
            if (1 == item.expireShowType) {
                holder.getView<TextView>(R.id.tv_validity_time).text =
                    context.resources.getString(R.string.append_the_period_of_validity) + item.expiredTime
            }
            if (2 == item.expireShowType) {
                holder.getView<TextView>(R.id.tv_validity_time).text =
                    context.resources.getText(R.string.text_expire_forever)
            }
            if (3 == item.expireShowType) {
                holder.getView<TextView>(R.id.tv_validity_time).visibility = View.GONE
                holder.getView<View>(R.id.line).visibility = View.GONE
            }
            // A null cardId makes the tap do nothing; otherwise the detail page gets the shared
            // status and this card's type.
            holder.itemView.setOnClickListener {
                val cardId = item.cardId ?: return@setOnClickListener
                StartPageUtils.startWelfareCardDetailPage(context, cardId, mStatus, item.cardType)
            }
        }
    }

    /**
     * The go-to-use text and arrow appear only for status 0, and both run the same handler with
     * this header's pageCode.
     */
    override fun convertHeader(helper: BaseViewHolder, item: WelfareCardSectionEntity) {
        helper.setText(R.id.tv_budget_show_name, item.budgetShowName)

        helper.getView<TextView>(R.id.tv_budget_go_to_use).visibility =
            if (mStatus == 0) View.VISIBLE else View.GONE

        helper.getView<ImageView>(R.id.iv_budget_arrow).visibility =
            if (mStatus == 0) View.VISIBLE else View.GONE

        val pageCode = item.pageCode
        helper.getView<TextView>(R.id.tv_budget_go_to_use).setOnClickListener {
            budgetGoToUseClick(pageCode)
        }

        helper.getView<ImageView>(R.id.iv_budget_arrow).setOnClickListener {
            budgetGoToUseClick(pageCode)
        }
    }

    /**
     * If isAppRedirectUrl is true, this only finishes down to the appointed index page. Otherwise
     * it posts the mall tab code to switch the bottom tab, posts pageCode on the jump event, and
     * then finishes every page except the index.
     */
    private fun budgetGoToUseClick(pageCode: String?) {
        if (MemberInfoManager.isAppRedirectUrl()) {
            StartPageUtils.finishExceptAppointIndexPage()
        } else {
            LiveEventBus.get<Any>("ev_action_switch_index_tab")
                .post(BottomTabCode.MALL.tabCode)
            LiveEventBus.get<Any>("event_action_jump_to_union").post(pageCode)
            StartPageUtils.finishExceptIndexPage()
        }
    }

    /**
     * BigDecimal.valueOf(double) uses the double's shortest decimal form, so 2.675 becomes 2.68. 5.0
     * gives "5.00". NaN or infinity throws NumberFormatException.
     */
    private fun formatDouble(value: Double): String {
        val bd = BigDecimal.valueOf(value)
        val roundedBd = bd.setScale(2, RoundingMode.HALF_UP)
        return roundedBd.toString()
    }

}
