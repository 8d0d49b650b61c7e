/*
 * Shop promotion popup that loads an image, reports the page visit, clicks and element exposure,
 * and opens the promotion link when the image is tapped. The image and the close button are
 * registered with an ExposureDispatcher that shares a popup-owned main-thread coroutine scope.
 * onShow begins a refresh named "mall_popup" and triggers it. onDismiss clears the dispatcher,
 * cancels the scope and then notifies the caller. Visit tracking measures from the timestamp taken
 * in onCreate.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.model.BfdShopPopupVO
import com.github.easyview.EasyImageView
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class BfdShopPopup(
    ctx: Context,
    private val model: BfdShopPopupVO,
    private val dismissCallBack: DismissCallBack
) : CenterPopupView(ctx) {

    /**
     * Set once in initEvent and reused as the start time for the page-resume and visited-page
     * tracking calls.
     */
    private var enterActivityTime: Long = 0

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and Main.immediate runs
     * launched work at once when already on the main thread; the scope is cancelled in onDismiss.
     */
    private val popupScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate
    )
    /**
     * The dispatcher is given popupScope, so any coroutine it starts there ends when onDismiss
     * cancels that scope.
     */
    private val exposureDispatcher = ExposureDispatcher(popupScope)

    override fun getImplLayoutId(): Int = R.layout.main_shopping_dialog

    /**
     * Candidates are registered here, before onShow asks the dispatcher for its first exposure
     * pass.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
    }

    private fun initEvent() {
        enterActivityTime = System.currentTimeMillis()
        Tracking.pageResume(
            TrackingNames.Pages.mallPopup,
            TrackingNames.Modules.mallPopover,
            enterActivityTime
        )
    }

    private fun initView() {
        val eivBfdShop = findViewById<EasyImageView>(R.id.eiv_bfd_shop_image)
        val ivColseDialog = findViewById<ImageView>(R.id.iv_close_dialog)

        Glide.with(context).load(model.image).into(eivBfdShop)

        // Keys embed the model id, so id 42 yields "mall_popover_42_content" and
        // "mall_popover_42_close". Payloads are built only when the dispatcher calls the provider
        // lambdas. The image uses structural level L2, and the close button uses interaction level
        // L3.
        exposureDispatcher.registerCandidate(
            ExposureCandidate(
                key = "mall_popover_${model.id}_content",
                view = eivBfdShop,
                ruleLevel = RuleLevel.L2_STRUCTURAL,
                payloadProvider = { buildContentExposurePayload() }
            )
        )
        exposureDispatcher.registerCandidate(
            ExposureCandidate(
                key = "mall_popover_${model.id}_close",
                view = ivColseDialog,
                ruleLevel = RuleLevel.L3_INTERACTION,
                payloadProvider = { buildCloseExposurePayload() }
            )
        )

        eivBfdShop.setOnClickListener {
            // A tap with no link does nothing: the popup stays open and nothing is tracked.
            if (!model.link.isNullOrEmpty()){
                TurnUtilsKt.turnWeb(context, model.link, "")
                updateElementClick(TrackingNames.Elements.popoverContents.value, model.link)
                updateElementVisited()
                dismiss()
            }
        }


        ivColseDialog.setOnClickListener {
            updateElementClick(TrackingNames.Elements.close.value)
            updateElementVisited()
            // The click trigger is reported first, and the 260 ms delay runs in popupScope. If
            // that scope is cancelled before the delay ends, the delayed dismiss never runs.
            exposureDispatcher.onTriggerOperation(TriggerType.CLICK)
            popupScope.launch {
                delay(260)
                dismiss()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // Each show begins a full refresh and then triggers an API_REFRESH pass, so the candidates
        // registered in onCreate are evaluated once the popup is visible.
        exposureDispatcher.beginFullPageRefresh("mall_popup")
        exposureDispatcher.onTriggerOperation(TriggerType.API_REFRESH)
    }

    override fun onDismiss() {
        super.onDismiss()
        // After cancel, nothing launched in popupScope runs, including the delayed close, so the
        // caller is notified last on a popup whose scope is finished.
        exposureDispatcher.clearAll()
        popupScope.cancel()
        dismissCallBack.dismiss()
    }

    interface DismissCallBack {
        fun dismiss()
    }

    /**
     * Builds the click payload. df_JumpAddress is added only for a non-empty link, so the close
     * click never carries one. The content title is a fixed string naming the mall home page.
     */
    private fun updateElementClick(elementname: String, linkUrl: String? = null) {
        val contentValues = JSONObject().apply {
            put("df_pagename", TrackingNames.Pages.mallPopup)
            put("df_modulename", TrackingNames.Modules.mallPopover)
            put("df_elementname", elementname)
            put("df_activityid", model.id)
            if (!linkUrl.isNullOrEmpty()) {
                put("df_JumpAddress", linkUrl)
            }
            put("df_content", model.name)
            put("df_contentTitle", "商城首页")
        }
        Tracking.elementClick(contentValues)
    }

    /**
     * Empty strings fill the unused arguments; the start time is the one recorded in initEvent.
     */
    private fun updateElementVisited(){
        Tracking.visitedPagePointsCms(TrackingNames.Pages.mallPopup.value,"",TrackingNames.Modules.mallPopover.value,enterActivityTime,"")
    }

    /**
     * Carries the same fields as the content click payload, with df_JumpAddress only when the
     * model has a non-empty link.
     */
    private fun buildContentExposurePayload(): JSONObject {
        val contentValues = JSONObject().apply {
            put("df_pagename", TrackingNames.Pages.mallPopup)
            put("df_modulename", TrackingNames.Modules.mallPopover)
            put("df_elementname", TrackingNames.Elements.popoverContents)
            put("df_activityid", model.id)
            if (!model.link.isNullOrEmpty()) {
                put("df_JumpAddress", model.link)
            }
            put("df_content", model.name)
            put("df_contentTitle", "商城首页")
        }
        return contentValues
    }

    /**
     * Unlike the content payload, this one never includes a jump address.
     */
    private fun buildCloseExposurePayload(): JSONObject {
        val contentValues = JSONObject().apply {
            put("df_pagename", TrackingNames.Pages.mallPopup)
            put("df_modulename", TrackingNames.Modules.mallPopover)
            put("df_elementname", TrackingNames.Elements.close)
            put("df_activityid", model.id)
            put("df_content", model.name)
            put("df_contentTitle", "商城首页")
        }
        return contentValues
    }


}
