/*
 * Renders a UCenterModuleItem as a wallet card inside a multitype RecyclerView. Binding sorts the
 * item's configs by code into three groups: the four wallet codes, codes containing THIRD_PART,
 * and COUPON or INCENTIVE_CURRENCY. Configs whose codes match none of these are dropped. Each
 * group fills its own section, which is hidden when the group is empty, and a redeem-code entry
 * depends on unicodeExchangeVO.open. Because holders are recycled, each section sets its
 * visibility, layout and adapter again on every bind.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterNewWalletDelegateBinding
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate

class UCenterNewWalletDelegate : ItemViewDelegate<UCenterModuleItem, UCenterNewWalletDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(UcenterNewWalletDelegateBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        val configs = item.configs
        // Null or empty configs return before any view is touched, so the holder keeps whatever it
        // showed on its previous bind.
        if (configs.isNullOrEmpty()) {
            return
        }
        setNewWallet(holder, item)
    }

    private fun setNewWallet(holder: ViewHolder, item: UCenterModuleItem) {
        val walletList = ArrayList<UCenterItemConfig>()
        val thirdList = ArrayList<UCenterItemConfig>()
        val couponIncentiveList = ArrayList<UCenterItemConfig>()
        item.configs?.forEach {
            // Branches are tested in order, so a wallet code is never also checked for THIRD_PART.
            when {
                //福券、福豆、会员权益卡、积分激励
                it.code == "WELFARE_VOUCHERS" || it.code == "FUDOU" || it.code == "BENEFIT_CARD" || it.code == "POINTS_MOTIVATION" -> {
                    if (it.code == "FUDOU") { //福豆放在第一个
                        // FUDOU is inserted at index 0. For example, WELFARE_VOUCHERS,
                        // BENEFIT_CARD, FUDOU yields FUDOU, WELFARE_VOUCHERS, BENEFIT_CARD. If
                        // FUDOU appears twice, the later one ends up first.
                        walletList.add(0,it)
                    } else {
                        walletList.add(it)
                    }
                }
                // A substring match, so any code that merely contains THIRD_PART lands here.
                it.code.contains("THIRD_PART") -> {//第三方账户
                    thirdList.add(it)
                }
                it.code == "COUPON" || it.code == "INCENTIVE_CURRENCY" -> { //优惠券和激励币
                    couponIncentiveList.add(it)
                }

            }

        }
        // The whole llNewWallet block is hidden only when all three groups are empty. The
        // redeem-code entry is then left untouched as well.
        if (walletList.isEmpty() && thirdList.isEmpty() && couponIncentiveList.isEmpty()) {
            holder.binding.llNewWallet.visibility = View.GONE
        } else {
            holder.binding.llNewWallet.visibility = View.VISIBLE
            setWalletItemList(holder, walletList)
            setThirdList(holder, thirdList)
            setCouponIncentiveList(holder, couponIncentiveList)

            showOneCodeView(holder, item)
        }
    }

    /**
     * 兑换码入口
     */
    private fun showOneCodeView(
        holder: ViewHolder,
        item: UCenterModuleItem
    ) {
        val unicodeExchangeVO = item.unicodeExchangeVO
        if (unicodeExchangeVO?.open == true) {
            holder.binding.easyRlDfRedeemCode.visibility = View.VISIBLE

            // CompanyConfig.globalThemeColor goes through Color.parseColor, which throws
            // IllegalArgumentException if the string is not a valid color.
            holder.binding.easyRlDfRedeemCode.setStrokeColor(
                Color.parseColor(CompanyConfig.globalThemeColor)
            )
            // The font asset is loaded from the APK on every bind where the entry is open.
            val typeFaceS = Typeface.createFromAsset(
                holder.itemView.context.assets,
                "iconfont/font_2786560_wgbzhvjhg8p.ttf"
            )
            holder.binding.tvDfRedeemCode.typeface = typeFaceS
            holder.binding.tvDfRedeemCode.setTextColor(
                Color.parseColor(CompanyConfig.globalThemeColor)
            )

            holder.binding.easyTvDfRedeemCode.setTextColor(
                Color.parseColor(CompanyConfig.globalThemeColor)
            )

        } else {
            holder.binding.easyRlDfRedeemCode.visibility = View.GONE
        }
        // The listener is attached whether or not the entry is visible. It reads unicodeExchangeVO
        // again at click time.
        holder.binding.easyRlDfRedeemCode.setOnClickListener() {
            onOneCodeClick(holder, item)
        }
    }

    private fun onOneCodeClick(holder: ViewHolder, item: UCenterModuleItem) {
        val unicodeExchangeVO = item.unicodeExchangeVO
        unicodeExchangeVO?.let {
            val exchangeUrl = unicodeExchangeVO.exchangeUrl
            // Nothing happens when the VO or its exchangeUrl is null. Otherwise the URL opens as a
            // web page with an empty title.
            if(exchangeUrl != null) {
                TurnUtilsKt.turnWeb(holder.binding.root.context,exchangeUrl,"",
                    LoadingDelegate.typePartLoading
                )
            }
        }
    }

    /**
     * 钱包、福券、福豆、会员权益卡、激励、积分
     */
    private fun setWalletItemList(holder: ViewHolder, walletList: List<UCenterItemConfig>) {
        if (walletList.isEmpty()) {
            holder.binding.rvWallet.visibility = View.GONE
            holder.binding.viewWalletTop.visibility = View.GONE
        } else {
            // A fresh horizontal LinearLayoutManager replaces the previous one on every bind.
            holder.binding.rvWallet.layoutManager = LinearLayoutManager(holder.binding.rvWallet.context, LinearLayoutManager.HORIZONTAL, false)
            // addItemDecoration stacks onto earlier decorations, so the decoration is added only
            // once per recycled RecyclerView.
            if (holder.binding.rvWallet.itemDecorationCount == 0) {
                val lineDecoration = GridItemDecoration.Builder(holder.binding.rvWallet.context)
                    .setVerticalSpan(R.dimen.dp_1)
                    .setColorResource(R.color.base_transparent)
                    .setShowLastLine(false)
                    .build()
                holder.binding.rvWallet.addItemDecoration(lineDecoration)
            }
            // A new NewWalletItemAdapter is built from this bind's list each time.
            holder.binding.rvWallet.adapter = NewWalletItemAdapter(walletList)
            holder.binding.rvWallet.visibility = View.VISIBLE
            holder.binding.viewWalletTop.visibility = View.VISIBLE
        }
    }

    /**
     * 第三方账号
     */
    private fun setThirdList(holder: ViewHolder, thirdList: List<UCenterItemConfig>) {
        if (thirdList.isEmpty()) {
            holder.binding.rvThird.visibility = View.GONE
        } else {
            holder.binding.rvThird.visibility = View.VISIBLE
            // A single account uses a horizontal row. Two or more use a 2-column grid, so 3
            // accounts take 2 rows.
            if (thirdList.size == 1) {
                holder.binding.rvThird.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                holder.binding.rvThird.layoutManager = GridLayoutManager(holder.itemView.context, 2)
            }
            val adapter = UCenterWalletAccountDel()
            holder.binding.rvThird.adapter = adapter
            adapter.setList(thirdList)

        }
    }

    /**
     * 优惠券、激励币
     */
    private fun setCouponIncentiveList(holder: ViewHolder, couponIncentiveList: List<UCenterItemConfig>) {
        if (couponIncentiveList.isEmpty()) {
            holder.binding.couInContainer.root.visibility = View.GONE

        } else {
            // Everything is reset to GONE first, and only the handlers below reveal parts. If
            // every entry's number is null, the whole container stays hidden.
            holder.binding.couInContainer.root.visibility = View.GONE
            holder.binding.couInContainer.rlIncentive.visibility = View.GONE
            holder.binding.couInContainer.rlCoupon.visibility = View.GONE
            // For example, COUPON with number "3" and INCENTIVE_CURRENCY with a null number give a
            // visible container that shows only rlCoupon.
            couponIncentiveList.forEach {
                if (it.code == "INCENTIVE_CURRENCY") {  // 激励
                    incentiveCurrency(holder, it)
                } else if (it.code == "COUPON") {//优惠劵
                    coupon(holder, it)
                }
            }
        }
    }

    /**
     * 激励大币
     */
    private fun incentiveCurrency(holder: ViewHolder, incentive: UCenterItemConfig) {
        // The views are filled and revealed only when number is non-null. The name and number are
        // shown as given, with the number in the Harmony font.
        incentive.number?.let {
            holder.binding.couInContainer.tvIncentiveCurrencyNumnber.typeface = HarmonyUtils.getHarmonyFonts()
            holder.binding.couInContainer.root.visibility = View.VISIBLE
            holder.binding.couInContainer.rlIncentive.visibility = View.VISIBLE
            holder.binding.couInContainer.tvIncentiveCurrencyName.text = incentive.name
            holder.binding.couInContainer.tvIncentiveCurrencyNumnber.text = incentive.number
        }

        // The click listener is set even when the number was null and the row stays hidden.
        holder.binding.couInContainer.rlIncentive.setOnClickListener {
            StartPageUtils.startImpelCoinIndex(holder.itemView.context, "激励")
        }
    }

    /**
     * 优惠券
     */
    private fun coupon(holder: ViewHolder, coupon: UCenterItemConfig) {
        // This mirrors incentiveCurrency: a null number leaves rlCoupon hidden.
        coupon.number?.let {
            holder.binding.couInContainer.tvCouponNumnber.typeface = HarmonyUtils.getHarmonyFonts()
            holder.binding.couInContainer.root.visibility = View.VISIBLE
            holder.binding.couInContainer.rlCoupon.visibility = View.VISIBLE
            holder.binding.couInContainer.tvCouponName.text = coupon.name
            holder.binding.couInContainer.tvCouponNumnber.text = coupon.number
        }
        holder.binding.couInContainer.rlCoupon.setOnClickListener {
            // Opens coupon.linkUrl as a web page titled with the coupon label, using partial
            // loading.
            TurnUtilsKt.turnWeb(holder.itemView.context, coupon.linkUrl, "优惠券",
                LoadingDelegate.typePartLoading
            )
        }

    }

    /**
     * Holds the generated binding, so the setters reach child views and the nested couInContainer
     * layout without calling findViewById.
     */
    class ViewHolder(val binding: UcenterNewWalletDelegateBinding) : RecyclerView.ViewHolder(binding.root)

}
