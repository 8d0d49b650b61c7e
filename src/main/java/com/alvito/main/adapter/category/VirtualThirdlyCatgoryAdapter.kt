/*
 * A RecyclerView adapter that shows a list of category items, lays them out three per row,
 * highlights the one marked isSelect and reports taps that change the selection. setNewData loads
 * the list and finds the selected index. Each bind then sizes the item, colours it by its flag,
 * attaches a click listener and, if an ExposureDispatcher has been set, registers an exposure
 * candidate under a key stored per holder. Detaching a holder or the whole adapter unregisters
 * those keys. A tap moves the selection, rewrites every item's isSelect flag, refreshes both rows
 * and passes both indices to the callback.
 */
package com.alvito.main.adapter.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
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

class VirtualThirdlyCatgoryAdapter() : RecyclerView.Adapter<VirtualThirdlyCatgoryAdapter.ViewHolder>() {
    /**
     * The same list instance is returned by getDataResource and passed to the callback, so outside
     * code sees and can change these items.
     */
    private var dataResource: ArrayList<ShoppingGuideApiCategoryListData> = arrayListOf()
    private var mCallBack: OnItemClickCallback? = null
    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * Holds the key each holder was last registered under; a later bind of the same holder
     * overwrites it.
     */
    private val registeredExposureKeys = HashMap<ViewHolder, String>()
    /**
     * -1 means no selection; indexOfFirst also returns -1 when no item has isSelect set.
     */
    private var mSelectPosition = -1

    fun setExposureDispatcher(dispatcher: ExposureDispatcher?) {
        exposureDispatcher = dispatcher
    }

    fun setCallback(callBack: OnItemClickCallback) {
        mCallBack = callBack
    }

    fun setNewData(dataList: ArrayList<ShoppingGuideApiCategoryListData>?) {
        // A null or empty list leaves the current items and selection as they were instead of
        // clearing them.
        if (dataList.isNullOrEmpty()) return
        dataResource.clear()
        dataResource.addAll(dataList)
        mSelectPosition = dataResource.indexOfFirst { it.isSelect }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            VirtualThirdlyCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shoppingGuideApiCategoryListData = dataResource[position]
        // Layout parameters are set first, then text and colours, then a listener bound to this
        // position, and last the exposure registration for the holder's view.
        resetItemViewParam(holder)
        showThirdlyCategoryItemView(holder, position, shoppingGuideApiCategoryListData)
        initListener(holder, position, shoppingGuideApiCategoryListData)
        registerThirdlyPopupItemExposureCandidate(holder, shoppingGuideApiCategoryListData)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The key stored at registration is used, so it matches even after the list changed.
        val key = registeredExposureKeys.remove(holder) ?: return
        exposureDispatcher?.unregisterCandidate(key, false)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Keys are rebuilt from the current items, using the id or else the list index, so an
        // id-less item's key matches only if it was registered at that same layout position.
        val dispatcher = exposureDispatcher ?: return
        dataResource.forEachIndexed { index, item ->
            dispatcher.unregisterCandidate("virtual_category_l3_panel_item_${item.id ?: index}", false)
        }
    }

    private fun registerThirdlyPopupItemExposureCandidate(
        holder: ViewHolder,
        data: ShoppingGuideApiCategoryListData
    ) {
        val dispatcher = exposureDispatcher ?: return
        // Falls back to the layout position when the id is null. onDetachedFromRecyclerView builds
        // the same key, so both formats must stay in step.
        val candidateKey = "virtual_category_l3_panel_item_${data.id ?: holder.layoutPosition}"
        registeredExposureKeys[holder] = candidateKey
        dispatcher.registerCandidate(
            ExposureCandidate(
                candidateKey,
                holder.itemView,
                RuleLevel.L2_STRUCTURAL
            ) {
                // The payload lambda reads the item captured at bind time; optional fields are
                // added only when non-null and non-empty.
                JSONObject().apply {
                    TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(MemberCacheContractBean().getPreviousNonCategoryTabCode())?.let {
                        put("df_prepageLayouttype", it)
                    }
                    put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                    put("df_modulename", TrackingNames.Modules.thirdLevelVirtualClassification)
                    put("df_elementname", TrackingNames.Elements.clickAll)
                    data.name?.takeIf { it.isNotEmpty() }?.let { put("df_contentTitle", it) }
                    data.secondParentName?.takeIf { it.isNotEmpty() }?.let { put("df_contentSubtitle", it) }
                    data.firstParentName?.takeIf { it.isNotEmpty() }?.let { put("df_content", it) }
                    // The number is converted with toInt before it is stored in the payload.
                    data.hPbanenrNum?.let { put("df_HPbanenrNum", it.toInt()) }
                }
            }
        )
    }

    private fun resetItemViewParam(holder: ViewHolder) {
        // Integer pixel arithmetic; for example, a 1080 px screen at 3x density gives (1080 - 90 -
        // 4 * 240) / 2 = 15 px.
        val itemWidth: Int =
            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f) - SizeUtils.dp2px(80f) * 4) / 2
        var layoutParams = holder.itemView.layoutParams
        // A view with no layout params throws here, and params of any other type fail the cast
        // with ClassCastException.
        layoutParams = if (null == layoutParams) {
            throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView.LayoutParams")
        } else {
            layoutParams as RecyclerView.LayoutParams
        }
        // Only the first two items of every group of three get a right margin
        when (holder.layoutPosition % 3) {
            0,1 -> { layoutParams.rightMargin = itemWidth }
            else -> { layoutParams.rightMargin = 0 }
        }
        layoutParams.width = SizeUtils.dp2px(80f)
        layoutParams.bottomMargin = SizeUtils.dp2px(10f)
        holder.itemView.layoutParams = layoutParams
    }

    private fun showThirdlyCategoryItemView(
        holder: ViewHolder,
        position: Int,
        shoppingGuideApiCategoryListData: ShoppingGuideApiCategoryListData
    ) {
        holder.mBind.easyTvThirdlyName.text = shoppingGuideApiCategoryListData.name
        if (shoppingGuideApiCategoryListData.isSelect) {
            // The selected position is taken from the new list in setNewData and refreshed here,
            // during binding.
            mSelectPosition = position
            holder.mBind.easyTvThirdlyName.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
            val color = Color.parseColor(CompanyConfig.globalThemeColor)
            // Alpha 26 of 255 gives roughly a 10% tint of the theme colour; parseColor throws
            // IllegalArgumentException if the configured string cannot be parsed.
            val bgColor = Color.argb(26, Color.red(color), Color.green(color), Color.blue(color))
            holder.mBind.easyTvThirdlyName.setBackgroundColor(bgColor)
        } else {
            holder.mBind.easyTvThirdlyName.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.col_FF666666))
            holder.mBind.easyTvThirdlyName.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.col_FFF7F7F7))
        }
    }

    private fun initListener(
        holder: ViewHolder,
        currentPosition: Int,
        data: ShoppingGuideApiCategoryListData
    ) {
        holder.itemView.setOnClickListener {
            val previousSelectedPosition = mSelectPosition

            // Tapping the row that is already selected does nothing and does not call the
            // callback.
            if (currentPosition == previousSelectedPosition) return@setOnClickListener
            mSelectPosition = currentPosition

            // The old row is cleared and rebound only if something was selected before.
            if (previousSelectedPosition != -1) {
                dataResource[previousSelectedPosition].isSelect = false
                notifyItemChanged(previousSelectedPosition)
            }
            data.isSelect = true
            notifyItemChanged(mSelectPosition)
            // After this loop exactly one item is flagged, even if the loaded list had several.
            dataResource.forEachIndexed { index, data ->
                data.isSelect = (index == mSelectPosition)
            }
            // previousSelectedPosition is -1 when nothing was selected before the tap.
            mCallBack?.onItemClick(
                mSelectPosition,
                previousSelectedPosition,
                dataResource,
                data
            )

        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    fun getDataResource(): ArrayList<ShoppingGuideApiCategoryListData> = dataResource

    class ViewHolder(val mBind: VirtualThirdlyCategoryItemBinding) :
        RecyclerView.ViewHolder(mBind.root)


    /**
     * Called after every tap that changes the selection, once the flags have been rewritten and
     * both rows notified.
     */
    interface OnItemClickCallback {
        fun onItemClick(
            currentPosition: Int,
            previousSelectedPosition: Int,
            dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
            data: ShoppingGuideApiCategoryListData
        )
    }

}
