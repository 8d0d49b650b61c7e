/*
 * Shows a birthday wall screen whose pager layout depends on a department flag that the view model
 * supplies. onCreate sets the toolbar title from the intent, sends three events to the view model
 * and starts watching the total count in the UI state. The pager and tabs are built only when a
 * ShowDepartmentBirthdayWall effect arrives. The pager adapter reports chosen people through a
 * callback that replaces the stored list, and the send button passes that list as JSON to
 * ChooseGiftActivity.
 */
package com.alvito.main.activity.birthday

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.bfd.lib.mvi.ui.MviActivity
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.adapter.vp.BirthdayWallVpAdapter
import com.alvito.main.databinding.MainActivityBirthdayWallBinding
import com.alvito.main.effect.BirthdayWallEffect
import com.alvito.main.effect.BirthdayWallEvent
import com.alvito.main.effect.BirthdayWallState
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.viewmodel.BirthdayWallVM
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.PositionPopupView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class BirthdayWallActivity :
    MviActivity<BirthdayWallState, BirthdayWallEffect, BirthdayWallEvent, BirthdayWallVM, MainActivityBirthdayWallBinding>() {

    override val VM: BirthdayWallVM by viewModels()

    /**
     * 集给礼 选择的人员列表
     */
    private var mBirthdayPersonList: ArrayList<BirthdayPersonModel> = arrayListOf()
    /**
     * Assigns mBind as a side effect, and every other method here reads mBind, so this must have
     * run before they do.
     */
    override fun initVBAndGetRootView(): View {
        mBind = MainActivityBirthdayWallBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initData()
        initListener()
    }

    /**
     * A true flag shows the tabs and hides the gap view, and false does the reverse. A new adapter
     * is set on every call, so each such effect rebuilds the pager.
     */
    private fun initView(showDepartment: Boolean) {
        with(mBind) {
            viewGap.visibility = if (showDepartment) View.GONE else View.VISIBLE
            tabLayout.visibility = if (showDepartment) View.VISIBLE else View.GONE
            viewPage2.adapter =
                BirthdayWallVpAdapter(
                    supportFragmentManager,
                    lifecycle,
                    showDepartment,
                    object : BirthdayWallChooseCallBack {
                        override fun allChoosePersonList(birthdayPersonList: ArrayList<BirthdayPersonModel>) {
                            // Keeps the list reference it is given rather than a copy. Until the
                            // first callback, the list stays empty.
                            mBirthdayPersonList = birthdayPersonList
                        }
                    })
            // Links the tab layout to the pager after the adapter is set.
            ViewPager2Delegate.install(viewPage2, tabLayout)
        }
    }


    override fun setStatusBar() {
        ImmersionBar.with(this).barColor(R.color.col_00000000)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false).autoDarkModeEnable(true)
            .statusBarDarkFont(true).navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
    }


    private fun getIntentData() {
        with(mBind) {
            val pageName = intent.getStringExtra("pageName")
            // A missing or empty pageName falls back to the default title resource.
            val pageTitle = if (TextUtils.isEmpty(pageName)) resources.getString(R.string.text_birthday_wall_title) else pageName
            // The Builder chain is nullable, hence the safe calls.
            XTopToolBar.Builder(toolbar)
                ?.setImgLeftClick { finish() }
                ?.setCenterTitle(pageTitle)
                ?.applys()
        }
    }

    private fun initData() {
        // The results come back asynchronously, through renderViewEffect for effects and through
        // uiState for the count.
        VM.process(BirthdayWallEvent.OnShowDepartmentBirthdayWall)
        VM.process(BirthdayWallEvent.OnRefresh)
        VM.process(BirthdayWallEvent.GetTaskMessageTips)
        showTopHeaderText()
    }

    private fun showTopHeaderText() {

        // The block runs only while the lifecycle is at least CREATED, and it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            with(mBind) {
                VM.uiState.map {
                    it.serverTotalCount
                }.distinctUntilChanged().collect {
                    // Counts of zero or less never hide the view. For example, 5 followed by 0
                    // keeps showing "5".
                    if (it > 0) {
                        tvTotalCount.text = it.toString()
                        tvTotalCount.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    private fun initListener() {
        with(mBind) {
            tvSend.setOnClickListener {
                // Serialises the list as it is at click time, which is an empty list if no
                // callback has fired.
                ChooseGiftActivity.turn(this@BirthdayWallActivity, LocalJsonUtils.bean2Json(mBirthdayPersonList))
            }
        }
    }

    override fun renderViewEffect(eff: BirthdayWallEffect) {
        when (eff) {
            is BirthdayWallEffect.ShowTaskMessageTips -> showTaskMessageTips(eff.result)
            is BirthdayWallEffect.ShowDepartmentBirthdayWall -> showDepartmentBirthdayWall(eff.showDepartment)
        }
    }

    private fun showDepartmentBirthdayWall(showDepartment: Boolean) {
        initView(showDepartment)
    }

    /**
     * A null result shows no popup.
     */
    private fun showTaskMessageTips(result: TaskMessageTipsModel?) {
        result?.let {
            TaskMessageTipsPopup.Builder(this).setContent(result.msg)
                .setCallback(object : TaskMessageTipsPopup.Callback {
                    override fun confirm(popup: PositionPopupView) {
                        // When the link is null or empty, confirm opens nothing.
                        if (result.link.isNullOrEmpty()) return
                        TurnUtilsKt.turnWeb(this@BirthdayWallActivity, result.link, "")
                    }
                }).show()
        }
    }

    /**
     * Implemented inline in initView and handed to the pager adapter.
     */
    interface BirthdayWallChooseCallBack {
        fun allChoosePersonList(birthdayPersonList: ArrayList<BirthdayPersonModel>)
    }

}
