/*
 * Shows a coupon screen with three swipeable tabs, one fragment per coupon state, above a header
 * of per-state counts. On creation it sends FetchCouponCount to the view model and then builds the
 * tabs. The counts reach the screen only when the view model emits ReplyCouponCount, which
 * renderViewEffect passes to replyCardCount. The tab indicator and the selected-tab color follow
 * CompanyConfig.globalThemeColor.
 */
package com.alvito.module.wallet.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.vp.WelfareCouponIndexVpAdapter
import com.alvito.module.wallet.bean.WelfareCouponCountResult
import com.alvito.module.wallet.databinding.WalletWelfareCouponActivityBinding
import com.alvito.module.wallet.effect.WelfareCouponIndexEffect
import com.alvito.module.wallet.effect.WelfareCouponIndexEvent
import com.alvito.module.wallet.effect.WelfareCouponIndexState
import com.alvito.module.wallet.ui.fragment.WelfareCouponIndexFragment
import com.alvito.module.wallet.vm.WelfareCouponIndexVM
import com.gyf.immersionbar.ImmersionBar

class WelfareCouponIndexActivity :
    LoadingMviActivity<WelfareCouponIndexState, WelfareCouponIndexEffect, WelfareCouponIndexEvent, WelfareCouponIndexVM, WalletWelfareCouponActivityBinding>() {

    /**
     * State codes passed to WelfareCouponIndexFragment.newInstance, one per tab.
     */
    companion object {
        val sState_CanUse = 1
        val sState_Used = 2
        val sState_Expird = 4
    }

    override val vm: WelfareCouponIndexVM by viewModels()

    /**
     * Assigns mBind, which every other method here reads, so this has to run before them.
     */
    override fun initVBAndGetRootView(): View {
        mBind = WalletWelfareCouponActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count request goes out before the views are set up, and the count labels keep their
        // layout text until the reply effect arrives.
        fetchCardNum()
        initView()
        initListener()
    }

    private fun initView() {
        buildTabAndFragment()
    }

    private fun initListener() {
        mBind.ivBack.setOnClickListener { finish() }
        mBind.tvTiedCard.setOnClickListener { StartPageUtils.startTiedCard(this) }
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).barColor(R.color.col_ffffff)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true).autoDarkModeEnable(true).statusBarDarkFont(true)
            .navigationBarDarkIcon(true).autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * 获取card数量
     */
    private fun fetchCardNum() {
        vm.process(WelfareCouponIndexEvent.FetchCouponCount)
    }

    override fun renderViewEffect(eff: WelfareCouponIndexEffect) {
        // Only ReplyCouponCount is handled, and every other effect is ignored.
        when (eff) {
            is WelfareCouponIndexEffect.ReplyCouponCount -> {
                replyCardCount(eff.result)
            }
            else -> {}
        }
    }

    private fun buildTabAndFragment() {
        val lis = ArrayList<Fragment>()
        // 三个fragment
        lis.add(WelfareCouponIndexFragment.newInstance(sState_CanUse))
        lis.add(WelfareCouponIndexFragment.newInstance(sState_Used))
        lis.add(WelfareCouponIndexFragment.newInstance(sState_Expird))
        val adapter = WelfareCouponIndexVpAdapter(supportFragmentManager, lifecycle)
        // The list order fixes the page order: page 0 is sState_CanUse, page 1 is sState_Used and
        // page 2 is sState_Expird.
        adapter.setData(lis)
        setTabLayoutConfig()
        mBind.vp.adapter = adapter
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mBind.vp.offscreenPageLimit = 3
        // Links the pager and the tab layout so that swiping and tab clicks stay in step.
        ViewPager2Delegate.install(mBind.vp, mBind.tabLayout)
    }

    private fun setTabLayoutConfig() {
        // mutate gives this screen its own drawable state, so recoloring it does not change other
        // users of mall_category_indicator.
        val drawable = ContextCompat.getDrawable(
            this, R.drawable.mall_category_indicator
        )?.mutate()
        (drawable as? GradientDrawable)?.apply {
            // Only a GradientDrawable is recolored, and any other drawable keeps its own color.
            // parseColor throws if the theme color string is not a valid color.
            setColor(Color.parseColor(CompanyConfig.globalThemeColor))
        }
        mBind.tabLayout.tabLayoutConfig?.apply {
            tabSelectColor = Color.parseColor(CompanyConfig.globalThemeColor)
        }
        // If the resource does not load, the tab layout keeps its default indicator.
        if (drawable != null) {
            mBind.tabLayout.tabIndicator.indicatorDrawable = drawable
        }
    }

    private fun replyCardCount(result: WelfareCouponCountResult?) {
        // A null result leaves all three labels unchanged.
        result ?: return
        // Each label is the localized word, then a space, then the count, so noneUsed = 3 shows
        // the usable text followed by " 3".
        mBind.tvAvailable.text = "${resources.getString(R.string.text_be_usable)} ${result.noneUsed}"
        mBind.tvExpired.text = "${resources.getString(R.string.text_word_expired)} ${result.expire}"
        mBind.tvUsed.text = "${resources.getString(R.string.text_word_used)} ${result.used}"
    }
}
