/*
 * Binds the tiles module row by keeping at most five tiles from the item's procelain list and
 * tagging each with a spanType. The tiles are shown in a nested two-column RecyclerView with thin
 * dividers. The span lookup and getShowList must agree on tile counts so that each tile's spanType
 * matches the width it receives. The tagged list is posted to the main thread through RxJava and
 * bound to a fresh MallTilesMultiAdapter, with the subscription tied to the fragment's view
 * lifecycle.
 */
package com.alvito.main.adapter.mall

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallTilesModel
import com.alvito.main.view.GridItemDecoration
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MallTilesProvider(var fra: Fragment) : BaseItemProvider<MallModel>() {
    override val itemViewType: Int get() = MallMultiAdapter.PROCELAIN_TYPE

    override val layoutId: Int get() = R.layout.main_mall_tiles_provider

    override fun convert(helper: BaseViewHolder, item: MallModel) {
        if (item !is MallTilesModel) return

        val tilesList = item.procelain
        if (tilesList == null || tilesList.isEmpty()) return
        val rv = helper.getView<RecyclerView>(R.id.rv)

        // Two columns: one tile gets both; two or four tiles get one each; with three, the first
        // two share a row and the third spans both; any other count gives every tile one column.
        var glm = GridLayoutManager(context, 2)
        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (tilesList.size == 1) {
                    //占两个名额
                    2
                } else if (tilesList.size == 2 || tilesList.size == 4) {
                    //占一个名额
                    1
                } else if (tilesList.size == 3) {
                    if (position < 2) {
                        1
                    } else {
                        2
                    }
                } else {
                    1
                }
            }
        }
        rv.layoutManager = glm

        // convert runs again on every rebind of a reused holder, so old dividers are cleared first
        // or they would stack up.
        while (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }
        val gridItemDecoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_0_5)
            .setVerticalSpan(R.dimen.dp_0_5)
            .setColorResource(R.color.base_col_f0f0f0)
            .setShowLastLine(false)
            .build()
        rv.addItemDecoration(gridItemDecoration)

        getShowList(tilesList)

        // just() runs getShowList on the calling thread when the chain is built, so subscribeOn
        // only affects delivery; disposal happens at the view's ON_DESTROY.
        Observable.just(getShowList(tilesList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        fra.viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe {
                // A new adapter is created on each bind rather than updating the previous one.
                val multiAdapter = MallTilesMultiAdapter()
                multiAdapter.setNewInstance(it.toMutableList())
                rv.adapter = multiAdapter
            }
    }

    private fun getShowList(tilesList: List<MallTilesModel.Tiles>): List<MallTilesModel.Tiles> {
        // For example, seven tiles are cut to the first five; that subList is a view of the input
        // list.
        val showList = if (tilesList.size >= 5) {
            tilesList.subList(0, 5)
        } else {
            tilesList
        }
        if (showList.size == 1) {
            for (item in showList) {
                item.spanType = MallTilesMultiAdapter.TYPE_SPAN_ONE
            }
        }

        if (showList.size == 2 || showList.size == 4) {
            for (item in showList) {
                item.spanType = MallTilesMultiAdapter.TYPE_SPAN_TWO
            }
        }

        // With three tiles, indices 0 and 1 get TYPE_SPAN_TWO and index 2 gets TYPE_SPAN_ONE,
        // matching the lookup's widths 1, 1, 2, so TYPE_SPAN_ONE marks a full-width tile. Five
        // tiles match no branch and keep their existing spanType.
        if (showList.size == 3) {
            for (i in 0 until showList.size) {
                if (i == 2) {
                    showList[i].spanType = MallTilesMultiAdapter.TYPE_SPAN_ONE
                } else {
                    showList[i].spanType = MallTilesMultiAdapter.TYPE_SPAN_TWO
                }
            }
        }
        return showList
    }
}
