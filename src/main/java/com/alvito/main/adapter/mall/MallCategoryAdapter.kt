/*
 * Adapter for mall category cells: each bound row loads one fixed remote image URL into its
 * iv_image view through GlideUtils.loadPic.
 */
package com.alvito.main.adapter.mall

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R
import com.alvito.main.model.mall.MallCategorySliceModel

/**
 * 商城分类
 */
class MallCategoryAdapter : BaseQuickAdapter<MallCategorySliceModel, BaseViewHolder>(
    R.layout.main_adapter_category
) {
    /**
     * Nothing from the item reaches the view, so every row shows the same picture whatever data
     * the list holds.
     */
    override fun convert(holder: BaseViewHolder, item: MallCategorySliceModel) {
        GlideUtils.loadPic(
            context,
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1398049116,2416641910&fm=26&gp=0.jpg",
            holder.getView<ImageView>(R.id.iv_image)
        )
    }

}
