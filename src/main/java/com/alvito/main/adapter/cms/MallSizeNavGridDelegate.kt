/*
 * Binds a CMS navigation-grid component into a recycled view holder, choosing a layout from the
 * component's row setting and its item count. onBindViewHolder checks the content and hands the
 * list to showOneRow, showTwoRow or showThreeRow. Each of these clears stale decorations, shows or
 * hides rvFirst, rvSecond and the indicator, and sets a GridLayoutManager and an adapter. Each
 * also writes a "row-column" label into every item's HPBanenrNum and may set its showBigImage
 * flag, mutating the beans in the component data. When there are more than 15 items in three-row
 * mode, dealOriginalListData reorders the overflow items so that a two-row horizontal grid shows
 * them as an upper half and a lower half.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSizeNavGridContentBean
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.databinding.MainMallSizeNavGridDelegateAdapterBinding
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The holder keeps no state of its own, so each bind sets visibility, layout manager and adapter
 * again instead of relying on what a recycled holder last showed.
 */
class MallSizeNavGridDelegate : ItemViewDelegate<CmsComponentBean, MallSizeNavGridDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        if (item.content !is CmsComponentSizeNavGridContentBean) {
            // When the content is not this component's bean, the item is posted on the
            // "ev_mall_refresh_cms_page" channel after a 50 ms delay and the holder is left
            // untouched.
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        val content = (item.content as CmsComponentSizeNavGridContentBean)
        // An empty or null list takes the same delayed-post path, so every show method can assume
        // at least one item.
        if (content.list.isNullOrEmpty()) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        // A row value other than 1, 2 or 3 matches no branch, so the views keep whatever a
        // previous binding left on them.
        when (content.row) {
            1 -> {
                showOneRow(holder, content.list!!, (item.floorNum ?: ""))
            }
            2 -> {
                showTwoRow(holder, content.list!!, (item.floorNum ?: ""))
            }
            3 -> {
                showThreeRow(holder, content.list!!, (item.floorNum ?: ""))
            }
        }
    }

    /**
     * Lays out everything in a single line: fixed single-line adapters for up to five items,
     * otherwise one horizontally scrolling row with an indicator.
     */
    private fun showOneRow(
        holder: ViewHolder,
        list: ArrayList<CmsKKSizeNavGridSenior>,
        floorNum: String
    ) {
        // Decorations must be removed on each bind because a recycled holder keeps the ones added
        // earlier, and they would stack up. Only rvSecond is cleared here because rvFirst stays
        // hidden in every one-row layout.
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        list.forEachIndexed { index, cmsKKSizeNavGridSenior ->
            cmsKKSizeNavGridSenior.HPBanenrNum = "1-" + (index + 1)
        }
        // Size 0 cannot reach this point because of the empty check in onBindViewHolder.
        if (list.size in 0..5) {
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.indicatorView.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLine1Adapter(list, floorNum)
                }
                2 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLine2Adapter(list, floorNum)
                }
                3, 4, 5 -> {
                    // The span count equals the item count so that all items share one row; for
                    // example, 4 items give 4 equal columns.
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, list.size, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLineAdapter(list, floorNum)
                }
            }
        } else if (list.size > 5) {
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            //大于5个才显示banner样式并且滚动
            holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context,1,GridLayoutManager.HORIZONTAL,false)
            // Every item gets the big image in the scrolling row, unlike the multi-row grids where
            // only the first five do.
            list.forEachIndexed { index, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.showBigImage = true
            }
            holder.binding.rvSecond.adapter = MallSizeNavGridAdapter(list, floorNum)
            holder.binding.indicatorView.visibility = View.VISIBLE
            // The indicator is bound to rvSecond so that it follows that list's horizontal
            // scrolling.
            holder.binding.indicatorView.bindRecyclerView(holder.binding.rvSecond)
        }
    }

    private fun showTwoRow(
        holder: ViewHolder,
        list: ArrayList<CmsKKSizeNavGridSenior>,
        floorNum: String
    ) {
        while (holder.binding.rvFirst.itemDecorationCount > 0) {
            holder.binding.rvFirst.removeItemDecorationAt(0)
        }
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        // Up to five items are handled exactly as in showOneRow.
        if (list.size in 0..5) {
            list.forEachIndexed { index, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = "1-" + (index + 1)
            }
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.indicatorView.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLine1Adapter(list, floorNum)
                }
                2 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLine2Adapter(list, floorNum)
                }
                3, 4, 5 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, list.size, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLineAdapter(list, floorNum)
                }
            }
        } else if (list.size in 6..10) {
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            // A transparent GridItemDecoration that skips the last line adds spacing between cells
            // without any visible divider.
            val itemDecoration = GridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(itemDecoration)
            // Five columns turn 6 to 10 items into two rows that do not scroll.
            holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 5, GridLayoutManager.VERTICAL, false)
            // The label is the row (index / 5 + 1) and the column ((index + 1) % 5, with 0 mapped
            // to 5). For example, index 7 gives "2-3" and index 4 gives "1-5".
            list.forEachIndexed { index, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = (index / 5 + 1).toString() + "-" + (if (((index + 1) % 5) == 0) 5 else ((index + 1) % 5)).toString()
                cmsKKSizeNavGridSenior.showBigImage = index < 5
            }
            holder.binding.rvSecond.adapter = MallSizeNavGridAdapter(list, floorNum)
            holder.binding.indicatorView.visibility = View.GONE
        } else if (list.size > 10) {
            // With more than 10 items, the first five form a fixed grid in rvFirst and the rest
            // scroll in rvSecond.
            holder.binding.rvFirst.visibility = View.VISIBLE
            holder.binding.rvSecond.visibility = View.VISIBLE
            val itemDecoration = GridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvFirst.addItemDecoration(itemDecoration)

            // A separate decoration instance is built for each RecyclerView instead of sharing
            // one.
            val itemDecoration2 = GridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(itemDecoration2)

            holder.binding.rvFirst.layoutManager = GridLayoutManager(holder.binding.rvFirst.context, 5, GridLayoutManager.VERTICAL, false)
            // A horizontal GridLayoutManager with span 1 gives a single row that scrolls sideways.
            holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.HORIZONTAL, false)
            val firstRowList = ArrayList<CmsKKSizeNavGridSenior>()
            val secondRowList = ArrayList<CmsKKSizeNavGridSenior>()
            // Indices 0 to 4 go to the first row with the big image. Every later index goes to the
            // scrolling row, where showBigImage is not set here.
            for (index in list.indices) {
                if (index in 0..4) {
                    list[index].showBigImage = true
                    firstRowList.add(list[index])
                } else if (index > 4) {
                    secondRowList.add(list[index])
                }
            }
            firstRowList.forEachIndexed { firstIndex, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = "1-" + (firstIndex + 1)
            }
            // Second-row labels restart their column count at 1 ("2-1", "2-2", …) rather than
            // continuing from the full list's index.
            secondRowList.forEachIndexed { secondIndex, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = "2-" + (secondIndex + 1)
            }

            holder.binding.rvFirst.adapter = MallSizeNavGridAdapter(firstRowList, floorNum)
            holder.binding.rvSecond.adapter = MallSizeNavGridAdapter(secondRowList, floorNum)
            holder.binding.indicatorView.visibility = View.VISIBLE
            holder.binding.indicatorView.bindRecyclerView(holder.binding.rvSecond)
            holder.binding.indicatorView.visibility = if (list.size > 10) View.VISIBLE else View.GONE
        }
    }

    private fun showThreeRow(
        holder: ViewHolder,
        list: ArrayList<CmsKKSizeNavGridSenior>,
        floorNum: String
    ) {
        // Both lists are cleared because the layouts below add decorations to rvFirst or rvSecond.
        while (holder.binding.rvFirst.itemDecorationCount > 0) {
            holder.binding.rvFirst.removeItemDecorationAt(0)
        }
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        if (list.size in 0..5) {
            list.forEachIndexed { index, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = "1-" + (index + 1)
            }
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.indicatorView.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLine1Adapter(list, floorNum)
                }
                2 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLine2Adapter(list, floorNum)
                }
                3, 4, 5 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, list.size, GridLayoutManager.VERTICAL, false)
                    holder.binding.rvSecond.adapter = MallKingKongSingleLineAdapter(list, floorNum)
                }
            }
        } else if (list.size in 6..15) {
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            val itemDecoration = GridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(itemDecoration)
            // Five columns turn 6 to 15 items into up to three rows; for example, index 12 is
            // labelled "3-3".
            holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 5, GridLayoutManager.VERTICAL, false)
            list.forEachIndexed { index, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = (index / 5 + 1).toString() + "-" + (if (((index + 1) % 5) == 0) 5 else ((index + 1) % 5)).toString()
                cmsKKSizeNavGridSenior.showBigImage = index < 5
            }
            holder.binding.rvSecond.adapter = MallSizeNavGridAdapter(list, floorNum)
            holder.binding.indicatorView.visibility = View.GONE
        } else if (list.size > 15) {
            holder.binding.rvFirst.visibility = View.VISIBLE
            holder.binding.rvSecond.visibility = View.VISIBLE
            // Only rvFirst gets the 10 dp horizontal and vertical spacing from the dimension
            // resources; rvSecond keeps the plain transparent decoration.
            val itemDecoration = GridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.col_00000000)
                .setHorizontalSpan(R.dimen.dp_10)
                .setVerticalSpan(R.dimen.dp_10)
                .setShowLastLine(false)
                .build()
            holder.binding.rvFirst.addItemDecoration(itemDecoration)

            val itemDecoration2 = GridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(itemDecoration2)

            holder.binding.rvFirst.layoutManager = GridLayoutManager(holder.binding.rvFirst.context, 5, GridLayoutManager.VERTICAL, false)
            // A horizontal GridLayoutManager with span 2 fills each column top to bottom, so
            // adapter positions alternate between the upper and lower rows. This is why the
            // overflow list is reordered before it is shown.
            holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 2, GridLayoutManager.HORIZONTAL, false)
            val firstRowList = ArrayList<CmsKKSizeNavGridSenior>()
            val secondRowList = ArrayList<CmsKKSizeNavGridSenior>()
            for (index in list.indices) {
                if (index in 0..4) {
                    list[index].showBigImage = true
                    firstRowList.add(list[index])
                } else if (index > 4) {
                    secondRowList.add(list[index])
                }
            }
            firstRowList.forEachIndexed { firstIndex, cmsKKSizeNavGridSenior ->
                cmsKKSizeNavGridSenior.HPBanenrNum = "1-" + (firstIndex + 1)
            }
            // Passing true labels the overflow items as rows 2 and 3, continuing from the fixed
            // first row labelled "1-n".
            val hoverGoodsList = dealOriginalListData(true, secondRowList)
            holder.binding.rvFirst.adapter = MallSizeNavGridAdapter(firstRowList, floorNum)
            holder.binding.rvSecond.adapter = MallSizeNavGridAdapter(hoverGoodsList, floorNum)
            holder.binding.indicatorView.visibility = View.VISIBLE
            holder.binding.indicatorView.bindRecyclerView(holder.binding.rvSecond)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = MainMallSizeNavGridDelegateAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * 将原始数组的数据按照顺序和规则，生成最终的新List数据
     */
    private fun dealOriginalListData(
        hasThreeLine: Boolean,
        originalListData: kotlin.collections.ArrayList<CmsKKSizeNavGridSenior>,
    ): kotlin.collections.ArrayList<CmsKKSizeNavGridSenior> {
        // The copy only gives the result the right size; the loop below overwrites every slot.
        val newListData = kotlin.collections.ArrayList<CmsKKSizeNavGridSenior>()
        newListData.addAll(originalListData)
        val totalGoodsNum = originalListData.size
        val isEvenNum = totalGoodsNum % 2 == 0
        // The first half takes the extra item when the count is odd. For example, 7 items give a
        // first half of 4 and a second half of 3.
        val tmpFirstHalfNum = (totalGoodsNum / 2).let {
            if (isEvenNum) it else it + 1
        }
        val tmpSecondHalfNum = totalGoodsNum / 2
        // Any exception thrown while labelling is caught and ignored, leaving the labels assigned
        // up to that point. The reordering below still runs.
        try {
            // Labels are written before reordering, so they reflect each item's place in the
            // source list. The first half gets the upper row number and columns 1 to firstHalf.
            // The second half gets the next row number and columns starting again at 1.
            originalListData.forEachIndexed { index, cmsHover ->
                val tmpIndex = index + 1
                cmsHover.HPBanenrNum = (if (hasThreeLine) {
                    if (index < tmpFirstHalfNum) 2 else 3
                } else {
                    if (index < tmpFirstHalfNum) 1 else 2
                }).toString() + "-" + (if (index < tmpFirstHalfNum) {
                    (if (tmpIndex % tmpFirstHalfNum == 0) tmpFirstHalfNum else tmpIndex % tmpFirstHalfNum).toString()
                } else {
                    // For an odd count, the untouched index (not index + 1) is reduced modulo the
                    // smaller half. With 7 items, indices 4, 5 and 6 give columns 1, 2 and 3 (6 %
                    // 3 = 0 maps to 3).
                    if (isEvenNum) {
                        (if (tmpIndex % tmpSecondHalfNum == 0) tmpSecondHalfNum else tmpIndex % tmpSecondHalfNum).toString()
                    } else {
                        (if (index % tmpSecondHalfNum == 0) tmpSecondHalfNum else index % tmpSecondHalfNum).toString()
                    }
                })
            }
        } catch (e: Exception) {
        }

        // firstI walks the first half and secondI starts at the second half. Even slots take from
        // the first and odd slots from the second, so the halves are interleaved.
        var i = 0
        var firstI = 0
        var secondI = tmpFirstHalfNum
        // With 7 items the result order is 0, 4, 1, 5, 2, 6, 3. The two-row horizontal grid then
        // shows 0–3 on top and 4–6 below. Both bounds checks always pass, because even slots
        // number firstHalf and odd slots number the second half.
        while (i < totalGoodsNum) {
            if (i % 2 == 0) {
                //取原始数组的前半段
                if (firstI <= tmpFirstHalfNum) {
                    newListData[i] = originalListData[firstI]
                    ++firstI
                }
            } else {
                //取原始数组的后半段
                if (secondI < totalGoodsNum) {
                    newListData[i] = originalListData[secondI]
                    ++secondI
                }
            }
            i++
        }
        return newListData
    }

    /**
     * Exposes the binding so the show methods can reach rvFirst, rvSecond and indicatorView
     * directly.
     */
    class ViewHolder(val binding: MainMallSizeNavGridDelegateAdapterBinding) : RecyclerView.ViewHolder(binding.root)

}
