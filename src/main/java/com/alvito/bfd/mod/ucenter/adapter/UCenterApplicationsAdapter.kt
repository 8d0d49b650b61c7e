/*
 * Fills each cell of the user-center application grid with a title and an optional icon, and turns
 * a tap into navigation plus, for a few codes, an analytics event. convert binds the views and
 * sets the click listener. onItemClick picks a destination by code and then calls growing, which
 * sends an element click on the mine page only for RECEIVE_WELFARE, HEALTH_TIGHT and
 * INSURE_SERVICE.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.ThankCardRankingInfo
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.loading.LoadingDelegate
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class UCenterApplicationsAdapter :
    BaseQuickAdapter<UCenterItemConfig, BaseViewHolder>(R.layout.ucenter_participate_adapter) {

    override fun convert(holder: BaseViewHolder, item: UCenterItemConfig) {
        holder.setText(R.id.tv_title, item.name)
        // The icon is loaded only when iconUrl is non-empty; otherwise the ImageView is left
        // unchanged.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            GlideUtils.loadPic(context, item.iconUrl, holder.getView<ImageView>(R.id.img))
        }
        holder.itemView.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            onItemClick(holder, item)
        }
    }

    private fun onItemClick(holder: BaseViewHolder, item: UCenterItemConfig) {
        // WELFARE_APPLY opens the benefit claim page with the item's name and returns before
        // growing, so it never sends a tracking event.
        if (item.code == "WELFARE_APPLY") { StartPageUtils.startMyBenefitClaim(context, item.name); return }
        if (item.code == "THANK_CARD") {
            // A THANK_CARD link is opened only when it contains UrlConst.THANKCARD; otherwise the
            // personal card page opens with the JSON of a ThankCardRankingInfo built by
            // createMyself.
            if (!item.linkUrl.isNullOrEmpty() && item.linkUrl?.contains(UrlConst.THANKCARD) == true) {
                TurnUtilsKt.turnWeb(context, item.linkUrl, "", LoadingDelegate.typePartLoading)
                growing(item)
                return
            }
            StartPageUtils.startThankCardPersonalCardPage(
                context, LocalJsonUtils.bean2Json(
                    ThankCardRankingInfo().createMyself()
                )
            )
        } else {
            // Every other code opens linkUrl in the web container with part-page loading.
            TurnUtilsKt.turnWeb(context, item.linkUrl, "", LoadingDelegate.typePartLoading)
        }
        growing(item)
    }

    private fun growing(item: UCenterItemConfig) {
        when (item.code) {
            "RECEIVE_WELFARE" -> Tracking.elementClick(
                TrackingNames.Pages.mine,
                TrackingNames.Modules.mineReceivedWish, "receivedWish_event"
            )
            "HEALTH_TIGHT" -> Tracking.elementClick(
                TrackingNames.Pages.mine,
                TrackingNames.Modules.mineHealth, "health_event"
            )
            "INSURE_SERVICE" -> Tracking.elementClick(
                TrackingNames.Pages.mine,
                TrackingNames.Modules.mineInsurance, "insurance_event"
            )
        }
    }

}
