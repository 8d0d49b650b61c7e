/*
 * Shows a paged list of message notices with pull-to-refresh and load-more, sending fetch and
 * clear events to the view model and drawing the effects it sends back. onCreate sets up the list
 * first and the listeners second, and the listener setup starts an automatic refresh, so the first
 * page is fetched through the same RefreshFetch event as a manual pull. Tapping a row sends a
 * ClearMessage event, then opens a page chosen by the row's pageCode, falling back to a web page
 * for its viewUrl.
 */
package com.alvito.baifude.mod.home.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.home.adapter.MessageNoticeAdapter
import com.alvito.baifude.mod.home.bean.MessageInfoBean
import com.alvito.baifude.mod.home.bean.ThankCardRankingParamsBean
import com.alvito.baifude.mod.home.databinding.HomeMessageNoticeActivityBinding
import com.alvito.baifude.mod.home.effect.MessageNoticeEffect
import com.alvito.baifude.mod.home.effect.MessageNoticeEvent
import com.alvito.baifude.mod.home.effect.MessageNoticeState
import com.alvito.baifude.mod.home.vm.MessageNoticeVM
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.MviActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.loading.LoadingDelegate

class MessageNoticeActivity : MviActivity<MessageNoticeState, MessageNoticeEffect, MessageNoticeEvent, MessageNoticeVM,HomeMessageNoticeActivityBinding>() {
    override val vm by viewModels<MessageNoticeVM>()
    /**
     * One adapter instance serves the list, clearAll and every fetch result, so its contents are
     * the only local copy of the loaded messages.
     */
    private val mMessageAdapter = MessageNoticeAdapter()
    override fun getVM(): MessageNoticeVM {
        return vm
    }
    override fun initVBAndGetRootView(): View {
        mBind = HomeMessageNoticeActivityBinding.inflate(layoutInflater)
        return mBind.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData attaches the adapter before initListener starts the automatic refresh, so
        // results from that first fetch have an attached adapter to land in.
        initView()
        initData()
        initListener()

    }
    private fun initView() {
        mBind.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        mBind.rv.adapter = mMessageAdapter
    }

    private fun initListener() {
        mBind.refreshLayout.setOnRefreshListener {
            getVM().process(MessageNoticeEvent.RefreshFetch)
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            getVM().process(MessageNoticeEvent.LoadMoreFetch)
        }
        // The refresh listener is registered above, so this automatic refresh reaches it and sends
        // RefreshFetch without the user pulling.
        mBind.refreshLayout.autoRefresh()
        mBind.ivBack.setOnClickListener {
            finish()
        }
        mBind.tvClear.setOnClickListener {
            clearAll()
        }
        mMessageAdapter.setCallback { isHeader, item ->
            onViewItemClick(isHeader, item)
        }

    }

    /**
     * With an empty list nothing is sent; otherwise one ClearMessage(0, null) is sent and every
     * loaded row is marked read with zero unread count locally, without waiting for the view
     * model, then all rows are redrawn.
     */
    private fun clearAll() {
        val data: ArrayList<MessageInfoBean> = mMessageAdapter.getDataResource()
        if (data.isEmpty()) return
        getVM().process(MessageNoticeEvent.ClearMessage(0, null))
        for (item: MessageInfoBean in data) {
            item.isRead = 1
            item.countUnReadNum = 0
        }
        mMessageAdapter.notifyDataSetChanged()
    }

    override fun renderViewEffect(eff: MessageNoticeEffect) {
        // Both spinners are stopped for every effect, whichever kind it is, so neither a refresh
        // nor a load-more stays running after any reply.
        mBind.refreshLayout.finishRefresh()
        mBind.refreshLayout.finishLoadMore()
        when (eff) {
            is MessageNoticeEffect.ShowEmpty -> {
                mBind.stateLayout.showEmpty()
            }
            is MessageNoticeEffect.ShowNotMoreData ->{
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            is MessageNoticeEffect.ReplyFetchData ->{
                // A refresh result replaces the whole list, while a load-more result is appended
                // after the rows already shown.
                if(eff.refresh) {
                    mMessageAdapter.setNewData(eff.result)
                }else {
                    mMessageAdapter.addData(eff.result)
                }
            }
            is MessageNoticeEffect.ReplyHasHeader -> {
                mMessageAdapter.setHasHeader(eff.has)
            }
        }
    }
    /**
     * A header tap always sends ClearMessage(1, null); a normal row sends ClearMessage(-1, id)
     * only when isRead is 0, so rows already read send nothing. Navigation follows in both cases,
     * and the local row is not changed here.
     */
    private fun onViewItemClick(isHeader: Boolean, item: MessageInfoBean): Unit {
        if (isHeader) {
            getVM().process(MessageNoticeEvent.ClearMessage(1, null))
        } else {
            if (item.isRead == 0) getVM().process(MessageNoticeEvent.ClearMessage(-1, item.id))
        }
        handleClickByPageCode(item)
    }

    private fun handleClickByPageCode(model: MessageInfoBean) {

        // THANKCARD_TYPE and THANK_CARD both go to goThankCardPage; any code not listed opens
        // viewUrl as a web page.
        when (model.pageCode) {
            "THANKCARD_TYPE" -> goThankCardPage(model)
            "BIRTHDAY_GIFT" -> goBirthdayGift(model)
            "REDPACKET_TYPE" -> goRedPacketType(model)
            "WAIT_SIGN_CARE" -> {
                StartPageUtils.startWelfareSig(this)
            }
            "THANK_CARD" -> {
                goThankCardPage(model)
            }
            "THANK_CARD_FAIL" -> {
                goThankCardFail(model)
            }
            "SUB_THANK_CARD_NOTICE" -> {
                goSubThankCardNotice(model)
            }

            else -> {
                TurnUtilsKt.turnWeb(this, model.viewUrl, "")
            }
        }
    }
    private fun goThankCardFail(model: MessageInfoBean) {
        // When viewUrl contains UrlConst.THANKCARD, it opens as a web page with part loading;
        // otherwise the native send-card index opens. The two methods below use the same split.
        if (model.viewUrl.contains(UrlConst.THANKCARD)) {
            TurnUtilsKt.turnWeb(this, model.viewUrl, "", LoadingDelegate.typePartLoading)
        } else {
            StartPageUtils.startSendCardIndex(this)
        }
    }
    private fun goRedPacketType(model: MessageInfoBean) {
        // When pageParam or its accepter id is missing, nothing opens, though the clear event for
        // the tap was already sent.
        if (model.pageParam != null && model.pageParam!!.redPacketsAccepterId != null) {
            StartPageUtils.startRedEnvelopeOpened(
                this,
                model.pageParam!!.redPacketsAccepterId.toString()
            )
        }
    }

    private fun goBirthdayGift(model: MessageInfoBean) {
        // Opens only when a user gift id is present and passes "message" as the source.
        if (model.pageParam != null && model.pageParam!!.userGiftId != null) {
            StartPageUtils.startBirthdayReceiveGiftPage(
                this,
                "message",
                model.pageParam!!.userGiftId
            )
        }
    }

    private fun goSubThankCardNotice(model: MessageInfoBean) {
        if (model.viewUrl.contains(UrlConst.THANKCARD)){
            TurnUtilsKt.turnWeb(this, model.viewUrl, "", LoadingDelegate.typePartLoading)
        }else{
            StartPageUtils.startThankCardRankPage(this)
        }
    }
    private fun goThankCardPage(model: MessageInfoBean) {
        if (model.viewUrl.contains(UrlConst.THANKCARD)){
            TurnUtilsKt.turnWeb(this, model.viewUrl, "", LoadingDelegate.typePartLoading)
        }else{
            StartPageUtils.startThankCardPersonalCardPage(this, getSelfThankCardParams())
        }
    }
    /**
     * 封装当前用户自己的感恩卡页面参数（JSON），转换失败时返回空字符串
     */
    private fun getSelfThankCardParams(): String {
        val bean = ThankCardRankingParamsBean()
        bean.userId = UserManager.getManager().user.userId
        bean.headImg = UserManager.getManager().user.headImg
        val personalInfoBean = UserManager.getManager().personalInfo
        // Without personal info, defaultHeadImg and headWords keep the bean's defaults while the
        // other fields are still filled.
        if (personalInfoBean != null) {
            bean.defaultHeadImg = personalInfoBean.isDefaultHeadImg
            bean.headWords = personalInfoBean.headWords
        }
        bean.userName = UserManager.getManager().user.userName
        bean.account = UserManager.getManager().user.account
        // Any exception thrown while serializing is caught here, so the personal card page still
        // opens, just with an empty parameter string.
        return runCatching { LocalJsonUtils.bean2Json(bean) }.getOrDefault("")
    }
}
