/*
 * Shows a grid list of apps. On creation it reads a type from the launching intent and asks the
 * view model to fetch that list. It then renders the returned effect, either by replacing the
 * adapter's data or by showing the empty state. Pull-to-refresh sends the same fetch event again,
 * and the toolbar's left icon closes the screen.
 */
package com.alvito.baifude.mod.home.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alvito.baifude.mod.home.adapter.AllAppsListAdapter
import com.alvito.baifude.mod.home.bean.AppsBean
import com.alvito.baifude.mod.home.databinding.HomeAllAppsListActivityBinding
import com.alvito.baifude.mod.home.effect.AllAppsListEffect
import com.alvito.baifude.mod.home.effect.AllAppsListEvent
import com.alvito.baifude.mod.home.effect.AllAppsListState
import com.alvito.baifude.mod.home.vm.AllAppsListVM
import com.alvito.bfd.lib.mvi.ui.MviActivity
import com.alvito.lib.widget.toolbar.XTopToolBar

class AllAppsListActivity : MviActivity<AllAppsListState,
        AllAppsListEffect,
        AllAppsListEvent,
        AllAppsListVM,
        HomeAllAppsListActivityBinding>() {

    /**
     * This is the intent extra "type", defaulting to 0, and it is sent with every fetch event.
     */
    private var type = 0

    override val VM: AllAppsListVM by viewModels()

    private val mListAdapter = AllAppsListAdapter()

    override fun initVBAndGetRootView(): View {
        setMBind(HomeAllAppsListActivityBinding.inflate(layoutInflater))
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here, because type must be read before initData sends it in the fetch
        // event.
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        type = intent.getIntExtra("type",0)
    }

    private fun initView() {
        val manager = GridLayoutManager(this@AllAppsListActivity, 4)
        // Each item's span width comes from its groupType out of 4 columns, so a groupType of 4
        // fills a whole row and a groupType of 1 takes a quarter of it.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past the end of the adapter's data get span 0.
                if (position >= mListAdapter.getDataResource().size) return 0
                val item: AppsBean = this@AllAppsListActivity.mListAdapter
                    .getDataResource()
                    .get(position)
                return item.groupType
            }
        }
        mBind.rv.layoutManager = manager
    }

    private fun initData() {
        VM.process(AllAppsListEvent.FetchList(type))
        mBind.rv.adapter = mListAdapter
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick {
                finish()
            }.applys()
        mBind.refreshLayout.setOnRefreshListener {
            VM.process(AllAppsListEvent.FetchList(type))
        }
    }

    override fun renderViewEffect(eff: AllAppsListEffect) {
        if (eff is AllAppsListEffect.ReplayList) {
            replayList(eff.result)
        }else if (eff is AllAppsListEffect.ShowEmpty){
            mBind.stateLayout.showEmpty()
        }
    }

    private fun replayList(result: ArrayList<AppsBean>?) {
        // A null result clears the list by setting an empty one.
        mListAdapter.setNewData(result ?: arrayListOf())
    }
}
