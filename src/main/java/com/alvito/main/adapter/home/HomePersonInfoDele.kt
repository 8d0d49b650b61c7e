/*
 * Binds the home header row of a MultiType list. It chooses between a single title and a
 * name-plus-welcome layout, appends a greeting based on the current hour, loads the company logo,
 * and, when there are account amounts, fills a nested grid with its own MultiTypeAdapter. An eye
 * toggle flips a flag shared by the whole delegate, saves it through OpenEyeStateProvider, swaps
 * the icon and refreshes the nested adapter.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.home.adapter.AccountAmountHorizontalDelegate
import com.alvito.baifude.mod.home.adapter.AccountAmountVerticalDelegate
import com.alvito.baifude.mod.home.bean.AccountAmountBean
import com.alvito.baifude.mod.home.state.OpenEyeStateProvider
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.main.R
import com.alvito.main.databinding.MainHomePersonInfoDeleAdapterBinding
import com.alvito.main.model.home.PersonInfoFloorModel
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar

class HomePersonInfoDele :
    ItemViewDelegate<PersonInfoFloorModel, HomePersonInfoDele.ViewHolder>() {

    /**
     * Read from the provider once, when the delegate is constructed, and shared by every row it
     * binds. After that, only the eye click changes it.
     */
    private var openEye: Boolean = OpenEyeStateProvider.isOpen()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomePersonInfoDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PersonInfoFloorModel) {
        // Uses account when userName is null or empty, because TextUtils.isEmpty treats null as
        // empty.
        val account =
            if (TextUtils.isEmpty(UserManager.getManager().user.userName)) UserManager.getManager().user.account else UserManager.getManager().user.userName
        // The two-line layout is possible only when show is 1. Every other value falls through to
        // the single title.
        if (item.show == 1) {
            if (!TextUtils.isEmpty(item.welcomes)) {
                //欢迎词
                holder.binding.tvSingleName.visibility = View.GONE
                holder.binding.tvName.visibility = View.VISIBLE
                holder.binding.tvWelcomeWord.visibility = View.VISIBLE
                // For example, account "abc" bound at 09:30 gives "abc" followed by the comma and
                // the text_morning string.
                holder.binding.tvName.text = account + getTimeStr(holder.binding.root.context)
                holder.binding.tvWelcomeWord.text = item.welcomes
            } else if (!TextUtils.isEmpty(CompanyConfig.shortName)) {
                //欢迎词 - app短名称
                holder.binding.tvSingleName.visibility = View.GONE
                holder.binding.tvName.visibility = View.VISIBLE
                holder.binding.tvWelcomeWord.visibility = View.VISIBLE
                holder.binding.tvName.text = account + getTimeStr(holder.binding.root.context)
                // Puts the short company name into the text_welcome_to_use template.
                holder.binding.tvWelcomeWord.text = String.format(
                    holder.binding.root.context.resources.getString(R.string.text_welcome_to_use),
                    CompanyConfig.shortName
                )
            } else {
                //啥也没有只显示单个title
                holder.binding.tvSingleName.text = account + getTimeStr(holder.binding.root.context)
                holder.binding.tvSingleName.visibility = View.VISIBLE
                holder.binding.tvName.visibility = View.GONE
                holder.binding.tvWelcomeWord.visibility = View.GONE
            }
        } else {
            //啥也没有只显示单个title
            holder.binding.tvSingleName.text = account + getTimeStr(holder.binding.root.context)
            holder.binding.tvSingleName.visibility = View.VISIBLE
            holder.binding.tvName.visibility = View.GONE
            holder.binding.tvWelcomeWord.visibility = View.GONE
        }

        // An empty logo skips the Glide load entirely.
        if (!TextUtils.isEmpty(CompanyConfig.logo)) {
            Glide.with(holder.binding.ivLogo).load(CompanyConfig.logo).into(holder.binding.ivLogo)
        }

        // With no amounts, the method returns here. The grid, eye listener and gradient background
        // are then never set up for this bind.
        if (item.accountInfoList.isNullOrEmpty()) {
            holder.binding.rlBalance.visibility = View.GONE
            return
        } else {
            holder.binding.rlBalance.visibility = View.VISIBLE
        }

        // The span count equals the list size, so all amounts share one row. Three amounts give
        // three columns.
        holder.binding.rv.layoutManager =
            GridLayoutManager(holder.binding.root.context, item.accountInfoList!!.size)
        val adapter = MultiTypeAdapter()
        // The linker ignores the item and decides by list size alone. One or two amounts all use
        // the horizontal delegate, and three or more all use the vertical one.
        adapter.register(AccountAmountBean::class)
            .to(AccountAmountHorizontalDelegate(), AccountAmountVerticalDelegate())
            .withKotlinClassLinker { _, _ ->
                when (item.accountInfoList!!.size) {
                    1, 2 -> AccountAmountHorizontalDelegate::class
                    else -> {
                        AccountAmountVerticalDelegate::class
                    }
                }
            }
        // Each bind builds a fresh adapter and list binding, so a recycled holder shows only the
        // current item's amounts.
        adapter.items = item.accountInfoList!!
        holder.binding.rv.adapter = adapter

        setEyesStatus(holder)

        // The listener captures this bind's adapter. The new state is saved to the provider before
        // the icon and the amounts are redrawn.
        holder.binding.ivOpenEye.setOnClickListener {
            openEye = !openEye
            OpenEyeStateProvider.changeEyeStatus(openEye)
            setEyesStatus(holder)
            adapter.notifyDataSetChanged()
        }

        setGridBackground(holder)
    }

    private fun setGridBackground(holder: ViewHolder) {
        // Two color resources that the drawable blends from top to bottom.
        val colors = intArrayOf(
            ContextCompat.getColor(holder.binding.root.context, R.color.col_FFFFFFFF),
            ContextCompat.getColor(holder.binding.root.context, R.color.col_FFF7F7F7)
        )
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        // Assigning a new drawable on every bind means no drawable instance is shared between
        // holders.
        holder.binding.viewLine.background = gradientDrawable
    }

    /**
     * The icon always mirrors the delegate-wide flag, not any per-row state.
     */
    private fun setEyesStatus(holder: ViewHolder) {
        if (openEye) {
            holder.binding.ivOpenEye.setImageResource(R.mipmap.main_home_head_visiable)
        } else {
            holder.binding.ivOpenEye.setImageResource(R.mipmap.main_home_head_invisiable)
        }
    }

    /**
     * 按当前小时返回问候语后缀：0~4 text_good_evening，5~8 text_good_morning，9~10 text_morning，
     * 11~12 text_afternoon，13~17 text_good_afternoon，18~24 text_good_evening
     */
    private fun getTimeStr(ctx: Context): String {
        // The string stays empty only if the hour misses every range. That cannot happen, because
        // HOUR_OF_DAY ranges from 0 to 23, so the 24 in the last range is never reached.
        var timeStr = ""
        val curMillis = System.currentTimeMillis()
        // Calendar.getInstance uses the device's default time zone, so the greeting follows local
        // wall-clock time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = curMillis
        // For example, hour 14 falls in 13..17 and yields the full-width comma plus
        // text_good_afternoon.
        when(calendar.get(Calendar.HOUR_OF_DAY)){
            in (0..4) -> {
                timeStr = "，" + ctx.resources.getString(R.string.text_good_evening)
            }
            in (5..8) -> {
                timeStr = "，" + ctx.resources.getString(R.string.text_good_morning)
            }
            in (9..10) -> {
                timeStr = "，" + ctx.resources.getString(R.string.text_morning)
            }
            in (11..12) -> {
                timeStr = "，" + ctx.resources.getString(R.string.text_afternoon)
            }
            in (13..17) -> {
                timeStr = "，" + ctx.resources.getString(R.string.text_good_afternoon)
            }
            in (18..24) -> {
                timeStr = "，" + ctx.resources.getString(R.string.text_good_evening)
            }
        }
        return timeStr
    }

    /**
     * Exposes the generated binding so the delegate reaches every view without calling
     * findViewById.
     */
    class ViewHolder(val binding: MainHomePersonInfoDeleAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

}
