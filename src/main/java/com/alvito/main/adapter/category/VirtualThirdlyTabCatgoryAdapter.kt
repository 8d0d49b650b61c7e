/*
 * Shows a list of third-level category tabs where at most one tab is meant to be selected, and
 * tracks which tabs are exposed on screen. setNewData copies the list and finds the selected index
 * from the isSelect flags. Each bind styles the row and attaches a click listener. A click, or
 * refreshItemView, moves mSelectPosition, clears the old row's flag, redraws both rows and then
 * calls the callback. Attached rows are registered with the exposure dispatcher, and the key each
 * holder used is stored so detaching unregisters that same key; the dispatcher and callback must
 * be set before they can have any effect.
 */
package com.alvito.main.adapter.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.tracking.TrackingPayloadBuilder
import com.alvito.main.R
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.databinding.VirtualThirdlyCategoryItemBinding

import org.json.JSONObject

class VirtualThirdlyTabCatgoryAdapter : RecyclerView.Adapter<VirtualThirdlyTabCatgoryAdapter.ViewHolder>() {

    private var mCallBack: OnItemClickCallback? = null

    /**
     * -1 means nothing is selected. Binding a selected row also writes this field.
     */
    private var mSelectPosition = -1

    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * Holds the key each holder was registered under, so detaching does not have to rebuild it
     * from data that may have changed.
     */
    private val registeredExposureKeys = HashMap<ViewHolder, String>()

    /**
     * The list can be read from outside. refreshItemView replaces it with the caller's list
     * instead of copying it.
     */
    var dataResource = ArrayList<ShoppingGuideApiCategoryListData>()
        private set

    fun setExposureDispatcher(dispatcher: ExposureDispatcher?) {
        exposureDispatcher = dispatcher
    }

    fun setCallback(callBack: OnItemClickCallback) {
        this.mCallBack = callBack
    }

    /**
     * A null or empty input is ignored and the current list stays. With flags [false, true,
     * false], indexOfFirst gives 1; if no flag is set it gives -1.
     */
    fun setNewData(data: ArrayList<ShoppingGuideApiCategoryListData>?) {
        if (data.isNullOrEmpty()) return
        dataResource.clear()
        dataResource.addAll(data)
        mSelectPosition = dataResource.indexOfFirst { it.isSelect }
        notifyDataSetChanged()
    }

    class ViewHolder(val mBind: VirtualThirdlyCategoryItemBinding) : RecyclerView.ViewHolder(mBind.root)

    fun interface OnItemClickCallback {
        fun onItemClick(
            currentPosition: Int,
            previousSelectedPosition: Int,
            dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
            data: ShoppingGuideApiCategoryListData
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(VirtualThirdlyCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataResource[position]
        resetItemViewParam(holder)
        showThirdlyCategoryItemView(holder, position, data)
        initListener(holder, position, data)
    }

    private fun resetItemViewParam(holder: ViewHolder) {
        // The cast relies on the item having RecyclerView layout params. The 5dp right margin is
        // set again on every bind so recycled views never keep an older margin.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.rightMargin = SizeUtils.dp2px(5f)
        holder.itemView.layoutParams = params
    }

    private fun showThirdlyCategoryItemView(
        holder: ViewHolder,
        position: Int,
        shoppingGuideApiCategoryListData: ShoppingGuideApiCategoryListData
    ) {
        holder.mBind.easyTvThirdlyName.text = shoppingGuideApiCategoryListData.name
        if (shoppingGuideApiCategoryListData.isSelect) {
            // If several items are flagged, the one bound last becomes mSelectPosition.
            mSelectPosition = position
            holder.mBind.easyTvThirdlyName.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
            // Color.parseColor throws IllegalArgumentException if the configured theme string
            // cannot be parsed. The color is split into channels so it can be rebuilt with a new
            // alpha.
            val globalThemeColor = Color.parseColor(CompanyConfig.globalThemeColor)
            val red = Color.red(globalThemeColor)
            val green = Color.green(globalThemeColor)
            val blue = Color.blue(globalThemeColor)
            // Theme color with a low alpha as the selected background
            var argb = android.graphics.Color.argb(0x1a, red, green, blue)
            holder.mBind.easyTvThirdlyName.setBackgroundColor(argb)
        } else {
            holder.mBind.easyTvThirdlyName.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.col_FF666666
                )
            )
            holder.mBind.easyTvThirdlyName.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.col_FFF7F7F7
                )
            )
        }
    }

    /**
     * Selects a row from code. If the row is already selected, it returns early and the callback
     * is not called. The previous flag is cleared in the old dataResource before the list is
     * swapped. For example, with previous 2 and current 0, item 2 of the old list is cleared, item
     * 0 of the new list is flagged, and the callback receives (0, 2, list, item).
     */
    fun refreshItemView(mThirdlyCategoryList: ArrayList<ShoppingGuideApiCategoryListData>, currentPosition: Int) {
        val previousSelectedPosition = mSelectPosition
        if (currentPosition == mSelectPosition) {
            return
        }
        mSelectPosition = currentPosition
        if (previousSelectedPosition != -1) {
            dataResource[previousSelectedPosition].isSelect = false
            notifyItemChanged(previousSelectedPosition)
        }

        val data = mThirdlyCategoryList[mSelectPosition]
        data.isSelect = true
        notifyItemChanged(mSelectPosition)
        dataResource = mThirdlyCategoryList
        mCallBack?.onItemClick(mSelectPosition, previousSelectedPosition, mThirdlyCategoryList, data)
    }

    private fun initListener(holder: ViewHolder, currentPosition: Int, data: ShoppingGuideApiCategoryListData) {
        // currentPosition is captured at bind time. The listener is replaced on every bind, so it
        // follows the last bound position.
        holder.itemView.setOnClickListener { view ->
            if (currentPosition == mSelectPosition) {
                return@setOnClickListener
            }

            val previousSelectedPosition = mSelectPosition
            mSelectPosition = currentPosition
            if (previousSelectedPosition != -1) {
                dataResource[previousSelectedPosition].isSelect = false
                notifyItemChanged(previousSelectedPosition)
            }

            data.isSelect = true
            notifyItemChanged(mSelectPosition)

            // Sets every flag again so that only mSelectPosition stays true, which removes any
            // stale flags left by earlier data.
            dataResource.forEachIndexed { index, data ->
                data.isSelect = index == mSelectPosition
            }

            // The callback receives the adapter's own list, not a copy.
            mCallBack?.onItemClick(mSelectPosition, previousSelectedPosition, dataResource, data)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        registerExposureCandidate(holder)
    }

    private fun registerExposureCandidate(holder: ViewHolder) {
        val dispatcher = exposureDispatcher ?: return
        // The layout position is used as the data index. A position of -1 or one past the end of
        // the list skips registration.
        val adapterPosition = holder.layoutPosition
        if (adapterPosition !in 0 until dataResource.size) return
        val data = dataResource[adapterPosition]
        // The key falls back to the position when id is null.
        val candidateKey = "virtual_category_l3_tab_id_${data.id ?: adapterPosition}"
        registeredExposureKeys[holder] = candidateKey
        dispatcher.registerCandidate(
            ExposureCandidate(
                candidateKey,
                holder.itemView,
                RuleLevel.L1_STRICT,
                {
                    // The payload is built in a lambda, so it reads data whenever the dispatcher
                    // calls it, not when the row is registered.
                    JSONObject().apply {
                        val mainLayoutType = TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
                            MemberCacheContractBean().getPreviousNonCategoryTabCode()
                        )
                        // The previous layout type is added only when the tab code maps to a
                        // label.
                        if (mainLayoutType != null) {
                            put("df_prepageLayouttype", mainLayoutType)
                        }
                        put(
                            "df_pagename",
                            TrackingNames.Pages.virtualCategoryLayout
                        )
                        put(
                            "df_modulename",
                            TrackingNames.Modules.thirdLevelVirtualClassification
                        )
                        put(
                            "df_elementname",
                            TrackingNames.Elements.clickVirtualClassification
                        )
                        // Null or empty names are left out instead of being sent as empty fields.
                        data.name.takeIf { !it.isNullOrEmpty() }?.let { put("df_contentTitle", it) }
                        data.secondParentName.takeIf { !it.isNullOrEmpty() }?.let { put("df_contentSubtitle", it) }
                        data.firstParentName.takeIf { !it.isNullOrEmpty() }?.let { put("df_content", it) }

                        // The banner number is added only when it is non-null.
                        data.hPbanenrNum?.let {
                            put("df_HPbanenrNum", it)
                        }
                    }
                }
            )
        )
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The key stored in registerExposureCandidate is used, so it matches after a data change.
        val candidateKey = registeredExposureKeys.remove(holder) ?: return
        exposureDispatcher?.unregisterCandidate(candidateKey, false)
    }

}
