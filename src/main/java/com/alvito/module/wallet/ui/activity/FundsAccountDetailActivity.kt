/*
 * Shows one funds account's balance details in an MVI screen. On creation it reads the account id
 * and customer number from the launching intent and sends one account-info event to the view
 * model. The view model answers with effects, which renderViewEffect dispatches to toggle loading,
 * fill the balance header, or build the tab pager once the channel list arrives. The channel flag
 * is set by an effect and read by initVp, so it must be updated before the pager is built.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.common.utils.HarmonyUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.vp.FundsAccountDetailVpAdapter
import com.alvito.module.wallet.databinding.WalletFundsAccountDetailActivityBinding
import com.alvito.module.wallet.effect.FundsAccountDetailEffect
import com.alvito.module.wallet.effect.FundsAccountDetailEvent
import com.alvito.module.wallet.effect.FundsAccountDetailState
import com.alvito.module.wallet.model.ChannelItem
import com.alvito.module.wallet.model.DetailBalanceAccountInfo
import com.alvito.module.wallet.vm.FundsAccountDetailVM

class FundsAccountDetailActivity :

    LoadingMviActivity<FundsAccountDetailState, FundsAccountDetailEffect, FundsAccountDetailEvent, FundsAccountDetailVM, WalletFundsAccountDetailActivityBinding>() {
    override val vm: FundsAccountDetailVM by viewModels()
    private lateinit var mBalance: DetailBalanceAccountInfo
    /**
     * Overwritten in initData by the "id" intent extra, or by 0 when that extra is absent.
     */
    var mAccountId = Long.MAX_VALUE
    private var mCustomerNo = Long.MAX_VALUE
    var mChannels: ArrayList<ChannelItem>? = null
    private var mHasChannel = false
    override fun initVBAndGetRootView(): View {
        mBind = WalletFundsAccountDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before the toolbar and listeners are set up, so the request goes out
        // first. Its results still reach the views only through renderViewEffect.
        initData()
        initView()
        initListener()
    }

    private fun initView() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick { finish() }
            .applys()

    }

    private fun initVp() {
        // Without channels, the channel tab row is hidden, and the adapter learns of this through
        // its third argument.
        if (!mHasChannel) {
            mBind.tabHasChannel.visibility = View.GONE
        }
        val adapter = FundsAccountDetailVpAdapter(supportFragmentManager, lifecycle, mHasChannel)
        mBind.vp2.adapter = adapter
        // Swiping is turned off, so pages change only through the tab layout that the delegate
        // links below.
        mBind.vp2.viewPager2.isUserInputEnabled = false
        ViewPager2Delegate.install(mBind.vp2.viewPager2, mBind.tabLayout)
    }

    private fun initData() {
        mAccountId = intent.getLongExtra("id", 0)
        mCustomerNo = intent.getLongExtra("number", 0)
        vm.process(FundsAccountDetailEvent.GetAccountInfoEvent(mAccountId, mCustomerNo))
    }

    private fun initListener() {
        mBind.tvFrozenAmt.setOnClickListener {
            BaseCommonPopup.Builder(this)
                .setTouchOutside(false)
                .setTitle(resources.getString(R.string.text_freeze_prompt_rule_title))
                .setContent(resources.getString(R.string.text_freeze_prompt_rule_content))
                .setCancel(resources.getString(R.string.text_i_know))
                .show()
        }
    }

    override fun renderViewEffect(eff: FundsAccountDetailEffect) {
        when (eff) {
            is FundsAccountDetailEffect.TotalAccountInfoEffect -> {
                setTotalAccountInfo(eff)
            }
            is FundsAccountDetailEffect.ShowLoadingEffect -> {
                showLoading(false)
            }
            is FundsAccountDetailEffect.HideLoadingEffect -> {
                showContent()
            }
            is FundsAccountDetailEffect.SetChannelsEffect -> {
                // A null list leaves both fields unchanged. The pager is then built with the
                // earlier flag, which is false the first time.
                eff.data?.let {
                    mChannels = it
                    mHasChannel = it.size > 0
                }
                // Runs on every channel effect and attaches a new adapter each time.
                initVp()
            }

        }
    }

    private fun setTotalAccountInfo(eff: FundsAccountDetailEffect.TotalAccountInfoEffect) {
        // mBalance is assigned only here, so the notice code below can read it without hitting an
        // uninitialised lateinit field.
        mBalance = eff.data
        mBind.tvBalanceCount.typeface = HarmonyUtils.getHarmonyFonts()
        mBind.tvBalanceCount.text = eff.data.totalAmtString
        mBind.tvBalanceTitle.text = eff.data.companyAccountName.toString()
        // A null expiring amount counts as 0.00 and keeps the expiry notice hidden.
        if ((mBalance.recentExpireAmt ?: 0.00) > 0.00) {
            mBind.tvWillExpire.visibility = View.VISIBLE
            if (LanguageUtil.isEN()) {
                mBind.tvWillExpire.text =
                    "${mBalance.recentExpireAmtString}${mBalance.unit} will be expired on ${mBalance.recentExpireDateStr}"
            } else {
                // Only the non-English notice gets a click handler, which opens the balance expiry
                // page.
                mBind.tvWillExpire.text =
                    "有${mBalance.recentExpireAmtString}福豆在${mBalance.recentExpireDateStr}到期 >"
                mBind.tvWillExpire.setOnClickListener {
                    StartPageUtils.startAccountBalanceExpire(this)
                }
            }
        }
        // The frozen amount is only shown when neither the total nor the frozen amount is zero
        if (((eff.data.totalAmt?.toInt() != 0) && (eff.data.frozenAmt?.toInt() != 0))) {
            mBind.tvFrozenAmt.visibility = View.VISIBLE
            mBind.tvFrozenAmt.text =
                resources.getString(R.string.text_user_contained_frozen_Amt) + eff.data.frozenAmtString
        } else {
            mBind.tvFrozenAmt.visibility = View.GONE
        }

    }
}
