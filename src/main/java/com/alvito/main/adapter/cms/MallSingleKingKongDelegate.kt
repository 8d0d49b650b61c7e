/*
 * Binds one CMS component as a single nested RecyclerView whose layout and adapter are chosen from
 * the first category's seniors list. If the content is not the expected grid type, or it has no
 * categories, no seniors or a blank category name, nothing is drawn. In those cases the component
 * is posted on the "ev_mall_refresh_cms_page" LiveEventBus channel after 50 ms, so a listener can
 * reload the page. Otherwise the number of seniors picks one of three adapters and a grid column
 * count. The component's floorNum is passed on to the child adapter.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.cms.components.model.CmsComponentAggNavGridKinKongContentBean
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.main.databinding.MainMallSingleKkDelegateBinding
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 超级金刚区
 */
class MallSingleKingKongDelegate :
    ItemViewDelegate<CmsComponentBean, MallSingleKingKongDelegate.ViewHolder>() {
    /**
     * Inflates from the parent's context with attachToRoot false, because RecyclerView attaches
     * the item view itself; the context parameter is not used.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MainMallSingleKkDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A new GridLayoutManager and adapter are assigned on every bind, so a recycled holder never
     * keeps the previous component's grid.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        //数据不完整时不渲染，通知刷新页面；否则按数量选择样式
        val content = item.content
        when (content) {
            is CmsComponentAggNavGridKinKongContentBean -> {
                if (content.categories.isNullOrEmpty()) {
                    LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                        .postDelay(item, 50L)
                } else {
                    // Only the first category is shown; any later categories are ignored.
                    val bean = content.categories!![0]
                    // The fallback after this block handles a null seniors list the same way as an
                    // empty one.
                    bean.seniors?.let {
                        if (it.isEmpty() || bean.name.isNullOrEmpty()) {
                            LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                                .postDelay(item, 50L)
                        } else {
                            // Counts 1 and 2 get their own single-column adapters, and 3 and 4
                            // share the third adapter with that many columns. Anything larger uses
                            // five columns, so with the default span size of one, 7 seniors lay
                            // out as a row of 5 and a row of 2.
                            when (it.size) {
                                1 -> {
                                    holder.binding.rv.layoutManager =
                                        GridLayoutManager(holder.binding.rv.context, 1)
                                    holder.binding.rv.adapter = MallKingKongType1Adapter(
                                        bean.name, bean.seniors, item.floorNum
                                    )
                                }
                                2 -> {
                                    holder.binding.rv.layoutManager =
                                        GridLayoutManager(holder.binding.rv.context, 1)
                                    holder.binding.rv.adapter = MallKingKongType2Adapter(
                                        bean.name, bean.seniors, item.floorNum
                                    )
                                }
                                3 -> {
                                    holder.binding.rv.layoutManager =
                                        GridLayoutManager(holder.binding.rv.context, 3)
                                    holder.binding.rv.adapter = MallKingKongType3Adapter(
                                        bean.name, bean.seniors, item.floorNum
                                    )
                                }
                                4 -> {
                                    holder.binding.rv.layoutManager =
                                        GridLayoutManager(holder.binding.rv.context, 4)
                                    holder.binding.rv.adapter = MallKingKongType3Adapter(
                                        bean.name, bean.seniors, item.floorNum
                                    )
                                }
                                else -> {
                                    holder.binding.rv.layoutManager =
                                        GridLayoutManager(holder.binding.rv.context, 5)
                                    holder.binding.rv.adapter = MallKingKongType3Adapter(
                                        bean.name, bean.seniors, item.floorNum
                                    )
                                }
                            }
                        }
                    }?:
                          LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                        .postDelay(item, 50L)
                }
            }
            else ->{
                // Any other content type, including null content, takes the same delayed refresh
                // path.
                LiveEventBus.get<Any>("ev_mall_refresh_cms_page")
                    .postDelay(item, 50L)
            }
        }
    }

    class ViewHolder(val binding: MainMallSingleKkDelegateBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
