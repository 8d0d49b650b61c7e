/*
 * Makes swiping past the end of a horizontal flash-sale list open a web page. onScrolled sets a
 * flag for each movement, and onScrollStateChanged reads that flag when scrolling stops. When the
 * page opens, the delegate records a click for the floor.
 */
package com.alvito.main.adapter.cms

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate

class UpdateUiScrollListener(
    private val holder: MallFlashSaleDelegate.ViewHolder,
    private val jumpAddress: String,
    private val delegate: MallFlashSaleDelegate,
    private val floorNum: String,
    private val goods: List<CmsGoodsList?>
) : RecyclerView.OnScrollListener() {

    // 判断是否滑向最后
    private var isSlideingToLast = false

    /**
     * Holds only for the latest movement; for example, six goods with dx=12 set it true, and five
     * goods always leave it false.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //是否可以滑动
        isSlideingToLast = goods.size >= 6 && dx > 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Throws ClassCastException if the list uses any other layout manager.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        // With six items, this needs position 5 fully shown and a last movement toward the end.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1 && isSlideingToLast
        ) {
            //跳转
            TurnUtilsKt.turnWeb(
                holder.B.root.context,
                jumpAddress,
                "",
                LoadingDelegate.typePartLoading
            )
            //添加点击埋点
            delegate.updateElementClick(jumpAddress, floorNum)
        }
    }


}
