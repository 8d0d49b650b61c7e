/*
 * Runs the welfare card screen by sending requests to WelfareCardVM and reacting to the effects it
 * returns in renderViewEffect. On creation it asks whether expired cards are visible and which
 * card company type applies. The expired-visible reply builds the pager pages and tabs, then
 * requests card counts, and the count reply fills the tab labels. The bind-card reply shows or
 * hides the bind button. A sticky refresh event repeats the first two requests, so the page set is
 * rebuilt each time.
 */
package com.alvito.user.activity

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
import com.alvito.common.utils.ToastUtil
import com.alvito.user.R
import com.alvito.user.adapter.WelfareCardVpAdapter
import com.alvito.user.databinding.UserWelfareCardActivityBinding
import com.alvito.user.effect.WelfareCardEffect
import com.alvito.user.effect.WelfareCardEvent
import com.alvito.user.effect.WelfareCardState
import com.alvito.user.fragment.WelfareCardFragment
import com.alvito.user.model.WelfareCardNumModel
import com.alvito.user.viewmodle.WelfareCardVM
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 功能描述:福利卡
 */
class WelfareCardActivity :
    LoadingMviActivity<WelfareCardState, WelfareCardEffect, WelfareCardEvent,
        WelfareCardVM, UserWelfareCardActivityBinding>() {
    /**
     * The by viewModels delegate creates the view model lazily on first access, so returning it
     * here works even though it is declared further down.
     */
    override fun getVM(): WelfareCardVM {
        return viewModel
    }

    override fun initVBAndGetRootView(): View {
        // mBind is assigned here, and every view access in this class reads it.
        mBind = UserWelfareCardActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    private val viewModel by viewModels<WelfareCardVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading state started here is cleared only by showContent in the HideLoadingToast or
        // ReplyExpiredVisible branches.
        showLoading(false)
        viewModel.process(WelfareCardEvent.FetchExpiredVisible)
        cardCompanyType()
        initListener()
    }

    private
    fun initListener() {
        mBind.ivBack.setOnClickListener {
            finish()
        }
        mBind.tvTiedCard.setOnClickListener() {
            StartPageUtils.startTiedCard(this)
        }
        //福利卡刷新监听
        LiveEventBus.get<Int>("ev_refresh_welfare_card").observeSticky(this) {
            viewModel.process(WelfareCardEvent.FetchExpiredVisible)
            cardCompanyType()
        }
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    private fun cardCompanyType() {
        viewModel.process(WelfareCardEvent.CardCompanyType)
    }

    private fun fetchCardNum() {
        viewModel.process(WelfareCardEvent.FetchCardCount)
    }

    override fun renderViewEffect(eff: WelfareCardEffect) {
        when (eff) {
            is WelfareCardEffect.ShowToast -> ToastUtil.show(this, eff.message)
            is WelfareCardEffect.HideLoadingToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }

            is WelfareCardEffect.ReplyCardCount -> replyCardCount(eff.result)
            is WelfareCardEffect.ReplyShowBindCard -> {
                replyShowBindCard(eff.result)
            }

            is WelfareCardEffect.ReplyExpiredVisible -> {
                showContent()
                // This is the only path that builds the pages, and therefore the only path that
                // leads to fetchCardNum.
                buildTabAndFragment(eff.result)
            }

            else -> {}
        }
    }

    private fun buildTabAndFragment(result: Boolean) {
        if (result) {
            mBind.tvExpired.visibility = View.VISIBLE
        } else {
            mBind.tvExpired.visibility = View.GONE
        }
        mBind.bodyContainer.visibility = View.VISIBLE
        // The range 0..itemCount includes both ends. When result is true, itemCount is 2 and
        // fragments 0, 1 and 2 are built; when false, itemCount is 1 and fragments 0 and 1 are
        // built.
        val itemCount = if (result) {
            2
        } else {
            1
        }

        val fragments = arrayListOf<Fragment>()
        for (index in 0..itemCount) {
            fragments.add(WelfareCardFragment.newInstance(index))
        }
        val adapter =
            WelfareCardVpAdapter(
                supportFragmentManager,
                lifecycle
            )
        adapter.setData(
            fragments
        )
        setTabLayoutConfig()
        mBind.vp.adapter = adapter
        // The offscreen limit counts pages on each side, so with at most three pages every page
        // stays created.
        mBind.vp.offscreenPageLimit = 3
        // Installed after the adapter is set, so pager swipes and tab selection stay in step.
        ViewPager2Delegate.install(mBind.vp, mBind.tabLayout)
        // Counts are requested once per page build, so each refresh event fetches them again.
        fetchCardNum()
    }

    private fun setTabLayoutConfig() {
        //自定义tab 底部滑块样式，要求是drawable对象
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.user_welfare_indicator_bottom
        )?.mutate()
        if (drawable is GradientDrawable) {
            // Color.parseColor throws if the configured theme colour string cannot be parsed.
            drawable.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
        }
        mBind.tabLayout.tabLayoutConfig?.tabSelectColor =
            Color.parseColor(CompanyConfig.globalThemeColor)
        //tab 底部滑块样式设置
        drawable?.let {
            mBind.tabLayout.tabIndicator.indicatorDrawable = it
        }
    }

    private fun replyCardCount(result: WelfareCardNumModel?) {
        // A null result returns early and leaves the three labels unchanged.
        val data = result ?: return
        // Each label is a resource string, a space, then the count, for example the usable text
        // followed by " 5".
        mBind.tvAvailable.text = """${resources.getString(R.string.text_be_usable)} ${data.availableNum}"""
        mBind.tvExpired.text = """${resources.getString(R.string.text_word_expired)} ${data.expiredNum}"""
        mBind.tvUsed.text = """${resources.getString(R.string.text_word_used)} ${data.usedNum}"""
    }

    private fun replyShowBindCard(result: Boolean) {
        // Only the visible case applies the theme colour to the stroke and text; the hidden case
        // leaves the colours as they were.
        if (result) {
            mBind.tvTiedCard.visibility = View.VISIBLE
            mBind.tvTiedCard.setStrokeColor(Color.parseColor(CompanyConfig.globalThemeColor))
            mBind.tvTiedCard.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
        } else {
            mBind.tvTiedCard.visibility = View.GONE
        }

    }
}
