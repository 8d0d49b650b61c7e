/*
 * Shows the detail screen for one welfare coupon. It reads the coupon id and status from the
 * launching intent and asks the view model to fetch the coupon. When the view model replies with a
 * ReplyCouponDetail effect, it fills the layout. The status chooses the stamp image and decides
 * whether the channel tab pager is built. mDescExtend holds the description's expanded state,
 * which both the toggle click and each reply apply.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.HarmonyUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.vp.WelfareCardDetailVpAdapter
import com.alvito.module.wallet.bean.WelfareCouponDetailResult
import com.alvito.module.wallet.databinding.WalletWelfareCouponDetailActivityBinding
import com.alvito.module.wallet.effect.WelfareCouponDetailEffect
import com.alvito.module.wallet.effect.WelfareCouponDetailEvent
import com.alvito.module.wallet.effect.WelfareCouponDetailState
import com.alvito.module.wallet.ui.fragment.WelfareCouponChannelFragment
import com.alvito.module.wallet.vm.WelfareCouponDetailVM
import java.math.BigDecimal
import java.math.RoundingMode

class WelfareCouponDetailActivity :
    LoadingMviActivity<WelfareCouponDetailState, WelfareCouponDetailEffect, WelfareCouponDetailEvent, WelfareCouponDetailVM, WalletWelfareCouponDetailActivityBinding>() {

    override val VM by viewModels<WelfareCouponDetailVM>()

    private var mDescExtend = false

    /**
     * getLongExtra never returns null, so initData always sends a fetch, using 0 when the "id"
     * extra is absent.
     */
    private var mCouponId: Long? = 0L
    /**
     * Stays -1 when the "status" extra is absent. A status matching none of the three state
     * constants sets no tip text or stamp, and buildSliceView then hides the tabs.
     */
    private var mStatus:Int? = -1

    override fun initVBAndGetRootView(): View {
        mBind = WalletWelfareCouponDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be read first, because initData sends mCouponId and the later reply
        // reads mStatus.
        getIntentData()
        initData()
        initListener()
    }

    private fun getIntentData(){
        mCouponId = intent.getLongExtra("id", 0)
        mStatus = intent.getIntExtra("status", -1)
    }
    private fun initData() {
        mCouponId?.let {
            VM.process(
                WelfareCouponDetailEvent.FetchCouponDetail(
                    it
                )
            )
        }
    }

    private fun initListener() {
        mBind.ivBack.setOnClickListener { finish() }
        mBind.tvUseTips.setOnClickListener { StartPageUtils.startWelfareCouponTipsPage(this) }
        mBind.llActionExtend.setOnClickListener {
            // Flips the stored state and then reapplies it, so the label, arrow and detail block
            // change together.
            mDescExtend = !mDescExtend
            setDescStatus()
        }
    }

    override fun renderViewEffect(eff: WelfareCouponDetailEffect) {
        when (eff) {
            is WelfareCouponDetailEffect.ReplyCouponDetail -> {
                replyCardDetail(eff.result)
            }
        }
    }

    private fun formatDouble(d:Double): String {
        // BigDecimal.valueOf(d) uses the double's shortest decimal form before rounding to two places,
        // so 50.0 gives "50.00" and 12.345 gives "12.35".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toString()
    }

    private fun replyCardDetail(result: WelfareCouponDetailResult) {
        mBind.apply {
            tvCount.typeface = HarmonyUtils.getHarmonyFonts()
            tvTitle.text = result.couponName
            tvCount.text = "${result.count}"
            tvOverlay.text = result.info
            tvTime.text = result.effectiveEndTime
        }
        // All three known statuses set the same tip text. Only Used and Expired add a stamp image.
        when(mStatus){
            WelfareCouponIndexActivity.sState_Used -> {
                mBind.apply {
                    tvNumberTip.text = getText(R.string.text_tips_sheets)
                    ivCouponStatus.setImageResource(R.mipmap.res_stamp_used)
                }
            }
            WelfareCouponIndexActivity.sState_Expird -> {
                mBind.apply {
                    tvNumberTip.text = getText(R.string.text_tips_sheets)
                    ivCouponStatus.setImageResource(R.mipmap.res_stamp_expired)
                }
            }
            WelfareCouponIndexActivity.sState_CanUse -> {
                mBind.apply {
                    tvNumberTip.text = getText(R.string.text_tips_sheets)
                }
            }
        }

        // Only couponType 1 gets the first label. Every other value, including unknown ones, gets
        // the second.
        if(result.couponType == 1){
            mBind.tvCouponType.text = "次券"
        }else{
            mBind.tvCouponType.text = "满减券"
        }

        // For example, a couponValue of 50.0 shows "面值", then "50.00", then result.unit.
        mBind.tvFaceBalance.text = "面值" + formatDouble(result.couponValue) + result.unit
        setDescViewData(result)
        buildSliceView(result)
    }

    private fun setDescViewData(result: WelfareCouponDetailResult) {
        // TextUtils.isEmpty is true for both null and "", so either value hides the detail block
        // and its toggle.
        if (TextUtils.isEmpty(result.detail)) {
            mBind.llDetail.visibility = View.GONE
            mBind.llActionExtend.visibility = View.GONE
            return
        }
        mBind.llActionExtend.visibility = View.VISIBLE
        mBind.tvDetail.text = result.detail
        // Applies the current mDescExtend, so a later reply keeps the state the user last chose.
        setDescStatus()
    }

    private fun setDescStatus() {
        if (mDescExtend) {
            mBind.llDetail.visibility = View.VISIBLE
            mBind.tvActionExtend.text = resources.getString(R.string.text_action_close)
            mBind.ivActionExtend.setImageResource(R.mipmap.res_up_arrow_icon)
        } else {
            mBind.llDetail.visibility = View.GONE
            mBind.tvActionExtend.text = resources.getString(R.string.text_action_scan_detail)
            mBind.ivActionExtend.setImageResource(R.mipmap.res_down_arrow_icon)
        }
    }


    private fun buildSliceView(result: WelfareCouponDetailResult) {
        val labels = result.channelLabels
        // Null labels return before any visibility change, so the tabs and detail block keep their
        // current visibility.
        if(labels == null){
            return;
        }

        val vpFragments: ArrayList<Fragment> = arrayListOf()
        // This runs after setDescViewData. For any status other than CanUse, or for an empty label
        // list, the detail block is hidden here even when mDescExtend is true.
        if (WelfareCouponIndexActivity.sState_CanUse != mStatus || labels.size == 0) {
            mBind.llDetail.visibility = View.GONE
            mBind.tabLayout.visibility = View.GONE
            return
        }
        mBind.tabLayout.visibility = View.VISIBLE
        // One fragment receives the whole label list, so the pager has a single page.
        vpFragments.add(WelfareCouponChannelFragment.newIns(labels))

        val adapter = WelfareCardDetailVpAdapter(
            supportFragmentManager,
            lifecycle,
            vpFragments

        )
        mBind.vp2.adapter = adapter
        // With swiping turned off, the page can only change through the tab layout linked in the
        // next line.
        mBind.vp2.isUserInputEnabled = false
        ViewPager2Delegate.install(mBind.vp2, mBind.tabLayout)
    }
}
