/*
 * Binds a wallet detail entry in a multitype list as a card section: title text, plus a horizontal
 * list of the entry's cards with a progress bar that follows scrolling. When cardList has entries,
 * setCardInfo gives the list a fresh adapter and layout manager and then attaches listeners. One
 * listener sets progress from the first fully visible card and is added only when there is more
 * than one card. The other, from setScroll, uses the scroll fraction from getProportion when the
 * list reports a scroll while idle.
 */
package com.alvito.module.wallet.adapter.wallet

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.module.wallet.databinding.WalletIndexCardDelegateAdapterBinding
import com.alvito.module.wallet.model.WalletDetailInfo
import com.drakeet.multitype.ItemViewDelegate
import kotlin.math.abs

class WalletCardDelegate :
    ItemViewDelegate<WalletDetailInfo, WalletCardDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            WalletIndexCardDelegateAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WalletDetailInfo) {
        // Name and number are written only when non-empty, so an empty value leaves whatever text
        // the holder already had.
        if (!TextUtils.isEmpty(item.partName)) {
            holder.B.tvName.text = item.partName
        }
        if (!TextUtils.isEmpty(item.displayNumber)) {
            holder.B.tvCardNum.text = item.displayNumber
        }
        if (item.cardList.isNullOrEmpty()) {
            holder.B.rv.visibility = View.GONE
        } else {
            holder.B.rv.visibility = View.VISIBLE
            setCardInfo(holder, item)
        }
        holder.B.titleContainer.setOnClickListener {
            StartPageUtils.startWelfareCardIndexPage(holder.B.root.context,ChaosConfigProvider.groupUnionDomainExist())
        }
    }

    private fun setCardInfo(holder: ViewHolder, item: WalletDetailInfo) {
        val adapter = WalletIndexWelfareCardAdapter()
        holder.B.rv.layoutManager =
            LinearLayoutManager(holder.B.root.context, LinearLayoutManager.HORIZONTAL, false)
        holder.B.rv.adapter = adapter
        adapter.setNewData(item.cardList!!)

        // Removing earlier listeners first matters because holders are rebound: without it, each
        // bind would add another pair of listeners to the same list.
        holder.B.rv.clearOnScrollListeners()
        if (item.cardList!!.size > 1) {
            holder.B.progress.visibility = View.VISIBLE
            holder.B.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    holder.B.rv.layoutManager.let {
                        if (it is LinearLayoutManager) {
                            // findFirstCompletelyVisibleItemPosition returns -1 when no card is
                            // fully visible, and abs turns that into 1. Example with 4 cards:
                            // first fully visible index 2 gives (2 + 1) / 4 = 0.75; no fully
                            // visible card gives 2 / 4 = 0.5.
                            val firstVisibleItemPosition: Int = abs(it.findFirstCompletelyVisibleItemPosition())
                            holder.B.progress.setSmoothPercent((firstVisibleItemPosition + 1).toFloat() / item.cardList!!.size)
                        }
                    }

                }
            })
        } else {
            holder.B.progress.visibility = View.GONE
        }
        // Added after the clear, and also when there is only one card, in which case the progress
        // it updates is hidden.
        setScroll(holder)
    }

    /**
     * 监听滑动
     */
    private fun setScroll(holder: ViewHolder) {
        //recyclerview监听滑动
        holder.B.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //当第一个或者到了最后一个指示器也要动
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    setIndicator(holder)
                }
            }
        })
    }

    /**
     * 指示器指示进度
     */
    private fun setIndicator(holder: ViewHolder) {
        //rv目前定位
        val rv = holder.B.rv
        val proportion = getProportion(rv)
        holder.B.progress.setSmoothPercent(proportion)
    }

    /**
     * 计算rv滑到了什么位置返回百分比小数
     */
    private fun getProportion(recyclerView: RecyclerView): Float {
        val d1 = recyclerView.computeHorizontalScrollExtent()
        val d2 = recyclerView.computeHorizontalScrollRange()
        val d3 = recyclerView.computeHorizontalScrollOffset()
        // Offset over scrollable distance. Example: extent 300, range 1200, offset 450 gives 450 /
        // 900 = 0.5. When content fits, range minus extent is 0 and the result is 0.
        if (d2 - d1 <= 0) return 0f
        return d3 * 1.0f / (d2 - d1)
    }

    class ViewHolder(val B: WalletIndexCardDelegateAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
