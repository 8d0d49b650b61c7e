/*
 * Renders one floor row of the mall list. It takes a MallFloorModel, picks one of four layouts
 * from the size of its floor list, and sizes the visible image slots with ConstraintLayout ratios.
 * It then loads each entry's picture with GlideUtils and makes each slot open that entry's link
 * through TurnUtilsKt.turnWeb. The four RoundedImageViews come from one layout, and which ones
 * show depends on the list size, so entry i does not always land in slot i. Other MallModel
 * subtypes are ignored.
 */
package com.alvito.main.adapter.mall

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.mall.MallFloorModel
import com.alvito.main.model.mall.MallModel
import com.makeramen.roundedimageview.RoundedImageView

class MallFloorProvider(var fra: Fragment) : BaseItemProvider<MallModel>() {
    /**
     * The layout must hold image1 to image4 inside a ConstraintLayout, because convert casts their
     * layout params to ConstraintLayout.LayoutParams.
     */
    override val layoutId: Int get() {
        return R.layout.main_mall_occupation_provider
    }

    /**
     * A non-floor model or a null floor returns before any view is touched.
     */
    override fun convert(helper: BaseViewHolder, item: MallModel) {
        if (item !is MallFloorModel) {
            return
        }
        val image1 = helper.getView<RoundedImageView>(R.id.image1)
        val image2 = helper.getView<RoundedImageView>(R.id.image2)
        val image3 = helper.getView<RoundedImageView>(R.id.image3)
        val image4 = helper.getView<RoundedImageView>(R.id.image4)
        // Only the first three slots get a ratio in this method; image4 keeps whatever ratio its
        // layout gives it.
        val layoutParams1 = image1.layoutParams as ConstraintLayout.LayoutParams
        val layoutParams2 = image2.layoutParams as ConstraintLayout.LayoutParams
        val layoutParams3 = image3.layoutParams as ConstraintLayout.LayoutParams
        if (item.floor != null) {
            val bean = item.floor!!
            // Sizes outside 1..4, including an empty list, hide all four views.
            when (bean.size) {
                // One entry fills image1 at 355:310, width to height, so an image1 that is 710px
                // wide is 620px tall.
                1 -> {
                    //单图
                    layoutParams1.dimensionRatio = "355:310"
                    image1.visibility = View.VISIBLE
                    image2.visibility = View.GONE
                    image3.visibility = View.GONE
                    image4.visibility = View.GONE
                    var bean1 = bean[0]
                    GlideUtils.loadPic(context, bean1.imgUrl, image1)
                    // This listener captures bean1 at bind time, while the other cases read
                    // item.floor again when the view is tapped.
                    image1.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, bean1.linkUrl, "")
                    }
                }
                // Two entries use image1 at 355:155 and image4, while image2 and image3 stay
                // hidden.
                2 -> {
                    //2图
                    layoutParams1.dimensionRatio = "355:155"
                    image1.visibility = View.VISIBLE
                    image2.visibility = View.GONE
                    image3.visibility = View.GONE
                    image4.visibility = View.VISIBLE
                    var bean1 = bean[0]
                    var bean2 = bean[1]
                    GlideUtils.loadPic(context, bean1.imgUrl, image1)
                    GlideUtils.loadPic(context, bean2.imgUrl, image4)

                    // The entry is looked up in item.floor at tap time, so the link follows the
                    // list as it is then.
                    image1.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![0].linkUrl, "")
                    }
                    image4.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![1].linkUrl, "")
                    }
                }
                // Three entries skip image1: entry 0 goes to image2, entry 1 to image3 and entry 2
                // to image4, and image2 and image3 each get 177:155.
                3 -> {
                    //3图
                    layoutParams2.dimensionRatio = "177:155"
                    layoutParams3.dimensionRatio = "177:155"
                    image1.visibility = View.GONE
                    image2.visibility = View.VISIBLE
                    image3.visibility = View.VISIBLE
                    image4.visibility = View.VISIBLE
                    var bean1 = bean[0]
                    var bean2 = bean[1]
                    var bean3 = bean[2]
                    GlideUtils.loadPic(context, bean1.imgUrl, image2)
                    GlideUtils.loadPic(context, bean2.imgUrl, image3)
                    GlideUtils.loadPic(context, bean3.imgUrl, image4)

                    image2.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![0].linkUrl, "")
                    }
                    image3.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![1].linkUrl, "")
                    }
                    image4.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![2].linkUrl, "")
                    }
                }
                // Four entries fill every slot in order, with image1 and image2 at 177:100 and
                // image3 at 355:105, so a 710px-wide image3 is 210px tall.
                4 -> {
                    //4图
                    layoutParams1.dimensionRatio = "177:100"
                    layoutParams2.dimensionRatio = "177:100"
                    layoutParams3.dimensionRatio = "355:105"
                    image1.visibility = View.VISIBLE
                    image2.visibility = View.VISIBLE
                    image3.visibility = View.VISIBLE
                    image4.visibility = View.VISIBLE
                    var bean1 = bean[0]
                    var bean2 = bean[1]
                    var bean3 = bean[2]
                    var bean4 = bean[3]
                    GlideUtils.loadPic(context, bean1.imgUrl, image1)
                    GlideUtils.loadPic(context, bean2.imgUrl, image2)
                    GlideUtils.loadPic(context, bean3.imgUrl, image3)
                    GlideUtils.loadPic(context, bean4.imgUrl, image4)

                    image1.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![0].linkUrl, "")
                    }
                    image2.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![1].linkUrl, "")
                    }

                    image3.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![2].linkUrl, "")
                    }
                    image4.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, item.floor!![3].linkUrl, "")
                    }
                }
                else -> {
                    image1.visibility = View.GONE
                    image2.visibility = View.GONE
                    image3.visibility = View.GONE
                    image4.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The provider-based adapter binds items of type 6 with this provider.
     */
    override val itemViewType: Int get() = 6

}
