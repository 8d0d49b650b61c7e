/*
 * Records that the quantity field was tapped by setting isEtSkuQuantityInputClick on the popup,
 * after the shared per-view throttle. It changes nothing else.
 */
package com.alvito.maxstore.lib.sku.popup

import android.view.View
import android.widget.Checkable
import android.widget.EditText
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils

class QuantityInputClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val popup: FindSkuListAndTagsBottomPopupView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime: Long = System.currentTimeMillis()
        if (currentTime - CmsCouponentClickTimeUtils.getLastClickTime(clickedView) > clickInterval || clickedView is Checkable) {
            CmsCouponentClickTimeUtils.setLastClickTime(clickedView, currentTime)

            (clickedView as EditText).apply {
                // The flag is only ever set to true here; nothing in this listener resets it.
                popup.isEtSkuQuantityInputClick = true
            }

        }
    }
}
