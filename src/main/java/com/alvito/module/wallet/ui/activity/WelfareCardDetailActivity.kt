/*
 * Shows the detail of a single welfare card. It reads the card id, status and type from the
 * launching intent and asks the view model for the card's details. It then renders the reply when
 * it comes back as an effect. The reply fills the title, balance, card number and validity line,
 * plus a description that can be expanded. It then builds a tab pager that holds an optional
 * channel fragment and always a statement fragment. The intent status picks the title style and
 * stamp, and only status 0 can show the channel tab.
 */
package com.alvito.module.wallet.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.SizeUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.HarmonyUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.vp.WelfareCardDetailVpAdapter
import com.alvito.module.wallet.bean.WelfareCardDetailResultBean
import com.alvito.module.wallet.databinding.WalletWelfareCardDetailActivityBinding
import com.alvito.module.wallet.effect.WelfareCardDetailEffect
import com.alvito.module.wallet.effect.WelfareCardDetailEvent
import com.alvito.module.wallet.effect.WelfareCardDetailState
import com.alvito.module.wallet.ui.fragment.WelfareCardChannelFragment
import com.alvito.module.wallet.ui.fragment.WelfareCardStatementFragment
import com.alvito.module.wallet.vm.WelfareCardDetailVM
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class WelfareCardDetailActivity :
    LoadingMviActivity<WelfareCardDetailState, WelfareCardDetailEffect, WelfareCardDetailEvent, WelfareCardDetailVM, WalletWelfareCardDetailActivityBinding>() {

    override val VM: WelfareCardDetailVM by viewModels()

    /**
     * Set by getIntentData. getLongExtra returns 0 when the "id" extra is absent, so after that
     * call this field is never null.
     */
    private var mCardId: Long? = 0L
    private var mCardType: Int = 0
    /**
     * Status from the intent. 0 gives the themed gradient title, 1 the used stamp and 2 the
     * expired stamp. Any other value leaves the title background as laid out.
     */
    private var mStatus: Int = 0
    /**
     * Whether the description panel is expanded. It starts collapsed and is flipped only by the
     * extend row's click listener.
     */
    private var mDescExtend = false

    override fun initVBAndGetRootView(): View {
        mBind = WalletWelfareCardDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be read before initData, because the fetch uses mCardId.
        getIntentData()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mCardId = intent.getLongExtra("id", 0)
        mStatus = intent.getIntExtra("status", 0)
        mCardType = intent.getIntExtra("type", 0)
    }

    private fun initData() {
        val cardId: Long = mCardId ?: return
        // The result does not return here; it arrives later through renderViewEffect as a
        // ReplyCardDetail effect.
        VM.process(WelfareCardDetailEvent.FetchCardDetail(cardId))
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick {
                finish()
            }
            .applys()

        mBind.llActionExtend.setOnClickListener {
            mDescExtend = !mDescExtend
            setDescStatus()
        }
    }

    /**
     * Only the card detail reply is handled; every other effect is ignored.
     */
    override fun renderViewEffect(eff: WelfareCardDetailEffect) {
        when (eff) {
            is WelfareCardDetailEffect.ReplyCardDetail -> {
                replyCardDetail(eff.result)
            }

            else -> {}
        }
    }

    private fun formatDouble(value: Double): String {
        // BigDecimal.valueOf(Double) uses the double's shortest decimal form, so a value like 2.675
        // becomes "2.68". A whole value like 12.0 becomes "12.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toString()
    }

    private fun replyCardDetail(result: WelfareCardDetailResultBean) {
        when (mStatus) {
            0 -> {
                val cardDetailTitleBg = GradientDrawable()
                cardDetailTitleBg.shape = GradientDrawable.RECTANGLE
                // The radii go in pairs in the order top-left, top-right, bottom-right,
                // bottom-left. The first four values round only the top corners by 8dp, and the
                // bottom corners stay square.
                cardDetailTitleBg.cornerRadii = floatArrayOf(
                    SizeUtils.dp2px(8f).toFloat(), SizeUtils.dp2px(8f).toFloat(),
                    SizeUtils.dp2px(8f).toFloat(), SizeUtils.dp2px(8f).toFloat(), 0f, 0f, 0f, 0f
                )
                cardDetailTitleBg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // Color.parseColor throws IllegalArgumentException if the configured string is not
                // a valid color.
                val globalThemeColor = Color.parseColor(CompanyConfig.globalThemeColor)
                // The fill runs left to right, from the full theme color to the same RGB at alpha
                // 26 of 255, which is roughly 10% opacity.
                cardDetailTitleBg.colors = intArrayOf(
                    globalThemeColor,
                    Color.argb(
                        26,
                        Color.red(globalThemeColor),
                        Color.green(globalThemeColor),
                        Color.blue(globalThemeColor)
                    )
                )
                mBind.tvTitle.background = cardDetailTitleBg
            }

            1 -> {
                mBind.tvTitle.background =
                    AppCompatResources.getDrawable(this, R.drawable.coupon_title_cantuse_bg)
                mBind.ivCardStatus.setImageResource(R.mipmap.res_stamp_used)
            }

            2 -> {
                mBind.tvTitle.background =
                    AppCompatResources.getDrawable(this, R.drawable.coupon_title_cantuse_bg)
                mBind.ivCardStatus.setImageResource(R.mipmap.res_stamp_expired)
            }
        }
        mBind.tvTitle.text = result.kindName
        mBind.tvBalance.typeface = HarmonyUtils.getHarmonyFonts()
        // Type 1 shows amounts with two decimals and the unit. Type 2 shows counts truncated by
        // toInt, so a balance of 3.9 displays as "3". Other types leave these three texts
        // unchanged.
        when (result.cardType) {
            1 -> {
                mBind.tvCanUse.text =
                    getText(R.string.append_can_used_assets).toString() + " (" + result.unit + ")"
                mBind.tvBalance.text = formatDouble(result.balance)
                mBind.tvFaceBalance.text =
                    getText(R.string.text_face_value).toString() + formatDouble(result.value)
            }

            2 -> {
                mBind.tvCanUse.text = getText(R.string.text_available_times)
                mBind.tvBalance.text = result.balance.toInt().toString()
                mBind.tvFaceBalance.text =
                    getText(R.string.text_total_times).toString() + result.value.toInt()
            }
        }
        mBind.tvCardNo.text = getText(R.string.text_card_number).toString() + result.cardId
        // Type 1 appends the expiry time to the validity label, type 2 shows a never-expires text,
        // and type 3 hides both the validity line and its divider. Other values leave the layout's
        // defaults.
        if (1 == result.expireShowType) {
            mBind.tvValidityTime.text =
                resources.getString(R.string.append_the_period_of_validity) + result.expiredTime
        }
        if (2 == result.expireShowType) {
            mBind.tvValidityTime.text = resources.getText(R.string.text_expire_forever)
        }
        if (3 == result.expireShowType) {
            mBind.tvValidityTime.visibility = View.GONE
            mBind.line.visibility = View.GONE
        }
        setDescViewData(result)
        buildChannelsView(result)
    }

    private fun setDescViewData(result: WelfareCardDetailResultBean) {
        // With no channelName, both the description panel and its toggle row are hidden, so the
        // toggle cannot be reached.
        if (result.channelName.isNullOrEmpty()) {
            mBind.llDesc.visibility = View.GONE
            mBind.llActionExtend.visibility = View.GONE
            return
        }
        mBind.llActionExtend.visibility = View.VISIBLE
        mBind.tvDesc.text = result.channelName
        // This applies the current mDescExtend value, so the panel stays in whatever state the
        // user last left it.
        setDescStatus()
    }

    private fun setDescStatus() {
        if (mDescExtend) {
            mBind.llDesc.visibility = View.VISIBLE
            mBind.tvActionExtend.text = resources.getString(R.string.text_action_close)
            mBind.ivActionExtend.setImageResource(R.mipmap.res_up_arrow_icon)
        } else {
            mBind.llDesc.visibility = View.GONE
            mBind.tvActionExtend.text = resources.getString(R.string.text_action_scan_detail)
            mBind.ivActionExtend.setImageResource(R.mipmap.res_down_arrow_icon)
        }
    }

    private fun buildChannelsView(result: WelfareCardDetailResultBean) {
        val fragments = ArrayList<Fragment>()
        // This condition and the one below are exact complements, so exactly one branch runs. The
        // channel tab shows only when channelInfo has items and mStatus is 0.
        if (
            result.channelInfo.isNullOrEmpty()
            || mStatus != 0
        ) {
            // Only the statement tab remains: align it to the start and select it
            mBind.tabWelfareChannel.visibility = View.GONE
            mBind.tabWelfareFlow.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            val params = mBind.tabWelfareFlow.layoutParams as DslTabLayout.LayoutParams
            params.marginStart = SizeUtils.dp2px(12f)
            mBind.tabWelfareFlow.layoutParams = params
            // This selects the second tab, which is the statement tab, while the first tab is
            // hidden.
            mBind.tabLayout.setCurrentItem(1)
            mBind.tabWelfareFlow.setTextColor(getColor(R.color.col_333333))
        }
        if (result.channelInfo?.isNotEmpty() == true && mStatus == 0) {
            // The !! cannot fail here, because the enclosing check has just confirmed that
            // channelInfo is non-null and not empty.
            val fragment = WelfareCardChannelFragment.newIns(result.channelInfo!!)
            mBind.tabWelfareChannel.visibility = View.VISIBLE
            fragments.add(fragment)
        }
        // The statement fragment is always added last, so the pager holds one page (statement) or
        // two pages (channel, then statement).
        val statementFragment = WelfareCardStatementFragment.newIns(mCardId, mCardType)
        fragments.add(statementFragment)
        val adapter = WelfareCardDetailVpAdapter(supportFragmentManager, lifecycle, fragments)
        // The tab colors are set before the adapter and the delegate are attached.
        setTabLayoutConfig()
        mBind.vp2.adapter = adapter
        // Swiping is disabled, so pages change only through tab taps routed by the delegate.
        mBind.vp2.viewPager2.isUserInputEnabled = false
        // The delegate links the pager and the tab layout so that the selected tab and the current
        // page stay in step.
        ViewPager2Delegate.install(mBind.vp2.viewPager2, mBind.tabLayout)
    }

    /**
     * The selected tab text and the indicator both take the configured theme color, and parseColor
     * has the same failure case as in replyCardDetail.
     */
    private fun setTabLayoutConfig() {
        val globalThemeColor = Color.parseColor(CompanyConfig.globalThemeColor)
        mBind.tabLayout.tabLayoutConfig?.tabSelectColor = globalThemeColor
        mBind.tabLayout.tabIndicator.indicatorColor = globalThemeColor
    }

}
