/*
 * Acts as a pager callback taking a position, a list, a dragging flag and a settled flag. When the
 * pager is not being dragged, it shows the number-login layout for position 0 and the account
 * layout otherwise. It then resets the activity's agreement flag.
 */
package com.alvito.user.activity

import android.view.View
import cn.jiguang.verifysdk.api.JVerificationInterface

internal class LoginByNumPagerCallback(private val activity: LoginByNumActivity) : (Int, List<Int>, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, list: List<Int>, isDragging: Boolean, isSettled: Boolean) {
        // Calls made while the user is still dragging are ignored.
        if (!isDragging) {
            if (position == 0) {
                activity.mBind?.accountInclude?.root?.visibility = View.GONE
                activity.mBind?.numInclude?.root?.visibility = View.VISIBLE
                if (JVerificationInterface.checkVerifyEnable(activity)) {//一键登录
                    // The current hasAgree value is passed here, before it is reset below.
                    OneKeyLoginActivity.turn(activity, activity.hasAgree)
                }
            } else {
                activity.mBind?.accountInclude?.root?.visibility = View.VISIBLE
                activity.mBind?.numInclude?.root?.visibility = View.GONE
            }
            // Every page change clears the agreement flag, and changeXieYiState then refreshes its
            // display.
            activity.hasAgree = false
            activity.changeXieYiState()
        }
    }
}
