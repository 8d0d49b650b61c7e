/*
 * Shows the detail page for one sent or received card: the card's author, time, message and
 * picture, plus its like count, top likers, comment chips and comment count. Startup runs in a
 * fixed order: read the extras, set up the lists, load data, then attach listeners. Two view-model
 * calls fill the page: one for the card detail and one for the summary. The summary is fetched
 * again after each successful comment or like. Other screens are told about these actions through
 * LiveEventBus keys. The thumb state kept in mIsThumb blocks a second like.
 */
package com.alvito.main.activity.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.adapter.card.CardCommentFlowAdapter
import com.alvito.main.adapter.card.CardTopThumbAdapter
import com.alvito.main.databinding.MainSendRecieveCardActivityBinding
import com.alvito.main.fragment.card.CardCommentBottomFragment
import com.alvito.main.model.PraiseCardDetailVO
import com.alvito.main.model.card.CardSummaryInfoModel
import com.alvito.main.viewmodel.SendRecieveCardDetailVM
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 发出的/收到的 卡片 详情页
 */
class SendRecieveCardDetailActivity : BaseVBVMActivity<SendRecieveCardDetailVM, MainSendRecieveCardActivityBinding>() {

    companion object {
        /**
         * Passes the card id and the owner's uid as extras; getIntentData reads them back under
         * the same keys.
         */
        fun startPage(ctx: Context, id: Long, uid: Long?) {
            val intent = Intent(ctx, SendRecieveCardDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("uid", uid)
            ctx.startActivity(intent)
        }
    }

    /**
     * A value of -1 means no usable card id; fetchDetail and fetchSummary skip the network when
     * the id is below zero.
     */
    var mCardId: Long? = -1
    var mUid: Long = -1
    /**
     * Set from the summary and after a successful like; while it is true, actionThumb refuses to
     * send another like.
     */
    var mIsThumb: Boolean = false
    private val mTopThumbAdapter: CardTopThumbAdapter = CardTopThumbAdapter()
    private val mCommentAdapter: CardCommentFlowAdapter = CardCommentFlowAdapter()

    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        // getLongExtra falls back to -1 when the extra is missing.
        mCardId = intent.getLongExtra("id", -1)
        mUid = intent.getLongExtra("uid", -1);
    }

    private fun initView() {
        // The title depends on whether the card owner is the logged-in user.
        if (mUid == UserManager.getManager().getUser().userId) {
            setTitles(resources.getString(R.string.text_title_my_card))
        } else {
            setTitles(resources.getString(R.string.text_title_ta_card))

        }
        mBind?.rvThumb?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind?.rvThumb?.adapter = mTopThumbAdapter

        val layoutManager = FlexboxLayoutManager(this);
        // 设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW
        // 设置是否换行
        layoutManager.flexWrap = FlexWrap.WRAP
        // 设置子控件在主轴方向的对齐方式
        layoutManager.justifyContent = JustifyContent.FLEX_START

        mBind?.rvComment?.layoutManager = layoutManager
        mBind?.rvComment?.adapter = mCommentAdapter

        val itemDecoration: RecyclerView.ItemDecoration =
            GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp_10)
                .setHorizontalSpan(R.dimen.dp_10)
                .setColorResource(R.color.base_transparent)
                .setShowLastLine(false)
                .build()
        mBind?.rvComment?.addItemDecoration(itemDecoration)
    }

    private fun initData() {
        // Both setCardInfo and setSummary call showContent, so the loading state ends as soon as
        // either request returns, even with null data.
        showLoading(false)
        fetchDetail()
        fetchSummary()
    }

    private fun initListener() {
        mBind?.commentActionContainer?.setOnClickListener {
            CardCommentBottomFragment.show(
                supportFragmentManager,
                this.mCardId,
                object : CardCommentBottomFragment.Callback {
                    override fun commentSuccess() {
                        // Posts the card id so other screens can count the new comment, then
                        // reloads the summary so the count and chips here update.
                        LiveEventBus.get("ev_comment_add", Long::class.java).post(mCardId)
                        LiveEventBus.get("ev_thumb_comment_refresh", Int::class.java).post(1)
                        fetchSummary()
                    }
                })
        }

        mBind?.likeActionContainer?.setOnClickListener {
            actionThumb()
        }

        mBind?.tvThumbCount?.setOnClickListener {
            // The second argument selects the mode of the list screen: 0 is used from the like
            // count, 1 from a comment chip.
            CardCommentLikeRecieveActivity.statPage(this, 0, mUid, mCardId)
        }

        mCommentAdapter.setCallback(object : CardCommentFlowAdapter.Callback {
            override fun ItemClick(position: Int) {
                CardCommentLikeRecieveActivity.statPage(this@SendRecieveCardDetailActivity, 1, mUid, mCardId)
            }
        })

        // Returning true consumes every touch, so the row of liker avatars neither scrolls nor
        // handles its own clicks. Lifting a finger anywhere on it acts like tapping the like-count
        // label.
        mBind?.rvThumb?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    mBind?.tvThumbCount?.performClick()
                }
            }
            return@setOnTouchListener true
        }
    }

    private fun actionThumb() {
        // A like cannot be undone here; a second tap only shows a toast.
        if (mIsThumb) {
            ToastUtil.show(
                this,
                resources.getString(R.string.toast_like_cannot_be_cancel),
            )
            return
        }

        // Each tap adds a new observer to the LiveData that the view model returns. Only a true
        // result marks the card as liked and refreshes the other screens and the summary.
        mVM.actionThumb(this.mCardId).observe(this) {
            if (it) {
                LiveEventBus.get("ev_thumb_comment_refresh", Int::class.java).post(1)
                LiveEventBus.get("ev_thumb_add", Long::class.java).post(mCardId)
                fetchSummary()
                mIsThumb = true
                mBind?.ivThumb?.setImageResource(R.mipmap.res_thumbed_icon)
            }
        }
    }

    private fun fetchDetail() {
        // Needs a card id of zero or more; otherwise nothing is requested and the loading state
        // stays on screen.
        if (this.mCardId != null && this.mCardId!! >= 0) {
            mVM.cardDetail(this.mCardId).observe(this) {
                setCardInfo(it)
            }
        }
    }

    internal fun fetchSummary() {
        if (this.mCardId != null && this.mCardId!! >= 0) {
            mVM.cardSummaryInfo(this.mCardId).observe(this) {
                setSummary(it)
            }
        }
    }

    private fun setSummary(summary: CardSummaryInfoModel?) {
        showContent()
        // A null summary still dismisses loading but leaves every view as it was.
        if (summary == null) {
            return
        }
        mIsThumb = summary.isThumb

        // For a zero count the label is left untouched. For example, a thumbCount of 8 passes the
        // check for more than six, so the label becomes the prefix string, then " 8 ", then the
        // suffix string. A count of 3 gives just " 3 " plus the suffix.
        if (summary.thumbCount > 0) {
            val labelBuilder = StringBuilder()

            //设置is thumb 前缀
            if (summary.thumbCount > 6) {
                labelBuilder.append(resources.getString(R.string.text_single_word_wait_block))
            }
            labelBuilder.append(" ${summary.thumbCount} ")
                .append(resources.getString(R.string.append_people_like))
            mBind?.tvThumbCount?.text = labelBuilder.toString()
            mBind?.tvThumbCount?.visibility = View.VISIBLE
        }

        mBind?.tvCommentCount?.text = summary.commentCount.toString()

        // The icon follows the server flag every time, so it also resets to the unliked icon if
        // the summary says so.
        if (summary.isThumb) {
            mBind?.ivThumb?.setImageResource(R.mipmap.res_thumbed_icon)
        } else {
            mBind?.ivThumb?.setImageResource(R.mipmap.res_thumb_icon)
        }

        val thumbList = summary.topThumbList
        if (!thumbList.isNullOrEmpty()) {
            val thumbListCopy = if (thumbList.size > 6) ArrayList(thumbList.subList(0, 5)) else thumbList;
            mBind?.thumberContainer?.visibility = View.VISIBLE
            mTopThumbAdapter.setData(thumbListCopy)
        } else {
            mBind?.thumberContainer?.visibility = View.GONE
        }

        val commentList = summary.commentCountList
        // The empty placeholder shows only when there are no comment chips. When it shows, the
        // adapter keeps its earlier data.
        if (null != commentList && commentList.isNotEmpty()) {
            mBind?.rlEmptyContainer?.visibility = View.GONE
            mCommentAdapter.setData(commentList)
        } else {
            mBind?.rlEmptyContainer?.visibility = View.VISIBLE
        }
    }

    private fun setCardInfo(info: PraiseCardDetailVO?) {
        showContent()
        if (info == null) {
            return
        }
        mBind?.headerView?.setHeadImg(
            info.headImg,
            info.isDefaultHeadImg,
            info.headWords,
            R.color.col_f8f8f8,
            false
        )

        // An empty author name clears the label. An empty time or message instead leaves whatever
        // the layout already shows.
        if (!TextUtils.isEmpty(info.createUsername)) {
            mBind?.tvUserName?.text = info.createUsername
        } else {
            mBind?.tvUserName?.text = ""
        }

        if (!TextUtils.isEmpty(info.createtime)) {
            mBind?.tvTime?.text = info.createtime
        }

        if (!TextUtils.isEmpty(info.leaveMsg)) {
            mBind?.tvContent?.text = info.leaveMsg
        }

        // With no picture URL, Glide is never called, and the card image keeps its layout default.
        if (TextUtils.isEmpty(info.pic)) {
            return
        }
        mBind?.let {
            Glide.with(it.ivCard).load(info.pic).into(it.ivCard)
        }
    }
}
