/*
 * Binds a CMS grid-navigation component into one RecyclerView row through a MultiType
 * ItemViewDelegate. onBindViewHolder checks that the item carries a nav-grid content bean with a
 * non-empty list; if not, it asks the callback to refresh the page. Otherwise it picks a show
 * method by the bean's row count. Each show method clears old item decorations and stamps every
 * item's HPBanenrNum with a "row-column" label. It then sets the visibility, layout manager and
 * adapter of rvFirst, rvSecond and indicatorView to suit the item count. Horizontal two-row
 * layouts first pass through dealOriginalListData, which interleaves the list so the first half
 * fills the top row.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentKingKongInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentKkDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentNavGridSuperKinKongContentBean
import com.alvito.cms.components.model.CmsNavGridSuperKKSenior
import com.alvito.cms.components.widgets.CmsGridItemDecoration
import com.drakeet.multitype.ItemViewDelegate

/**
 * appSource and isEnglish are only handed on to the adapters. callBack is used directly for the
 * page refresh and the theme color, and is also passed to every adapter.
 */
class CmsComponentKingKongDelegate(
    private val appSource: String,
    private val isEnglish: Boolean = false,
    private val callBack: CmsComponentKingKongInToOutCallBack
) :
    ItemViewDelegate<CmsComponentBean, CmsComponentKingKongDelegate.ViewHolder>() {



    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {

        // The refresh is posted to the row's root view with a 50 ms delay instead of being called
        // directly, so it runs after this bind call has returned.
        if (item.content !is CmsComponentNavGridSuperKinKongContentBean) {
            holder.binding.root.postDelayed(Runnable {
                callBack.onRefreshCmsComponentPage(item)
            }, 50)
            return
        }
        // This cast cannot fail, because the type check above has already returned for any other
        // content.
        val contentBean = item.content as CmsComponentNavGridSuperKinKongContentBean
        val list = contentBean.list
        // A null or empty list takes the same delayed-refresh path. So the show methods never get
        // a size of 0 from here, even though their first branch allows it.
        if (list == null || list.isEmpty()) {
            holder.binding.root.postDelayed(Runnable {

                callBack.onRefreshCmsComponentPage(item)
            }, 50)
            return
        }
        //region 1 填充数据
        contentBean.list?.let { kkList ->
            //显示几行
            contentBean.row?.let {
                // Only row values 1, 2 and 3 are handled; a null or any other value leaves the
                // holder bound as it was. floorNum falls back to an empty string when the item has
                // none.
                when (it) {
                    1 -> {
                        //一行
                        showOneRow(holder, kkList, (item.floorNum ?: ""))
                    }
                    2 -> {
                        //两行
                        showTwoRow(holder, kkList, (item.floorNum ?: ""))
                    }
                    3 -> {
                        //三行
                        showThreeRow(holder, kkList, (item.floorNum ?: ""))
                    }
                }
            }
        }
        //endregion

    }


    /**
     * Lays all items out in a single row. Up to five fill a fixed grid, and more scroll sideways
     * in one horizontal line with a page indicator. Every item is labeled "1-n" by position, so
     * the seventh item becomes "1-7" even when scrolling.
     */
    private fun showOneRow(holder: ViewHolder, list: ArrayList<CmsNavGridSuperKKSenior>, floorNum: String) {
        //region 清除decoration
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            // Decorations are cleared on each bind because holders are recycled. Without this,
            // decorations added to rvSecond by an earlier two- or three-row bind of the same
            // holder would stay and stack.
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        //endregion

        list.forEachIndexed { index, cmsNavGridSuperKKSenior ->
            cmsNavGridSuperKKSenior.HPBanenrNum = "1-${index + 1}"
        }

        // A size of 0 falls in this range but matches no case in the when below, so nothing would
        // be bound.
        if (list.size in 0..5) {//一行5个及一下
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.indicatorView.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    // One or two items use a single-column grid, each count with its own adapter.
                    // Three to five use list.size columns, so the items split the width evenly.
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLine1Adapter(appSource,isEnglish,callBack,list, floorNum)
                }
                2 -> {
                    holder.binding.rvSecond.layoutManager =
                        GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLine2Adapter(appSource,isEnglish,callBack,list, floorNum)
                }
                3, 4, 5 -> {
                    holder.binding.rvSecond.layoutManager =
                        GridLayoutManager(holder.binding.rvSecond.context, list.size, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLineAdapter(appSource,isEnglish,callBack,list, floorNum)
                }
            }
        } else if (list.size > 5) { // 超过一行5个
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            // A horizontal GridLayoutManager with one span keeps every item in one scrolling line.
            // The indicator is then bound to follow rvSecond's scrolling.
            holder.binding.rvSecond.layoutManager =
                GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.HORIZONTAL, false)
            holder.binding.rvSecond.adapter =
                CmsComponentKingKongAdapter(appSource,isEnglish,list, floorNum,callBack)
            holder.binding.indicatorView.visibility = View.VISIBLE
            // Color.parseColor throws IllegalArgumentException if getGlobalThemeColor returns a
            // string it cannot parse.
            holder.binding.indicatorView.indicatorColor = Color.parseColor(callBack.getGlobalThemeColor())
            holder.binding.indicatorView.bindRecyclerView(holder.binding.rvSecond)
        }
    }


    /**
     * Up to five items are shown exactly as in showOneRow. Six to ten form a fixed five-column
     * grid of two rows. More than ten become a two-row horizontal scroller with an indicator.
     */
    private fun showTwoRow(holder: ViewHolder, list: ArrayList<CmsNavGridSuperKKSenior>, floorNum: String) {
        //region 清除并加入decoration
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            // Only rvSecond is cleared, since this method adds decorations to rvSecond alone.
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }

        //endregion
        if (list.size in 0..5) {//一行5个及一下

            list.forEachIndexed { index, cmsNavGridSuperKKSenior ->
                cmsNavGridSuperKKSenior.HPBanenrNum = "1-${index + 1}"
            }

            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.indicatorView.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLine1Adapter(appSource,isEnglish,callBack,list, floorNum)
                }
                2 -> {
                    holder.binding.rvSecond.layoutManager =
                        GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLine2Adapter(appSource,isEnglish,callBack,list, floorNum)
                }
                3, 4, 5 -> {
                    holder.binding.rvSecond.layoutManager =
                        GridLayoutManager(holder.binding.rvSecond.context, list.size, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLineAdapter(appSource,isEnglish,callBack,list, floorNum)
                }
            }
        } else if (list.size in 6..10) {//6-10个，每排5个

            // The decoration is built fresh on each bind and added after the clearing above, so
            // rvSecond holds exactly one. It adds vertical spacing between the two rows in a
            // transparent color.
            val decoration = CmsGridItemDecoration.Builder(holder.binding.root.context)
                .setVerticalSpan(R.dimen.cms_dp_10)
                .setColorResource(R.color.cms_col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(decoration)
            holder.binding.rvSecond.layoutManager =
                GridLayoutManager(holder.binding.rvSecond.context, 5, RecyclerView.VERTICAL, false)
            // Worked labels: index 4 gives 5 % 5 = 0, plus 5, so "1-5". Index 5 gives "2-1". Index
            // 9 gives 10 % 5 = 0, plus 5, so "2-5". Adding 5 turns a zero remainder into the last
            // column.
            list.forEachIndexed { index, cmsNavGridSuperKKSenior ->
                cmsNavGridSuperKKSenior.HPBanenrNum = "${index / 5 + 1}-${(index + 1) % 5 + if ((index + 1) % 5 == 0) 5 else 0}"
            }

            holder.binding.rvSecond.adapter =
                CmsComponentKingKongAdapter(appSource,isEnglish,list, floorNum,callBack)

            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            holder.binding.indicatorView.visibility = View.GONE
        } else if (list.size > 10) {//页面两行 超过10个
            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            // Unlike the six-to-ten case, this decoration sets no vertical span.
            val decoration = CmsGridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.cms_col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(decoration)
            holder.binding.rvSecond.layoutManager =
                GridLayoutManager(holder.binding.rvSecond.context, 2, RecyclerView.HORIZONTAL, false)

            // A two-row horizontal grid fills column by column, so the list is reordered before it
            // reaches the adapter. dealOriginalListData also writes the labels, using rows 1 and
            // 2.
            val newList = dealOriginalListData(false, list)
            holder.binding.rvSecond.adapter =
                CmsComponentKingKongAdapter(appSource,isEnglish,newList, floorNum,callBack)
            holder.binding.indicatorView.visibility = View.VISIBLE
            holder.binding.indicatorView.indicatorColor = Color.parseColor(callBack.getGlobalThemeColor())
            holder.binding.indicatorView.bindRecyclerView(holder.binding.rvSecond)
        }
    }


    /**
     * Up to five items sit in one row, and six to fifteen in a five-column grid of up to three
     * rows. Beyond fifteen, the first five go in a fixed top row on rvFirst and the rest scroll in
     * two rows on rvSecond.
     */
    private fun showThreeRow(holder: ViewHolder, list: ArrayList<CmsNavGridSuperKKSenior>, floorNum: String) {
        //region 清除并加入decoration
        while (holder.binding.rvFirst.itemDecorationCount > 0) {
            // Both lists are cleared here because the over-fifteen branch also decorates rvFirst.
            holder.binding.rvFirst.removeItemDecorationAt(0)
        }
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }

        //endregion
        if (list.size in 0..5) {//一行5个及一下

            list.forEachIndexed { index, cmsNavGridSuperKKSenior ->
                cmsNavGridSuperKKSenior.HPBanenrNum = "1-${index + 1}"
            }

            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.indicatorView.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    holder.binding.rvSecond.layoutManager = GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLine1Adapter(appSource,isEnglish,callBack,list, floorNum)
                }
                2 -> {
                    holder.binding.rvSecond.layoutManager =
                        GridLayoutManager(holder.binding.rvSecond.context, 1, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLine2Adapter(appSource,isEnglish,callBack,list, floorNum)
                }
                3, 4, 5 -> {
                    holder.binding.rvSecond.layoutManager =
                        GridLayoutManager(holder.binding.rvSecond.context, list.size, RecyclerView.VERTICAL, false)
                    holder.binding.rvSecond.adapter =
                        CmsComponentKingKongSingleLineAdapter(appSource,isEnglish,callBack,list, floorNum)
                }
            }
        } else if (list.size in 6..15) {//6-15个，每排5个

            val decoration = CmsGridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.cms_col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(decoration)
            holder.binding.rvSecond.layoutManager =
                GridLayoutManager(holder.binding.rvSecond.context, 5, RecyclerView.VERTICAL, false)

            // This uses the same labeling as showTwoRow but reaches a third row: index 10 becomes
            // "3-1" and index 14 becomes "3-5".
            list.forEachIndexed { index, cmsNavGridSuperKKSenior ->
                cmsNavGridSuperKKSenior.HPBanenrNum = "${index / 5 + 1}-${(index + 1) % 5 + if ((index + 1) % 5 == 0) 5 else 0}"
            }

            holder.binding.rvSecond.adapter =
                CmsComponentKingKongAdapter(appSource,isEnglish,list, floorNum,callBack)

            holder.binding.rvFirst.visibility = View.GONE
            holder.binding.rvSecond.visibility = View.VISIBLE
            holder.binding.indicatorView.visibility = View.GONE

        } else if (list.size > 15) {//超过15个，首行5个，其余两排横向滑动
            holder.binding.rvFirst.visibility = View.VISIBLE
            holder.binding.rvSecond.visibility = View.VISIBLE

            // rvFirst gets both horizontal and vertical spans from R.dimen.dp_10, not from the
            // cms_dp_10 dimension used in showTwoRow.
            val decoration = CmsGridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.cms_col_00000000)
                .setHorizontalSpan(R.dimen.dp_10)
                .setVerticalSpan(R.dimen.dp_10)
                .setShowLastLine(false)
                .build()
            holder.binding.rvFirst.addItemDecoration(decoration)

            val decoration2 = CmsGridItemDecoration.Builder(holder.binding.root.context)
                .setColorResource(R.color.cms_col_00000000)
                .setShowLastLine(false)
                .build()
            holder.binding.rvSecond.addItemDecoration(decoration2)

            holder.binding.rvFirst.layoutManager =
                GridLayoutManager(holder.binding.rvFirst.context, 5, RecyclerView.VERTICAL, false)

            holder.binding.rvSecond.layoutManager =
                GridLayoutManager(holder.binding.rvSecond.context, 2, RecyclerView.HORIZONTAL, false)

            val firstLineList = ArrayList<CmsNavGridSuperKKSenior>()
            val remainList = ArrayList<CmsNavGridSuperKKSenior>()
            // Indexes 0 to 4 go to the fixed top row and the rest go to the scroller. The list has
            // more than fifteen items here, so remainList always holds at least eleven.
            for (index in 0 until list.size) {
                if (index in 0..4) {
                    firstLineList.add(list.get(index))
                } else if (index > 4) {
                    remainList.add(list.get(index))
                }
            }
            firstLineList.forEachIndexed { index, cmsNavGridSuperKKSenior ->
                cmsNavGridSuperKKSenior.HPBanenrNum = "1-${index + 1}"
            }
            // Passing true makes the scroller's labels start at row 2, after the fixed first row
            // labeled 1.
            val newList = dealOriginalListData(true, remainList)
            holder.binding.rvFirst.adapter =
                CmsComponentKingKongAdapter(appSource,isEnglish,firstLineList, floorNum,callBack)
            holder.binding.rvSecond.adapter =
                CmsComponentKingKongAdapter(appSource,isEnglish,newList, floorNum,callBack)
            holder.binding.indicatorView.visibility = View.VISIBLE
            holder.binding.indicatorView.indicatorColor = Color.parseColor(callBack.getGlobalThemeColor())
            // The indicator is bound to rvSecond, the horizontal list in this branch.
            holder.binding.indicatorView.bindRecyclerView(holder.binding.rvSecond)
        }
    }


    /**
     * The view is inflated with parent.context, and the context parameter goes unused.
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            CmsComponentKkDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The holder keeps the whole binding, so the show methods reach rvFirst, rvSecond and
     * indicatorView directly.
     */
    class ViewHolder(val binding: CmsComponentKkDelegateBinding) : RecyclerView.ViewHolder(binding.root)

    // Numbers the items by row and reorders them column-wise for a two-row horizontal grid
    private fun dealOriginalListData(
        hasThreeLine: Boolean,
        originalListData: ArrayList<CmsNavGridSuperKKSenior>
    ): ArrayList<CmsNavGridSuperKKSenior> {
        val originalData = originalListData
        val finalData =
          ArrayList<CmsNavGridSuperKKSenior>()

        /**
         * finalData starts with the same item objects, so labels written through originalData
         * below also show through finalData. Its size matches the input, which the indexed writes
         * further down rely on.
         */
        finalData.addAll(originalData)
        val isDouble = originalData.size % 2 == 0
        /**
         * The top row takes the larger half. For example, 11 items give rvFirstDataSize 6 and
         * rvSecondDataSize 5.
         */
        val rvFirstDataSize = originalData.size / 2 + if (isDouble) 0 else 1
        val rvSecondDataSize = originalData.size / 2
        /**
         * Any exception thrown while numbering is caught and ignored. Items after the failure keep
         * their earlier labels, and the reorder below still runs.
         */
        try {
            // position is the item's 1-based column within its half. With 12 items, indexes 6 to
            // 11 give (index + 1) % 6, that is 1 to 5 and then 0. With 11 items, indexes 6 to 10
            // give index % 5, that is 1 to 4 and then 0.
            originalData.forEachIndexed { index, cmsNavGridSuperKKChip ->
                var position =
                    if (index < rvFirstDataSize) (index + 1) % rvFirstDataSize else if (isDouble) (index + 1) % rvSecondDataSize else index % rvSecondDataSize
                // A zero remainder marks the last column of its half, so it becomes that half's
                // size, for example 6 or 5.
                if (position == 0) {
                    position = if (index < rvFirstDataSize) rvFirstDataSize else rvSecondDataSize
                }
                // The row label is 1 or 2, or 2 or 3 when hasThreeLine is set. For example, index
                // 7 of 11 with hasThreeLine becomes "3-2".
                cmsNavGridSuperKKChip.HPBanenrNum = ("${
                    if (hasThreeLine) {
                        if (index < rvFirstDataSize) 2 else 3
                    } else {
                        if (index < rvFirstDataSize) 1 else 2
                    }
                }-$position")
            }
        } catch (e: Exception) {
        }
        /**
         * Even output slots take the top half in order and odd slots take the bottom half. The
         * two-row horizontal grid fills each column top then bottom, so the first half runs across
         * the top. Six items A to F become A D B E C F, giving columns (A,D), (B,E), (C,F). Seven
         * items A to G become A E B F C G D, with D alone in the last column.
         */
        var counterFirst = 0
        var counterSecond = rvFirstDataSize
        for (index in originalData.indices) {
            if (index % 2 == 0) {
                // There are rvFirstDataSize even slots, so counterFirst only ever reaches indexes
                // of the top half.
                if (counterFirst <= rvFirstDataSize) {
                    finalData[index] = originalData[counterFirst]
                    counterFirst++
                }
            } else {
                // There are rvSecondDataSize odd slots, and counterSecond starts at
                // rvFirstDataSize, so it covers exactly the bottom half.
                if (counterSecond < originalData.size) {
                    finalData[index] = originalData[counterSecond]
                    counterSecond++
                }
            }
        }
        return finalData
    }
}
