/*
 * Shows a row of first-level categories, each one fifth of the screen wide, with one item
 * highlighted in the theme color. The selection is kept twice: in mSelectPosition and in each
 * item's isSelect flag. setNewData takes the index from the flags, binding refreshes it, and
 * clicks move it and report it through the callback. When a dispatcher is set, each item view is
 * registered as an exposure candidate when it attaches, and the key is kept per holder so the same
 * key is unregistered on detach.
 */
package com.alvito.main.adapter.category

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.tracking.TrackingPayloadBuilder
import com.alvito.main.R
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.databinding.VirtualFirstCategoryItemPopupBinding
import org.json.JSONObject

class VirtualFirstCatgoryAdapter : RecyclerView.Adapter<VirtualFirstCatgoryAdapter.ViewHolder>() {

    private var mCallBack: OnItemClickCallback? = null
    private var dataResource = arrayListOf<ShoppingGuideApiCategoryListData>()
    /**
     * -1 means nothing is selected; indexOfFirst also returns -1 when no item has isSelect set.
     */
    private var mSelectPosition = -1

    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * Holds the key each attached holder registered with, so detach can remove exactly that key.
     */
    private val registeredExposureKeys = HashMap<ViewHolder, String>()

    /**
     * onItemClick receives the new index, the previous index (possibly -1), the adapter's live
     * list and the clicked item; onSelectItemClick fires when the already selected item is tapped
     * again.
     */
    interface OnItemClickCallback {
        fun onItemClick(
            currentPosition: Int, previousSelectedPosition: Int,
            dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
            data: ShoppingGuideApiCategoryListData
        )

        fun onSelectItemClick()
    }

    /**
     * Only views that attach while a dispatcher is set get registered, so set it before the list
     * is shown.
     */
    fun setExposureDispatcher(dispatcher: ExposureDispatcher?) {
        exposureDispatcher = dispatcher
    }

    fun setCallback(callBack: OnItemClickCallback) {
        this.mCallBack = callBack
    }

    /**
     * A null or empty list is ignored and the old items stay; for flags [false, true, false] the
     * selected index becomes 1.
     */
    fun setNewData(ds: ArrayList<ShoppingGuideApiCategoryListData>?) {
        if (ds.isNullOrEmpty()) return

        this.dataResource.clear()
        this.dataResource.addAll(ds)
        mSelectPosition = ds.indexOfFirst { it.isSelect }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so caller edits change what is bound.
     */
    fun getDataResource():ArrayList<ShoppingGuideApiCategoryListData> {
        return dataResource
    }

    class ViewHolder(val mBind: VirtualFirstCategoryItemPopupBinding) : RecyclerView.ViewHolder(mBind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            VirtualFirstCategoryItemPopupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataResource[position]

        // 重置样式
        resetItemViewParam(holder)
        // Layout is reset before styling, and the listener is attached after it, on every bind, so
        // recycled views carry nothing from their previous item.
        showFirstCategoryItemView(holder, position, data)

        initListener(holder, position, data)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val dispatcher = exposureDispatcher ?: return
        val position = holder.bindingAdapterPosition
        // NO_POSITION occurs while an adapter update is pending; such a view is not registered.
        if (position == RecyclerView.NO_POSITION) return
        val data = dataResource.getOrNull(position) ?: return
        registeredExposureKeys[holder] = popupFirstCategoryExposureKey(data, position)
        registerPopupFirstCategoryExposureCandidate(dispatcher, holder.itemView, position, data)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The key stored at attach is used, so it matches even after setNewData replaced the list.
        val key = registeredExposureKeys.remove(holder) ?: return
        val dispatcher = exposureDispatcher ?: return
        dispatcher.unregisterCandidate(key, false)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        val dispatcher = exposureDispatcher ?: return
        // Keys are rebuilt from the current list in the same way as at attach, so every listed
        // item's candidate is unregistered, on screen or not.
        dataResource.forEachIndexed { index, data ->
            dispatcher.unregisterCandidate(
                popupFirstCategoryExposureKey(data, index),
                false
            )
        }
    }

    /**
     * Uses the item id, or the position when the id is null: id 42 gives
     * "virtual_category_l1_popup_42", and a null id at position 3 gives
     * "virtual_category_l1_popup_3".
     */
    private fun popupFirstCategoryExposureKey(
        data: ShoppingGuideApiCategoryListData?,
        position: Int
    ): String = "virtual_category_l1_popup_${(data?.id ?: position).toString()}"

    private fun registerPopupFirstCategoryExposureCandidate(
        dispatcher: ExposureDispatcher,
        itemView: View,
        position: Int,
        data: ShoppingGuideApiCategoryListData
    ) {
        val key = popupFirstCategoryExposureKey(data, position)
        dispatcher.registerCandidate(
            ExposureCandidate(
                key,
                itemView,
                RuleLevel.L2_STRUCTURAL,
                {
                    // This lambda builds the payload each time it is invoked, so the item fields
                    // are read then. The previous layout label is added only when it is non-null,
                    // the title only when it is non-empty, and df_HPbanenrNum only when it is
                    // non-null.
                    JSONObject().apply {
                        TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(MemberCacheContractBean().getPreviousNonCategoryTabCode())?.let {
                            put("df_prepageLayouttype", it)
                        }
                        put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                        put("df_modulename", TrackingNames.Modules.firstLevelVirtualClassification)
                        put("df_elementname", TrackingNames.Elements.clickAll)
                        data.name?.takeIf { it.isNotEmpty() }?.let { put("df_contentTitle", it) }
                        data.hPbanenrNum?.let { put("df_HPbanenrNum", it) }
                    }
                }
            )
        )
    }

    /**
     * 重置样式
     */
    private fun resetItemViewParam(holder: ViewHolder) {
        // item 宽度重置为屏幕宽度的 1/5
        val itemWidth: Int = ScreenUtils.getScreenWidth() / 5
        // The cast throws if the item view's params are not RecyclerView.LayoutParams; on a 1080
        // px wide screen each item gets 216 px.
        val layoutParams: ViewGroup.LayoutParams =
            holder.itemView.getLayoutParams() as RecyclerView.LayoutParams
        layoutParams.width = itemWidth
        // 设置每个 item 的边距
        (layoutParams as RecyclerView.LayoutParams).bottomMargin = SizeUtils.dp2px(15f)
        holder.itemView.setLayoutParams(layoutParams)
    }

    private fun showFirstCategoryItemView(
        holder: ViewHolder,
        position: Int,
        shoppingGuideApiCategoryListData: ShoppingGuideApiCategoryListData
    ) {
        // Both branches set the background, text color and size, so a recycled view never keeps
        // the other state's style.
        if (shoppingGuideApiCategoryListData.isSelect) {
            // The selected index is taken from the new list in setNewData and refreshed here,
            // during binding.
            mSelectPosition = position
            // 选中样式
            val drawable = ContextCompat.getDrawable(
                holder.mBind.root.context,
                R.drawable.res_virtual_first_category_icon_select_bg
            )?.mutate()
            (drawable as? GradientDrawable)?.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
            holder.mBind.ivFirstCategoryIconBg.setImageDrawable(drawable)
            holder.mBind.tvFirstCategoryName.setBackgroundColor(Color.parseColor(CompanyConfig.globalThemeColor))
            holder.mBind.tvFirstCategoryName.setTextColor(Color.parseColor("#FFFFFFFF"))
            holder.mBind.tvFirstCategoryName.textSize = 11f
        } else {
            // 未选中样式
            holder.mBind.ivFirstCategoryIconBg.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.res_virtual_first_category_icon_unselect_bg
                )
            )
            holder.mBind.tvFirstCategoryName.setBackgroundColor(Color.parseColor("#00000000"))
            holder.mBind.tvFirstCategoryName.setTextColor(Color.parseColor("#FF666666"))
            holder.mBind.tvFirstCategoryName.textSize = 11f
            // Only the unselected branch resets the typeface; the selected branch leaves it
            // unchanged.
            holder.mBind.tvFirstCategoryName.typeface = Typeface.DEFAULT
        }
        // The icon shows the placeholder while it loads.
        Glide.with(holder.itemView.context)
            .load(shoppingGuideApiCategoryListData.icon)
            .placeholder(R.mipmap.cms_dfflw_place_holder)
            .into(holder.mBind.easyIvFirstCategoryIcon)
        holder.mBind.tvFirstCategoryName.text = shoppingGuideApiCategoryListData.name
    }

    private fun initListener(holder: ViewHolder, currentPosition: Int, data: ShoppingGuideApiCategoryListData) {
        // currentPosition is captured at bind time, so it stays correct only because the
        // notifyItemChanged calls rebind the changed items.
        holder.itemView.setOnClickListener {
            // 之前选中的position
            val previousSelectedPosition = mSelectPosition
            // 点击的是当前选中的position
            if (currentPosition == previousSelectedPosition) {
                this.mCallBack?.onSelectItemClick()
                return@setOnClickListener
            }
            // 点击的是其他position
            mSelectPosition = currentPosition
            // 刷新上一个选中的item
            if (previousSelectedPosition != -1) {
                dataResource[previousSelectedPosition].isSelect = false
                notifyItemChanged(previousSelectedPosition)
            }
            // 选中当前item
            data.isSelect = true
            notifyItemChanged(mSelectPosition)
            // 重置当前选中
            dataResource.forEachIndexed { index, item ->
                item.isSelect = index == mSelectPosition
            }
            this.mCallBack?.onItemClick(
                mSelectPosition,
                previousSelectedPosition,
                dataResource,
                data
            )
        }
    }
}
