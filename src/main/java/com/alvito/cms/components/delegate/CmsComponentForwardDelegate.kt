package com.alvito.cms.components.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.model.CmsComponentBean
import com.drakeet.multitype.ItemViewDelegate

/**
 * A CMS component delegate that renders through the mall delegate of the same component: view
 * holders are created, bound, attached, detached and recycled by that delegate.
 */
open class CmsComponentForwardDelegate<VH : RecyclerView.ViewHolder>(
    private val twin: ItemViewDelegate<CmsComponentBean, VH>
) : ItemViewDelegate<CmsComponentBean, VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return twin.onCreateViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: VH, item: CmsComponentBean) {
        twin.onBindViewHolder(holder, item)
    }

    override fun onBindViewHolder(holder: VH, item: CmsComponentBean, payloads: List<Any>) {
        twin.onBindViewHolder(holder, item, payloads)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        twin.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        twin.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        twin.onViewRecycled(holder)
    }
}
