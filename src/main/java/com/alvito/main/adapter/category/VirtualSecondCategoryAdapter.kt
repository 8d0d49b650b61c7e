/*
 * Drives a list of second-level category tabs in which one row at a time is marked selected and
 * highlighted, and reports each exposure of a row to an optional exposure dispatcher. Binding
 * draws each row from its isSelect flag and wires a click handler. Clicks and refreshItemView move
 * the selection by clearing the old row, marking the new one, redrawing both and calling the
 * callback. Attach and detach register and unregister exposure candidates, and a holder map keeps
 * the item and position used at attach so detach can rebuild the same key.
 */
package com.alvito.main.adapter.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.VirtualCategoryExposureKeys
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.databinding.VirtualSecondCategoryItemBinding
import org.json.JSONObject
import java.util.ArrayList

/**
 * desc   : 二级分类
 */
class VirtualSecondCategoryAdapter(
    private val callBack: OnItemClickCallBack,
    var dataResource: ArrayList<ShoppingGuideApiCategoryListData>
) :
    BaseQuickAdapter<ShoppingGuideApiCategoryListData, BaseViewHolder>(
        R.layout.virtual_second_category_item
    ) {

    /**
     * Stays null until setExposureDispatcher is called; while it is null, attach registers
     * nothing.
     */
    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * Holds the item and position per attached holder, so the unregister key matches the
     * registered one even if the list or positions change in between.
     */
    private val registeredExposureRows =
        HashMap<BaseViewHolder, Pair<ShoppingGuideApiCategoryListData, Int>>()
    /**
     * Index of the selected row, or -1 when none is selected; clicks, refreshItemView and binding
     * a selected row all update it.
     */
    private var mSelectPosition = -1

    fun setExposureDispatcher(dispatcher: ExposureDispatcher?) {
        exposureDispatcher = dispatcher
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val mBind = VirtualSecondCategoryItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        return ViewHolder(mBind)
    }

    override fun convert(helper: BaseViewHolder, item: ShoppingGuideApiCategoryListData) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
        val holder = helper as ViewHolder

        // 显示二级分类Item UI布局
        showSecondCategoryItemView(holder, item)

        // 点击监听
        initListener(holder, item)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val dispatcher = exposureDispatcher ?: return
        // layoutPosition is part of the exposure key, so the item and position used here are kept
        // for the holder and reused at detach.
        val adapterPosition = holder.layoutPosition
        // A position with no item, such as -1 or one past the end, skips registration, so that
        // holder gets no map entry.
        val item = getItemOrNull(adapterPosition) ?: return
        registeredExposureRows[holder] = item to adapterPosition
        registerSecondCategoryExposureCandidate(
            dispatcher = dispatcher,
            itemView = holder.itemView,
            adapterPosition = adapterPosition,
            item = item
        )
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The entry is removed before the dispatcher check, so the map drops holders even after
        // the dispatcher has been set to null.
        val registered = registeredExposureRows.remove(holder)
        val dispatcher = exposureDispatcher ?: return
        // The item and position stored at attach are used, so the key matches the one built in
        // registerSecondCategoryExposureCandidate even after a data change.
        val (item, adapterPosition) = registered ?: return
        dispatcher.unregisterCandidate(
            key = VirtualCategoryExposureKeys.secondCategoryTab(item.id, adapterPosition)
        )
    }

    /**
     * 注册二级分类标签曝光候选元素
     */
    private fun registerSecondCategoryExposureCandidate(
        dispatcher: ExposureDispatcher,
        itemView: View,
        adapterPosition: Int,
        item: ShoppingGuideApiCategoryListData
    ) {
        // The key combines category id and position, so the same category shown at two positions
        // produces two distinct candidates.
        dispatcher.registerCandidate(
            ExposureCandidate(
                key = VirtualCategoryExposureKeys.secondCategoryTab(
                    categoryId = item.id,
                    adapterPosition = adapterPosition
                ),
                view = itemView,
                ruleLevel = RuleLevel.L1_STRICT,
                payloadProvider = {
                    JSONObject().apply {
                        
                        // This runs inside the payload lambda, so the previous tab code is read
                        // each time the payload is built, not once at registration.
                        val memberCacheContractBean = MemberCacheContractBean()
                        // 前置页面标签
                        val previousPageTab = when (memberCacheContractBean.getPreviousNonCategoryTabCode()) {
                            // Only these four tab codes map to a page label; any other code gives
                            // null, and the df_prepageLayouttype key is then left out.
                            BottomTabCode.HOME.tabCode -> "示例应用首页"
                            BottomTabCode.MALL.tabCode -> "商城首页"
                            BottomTabCode.SHOPPING_CART.tabCode -> "购物车页"
                            BottomTabCode.ME.tabCode -> "个人中心页"
                            else -> null
                        }
                        if (!previousPageTab.isNullOrEmpty()){
                            put("df_prepageLayouttype", previousPageTab)
                        }

                        // 页面名称
                        put("df_pagename", TrackingNames.Pages.virtualCategoryLayout.value)

                        // 模块名称
                        put("df_modulename", TrackingNames.Modules.secondLevelVirtualClassification.value)

                        // 元素名称
                        put("df_elementname", TrackingNames.Elements.clickVirtualClassification.value)
                        put("df_HPbanenrNum", item.hPbanenrNum)
                        put("df_contentTitle", item.name)
                        put("df_contentSubtitle", item.firstParentName)
                    }
                }
            )
        )
    }

    /**
     * 更新二级列表数据
     */
    fun refreshItemView(
        mSecondCategoryList: ArrayList<ShoppingGuideApiCategoryListData>,
        currentPosition: Int
    ) {
        // Choosing the row that is already selected does nothing and fires no callback.
        if (currentPosition == mSelectPosition) return

        //当前位置记下
        val lastPosition = mSelectPosition
        mSelectPosition = currentPosition

        //取消之前选择的位置
        if (lastPosition != -1) {
            // This clears the flag in the list that was current before this call, since
            // dataResource is only replaced further down.
            dataResource[lastPosition].isSelect = false
            notifyItemChanged(lastPosition)
        }

        //选择当前位置
        val data = mSecondCategoryList[mSelectPosition]
        data.isSelect = true
        notifyItemChanged(mSelectPosition)

        // The new list becomes the backing list, so later clicks clear flags and index into it.
        dataResource = mSecondCategoryList
        callBack.onItemClick(mSelectPosition, lastPosition, mSecondCategoryList, data)
    }

    /**
     * 点击监听
     */
    private fun initListener(holder: ViewHolder, item: ShoppingGuideApiCategoryListData) {
        // The position is read at click time and not at bind time, so it follows the holder after
        // rows move.
        holder.itemView.setOnClickListener {
            // 取出当前点击位置
            val currentPosition = holder.layoutPosition
            // 判断当前点击的位置是否和上一次的位置一样
            if (currentPosition == mSelectPosition) return@setOnClickListener
            val lastPosition = mSelectPosition
            // 把当前点击的位置赋值给指定的变量
            mSelectPosition = currentPosition

            // 取消上一个选中的位置
            if (lastPosition != -1) {
                // For example, with row 2 selected, a click on row 0 clears row 2 here, redraws
                // it, selects and redraws row 0, and then calls the callback with (0, 2).
                dataResource[lastPosition].isSelect = false
                notifyItemChanged(lastPosition)
            }

            // 选中自己当前点击的item
            item.isSelect = true
            // 刷新被选中的位置
            notifyItemChanged(mSelectPosition)
            // This resets every flag so that only the clicked index stays true, which also removes
            // any stale selected flags left by earlier lists.
            dataResource.forEachIndexed { index, data ->
                data.isSelect = index == mSelectPosition
            }

            // On the first click lastPosition is -1, so the receiver must handle "no previous
            // selection".
            callBack.onItemClick(mSelectPosition, lastPosition, dataResource, item)
        }
    }

    /**
     * 显示二级分类数据
     */
    private fun showSecondCategoryItemView(
        holder: ViewHolder,
        item: ShoppingGuideApiCategoryListData
    ) {
        holder.mBind.tvSecondCategoryName.text = item.name
        // A null icon skips loading, so a recycled view can keep the image from its previous item.
        item.icon?.let {
            Glide.with(context)
                .load(it)
                .into(holder.mBind.ivSecondCategoryLabel)
        }
        if (item.isSelect) {
            // Binding a selected row syncs mSelectPosition to it, so a selection set directly in
            // the data is respected by later clicks.
            mSelectPosition = holder.layoutPosition
            // The theme color string must parse as a color; Color.parseColor throws
            // IllegalArgumentException otherwise.
            holder.mBind.tvSecondCategoryName.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
            holder.mBind.easyTvSecondCategoryCursor.visibility = View.VISIBLE
            holder.mBind.easyTvSecondCategoryCursor.setBackgroundColor(
                Color.parseColor(CompanyConfig.globalThemeColor)
            )
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.col_FFFFFFFF
                )
            )
        } else {
            holder.mBind.tvSecondCategoryName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.col_FF333333
                )
            )
            holder.mBind.easyTvSecondCategoryCursor.visibility = View.GONE
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.col_FFF7F7F7
                )
            )
        }
    }

    /**
     * Keeps the generated binding so that bind code can reach the row's views without lookups.
     */
    class ViewHolder(val mBind: VirtualSecondCategoryItemBinding) : BaseViewHolder(mBind.root)

    /**
     * 定义接口返回参数
     */
    interface OnItemClickCallBack {
        /**
         * 点击事件回调
         * @param currentPosition          当前点击的位置
         * @param previousSelectedPosition 上次点击的位置
         * @param dataResource             返回所有的集合
         * @param item                     返回当前操作的item
         */
        fun onItemClick(
            currentPosition: Int, previousSelectedPosition: Int,
            dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
            item: ShoppingGuideApiCategoryListData
        )
    }

}
