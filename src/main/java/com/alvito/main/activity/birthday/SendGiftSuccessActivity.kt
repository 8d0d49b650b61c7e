/*
 * Shows a confirmation screen that counts down three seconds and then returns to the home page. A
 * timer rewrites the countdown label on each tick and calls backToHomepage when it stops. Tapping
 * the label goes home at once, while the toolbar's back arrow only closes this screen.
 */
package com.alvito.main.activity.birthday

import android.os.Bundle
import android.view.View
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.alvito.common.TimeChannel
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.databinding.MainSendGiftSuccessBinding
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class SendGiftSuccessActivity : VBActivity<MainSendGiftSuccessBinding>(){

    /**
     * mBind is set here, and onCreate later reads it with !!, so it relies on this having run
     * first.
     */
    override fun initVBAndGetRootView(): View {
        mBind = MainSendGiftSuccessBinding.inflate(layoutInflater)
        return mBind!!.root
    }

    override fun setStatusBar() {
        // Gives a white status bar with dark icons over a transparent navigation bar;
        // fitsSystemWindows keeps the content clear of the system bars.
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeChannel.Builder(this).setEnds(3000)
            .setGaps(1000)
            .setReceiveCall(object : TimeChannel.TimeChannelCall {
                // The seconds left are (3000 - ele) / 1000 with integer division, so ele 1000
                // shows 2 and ele 1500 shows 1. English puts the number after the string and adds
                // " sec"; other languages put the bare number before it.
                override fun receive(ele: Long) {
                    if (LanguageUtil.isEN()) {
                        mBind?.tvBackMain?.text = resources.getString(R.string.append_x_seconds_back_index_page) + " " + (3000 - ele) / 1000 + " sec"
                    } else {
                        mBind?.tvBackMain?.text = "${(3000 - ele) / 1000}" + resources.getString(R.string.append_x_seconds_back_index_page)
                    }
                }

                // Runs when the timer ends, so the screen leaves without any tap from the user.
                override fun stop() {
                    backToHomepage()
                }

            })
            .build()
            .start()
        XTopToolBar.Builder(mBind!!.toolbar)
            .setImgLeftClick{
                finish()
            }
            .applys()

        mBind!!.tvBackMain.setOnClickListener{
            backToHomepage()
        }
    }



    /**
     * When checkIndexPageExist is true, the index page is told over the event bus to switch to the
     * HOME tab and finishExceptIndexPage is called. Otherwise a new index page is started with 0
     * and this screen finishes itself.
     */
    private fun backToHomepage(){
        //首页界面是否存在,如果存在
        StartPageUtils.checkIndexPageExist().let {
            if (it){
                LiveEventBus.get<String?>("ev_action_switch_index_tab").post(BottomTabCode.HOME.tabCode)
                StartPageUtils.finishExceptIndexPage()
            }else{
                StartPageUtils.startIndexPage(this, 0)
                finish()
            }
        }
    }

}
