/*
 * A bottom popup that lists a goods' SKUs in one FlowLayout and the selected SKU's promotion tags
 * in another. onCreate finds the views, builds the adapters from the builder's non-null SKUs,
 * wires the clicks and the quantity watcher, then selects the first SKU not marked out of stock.
 * Selecting a SKU marks it in the adapter, rebuilds the list and refreshes the price, spec, tags,
 * image and quantity through showBean. The quantity bounds come from currentBean. Builder.show
 * creates the popup and shows it through XPopup, destroyed on dismiss.
 */
package com.alvito.maxstore.lib.sku.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.tracking.ElementName
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.view.FlowLayout
import com.alvito.maxstore.lib.sku.R
import com.alvito.maxstore.lib.sku.adapter.GoodsTagsAdapter
import com.alvito.maxstore.lib.sku.adapter.SkuListTagsAdapter
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.bumptech.glide.Glide
import com.github.easyview.EasyImageView
import com.github.easyview.EasyTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * 多规格选择弹窗: shows the SKUs of one goods, lets the user pick one in stock and a quantity
 * between its buyMin and buyLimit, and hands the choice to [Builder.callback] on confirm.
 */
@SuppressLint("ViewConstructor")
class FindSkuListAndTagsBottomPopupView(val builder: Builder) : BottomPopupView(builder.ctx) {

    /**
     * These views are assigned only in onCreate; reading any of them before the popup is created
     * throws.
     */
    lateinit var ivGoodsImg: EasyImageView
    lateinit var tvConfirm: EasyTextView
    lateinit var etSkuQuantityInput: EditText
    private lateinit var tvGoodsPrice: TextView
    private lateinit var tvSpecName: TextView
    private lateinit var tvQuantityMinus: TextView
    private lateinit var tvQuantityPlus: TextView
    private lateinit var skuAdapter: SkuListTagsAdapter
    private lateinit var tagsAdapter: GoodsTagsAdapter
    private lateinit var flSkuList: FlowLayout
    private lateinit var flGoodsTags: FlowLayout

    /** The selected SKU; null while none is selected. */
    var currentBean: FindSkuListAndTagsBean? = null
    var isFromConfirmClick = false
    var isEtSkuQuantityInputClick = false

    override fun getImplLayoutId(): Int = R.layout.mall_sku_find_sku_list_popup

    override fun onCreate() {
        super.onCreate()
        ivGoodsImg = findViewById(R.id.iv_goods_img)
        tvConfirm = findViewById(R.id.tv_confirm)
        etSkuQuantityInput = findViewById(R.id.et_sku_quantity_input)
        tvGoodsPrice = findViewById(R.id.tv_goods_price)
        tvSpecName = findViewById(R.id.tv_spec_name)
        tvQuantityMinus = findViewById(R.id.tv_quantity_minus)
        tvQuantityPlus = findViewById(R.id.tv_quantity_plus)
        // Null entries are dropped, so adapter positions and selectSku indices refer to this copy,
        // not to builder.skuList.
        val skus = ArrayList(builder.skuList.filterNotNull())
        skuAdapter = SkuListTagsAdapter(skus)
        tagsAdapter = GoodsTagsAdapter(ArrayList())
        flSkuList = findViewById(R.id.fl_sku_list)
        flGoodsTags = findViewById(R.id.fl_goods_tags)
        bindSkuList()

        // Close, confirm, image and quantity-field clicks go to listener classes given the view,
        // CLICK_INTERVAL and this popup, while minus and plus use plain lambdas.
        findViewById<ImageView>(R.id.iv_close).let { it.setOnClickListener(CloseClickListener(it, CLICK_INTERVAL, this)) }
        tvConfirm.setOnClickListener(ConfirmClickListener(tvConfirm, CLICK_INTERVAL, this))
        ivGoodsImg.setOnClickListener(GoodsImageClickListener(ivGoodsImg, CLICK_INTERVAL, this))
        etSkuQuantityInput.setOnClickListener(QuantityInputClickListener(etSkuQuantityInput, CLICK_INTERVAL, this))
        // Minus and plus step by one; changeQuantity ignores a step that would leave the bounds.
        tvQuantityMinus.setOnClickListener { changeQuantity(-1) }
        tvQuantityPlus.setOnClickListener { changeQuantity(1) }
        etSkuQuantityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This watcher also fires on the setText calls in showBean and changeQuantity, so
                // button states follow every change. Empty or non-numeric text leaves the buttons
                // as they were.
                s?.toString()?.toIntOrNull()?.let { updateQuantityOperator(it) }
            }
        })

        // The first SKU in stock is selected when the popup opens.
        val first = skus.indexOfFirst { it.promotionTag?.outOfStock != true }
        // When every SKU is sold out, or there are none, showBean(null) clears the display and
        // disables confirm.
        if (first >= 0) selectSku(first) else showBean(null)
    }

    /** Setting the adapter rebuilds the SKU views in their current style; each gets its click. */
    private fun bindSkuList() {
        // Assigning the adapter removes and recreates all SKU views, which drops listeners set on
        // the old ones, so clicks are attached again on every call.
        flSkuList.adapter = skuAdapter
        for (i in 0 until flSkuList.childCount) {
            // Each lambda captures its own i, so each view selects its own position.
            flSkuList.getChildAt(i).setOnClickListener { selectSku(i) }
        }
    }

    private fun selectSku(position: Int) {
        // An index outside the list does nothing.
        val bean = skuAdapter.dataList?.getOrNull(position) ?: return
        // Sold-out SKUs cannot be chosen.
        if (bean.promotionTag?.outOfStock == true) {
            builder.callback?.onPromptMessage(bean.specName)
            return
        }
        // This compares references, so tapping the already selected SKU neither rebuilds nor
        // notifies again.
        if (currentBean === bean) return
        skuAdapter.setCheckedPosition(position)
        // The list is rebuilt after setCheckedPosition so the new views show the new checked
        // state.
        bindSkuList()
        showBean(bean)
        builder.callback?.onSkuDetail(bean.goodsId?.toString())
    }

    private fun showBean(bean: FindSkuListAndTagsBean?) {
        currentBean = bean
        // The price is a non-empty promotion price, else the tag's sale price, else the SKU's sale
        // price. E.g. promPrice "" with a tag salePrice of "12" shows ¥12.
        val price = bean?.promotionTag?.promPrice?.takeIf { it.isNotEmpty() }
            ?: bean?.promotionTag?.salePrice ?: bean?.salePrice
        tvGoodsPrice.text = if (price.isNullOrEmpty()) "" else "¥$price"
        tvSpecName.text = bean?.specName ?: ""
        tagsAdapter.setNewData(bean?.promotionTag?.tags ?: emptyList())
        // The tags FlowLayout only rebuilds when the adapter is assigned, so it is reassigned
        // after the data changes.
        flGoodsTags.adapter = tagsAdapter
        if (!bean?.imgUrl.isNullOrEmpty()) {
            Glide.with(ivGoodsImg).load(bean?.imgUrl).into(ivGoodsImg)
        } else {
            // Clearing cancels any pending load into this view, so an earlier SKU's image does not
            // appear after the switch.
            Glide.with(ivGoodsImg).clear(ivGoodsImg)
            ivGoodsImg.setImageDrawable(null)
        }
        // The quantity restarts at buyMin for each SKU shown, or at 1 when buyMin is 0 or there is
        // no SKU. The !! is reached only when buyMin > 0, which needs a bean.
        val start = if ((bean?.buyMin ?: 0) > 0) bean!!.buyMin else 1
        etSkuQuantityInput.setText(start.toString())
        etSkuQuantityInput.setSelection(etSkuQuantityInput.text.length)
        // This runs after currentBean is set, so the bounds it reads belong to the new SKU.
        updateQuantityOperator(start)
        tvConfirm.isEnabled = bean != null
    }

    private fun changeQuantity(delta: Int) {
        // Empty or non-numeric text counts as 1.
        val now = etSkuQuantityInput.text.toString().toIntOrNull() ?: 1
        val next = now + delta
        // E.g. buyMin 2, buyLimit 5 and a field showing 5: plus would give 6 and is ignored, while
        // minus gives 4.
        if (next < minQuantity() || next > maxQuantity()) return
        etSkuQuantityInput.setText(next.toString())
        etSkuQuantityInput.setSelection(etSkuQuantityInput.text.length)
    }

    /**
     * A buyMin or buyLimit of 0 or less means no bound: the minimum becomes 1 and the maximum
     * MAX_QUANTITY.
     */
    private fun minQuantity(): Int = currentBean?.buyMin?.takeIf { it > 0 } ?: 1

    private fun maxQuantity(): Int = currentBean?.buyLimit?.takeIf { it > 0 } ?: MAX_QUANTITY

    /** Enables "-" above the minimum and "+" below the limit for the quantity [num]. */
    fun updateQuantityOperator(num: Int) {
        // E.g. with bounds 2..5, a quantity of 2 disables minus and 5 disables plus; a disabled
        // button is dimmed to 0.4 alpha.
        tvQuantityMinus.isEnabled = num > minQuantity()
        tvQuantityPlus.isEnabled = num < maxQuantity()
        tvQuantityMinus.alpha = if (tvQuantityMinus.isEnabled) 1f else 0.4f
        tvQuantityPlus.alpha = if (tvQuantityPlus.isEnabled) 1f else 0.4f
    }

    fun updateElementClick(element: ElementName) {
        // Every click is reported under the same page and module, the mall popup's
        // multi-specification panel; only the element varies.
        Tracking.elementClick(
            TrackingNames.Pages.mallPopup,
            TrackingNames.Modules.mallMultiSpecificationPanel,
            element
        )
    }

    /** Every method has an empty default, so callers override only what they use. */
    interface Callback {
        fun confirm(popup: BottomPopupView, findSkuListAndTagsBean: FindSkuListAndTagsBean?, goodsNum: String?) {}
        fun cancel(popup: BottomPopupView) {}
        fun onSkuDetail(data: String?) {}
        fun onFootNum(data: String?, finalPrice: String?) {}
        fun onPromptMessage(msg: String?) {}
    }

    /**
     * The popup keeps this builder and reads callback through it on each use, so a callback
     * replaced after show takes effect. skuList is read only in onCreate.
     */
    class Builder(val ctx: Context, val activity: Activity?) {
        var skuList: List<FindSkuListAndTagsBean?> = emptyList()
        var callback: Callback? = null
        var isFromVirtual = false
        var spuId: Any? = null
        var goodsId: Any? = null
        var goodsName: String? = null
        var floorNum: String? = null
        var isShowFloor = false
        var title: String? = null
        var startTime: Any? = null
        var exposureDispatcher: ExposureDispatcher? = null
        var exposureKey: String? = null

        /**
         * A null list becomes empty, which opens the popup with nothing selected and confirm
         * disabled.
         */
        fun setSkuList(list: List<FindSkuListAndTagsBean?>?): Builder = apply { skuList = list ?: emptyList() }

        fun setGrowingData(
            spuId: Any?,
            goodsId: Any?,
            goodsName: String?,
            floorNum: String?,
            isShowFloor: Boolean,
            title: String?,
            startTime: Any? = null,
            isFromVirtual: Boolean = false
        ): Builder = apply {
            // Omitting startTime or isFromVirtual in a later call resets them to null and false.
            this.spuId = spuId
            this.goodsId = goodsId
            this.goodsName = goodsName
            this.floorNum = floorNum
            this.isShowFloor = isShowFloor
            this.title = title
            this.startTime = startTime
            this.isFromVirtual = isFromVirtual
        }

        fun setExposureTrace(dispatcher: ExposureDispatcher?, key: String?): Builder = apply {
            exposureDispatcher = dispatcher
            exposureKey = key
        }

        fun setCallback(callback: Callback?): Builder = apply { this.callback = callback }

        fun show(): FindSkuListAndTagsBottomPopupView {
            val popup = FindSkuListAndTagsBottomPopupView(this)
            // Each call builds a new popup instance, which is destroyed when dismissed.
            XPopup.Builder(ctx).isDestroyOnDismiss(true).asCustom(popup).show()
            return popup
        }
    }

    private companion object {
        const val CLICK_INTERVAL = 500L
        const val MAX_QUANTITY = 9999
    }
}
