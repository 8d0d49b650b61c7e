/*
 * Shows main-screen popups one at a time. Popup data is queued in the order of the server's config
 * list. The single item allowed into the show queue is sent through an unbuffered channel to
 * whoever receives from getChannel, and show then picks a dialog or XPopup by the item's runtime
 * type. Every dialog's dismiss callback calls pollShow, which frees the show slot and sends the
 * next waiting item. addToShow and peekOneToShow are reached only from the synchronized addToWait
 * and pollShow, so items queued from an IO coroutine and dismissals on the main thread are
 * serialized on this object's monitor.
 */
package com.alvito.main.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alvito.main.dialog.remind.BlessingOpDialog
import com.alvito.main.dialog.remind.IndexRedEnvelopeDialog
import com.alvito.main.dialog.remind.MallBusinessDialog
import com.alvito.main.dialog.remind.ThankCardDialog
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.BfdShopPopupVO
import com.alvito.main.model.BirthdayGiftPopupVO
import com.alvito.main.model.BirthdayReminderPopupVO
import com.alvito.main.model.CarePopupVO
import com.alvito.main.model.MedalPopVO
import com.alvito.main.model.NeedBindMobileModel
import com.alvito.main.model.NoticePopupVO
import com.alvito.main.model.RedPacketsPopupVO
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.model.UserPopupConfig
import com.alvito.main.model.UserPopupInfo
import com.alvito.main.popup.AppVersionUpdatePopup
import com.alvito.main.popup.BfdShopPopup
import com.alvito.main.popup.BindPhonePopup
import com.alvito.main.popup.MainObtainMedalPopup
import com.alvito.main.popup.MidAutumnRitualSvgaPopup
import com.alvito.main.popup.NewBirthdayGiftSvgaPopup
import com.alvito.main.popup.NewBirthdayRemindSvgaPopup
import com.alvito.main.popup.NewBlessingGifPopup
import com.alvito.main.popup.NewBlessingSvgaPopup
import com.alvito.main.popup.UnificationFestivalSvgaPopup
import com.alvito.main.viewmodel.MainVM
import com.lxj.xpopup.XPopup
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

object MainDialogShowManager {

    /**
     * Items waiting their turn, kept in arrival order. The queue is unbounded, so put returns at
     * once instead of blocking.
     */
    private val mWaitQueue = LinkedBlockingQueue<Any>()
    /**
     * Holds at most one item: the popup that has been handed out for display. Being non-empty is
     * the only signal that a popup is showing or still waiting to be received from the channel.
     */
    private val mShowQueue = LinkedBlockingQueue<Any>()

    /**
     * 无缓存通道，发送方挂起直到弹窗数据被接收
     */
    private var mChannel = Channel<Any>(onUndeliveredElement = {})
    /**
     * Items come out of this channel one at a time, in the order addToShow admits them. With no
     * buffer, each send launched there stays suspended until a receive takes it, and undelivered
     * elements are dropped by the empty handler.
     */
    fun getChannel(): Channel<Any> {
        return mChannel
    }

    /**
     * 清空等待队列和显示队列
     */
    fun clear() {
        // Only the two queues are emptied. A send already launched by addToShow still completes
        // once the channel is received from.
        mWaitQueue.clear()
        mShowQueue.clear()
    }

    /**
     * 与 [addToShow] 区分开的目的是为了保证显示队列一次只能存在一个弹窗
     */
    @Synchronized
    fun addToWait(data: Any) {
        try {
            // Every item goes through the wait queue first, even when nothing is showing, so order
            // is kept. Example: with both queues empty, A is put here, then polled straight out by
            // peekOneToShow and admitted.
            mWaitQueue.put(data)
            // If a popup is already showing, peekOneToShow returns null and addToShow does
            // nothing, so the new item waits for pollShow.
            addToShow(peekOneToShow())
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * 私有化，用来和 [addToWait] 区分开以保证显示队列同时存在且仅存在一个弹窗
     */
    private fun addToShow(data: Any?) {
        // Keeps the one-item invariant of mShowQueue. A null from peekOneToShow, or a popup
        // already in the slot, means nothing is admitted.
        if (!hasShowing() && data != null) {
            try {
                // The slot is filled before the send is launched. A call arriving while that send
                // is still suspended therefore already sees hasShowing as true and cannot admit a
                // second item.
                mShowQueue.put(data)
                // Each call creates a new MainScope, so the send runs on the main dispatcher while
                // the caller returns without waiting for a receiver.
                MainScope().launch {
                    mChannel.send(data)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun hasShowing(): Boolean {
        return mShowQueue.isNotEmpty()
    }

    /**
     * 清空已经展示的弹窗
     */
    @Synchronized
    fun pollShow() {
        // Frees the slot of the popup that was just dismissed. If the slot is already empty, poll
        // simply returns null.
        mShowQueue.poll()
        // Promotes the next waiting item, if any. Example: with B waiting behind the dismissed A,
        // B is polled from the wait queue, placed in the slot and sent through the channel.
        peekOneToShow()?.run { addToShow(this) }
    }

    /**
     * 从等待队列中查看可以显示的但是不能执行泛型转换，泛型转移需要外部执行
     */
    private fun peekOneToShow(): Any? {
        // Nothing is taken from the wait queue while the slot is occupied, so waiting items keep
        // their place.
        if (hasShowing()) return null
        return if (mWaitQueue.isNotEmpty()) {
            mWaitQueue.poll()
        } else {
            null
        }
    }

    /**
     * 按数据类型展示对应的弹窗
     */
    fun show(ctx: Context, model: Any?, mVM: MainVM) {
        // The first branch whose type matches the model decides the popup. Each popup built below
        // calls pollShow when it is dismissed, which releases the slot for the next item.
        if (model is AppVersionModel) {
            showUpdatePop(ctx, model)
        } else if (model is NeedBindMobileModel) {
            showBindPhonePopup(ctx)
        } else if (model is BirthdayGiftPopupVO) {
            showNewBirthdayGiftSvgaPopup(ctx, model)
        } else if (model is BirthdayReminderPopupVO) {
            showBirthdayRemindPopup(ctx, model)
        } else if (model is CarePopupVO) {
            //弹窗素材为空，本地展示
            if (model.popupTemplateMaterial.isNullOrEmpty()) {
                // Reached only when the care popup has no template material. Example: templateId
                // "2" with contentType "4" falls through to the inner when and shows
                // NewBlessingSvgaPopup. The same templateId with contentType "7" shows the text
                // dialog.
                when (model.popupTemplateId) {
                    "1" -> {
                        showMidAutumnRitualSvgaPopup(ctx, model)
                    }
                    "3" -> {
                        showNewBlessingSvgaPopup(ctx, model)
                    }
                    else -> {
                        when (model.popupContentType) {
                            "3" -> {
                                //图片
                                showNewBlessingGifPopup(ctx, model)
                            }
                            "4" -> {
                                //视频
                                showNewBlessingSvgaPopup(ctx, model)
                            }
                            else -> {
                                //默认文案示例
                                val remindOpDialog =
                                    BlessingOpDialog(ctx, model) {
                                        // Dismissing this dialog is what lets the next queued
                                        // popup through.
                                        pollShow()
                                    }
                                remindOpDialog.show()
                            }
                        }
                    }
                }
            } else {//使用通用模板，远程更新
                // Any non-empty template material sends the care popup to the shared festival
                // template, whatever its template id or content type.
                showUnificationFestivalSvgaPopup(ctx, model)
            }
        } else if (model is NoticePopupVO) {
            val remindOpDialog =
                MallBusinessDialog(ctx, model,
                    object : MallBusinessDialog.DismissCallBack {
                        override fun dismiss() {
                            pollShow()
                        }
                    })
            remindOpDialog.show()

        } else if (model is ThankCardPopupVO) {
            val remindOpDialog =
                ThankCardDialog(ctx, model, object : ThankCardDialog.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                })
            remindOpDialog.show()
        } else if (model is RedPacketsPopupVO) {
            val remindOpDialog =
                IndexRedEnvelopeDialog(ctx, model) {
                    pollShow()
                }
            remindOpDialog.show()
        }else if (model is MedalPopVO){
            // With touch-outside and back-press dismissal both disabled, the popup closes only
            // through its own controls, which end in the DismissCallBack and pollShow.
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(MainObtainMedalPopup(ctx,model, object : MainObtainMedalPopup.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                }))
                .show()
        }else if (model is BfdShopPopupVO){
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(BfdShopPopup(ctx,model, object : BfdShopPopup.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                }))
                .show()
        }
    }

    private fun showNewBirthdayGiftSvgaPopup(
        currPageStack: Context,
        data: BirthdayGiftPopupVO,
    ) {
        // Same non-cancelable XPopup setup as in show: pollShow runs only from the popup's dismiss
        // callback.
        XPopup.Builder(currPageStack)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(NewBirthdayGiftSvgaPopup(currPageStack, data,
                object : NewBirthdayGiftSvgaPopup.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                }))
            .show()
    }

    private fun showNewBlessingGifPopup(
        currPageStack: Context,
        carePopupVO: CarePopupVO,
    ) {
        XPopup.Builder(currPageStack)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(NewBlessingGifPopup(currPageStack, carePopupVO,
                object : NewBlessingGifPopup.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                }))
            .show()
    }

    private fun showNewBlessingSvgaPopup(
        currPageStack: Context,
        carePopupVO: CarePopupVO,
    ) {
        XPopup.Builder(currPageStack)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(NewBlessingSvgaPopup(currPageStack, carePopupVO,
                object : NewBlessingSvgaPopup.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                }))
            .show()
    }


    /**
     * 生日提醒
     * @param ctx
     * @param model
     */
    fun showBirthdayRemindPopup(
        ctx: Context,
        model: BirthdayReminderPopupVO,
    ) {
        // The popup object is constructed on a new started thread, and showing it is posted to the
        // main looper. If construction throws, the exception is swallowed and nothing is shown.
        thread(true) {
            try {
                val newBirthdayRemindSvgaPopup =
                    NewBirthdayRemindSvgaPopup(
                        ctx,
                        model,
                        object : NewBirthdayRemindSvgaPopup.DismissCallBack {
                            override fun dismiss() {
                                // The dismiss callback may not arrive on the main thread, so
                                // pollShow is posted there. This keeps the channel send and the
                                // queue changes on the main looper.
                                Handler(Looper.getMainLooper()).post {
                                    pollShow()
                                }
                            }
                        })
                // Showing is posted to the main thread because the enclosing code runs on the
                // background thread.
                Handler(Looper.getMainLooper()).post {
                    XPopup.Builder(ctx)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(newBirthdayRemindSvgaPopup)
                        .show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 绑定手机号
     */
    private fun showBindPhonePopup(currPageStack: Context) {
        // The bind-phone popup takes a lambda instead of a DismissCallBack, but it also ends the
        // current turn through pollShow.
        XPopup.Builder(currPageStack)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(BindPhonePopup(currPageStack) {
                pollShow()
            })
            .show()
    }

    /**
     * 更新
     */
    private fun showUpdatePop(
        currPageStack: Context,
        data: AppVersionModel,
    ) {
        XPopup.Builder(currPageStack)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AppVersionUpdatePopup(currPageStack,
                data,
                object : AppVersionUpdatePopup.DismissCallBack {
                    override fun dismiss() {
                        pollShow()
                    }
                }))
            .show()
    }

    /**
     * 设置弹窗数据，按配置列表的顺序加入等待队列
     */
    fun setPopData(popupInfo: UserPopupInfo?) {
        // A null info or a null or empty config list queues nothing.
        popupInfo?.popupConfigList?.let { list ->
            if (list.isEmpty()) {
                return@let
            }
            // Queuing moves to Dispatchers.IO. addToWait is synchronized and may be called while
            // the main thread is in pollShow, so doing this off the main thread keeps the monitor
            // wait away from it.
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    // Configs are processed in list order, which becomes the display order. If two
                    // configs share a popup code, the same data object is queued twice.
                    list.forEach { config ->
                        sendData(popupInfo, config)
                    }
                }
            }
        }
    }

    private fun sendData(popupInfo: UserPopupInfo, config: UserPopupConfig) {
        // The popup types are checked in this fixed order, and only the first one whose code
        // matches the config is queued. Each config therefore adds at most one item.
        // TextUtils.equals also returns true when both codes are null.
        popupInfo.birthdayGiftPopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
        popupInfo.birthdayReminderPopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode) && !data.userInfoBaseVO.isNullOrEmpty()) {
                addToWait(data)
                return
            }
        }
        popupInfo.carePopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
        popupInfo.noticePopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
        popupInfo.thankCardPopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
        popupInfo.redPacketsPopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
        popupInfo.medalPopVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
        popupInfo.bfdShopPopupVO?.let { data ->
            if (TextUtils.equals(data.popupCode, config.popupCode)) {
                addToWait(data)
                return
            }
        }
    }

    /**
     *  节日弹窗
     */
    private fun showMidAutumnRitualSvgaPopup(
        currPageStack: Context,
        data: CarePopupVO? = null,
    ) {
        // Construction happens on a new thread and showing on the main looper, as in
        // showBirthdayRemindPopup. A construction exception is swallowed, and the popup then never
        // appears.
        thread(true) {
            try {
                val midAutumnRitualSvgaPopup =
                    MidAutumnRitualSvgaPopup(
                        currPageStack,
                        data,
                        object : MidAutumnRitualSvgaPopup.DismissCallBack {
                            override fun dismiss() {
                                Handler(Looper.getMainLooper()).post {
                                    pollShow()
                                }
                            }
                        })
                Handler(Looper.getMainLooper()).post {
                    XPopup.Builder(currPageStack)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(midAutumnRitualSvgaPopup)
                        .show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 通用模板的节日 svga 弹窗
     */
    private fun showUnificationFestivalSvgaPopup(
        currPageStack: Context,
        data: CarePopupVO? = null,
    ) {
        // This is the remote-template path for care popups with material. It follows the same
        // thread-then-main-looper sequence, and its dismiss callback posts pollShow to the main
        // thread.
        thread(true) {
            try {
                val midAutumnRitualSvgaPopup =
                    UnificationFestivalSvgaPopup(
                        currPageStack,
                        data,
                        object : UnificationFestivalSvgaPopup.DismissCallBack {
                            override fun dismiss() {
                                Handler(Looper.getMainLooper()).post {
                                    pollShow()
                                }
                            }
                        })
                Handler(Looper.getMainLooper()).post {
                    XPopup.Builder(currPageStack)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(midAutumnRitualSvgaPopup)
                        .show()
                }
            } catch (e: Exception) {
            }
        }
    }
}
