/*
 * Shows a paged, pull-to-refresh list of messages, marks them read on the server and opens a
 * screen chosen by each tapped message's pageCode. afterCreated sets up the title-bar clear
 * button, the refresh layout and item clicks, then starts the first load. load fetches pages
 * through MessageVm and fills the shared list that MessageAdapter renders, while setRead sends
 * read requests. An activity message may sit at index 0 as a head item, and messageAdapter.hasHead
 * records this for both load's end-of-data check and setRead's request choice.
 */
package com.alvito.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.activity.birthday.BirthdayReceiveGiftActivity
import com.alvito.main.activity.card.PersonalCardActivity
import com.alvito.main.adapter.MessageAdapter
import com.alvito.main.databinding.MainMessageActivityBinding
import com.alvito.main.model.MessageModel
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.viewmodel.MessageVm

class MessageActivity :
    BaseVBVMActivity<MessageVm, MainMessageActivityBinding>() {

    /**
     * Handed to MessageAdapter when the adapter is built, and every change made here is followed
     * by notifyDataSetChanged so the rows match.
     */
    val list: MutableList<MessageModel.MsgObj> by lazy { mutableListOf() }
    private val messageAdapter by lazy { MessageAdapter(this, list) }
    /**
     * One-based page number: a refresh resets it to 1, load-more raises it, and a failed load-more
     * rolls it back.
     */
    var page = 1

    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(resources.getString(R.string.text_message_notice))
        // Must be assigned before any setRead response arrives, because that observer writes to
        // this lateinit view.
        rightTv =
            LayoutInflater.from(this).inflate(R.layout.main_clear_all_message, null) as TextView
        rightTv.text = resources.getString(R.string.text_clear_un_read)
        addRightView(rightTv)
        rightTv.setOnClickListener {
            if (list.size == 0) {
                return@setOnClickListener
            }
            // Sends the mark-all request and disables the button until setRead's observer
            // re-enables it. Local items are marked read at once without waiting for the response.
            setRead(-1)
            rightTv.isClickable = false
            for (msgObj in list) {
                msgObj.isRead = 1
                msgObj.countUnReadNum = 0
            }
            messageAdapter.notifyDataSetChanged()
        }
        mBind?.recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind?.recyclerView?.adapter = messageAdapter
        mBind?.refresh?.apply {
            setEnableLoadMore(true)
            finishRefresh()
            setOnLoadMoreListener { load(false) }
            setOnRefreshListener {
                load(true)
                setEnableLoadMore(true)
            }
        }
        getLoadSir(mBind!!.recyclerView)
        messageAdapter.itemClick = object : RecyclerViewItemClick {
            override fun onItemClick(pos: Int) {
                // The server request goes out before the local flags are cleared, and the row is
                // redrawn before navigation.
                setRead(pos)
                list[pos].apply {
                    this.isRead = 1
                    this.countUnReadNum = 0
                }
                messageAdapter.notifyDataSetChanged()
                when {
                    list[pos].pageCode == "WAIT_SIGN_CARE" -> {
                        //待签署福利卡
                        StartPageUtils.startWelfareSig(this@MessageActivity)
                    }

                    list[pos].pageCode == "BIRTHDAY_GIFT" -> {
                        //福利礼金
                        if (list[pos].pageParam != null && list[pos].pageParam!!.userGiftId != null) {
                            startActivity(
                                Intent(
                                    this@MessageActivity,
                                    BirthdayReceiveGiftActivity::class.java
                                ).apply {
                                    putExtra("from", "message")
                                    putExtra("id", list[pos].pageParam!!.userGiftId)
                                }
                            )
                        }
                    }

                    list[pos].pageCode == "THANKCARD_TYPE" -> StartPageUtils.startThankCardPersonalCardPage(
                        this@MessageActivity,
                        LocalJsonUtils.bean2Json(PraiseRankingInfo().createMyself())
                    )

                    else -> TurnUtilsKt.turnWeb(this@MessageActivity, list[pos].viewUrl, "")
                }
            }

        }
        showLoading(true)
        load(true)
    }

    /**
     * Example: while on page 3, a load-more asks for page 4, and if that fails page drops back to
     * 3 so the next attempt asks for 4 again.
     */
    private fun load(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        mVM.getMessageList(page).observe(this) {
            // Both indicators are stopped whichever gesture started the request, so neither
            // spinner is left running.
            mBind?.refresh?.finishRefresh()
            mBind?.refresh?.finishLoadMore()
            val data = it?.messageList
            val activityMsg = it?.activityMessageOutVO
            if (data == null || data.listObj == null) {
                if (isRefresh) {
                    //接口异常 展示重试
                    showFailure()
                } else {
                    page--
                }
                return@observe
            }
            showContent()
            if (isRefresh) {
                list.clear()
                if (activityMsg != null) {
                    // The head item goes in first, so it stays at index 0 ahead of every page
                    // item.
                    list.add(activityMsg.toMsgObj())
                    messageAdapter.hasHead = true
                } else {
                    messageAdapter.hasHead = false
                }
            }
            list.addAll(data.listObj!!)
            messageAdapter.notifyDataSetChanged()
            if (list.size == 0) {
                showEmpty()
                mBind?.refresh?.setNoMoreData(true)
            }
            // The list counts the head item too, so it is left out before comparing with the
            // total.
            val loadedCount = if (messageAdapter.hasHead) list.size - 1 else list.size
            // Example: with a head item, 21 entries and a total of 20, loadedCount is 20, so
            // loading more is switched off.
            if (loadedCount >= data.total) {
                mBind?.refresh?.setNoMoreData(true)
            }
        }
    }

    override fun onRetryBtnClick() {
        showLoading(true)
        mBind?.refresh?.setEnableLoadMore(true)
        load(true)
    }

    private lateinit var rightTv: TextView

    companion object {
        fun turn(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }


    /**
     * 设置已读
     */
    private fun setRead(pos: Int) {
        // Chooses the request body: pos -1 sends type 0 (all messages), index 0 with a head item
        // sends type 1, and any other position sends that message's id.
        var param = hashMapOf<String, String>()
        if (pos == -1) {
            param["type"] = "0"
        } else if (!messageAdapter.hasHead || pos != 0) {
            param["id"] = list[pos].id.toString()
        } else {
            param["type"] = "1"
        }
        mVM.readMessage(param).observe(this) {
            // Runs after any read response, including single-item reads, so the clear button is
            // enabled again whatever call disabled it.
            rightTv.isClickable = true
            showContent()
        }
    }

}
