/*
 * Binds the wallet module of the user center list as a multitype item delegate. On each bind it
 * hides both wallet layouts, then shows either a single-wallet row or a horizontal list of
 * wallets, depending on how many configs the item carries. The single row opens a page chosen by
 * the wallet code, or else the wallet's web link. The list gets a thumb that slides under it as it
 * scrolls, tinted with the theme color, as are the redeem-code entry views. That redeem-code entry
 * is refreshed on every bind, whatever the wallet count.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterOldWalletDelegateBinding
import com.alvito.common.utils.TurnUtilsKt.Companion.turnWeb
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate

/**
 * Item delegate for UCenterModuleItem; it holds no state between binds, so everything shown comes
 * from the item passed to onBindViewHolder.
 */
class UCenterOldWalletDelegate : ItemViewDelegate<UCenterModuleItem, UCenterOldWalletDelegate.ViewHolder>() {

    class ViewHolder(
        val binding: UcenterOldWalletDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        /**
         * Inflates from the parent's context with attachToRoot false, because RecyclerView
         * attaches the item view itself.
         */
        return ViewHolder(
            UcenterOldWalletDelegateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UCenterModuleItem
    ) {
        with(holder) {
            // Both layouts are hidden first because holders are recycled; with zero configs they
            // stay hidden, and a null configs list throws at the `!!` below.
            binding.llWallet.visibility = View.GONE
            binding.walletGroup.visibility = View.GONE
            //判断有多少个钱包，  两个以上横向滚动  一个的话换成另一种显示样式
            if (item.configs!!.size > 1) {
                setLots(holder, item, item.configs!!.size)
            } else if (item.configs!!.size == 1) {
                setOnlyOne(holder, item)
            }
            // The whole background opens the wallet overview, independent of which layout is
            // visible.
            binding.clickBg.setOnClickListener {
                //点击更多，钱包总览
                StartPageUtils.startWalletIndex(binding.root.context)
            }
            // Runs after the wallet layouts and on every bind, so the redeem-code entry follows
            // the current item even in a recycled holder.
            showOneCodeView(holder,item)
        }
    }

    /**
     * 创建一码通兑码显示
     */
    private fun showOneCodeView(
        holder: ViewHolder,
        item: UCenterModuleItem,
    ) {
        with(holder){
            // Shown only when open is exactly true; a null unicodeExchangeVO or a null open flag
            // both hide the entry.
            if(item.unicodeExchangeVO?.open == true){
                binding.easyRlDfRedeemCode.visibility = View.VISIBLE
                binding.easyRlDfRedeemCode.setStrokeColor(Color.parseColor(CompanyConfig.globalThemeColor))
                // The icon text view gets an icon font loaded from the app assets, and the frame,
                // icon and label all take the theme color.
                val typeface = Typeface.createFromAsset(itemView.context.assets, "iconfont/font_2786560_wgbzhvjhg8p.ttf")
                binding.tvDfRedeemCode.typeface = typeface
                binding.tvDfRedeemCode.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
                binding.easyTvDfRedeemCode.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
            }else{
                binding.easyRlDfRedeemCode.visibility = View.GONE
            }
            // The listener is attached even when the entry is hidden; onOneCodeClick checks the
            // data again when it is clicked.
            binding.easyRlDfRedeemCode.setOnClickListener {
                onOneCodeClick(holder,item)
            }
        }
    }

    /**
     * 点击一码通兑码
     */
    private fun onOneCodeClick(
        holder: ViewHolder,
        vo: UCenterModuleItem,
    ){
        if(vo.unicodeExchangeVO == null) return
        // Nothing opens when exchangeUrl is null; otherwise the page is opened with an empty title
        // and the partial loading style.
        vo.unicodeExchangeVO?.exchangeUrl?.let {
            holder.binding.root.context.turnWeb(it, "", LoadingDelegate.typePartLoading)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setOnlyOne(
        holder: ViewHolder,
        vo: UCenterModuleItem
    ) {
        with(holder) {
            // setOnlyOne is called only when configs has exactly one element, so index 0 is that
            // wallet.
            val accountWalletBean: UCenterItemConfig = vo.configs!![0]

            binding.llWallet.visibility = View.VISIBLE
            binding.walletGroup.visibility = View.GONE
            binding.tvWalletText.text = accountWalletBean.name
            binding.tvAllWallet.text = accountWalletBean.number
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout stays the same
            // with or without a link.
            binding.ivWalletArrow.visibility =
                if (accountWalletBean.linkUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            binding.llWallet.setOnClickListener {
                // Each recognised code handles the tap and returns early, which skips the generic
                // link handling below; any other code, such as an unknown string, falls through to
                // it.
                when (accountWalletBean.code) {
                    "POINTS" -> { //积分
                        startPoints(holder,accountWalletBean)
                        return@setOnClickListener
                    }
                    "BENEFIT_CARD" -> { //运营积分
                        // Same navigation and tracking as startWelfareCard, written inline.
                        StartPageUtils.startWelfareCardIndexPage(
                            binding.root.context,
                            ChaosConfigProvider.groupUnionDomainExist()
                        )
                        Tracking.elementClick(
                            TrackingNames.Pages.mine,
                            TrackingNames.Modules.mineWelfare, "welfare_event"
                        )
                        return@setOnClickListener
                    }
                    "WELFARE_CARD" -> { //福利卡
                        startWelfareCard(holder)
                        return@setOnClickListener
                    }
                    "FUDOU", "BALANCE" -> { //福豆
                        StartPageUtils.startBalancePage(binding.root.context)
                        Tracking.elementClick(
                            TrackingNames.Pages.mine,
                            TrackingNames.Modules.mineWelfare, "balance_event"
                        )
                        return@setOnClickListener
                    }
                    "POINTS_SYSTEM" -> { //积分体系
                        // Same steps as startPoints, but here the page opens before the tracking
                        // event.
                        if (!TextUtils.isEmpty(accountWalletBean.linkUrl)) {
                            binding.root.context.turnWeb(
                                accountWalletBean.linkUrl,
                                "",
                                LoadingDelegate.typePartLoading
                            )
                        }
                        Tracking.elementClick(
                            TrackingNames.Pages.mine,
                            TrackingNames.Modules.mineIntegral, "integral_event"
                        )
                        return@setOnClickListener
                    }
                    "INCENTIVE_CURRENCY" -> { //激励币
                        StartPageUtils.startImpelCoinIndex(
                            binding.root.context,
                            accountWalletBean.name
                        )
                        return@setOnClickListener
                    }
                    "COUPON" -> {
                        startCouponPage(holder, accountWalletBean)
                        return@setOnClickListener
                    }
                }
                // Fallback for unrecognised codes: opens linkUrl when it is not empty; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(accountWalletBean.linkUrl)) {
                    binding.root.context.turnWeb(
                        accountWalletBean.linkUrl,
                        "",
                        LoadingDelegate.typePartLoading
                    )
                }
            }
        }

    }

    /**
     * Opens the coupon link when present and logs the same integral_event under the integral
     * module that points use.
     */
    private fun startCouponPage(
        holder: ViewHolder,
        vo: UCenterItemConfig
    ) {
        with(holder) {
            if (!TextUtils.isEmpty(vo.linkUrl)) {
                binding.root.context.turnWeb(vo.linkUrl, "", LoadingDelegate.typePartLoading)
            }
            Tracking.elementClick(
                TrackingNames.Pages.mine,
                TrackingNames.Modules.mineIntegral, "integral_event"
            )
        }
    }

    /**
     * 福利卡
     */
    private fun startWelfareCard(holder: ViewHolder) {
        with(holder) {
            StartPageUtils.startWelfareCardIndexPage(
                binding.root.context,
                ChaosConfigProvider.groupUnionDomainExist()
            )
            Tracking.elementClick(
                TrackingNames.Pages.mine,
                TrackingNames.Modules.mineWelfare, "welfare_event"
            )
        }
    }

    /**
     * 积分
     */
    private fun startPoints(
        holder: ViewHolder,
        vo: UCenterItemConfig
    ) {
        // The tracking event is logged before the link is checked, so it is recorded even when
        // linkUrl is empty.
        with(holder) {
            //积分
            Tracking.elementClick(
                TrackingNames.Pages.mine,
                TrackingNames.Modules.mineIntegral, "integral_event"
            )
            if (!TextUtils.isEmpty(vo.linkUrl)) {
                binding.root.context.turnWeb(vo.linkUrl, "", LoadingDelegate.typePartLoading)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLots(
        holder: ViewHolder,
        vo: UCenterModuleItem,
        size: Int
    ) {
        with(holder) {
            binding.walletGroup.visibility = View.VISIBLE
            // A new horizontal LinearLayoutManager is set on each bind, replacing the one from any
            // earlier bind.
            binding.rv.layoutManager =
                LinearLayoutManager(holder.binding.root.context, RecyclerView.HORIZONTAL, false)
            // Removes nulls from the item's own list, in place. The size argument was counted
            // before this removal, so with 4 configs where one is null, 3 are shown but the scroll
            // bar below still appears.
            vo.configs!!.removeAll { it == null }

            // An adapter is created and set only when at least one non-null config remains.
            if (!vo.configs.isNullOrEmpty()) {
                val adapter = AccountWalletConfigAdapter()
                binding.rv.adapter = adapter
                adapter.setNewInstance(vo.configs)
            }


            val drawable_scroll_progress: Drawable? = ContextCompat.getDrawable(
                holder.binding.root.context,
                R.drawable.ucenter_wallet_scroll_bar_thumb
            )
            // mutate() gives this view its own drawable state, so setting the theme color does not
            // change other views that use the same resource.
            val scrollDrawable = drawable_scroll_progress?.mutate()
            if (scrollDrawable is GradientDrawable) {
                scrollDrawable.setColor(Color.parseColor(CompanyConfig.globalThemeColor)) //指示器颜色
            }
            binding.scrollPro.background = scrollDrawable
            // Clearing first keeps a recycled holder from piling up one scroll listener per bind.
            binding.rv.clearOnScrollListeners()
            binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The thumb position is recomputed on every scroll step from the list's
                    // current scroll state.
                    setIndicator(binding.rv, binding.scrollBarBg, binding.scrollPro)
                }
            })
            // The scroll bar, thumb and separator show only for more than 3 wallets (e.g. 4 or
            // more); with 2 or 3 they are hidden.
            if (size > 3) {
                binding.scrollBarBg.visibility = View.VISIBLE
                binding.scrollPro.visibility = View.VISIBLE
                binding.separation.visibility = View.VISIBLE
            } else {
                binding.scrollBarBg.visibility = View.GONE
                binding.scrollPro.visibility = View.GONE
                binding.separation.visibility = View.GONE
            }
        }
    }

    /**
     * Moves the thumb by the scroll fraction times the free track width: fraction 0.5, track
     * 100px, thumb 40px gives translationX 30px.
     */
    private fun setIndicator(recyclerView: RecyclerView, indicatorLayout: View, indicatorView: View) {
        val translationX = getProportion(recyclerView)
        indicatorView.translationX = translationX * (indicatorLayout.width - indicatorView.width)
    }

    /**
     * Returns the scroll offset divided by the scrollable distance (range minus extent), i.e. 0 at
     * the start and 1 at the end. Example: range 900, extent 300, offset 300 gives 0.5. The local
     * names do not match the values they hold; go by the calls.
     */
    private fun getProportion(recyclerView: RecyclerView): Float {
        val offset = recyclerView.computeHorizontalScrollExtent()
        val extent = recyclerView.computeHorizontalScrollRange()
        val range = recyclerView.computeHorizontalScrollOffset()
        // When all content fits (range not larger than extent), 0 is returned instead of dividing
        // by zero or a negative number.
        if (extent - offset <= 0) return 0f
        return 1.0f * range / (extent - offset)
    }

}
