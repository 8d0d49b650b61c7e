/*
 * Shows a module item's configs as a horizontally scrolling list with a custom scroll bar. Each
 * bind tints the bar's thumb with the theme color, gives the list a horizontal LinearLayoutManager
 * and a FunctionalAdapter over the configs, and shows the bar only for more than five entries. A
 * scroll listener then moves the thumb by the fraction that getProportion derives from the list's
 * scroll range, extent and offset.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterFuntionsDelegateBinding
import com.drakeet.multitype.ItemViewDelegate

class UCenterFunctionDelegate : ItemViewDelegate<UCenterModuleItem, UCenterFunctionDelegate.ViewHolder>() {

    class ViewHolder(val binding: UcenterFuntionsDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            UcenterFuntionsDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        showRecyclerView(holder, item)
    }

    private fun showRecyclerView(holder: ViewHolder, item: UCenterModuleItem) {
        // mutate() keeps the tint on this thumb instead of on the drawable state shared with other
        // users of the resource.
        holder.binding.scrollPro.background =
            ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ucenter_wallet_scroll_bar_thumb)?.mutate()
                ?.let { drawable1 ->
                    if (drawable1 is GradientDrawable) {
                        drawable1.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
                    }
                    drawable1
                }
        holder.binding.rv.layoutManager = LinearLayoutManager(
            holder.binding.root.context, LinearLayoutManager.HORIZONTAL, false
        )
        val configs = item.configs
        configs?.let {
            val functionalAdapter = FunctionalAdapter(it)
            holder.binding.rv.adapter = functionalAdapter
            // Six or more configs show the scroll bar; five or fewer hide it.
            if (it.size > 5) {
                holder.binding.rlSrollBar.visibility = View.VISIBLE
            } else {
                holder.binding.rlSrollBar.visibility = View.GONE
            }
            // Clearing first keeps a recycled holder from collecting one more listener on every
            // bind.
            holder.binding.rv.clearOnScrollListeners()
            holder.binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //实时移动indicator的位置
                    setIndicator(
                        holder.binding.rv, holder.binding.scrollBarBg, holder.binding.scrollPro
                    )
                }
            })
        }
    }

    /**
     * Moves the thumb across the free space of its track. With a 100 px track, a 40 px thumb and a
     * rate of 0.5, translationX is 30 px.
     */
    private fun setIndicator(
        recyclerView: RecyclerView, indicatorLayout: View, indicatorView: View
    ) {
        val rate = getProportion(recyclerView)
        indicatorView.translationX =
            ((indicatorLayout.width - indicatorView.width) * rate)
    }


    /**
     * 获取滚动比例
     */
    private fun getProportion(recyclerView: RecyclerView): Float {
        //1. 算出整个水平滑动条的滚动范围
        val range =
            recyclerView.computeHorizontalScrollRange()
        //2. 算出水平滑动条的滑块长度
        val extent =
            recyclerView.computeHorizontalScrollExtent()
        //3. 算出水平滑动条的滑块可移动的范围
        val realRange = range - extent
        // When the content fits, range does not exceed extent, and returning 0 avoids dividing by
        // zero. Otherwise 1f makes the division floating point: range 1000, extent 400 and offset
        // 300 give 300 / 600 = 0.5.
        if (realRange <= 0) return 0f
        //4. 算出水平滚动位移距离
        val offset =
            recyclerView.computeHorizontalScrollOffset()
        //5. 算出滑动比例
        return 1f * offset / realRange
    }
}
