/*
 * Binds a "king-kong" home row: convert takes the row's RecyclerView and fills it as a four-column
 * grid through MainMainModelAdapter, using the ChannelsModel's channels and numeric style.
 */
package com.alvito.main.adapter.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.home.ChannelsModel
import com.alvito.main.model.home.HomeModel

class HomeKingKongProvider : BaseItemProvider<HomeModel>() {
    override val itemViewType: Int
        get() = HomeMultiAdapter.KING_KONG_INT
    override val layoutId: Int
        get() = R.layout.main_home_king_kong_provider

    override fun convert(helper: BaseViewHolder, item: HomeModel) {
        // The cast assumes every item routed to this view type is a ChannelsModel; any other
        // HomeModel throws ClassCastException here.
        val userModel = item as ChannelsModel
        val rv = helper.getView<RecyclerView>(R.id.rv)
        rv.setHasFixedSize(false)
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.adapter = MainMainModelAdapter(context, userModel.channels, userModel.style.toInt())
    }
}
