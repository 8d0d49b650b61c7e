/*
 * Plays an album through the Ximalaya open SDK on a full-screen player screen. The album comes
 * either from a JSON extra or from the album FloatButtonUtil already holds. MusicVM loads the
 * album info and a page of tracks, which go to the shared XmPlayerManager. A player status
 * listener keeps the play button, seek bar, title, sample marker and buy bar in step with
 * playback, and posts LiveEventBus messages so list adapters redraw and page. Purchases open a
 * bottom-sheet web page whose state lives in fragmentComments and fragmentCommentsShowing, while
 * the player, FloatButtonUtil.instance and the companion modeIndex are shared outside this
 * activity.
 */
package com.alvito.webshow.main.ximalaya

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ScreenUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.common.ext.getDp
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.ext.twoDigits
import com.alvito.common.model.AlbumInfo
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.view.FloatButtonUtil
import com.alvito.common.viewmodel.MusicVM
import com.alvito.webshow.R
import com.alvito.webshow.databinding.WebActivityMusicPlayBinding
import com.alvito.webshow.handbean.MusicBean
import com.alvito.webshow.main.AbsWebActivity
import com.alvito.webshow.main.fragment.BottomSheetFragment
import com.alvito.webshow.main.fragment.MusicListFragment
import com.google.gson.Gson
import com.growingio.android.sdk.utils.LogUtil
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import com.xw.repo.BubbleSeekBar

import kotlinx.coroutines.launch

class XiMaLaYaMusicActivity : AbsWebActivity<MusicVM, WebActivityMusicPlayBinding>(),
    View.OnClickListener {

    /**
     * Bottom sheet showing the purchase page. showDialogWeb creates it lazily, and its dismiss
     * callback sets it back to null, so the next call builds a fresh one.
     */
    private var fragmentComments: BottomSheetFragment? = null
    private var fragmentCommentsShowing = false

    override val showOrHideTitle: Boolean
        get() = false

    /**
     * Set true when showDialogWeb starts and reset to false only when that call throws.
     */
    private var hasShowDialog = false
    /**
     * Lets repeated taps on listBt open only one track list dialog; the dialog's close callback
     * clears it.
     */
    private var hasShowListDialog = false

    /**
     * Filled from the "webalbumInfo" intent extra by the ARouter autowired injector. When it is
     * non-null, afterCreated parses it as a MusicBean and switches the player to that album.
     */
    @JvmField
    var albumInfoJson: String? = null

    /**
     * Album whose info and tracks are requested. It is null when it is taken from FloatButtonUtil
     * and no album info is held there.
     */
    var albumId: Long? = 0
    /**
     * Order number of the track to start from, taken from MusicBean.index. getMusicList turns it
     * into a position within the fetched page.
     */
    private var playIndex = 0

    /**
     * True only when an album was passed in. getMusicList then replaces the player's list;
     * otherwise the current playlist keeps playing.
     */
    var changeAlbum = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // clearFragmentsTag returns true, so the saved state always loses the BUNDLE_FRAGMENTS_KEY
        // entry. super.onCreate therefore never gets the fragment state saved under that key.
        var statusBarFix = savedInstanceState
        if (statusBarFix != null && clearFragmentsTag()) {
            statusBarFix.remove(BUNDLE_FRAGMENTS_KEY)
        }
        super.onCreate(statusBarFix)
    }

    override fun afterCreated(savedInstanceState: Bundle?) {
        if (albumInfoJson != null) {
            // JSON that parses to null closes the screen with a toast. Otherwise the album id,
            // start track and sort order come from it, and the sort order goes into
            // FloatButtonUtil, where getMusicList reads it.
            val bean = Gson().fromJson(albumInfoJson, MusicBean::class.java)
            if (bean == null) {
                ToastUtil.show(this, "获取信息失败！")
                finish()
                return
            }
            albumId = bean.albumsId
            playIndex = bean.index
            FloatButtonUtil.instance.sortType = bean.sortType
            changeAlbum = true
        } else {
            // With no extra, the screen shows the album FloatButtonUtil already holds and leaves
            // the playlist untouched.
            val albumInfo = FloatButtonUtil.instance.albumInfo
            albumId = albumInfo?.albumsId
            changeAlbum = false
        }


        // Another component can ask this screen to open the purchase sheet for a given order
        // number; isOrder is always false on this path.
        LiveEventBus
            .get("web_dialog_buy_show", Int::class.java)
            .observe(this@XiMaLaYaMusicActivity) {
                showDialogWeb(it, false)
            }

        // Closes the purchase sheet on request, but only while it is shown. Clearing the flag lets
        // showDialogWeb open it again.
        LiveEventBus
            .get("web_dialog_buy_dismiss", Int::class.java)
            .observe(this@XiMaLaYaMusicActivity) {
                if (fragmentComments != null && fragmentCommentsShowing) {
                    fragmentComments?.dismiss()
                    fragmentCommentsShowing = false
                }
            }

        // The loading state stays until getMusicList calls showContent after its requests finish.
        showLoading(true)

        // Player setup runs in the init callback. The status listener is registered before
        // getMusicList starts a new list, so that list's onSoundSwitch calls reach this screen.
        FloatButtonUtil.instance.initXimalaya(applicationContext) {
            XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity)
                .addPlayerStatusListener(mPlayerStatusListener)
            // A negative stored mode is clamped to 0, because setPlayMode indexes arrays with
            // modeIndex % size and % of a negative number is negative. The mode is then applied
            // without a toast.
            modeIndex = MmkvHelper.getInstance().getInt("musicMode")
            if (modeIndex < 0) {
                modeIndex = 0
            }
            setPlayMode(false)
            getMusicList()
        }

        // One span and one builder are reused for every drag update; the builder is cleared before
        // each use.
        val accentSpan = ForegroundColorSpan(Color.parseColor("#FA8938"))
        val builder = SpannableStringBuilder()

        mBind?.seekBar?.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // While the player is paused, dragging shows no time preview. The release
                    // handler still seeks.
                    if (!XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity).isPlaying) {
                        return
                    }
                    if (fromUser && XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity).isPlaying) {
                        mBind?.bigProgress?.visibility = View.VISIBLE
                        val duration =
                            XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity).duration
                        val allTime = DateTimeUtils.formatTime(duration.toLong())
                        // Progress runs from 0 to 100. For example, progress 40 with duration
                        // 200000 gives 40 * 200000 / 100 = 80000 as the current time. The text
                        // reads current/total, with only the current part in the accent colour.
                        val curPlayTime = DateTimeUtils.formatTime((progress * duration / 100f).toLong())
                        builder.clear()
                        builder.append("$curPlayTime/$allTime")
                        builder.setSpan(
                            accentSpan,
                            0,
                            curPlayTime.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mBind?.bigProgress?.text = builder

                    }
                }

                override fun getProgressOnActionUp(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // This sets the activity's fromUser field, so the next onPlayProgress leaves
                    // the bar where it was dropped and then clears the flag. The seek takes a 0..1
                    // fraction, so 40 becomes 0.4.
                    fromUser = true
                    mBind?.bigProgress?.visibility = View.GONE
                    XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity)
                        .seekToByPercent(progressFloat / 100f)
                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

            }

        mBind?.playBt?.setOnClickListener(this)
        mBind?.modeBt?.setOnClickListener(this)
        mBind?.preBt?.setOnClickListener(this)
        mBind?.listBt?.setOnClickListener(this)
        mBind?.nextBt?.setOnClickListener(this)

        mBind?.arrowUp?.setOnClickListener(this)
        mBind?.buyBg?.setOnClickListener(this)

        // Buy state is fetched again whenever another component posts this event, and also in
        // onResume.
        LiveEventBus.get("base_buy_state_refresh", String::class.java)
            .observe(this@XiMaLaYaMusicActivity) {
                refreshBuyState()
            }

        // "changeMode" reapplies the mode from the shared modeIndex with a toast. Any other value
        // only refreshes the previous and next buttons.
        LiveEventBus.get("base_play_mode_refresh", String::class.java)
            .observe(this@XiMaLaYaMusicActivity) {
                if (it == "changeMode") {
                    setPlayMode()
                } else {
                    updateIconState()
                }
            }

        // Shows the login message held by FloatButtonUtil whenever it is set.
        if (FloatButtonUtil.instance.ximalayaLogin != null) {
            ToastUtil.show(this, FloatButtonUtil.instance.ximalayaLogin)
        }
    }

    /**
     * 获取音乐列表
     */
    fun getMusicList(){
        // Runs on lifecycleScope, so the requests end with the activity's lifecycle. The album
        // info is stored in FloatButtonUtil.instance, where setBuyState and refreshBuyState read
        // it.
        val job = lifecycleScope.launch {
            //获取专辑信息接口
            val info = mVM.albumsInfo(albumId)
            FloatButtonUtil.instance.albumInfo = info

            //只有传入新专辑时才重新加载列表
            if (changeAlbum) {
                //重新传入音频列表并播放
                val i = FloatButtonUtil.instance.getStartIndex(
                    playIndex,
                    2
                )
                // A start index below zero is clamped to 0. The request then asks for order
                // numbers from start to start + pageSize - 1.
                val start = if (i <= 0) 0 else i
                val list = mVM.getTrackList(
                    albumId,
                    FloatButtonUtil.instance.sortType,
                    start,
                    start + FloatButtonUtil.instance.pageSize - 1
                )
                if (list != null) {
                    FloatButtonUtil.instance.trackList.clear()
                    FloatButtonUtil.instance.trackList.addAll(list)
                    // Adapters get "1" after trackList is replaced.
                    LiveEventBus.get("base_adapter_refresh", String::class.java)
                        .post("1")
                    val list1 =
                        FloatButtonUtil.instance
                            .toTrackList(FloatButtonUtil.instance.trackList)
                    if (list1.isNotEmpty()) {
                        // The player position is the offset of playIndex within the page. For
                        // example, playIndex 25 with a first orderNum of 20 plays index 5.
                        val newPosition =
                            playIndex - list1.first().orderNum
                        XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity)
                            .playList(list1, newPosition)
                    }
                } else {
                    ToastUtil.show(this@XiMaLaYaMusicActivity, "获取音乐信息失败")
                }
            }
            // The title and play icon come from whatever sound the player reports as current.
            val soundIgnoreKind =
                XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity)
                    .getCurrSoundIgnoreKind(true)
            if (soundIgnoreKind != null) {
                mBind?.introduction?.text = soundIgnoreKind.trackTitle
                if (XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity).isPlaying) {
                    mBind?.playBt?.setImageResource(R.mipmap.web_music_pause)
                } else {
                    mBind?.playBt?.setImageResource(R.mipmap.web_music_play)
                }
            }
            // Content is shown before the info check, so a failed album request still ends the
            // loading state and then closes the screen with a toast.
            showContent()
            if (info != null) {
                // setAlbumInfo needs the bound view; without the binding, the screen closes as it
                // does on a failed request.
                if (mBind?.musicImg != null) {
                    setAlbumInfo(info)
                } else {
                    ToastUtil.show(this@XiMaLaYaMusicActivity, "获取音乐信息失败")
                    finish()
                }
            } else {
                ToastUtil.show(this@XiMaLaYaMusicActivity, "获取音乐信息失败")
                finish()
            }
        }
        lifeRecycle(job, lifecycle)
    }
    /**
     * Fills the title, cover, blurred background and source from the album. It then recomputes the
     * buy bar without opening the pay sheet, and recomputes the sample marker.
     */
    private fun setAlbumInfo(albumInfo: AlbumInfo) {
        mBind?.musicTitle?.text = albumInfo.title
        GlideUtils.loadPic(this, albumInfo.coverUrl, mBind?.musicImg)
        GlideUtils.loadBlurPic(this, albumInfo.coverUrl, mBind?.baseImgBg)
        mBind?.from?.text = resources.getString(R.string.web_album_source) + albumInfo.source
        setBuyState(false)
        setSampleState()
    }

    /**
     * Shows the buy bar only for albums with haveBought == 1. composedPriceType 2 sells the whole
     * album and keeps the bar visible. Type 1 sells per track and shows the bar only while the
     * current track is neither paid nor free. With showPayDialog true, which onSoundSwitch passes,
     * the pay sheet opens by itself for such a track when it has no sample.
     */
    fun setBuyState(showPayDialog: Boolean) {
        val albumInfo = FloatButtonUtil.instance.albumInfo
        if (albumInfo?.haveBought == 1) {
            mBind?.buyBg?.visibility = View.VISIBLE
            val soundIgnoreKind =
                XmPlayerManager.getInstance(this).getCurrSoundIgnoreKind(true)
            //整张收费
            if (FloatButtonUtil.instance.albumInfo?.composedPriceType == 2) {
                // For whole-album sales, isHaveHearTrack == 2 selects label type1; any other value
                // selects type2.
                if (FloatButtonUtil.instance.albumInfo?.isHaveHearTrack == 2) {
                    mBind?.buyTvType?.text = resources.getString(R.string.web_buy_price_type1)
                } else {
                    mBind?.buyTvType?.text = resources.getString(R.string.web_buy_price_type2)
                }
                if (showPayDialog && !soundIgnoreKind.isHasSample) {
                    if (FloatButtonUtil.instance.albumInfo?.haveBought == 1 && soundIgnoreKind != null && !soundIgnoreKind.isPaid && !soundIgnoreKind.isFree) {
                        //自动弹出购买弹窗
                        showDialogWeb(
                            soundIgnoreKind.orderNum,
                            true
                        )
                    }
                }
                if (FloatButtonUtil.instance.albumInfo?.haveBought == 1) {
                    mBind?.buyBg?.visibility = View.VISIBLE
                } else {
                    mBind?.buyBg?.visibility = View.GONE
                }
                mBind?.buyBt?.text = resources.getString(R.string.web_buy_album)
            } else if (FloatButtonUtil.instance.albumInfo?.composedPriceType == 1) {
                // For per-track sales, the label is type1 when the current track has a sample and
                // type2 otherwise.
                if (FloatButtonUtil.instance.albumInfo?.haveBought == 1 && soundIgnoreKind != null && !soundIgnoreKind.isPaid && !soundIgnoreKind.isFree) {
                    if (showPayDialog && !soundIgnoreKind.isHasSample) {
                        //自动弹出购买弹窗
                        showDialogWeb(
                            soundIgnoreKind.orderNum,
                            true
                        )
                    }
                    mBind?.buyBg?.visibility = View.VISIBLE
                    if (soundIgnoreKind.isHasSample) {
                        mBind?.buyTvType?.text = resources.getString(R.string.web_buy_price_type1)
                    } else {
                        mBind?.buyTvType?.text = resources.getString(R.string.web_buy_price_type2)
                    }
                    mBind?.buyBt?.text = resources.getString(R.string.web_buy_voice)
                } else {
                    mBind?.buyBg?.visibility = View.GONE
                }
            }
        } else {
            //不需要购买的专辑，不显示
            mBind?.buyBg?.visibility = View.GONE
        }
    }

    /**
     * Fraction of the current track covered by its sample, set by setSampleState.
     * onSoundPlayComplete stops the player and asks for payment only while this value is positive.
     */
    var sampleProgress = -1f
    fun setSampleState() {
        val soundIgnoreKind =
            XmPlayerManager.getInstance(this).getCurrSoundIgnoreKind(true)
        if (soundIgnoreKind != null) {
            mBind?.introduction?.text = soundIgnoreKind.trackTitle

            val albumInfo = FloatButtonUtil.instance.albumInfo
            if (soundIgnoreKind.sampleDuration > 0 && !soundIgnoreKind.isFree && !soundIgnoreKind.isPaid && albumInfo?.haveBought == 1) {
                // Example: sampleDuration 30000 and duration 120000 give 0.25. With a 1080 wide
                // screen, getDp(65f) = 195 and getDp(31f) = 93, the margin is (1080 - 195) * 0.25
                // + 93 = 314.25, stored as 314.
                sampleProgress =
                    soundIgnoreKind.sampleDuration * 1.0f / soundIgnoreKind.duration
                val des =
                    (ScreenUtils.getScreenWidth() - getDp(65f)) * sampleProgress + getDp(31f)
                val params = mBind?.sampleDuration?.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = des.toInt()
                mBind?.sampleDuration?.layoutParams = params

                // A sample at least as long as the track gives a ratio of 1 or more and hides the
                // marker.
                if (sampleProgress < 1f) {
                    mBind?.sampleDuration?.visibility = View.VISIBLE
                } else {
                    mBind?.sampleDuration?.visibility = View.GONE
                }
            } else {
                mBind?.sampleDuration?.visibility = View.GONE
            }

            // Counts of 100000000 and above go through twoDigits with that unit and get the 亿
            // suffix. Counts from 10000 use 10000 and 万. Smaller counts show as the plain number.
            if (soundIgnoreKind.playCount >= 100000000) {
                mBind?.playNum?.text = twoDigits(
                    soundIgnoreKind.playCount,
                    1 * 100000000.0,
                    1
                ) + "亿"
            } else if (soundIgnoreKind.playCount >= 10000) {
                mBind?.playNum?.text = twoDigits(
                    soundIgnoreKind.playCount,
                    10000.0,
                    1
                ) + "万"
            } else {
                mBind?.playNum?.text = soundIgnoreKind.playCount.toString()
            }
        } else {
            mBind?.sampleDuration?.visibility = View.GONE
        }
    }
    /**
     * Set when onSoundPlayComplete stops the player after a sample. The next play tap in that
     * state restarts from FloatButtonUtil's list position instead of resuming.
     */
    var needStop = false
    override fun onClick(v: View?) {
        when (v) {
            // The play icon is set here for pause and resume, and also by the status listener
            // callbacks.
            mBind?.playBt -> {
                if (XmPlayerManager.getInstance(this).isPlaying) {
                    mBind?.playBt?.setImageResource(R.mipmap.web_music_play)
                    XmPlayerManager.getInstance(this).pause()
                } else if (XmPlayerManager.getInstance(this).playerStatus == 4 && needStop) {
                    //播放完了数据
                    needStop = false
                    XmPlayerManager.getInstance(this)
                        .play(FloatButtonUtil.instance.getPlayPosInList())
                } else {
                    mBind?.playBt?.setImageResource(R.mipmap.web_music_pause)
                    XmPlayerManager.getInstance(this).play()
                }

            }
            // modeIndex only grows here; setPlayMode wraps it, so going from 3 to 4 gives index 0,
            // list play.
            mBind?.modeBt -> {
                //更改播放模式
                modeIndex++
                setPlayMode()
            }
            mBind?.preBt -> {
                //上一集
                XmPlayerManager.getInstance(this).playPre()
            }
            mBind?.listBt -> {
                if (hasShowListDialog) {
                    return
                }
                hasShowListDialog = true
                //列表
                val fragment = MusicListFragment.newInstance {
                    hasShowListDialog = false
                }
                if (!isFinishing) {
                    fragment.show(supportFragmentManager, "dialog")
                }
            }
            mBind?.nextBt -> {
                //下一集
                XmPlayerManager.getInstance(this).playNext()
            }
            mBind?.buyBg -> {
                if (FloatButtonUtil.instance.albumInfo == null) {
                    return
                }
                // A whole-album purchase opens the sheet with order number -1 and isOrder false. A
                // per-track purchase passes the current sound's orderNum with isOrder true, and
                // does nothing when no sound is current.
                if (FloatButtonUtil.instance.albumInfo?.composedPriceType == 2) {
                    showDialogWeb(
                        -1,
                        false
                    )
                } else if (FloatButtonUtil.instance.albumInfo?.composedPriceType == 1) {
                    val soundIgnoreKind =
                        XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity)
                            .getCurrSoundIgnoreKind(true)
                    if (soundIgnoreKind != null) {
                        showDialogWeb(
                            soundIgnoreKind.orderNum,
                            true
                        )
                    }
                }
                //购买
            }
            mBind?.arrowUp -> {
                // Overlay permission is requested only from API 23 on. If it is granted, or on
                // older systems, the screen leaves through super.onBackPressed, which skips this
                // class's handling of an open purchase sheet.
                if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
                    super.onBackPressed()
                } else {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    intent.data = Uri.parse("package:$packageName")
                    startActivityForResult(intent, 0)
                }
            }
        }
    }


    fun setPlayMode(showToast: Boolean = true) {
        // Example: modeIndex 6 gives 6 % 4 = 2, single-track loop. The wrapped index, not
        // modeIndex, is stored under "musicMode", and the companion arrays must keep the same
        // length and order.
        val realIndex = modeIndex % modelText.size
        val playMode = modelList[realIndex]
        XmPlayerManager.getInstance(this).setPlayMode(playMode)
        MmkvHelper.getInstance().putInt("musicMode", realIndex)
        mBind?.modeBt?.setImageResource(modelImg[realIndex])
        updateIconState()
        if (showToast) {
            ToastUtil.show(this, modelText[realIndex])
        }
    }

    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .barColor(R.color.base_col_000000)
            .init()
    }

    /**
     * Set by the seek bar's release handler and cleared by the next onPlayProgress. While it is
     * true, one progress update does not move the bar.
     */
    var fromUser = false

    /**
     * Registered in the initXimalaya callback and removed in onDestroy. Every view update goes
     * through mBind with safe calls, so it does nothing once the binding is null.
     */
    private val mPlayerStatusListener: IXmPlayerStatusListener =
        object : IXmPlayerStatusListener {
            override fun onPlayStart() {
                mBind?.playBt?.setImageResource(R.mipmap.web_music_pause)
            }

            override fun onPlayPause() {
                mBind?.playBt?.setImageResource(R.mipmap.web_music_play)
            }

            override fun onPlayStop() {
                mBind?.playBt?.setImageResource(R.mipmap.web_music_play)
            }

            // A track that ends while sampleProgress is positive and the track is neither free nor
            // paid stops the player and sets needStop. Albums with haveBought == 1 then get the
            // pay sheet for the current index, and other albums get a toast; haveBought == 3 skips
            // all of this.
            override fun onSoundPlayComplete() {
                mBind?.playBt?.setImageResource(R.mipmap.web_music_play)
                val soundIgnoreKind =
                    XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity)
                        .getCurrSoundIgnoreKind(true)
                if (sampleProgress > 0 && !soundIgnoreKind.isFree && !soundIgnoreKind.isPaid && FloatButtonUtil.instance.albumInfo?.haveBought != 3) {
                    needStop = true
                    XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity).stop()
                    if (FloatButtonUtil.instance.albumInfo?.haveBought == 1) {
                        val position =
                            XmPlayerManager.getInstance(this@XiMaLaYaMusicActivity).currentIndex
                        showDialogWeb(position, false)
                    } else {
                        ToastUtil.show(this@XiMaLaYaMusicActivity, "正在购买专辑，请稍等")
                    }
                }
            }

            override fun onSoundSwitch(
                last: PlayableModel?,
                cur: PlayableModel?
            ) {
                // Only "track" sounds update the title, buy state and sample marker, and the buy
                // state here may open the pay sheet by itself. Reaching the first or last loaded
                // order number posts "refresh" or "load" to base_ximalaya_load.
                if (cur?.kind == "track") {
                    val track = cur as Track
                    mBind?.introduction?.text = track.trackTitle
                    setBuyState(true)
                    setSampleState()

                    LogUtil.i(
                        "------时长",
                        "albumId=" + albumId + "  dataId=" + track.dataId + "   " + track.sampleDuration + "   " + track.duration + " isFree=" + track.isFree
                    )

                    if (track.orderNum?.let {
                            FloatButtonUtil.instance.isFirst(it)
                        } == true) {
                        //到达上一页，可以刷新
                        LiveEventBus.get(
                            "base_ximalaya_load",
                            String::class.java
                        ).post("refresh")
                    }

                    if (track.orderNum?.let { FloatButtonUtil.instance.isLast(it) } == true) {
                        //到达下一页，可以刷新
                        LiveEventBus.get(
                            "base_ximalaya_load",
                            String::class.java
                        ).post("load")
                    }
                }

                // Runs for any sound kind; adapters get "1" to redraw.
                updateIconState()
                LiveEventBus.get("base_adapter_refresh", String::class.java)
                    .post("1")
            }

            override fun onBufferingStart() {
            }

            override fun onBufferingStop() {
            }

            override fun onBufferProgress(i: Int) {
            }

            override fun onPlayProgress(currPos: Int, duration: Int) {
                if (!fromUser) {
                    // The bar is a percentage, so currPos 30000 of 120000 gives 25.
                    mBind?.seekBar?.setProgress(100f * currPos / duration)
                } else {
                    fromUser = false
                }
                mBind?.progressTv?.text = DateTimeUtils.formatTime(currPos.toLong())
                mBind?.durationTv?.text = DateTimeUtils.formatTime(duration.toLong())
            }

            override fun onError(exception: XmPlayerException?): Boolean {
                return false
            }

            override fun onSoundPrepared() {

            }
        }


    /**
     * Disables previous and next when the player has no such sound. Re-enabling touches the view
     * only if it was disabled.
     */
    fun updateIconState() {
        val hasPreSound = XmPlayerManager.getInstance(this).hasPreSound()
        if (!hasPreSound) {
            var preBt = mBind?.preBt
            preBt?.isClickable = false
            preBt?.setImageResource(R.mipmap.web_play_pre_bt_unclick)
        } else {
            var preBt = mBind?.preBt
            if (preBt?.isClickable == false) {
                preBt.isClickable = true
                preBt.setImageResource(R.mipmap.web_play_pre_bt)
            }
        }
        if (!XmPlayerManager.getInstance(this).hasNextSound()) {
            var nextBt = mBind?.nextBt
            nextBt?.isClickable = false
            nextBt?.setImageResource(R.mipmap.web_play_next_bt_unclick)
        } else {
            var nextBt = mBind?.nextBt
            if (nextBt?.isClickable == false) {
                nextBt.isClickable = true
                nextBt.setImageResource(R.mipmap.web_play_next_bt)

            }
        }
    }

    override fun finish() {
        super.finish()
        // Closing plays the top-to-bottom animation, with no enter animation for the screen below.
        overridePendingTransition(
            0,
            R.anim.web_close_from_top_to_bottom
        )
    }

    /**
     * Opens the purchase page only when it is not already showing. FloatButtonUtil.setBuyInfo
     * records the order number and isOrder before the sheet is built, and adapters get "3". The
     * sheet height is 280, and its URL carries the user's shortDomain as the union parameter.
     */
    fun showDialogWeb(orderNum: Int, isOrder: Boolean) {
        if (fragmentCommentsShowing) {
            return
        }
        LiveEventBus.get("base_adapter_refresh", String::class.java)
            .post("3")
        try {
            hasShowDialog = true
            FloatButtonUtil.instance.setBuyInfo(this, orderNum, isOrder)
            if (fragmentComments == null) {
                fragmentComments = BottomSheetFragment.newInstance(
                    sheetHeight = 280,
                    url = UrlConst.MALL_URL + "book/albumPay?union=${UserManager.manager.getUser().shortDomain}"
                ) {
                    fragmentCommentsShowing = false
                    fragmentComments = null
                }
            }

            if (!isFinishing) {
                fragmentComments?.show(supportFragmentManager, "Dialog")
            }
            fragmentCommentsShowing = true
        } catch (e: Exception) {
            hasShowDialog = false
            fragmentComments = null
        }

    }

    override fun onResume() {
        super.onResume()
        // Buy state is fetched again on every resume. FloatButtonUtil's floating button stays
        // hidden while this screen is in front and is shown again from onDestroy.
        refreshBuyState()
        FloatButtonUtil.instance.hideFloatBt()
        if (!hasShowDialog) {
        }
    }


    companion object {
        const val BUNDLE_FRAGMENTS_KEY = "android:support:fragments"

        /**
         * Shared by all instances. It is set from the stored mode at startup, incremented by the
         * mode button and read modulo the array size.
         */
        var modeIndex = 0//播放模式的下标

        /**
         * Index-aligned with modelText, modelImg and modelImgDialog: entry i of each belongs to
         * the same play mode.
         */
        val modelList = arrayOf(
            XmPlayListControl.PlayMode.PLAY_MODEL_LIST,
            XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP,
            XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP,
            XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM
        )

        val modelText = arrayOf(
            "列表播放",
            "循环播放",
            "单曲循环",
            "随机播放"
        )

        val modelImg = arrayOf(
            R.mipmap.web_mode_bt_linear,
            R.mipmap.web_mode_bt_loop,
            R.mipmap.web_mode_bt_single_loop,
            R.mipmap.web_mode_bt_round
        )

        val modelImgDialog = arrayOf(
            R.mipmap.web_mode_bt_linear_gray,
            R.mipmap.web_mode_bt_loop_gray,
            R.mipmap.web_mode_bt_single_loop_gray,
            R.mipmap.web_mode_bt_round_gray
        )

    }


    override fun onDestroy() {
        // The listener is removed first, so the shared player stops calling into this screen. Then
        // the floating button is shown again with 1500 passed to showBt.
        if (XmPlayerManager.getInstance(this) != null) {
            XmPlayerManager.getInstance(this).removePlayerStatusListener(mPlayerStatusListener)
        }

        FloatButtonUtil.instance.showBt(applicationContext, 1500)

        CommonRequest.release() //释放
        super.onDestroy()
    }

    /**
     * Stops refreshes from overlapping; each coroutine sets it and clears it.
     */
    private var isRefreshState = false
    private fun refreshBuyState() {
        if (isRefreshState) {
            return
        }
        // For whole-album sales, the album info is fetched again and re-rendered, and a waiting
        // toast shows when haveBought == 2. Otherwise only the track in FloatButtonUtil.buyInfo is
        // fetched, with orderNum as both bounds, and nothing happens when buyInfo is null.
        if (FloatButtonUtil.instance.albumInfo?.composedPriceType == 2) {
            //整张专辑：刷新专辑信息
            lifecycleScope.launch {
                isRefreshState = true
                val info = mVM.albumsInfo(albumId)

                if (info != null) {
                    FloatButtonUtil.instance.albumInfo = info
                    setAlbumInfo(info)
                }
                if (info?.haveBought == 2) {
                    ToastUtil.show(this@XiMaLaYaMusicActivity, "正在购买专辑，请稍等")
                }

                isRefreshState = false
                // Adapters get "2" after either kind of refresh.
                LiveEventBus.get("base_adapter_refresh", String::class.java)
                    .post("2")
            }
        } else {
            //按集刷新
            if (FloatButtonUtil.instance.buyInfo == null) {
                return
            }
            val orderNum = FloatButtonUtil.instance.buyInfo!!.orderNum
            lifecycleScope.launch {
                isRefreshState = true
                val list = mVM.getTrackList(
                    albumId,
                    FloatButtonUtil.instance.sortType,
                    orderNum,
                    orderNum
                )
                if (list != null && list.isNotEmpty()) {
                    FloatButtonUtil.instance.updateBuyInfo(list[0])
                }
                LiveEventBus.get("base_adapter_refresh", String::class.java)
                    .post("2")
                isRefreshState = false
            }
        }
    }

    /**
     * Back first closes an open purchase sheet; only a later press leaves the screen.
     */
    override fun onBackPressed() {
        if (fragmentComments != null && fragmentCommentsShowing) {
            fragmentComments?.dismiss()
            fragmentCommentsShowing = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        // Removes the fragments entry after super has written the state, matching the removal in
        // onCreate.
        if (clearFragmentsTag()) {
            val bundleKey =  "android:support:fragments"
            outState.remove(bundleKey)
        }
    }

    /**
     * Blurs the bitmap with RenderScript at radius 15 into a new ARGB_8888 bitmap of the same
     * size. The input serves only as the blur's source, and the RenderScript context is destroyed
     * before returning.
     */
    fun blurBitmap(context: Context, bitmap: Bitmap) : Bitmap{
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val rs = RenderScript.create(context)
        val blurInstance = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val inAllocation = Allocation.createFromBitmap(rs, bitmap)
        val outAllocation = Allocation.createFromBitmap(rs, outBitmap)
        blurInstance.setRadius(15f)
        blurInstance.setInput(inAllocation)
        blurInstance.forEach(outAllocation)
        outAllocation.copyTo(outBitmap)
        rs.destroy()
        return outBitmap
    }

    /**
     * Always true, so both onCreate and onSaveInstanceState drop the fragments entry.
     */
    private fun clearFragmentsTag(): Boolean {
        return true
    }

}
