/*
 * Shows a bottom sheet that lists an album's tracks, its purchase state, the play mode and the
 * sort order. It loads no tracks itself. The list, sort type, total count and album info are read
 * from the shared FloatButtonUtil.instance. Loading is requested by posting on the
 * "base_ximalaya_load" channel, and the sheet updates when replies arrive on
 * "base_ximalaya_load_finish" and "base_adapter_refresh". onStart wires up all views and
 * observers, and onDismiss stops the spinner and runs the caller's callback.
 */
package com.alvito.webshow.main.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.base.usermanager.UserManager
import com.alvito.common.ext.twoDigits
import com.alvito.common.view.FloatButtonUtil
import com.alvito.webshow.R
import com.alvito.webshow.main.adapter.MusicListAdapter
import com.alvito.webshow.main.ximalaya.XiMaLaYaMusicActivity
import com.alvito.webshow.viewmodel.MusicFragmentVM
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager

class MusicListFragment : BottomSheetDialogFragment() {

    /**
     * Runs from onDismiss after the spinner stops. It is set only through newInstance, so an
     * instance built any other way stays null and runs nothing.
     */
    var dissMissCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(dissMissCallback: () -> Unit) =
            MusicListFragment().apply { this.dissMissCallback = dissMissCallback }
    }

    lateinit var mVM: MusicFragmentVM
    /**
     * Two thirds of the screen height in pixels, multiplied before dividing. For example, 1920 px
     * gives 1280. It is used as both the sheet height and its peek height.
     */
    val height: Int
        get() = resources.displayMetrics.heightPixels * 2 / 3
    private var bottomSheet: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Built lazily in startAnimation and set back to null in stopAnimation, so each start after a
     * stop builds a new animation.
     */
    private var rotateAnimator: RotateAnimation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system restores has no dismiss callback, so it closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.web_dialog_music_list, container)
    }

    /**
     * The spinner stops before the callback runs, so the callback never sees a running animation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopAnimation()
        dissMissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Fetched in onStart, so mVM is not initialised before the sheet first starts.
        mVM = ViewModelProvider(this).get(MusicFragmentVM::class.java)
        // Needs the dialog's bottom sheet container, which exists once the dialog is shown in
        // onStart.
        initBottomSheet()
        // The adapter gets lockClick, so a tap on a locked item posts that item's position.
        val adapter = MusicListAdapter(requireActivity(), this::lockClick)
        // Flag "2" refreshes the purchase state and stops the spinner started by the buying
        // button. Flag "3" closes the sheet. Any other flag only redraws the list. Every branch
        // ends in initBuyState, including "3".
        LiveEventBus.get("base_adapter_refresh", String::class.java)
            .observe(this, { flag ->
                if (flag == "2") {
                    initBuyState()
                    stopAnimation()
                    adapter.notifyDataSetChanged()
                } else if (flag == "3") {
                    this.dismiss()
                } else {
                    adapter.notifyDataSetChanged()
                }
                initBuyState()
            })
        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        initBuyState()
        // The purchase banner posts -1 instead of an item position, then closes the sheet.
        requireView().findViewById<ConstraintLayout>(R.id.buy_bg_dia).setOnClickListener {
            lockClick(-1)
            this.dismiss()
        }
        // Asks for a purchase-state refresh and spins refresh_icon until flag "2" arrives or the
        // sheet is dismissed.
        requireView().findViewById<ConstraintLayout>(R.id.buying).setOnClickListener {
            LiveEventBus.get("base_buy_state_refresh", String::class.java).post("1")
            startAnimation(view?.findViewById(R.id.refresh_icon))
        }

        // A "refresh" reply means a page was added before the current tracks, so only the first
        // pageSize rows are reported as inserted. A "load" reply redraws the whole list. Both stop
        // the refresh and load-more indicators, then re-check which directions can still load.
        // Other values are ignored.
        LiveEventBus.get("base_ximalaya_load_finish", String::class.java).observe(this, {
            if (it == "refresh" || it == "load") {
                if (it == "refresh") {
                    adapter.notifyItemRangeInserted(
                        0, FloatButtonUtil.instance.pageSize
                    )
                } else {
                    adapter.notifyDataSetChanged()
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                setCanLoadAndRefresh()
            }
        })
        // Pull-down and pull-up only post a request; the indicators stop when the matching reply
        // arrives on "base_ximalaya_load_finish".
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            LiveEventBus.get("base_ximalaya_load", String::class.java).post("refresh")
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            LiveEventBus.get("base_ximalaya_load", String::class.java).post("load")
        }
        initPlayMode()
        requireView().findViewById<View>(R.id.model_click).setOnClickListener {
            // modeIndex grows on every tap without a limit; initPlayMode wraps it with a modulo.
            XiMaLaYaMusicActivity.modeIndex++
            LiveEventBus.get("base_play_mode_refresh", String::class.java).post("changeMode")
            initPlayMode()
        }
        // Toggle between ascending (1) and descending (2) order
        requireView().findViewById<View>(R.id.sort_click).setOnClickListener {
            // Any value other than 1 is treated as 2 and switches to 1.
            var index = FloatButtonUtil.instance.sortType
            if (index == 1) {
                FloatButtonUtil.instance.sortType = 2
                requireView().findViewById<TextView>(R.id.sort_tv).text = "倒序"
                requireView().findViewById<View>(R.id.sort_icon)
                    .setBackgroundResource(R.mipmap.web_sort_revert)
            } else {
                FloatButtonUtil.instance.sortType = 1
                requireView().findViewById<TextView>(R.id.sort_tv).text = "正序"
                requireView().findViewById<View>(R.id.sort_icon)
                    .setBackgroundResource(R.mipmap.web_sort_positive)
            }
            // The shared list is reversed in place, so its first and last tracks swap. The load
            // and refresh limits are then worked out again for the new order.
            FloatButtonUtil.instance.reverseList()
            adapter.notifyDataSetChanged()
            setCanLoadAndRefresh()
            // While a track is playing, the list jumps to that track in its new position.
            if (XmPlayerManager.getInstance(activity).isPlaying) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(
                    FloatButtonUtil.instance.getPlayPosInList()
                )
            }
            LiveEventBus.get("base_play_mode_refresh", String::class.java).post("changeSort")
        }

        if (XmPlayerManager.getInstance(activity).isPlaying) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(
                FloatButtonUtil.instance.getPlayPosInList()
            )
        }
    }

    /**
     * Opens the purchase dialog elsewhere through the event bus; pos is a list position, or -1
     * from the purchase banner.
     */
    private fun lockClick(pos: Int) {
        LiveEventBus.get("web_dialog_buy_show", Int::class.java).post(pos)
    }

    /**
     * Does nothing for an empty list. The check reads the orderNum of the tracks at each end
     * against totalNum.
     */
    private fun setCanLoadAndRefresh() {
        if (FloatButtonUtil.instance.trackList.size > 0) {
            val sortType = FloatButtonUtil.instance.sortType
            if (sortType == 1) {
                // In ascending order, the last track marks the end. For example, with totalNum 50
                // and a last orderNum of 49, 49 + 1 >= 50, so load-more shows "no more data".
                if (FloatButtonUtil.instance.trackList.last()
                        .orderNum + 1 >= FloatButtonUtil.instance.totalNum
                ) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .finishRefreshWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .resetNoMoreData()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableLoadMore(true)
                }
                // A first orderNum of 0 or below means no earlier page exists, so pull-down
                // refresh is turned off.
                if (FloatButtonUtil.instance.trackList.first().orderNum <= 0) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableRefresh(false)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableRefresh(true)
                }
            } else {
                // In descending order the ends swap roles: the first track is the highest, so it
                // decides pull-down and the last track decides load-more.
                if (FloatButtonUtil.instance.trackList.first().orderNum + 1 >=
                    FloatButtonUtil.instance.totalNum
                ) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableRefresh(false)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableRefresh(true)
                }
                if (FloatButtonUtil.instance.trackList.last().orderNum <= 0) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .finishRefreshWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .resetNoMoreData()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableLoadMore(true)
                }
            }
        }
    }

    private fun initPlayMode() {
        // modeIndex 7 with three mode texts gives index 1. The same index picks from
        // modelImgDialog, so that array needs at least as many entries as modelText.
        val index = XiMaLaYaMusicActivity.modeIndex % XiMaLaYaMusicActivity.modelText.size
        requireView().findViewById<View>(R.id.model_icon)
            .setBackgroundResource(XiMaLaYaMusicActivity.modelImgDialog[index])
        requireView().findViewById<TextView>(R.id.play_mode).text =
            XiMaLaYaMusicActivity.modelText[index]
    }

    private fun initBuyState() {
        // Only composedPriceType 2 counts as paid. A null albumInfo also gives false and hides
        // both purchase views.
        val buyState = FloatButtonUtil.instance.albumInfo?.composedPriceType == 2
        if (buyState) {
            val buyType = FloatButtonUtil.instance.albumInfo?.haveBought
            // haveBought 1 shows the price banner. haveBought 2 shows the buying view and makes
            // the banner INVISIBLE, so it still takes up its space. Any other value hides both.
            if (buyType == 1) {
                requireView().findViewById<ConstraintLayout>(R.id.buying).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.buy_bg_dia).visibility =
                    View.VISIBLE
                val price =
                    FloatButtonUtil.instance.albumInfo?.let {
                        // The album price is scaled by the user's scale and then formatted by
                        // twoDigits with the user's unit. For example, a price of 10 and a scale
                        // of 0.5 give 5.
                        it.price * UserManager.getManager().user.scale
                    }
                requireView().findViewById<TextView>(R.id.show_price).text =
                    "本专辑付费收听，需支付${
                        price?.twoDigits()
                    }${UserManager.getManager().user.unit}"
            } else if (buyType == 2) {
                requireView().findViewById<ConstraintLayout>(R.id.buy_bg_dia).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.buying).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.buy_bg_dia).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.buying).visibility = View.GONE
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.buy_bg_dia).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.buying).visibility = View.GONE
        }
        // The sort label and icon follow sortType here as well, so they also match a sort order
        // changed outside this sheet.
        if (FloatButtonUtil.instance.sortType == 2) {
            requireView().findViewById<TextView>(R.id.sort_tv).text = "倒序"
            requireView().findViewById<View>(R.id.sort_icon)
                .setBackgroundResource(R.mipmap.web_sort_revert)
        } else {
            requireView().findViewById<TextView>(R.id.sort_tv).text = "正序"
            requireView().findViewById<View>(R.id.sort_icon)
                .setBackgroundResource(R.mipmap.web_sort_positive)
        }
        requireView().findViewById<TextView>(R.id.totle_num).text =
            "(${FloatButtonUtil.instance.totalNum})"
        // Runs after every purchase-state update, so the load and refresh limits follow the
        // current list too.
        setCanLoadAndRefresh()
    }

    private fun initBottomSheet() {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        // design_bottom_sheet is the container the Material library wraps the content in. Its
        // height is changed so the sheet opens at two thirds of the screen.
        bottomSheet =
            dialog.delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.run {
            setBackgroundResource(R.color.base_transparent)
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = this@MusicListFragment.height
            this.layoutParams = layoutParams
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Peek height equals the full sheet height, so the collapsed and expanded states look
            // the same size.
            behavior?.peekHeight = this@MusicListFragment.height
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior
            .BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A drag is turned straight into the collapsed state, which here is full
                    // height, so the user cannot drag the sheet partway down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // With nested scrolling off, scrolling the list does not move the sheet.
            requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        }
    }

    private fun startAnimation(v: View?) {
        var isShowing = false
        if (rotateAnimator == null) {
            // One full counterclockwise turn around the view's centre.
            rotateAnimator = RotateAnimation(
                0.0f, -360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimator!!.duration = 500 //设置动画持续时间
            rotateAnimator!!.interpolator = LinearInterpolator()
            // A repeat count of -1 repeats without end, so only stopAnimation's cancel ends the
            // spin.
            rotateAnimator!!.repeatCount = -1
            rotateAnimator!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isShowing = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isShowing = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        if (isShowing) return
        v?.startAnimation(rotateAnimator)
    }

    private fun stopAnimation() {
        // The animation is set to null after cancelling, so the next startAnimation builds a new
        // one with a fresh listener.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

}
