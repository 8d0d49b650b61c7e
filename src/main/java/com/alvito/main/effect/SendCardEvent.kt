/*
 * Lists the actions a send-card screen can raise, as a sealed hierarchy so a handler's when
 * expression can cover every case without an else branch. The data classes carry a payload such as
 * a context, a balance item, popup parameters or a chosen card string. The objects are singletons
 * with no payload.
 */
package com.alvito.main.effect

import android.app.Activity
import android.content.Context

import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.model.ThankCardPopupVO

sealed class SendCardEvent {
    /**
     * 发送卡片
     */
    data class NetSendCard(val params: ThankCardPopupVO) : SendCardEvent()

    /**
     * 跳转输入页面
     */
    data class StartInputAmount(val ctx: Context, val item: BalanceConfigBean) :
            SendCardEvent()

    /**
     * 跳转选择卡片页面
     */
    data class StartChooseCard(val ctx: Activity) : SendCardEvent()

    /**
     * 选择了卡片
     */
    data class OnCardSelect(val str: String) : SendCardEvent()

    /**
     *  获取任务消息提示
     */
    object GetTaskMessageTips : SendCardEvent()

    /**
     * 获取分配金额
     */
    object FetchConfigBalance : SendCardEvent()

    /**
     * 所有金额都选择完了，可以发送卡片了
     */
    object SubmitAllSelected : SendCardEvent()
}
