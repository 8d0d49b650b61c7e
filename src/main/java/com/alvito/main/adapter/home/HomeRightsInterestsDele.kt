/*
 * Binds a home-feed row from a PersonInfoModel. The row has a header with a title, a localized
 * item count and an optional link, a two-column grid of categories, and a background image.
 * onBindViewHolder fills the header and calls setRightsList to build the grid. It then waits until
 * the root has been laid out before sizing the background to the row's height and loading the
 * picture. Until that layout pass runs, the background is collapsed to zero height and painted
 * white, so a recycled holder does not keep the previous item's picture or size.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeRightsInterestDeleAdapterBinding
import com.alvito.main.model.home.PersonInfoModel
import com.alvito.main.view.GridItemDecoration
import com.drakeet.multitype.ItemViewDelegate

/**
 * 特权
 * [R.layout.main_home_rights_interest_dele_adapter]
 */
class HomeRightsInterestsDele : ItemViewDelegate<PersonInfoModel, HomeRightsInterestsDele.ViewHolder>() {

    class ViewHolder(val binding: MainHomeRightsInterestDeleAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeRightsInterestDeleAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PersonInfoModel) {
        // Resetting the height to 0 keeps a recycled holder's old background height from carrying
        // into this item's layout pass.
        val layoutParams = holder.binding.ivBg.layoutParams
        layoutParams.height = 0
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.binding.ivBg.layoutParams = layoutParams
        // Loading a plain color resource replaces any image a recycled holder still shows until
        // backgroundPicture is loaded after layout.
        Glide.with(holder.binding.ivBg).load(R.color.col_ffffff).into(holder.binding.ivBg)
        holder.binding.tvTitle.text = item.title
        // LanguageUtil.isEN() chooses the sentence around item.count; for example, a count of 3
        // shows "共3项" when the language is not English.
        holder.binding.tvSubTitle.text = if (LanguageUtil.isEN()){
            "Tatal ${item.count}"
        }else{
            "共${item.count}项"
        }
        setRightsList(holder, item)
        // An empty or null moreLink makes the top-bar click do nothing, matching the arrow being
        // hidden below; otherwise the link opens as a web page with partial loading.
        holder.binding.rlTopBar.setOnClickListener {
            if (!TextUtils.isEmpty(item.moreLink)) {
                TurnUtilsKt.turnWeb(
                    holder.binding.root.context,
                    item.moreLink,
                    "",
                    LoadingDelegate.typePartLoading
                )
            }
        }
        if (item.moreLink.isNullOrEmpty()) {
            holder.binding.ivArrow.visibility = View.GONE
        } else {
            holder.binding.ivArrow.visibility = View.VISIBLE
        }
        // Stretch the background to the item's measured height once it is laid out
        holder.binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Removing the listener first makes it run once per bind; otherwise every later
                // layout pass would reset the params and reload the picture again.
                holder.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // For example, a root laid out at 600 px gives the background a height of 600 px;
                // if backgroundPicture is empty, the white fill from the bind step stays.
                val height = holder.binding.root.height
                val layoutParams = holder.binding.ivBg.layoutParams
                layoutParams.height = height
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.binding.ivBg.layoutParams = layoutParams
                if (!TextUtils.isEmpty(item.backgroundPicture)) {
                    Glide.with(holder.binding.ivBg).load(item.backgroundPicture)
                        .into(holder.binding.ivBg)
                }
            }
        })

    }

    private fun setRightsList(holder: ViewHolder, item: PersonInfoModel) {
        // Without categories the grid is not set up, and any previous adapter is cleared.
        if (item.category.isNullOrEmpty()){
            holder.binding.rv.adapter = null
            return
        }
        //设置分割线
        while (holder.binding.rv.itemDecorationCount > 0) {
            holder.binding.rv.removeItemDecorationAt(0)
        }
        holder.binding.rv.addItemDecoration(
            GridItemDecoration.Builder(holder.binding.rv.context)
                .setHorizontalSpan(R.dimen.dp_5)
                .setVerticalSpan(R.dimen.dp_5)
                .setColorResource(R.color.base_transparent)
                .setShowLastLine(false)
                .build()
        )
        val layoutManager = GridLayoutManager(holder.binding.root.context, 2)
        // An odd last item spans both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 5 categories, position 4 gets span 2 and positions 0–3 get span 1; with 4
                // categories, every position gets span 1.
                return if (item.category!!.size - 1 == position && item.category!!.size % 2 == 1) {
                    2
                } else {
                    1
                }
            }
        }
        holder.binding.rv.layoutManager = layoutManager
        if (!item.category.isNullOrEmpty()) {
            // Each bind builds a new item adapter from the category list and moreLink, which
            // replaces whatever adapter the grid had before.
            val adapterDelegate = HomeRightsInterestItemAdapter(item.category!!, item.moreLink)
            holder.binding.rv.adapter = adapterDelegate
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
