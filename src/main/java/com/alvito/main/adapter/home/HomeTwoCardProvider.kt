/*
 * Shows a RetentionModel row as a card with a title, a subtitle and up to two images from
 * staffSecurityList. Each image opens its entry's h5Link and reports a click with its own event
 * tag. onCreateViewHolder builds a MyViewHolder, so convert can reach the card's views as fields.
 * If the list is null or empty, the whole card layout is hidden.
 */
package com.alvito.main.adapter.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.HomeModel
import com.alvito.main.model.home.RetentionModel

class HomeTwoCardProvider(var fra: HomeFragment) : BaseItemProvider<HomeModel>() {

    override fun convert(holder: BaseViewHolder, item: HomeModel) {
        // When either type check fails, nothing is bound and the holder keeps its earlier state.
        if (item is RetentionModel && holder is MyViewHolder) {
            // Visibility is reset first, because a recycled holder may have been hidden by an
            // earlier bind that had an empty list.
            holder.tolLayout.visibility = View.VISIBLE
            holder.title.text = item.title
            holder.subtitle.text = item.subtitle
            item.staffSecurityList?.let {
                if (it.size>0){
                    // The first entry always fills the insurance image. The second entry, if
                    // present, fills the health image.
                    GlideUtils.loadPic(context, it[0].imgUrl, holder.insurance)
                    // The listener reads staffSecurityList again when tapped, not the list
                    // captured when the row was bound.
                    holder.insurance.setOnClickListener { v ->
                        TurnUtilsKt.turnWeb(fra.act, item.staffSecurityList!![0].h5Link, "")
                        GrowingIOUtils.elementClick("百福得首页","首页","insurance_hot_event")
                    }
                    // With exactly one entry, the health image is cleared and has no listener.
                    if (it.size>1){
                        GlideUtils.loadPic(context, it[1].imgUrl, holder.health)
                        holder.health.setOnClickListener { v ->
                            TurnUtilsKt.turnWeb(fra.act, item.staffSecurityList!![1].h5Link, "")
                            GrowingIOUtils.elementClick("百福得首页","首页","insurance_picture_event")
                        }
                    }else{
                        // Clearing stops a recycled holder from still showing an earlier second
                        // image.
                        Glide.with(holder.health).clear(holder.health)
                        holder.health.setOnClickListener(null)
                    }
                }else{
                    // An empty list hides the card, the same as a null list below.
                    holder.tolLayout.visibility = View.GONE
                }
            } ?: run {
                holder.tolLayout.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Returning MyViewHolder is what lets the holder check in convert succeed.
        return MyViewHolder(parent.getItemView(layoutId))
    }

    /**
     * The setters ignore any value, so the layout and view type stay fixed.
     */
    override var layoutId: Int
        get() = R.layout.main_home_card_provider
        set(value) {}

    override var itemViewType: Int
        get() = HomeMultiAdapter.TWOCARDINT
        set(value) {}

    /**
     * Caches the card's five views so that convert does not look them up on each bind.
     */
    class MyViewHolder(v: View) : BaseViewHolder(v) {
        var title : TextView = v.findViewById(R.id.model_title)
        var subtitle : TextView = v.findViewById(R.id.subtitle)
        var insurance : ImageView =v.findViewById(R.id.insurance_img)
        var health : ImageView =v.findViewById(R.id.health_img)
        var tolLayout : ConstraintLayout =v.findViewById(R.id.tol_layout)
    }
}
