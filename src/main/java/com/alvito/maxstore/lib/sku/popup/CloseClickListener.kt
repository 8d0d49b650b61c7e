/*
 * Handles taps on the popup's close image. A throttled tap calls cancel on the builder's callback,
 * records a close tracking event unless the popup came from the virtual flow, and then dismisses
 * the popup.
 */
package com.alvito.maxstore.lib.sku.popup

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils

class CloseClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val popup: FindSkuListAndTagsBottomPopupView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime: Long = System.currentTimeMillis()
        // Throttle per view: with a 500 ms interval and a last click at 1000, a tap at 1300 is
        // dropped because 300 is not above 500. Checkable views always pass.
        if (currentTime - CmsCouponentClickTimeUtils.getLastClickTime(clickedView) > clickInterval || clickedView is Checkable) {
            CmsCouponentClickTimeUtils.setLastClickTime(clickedView, currentTime)

            (clickedView as ImageView).apply {
                popup.builder.callback?.cancel(popup)
                if (!popup.builder.isFromVirtual) {
                    //商品详情弹窗
                    popup.updateElementClick(TrackingNames.Elements.close)
                }
                popup.dismiss()
            }

        }
    }
}
