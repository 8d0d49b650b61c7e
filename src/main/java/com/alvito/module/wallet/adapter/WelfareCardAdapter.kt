/*
 * Lists welfare cards mixed with footer rows, and borrows its view-type constants and footer
 * holder from FundsAccountListAdapter. The status passed in at construction styles every card.
 * Status 0 gives a theme-coloured gradient title with no stamp. Any other status gives a greyed
 * title and a visible stamp, whose image is set for 1 (used) and 2 (expired). cardType decides
 * whether balances are shown as amounts with two decimals (1) or as whole counts (2).
 * expireShowType decides whether the validity line shows a date (1), a forever label (2) or
 * nothing (3). Tapping a card with a cardId opens its detail page with the same status and
 * cardType.
 */
package com.alvito.module.wallet.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.HarmonyUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletAdapterFooterBinding
import com.alvito.module.wallet.databinding.WalletItemWelfareCardAdapterBinding
import com.alvito.module.wallet.model.WelfareCardModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * status is read at every bind, so changing it affects only rows that are rebound afterwards.
 */
class WelfareCardAdapter(var status: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both cards and footer entries; isFooter on each entry picks its row type.
     */
    private var dataResource = java.util.ArrayList<WelfareCardModel>()

    /**
     * Replaces all entries and rebinds everything; footer rows must be included in data by the
     * caller.
     */
    fun setDataResources(data: java.util.ArrayList<WelfareCardModel>) {
        this.dataResource.clear()
        this.dataResource.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the content constant gets a footer holder.
        if (viewType == FundsAccountListAdapter.mTypeContent) {
            val binding =
                WalletItemWelfareCardAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WelfareCardViewHolder(binding)
        } else {
            val binding = WalletAdapterFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FundsAccountListAdapter.FooterViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = dataResource.size

    override fun getItemViewType(position: Int): Int {
        return if (dataResource[position].isFooter) {
            FundsAccountListAdapter.mTypeFooter
        } else {
            FundsAccountListAdapter.mTypeContent
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders fall through and get no binding here.
        if (holder is WelfareCardViewHolder) {
            val data = dataResource[position]
            val resources = holder.itemView.context.resources

            holder.B.tvTitle.text = data.kindName
            if (status != 0) {
                holder.B.ivStatus.visibility = View.VISIBLE
                holder.B.rlCardTitleBg.background =
                    AppCompatResources.getDrawable(
                        holder.B.root.context,
                        R.drawable.coupon_title_cantuse_bg
                    )
                // For a status other than 1 or 2, the stamp stays visible, but its background is
                // not set during this bind.
                if (status == 1) {
                    holder.B.ivStatus.background =
                        AppCompatResources.getDrawable(
                            holder.B.root.context,
                            R.mipmap.res_stamp_used
                        )
                }
                if (status == 2) {
                    holder.B.ivStatus.background =
                        AppCompatResources.getDrawable(
                            holder.B.root.context,
                            R.mipmap.res_stamp_expired
                        )
                }

            } else {
                holder.B.ivStatus.visibility = View.GONE
                // A new drawable is built on each bind, so holders never share one mutable
                // background.
                val mBackground = GradientDrawable()
                mBackground.shape = GradientDrawable.RECTANGLE
                // The eight values are x/y radius pairs for the top-left, top-right, bottom-right
                // and bottom-left corners: the top corners are rounded by 8dp and the bottom
                // corners are square.
                mBackground.cornerRadii = floatArrayOf(
                    SizeUtils.dp2px(8f).toFloat(),
                    SizeUtils.dp2px(8f).toFloat(),
                    SizeUtils.dp2px(8f).toFloat(),
                    SizeUtils.dp2px(8f).toFloat(),
                    0F,
                    0F,
                    0F,
                    0F
                )
                mBackground.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // parseColor throws IllegalArgumentException if globalThemeColor is not a
                // parseable colour string.
                val startColor = Color.parseColor(CompanyConfig.globalThemeColor)
                // Same RGB with alpha 26 of 255 (about 10% opacity), so the title fades from full
                // theme colour at the left to nearly clear at the right.
                val endColor = Color.argb(
                    26, Color.red(startColor),
                    Color.green(startColor), Color.blue(startColor)
                )
                val mColors = intArrayOf(startColor, endColor)
                mBackground.colors = mColors
                holder.B.rlCardTitleBg.background = mBackground
            }
            // The "partially available" tag shows only for allChannelType 2, and is hidden for
            // every other value.
            if (data.allChannelType == 2) {
                //部分可用
                holder.B.tvPartiallyAvailable.visibility = View.VISIBLE
            } else {
                holder.B.tvPartiallyAvailable.visibility = View.GONE
            }
            holder.B.tvBalance.typeface = HarmonyUtils.getHarmonyFonts()

            // For a cardType other than 1 or 2, these three texts are not set during this bind.
            if (data.cardType == 1) {
                holder.B.tvCanUse.text =
                    resources.getString(R.string.append_can_used_assets) + " (" + data.unit + ")"
                // Money cards go through formatDouble, for example a balance of 5.0 shows as
                // "5.00".
                holder.B.tvBalance.text = formatDouble(data.balance)
                holder.B.tvFaceBalance.text =
                    resources.getString(R.string.text_face_value) + " " + formatDouble(data.value)
            } else if (data.cardType == 2) {
                holder.B.tvCanUse.text = resources.getString(R.string.text_available_times)
                // Count cards truncate the Double toward zero, so a balance of 3.9 shows as "3".
                holder.B.tvBalance.text = data.balance.toInt().toString()
                holder.B.tvFaceBalance.text =
                    resources.getString(R.string.text_total_times) + data.value.toInt()

            }
            holder.B.tvCardNo.text = resources.getString(R.string.text_card_number) + data.cardId
            // The three checks are independent. For an expireShowType outside 1–3, the validity
            // line and divider are not set during this bind.
            if (1 == data.expireShowType) {
                //按日期
                holder.B.tvValidityTime.visibility = View.VISIBLE
                holder.B.line.visibility = View.VISIBLE
                holder.B.tvValidityTime.text =
                    resources.getString(R.string.append_the_period_of_validity) + data.expiredTime
            }
            if (2 == data.expireShowType) {
                holder.B.tvValidityTime.visibility = View.VISIBLE
                holder.B.line.visibility = View.VISIBLE
                holder.B.tvValidityTime.text =
                    resources.getText(R.string.text_expire_forever)

            }
            if (3 == data.expireShowType) {
                holder.B.tvValidityTime.visibility = View.GONE
                holder.B.line.visibility = View.GONE
            }
            holder.B.root.setOnClickListener {
                // Rows without a cardId ignore taps; the !! that follows relies on this null
                // check.
                if (data.cardId != null) StartPageUtils.startWelfareCardDetailPage(
                    holder.B.root.context,
                    data.cardId!!,
                    status,
                    data.cardType
                )
            }
        }
    }

    /**
     * BigDecimal.valueOf(double) uses the double's shortest decimal form, so 2.675 gives "2.68".
     * 5.0 gives "5.00". NaN or an infinity throws NumberFormatException.
     */
    private fun formatDouble(value: Double): String {
        //对结果进行格式化，保留两位小数，四舍五入
        val retVal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
        return retVal.toString()
    }

    /**
     * Exposes the item binding as B for onBindViewHolder.
     */
    class WelfareCardViewHolder(v: WalletItemWelfareCardAdapterBinding) :
        RecyclerView.ViewHolder(v.root) {
        val B = v
    }
}
