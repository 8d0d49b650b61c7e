/*
 * Renders the user-center wallet module as a multitype RecyclerView item, in one of two layouts.
 * onBindViewHolder hides both layouts, then picks one by item.version: a non-zero version goes to
 * setNewWallet, which sends each config to a filler by its code and gathers codes containing
 * "THIRD_PART" into a grid. Version 0 uses the old layout, which shows one row for a single config
 * or a horizontal list with a scroll indicator for several. Each filler sets text, the shared
 * Harmony typeface and a click listener that opens a page or web link, some also sending a
 * tracking event. Holders are reused, so each bind resets visibility before turning views on.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterWalletDelegateBinding
import com.alvito.common.utils.DensityUtils
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.TurnUtilsKt.Companion.turnWeb
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate

/**
 * Holds no state of its own; everything a bind changes lives in the holder's binding, so each bind
 * must overwrite what the previous item set.
 */
class UCenterWalletDelegate : ItemViewDelegate<UCenterModuleItem, UCenterWalletDelegate.ViewHolder>() {

    /**
     * Wraps the generated binding so every helper can reach the views of both layouts through
     * holder.binding.
     */
    class ViewHolder(val binding: UcenterWalletDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The context argument is not used; inflation uses parent.context with attachToParent false,
     * because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = UcenterWalletDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        //初始化钱包view
        holder.binding.includeNewWallet.root.visibility = View.GONE
        holder.binding.llOldWallet.visibility = View.GONE
        // Both wallet layouts are hidden first, so a null or empty config list shows nothing.
        if (item.configs.isNullOrEmpty()) return
        var isNewWallet: Boolean
        // 版本不等于0时 显示新钱包样式
        isNewWallet = item.version != 0
        if (isNewWallet) {
            // 初始化旧钱包view
            holder.binding.llOldWallet.visibility = View.GONE
            holder.binding.includeNewWallet.root.visibility = View.VISIBLE
            setNewWallet(holder, item)
        } else {
            holder.binding.includeNewWallet.root.visibility = View.GONE
            holder.binding.llOldWallet.visibility = View.VISIBLE
            //显示旧钱包view
            holder.binding.llWallet.visibility = View.GONE
            holder.binding.walletGroup.visibility = View.GONE
            //新老钱包显示逻辑
            if (item.configs!!.size > 1) {
                setLots(holder, item, item.configs!!.size)
            } else if (item.configs!!.size == 1) {
                setOnlyOne(holder, item)
            }
            // Set on every bind, replacing the previous listener; the background opens the wallet
            // index whatever the config count.
            holder.binding.clickBg.setOnClickListener {
                StartPageUtils.startWalletIndex(holder.binding.root.context)
            }
        }
    }

    /**
     * 初始化新钱包
     */
    private fun setNewWallet(holder: ViewHolder, item: UCenterModuleItem) {
        // Fetched once per bind and passed to each filler so all balances share the same font.
        val typeface = HarmonyUtils.getHarmonyFonts()
        val thirdList = mutableListOf<UCenterItemConfig>()
        // Must run before the loop, because the fillers only turn views on and never hide them.
        setNewWalletContainerView(holder)
        // Only BENEFIT_CARD, FUDOU and COUPON set this flag, so a list holding just
        // INCENTIVE_CURRENCY or WELFARE_VOUCHERS ends with llNewWallet gone.
        var isVisiable = false
        item.configs!!.forEach {
            // Codes matching no branch are ignored here; they still reach the THIRD_PART check
            // below.
            when (it.code) {
                "BENEFIT_CARD" -> {
                    benefitCard(holder, it, typeface)
                    isVisiable = true
                }
                "FUDOU" -> {
                    fudou(holder, it, typeface)
                    isVisiable = true
                }
                "INCENTIVE_CURRENCY" -> {
                    incentiveCurrency(holder, it, typeface)
                }
                "WELFARE_VOUCHERS" -> {
                    welfareVouchers(holder, it, typeface)
                }
                "COUPON" -> {
                    coupon(holder, it, typeface)
                    isVisiable = true
                }
            }
            // A substring match run after the when, so any code that contains THIRD_PART, such as
            // one with a suffix, is collected in config order.
            if(it.code.contains("THIRD_PART")){
                thirdList.add(it)
            }
        }
        if (isVisiable) {
            holder.binding.includeNewWallet.llNewWallet.visibility = View.VISIBLE
        } else {
            holder.binding.includeNewWallet.llNewWallet.visibility = View.GONE
        }
        var params = holder.binding.includeNewWallet.includeView.root.layoutParams as LinearLayout.LayoutParams
        holder.binding.includeNewWallet.includeView.root.layoutParams = params
        // Third-party accounts are handled last, after the fixed accounts have set their views.
        setNewWalletChildView(thirdList, holder)
    }

    /**
     * 第三方账户list
     */
    private fun setNewWalletChildView(
        thirdList: MutableList<UCenterItemConfig>,
        holder: ViewHolder
    ) {
        // With no third-party accounts only the divider is hidden; rvAccount gets no new layout
        // manager or adapter on this bind.
        if (thirdList.isEmpty()) {
            holder.binding.includeNewWallet.line1.visibility = View.GONE
        } else {
            // One account fills a single column; two or more use two columns with 40dp spacing, so
            // three accounts take two rows.
            if (thirdList.size == 1) {
                holder.binding.includeNewWallet.rvAccount.layoutManager =
                    GridLayoutManager(holder.itemView.context, 1)
            } else {
                holder.binding.includeNewWallet.rvAccount.layoutManager =
                    GridLayoutManager(holder.itemView.context, 2)
                val itemDecoration = GridSpacingItemDecoration(
                    2,
                    DensityUtils.dip2px(holder.itemView.context, 40f),
                    false
                )
                // The RecyclerView is reused across binds and addItemDecoration appends, so the
                // decoration is added only while none exists to stop spacing from stacking.
                if (holder.binding.includeNewWallet.rvAccount.itemDecorationCount == 0) {
                    holder.binding.includeNewWallet.rvAccount.addItemDecoration(itemDecoration)
                }
            }
            // A fresh adapter is created on each bind and filled after it is attached.
            val del = UCenterWalletAccountDel()
            holder.binding.includeNewWallet.rvAccount.adapter = del
            del.setList(thirdList)
        }
    }

    /**
     * 账户布局初始化
     */
    private  fun setNewWalletContainerView(holder: ViewHolder){
        // 整体布局
        holder.binding.includeNewWallet.llNewWallet.visibility = View.GONE
        // 福券账户布局
        holder.binding.includeNewWallet.includeWalletCoupons.root.visibility = View.GONE
        // 福豆账户
        holder.binding.includeNewWallet.includeWalletAccount.root.visibility = View.GONE
        // 福券有效期
        holder.binding.includeNewWallet.includeWalletCoupons.tvAccountTotalExpiring.visibility = View.GONE
        // 福豆有效期
        holder.binding.includeNewWallet.includeWalletAccount.tvAccountTotalExpiring.visibility = View.GONE
        //权益卡有效期
        holder.binding.includeNewWallet.includeWalletWelfare.root.visibility = View.GONE
        holder.binding.includeNewWallet.includeWalletWelfare.tvAccountTotalExpiring.visibility = View.GONE
        // 激励
        holder.binding.includeNewWallet.includeView.rlIncentive.visibility = View.GONE
        // 优惠券
        holder.binding.includeNewWallet.includeView.rlCoupon.visibility = View.GONE
        // 激励优惠券容器
        holder.binding.includeNewWallet.includeView.root.visibility = View.GONE
        holder.binding.includeNewWallet.tvWelfareTips.visibility = View.GONE
    }

    /**
     * 优惠券账户
     */
    private  fun coupon(
        holder: ViewHolder,
        config: UCenterItemConfig,
        typeface: Typeface
    ) {
        // The coupon cell and its shared container appear only when a number is present; with a
        // null number they stay hidden from the reset.
        if (config.number != null) {
            holder.binding.includeNewWallet.includeView.tvCouponNumnber.typeface = typeface
            holder.binding.includeNewWallet.includeView.root.visibility = View.VISIBLE
            holder.binding.includeNewWallet.includeView.rlCoupon.visibility = View.VISIBLE
            holder.binding.includeNewWallet.includeView.tvCouponName.text = config.name
            holder.binding.includeNewWallet.includeView.tvCouponNumnber.text = config.number
        }
        // Opens the config's linkUrl in a web page titled 优惠券 with partial loading.
        holder.binding.includeNewWallet.includeView.rlCoupon.setOnClickListener {
            turnWeb(
                holder.itemView.context,
                config.linkUrl,
                "优惠券",
                LoadingDelegate.typePartLoading
            )
        }
    }

    /**
     * 激励
     */
    private fun incentiveCurrency(
        holder: ViewHolder,
        it: UCenterItemConfig,
        typeface: Typeface
    ) {
        // Same rule as the coupon cell: a null number leaves the incentive cell and its container
        // hidden.
        if (it.number != null) {
            holder.binding.includeNewWallet.includeView.tvIncentiveCurrencyNumnber.typeface =
                typeface
            holder.binding.includeNewWallet.includeView.root.visibility = View.VISIBLE
            holder.binding.includeNewWallet.includeView.rlIncentive.visibility = View.VISIBLE
            holder.binding.includeNewWallet.includeView.tvIncentiveCurrencyName.text = it.name
            holder.binding.includeNewWallet.includeView.tvIncentiveCurrencyNumnber.text =
                it.number
        }
        // 激励详情页面
        holder.binding.includeNewWallet.includeView.rlIncentive.setOnClickListener {
            // The title here is the fixed text 激励; the old single-row layout passes the config's
            // own name instead.
            StartPageUtils.startImpelCoinIndex(holder.itemView.context, "激励")
        }
    }

    /**
     * 福券账户
     */
    private  fun welfareVouchers(
        holder: ViewHolder,
        it: UCenterItemConfig,
        typeface: Typeface
    ) {
        // Shown without checking number, so a null number gives an empty balance.
        holder.binding.includeNewWallet.includeWalletCoupons.root.visibility = View.VISIBLE
        holder.binding.includeNewWallet.includeWalletCoupons.tvTips.text = it.name
        holder.binding.includeNewWallet.includeWalletCoupons.tvBalance.typeface = typeface
        holder.binding.includeNewWallet.includeWalletCoupons.tvBalance.text = it.number
        // INVISIBLE keeps the hint's space when not expired, while the reset used GONE; a bound
        // account keeps its layout height steady.
        holder.binding.includeNewWallet.includeWalletCoupons.tvAccountTotalExpiring.visibility =
            if (it.hasExpired) View.VISIBLE else View.INVISIBLE
        holder.binding.includeNewWallet.includeWalletCoupons.root.setOnClickListener {
            StartPageUtils.startWelfareCouponIndexPage(holder.binding.root.context)
        }
    }

    /**
     * 福豆账户
     */
    private fun fudou(
        holder: ViewHolder,
        it: UCenterItemConfig,
        typeface: Typeface
    ) {
        // The FUDOU account also turns on the shared tvWelfareTips text, which no other filler
        // shows.
        holder.binding.includeNewWallet.includeWalletAccount.root.visibility = View.VISIBLE
        holder.binding.includeNewWallet.tvWelfareTips.visibility = View.VISIBLE
        //福豆账户
        val name = if (it.count > 1)
            "${holder.itemView.context.getText(R.string.wallet_total_balance)}" + "(" + it.count + "${holder.itemView.context.getText(R.string.wallet_number_account)})"
        else
            "" + holder.itemView.context.getText(R.string.wallet_total_balance)
        // With count 3 the label reads total-balance text then "(3" plus the account-count text
        // and ")"; a count of 1 or less shows the total-balance text alone.
        holder.binding.includeNewWallet.includeWalletAccount.tvTips.text = name
        holder.binding.includeNewWallet.includeWalletAccount.tvBalance.typeface = typeface
        holder.binding.includeNewWallet.includeWalletAccount.tvBalance.text = it.number
        holder.binding.includeNewWallet.includeWalletAccount.tvAccountTotalExpiring.visibility =
            if (it.hasExpired) View.VISIBLE else View.INVISIBLE
        holder.binding.includeNewWallet.includeWalletAccount.root.setOnClickListener {
            StartPageUtils.startFundsAccountList(holder.binding.root.context)
        }
    }



    /**
     * 权益卡
     */
    private  fun benefitCard(
        holder: ViewHolder,
        it: UCenterItemConfig,
        typeface: Typeface
    ) {
        // 自定义名称
        holder.binding.includeNewWallet.includeWalletWelfare.tvBalance.typeface = typeface
        holder.binding.includeNewWallet.includeWalletWelfare.root.visibility = View.VISIBLE
        holder.binding.includeNewWallet.includeWalletWelfare.tvTips.setText(it.name)
        holder.binding.includeNewWallet.includeWalletWelfare.tvBalance.text = it.number
        holder.binding.includeNewWallet.includeWalletWelfare
            .tvAccountTotalExpiring.visibility =
            if (it.hasExpired) View.VISIBLE else View.INVISIBLE
        holder.binding.includeNewWallet.includeWalletWelfare.root.setOnClickListener {
            // Passes the group-union-domain flag from ChaosConfigProvider; the old layout's
            // startWelfareCard opens the same page with the same flag.
            StartPageUtils.startWelfareCardIndexPage(
                holder.binding.root.context,
                ChaosConfigProvider.groupUnionDomainExist()
            )
        }
    }

    /**
     * 多于一个用横向 RecyclerView 展示
     */
    private fun setLots(holder: ViewHolder, item: UCenterModuleItem, size: Int) {
        // Shows the horizontal list group that onBindViewHolder hid.
        holder.binding.walletGroup.visibility = View.VISIBLE
        val layoutManager =
            LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.rv.layoutManager = layoutManager
        // Removes null entries from item.configs in place, so the model itself is trimmed and
        // later binds see the shorter list.
        val iterator = item.configs!!.iterator()
        while (iterator.hasNext()) {
            val config: UCenterItemConfig? = iterator.next()
            if (config == null) {
                iterator.remove()
            }
        }
        // The adapter is set only when entries remain after the null removal.
        if (!item.configs.isNullOrEmpty()) {
            val adapter = AccountWalletConfigAdapter()
            holder.binding.rv.adapter = adapter
            adapter.setNewInstance(item.configs)
        }

        // Clears earlier listeners first so rebinding the same RecyclerView does not stack scroll
        // callbacks.
        holder.binding.rv.clearOnScrollListeners()
        holder.binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Recomputed on every scroll so the indicator thumb follows the list's horizontal
                // position.
                setIndicator(holder.binding.rv, holder.binding.scrollBarBg, holder.binding.scrollPro)
            }
        })
        // size was passed in before nulls were removed; more than three entries show the indicator
        // track, thumb and separator.
        if (size > 3) {
            holder.binding.scrollBarBg.visibility = View.VISIBLE
            holder.binding.scrollPro.visibility = View.VISIBLE
            holder.binding.separation.visibility = View.VISIBLE
        } else {
            holder.binding.scrollBarBg.visibility = View.GONE
            holder.binding.scrollPro.visibility = View.GONE
            holder.binding.separation.visibility = View.GONE
        }
    }

    /**
     * 只有一个用linearLayout展示
     */
    private fun setOnlyOne(holder: ViewHolder, item: UCenterModuleItem) {
        // Only the first config is used; the caller guarantees exactly one.
        val vo = item.configs!![0]
        holder.binding.llWallet.visibility = View.VISIBLE
        holder.binding.walletGroup.visibility = View.GONE
        holder.binding.tvWalletText.text = vo.name
        holder.binding.tvAllWallet.text = vo.number
        holder.binding.llWallet.setOnClickListener {
            // Each listed code returns early; any other code falls through to the generic linkUrl
            // handling below.
            when (vo.code) {
                "POINTS" -> {
                    //积分
                    startPoints(holder, vo)
                    return@setOnClickListener
                }
                "WELFARE_CARD" -> {
                    //福卡
                    startWelfareCard(holder)
                    return@setOnClickListener
                }
                "BENEFIT_CARD" -> {
                    //权益卡
                    startWelfareCard(holder)
                    return@setOnClickListener
                }
                "FUDOU" -> {
                    //福豆
                    StartPageUtils.startBalancePage(holder.binding.root.context)
                    // FUDOU and BALANCE both open the balance page and log the same balance_event.
                    Tracking.elementClick(
                        TrackingNames.Pages.mine,
                        TrackingNames.Modules.mineWelfare,
                        "balance_event"
                    )
                    return@setOnClickListener
                }
                "BALANCE" -> {
                    //余额
                    StartPageUtils.startBalancePage(holder.binding.root.context)
                    Tracking.elementClick(
                        TrackingNames.Pages.mine,
                        TrackingNames.Modules.mineWelfare,
                        "balance_event"
                    )
                    return@setOnClickListener
                }
                "POINTS_SYSTEM" -> {
                    //积分
                    if (!TextUtils.isEmpty(vo.linkUrl)) {
                        turnWeb(
                            holder.binding.root.context, vo.linkUrl, "", LoadingDelegate.typePartLoading
                        )
                    }
                    Tracking.elementClick(
                        TrackingNames.Pages.mine,
                        TrackingNames.Modules.mineIntegral,
                        "integral_event"
                    )
                    return@setOnClickListener
                }
                "INCENTIVE_CURRENCY" -> {
                    StartPageUtils.startImpelCoinIndex(holder.binding.root.context, vo.name)
                    return@setOnClickListener
                }
                "COUPON" -> {
                    // COUPON logs integral_event under the integral module, the same event the
                    // points codes use.
                    startCouponPage(holder, vo)
                    return@setOnClickListener
                }
            }
            // Fallback for unlisted codes: opens linkUrl only when it is non-empty, with an empty
            // title and no tracking.
            if (!TextUtils.isEmpty(vo.linkUrl)) {
                turnWeb(holder.binding.root.context, vo.linkUrl, "", LoadingDelegate.typePartLoading)
            }
        }
    }

    //start积分
    private fun startPoints(
        holder: ViewHolder,
        vo: UCenterItemConfig
    ) {
        // Tracking runs even when linkUrl is empty and nothing opens.
        Tracking.elementClick(
            TrackingNames.Pages.mine,
            TrackingNames.Modules.mineIntegral,
            "integral_event"
        )
        if (!TextUtils.isEmpty(vo.linkUrl)) {
            turnWeb(holder.binding.root.context, vo.linkUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    //优惠券页面
    private fun startCouponPage(
        holder: ViewHolder,
        vo: UCenterItemConfig
    ) {
        if (!TextUtils.isEmpty(vo.linkUrl)) {
            turnWeb(
                holder.binding.root.context,
                vo.linkUrl,
                "",
                LoadingDelegate.typePartLoading
            )
        }
        Tracking.elementClick(
            TrackingNames.Pages.mine,
            TrackingNames.Modules.mineIntegral,
            "integral_event"
        )
    }

    //福卡
    private fun startWelfareCard(holder: ViewHolder) {
        // Shared by WELFARE_CARD and BENEFIT_CARD, both logging welfare_event.
        StartPageUtils.startWelfareCardIndexPage(
            holder.binding.root.context,
            ChaosConfigProvider.groupUnionDomainExist()
        )
        Tracking.elementClick(
            TrackingNames.Pages.mine,
            TrackingNames.Modules.mineWelfare,
            "welfare_event"
        )
    }

    /**
     * 设置指示点位置
     */
    private fun setIndicator(
        recyclerView: RecyclerView,
        indicatorLayout: View,
        indicatorView: View
    ) {
        // Moves the thumb across the free part of the track: with a 200px track, a 50px thumb and
        // proportion 0.4, translationX is (200 − 50) × 0.4 = 60px.
        val proportion = getProportion(recyclerView)
        val translationX = (indicatorLayout.width - indicatorView.width) * proportion
        indicatorView.translationX = translationX
    }

    /**
     * 获取recycleview在滑动的比例
     */
    private fun getProportion(recyclerView: RecyclerView): Float {
        // extent is the visible width, range the total content width and offset how far the list
        // has scrolled.
        val extent = recyclerView.computeHorizontalScrollExtent()
        val range = recyclerView.computeHorizontalScrollRange()
        val offset = recyclerView.computeHorizontalScrollOffset()
        // When the content fits in the view there is nothing to scroll, and returning 0 avoids
        // dividing by zero or a negative span.
        if (range - extent <= 0) return 0f
        // With range 1000, extent 400 and offset 300 this gives 300 / 600 = 0.5; a full scroll
        // gives 1.
        return offset * 1f / (range - extent)
    }
}
