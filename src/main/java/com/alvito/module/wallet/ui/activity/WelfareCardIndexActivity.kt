/*
 * Shows the welfare card home screen: a back button, a bind-card button, and a pager of card list
 * tabs under a tab bar in the company theme colour. Every data request goes to the view model as
 * an event through process, and the results come back as effects to renderViewEffect. On startup,
 * and again on each refresh event, the screen asks whether expired cards are visible and what the
 * company card type is. The expired-visibility reply builds the tabs and pages and then asks for
 * card counts, whose reply fills in the tab labels.
 */
package com.alvito.module.wallet.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.vp.WelfareCardIndexVpAdapter
import com.alvito.module.wallet.databinding.WalletWelfareCardActivityBinding
import com.alvito.module.wallet.effect.WelfareCardIndexEffect
import com.alvito.module.wallet.effect.WelfareCardIndexEvent
import com.alvito.module.wallet.effect.WelfareCardIndexState
import com.alvito.module.wallet.model.WelfareCardNumModel
import com.alvito.module.wallet.ui.fragment.WelfareCardIndexFragment
import com.alvito.module.wallet.vm.WelfareCardIndexVM
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 福利卡 首页
 */
class WelfareCardIndexActivity :
    LoadingMviActivity<WelfareCardIndexState, WelfareCardIndexEffect, WelfareCardIndexEvent, WelfareCardIndexVM, WalletWelfareCardActivityBinding>() {

    /**
     * Lazily created and scoped to this activity, so it survives configuration changes; getVM
     * hands the same instance to the base class.
     */
    override val vm: WelfareCardIndexVM by viewModels()

    override fun getVM(): WelfareCardIndexVM = vm

    override fun initVBAndGetRootView(): View {
        setMBind(WalletWelfareCardActivityBinding.inflate(layoutInflater))
        return getMBind().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading stays on until a ReplyExpiredVisible or HideLoadingToast effect calls
        // showContent.
        showLoading(false)
        getVM().process(WelfareCardIndexEvent.FetchExpiredVisible)
        cardCompanyType()
        initListener()
    }

    private fun initListener(){
        getMBind().ivBack.setOnClickListener {
            finish()
        }

        //绑定额度卡
        getMBind().tvTiedCard.setOnClickListener {
            StartPageUtils.startTiedCard(this)
        }

        //监听事件刷新界面
        LiveEventBus
            .get("ev_refresh_welfare_card", Int::class.java)
            .observeSticky(this, Observer {
                // Each refresh repeats the startup requests, and the expired-visibility reply then
                // rebuilds the whole pager.
                getVM().process(WelfareCardIndexEvent.FetchExpiredVisible)
                cardCompanyType()
            })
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
        getVM().process(WelfareCardIndexEvent.CardCompanyType)
    }

    private fun fetchCardNum() {
        getVM().process(WelfareCardIndexEvent.FetchCardCount)
    }

    /**
     * ShowToast leaves the loading view as it is, while HideLoadingToast first ends loading so the
     * message is not hidden behind it.
     */
    override fun renderViewEffect(eff: WelfareCardIndexEffect) {
        when (eff) {
            is WelfareCardIndexEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is WelfareCardIndexEffect.HideLoadingToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is WelfareCardIndexEffect.ReplyCardCount -> {
                replyCardCount(eff.result)
            }
            is WelfareCardIndexEffect.ReplyShowBindCard -> {
                replyShowBindCard(eff.result)
            }
            is WelfareCardIndexEffect.ReplyExpiredVisible->{
                showContent()
                buildTabAndFragment(eff.result)
            }
        }
    }

    //构建Tab和fragment
    private fun buildTabAndFragment(result: Boolean){
        // The expired label is shown only when the expired tab exists.
        if (result){
            getMBind().tvExpired.visibility = View.VISIBLE
        }else{
            getMBind().tvExpired.visibility = View.GONE
        }
        getMBind().bodyContainer.visibility = View.VISIBLE
        // The range 0..tabCount includes both ends, so true gives fragments 0, 1 and 2, and false
        // gives fragments 0 and 1.
        val tabCount = if (result) 2 else 1
        val list: ArrayList<Fragment> = ArrayList()
        for (i in 0..tabCount) {
            list.add(WelfareCardIndexFragment.newInstance(i))
        }
        // A new adapter is made on every call, replacing the pages from any earlier refresh.
        val adapter = WelfareCardIndexVpAdapter(supportFragmentManager, lifecycle)
        adapter.setData(list)
        setTabLayoutConfig()
        getMBind().vp.adapter = adapter
        // A limit of 3 on each side is more than the page count, so all pages stay created.
        getMBind().vp.offscreenPageLimit = 3
        ViewPager2Delegate.install(getMBind().vp, getMBind().tabLayout)
        // Counts are requested only after the tab views exist, because replyCardCount writes into
        // them.
        fetchCardNum()
    }

    private fun setTabLayoutConfig() {
        val drawable =
            ContextCompat.getDrawable(
                this,
                R.drawable.mall_category_indicator
            )?.mutate()
        if (drawable is GradientDrawable) {
            // Color.parseColor throws IllegalArgumentException if the configured theme colour is
            // not a valid colour string.
            drawable.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
        }
        getMBind().tabLayout.tabLayoutConfig?.tabSelectColor =
            Color.parseColor(CompanyConfig.globalThemeColor)
        drawable?.let {
            getMBind().tabLayout.tabIndicator.indicatorDrawable = drawable
        }
    }

    private fun replyCardCount(result: WelfareCardNumModel?) {
        // A null result leaves the labels showing whatever they held before.
        result ?: return
        // Each label is built as its text, a space, and the count, for example the available text
        // followed by " 5".
        getMBind().tvAvailable.text =
            resources.getString(R.string.text_be_usable) + " " + result.availableNum
        getMBind().tvExpired.text =
            resources.getString(R.string.text_word_expired) + " " + result.expiredNum
        getMBind().tvUsed.text = resources.getString(R.string.text_word_used) + " " + result.usedNum
    }

    private fun replyShowBindCard(result: Boolean) {
        if (result) {
            getMBind().tvTiedCard.visibility = View.VISIBLE
            getMBind().tvTiedCard.let {
                // The stroke and text take the theme colour each time the button is shown.
                it.strokeColor = Color.parseColor(CompanyConfig.globalThemeColor)
                it.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
            }
        } else {
            getMBind().tvTiedCard.visibility = View.GONE
        }
    }
}
