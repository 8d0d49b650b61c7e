/*
 * Shows a popup anchored under a target view, with a shadowed background, that lists third-level
 * categories in a three-column grid. Like the first-level popup, a Builder gathers the anchor,
 * list, callback, touch-outside flag and exposure dispatcher, and show() passes the built popup to
 * XPopup. A tap on an item calls Callback.confirm and dismisses. onDismiss then calls
 * Callback.cancel, so a selection produces confirm followed by cancel.
 */
package com.alvito.main.activity.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.main.R
import com.alvito.main.adapter.category.VirtualThirdlyCatgoryAdapter
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 *  虚拟商品的3级分类弹窗
 */
class VirtualThirdlyCategoryPopup(val builder: Builder) :
    PartShadowPopupView(builder.ctx) {

    override fun getImplLayoutId() = R.layout.virtual_thirdly_category_popup

    override fun onCreate() {
        super.onCreate()
        initView()
    }


    private fun initView() {
        val rvAllCategory = this.findViewById<RecyclerView>(R.id.rv_thirdly_all_category)
        // Three columns per row, so for example 7 categories lay out as rows of 3, 3 and 1.
        rvAllCategory.layoutManager = GridLayoutManager(builder.ctx, 3)
        val adapter = VirtualThirdlyCatgoryAdapter()
        adapter.setExposureDispatcher(builder.exposureDispatcher)
        rvAllCategory.adapter = adapter
        adapter.setCallback(object : VirtualThirdlyCatgoryAdapter.OnItemClickCallback {
            override fun onItemClick(
                currentPosition: Int,
                previousSelectedPosition: Int,
                dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
                data: ShoppingGuideApiCategoryListData
            ) {
                builder.callback?.confirm(
                    currentPosition,
                    previousSelectedPosition,
                    dataResource,
                    data
                )
                // This dismiss also leads to onDismiss, so cancel follows confirm for the same
                // tap.
                dismiss()
            }
        })
        adapter.setNewData(builder.shoppingGuideApiCategoryListData)
        builder.exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
        // The idle trigger is posted so it runs after setup returns, once the RecyclerView has had
        // a chance to lay out its items. The refresh trigger above fires at once.
        rvAllCategory.post{builder.exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)}
        // The close view is wired here in initView; this popup has no separate listener setup
        // step.
        this.findViewById<View>(R.id.tv_close_thirdly_all_category).setOnClickListener {
            dismiss()
        }

    }

    /**
     * Runs for every way of closing: outside tap, close view or item tap. Callers cannot treat
     * cancel as meaning that nothing was picked.
     */
    override fun onDismiss() {
        super.onDismiss()
        builder.callback?.cancel()
    }

    class Builder(val ctx: Context) {
        internal var targetView: View? = null
        internal var shoppingGuideApiCategoryListData: ArrayList<ShoppingGuideApiCategoryListData>? =
            null
        internal var callback: Callback? = null//回调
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
         * hasShadowBg(true) dims the area behind the popup, which the first-level popup does not
         * request.
         */
        fun show(): PartShadowPopupView {
            val popup = VirtualThirdlyCategoryPopup(this)
            XPopup.Builder(ctx)
                .atView(targetView)
                .dismissOnTouchOutside(touchOutside)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    /**
     * Has two methods, so unlike the first-level Callback it cannot be a fun interface or be
     * passed as a lambda.
     */
    interface Callback {

        fun confirm(
            currentPosition: Int,
            previousSelectedPosition: Int,
            dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
            data: ShoppingGuideApiCategoryListData
        )

        fun cancel()

    }

}
