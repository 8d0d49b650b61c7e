/*
 * Shows one person's thank-card profile: it parses the "params" intent extra into
 * PraiseRankingInfo, marks whether that person is the logged-in user, and fills the header, the
 * category strip, the comment and thumb totals and a tabbed ViewPager2 of pages for that user.
 * afterCreated must run getIntentData first, because every later step reads mParams and returns
 * early when it is null. Pull-to-refresh and a sticky bus event trigger reloads. Only the user's
 * own profile shows unread badges and opens the received comment or thumb lists.
 */
package com.alvito.main.activity.card

import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.NumberUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.adapter.card.PersonalCategoryAdapter
import com.alvito.main.adapter.vp.PraiseCardPersonVpAdapter
import com.alvito.main.databinding.MainActivityPersonalPraiseCardBinding
import com.alvito.main.model.ClassifyThankCardInfo
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.model.card.ThumbCommentResultModel
import com.alvito.main.viewmodel.PersonalPraiseCardVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView
import com.alvito.common.utils.TurnUtilsKt

/**
 * describe: 个人感恩介绍
 */
class PersonalCardActivity : BaseVBNoTitleActivity<PersonalPraiseCardVM, MainActivityPersonalPraiseCardBinding>() {
    /**
     * Assigned in initData only when mParams is non-null; setCardInfo is reached only through
     * fetch, which returns on the same null check.
     */
    lateinit var categoryAdapter: PersonalCategoryAdapter
    var mParams: PraiseRankingInfo? = null
    /**
     * True when the viewed userId equals the logged-in user's; it picks the tab labels and title,
     * gates the unread badges and decides whether tapping the totals does anything.
     */
    var mSelf = false
    /**
     * Page index from the "position" extra, default 0, opened in buildFragment.
     */
    private var selectedPosition = 0

    /**
     * getIntentData sets mParams, mSelf and selectedPosition, which the later steps depend on.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
        buildFragment()
        initListener()
    }

    private fun getIntentData() {
        val stringExtra = intent.getStringExtra("params")
        mParams = LocalJsonUtils.json2bean(stringExtra, PraiseRankingInfo::class.java)
        if (mParams == null) {
            return
        }
        mSelf = mParams!!.userId == UserManager.manager.user.userId

        // Sets both tab labels as a side effect, and the branch value becomes the toolbar title.
        var name = if (mSelf) {
            mBind?.tvReceiveTab?.text = resources.getString(R.string.text_i_received)
            mBind?.tvGiveTab?.text = resources.getString(R.string.text_i_gave_away)
            resources.getString(R.string.text_title_my_card)
        } else {
            mBind?.tvReceiveTab?.text = resources.getString(R.string.text_tab_ta_received)
            mBind?.tvGiveTab?.text = resources.getString(R.string.text_tab_ta_gave_away)
            resources.getString(R.string.text_title_ta_card)
        }
        XTopToolBar.Builder(mBind?.topBar)
            .setCenterTitle(name)
            .setImgLeftClick {
                finish()
            }.applys()

        // Read after the null return, so it stays 0 when params fail to parse.
        selectedPosition = intent.getIntExtra("position", 0)
    }

    private fun buildFragment() {
        if (mParams == null) {
            return
        }
        mBind?.vp2?.adapter = PraiseCardPersonVpAdapter(
            supportFragmentManager, lifecycle, mParams!!.userId
        )
        // Keeps up to three pages on each side of the current one alive.
        mBind?.vp2?.offscreenPageLimit = 3
        // The !! throws if the binding or pager is null.
        ViewPager2Delegate.install(mBind?.vp2!!, mBind?.tabLayout)
        // Scrolls with animation to the page requested by the caller.
        mBind?.vp2?.setCurrentItem(selectedPosition, true)
    }

    private fun initView() {
        mBind?.topLayout?.rvCategory?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Makes status and navigation bars transparent and lays content under them; the 0.2f
        // values are thresholds for the automatic dark-icon switch.
        ImmersionBar.with(this)
            .barColor(R.color.col_00000000)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        setPersonView()
    }

    private fun setPersonView() {
        if (mParams == null) {
            return
        }
        // With the default avatar, the initials text is shown; otherwise headImg is loaded with
        // Glide. An empty value leaves the view as it is.
        if (mParams!!.isDefaultHeadImg) {  //无头像的情况下
            if (!TextUtils.isEmpty(mParams!!.headWords)) { //展示首字
                mBind?.topLayout?.tvHeaderWord?.text = mParams!!.headWords
            }
        } else {
            if (!TextUtils.isEmpty(mParams!!.headImg)) {
                Glide.with(this).load(mParams!!.headImg).into(mBind?.topLayout?.ivHeader!!)
            }
        }
        // Falls back to the account when userName is empty.
        val userName = if (!TextUtils.isEmpty(mParams!!.userName)) {
            mParams!!.userName
        } else mParams!!.account

        mBind?.topLayout?.tvName?.text = userName
    }

    private fun initData() {
        if (mParams == null) {
            return
        }
        categoryAdapter = PersonalCategoryAdapter()
        mBind?.topLayout?.rvCategory?.adapter = categoryAdapter
        fetch()
        getTaskMessageTips()
    }

    private fun getTaskMessageTips() {
        // A popup appears only when a non-null tip is emitted; confirming opens its link in a web
        // page, and does nothing when the link is null or empty.
        mVM.getTaskMessageTips().observe(this) {
            it?.run {
                TaskMessageTipsPopup.Builder(this@PersonalCardActivity)
                    .setContent(msg)
                    .setCallback(object : TaskMessageTipsPopup.Callback {
                        override fun confirm(popup: PositionPopupView) {
                            if (this@run.link.isNullOrEmpty()) {
                                return
                            }
                            TurnUtilsKt.turnWeb(this@PersonalCardActivity, this@run.link, "")
                        }
                    })
                    .show()
            }
        }
    }

    private fun initListener() {
        // Posts 0 on the action_refresh channel, then reloads this screen's own data.
        mBind?.refreshLayout?.setOnRefreshListener {
            LiveEventBus.get<Int>(action_refresh).post(0)
            fetch()
        }
        // No params or the user's own profile opens the plain send page; for a colleague it
        // prefills the recipient, passing userId as both userId and id.
        mBind?.tvSend?.setOnClickListener {
            if (mParams == null) {
                StartPageUtils.startSendCardIndex(
                    this@PersonalCardActivity
                )
            } else {
                if (mParams!!.userId == UserManager.manager.user.userId) {
                    StartPageUtils.startSendCardIndex(
                        this@PersonalCardActivity
                    )
                } else {
                    //带上该同事信息进入发送感恩卡
                    val colleagueBean = ColleagueBean()
                    colleagueBean.isDefaultHeadImg = mParams!!.isDefaultHeadImg
                    colleagueBean.headWords = mParams!!.headWords
                    colleagueBean.headImg = mParams!!.headImg
                    colleagueBean.userId = mParams!!.userId
                    colleagueBean.id = mParams!!.userId
                    colleagueBean.userName = mParams!!.userName
                    colleagueBean.account = mParams!!.account
                    colleagueBean.departmentName = mParams!!.departmentName
                    StartPageUtils.startSendCardIndex(
                        this@PersonalCardActivity,
                        LocalJsonUtils.bean2Json(colleagueBean)
                    )
                }

            }
        }
        // Only on the user's own profile: clears unread comments, then opens the received list
        // with type 1 (the thumb list below uses 0).
        mBind?.topLayout?.llTotalComment?.setOnClickListener {
            //跳转回复列表
            if (mSelf) {
                commentRead()
                CardCommentLikeRecieveActivity.statPage(
                    this,
                    1,
                    mParams!!.userId
                )

            }
        }
        mBind?.topLayout?.llTotalThumb?.setOnClickListener {
            if (mSelf) {
                thumbRead()
                CardCommentLikeRecieveActivity.statPage(
                    this,
                    0,
                    mParams!!.userId
                )
            }
        }
        // Sticky observation means a value posted before this screen subscribed also triggers a
        // count reload.
        LiveEventBus.get("ev_thumb_comment_refresh", Int::class.java).observeSticky(this) {
            fetchThumbAndComment()
        }
    }

    /**
     * Each call observes a fresh LiveData from the view model; the received-card result also ends
     * the refresh animation.
     */
    private fun fetch() {
        if (mParams == null) {
            return
        }
        // 收到的感恩卡
        mVM.receiveThankCards(mParams!!.userId).observe(this) {
            mBind?.refreshLayout?.finishRefresh()
            setCardInfo(it)
        }
        fetchThumbAndComment()
    }

    private fun fetchThumbAndComment() {
        if (mParams == null) {
            return
        }
        //总评论-点赞
        mVM.countThumbAndComment(mParams!!.userId).observe(this) {
            setCountThumbAndComment(it)
        }
    }

    private fun setCountThumbAndComment(model: ThumbCommentResultModel?) {
        if (model == null) return
        // Counts are formatted by NumberUtils.splitIntToW before display.
        mBind?.topLayout?.tvCommentCount?.text = NumberUtils.splitIntToW(
            model.commentCountByTargetUserId
        )
        mBind?.topLayout?.tvThumbCount?.text = NumberUtils.splitIntToW(
            model.thumbCountByTargetUserId
        )

        // For example, 3 unread thumbs on one's own profile show "+3"; zero, or another person's
        // profile, hides the badge.
        if (model.countNotReadThumbs > 0 && mSelf) {
            mBind?.topLayout?.tvNewThumbCount?.text = "+" + model.countNotReadThumbs
            mBind?.topLayout?.tvNewThumbCount?.visibility = View.VISIBLE
        } else {
            mBind?.topLayout?.tvNewThumbCount?.visibility = View.GONE
        }
        if (model.countNotReadComments > 0 && mSelf) {
            mBind?.topLayout?.tvNewCommentCount?.text = "+" + model.countNotReadComments
            mBind?.topLayout?.tvNewCommentCount?.visibility = View.VISIBLE
        } else {
            mBind?.topLayout?.tvNewCommentCount?.visibility = View.GONE
        }
    }


    private fun setCardInfo(result: ArrayList<ClassifyThankCardInfo>?) {
        // A null or empty list hides the category strip instead of clearing the adapter.
        if (result.isNullOrEmpty()) {
            mBind?.topLayout?.rvCategory?.visibility = View.GONE
            return
        }
        mBind?.topLayout?.rvCategory?.visibility = View.VISIBLE;
        // The non-empty list replaces the adapter's data.
        categoryAdapter.setNewInstance(result)
    }


    //已读
    private fun commentRead() {
        // Skips the request when the badge text was never set; a true result hides the badge.
        if (TextUtils.isEmpty(mBind?.topLayout?.tvNewCommentCount?.text)) return
        mVM.commentRead(UserManager.manager.user.userId).observe(this) {
            if (it) {
                mBind?.topLayout?.tvNewCommentCount?.visibility = View.GONE
            }
        }
    }

    //已读
    private fun thumbRead() {
        // Same pattern as commentRead, for the thumb badge.
        if (TextUtils.isEmpty(mBind?.topLayout?.tvNewThumbCount?.text)) return
        mVM.thumbRead(UserManager.manager.user.userId).observe(this) {
            if (it) {
                mBind?.topLayout?.tvNewThumbCount?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Bus channel name posted to on pull-to-refresh.
         */
        const val action_refresh = "action_refresh"
    }
}
