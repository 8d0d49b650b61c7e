/*
 * Shows a popup anchored under a target view that lists first-level categories in a five-column
 * grid and reports the tapped item. The nested Builder collects the anchor, the list, the
 * touch-outside flag, the callback and an exposure dispatcher. show() wraps that Builder in a new
 * popup and hands it to XPopup, which later runs onCreate. onCreate sets up the grid, adapter and
 * close button. A tap on an item goes to Callback.confirm and then closes the popup.
 */
package com.alvito.main.activity.popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.main.R
import com.alvito.main.adapter.category.VirtualFirstCatgoryAdapter
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 *  虚拟商品的一级分类弹窗
 */
class VirtualFirstCategoryPopup(val builder: Builder) :
    PartShadowPopupView(builder.ctx) {

    /**
     * initView and initListener look up rv_first_all_category and fl_close_all_category in this
     * layout, so both ids must exist in it.
     */
    override fun getImplLayoutId() = R.layout.virtual_first_category_popup

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }


    private fun initListener() {
        this.findViewById<FrameLayout>(R.id.fl_close_all_category).setOnClickListener {
            dismiss()
        }
    }


    private fun initView() {
        val rvAllCategory = this.findViewById<RecyclerView>(R.id.rv_first_all_category)
        // Five columns per row, so for example 12 categories lay out as rows of 5, 5 and 2.
        rvAllCategory.layoutManager = GridLayoutManager(builder.ctx, 5)
        val adapter = VirtualFirstCatgoryAdapter()
        // The dispatcher may be null when the Builder was given none; it is handed over before
        // setNewData below.
        adapter.setExposureDispatcher(builder.exposureDispatcher)
        rvAllCategory.adapter = adapter
        adapter.setCallback(object : VirtualFirstCatgoryAdapter.OnItemClickCallback {
            override fun onItemClick(
                currentPosition: Int,
                previousSelectedPosition: Int,
                dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
                data: ShoppingGuideApiCategoryListData
            ) {
                // The adapter's positions, list and item are forwarded unchanged. With no callback
                // set, a tap only closes the popup.
                builder.callback?.confirm(
                    currentPosition,
                    previousSelectedPosition,
                    dataResource,
                    data
                )
                dismiss()
            }

            // This adapter path closes the popup without calling confirm.
            override fun onSelectItemClick() {
                dismiss()
            }
        })
        adapter.setNewData(builder.shoppingGuideApiCategoryListData)
        // The refresh trigger fires at once, right after the data is set.
        builder.exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
        // The idle trigger is deferred with post so it runs after this setup returns, which gives
        // the RecyclerView a chance to lay out its items first.
        rvAllCategory.post{builder.exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)}
    }


    /**
     * The fields are internal so the popup can read them straight from the Builder. Each setter
     * returns this for chaining.
     */
    class Builder(val ctx: Context) {
        internal var targetView: View? = null
        internal var shoppingGuideApiCategoryListData: ArrayList<ShoppingGuideApiCategoryListData>? =
            null
        internal var callback: Callback? = null//回调
        /**
         * Passed as is to XPopup's dismissOnTouchOutside; defaults to true here.
         */
        internal var touchOutside: Boolean? = true//是否可以点击外部消失
        internal var exposureDispatcher: ExposureDispatcher? = null

        fun setData(shoppingGuideApiCategoryListData: ArrayList<ShoppingGuideApiCategoryListData>): Builder {
            this.shoppingGuideApiCategoryListData = shoppingGuideApiCategoryListData
            return this
        }

        fun setCallback(call: Callback?): Builder {
            this.callback = call
            return this
        }

        fun setTouchOutside(touchOutside: Boolean?): Builder {
            this.touchOutside = touchOutside
            return this
        }

        fun atView(targetView: View): Builder {
            this.targetView = targetView
            return this
        }


        fun setExposureDispatcher(dispatcher: ExposureDispatcher?): Builder {
            this.exposureDispatcher = dispatcher
            return this
        }

        /**
         * targetView stays null unless atView was called. isDestroyOnDismiss(true) means a
         * dismissed instance is torn down, so call show again for a new popup rather than reusing
         * one.
         */
        fun show(): PartShadowPopupView {
            val popup = VirtualFirstCategoryPopup(this)
            XPopup.Builder(ctx)
                .atView(targetView)
                .dismissOnTouchOutside(touchOutside)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    /**
     * As a fun interface, Callback can be passed as a lambda.
     */
    fun interface Callback {

        fun confirm(
            currentPosition: Int,
            previousSelectedPosition: Int,
            dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
            data: ShoppingGuideApiCategoryListData
        )
    }

}
