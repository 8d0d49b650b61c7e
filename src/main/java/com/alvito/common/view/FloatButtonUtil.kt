/*
 * Drives a floating mini-player for the Ximalaya player (XmPlayerManager) and keeps a window of
 * loaded tracks in step with the player's queue. trackList holds one or more pages of tracks,
 * ascending by orderNum when sortType is 1 and descending otherwise. The position helpers convert
 * between order numbers and list indices from that order. The status listener spins the cover,
 * updates progress and posts "refresh" or "load" on LiveEventBus as playback nears either end of
 * the window. Call initXimalaya before playback, and set context before any method that reads it;
 * showBt registers the listener and hideFloatBt removes it.
 */
package com.alvito.common.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.common.R
import com.alvito.common.activity.BaseActivity
import com.alvito.common.model.AlbumInfo
import com.alvito.common.model.BuyMusicModel
import com.alvito.common.model.TrackItemResponse
import com.alvito.common.utils.GlideUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException

class FloatButtonUtil {
    /**
     * Used by the methods that take no Context parameter (reverseList, getPlayPosInList,
     * hideFloatBt), so it must be set before any of them is called.
     */
    var context: Context? = null

    var ximalayaLogin: String? = null
    var albumInfo: AlbumInfo? = null

    val tags: String = "music"

    val pageSize: Int = 20
    /**
     * 1 means trackList ascends by orderNum; any other value means it descends, and every position
     * helper flips its arithmetic on this.
     */
    var sortType: Int = 2

    val trackList: MutableList<TrackItemResponse> by lazy {
        ArrayList()
    }

    /**
     * Converts each response with toTrack, keeping the input order so list indices match the
     * player queue.
     */
    fun toTrackList(trackList: List<TrackItemResponse>): List<Track> {
        val ts = ArrayList<Track>()
        trackList.map { ts.add(it.toTrack()) }
        return ts;
    }

    /**
     * Type 1 puts the converted page at the head of the player's queue, for an earlier page loaded
     * in front; any other type appends it at the tail.
     */
    fun addToXimalayaList(context: Context, type: Int, listModel: List<TrackItemResponse>) {
        if (type == 1) {
            if (sortType == 1) {
                XmPlayerManager.getInstance(context.applicationContext)
                    .insertTracksToPlayListHead(toTrackList(listModel))
            } else {
                XmPlayerManager.getInstance(context.applicationContext)
                    .insertTracksToPlayListHead(toTrackList(listModel))
            }
        } else {
            if (sortType == 1) {
                XmPlayerManager.getInstance(context)
                    .addTracksToPlayList(toTrackList(listModel))
            } else {
                XmPlayerManager.getInstance(context)
                    .addTracksToPlayList(toTrackList(listModel))
            }
        }
    }

    /**
     * Flips both the local window and the player queue together, then restarts at the mirrored
     * index so the same track keeps playing. For example, with 20 queued and currentIndex 3 the
     * new index is 20-3-1 = 16. needContinuePlay is switched on only around the playList call.
     */
    fun reverseList() {
        trackList.apply {
            reverse()
            XmPlayerManager.getInstance(context).needContinuePlay(true)
            val index = XmPlayerManager.getInstance(context).playListSize - XmPlayerManager.getInstance(context).currentIndex -1
            XmPlayerManager.getInstance(context).playList(toTrackList(trackList), index)
            XmPlayerManager.getInstance(context).needContinuePlay(false)
        }
    }

    /**
     * Returns the current track's distance from the first loaded track, or 0 when nothing is
     * playing or nothing is loaded. Ascending: first 40 and current 45 gives 5; descending: first
     * 59 and current 55 gives 4.
     */
    fun getPlayPosInList(): Int {
        val track = XmPlayerManager.getInstance(context).getCurrSoundIgnoreKind(true)
            ?: return 0
        if (trackList.size <= 0) {
            return 0
        }
        if (sortType == 1) {
            return track.orderNum - trackList.first().orderNum
        } else {
            return trackList.first().orderNum - track.orderNum
        }
    }

    /**
     * Same mapping as getPlayPosInList, but for a given order number. It expects trackList to be
     * non-empty.
     */
    fun getPosInList(order: Int): Int {
        if (sortType == 1) {
            return order - trackList.first().orderNum
        } else {
            return trackList.first().orderNum - order
        }
    }

    /**
     * True when orderNum lies within 3 of the far end of the window and more tracks exist beyond
     * it. Ascending: last 59 and totalNum 100, so orderNum 56 gives true; if the last loaded track
     * is 99 there is nothing left and it returns false.
     */
    fun isLast(orderNum: Int): Boolean {
        if (sortType == 1) {
            if (trackList.last().orderNum >= totalNum -1) return false;
            if ((trackList.last().orderNum - 3) <= orderNum) return true
            return false
        } else {
            if (trackList.last().orderNum <= 0) return false;
            if ((trackList.last().orderNum + 3) >= orderNum) return true
            return false
        }
    }
    /**
     * Mirror of isLast for the near end. Ascending: first 40, so orderNum 43 gives true; a window
     * already starting at 0 returns false. Descending, the stop is at orderNum totalNum-1.
     */
    fun isFirst(orderNum: Int): Boolean {
        if (sortType == 1) {
            if (trackList.first().orderNum <= 0) return false;
            if ((trackList.first().orderNum + 3) >= orderNum) return true
            return false
        } else {
            if (trackList.first().orderNum >= totalNum -1) return false;
            if ((trackList.first().orderNum - 3) <= orderNum) return true
            return false
        }
    }
    /**
     * Integer division, so index 45 with pageSize 20 gives page 2.
     */
    fun getNowPage(index: Int): Int {
        return index / pageSize
    }

    /**
     * Album track count; isFirst and isLast treat orderNum totalNum-1 and 0 as the ends of the
     * album.
     */
    var totalNum: Int = 0
    /**
     * @param mode 1前 2中 3后
     * @return 加载起始位置,-1表示不用加载
     */
    fun getStartIndex(playIndex: Int, mode: Int): Int {
        // Ascending: mode 1 loads the page before the window (first 40 gives 20) and mode 3 the
        // page after it (last 59 gives 60). Mode 2 aligns playIndex to its page start (45 gives
        // 40) even when trackList is empty.
        if (sortType == 1) {
            if (mode == 2) return getNowPage(playIndex) * pageSize
            if (trackList.size == 0) return -1
            if (trackList.size > 0) {
                if (mode == 1) return trackList.first().orderNum - pageSize
                if (mode == 3) return trackList.last().orderNum + 1
            }
        } else {
            // Descending reverses the directions: mode 1 starts just above the first (first 59
            // gives 60) and mode 3 a page below the last (last 40 gives 20).
            if (mode == 2) return getNowPage(playIndex) * pageSize
            if (trackList.size == 0) return -1
            if (trackList.size > 0) {
                if (mode == 1) return trackList.first().orderNum + 1
                if (mode == 3) return trackList.last().orderNum - pageSize
            }
        }
        return -1
    }

    /**
     * Replaces the item at the position derived from its orderNum, so that item must already lie
     * inside the window.
     */
    fun updateBuyInfo(info: TrackItemResponse) {
        val pos = getPosInList(info.orderNum)
        trackList[pos] = info
    }

    var circularProgressBar: CircularProgressBar? = null
    var head_img: ImageView? = null

    var mObjectAnimator: RotateAnimation? = null

    var buyInfo: BuyMusicModel? = null


    /**
     * Registered in showBt and removed in hideFloatBt. Play start spins the cover; pause, stop and
     * completion halt it.
     */
    var mPlayerStatusListener: IXmPlayerStatusListener = object : IXmPlayerStatusListener {
        override fun onPlayStart() {
            startAnimation(head_img)
        }

        override fun onPlayPause() {
            stopAnimation()
        }

        override fun onPlayStop() {
            stopAnimation()
        }

        override fun onSoundPlayComplete() {
            stopAnimation()
        }

        override fun onSoundPrepared() {
        }

        override fun onSoundSwitch(
            oldModel: PlayableModel?,
            noewModel: PlayableModel?
        ) {
            // Only track models carry orderNum, so other kinds are ignored. Near the start of the
            // window it posts "refresh", and near the end it posts "load"; both can fire for a
            // short window.
            if (noewModel?.kind == "track") {
                noewModel as Track
                if (isFirst(noewModel.orderNum))
                    LiveEventBus
                        .get("base_ximalaya_load", String::class.java)
                        .post("refresh")
                if (isLast(noewModel.orderNum))
                    LiveEventBus
                        .get("base_ximalaya_load", String::class.java)
                        .post("load")
            }
        }

        override fun onBufferingStart() {}

        override fun onBufferingStop() {}

        override fun onBufferProgress(progress: Int) {

        }

        override fun onPlayProgress(currPos: Int, duration: Int) {
            // Scales to percent. For example, currPos 30000 and duration 120000 gives 25.
            circularProgressBar?.setProgress(100 * currPos.toFloat() / duration)
        }

        // Returning false leaves error handling to the player.
        override fun onError(exception: XmPlayerException): Boolean {
            return false
        }
    }

    /**
     * When isOrder is true, order is an orderNum and is converted to a queue index through
     * getPosInList; otherwise it is already the index. A negative order leaves the track fields
     * empty with orderNum 0, so only album details are filled.
     */
    fun setBuyInfo(context: Context, order: Int, isOrder: Boolean) {
        var dataId = ""
        var title = ""
        var orderNum = 0
        if (order >= 0) {
            val i = if (isOrder) getPosInList(order) else order
            val item = XmPlayerManager.getInstance(context).getTrack(i)
            dataId = item.dataId.toString()
            title = item.trackTitle
            orderNum = item.orderNum
        }
        buyInfo = BuyMusicModel(
            albumInfo?.albumsId.toString(),
            albumInfo?.composedPriceType,
            albumInfo?.discountPrice,
            albumInfo?.price,
            albumInfo?.title,
            dataId,
            title,
            orderNum
        )
    }

    fun showBt(context: Context, height: Int) {
        // Shows nothing unless the player has a current sound, which the title lookup below also
        // relies on.
        if (XmPlayerManager.getInstance(context).getCurrSoundIgnoreKind(true) == null) return

        EasyFloat.with(context)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setImmersionStatusBar(true)
            .setLocation(10, height)
            .setTag(tags)
            .setLayout(R.layout.common_global_float_button) {
                val button: TextView = it.findViewById(R.id.play_bt)
                val layout: ConstraintLayout = it.findViewById(R.id.music_layout)
                val closeBt: View = it.findViewById(R.id.close_bt)
                val title: TextView = it.findViewById(R.id.music_title)
                circularProgressBar = it.findViewById(R.id.circularProgressBar)

                head_img = it.findViewById(R.id.head_img)

                // Added each time the layout is built; hideFloatBt is what removes it.
                XmPlayerManager.getInstance(context).addPlayerStatusListener(mPlayerStatusListener)


                // 加载专辑封面
                GlideUtils.loadPic(context, albumInfo?.coverUrl, head_img)
                startAnimation(head_img)

                title.text = XmPlayerManager.getInstance(context).getCurrSoundIgnoreKind(true).trackTitle
                setMarqueeText(title)
                // The play button only toggles the expanded panel; it does not control playback.
                button.setOnClickListener { _ ->
                    if (layout.visibility == View.GONE) layout.visibility = View.VISIBLE
                    else layout.visibility = View.GONE
                }
                layout.setOnClickListener { _ ->
                    run {
                        // The float is hidden, and its listener removed, before opening the music
                        // web page.
                        hideFloatBt()
                        ARouter.getInstance().build("/web/WebViewMusic").navigation(context)
                    }
                }
                closeBt.setOnClickListener { _ ->
                    XmPlayerManager.release();
                    EasyFloat.dismiss(tags)
                }
            }
            .show()
    }

    /**
     * With the default stopPlay = false, playback keeps going after the float is removed.
     */
    fun hideFloatBt(stopPlay: Boolean = false) {
        stopAnimation()
        EasyFloat.dismiss(tags)
        XmPlayerManager.getInstance(context).removePlayerStatusListener(mPlayerStatusListener)
        if (XmPlayerManager.getInstance(context) != null && XmPlayerManager.getInstance(context).isPlaying && stopPlay) {
            XmPlayerManager.getInstance(context).stop()
        }
    }

    /**
     * 使单行文字滚动起来
     */
    private fun setMarqueeText(v: TextView) {
        // A marquee scrolls only while the view is selected and single-line; the focus flags let
        // it keep scrolling.
        v.ellipsize = TextUtils.TruncateAt.MARQUEE
        v.setSingleLine(true)
        v.isSelected = true
        v.isFocusable = true
        v.isFocusableInTouchMode = true
    }

    /**
     * 唱片动画实现
     */
    fun startAnimation(v: View?) {
        // The rotation is built once and reused. Each turn takes 12 seconds at a linear rate and
        // repeats forever, pivoting on the view's centre.
        if (mObjectAnimator == null) {
            mObjectAnimator = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            mObjectAnimator?.duration = 12000
            mObjectAnimator?.interpolator = LinearInterpolator()
            mObjectAnimator?.repeatCount = Animation.INFINITE
        }
        v?.startAnimation(mObjectAnimator)
    }

    /**
     * 停止转动动画
     */
    fun stopAnimation() {
        mObjectAnimator?.cancel()
        // Cleared so that the next startAnimation builds a fresh animation rather than reusing a
        // cancelled one.
        mObjectAnimator = null
    }

    fun initXimalaya(context: Context, init: () -> Unit) {
        // If the player is already connected, init runs right away; otherwise it runs once, inside
        // the connection callback.
        if (XmPlayerManager.getInstance(context).isConnected) {
            init.invoke()
        } else {
            val notification = XmNotificationCreater.getInstanse(context)
                .initNotification(context.applicationContext, BaseActivity::class.java)
            XmPlayerManager.getInstance(context)
                .init(System.currentTimeMillis().toInt(), notification)
            // 喜马拉雅 初始化
            XmPlayerManager.getInstance(context)
                .addOnConnectedListerner(object : XmPlayerManager.IConnectListener {
                    override fun onConnected() {
                        // The listener removes itself so that init runs once per connection. List
                        // play mode is set and breakpoint resume is turned off before init.
                        XmPlayerManager.getInstance(context).removeOnConnectedListerner(this)
                        XmPlayerManager.getInstance(context).playMode =
                            XmPlayListControl.PlayMode.PLAY_MODEL_LIST
                        XmPlayerManager.getInstance(context).setBreakpointResume(false)
                        init.invoke()

                    }
                })
        }
    }

    companion object {
        /**
         * LazyThreadSafetyMode.NONE does no locking, so the singleton should first be touched from
         * a single thread.
         */
        val instance by lazy(LazyThreadSafetyMode.NONE) { FloatButtonUtil() }
    }
}
