/*
 * Opens a full-screen viewer for the selected SKU's image when the product thumbnail is tapped,
 * throttled like the popup's other listeners.
 */
package com.alvito.maxstore.lib.sku.popup

import android.view.View
import android.widget.Checkable
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.github.easyview.EasyImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class GoodsImageClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val popup: FindSkuListAndTagsBottomPopupView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime: Long = System.currentTimeMillis()
        if (currentTime - CmsCouponentClickTimeUtils.getLastClickTime(clickedView) > clickInterval || clickedView is Checkable) {
            CmsCouponentClickTimeUtils.setLastClickTime(clickedView, currentTime)

            (clickedView as EasyImageView).apply {

                //查看大图
                val smallImageView = popup.ivGoodsImg
                // The viewer is built on the popup builder's ctx and anchored on ivGoodsImg as its
                // source view. It loads currentBean's imgUrl through a Glide-based loader and
                // hides the save button.
                val asImageView = XPopup.Builder(popup.builder.ctx)
                    .asImageViewer(
                        smallImageView, //小图的控件
                        popup.currentBean?.imgUrl, //数据源，图片URL
                        SmartGlideImageLoader()  //加载ImageView的加载器
                    ).isShowSaveButton(false)
                asImageView.show()

            }

        }
    }
}
