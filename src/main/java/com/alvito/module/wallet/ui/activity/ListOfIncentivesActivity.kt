/*
 * Shows incentive rankings as pages in a ViewPager2 tied to a tab layout, with the page set chosen
 * by the "type" intent extra. onCreate reads the extra before anything else, because buildFragment
 * needs rankType to pick the tab count and the label row's visibility. The bar styling and back
 * button are set up before the pager is built. Effects from the view model only write a log line.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.IncentivesRankVpAdapter
import com.alvito.module.wallet.databinding.WalletListOfIncentivesActivityBinding
import com.alvito.module.wallet.uistate.ListOfIncentivesEffect
import com.alvito.module.wallet.uistate.ListOfIncentivesEvent
import com.alvito.module.wallet.uistate.ListOfIncentivesUiState
import com.alvito.module.wallet.vm.ListOfIncentivesVM
import com.gyf.immersionbar.ImmersionBar

class ListOfIncentivesActivity :
    LoadingMviActivity<ListOfIncentivesUiState, ListOfIncentivesEffect, ListOfIncentivesEvent, ListOfIncentivesVM, WalletListOfIncentivesActivityBinding>() {
    private val viewModel: ListOfIncentivesVM by viewModels()
    override fun getVM(): ListOfIncentivesVM {
        return viewModel
    }

    override fun initVBAndGetRootView(): View {
        val inflate = WalletListOfIncentivesActivityBinding.inflate(
            layoutInflater
        )
        setMBind(inflate)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initListener()
        buildFragment()
    }

    /**
     * Holds the "type" extra, or 0 when the extra is absent.
     */
    private var rankType = 0
    /**
     * Stays 0 unless rankType is 1 or 2.
     */
    private var tabNumber = 0
    /**
     * Type 1 hides the label row and uses one tab, and type 2 shows it and uses two. Any other
     * type leaves the row as the layout set it and passes 0 tabs to the adapter.
     */
    private fun buildFragment() {
        if (rankType == 1) {
            mBind.llLabel.visibility = View.GONE
            tabNumber = 1
        } else if (rankType == 2) {
            mBind.llLabel.visibility = View.VISIBLE
            tabNumber = 2
        }
        val vpAdapter =
            IncentivesRankVpAdapter(supportFragmentManager, lifecycle, tabNumber, rankType)
        mBind.viewPage.adapter = vpAdapter
        mBind.viewPage.offscreenPageLimit = 1
        // Links the pager and the tab layout so that the selected tab follows the current page.
        ViewPager2Delegate.install(mBind.viewPage, mBind.tabLayout)
        // Opens on the first tab, whatever the tab count is.
        mBind.tabLayout.setCurrentItem(0)
    }

    private fun getIntentData() {
        rankType = intent.getIntExtra("type", 0)
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
            finish()
        }.applys()
    }

    private fun initView() {
        // Colours the status bar, sets the navigation bar colour and fits the content to the
        // system windows. Icons switch between dark and light automatically at the 0.2 threshold.
        ImmersionBar.with(this).barColor(R.color.col_9481CA).navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)   //使用该属性,必须指定状态栏颜色
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)   //设置状态栏黑科技,黑色字体(状态栏图标变成黑色)
            .navigationBarDarkIcon(true) //设置导航图标黑科技,黑色图标
            .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体变色，必须指定状态栏颜色
            .autoNavigationBarDarkModeEnable(true, 0.2f) // 自动导航栏图标变色，必须指定状态栏颜色
            .init()
    }

    override fun renderViewEffect(eff: ListOfIncentivesEffect) {
        Log.i("", "")
    }
}
