/*
 * Binds budget supply entries into cards and tracks one selected card through the shared
 * selectedItemPosition field. Each bind runs convert, which sizes the card, styles it from the
 * item's isSelected, isShowDefaultIcon and eyeIsOpen flags, and attaches a click listener. A
 * click, or a call to refreshItemView with a page code, does several things in order. It clears
 * the previous item's flag and sets the new one. It then notifies both rows so convert repaints
 * them, and finally reports both positions to OnItemClickCallback. The hasShowAccountBalance flag
 * picks between a card showing balance and card count and a card showing a selection icon.
 */
package com.alvito.main.adapter.cms

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.model.DetailDTO
import com.alvito.lib.widget.utils.StringUtils
import com.alvito.main.R
import com.alvito.main.databinding.MainMallMultiBudgetPlatformAdapterBinding
import java.math.BigDecimal

/**
 * 多预算供给
 *
 * @property detailDTOList 预算供给列表
 * @property onItemClickCallback 选择回调
 * @property hasShowAccountBalance 是否有账户余额（有的话布局展示不一样）
 */
class MallMultiBudgetPlatformAdapter(
    private val hasShowAccountBalance: Boolean = false,
    private val detailDTOList: List<DetailDTO>,
    private val onItemClickCallback: OnItemClickCallback? = null
) : BaseQuickAdapter<DetailDTO, BaseViewHolder>(
    R.layout.main_mall_multi_budget_platform_adapter, null
) {
    /**
     * Subclass of BaseViewHolder that keeps the generated binding. onCreateViewHolder always
     * returns this type, which is what lets convert and refreshItemUI cast their holders to it.
     */
    class ViewHolder(val binding: MainMallMultiBudgetPlatformAdapterBinding) :
        BaseViewHolder(binding.root)

    // 选中位置
    private var selectedItemPosition = -1

    /**
     * Runs on every bind, including each notifyItemChanged from a selection change. Each pass
     * therefore replaces the click listener and rewrites all styling of the card.
     */
    override fun convert(holder: BaseViewHolder, item: DetailDTO) {
        val viewHolder = holder as ViewHolder
        resizeItemWidth(holder = viewHolder)
        showItemView(holder = viewHolder, item = item)
        initListener(holder = viewHolder, item = item)
    }

    /**
     * 刷新UI
     */
    fun refreshItemUI(position: Int) {
        // Redraws one visible card in place without notifying the adapter. It returns quietly if
        // there is no item or no holder laid out at that position, so an off-screen row only picks
        // up the change at its next bind.
        val item = getItem(position) ?: return
        val holder =
            recyclerViewOrNull?.findViewHolderForLayoutPosition(position) as? ViewHolder ?: return
        showItemView(holder = holder, item = item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallMultiBudgetPlatformAdapterBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    /**
     * 设置选中预算供给
     * @param selectPageCode 预算供给编码
     */
    fun refreshItemView(selectPageCode: String?) {
        if (selectPageCode.isNullOrEmpty()) return
        // Searches the list held by MemberInfoManager, not detailDTOList, and uses the found index
        // as a position in this adapter. Both lists therefore need to share the same order.
        MemberInfoManager.budgetCompanyInfo?.detailDTOList?.forEachIndexed { index, dto ->
            if (dto.pageCode == selectPageCode) {
                // This return leaves refreshItemView itself because forEachIndexed is inline. If
                // the matching entry is already selected, no row is notified and the callback is
                // not called.
                if (index == selectedItemPosition) return
                // Example: with card 1 selected and the code matching index 3, card 1 is cleared
                // and redrawn, card 3 is marked and redrawn, and the callback gets (dto, 3, 1).
                // With nothing selected before, the previous position stays -1 and only card 3 is
                // notified.
                val clickPosition = selectedItemPosition
                selectedItemPosition = index
                if (clickPosition != -1) {
                    detailDTOList[clickPosition].isSelected = false
                    notifyItemChanged(clickPosition)
                }
                dto.isSelected = true
                // 设置该Item UI为选中
                notifyItemChanged(selectedItemPosition)
                // The loop keeps running after a match, so a later entry with the same page code
                // would move the selection again and fire the callback a second time.
                onItemClickCallback?.onItemClick(dto, selectedItemPosition, clickPosition)
            }
        }
    }

    /**
     * 监听
     * @param holder ViewHolder
     * @param item DetailDTO
     */
    private fun initListener(
        holder: ViewHolder, item: DetailDTO
    ) {
        // The listener captures the item bound in this pass but reads layoutPosition only when
        // tapped, so the position reflects the layout at click time.
        holder.itemView.setOnClickListener {
            val clickPosition = selectedItemPosition
            val itemPosition = holder.layoutPosition
            // Tapping the card that is already selected does nothing, so a card cannot be
            // deselected by tapping it again.
            if (itemPosition == clickPosition) return@setOnClickListener
            selectedItemPosition = itemPosition
            // A previous position of -1 means there is no old row to clear. The callback still
            // receives -1 as the previous position in that case.
            if (clickPosition != -1) {
                detailDTOList[clickPosition].isSelected = false
                notifyItemChanged(clickPosition)
            }
            item.isSelected = true
            // 设置该Item UI为选中
            notifyItemChanged(selectedItemPosition)
            onItemClickCallback?.onItemClick(item, selectedItemPosition, clickPosition)
        }
    }

    /**
     * 预算条目信息展示
     */
    private fun showItemView(holder: ViewHolder, item: DetailDTO) {

        // Used below to write the position back into selectedItemPosition when the item arrives
        // already flagged as selected.
        val itemPosition = holder.layoutPosition
        // Balance mode shows the balance block and always hides the select icon. The other mode
        // hides the balance block and shows the select icon only on the selected card.
        if (hasShowAccountBalance) {
            holder.binding.llAccountBalanceStatus.visibility = View.VISIBLE
            holder.binding.ivSelectStatus.visibility = View.GONE

            holder.binding.tvBudgetShowName.text = item.budgetShowName
            // When eyeIsOpen is false, both figures show as ****. A null balance becomes an empty
            // string, which getBigDecimalString returns unchanged. Otherwise the value passes
            // through BigDecimal's string form and then StringUtils.subZeroAndDot.
            holder.binding.tvAccountBalance.text = if (item.eyeIsOpen) getBigDecimalString(
                item.accountBalance?.let { BigDecimal(it.toString()).toString() } ?: ""
            ) else "****"
            holder.binding.tvCardQty.text = if (item.eyeIsOpen) item.cardQty.toString() else "****"
            // Four looks come from isSelected crossed with isShowDefaultIcon. Every branch sets
            // all text colors, icons and the background, so a recycled view never keeps the look
            // of the item it showed before.
            if (item.isSelected) {
                // 选中
                selectedItemPosition = itemPosition
                if (item.isShowDefaultIcon) {
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_ff000000
                        )
                    )
                    holder.binding.ivFudou.setImageResource(R.mipmap.res_fudou_normal)
                    holder.binding.tvAccountBalance.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_FF333333
                        )
                    )
                    holder.binding.ivBenefitCard.setImageResource(R.mipmap.res_benefit_card_normal)
                    holder.binding.tvCardQty.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_FF333333
                        )
                    )

                    // Both gradient stops use the same color, so the result is a solid fill. A new
                    // drawable is created on every bind.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFFFFFFF
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFFFFFFF
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                } else {
                    // The non-default branch uses white text and white icons over a translucent
                    // background instead of the dark text and plain white background above.
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_ffffff
                        )
                    )
                    holder.binding.ivFudou.setImageResource(R.mipmap.res_fudou_white)
                    holder.binding.tvAccountBalance.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_ffffff
                        )
                    )
                    holder.binding.ivBenefitCard.setImageResource(R.mipmap.res_benefit_card_white)
                    holder.binding.tvCardQty.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_ffffff
                        )
                    )

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_33ffffff
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_33ffffff
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                }
            } else {
                // An unselected default card uses gray text and gray icons on a light gray fill.
                // The non-default case below uses semi-transparent white.
                if (item.isShowDefaultIcon) {
                    // 未选中
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_FF999999
                        )
                    )
                    holder.binding.ivFudou.setImageResource(R.mipmap.res_fudou_gray)
                    holder.binding.tvAccountBalance.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_FF999999
                        )
                    )
                    holder.binding.ivBenefitCard.setImageResource(R.mipmap.res_benefit_card_gray)
                    holder.binding.tvCardQty.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_FF999999
                        )
                    )

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFF7F7F7
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFF7F7F7
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                } else {
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_bfffffff
                        )
                    )
                    holder.binding.ivFudou.setImageResource(R.mipmap.res_fudou_transparency)
                    holder.binding.tvAccountBalance.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_80ffffff
                        )
                    )
                    holder.binding.ivBenefitCard.setImageResource(R.mipmap.res_benefit_card_transparency)
                    holder.binding.tvCardQty.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context,
                            R.color.col_80ffffff
                        )
                    )

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_0dffffff
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_0dffffff
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                }
            }
        } else {
            holder.binding.llAccountBalanceStatus.visibility = View.GONE
            holder.binding.tvBudgetShowName.text = item.budgetShowName
            // 选中和未选中处理
            if (item.isSelected) {
                // 选中
                selectedItemPosition = itemPosition
                // In this mode the selection shows only through ivSelectStatus, whose image also
                // follows isShowDefaultIcon.
                holder.binding.ivSelectStatus.visibility = View.VISIBLE
                if (item.isShowDefaultIcon) {
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_ff000000
                        )
                    )
                    holder.binding.ivSelectStatus.setImageResource(R.mipmap.res_select_normal)

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFFFFFFF
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFFFFFFF
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                } else {
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_ffffff
                        )
                    )
                    holder.binding.ivSelectStatus.setImageResource(R.mipmap.res_select_gray)

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_33ffffff
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_33ffffff
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                }
            } else {
                // 未选中
                holder.binding.ivSelectStatus.visibility = View.GONE
                if (item.isShowDefaultIcon) {
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_FF999999
                        )
                    )

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFF7F7F7
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_FFF7F7F7
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                } else {
                    holder.binding.tvBudgetShowName.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.getRoot().context, R.color.col_bfffffff
                        )
                    )

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_0dffffff
                            ), ContextCompat.getColor(
                                holder.binding.getRoot().context, R.color.col_0dffffff
                            )
                        )
                    )
                    holder.binding.easyLlMultiBudgetPlatformItem.background = gradientDrawable
                }
            }
        }
    }

    /**
     * Sizes come from detailDTOList.size, not from the adapter's current data. For any count other
     * than two, each card is fixed at 134dp. The first card gets 16dp left and 5dp right margins,
     * middle cards 5dp on both sides, and the last card 5dp left and 16dp right.
     */
    private fun resizeItemWidth(holder: ViewHolder) {
        val itemPosition = holder.layoutPosition

        if (detailDTOList.size != 2) {
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = SizeUtils.dp2px(134F)

            if (itemPosition == 0) {
                params.leftMargin = SizeUtils.dp2px(16F);
                params.rightMargin = SizeUtils.dp2px(5F);
            }

            if (itemPosition != 0 && itemPosition != detailDTOList.size - 1) {
                params.leftMargin = SizeUtils.dp2px(5F);
                params.rightMargin = SizeUtils.dp2px(5F);
            }

            // With a single card, position 0 is both first and last. This block runs after the
            // first one, so the final margins are 5dp left and 16dp right.
            if (itemPosition == detailDTOList.size - 1) {
                params.leftMargin = SizeUtils.dp2px(5F);
                params.rightMargin = SizeUtils.dp2px(16F);
            }

            // Assigning the params back makes the view request a new layout with the changed width
            // and margins.
            holder.itemView.layoutParams = params
        } else {
            // With exactly two cards, the width from the layout file is kept and only margins
            // change. Card 0 gets 16dp left and card 1 gets 16dp right, with 5dp on each inner
            // side.
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

            if (itemPosition == 0) {
                params.leftMargin = SizeUtils.dp2px(16F);
                params.rightMargin = SizeUtils.dp2px(5F);
            }

            if (itemPosition == detailDTOList.size - 1) {
                params.leftMargin = SizeUtils.dp2px(5F);
                params.rightMargin = SizeUtils.dp2px(16F);
            }

            holder.itemView.layoutParams = params
        }
    }

    /**
     * An empty input gives an empty string. Any other text is handed to StringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(price: String): String = if (price.isNullOrEmpty()) "" else {
        StringUtils.subZeroAndDot(price)
    }

    /**
     * Called after the adapter has already updated the flags and notified the rows.
     * previousSelectedPosition is -1 when no card was selected before.
     */
    interface OnItemClickCallback {
        /**
         * onItemClick
         *
         * @param selectItem 选中的数据
         * @param selectPosition 选中位置
         * @param previousSelectedPosition  上一个选中位置
         */
        fun onItemClick(
            selectItem: DetailDTO, selectPosition: Int, previousSelectedPosition: Int
        )
    }
}
