/*
 * Binds a mall tiles row. It lays the row's tiles out in a two-column grid inside the row's own
 * RecyclerView, which it fills with a fresh MallTilesMultiAdapter. The tile count shapes the grid
 * in two places. A span lookup sets how many columns each tile fills, and getShowList stamps each
 * tile's spanType, which MallTilesMultiAdapter uses as the view type. A tile that fills both
 * columns gets TYPE_SPAN_ONE and a half-width tile gets TYPE_SPAN_TWO, so the two numbers run
 * opposite to each other.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.R
import com.alvito.main.databinding.MainMallTilesProviderBinding
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallTilesModel
import com.alvito.main.view.GridItemDecoration
import com.drakeet.multitype.ItemViewDelegate
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MallTilesDelegate(val fragment: Fragment) : ItemViewDelegate<MallModel, MallTilesDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(MainMallTilesProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        if (item !is MallTilesModel) return
        val procelain = item.procelain
        // With no tiles the holder's earlier adapter is cleared, so no tiles are shown.
        if (procelain.isNullOrEmpty()) {
            holder.B.rv.adapter = null
            return
        }
        val layoutManager = GridLayoutManager(holder.B.rv.context, MallTilesMultiAdapter.TYPE_SPAN_TWO)
        // Column widths depend on the tile count. One tile fills both columns. Two or four tiles
        // take one column each. Three tiles put two side by side with the third full width below.
        // Any other count gives one column each. The count comes from the whole list, not the
        // trimmed one.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    procelain.size == 1 -> MallTilesMultiAdapter.TYPE_SPAN_TWO
                    procelain.size == 2 -> MallTilesMultiAdapter.TYPE_SPAN_ONE
                    procelain.size == 4 -> MallTilesMultiAdapter.TYPE_SPAN_ONE
                    procelain.size == 3 -> {
                        if (position < 2) MallTilesMultiAdapter.TYPE_SPAN_ONE else MallTilesMultiAdapter.TYPE_SPAN_TWO
                    }
                    else -> MallTilesMultiAdapter.TYPE_SPAN_ONE
                }
            }
        }
        holder.B.rv.layoutManager = layoutManager
        // Each bind adds one decoration, so earlier ones are removed first. Without this, a
        // recycled holder would stack divider lines.
        while (holder.B.rv.itemDecorationCount > 0) {
            holder.B.rv.removeItemDecorationAt(0)
        }
        val itemDecoration = GridItemDecoration.Builder(holder.B.rv.context)
            .setHorizontalSpan(R.dimen.dp_0_5)
            .setVerticalSpan(R.dimen.dp_0_5)
            .setColorResource(R.color.base_col_f0f0f0)
            .setShowLastLine(false)
            .build()
        holder.B.rv.addItemDecoration(itemDecoration)
        getShowList(procelain)
        // The subscription is disposed when the fragment's view reaches ON_DESTROY.
        // fragment.viewLifecycleOwner requires the fragment's view to exist at bind time.
        Observable.just(getShowList(procelain))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        fragment.viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            ).subscribe {
                // A new adapter is built on every bind and replaces any adapter set by an earlier
                // bind of this holder.
                val adapter = MallTilesMultiAdapter()
                adapter.setNewInstance(it)
                holder.B.rv.adapter = adapter
            }
    }

    /**
     * 根据最多显示5个数据
     */
    private fun getShowList(list: MutableList<MallTilesModel.Tiles>): MutableList<MallTilesModel.Tiles> {
        // Keeps at most the first five tiles. subList is a view, so spanType is set on the same
        // tile objects the caller holds. For example, three tiles get TYPE_SPAN_TWO, TYPE_SPAN_TWO
        // and TYPE_SPAN_ONE, which match the half, half and full widths of the span lookup. Five
        // tiles keep whatever spanType they already had.
        var showList = list
        if (showList.size >= 5) {
            showList = showList.subList(0, 5)
        }
        if (showList.size == 1) {
            showList.forEach {
                it.spanType = MallTilesMultiAdapter.TYPE_SPAN_ONE
            }
        }
        if (showList.size == 2 || showList.size == 4) {
            showList.forEach {
                it.spanType = MallTilesMultiAdapter.TYPE_SPAN_TWO
            }
        }
        if (showList.size == 3) {
            for (i in 0 until  showList.size) {
                if (i == 2) {
                    showList[i].spanType = MallTilesMultiAdapter.TYPE_SPAN_ONE
                } else {
                    showList[i].spanType = MallTilesMultiAdapter.TYPE_SPAN_TWO
                }
            }
        }
        return showList
    }

    class ViewHolder(val B: MainMallTilesProviderBinding) : RecyclerView.ViewHolder(B.root)
}
