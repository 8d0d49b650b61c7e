/*
 * Renders each FindSkuListAndTagsBean as a spec chip in a FlowLayout, styled as sold out, selected
 * or default, with specName as its text. setCheckedPosition records the selected index that
 * createView compares each position against, then calls notifyChange. getItemCount and getItem
 * read dataList, which is public and can also be replaced directly.
 */
package com.alvito.maxstore.lib.sku.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.maxstore.lib.sku.R
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.alvito.main.adapter.FlowLayoutAdapter
import com.alvito.main.view.FlowLayout
import com.github.easyview.EasyTextView

/**
 * 规格列表标签适配器
 */
class SkuListTagsAdapter(var dataList: ArrayList<FindSkuListAndTagsBean>?) : FlowLayoutAdapter() {
    private var mCheckedPosition = -1
    /**
     * Selecting the checked position again clears the selection: with 2 checked, passing 2 sets -1
     * and passing 3 sets 3.
     */
    fun setCheckedPosition(checkedPosition: Int) {
        mCheckedPosition = if (mCheckedPosition == checkedPosition) -1 else checkedPosition
        notifyChange()
    }

    override fun createView(context: Context?, flowLayout: FlowLayout?, position: Int): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.sku_item, null)
        val tvSkuItem = inflate.findViewById<View>(R.id.tv_sku_item) as EasyTextView
        val item = getItem(position)
        // getItem gives null for a null or empty list, and then the chip is returned unstyled and
        // without text.
        if (item is FindSkuListAndTagsBean) {
            val findSkuListAndTagsBean = item
            val promotionTag: PromotionTag? = findSkuListAndTagsBean.promotionTag
            // Sold-out styling wins over selection, so a checked but out-of-stock item still looks
            // sold out. This branch and the default branch need a non-null context.
            if (promotionTag != null && promotionTag.outOfStock) {
                //售空
                tvSkuItem.setBackgroundResource(R.drawable.sku_item_out_of_stock)
                tvSkuItem.setTextColor(
                    context!!.resources.getColor(
                        R.color.col_999999
                    )
                )
            } else {
                if (position == mCheckedPosition) {
                    //选中
                    tvSkuItem.setStrokeWidthColor(
                        1f,
                        Color.parseColor(CompanyConfig.globalThemeColor)
                    )
                    tvSkuItem.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
                } else {
                    //默认
                    tvSkuItem.setBackgroundResource(R.drawable.sku_item_unselector)
                    tvSkuItem.setTextColor(
                        context!!.resources.getColor(
                            R.color.col_FF333333
                        )
                    )
                }
            }
            val specName = findSkuListAndTagsBean.specName
            // A null specName shows as empty text.
            tvSkuItem.text = specName ?: ""
        }

        return inflate
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return if (dataList != null && dataList?.isNotEmpty() == true) {
            dataList?.get(position)
        } else {
            null
        }
    }
}
