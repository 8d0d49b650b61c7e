/*
 * Handles the add-to-cart confirm button. When the selected SKU is not sold out, it hides the
 * keyboard and marks the popup as confirmed. It then normalizes the typed quantity against buyMin
 * and buyLimit, writes the result back into the field, and hands the final text to the builder
 * callback's confirm.
 */
package com.alvito.maxstore.lib.sku.popup

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.KeyboardUtils
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.github.easyview.EasyTextView

class ConfirmClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val popup: FindSkuListAndTagsBottomPopupView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime: Long = System.currentTimeMillis()
        // Same throttle as the other popup listeners: a tap within clickInterval of the last one
        // on this view is ignored unless the view is Checkable.
        if (currentTime - CmsCouponentClickTimeUtils.getLastClickTime(clickedView) > clickInterval || clickedView is Checkable) {
            CmsCouponentClickTimeUtils.setLastClickTime(clickedView, currentTime)

            (clickedView as EasyTextView).apply {
                //如果当前选中的 skuBean 售罄 不触发点击事件
                //是否售罄
                val isOutOfStock = popup.currentBean?.promotionTag?.outOfStock ?: false

                // Sold-out SKUs end the click silently: no tracking, no callback, and the quantity
                // is left untouched.
                if (!isOutOfStock) {

                    if (!popup.builder.isFromVirtual) {
                        //商品详情弹窗
                        popup.updateElementClick(TrackingNames.Elements.addCart)
                    }

                    KeyboardUtils.hideSoftInput(popup.tvConfirm)

                    // Set in every branch, before the quantity is rewritten and before confirm is
                    // called.
                    popup.isFromConfirmClick = true

                    popup.etSkuQuantityInput.text.toString().apply {
                        // Empty input becomes buyMin, or 1 when buyMin is 0, and then confirms
                        // without a toast.
                        if (TextUtils.isEmpty(this)) {//输入的为空 默认（最小起购量）
                            if (popup.currentBean?.buyMin == 0) {//若最小起购量为0：默认带出1
                                popup.etSkuQuantityInput.setText("1")
                            } else {//若最小起购量大于0：默认带出最小起购量数
                                popup.etSkuQuantityInput.setText(popup.currentBean?.buyMin.toString())
                            }
                            popup.etSkuQuantityInput.setSelection(popup.etSkuQuantityInput.text.toString().length)
                            // The normalized value goes to updateQuantityOperator before confirm,
                            // so both receive the same number.
                            popup.updateQuantityOperator(popup.etSkuQuantityInput.text.toString().toInt())
                            //不弹toast，直接按最小起购量数回调确定
                            popup.builder.callback?.confirm(
                                popup,
                                popup.currentBean,
                                popup.etSkuQuantityInput.text.toString()
                            )
                            return
                        } else if (this.toInt() <= popup.currentBean?.buyMin!!) {//若输入值≤最小起购量：默认带出最小起购量
                            if (popup.currentBean?.buyMin == 0) {//若最小起购量为0：默认带出1
                                popup.etSkuQuantityInput.setText("1")
                            } else {//若最小起购量大于0：默认带出最小起购量数
                                popup.etSkuQuantityInput.setText(popup.currentBean?.buyMin.toString())
                            }
                            popup.etSkuQuantityInput.setSelection(popup.etSkuQuantityInput.text.toString().length)
                            popup.updateQuantityOperator(popup.etSkuQuantityInput.text.toString().toInt())

                            //不弹toast，直接按最小起购量数回调确定
                            popup.builder.callback?.confirm(
                                popup,
                                popup.currentBean,
                                popup.etSkuQuantityInput.text.toString()
                            )
                            return
                        } else if (this.toInt() >= popup.currentBean?.buyLimit!!) {
                            if (popup.currentBean?.buyLimit == 0) {//若最大限购量为0：输入值大于9999时带出9999
                                if (this.toInt() > 9999) {
                                    popup.etSkuQuantityInput.setText("9999")
                                }
                            } else {//若最大限购量>0：带出最大限购值
                                popup.etSkuQuantityInput.setText(popup.currentBean?.buyLimit.toString())
                            }

                            // The cursor moves to the end of whatever text now stands, which may
                            // be unchanged in the buyLimit 0 case.
                            popup.etSkuQuantityInput.setSelection(popup.etSkuQuantityInput.text.toString().length)
                            popup.updateQuantityOperator(popup.etSkuQuantityInput.text.toString().toInt())

                            //不弹toast，直接按带出的数量回调确定
                            popup.builder.callback?.confirm(
                                popup,
                                popup.currentBean,
                                popup.etSkuQuantityInput.text.toString()
                            )
                            return
                        } else {//若最小起购量<输入量<最大限购量
                            // Here the text already holds the accepted value, so only the cursor
                            // moves before confirming.
                            popup.etSkuQuantityInput.setSelection(this.length)
                            popup.updateQuantityOperator(this.toInt())

                            //不弹toast，直接按输入数量回调确定
                            popup.builder.callback?.confirm(
                                popup,
                                popup.currentBean,
                                popup.etSkuQuantityInput.text.toString()
                            )
                            return
                        }
                    }

                }

            }

        }
    }
}
