/*
 * Shows the colleagues and departments held in the shared SelectedColleagueUtils.mMixList and lets
 * the user remove them. initData registers one row delegate per bean type and binds the adapter to
 * that list. Each removal goes through SelectedColleagueUtils.removeData, then the adapter redraws
 * and the empty view appears once the list is null or empty. onResume repeats that check and
 * redraws each time the screen comes to the front.
 */
package com.alvito.baifude.mod.getcolleague.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.adapter.SelectedColleagueDelegate
import com.alvito.baifude.mod.getcolleague.adapter.SelectedDepartDelegate
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollAlreadySelectedColleagueActivityBinding
import com.alvito.baifude.mod.getcolleague.effect.AlreadySelectedColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.AlreadySelectedColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.AlreadySelectedColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.getcolleague.vm.AlreadySelectedColleagueVM
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.drakeet.multitype.MultiTypeAdapter
import com.kingja.loadsir.callback.Callback

class AlreadySelectedColleagueActivity :
    LoadingMviActivity<AlreadySelectedColleagueState, AlreadySelectedColleagueEffect, AlreadySelectedColleagueEvent, AlreadySelectedColleagueVM, GetcollAlreadySelectedColleagueActivityBinding>() {

    /**
     * MultiTypeAdapter picks a delegate by the item's class, so both bean types must be registered
     * before rows are bound.
     */
    private val mMultiAdapter: MultiTypeAdapter = MultiTypeAdapter()

    companion object {
        // No extras are passed; the screen reads everything from SelectedColleagueUtils.
        fun startPage(ctx: Context) {
            ctx.startActivity(Intent(ctx, AlreadySelectedColleagueActivity::class.java))
        }
    }

    override val VM: AlreadySelectedColleagueVM by viewModels()

    override fun initVBAndGetRootView(): View {
        val binding = GetcollAlreadySelectedColleagueActivityBinding.inflate(layoutInflater)
        // Kept in mBind so initView, initData and the listeners can reach the views later.
        mBind = binding
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so the recycler view has its layout manager and load-state wrapper
        // before initData attaches the adapter.
        initView()
        initData()
        initListener()
    }

    override fun renderViewEffect(eff: AlreadySelectedColleagueEffect) {
    }

    private fun initListener() {
        mBind.rlSearch.setOnClickListener {
            SearchColleagueActivity.startPage(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null list counts as empty, so the empty message shows in both cases.
        if (SelectedColleagueUtils.mMixList.isNullOrEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
        // Redraws the whole list, since no per-item change is tracked while another screen, such
        // as the search screen, was on top.
        mMultiAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        getLoadSir(mBind.rv)
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick {
                finish()
            }
            .applys()
        mBind.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        mMultiAdapter.register(ColleagueBean::class.java, SelectedColleagueDelegate(object : SelectedColleagueDelegate.ItemActionCallback {
            override fun removeItem(item: ColleagueBean) {
                SelectedColleagueUtils.removeData(item as MixDepartColleagueBean)
                mMultiAdapter.notifyDataSetChanged()
                // Only the empty case is handled here; while items remain, the current content
                // view stays as it is.
                if (SelectedColleagueUtils.mMixList.isNullOrEmpty()) {
                    showEmpty()
                }
            }
        }))
        mMultiAdapter.register(DepartmentBean::class.java, SelectedDepartDelegate(object : SelectedDepartDelegate.ItemActionCallback {
            override fun removeItem(item: DepartmentBean) {
                SelectedColleagueUtils.removeData(item as MixDepartColleagueBean)
                mMultiAdapter.notifyDataSetChanged()
                if (SelectedColleagueUtils.mMixList.isNullOrEmpty()) {
                    showEmpty()
                }
            }
        }))
        mBind.rv.adapter = mMultiAdapter
        // Set after both register calls so every item type already has a delegate when rows are
        // bound.
        mMultiAdapter.items = SelectedColleagueUtils.mMixList
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        // The passed callback is not used; a new one is built with the no-selected-colleague
        // string.
        return EmptyCallback(resources.getString(R.string.text_not_have_selected_colleague))
    }

}
