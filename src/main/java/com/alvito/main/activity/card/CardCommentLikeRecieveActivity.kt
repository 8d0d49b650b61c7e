/*
 * Shows the likes and comments received on a card as tab pages in a ViewPager2, opened through
 * statPage with a start tab, a user id and a card id. afterCreated reads those extras before
 * building the pager, because the adapter needs the ids. When the viewed user is the logged-in
 * user, selecting a tab marks that category read and, on success, posts a refresh event. A task
 * tip from the view model may also pop up with an optional web link.
 */
package com.alvito.main.activity.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.adapter.card.CardCommentLikeVPAdapter
import com.alvito.main.databinding.MainCardCommentLikeRecieveActivityBinding
import com.alvito.bfd.mod.ucenter.adapter.UCenterTabVp2Delegate as MallTabVp2Delegate
import com.alvito.main.viewmodel.CardCommentLikeRecieveVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView

class CardCommentLikeRecieveActivity : BaseVBNoTitleActivity<CardCommentLikeRecieveVM, MainCardCommentLikeRecieveActivityBinding>() {

    /**
     * Tab to open first, taken from the position extra; it defaults to 0.
     */
    var mIndex = 0
    /**
     * A value of -1 marks a missing uid extra, and mCardId uses -1 the same way for a missing id
     * extra.
     */
    var mUserId = -1L
    var mCardId = -1L

    /**
     * The order matters: getIntentData must fill mUserId and mCardId before initView passes them
     * to the adapter.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        getTaskMessageTips()
    }

    private fun getTaskMessageTips(){
        mVM.getTaskMessageTips().observe(this) { data ->
            data?.run {
                TaskMessageTipsPopup.Builder(this@CardCommentLikeRecieveActivity)
                    .setContent(data.msg)
                    .setCallback(object : TaskMessageTipsPopup.Callback {
                        override fun confirm(popup: PositionPopupView) {
                            // Confirm opens the link in a web page only when the link is neither
                            // null nor empty; otherwise the tap does nothing.
                            val link = data.link ?: return
                            if (link.isEmpty()) return
                            TurnUtilsKt.turnWeb(this@CardCommentLikeRecieveActivity, data.link, "")
                        }

                    })
                    .show()
            }


        }
    }

    private fun getIntentData(){
        mIndex = intent.getIntExtra("position", 0)
        mUserId = intent.getLongExtra("uid", -1L)
        mCardId = intent.getLongExtra("id", -1L)
    }

    private fun initView(){
        val adapter = CardCommentLikeVPAdapter(this, mUserId, mCardId)
        mBind?.vp2?.adapter = adapter
        mBind?.apply {
            MallTabVp2Delegate.install(this.vp2, this.tabLayout, object : MallTabVp2Delegate.OnPageSelectedCallBack {
                override fun onPageSelected(selectPosition: Int, unSelectPosition: Int) {
                    // Read marks are sent only when the uid from the intent equals the logged-in
                    // user's id; for any other user, switching tabs changes nothing.
                    if (mUserId != UserManager.getManager().user.userId){
                        return
                    }
                    // Position 0 counts as likes (thumbs), and every other position counts as
                    // comments.
                    if (selectPosition == 0){
                        thumbRead()
                    }else{
                        commentRead()
                    }
                }

                override fun onPageScrolledByUser() {
                    Log.i("", "")
                }

            })
        }
        // Applied after the adapter is attached, so the start tab from the extras exists to move
        // to.
        mBind?.vp2?.setCurrentItem(mIndex)
    }

    private fun commentRead(){
        mVM.commentRead(UserManager.getManager().user.userId).observe(this){
            if (it){
                // Posts 1 only when the view model reports success; a false result sends no
                // refresh.
                LiveEventBus.get("ev_thumb_comment_refresh", Int::class.java).post(1)
            }
        }
    }

    private fun thumbRead(){
        mVM.thumbRead(UserManager.getManager().user.userId).observe(this){
            if (it){
                // This posts the same event as commentRead, so listeners cannot tell which
                // category was marked read.
                LiveEventBus.get("ev_thumb_comment_refresh", Int::class.java).post(1)
            }
        }
    }

    private fun initListener(){
        mBind?.ivBack?.setOnClickListener {
            finish()
        }
    }

    companion object{
        /**
         * cardId is nullable with a default of -1. A null is stored as a null extra, which
         * getLongExtra reads back as -1, the same as leaving it out.
         */
        fun statPage(ctx: Context, index: Int, userId: Long, cardId: Long? = -1L){
            ctx.startActivity(Intent(ctx, CardCommentLikeRecieveActivity::class.java).apply {
                putExtra("position", index)
                putExtra("uid", userId)
                putExtra("id", cardId)
            })
        }
    }

}
