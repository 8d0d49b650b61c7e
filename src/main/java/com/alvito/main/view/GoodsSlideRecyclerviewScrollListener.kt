package com.alvito.main.view

import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells the mall page when a goods slider with [goodsCount] goods stops scrolling sideways, so
 * it rescans the goods now in view for exposure.
 */
class GoodsSlideRecyclerviewScrollListener(private val goodsCount: Int) : RecyclerView.OnScrollListener() {

    private var movedHorizontally = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0) movedHorizontally = true
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && movedHorizontally && goodsCount > 0) {
            movedHorizontally = false
            LiveEventBus.get(FatEventKeys.ev_mall_goods_slider2_horizontal_scroll_idle, Boolean::class.java)
                .post(true)
        }
    }
}
