/*
 * Binds a CMS tile component into a two-column grid inside a RecyclerView row. The bind step tags
 * the inner list with its item, sets spans by tile count and resets the divider decoration. It
 * then trims the tiles to five and labels each with a span type, which MallTilesMultiAdapter uses
 * to pick its provider. The adapter is attached on the main thread only if the tag still names the
 * same item; a missing or empty tile list instead posts a delayed page-refresh event.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentPorcelainContentBean
import com.alvito.main.R
import com.alvito.main.databinding.MainMallTilesProviderBinding
import com.alvito.main.view.GridItemDecoration
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the fragment only so that delivery of the tile list can be tied to the lifecycle of its
 * view.
 */
class MallTilesDelegate(val fragment: Fragment) :
        ItemViewDelegate<CmsComponentBean, MallTilesDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainMallTilesProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Tagging the inner list with this item lets the later callback tell whether the holder
        // has since been rebound to another component.
        holder.binding.rv.tag = item
        if (item.content !is ArrayList<*>) {
            // Content that is not a list asks the page, through the event bus after 50 ms, to
            // refresh with this item; no adapter is set, so the inner list keeps whatever it
            // showed before.
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        val content = item.content as ArrayList<CmsComponentPorcelainContentBean>
        // An empty tile list takes the same refresh path.
        if (content.isEmpty()) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        val gridLayoutManager = GridLayoutManager(holder.binding.rv.context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Spans are out of 2 columns: one tile fills the row; two or four tiles sit two
                // per row; with three, the first two share a row and the third fills the next;
                // five or more take one column each.
                return if (content.size == 1) {
                    2
                } else if (content.size == 2 || content.size == 4) {
                    1
                } else if (content.size == 3) {
                    if (position < 2) 1 else 2
                } else {
                    1
                }
            }
        }
        holder.binding.rv.layoutManager = gridLayoutManager
        //重复添加分割细线
        while (holder.binding.rv.itemDecorationCount > 0) {
            holder.binding.rv.removeItemDecorationAt(0)
        }
        val build = GridItemDecoration.Builder(holder.binding.rv.context)
                .setHorizontalSpan(R.dimen.dp_0_5)
                .setVerticalSpan(R.dimen.dp_0_5)
                .setColorResource(R.color.base_col_f0f0f0)
                .setShowLastLine(false)
                .build()
        holder.binding.rv.addItemDecoration(build)
        getShowList(content)
        // Observable.just evaluates getShowList at once on the binding thread; the chain only
        // hands the result to the main thread and is disposed when the fragment's view is
        // destroyed.
        Observable.just(getShowList(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe { list ->
                    if (holder.binding.rv.tag !== item) return@subscribe
                    // The server time is advanced by the time since it arrived, so a late rebind counts down from now.
                    val multiTypeAdapter = MallTilesMultiAdapter(
                            item.currentServerTime + (SystemClock.elapsedRealtime() - item.serverTimeAt), item.floorNum)
                    multiTypeAdapter.setNewInstance(list)
                    holder.binding.rv.adapter = multiTypeAdapter
                }
    }

    //只展示5个
    private fun getShowList(list: MutableList<CmsComponentPorcelainContentBean>): MutableList<CmsComponentPorcelainContentBean> {
        var mutableList = list
        // Lists of five or more are cut to a subList view of the first five, so spanType is
        // written onto the same bean objects that content holds.
        if (list.size >= 5) {
            mutableList = list.subList(0, 5)
        }
        // Type names run opposite to width: TYPE_SPAN_ONE marks a tile spanning both columns and
        // TYPE_SPAN_TWO a half-width one, matching the span lookup in onBindViewHolder.
        if (mutableList.size == 1) {
            for (cmsComponentPorcelainContentBean in mutableList) {
                cmsComponentPorcelainContentBean.spanType = MallTilesMultiAdapter.TYPE_SPAN_ONE
            }
        }
        if (mutableList.size == 2 || mutableList.size == 4) {
            for (cmsComponentPorcelainContentBean in mutableList) {
                cmsComponentPorcelainContentBean.spanType = MallTilesMultiAdapter.TYPE_SPAN_TWO
            }
        }
        // For three tiles, indices 0 and 1 get TYPE_SPAN_TWO and index 2 gets TYPE_SPAN_ONE, so
        // the third tile is full width.
        if (mutableList.size == 3) {
            for (i in mutableList.indices) {
                if (i == 2) {
                    mutableList[i].spanType = MallTilesMultiAdapter.TYPE_SPAN_ONE
                } else {
                    mutableList[i].spanType = MallTilesMultiAdapter.TYPE_SPAN_TWO
                }
            }
        }
        // At exactly five tiles spanType is left as it was, and the adapter maps any value other
        // than 1 or 2 to TYPE_SPAN_ONE.
        return mutableList
    }

    class ViewHolder(val binding: MainMallTilesProviderBinding) : RecyclerView.ViewHolder(binding.root)
}
