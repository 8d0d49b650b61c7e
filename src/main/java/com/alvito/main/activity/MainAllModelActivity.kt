/*
 * Shows all entries for one type in a four-column grid with pull-to-refresh. load asks MainAllVM
 * for the list, flattens each returned item into modelList through toSingleList, and tells the
 * adapter to redraw. The adapter and the span lookup both read the same modelList, so it is
 * cleared and refilled in place rather than replaced.
 */
package com.alvito.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.main.R
import com.alvito.main.adapter.home.MainShowAllModelsAdapter
import com.alvito.main.databinding.MainAllModelActivityBinding
import com.alvito.main.model.home.AllMdModel
import com.alvito.main.viewmodel.MainAllVM

class MainAllModelActivity:BaseVBVMActivity<MainAllVM, MainAllModelActivityBinding>() {

    //页面类型
    var type: Int = 0
    val modelList:MutableList<AllMdModel.HomeModel> = ArrayList()
    lateinit var adapter: MainShowAllModelsAdapter
    override fun afterCreated(savedInstanceState: Bundle?) {
        getLoadSir(mBind!!.refreshLayout)
        setTitles(resources.getString(R.string.text_all_applications))
        mBind?.refreshLayout?.setEnableLoadMore(false)
        mBind?.refreshLayout?.setOnRefreshListener {
            load(false)
        }
        // turn sets this extra, and it falls back to 0 when the extra is missing.
        type = intent.getIntExtra("type", 0)
        val gridLayoutManager = GridLayoutManager(this, 4)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // groupType is the number of the 4 columns an item spans, so 4 fills a row and 1
                // takes a quarter; it must stay between 1 and 4.
                return modelList[position].groupType
            }
        }
        mBind?.recyclerview?.layoutManager = gridLayoutManager
        adapter = MainShowAllModelsAdapter(this@MainAllModelActivity, modelList)
        mBind?.recyclerview?.adapter = adapter

        load(true)
    }

    /**
     * 获取数据
     */
    private fun load(showLoadingView: Boolean) {
        // Pull-to-refresh passes false, so only the refresh header shows and not the full loading
        // view.
        if (showLoadingView) showLoading(true)
        mVM.getKingKongList(type).observe(this){
            if (it != null){
                showContent()
                mBind?.refreshLayout?.finishRefresh()
                modelList.clear()
                for (index in 0..it.size-1){
                    it[index]?.toSingleList(modelList)
                }
                adapter.notifyDataSetChanged()
                // A non-null result that flattens to nothing still shows the empty view.
                if (modelList.size == 0){
                    showEmpty()
                }
            } else {
                mBind?.refreshLayout?.finishRefresh()
                showEmpty()
            }
        }

    }

    companion object {
        fun turn(context: Context,type: Int) {
            val intent = Intent(context, MainAllModelActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
