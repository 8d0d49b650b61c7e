/*
 * Reacts to a tapped push notification: with personal info present, the notification extras go to
 * messageTurn; otherwise the app's launch intent is started with those extras under "params".
 */
package com.alvito.jpush

import android.content.Context

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.IntentUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.utils.messageTurn

class BfdJPushMessageService : JPushMessageReceiver() {
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // Any exception thrown by either branch is caught and discarded, so a failed tap is
        // silently ignored.
        runCatching {
            if (UserManager.manager.personalInfo != null){
                val msg = message.notificationExtras
                messageTurn(context, msg)
            }else{
                //未登录时启动应用，并把通知参数带过去
                val intent = IntentUtils.getLaunchAppIntent(context.packageName)
                intent.putExtra("params",message.notificationExtras)
                context.startActivity(intent)
            }
        }
    }
}
