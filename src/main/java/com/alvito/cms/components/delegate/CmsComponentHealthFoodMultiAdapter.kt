/*
 * Renders a mixed list of GoodsElement rows through four item providers, each chosen by
 * getItemType from flags on the element: placeholders, a location header, advertising cells and
 * store cards. Store and advertising rows bind their views, pass taps to the callback, and
 * register an exposure candidate with the sink given to setExposureContext. Their index counts
 * only non-header rows and is worked out again from the holder's layout position at both bind and
 * click time. Call setExposureContext before rows bind, because registration quietly returns while
 * the sink is null. Load-more is installed with DFLoadMoreView but starts disabled.
 */
package com.alvito.cms.components.delegate

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentHealthFoodInToOutCallBack
import com.alvito.cms.components.exposure.CmsExposureSink
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.tracking.CategoryTabsCmsTracking
import com.alvito.main.view.DFLoadMoreView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The health-food / offline-store tab: a location row first (its doesTheUserhaveLocationNeed
 * tells whether location is on; off shows the "turn on location" prompt), then store cards with
 * their coupon goods and buttons, advertising cells, and placeholders while loading.
 */
class CmsComponentHealthFoodMultiAdapter(
    private val activity: FragmentActivity,
    private val appSource: String,
    private val isEnglish: Boolean,
    private val callBack: CmsComponentHealthFoodInToOutCallBack
) : BaseProviderMultiAdapter<GoodsElement>(), LoadMoreModule {

    /**
     * View-type ids. Each value returned by getItemType must match the itemViewType of exactly one
     * registered provider.
     */
    companion object {
        const val TYPE_LOCATION = 0
        const val TYPE_STORE = 1
        const val TYPE_ADV = 2
        const val TYPE_SKELETON = 100
    }

    /**
     * Both stay null until setExposureContext is called. While the sink is null, registerExposure
     * does nothing.
     */
    private var exposureSink: CmsExposureSink? = null
    private var floorNum: String? = null

    /**
     * Registers one provider for each view type that getItemType can return.
     */
    init {
        addItemProvider(LocationProvider())
        addItemProvider(StoreProvider())
        addItemProvider(AdvProvider())
        addItemProvider(SkeletonItemProvider())
    }

    /** Store and advertising rows register for exposure with [sink] under this floor. */
    fun setExposureContext(sink: CmsExposureSink?, floorNum: String?) {
        exposureSink = sink
        this.floorNum = floorNum
    }

    /**
     * The module starts with load-more turned off. Turning it on is left to whoever holds the
     * module.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        val module = BaseLoadMoreModule(this)
        module.loadMoreView = DFLoadMoreView()
        module.isEnableLoadMore = false
        return module
    }

    /**
     * The checks run in order. A skeleton or location-check element becomes a placeholder even if
     * it also carries a location flag or adv. A location flag wins over adv.
     */
    override fun getItemType(data: List<GoodsElement>, position: Int): Int {
        val item = data[position]
        return when {
            item.isSkeleton || item.isCheckOpenLocation -> TYPE_SKELETON
            item.doesTheUserhaveLocationNeed != null -> TYPE_LOCATION
            item.adv -> TYPE_ADV
            else -> TYPE_STORE
        }
    }

    /** The index of a row among the store and advertising rows (the location row is not counted). */
    private fun listIndex(holder: BaseViewHolder): Int {
        // For example, with the header at position 0, the store at layout position 1 gets index 0.
        // Without a header, position 1 stays index 1.
        val pos = holder.layoutPosition
        // The header is recognised only when it is the first element of data.
        val hasHeader = data.firstOrNull()?.doesTheUserhaveLocationNeed != null
        return if (hasHeader) pos - 1 else pos
    }

    private fun registerExposure(holder: BaseViewHolder, item: GoodsElement) {
        val sink = exposureSink ?: return
        val index = listIndex(holder)
        // A negative index is not registered. This covers position 0 under a header and a holder
        // with no position (-1).
        if (index < 0) return
        // The key depends only on the slot, so a rebind at the same index reuses it. The payload
        // is built lazily with a 1-based position (index + 1).
        sink.registerL1StrictCandidate("health_food_store_$index", holder.itemView) {
            CategoryTabsCmsTracking.buildHealthFoodStoreListTrackingPayload(
                item, index + 1, floorNum, callBack.getTrackingPageName(), callBack.getTrackingPageType(), null
            )
        }
    }

    private inner class LocationProvider : BaseItemProvider<GoodsElement>() {
        override val itemViewType: Int get() = TYPE_LOCATION
        override val layoutId: Int get() = R.layout.mall_health_food_location_item

        override fun convert(helper: BaseViewHolder, item: GoodsElement) {
            // With location on, the row stays empty; otherwise it asks for the permission.
            helper.itemView.visibility = if (item.doesTheUserhaveLocationNeed == true) View.GONE else View.VISIBLE
            // Height 0 is set together with GONE so the row takes no space. If layoutParams is
            // null, it stays null.
            helper.itemView.layoutParams = helper.itemView.layoutParams?.apply {
                height = if (item.doesTheUserhaveLocationNeed == true) 0 else android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The listener is set even when the row is hidden.
            helper.getView<TextView>(R.id.tv_open_location).setOnClickListener { callBack.onLocationClick() }
        }
    }

    private inner class StoreProvider : BaseItemProvider<GoodsElement>() {
        override val itemViewType: Int get() = TYPE_STORE
        override val layoutId: Int get() = R.layout.mall_health_food_store_item

        override fun convert(helper: BaseViewHolder, item: GoodsElement) {
            // The name falls back to the brand name, then to empty text.
            helper.setText(R.id.tv_store_name, item.name ?: item.brand?.name ?: "")
            helper.setText(R.id.tv_store_address, item.address ?: "")
            helper.setText(R.id.tv_store_distance, item.distance ?: "")
            val logo = helper.getView<ImageView>(R.id.iv_store_logo)
            // The logo tries picUrl, then logo, then the brand logo. With none, the pending load
            // is cleared and the drawable removed, so a recycled holder does not keep another
            // store's logo.
            val logoUrl = item.picUrl ?: item.logo ?: item.brand?.logo
            if (!logoUrl.isNullOrEmpty()) Glide.with(logo).load(logoUrl).into(logo)
            else { Glide.with(logo).clear(logo); logo.setImageDrawable(null) }

            // The store's coupon goods, one line each.
            val goodsBox = helper.getView<LinearLayout>(R.id.ll_coupon_goods)
            // Holders are recycled, so the old goods lines are removed first. Otherwise they would
            // pile up under each new store.
            goodsBox.removeAllViews()
            item.salesroomCouponGoods?.forEach { good ->
                goodsBox.addView(TextView(goodsBox.context).apply { text = good.name ?: "" })
            }

            helper.getView<View>(R.id.ll_store).setOnClickListener {
                // The index is computed when the tap happens, so it follows the row's current
                // position.
                callBack.onStoreDetailClick(item, listIndex(helper))
            }
            helper.getView<View>(R.id.tv_scan).setOnClickListener { callBack.onScanBtClick(item) }
            helper.getView<View>(R.id.tv_exchange).apply {
                // The exchange button is hidden when exchangeUrl is null or empty, though its
                // listener is still set.
                visibility = if (item.exchangeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                setOnClickListener { callBack.onExchangeBtClick(item) }
            }
            helper.getView<View>(R.id.tv_order_food).apply {
                visibility = if (item.orderSkipUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                setOnClickListener { callBack.onGoOrderFoodBtClick(item) }
            }
            helper.getView<View>(R.id.tv_shopping).apply {
                val button = item.shoppingButton
                // The shopping button is hidden when shoppingButton or its jumpLink is null or
                // empty. A tap passes the button only when it is non-null.
                visibility = if (button?.jumpLink.isNullOrEmpty()) View.GONE else View.VISIBLE
                setOnClickListener { button?.let { callBack.onShoppingButtonClick(it) } }
            }
            registerExposure(helper, item)
        }
    }

    private inner class AdvProvider : BaseItemProvider<GoodsElement>() {
        override val itemViewType: Int get() = TYPE_ADV
        override val layoutId: Int get() = R.layout.mall_health_food_adv_item

        override fun convert(helper: BaseViewHolder, item: GoodsElement) {
            val image = helper.getView<ImageView>(R.id.iv_adv)
            // imgUrl wins over picUrl. With neither, no load is started.
            val url = item.imgUrl ?: item.picUrl
            if (!url.isNullOrEmpty()) Glide.with(image).load(url).into(image)
            helper.itemView.setOnClickListener { callBack.onAdvItemViewClick(item, listIndex(helper)) }
            registerExposure(helper, item)
        }
    }

    /**
     * Binds nothing, so the layout alone is the placeholder. It serves both isSkeleton and
     * isCheckOpenLocation rows.
     */
    private inner class SkeletonItemProvider : BaseItemProvider<GoodsElement>() {
        override val itemViewType: Int get() = TYPE_SKELETON
        override val layoutId: Int get() = R.layout.cms_component_health_food_skeleton

        override fun convert(helper: BaseViewHolder, item: GoodsElement) {}
    }
}
