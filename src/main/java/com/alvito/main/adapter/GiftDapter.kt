/*
 * Lays out a flat list of BirthdayGift items three to a RecyclerView row, so the row count is the
 * list size divided by three and rounded up. onBindViewHolder turns a row position into the index
 * of its first gift. It hands each filled slot to setFirst, setSecond or setThird, which repeat
 * the same steps against their own slot's views, and clearSlot resets any slot past the end of the
 * list. Each filled slot gets a Glide picture, a label built from category, amount and unit, a
 * name and a description. Tapping the slot's image passes that gift to the ItemClickCallback given
 * at construction.
 */
package com.alvito.main.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.ext.dp
import com.alvito.main.R
import com.alvito.main.model.BirthdayGift
import java.text.DecimalFormat
import kotlin.math.ceil

/**
 * list is read on every bind and count, so a replaced list shows only after the adapter is told
 * its data changed; callBack receives the gift behind any tapped image.
 */
class GiftDapter(
    var list: List<BirthdayGift>,
    var callBack: GiftDapter.ItemClickCallback
) : RecyclerView.Adapter<GiftDapter.ViewHolder>() {
    var itemClick: RecyclerViewItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.main_birthday_gift_adapter, parent, false)
        return ViewHolder(view)
    }

    // Each row shows up to three gifts
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row position maps to the index of its first gift: row 2 starts at gift 6 and covers
        // gifts 6, 7 and 8.
        val realPosition=position*3
        // A last row with fewer than three gifts binds only the slots that have a gift; the other
        // slots are cleared here.
        if (list.size > realPosition) {
            // The first slot has no else branch because getItemCount rounds up, so every row it
            // reports starts at an index below list.size.
            setFirst(holder, realPosition)
        }
        if (list.size >realPosition+1) {
            setSecond(holder, realPosition + 1)
        } else {
            clearSlot(holder.img2, holder.num2, holder.name2, holder.time2)
        }
        if (list.size > realPosition+2) {
            setThird(holder, realPosition + 2)
        } else {
            clearSlot(holder.img3, holder.num3, holder.name3, holder.time3)
        }
    }

    /**
     * Resets one slot of a reused row. It cancels any Glide request and drops the image, and
     * removes the click listener so a tap cannot report the gift bound there before. It also
     * empties the texts and hides the label.
     */
    private fun clearSlot(img: ImageView, num: TextView, name: TextView, time: TextView) {
        Glide.with(img).clear(img)
        img.setOnClickListener(null)
        num.text = ""
        num.visibility = View.GONE
        name.text = ""
        time.text = ""
    }

    /**
     * Fills the first slot with the gift at relPos1, which the caller has already checked is
     * inside list. Categories 1, 2 and 4 append amount and unit to the label and pick its
     * background; any other category hides the label.
     */
    private fun setFirst(holder: ViewHolder, relPos1: Int) {
        val gift = list[relPos1]
        // An empty picUrl starts no Glide load.
        if (!TextUtils.isEmpty(gift.picUrl)) {
            Glide.with(holder.img1).load(gift.picUrl).into(holder.img1)
        }
        // The prefix is "And " when LanguageUtil.isEN() returns true and the other literal
        // otherwise; amount and unit follow it directly, with no separator.
        val builder = StringBuilder(if (LanguageUtil.isEN()) "And " else "并赠送")
        when(gift.category) {
            1 -> {
                //红包
                if ("" != gift.amount.toString()) {
                    // Category 1 always shows two decimals: an amount of 12.5 becomes 12.50 in the
                    // label.
                    builder.append(DecimalFormat("0.00").format(gift.amount))
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num1.visibility = View.VISIBLE
                holder.num1.setBackgroundResource(R.drawable.res_birth_gift_beans_label)
            }
            2 -> {
                //积分
                if ("" != gift.amount.toString()) {
                    // Category 2 shows a whole number: toInt() drops any fraction, so 12.9 appears
                    // as 12.
                    builder.append(gift.amount.toInt())
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num1.visibility = View.VISIBLE
                holder.num1.setBackgroundResource(R.drawable.res_birth_gift_point_label)
            }
            4 -> {
                //助力
                if ("" != gift.amount.toString()) {
                    // Category 4 uses the amount's own toString() form, with no rounding and no
                    // fixed decimals.
                    builder.append(gift.amount.toString())
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num1.visibility = View.VISIBLE
                holder.num1.setBackgroundResource(R.drawable.res_birth_gift_impel_label)
            }
            else -> {
                // For any other category the builder still holds only the prefix and is still
                // assigned to num1, but the label stays hidden.
                holder.num1.visibility = View.GONE
            }
        }
        holder.num1.text = builder
        if (!TextUtils.isEmpty(gift.name)) {
            holder.name1.text = gift.name
        }
        // Both branches set the text and the name's top margin, so a reused row never keeps the
        // previous gift's description or spacing; the margin is 9f.dp with a description and
        // 17f.dp without.
        if (!TextUtils.isEmpty(gift.giftDesc)) {
            holder.time1.text = gift.giftDesc
            (holder.name1.layoutParams as ConstraintLayout.LayoutParams).topMargin = 9f.dp.toInt()
        } else {
            holder.time1.text = ""
            (holder.name1.layoutParams as ConstraintLayout.LayoutParams).topMargin = 17f.dp.toInt()
        }
        // The lambda captures this gift and each bind replaces the listener, so a tap reports the
        // gift currently shown in the slot.
        holder.img1.setOnClickListener {
            callBack.click(gift)
        }
    }

    /**
     * Same steps as setFirst, aimed at the second slot's views.
     */
    private fun setSecond(holder: ViewHolder, relPos1: Int) {
        val gift = list[relPos1]
        if (!TextUtils.isEmpty(gift.picUrl)) {
            Glide.with(holder.img2).load(gift.picUrl).into(holder.img2)
        }
        val builder = StringBuilder(if (LanguageUtil.isEN()) "And " else "并赠送")
        // Made visible up front because clearSlot may have hidden it; the when below still sets
        // the final visibility for each category.
        holder.num2.visibility = View.VISIBLE
        when (gift.category) {
            1 -> {
                //红包
                if ("" != gift.amount.toString()) {
                    builder.append(DecimalFormat("0.00").format(gift.amount))
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num2.visibility = View.VISIBLE
                holder.num2.setBackgroundResource(R.drawable.res_birth_gift_beans_label)
            }
            2 -> {
                //积分
                if ("" != gift.amount.toString()) {
                    builder.append(gift.amount.toInt())
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    // The gift's own unit is appended, as in setFirst.
                    builder.append(gift.unit)
                }
                holder.num2.visibility = View.VISIBLE
                holder.num2.setBackgroundResource(R.drawable.res_birth_gift_point_label)
            }
            4 -> {
                //助力
                if ("" != gift.amount.toString()) {
                    builder.append(gift.amount.toString())
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num2.visibility = View.VISIBLE
                holder.num2.setBackgroundResource(R.drawable.res_birth_gift_impel_label)
            }
            else -> {
                holder.num2.visibility = View.GONE
            }
        }
        holder.num2.text = builder
        if (!TextUtils.isEmpty(gift.name)) {
            holder.name2.text = gift.name
        }
        if (!TextUtils.isEmpty(gift.giftDesc)) {
            holder.time2.text = gift.giftDesc
            (holder.name2.layoutParams as ConstraintLayout.LayoutParams).topMargin = 9f.dp.toInt()
        } else {
            holder.time2.text = ""
            (holder.name2.layoutParams as ConstraintLayout.LayoutParams).topMargin = 17f.dp.toInt()
        }
        holder.img2.setOnClickListener {
            callBack.click(gift)
        }
    }

    /**
     * Same steps as setFirst, aimed at the third slot's views.
     */
    private fun setThird(holder: ViewHolder, relPos1: Int) {
        val gift = list[relPos1]
        if (!TextUtils.isEmpty(gift.picUrl)) {
            Glide.with(holder.img3).load(gift.picUrl).into(holder.img3)
        }
        val builder = StringBuilder(if (LanguageUtil.isEN()) "And " else "并赠送")
        when(gift.category) {
            1 -> {
                //红包
                if ("" != gift.amount.toString()) {
                    builder.append(DecimalFormat("0.00").format(gift.amount))
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num3.visibility = View.VISIBLE
                holder.num3.setBackgroundResource(R.drawable.res_birth_gift_beans_label)
            }
            2 -> {
                //积分
                if ("" != gift.amount.toString()) {
                    builder.append(gift.amount.toInt())
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    // As in setSecond, the gift's own unit is appended.
                    builder.append(gift.unit)
                }
                holder.num3.visibility = View.VISIBLE
                holder.num3.setBackgroundResource(R.drawable.res_birth_gift_point_label)
            }
            4 -> {
                //助力
                if ("" != gift.amount.toString()) {
                    builder.append(gift.amount.toString())
                }
                if (!TextUtils.isEmpty(gift.unit)) {
                    builder.append(gift.unit)
                }
                holder.num3.visibility = View.VISIBLE
                holder.num3.setBackgroundResource(R.drawable.res_birth_gift_impel_label)
            }
            else -> {
                holder.num3.visibility = View.GONE
            }
        }
        holder.num3.text = builder
        if (!TextUtils.isEmpty(gift.name)) {
            holder.name3.text = gift.name
        }
        if (!TextUtils.isEmpty(gift.giftDesc)) {
            holder.time3.text = gift.giftDesc
            (holder.name3.layoutParams as ConstraintLayout.LayoutParams).topMargin = 9f.dp.toInt()
        } else {
            holder.time3.text = ""
            (holder.name3.layoutParams as ConstraintLayout.LayoutParams).topMargin = 17f.dp.toInt()
        }
        holder.img3.setOnClickListener {
            callBack.click(gift)
        }
    }

    override fun getItemCount(): Int {
        // Rounds up so a partial last row is still shown: 7 gifts give ceil(7 / 3) = 3 rows, and
        // an empty list gives 0.
        return ceil(list.size.toDouble() / 3.toDouble()).toInt()
    }

    /**
     * Looks up each row's three slots once per inflated view, four views per slot: picture, label,
     * name and description, numbered by slot.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var img1: ImageView
        var num1: TextView
        var name1: TextView
        var time1: TextView
        var img2: ImageView
        var num2: TextView
        var name2: TextView
        var time2: TextView
        var img3: ImageView
        var num3: TextView
        var name3: TextView
        var time3: TextView

        init {
            img1 = v.findViewById(R.id.img1)
            num1 = v.findViewById(R.id.num1)
            name1 = v.findViewById(R.id.name1)
            time1 = v.findViewById(R.id.time1)
            img2 = v.findViewById(R.id.img2)
            num2 = v.findViewById(R.id.num2)
            name2 = v.findViewById(R.id.name2)
            time2 = v.findViewById(R.id.time2)
            img3 = v.findViewById(R.id.img3)
            num3 = v.findViewById(R.id.num3)
            name3 = v.findViewById(R.id.name3)
            time3 = v.findViewById(R.id.time3)
        }
    }

    /**
     * Implemented by the adapter's owner; click receives the gift behind the tapped picture.
     */
    interface ItemClickCallback {
        fun click(gift: BirthdayGift)
    }
}
