/*
 * Binds user-center config entries to a title and an icon inside a `BaseQuickAdapter` grid item. A
 * local resource is preferred when one is flagged and present; otherwise the remote `iconUrl` is
 * loaded.
 */
package com.alvito.main.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R
import com.alvito.main.model.UCenterConfigItemModel

class UCenterConfigAdapter : BaseQuickAdapter<UCenterConfigItemModel, BaseViewHolder>(R.layout.main_mine_gride_item) {

    override fun convert(holder: BaseViewHolder, item: UCenterConfigItemModel) {
        holder.setText(R.id.tv_title, item.name)
        // Both `isLocal` and a non-null `localRes` are required; if either fails, the code falls
        // through to the URL branch.
        if (item.isLocal && item.localRes != null){ //显示本地图片做icon
            val localRes = item.localRes!!
            GlideUtils.loadPic(context, localRes, holder.getView<ImageView>(R.id.img))
        } else {
            // An empty iconUrl clears the image view.
            if (!TextUtils.isEmpty(item.iconUrl)) {
                GlideUtils.loadPic(context, item.iconUrl, holder.getView<ImageView>(R.id.img))
            } else {
                // Clearing the drawable keeps a recycled view from showing the previous item's
                // icon.
                holder.getView<ImageView>(R.id.img).setImageDrawable(null)
            }
        }
    }
}
