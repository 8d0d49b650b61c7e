/*
 * Debounces taps on a goods card's mall-cart control. A tap reaches
 * IndexSliceGoodsProvider.onMallCartClick only when more than time ms have passed since the last
 * accepted tap on singleClick, or whenever singleClick is Checkable.
 */
package com.alvito.main.adapter.cms

import android.view.View
import android.widget.Checkable
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class IndexSliceGoodsProviderMallCartClickListener(
    private val singleClick: View,
    private val time: Long,
    private val provider: IndexSliceGoodsProvider,
    private val holder: IndexSliceGoodsProvider.ViewHolder,
    private val item: GoodsElement
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewClickInjector.viewOnClick(this, v)
        val nowTime = System.currentTimeMillis() //当前时间
        // The timestamp is stored per singleClick, not per v, and only accepted taps update it.
        // Example with time 500: if the last accepted tap was at 1000, a tap at 1400 is dropped
        // (400 is not above 500), and a tap at 1600 fires and records 1600.
        if (nowTime - CmsCouponentClickTimeUtils.getLastClickTime(singleClick) > time || singleClick is Checkable) {
            CmsCouponentClickTimeUtils.setLastClickTime(singleClick, nowTime)
            provider.onMallCartClick(holder, item)
        }
    }

}
