/*
 * Shows the feedback-category screen: when it is created it asks the view model to fetch feedback
 * types, then wires the toolbar back button and four category rows. The base activity is typed on
 * this screen's state, effect, event, view model and binding, and getVM and initVBAndGetRootView
 * supply it the view model and the inflated layout. Each row opens the shared feedback page with
 * its own category number.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.databinding.UserFeedbackTypeActivityBinding
import com.alvito.user.effect.FeedbackTypesEffect
import com.alvito.user.effect.FeedbackTypesEvent
import com.alvito.user.effect.FeedbackTypesState
import com.alvito.user.viewmodle.FeedbackTypesVM
import kotlin.Lazy

class FeedbackTypesActivity :
    LoadingMviActivity<FeedbackTypesState, FeedbackTypesEffect, FeedbackTypesEvent, FeedbackTypesVM, UserFeedbackTypeActivityBinding>() {

    /**
     * viewModels() creates the view model lazily on first access, and getVM returns that same
     * instance on every call.
     */
    private val vmDelegate: Lazy<FeedbackTypesVM> = viewModels()

    override fun getVM(): FeedbackTypesVM {
        return vmDelegate.value
    }

    override fun initVBAndGetRootView(): View {
        // The binding is kept in mBind because the click handlers in initListener reach the rows
        // through it.
        mBind = UserFeedbackTypeActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun renderViewEffect(eff: FeedbackTypesEffect) {
        // There is no effect-specific branch, so every effect only writes a log line.
        when (eff) {
            else -> {
                Log.i("TAG", "FeedbackTypesEffect")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData and initListener run only after super.onCreate has returned.
        initData()
        initListener()
    }

    private fun initData() {
        // The fetched result comes back through the view model and is not handled in this method.
        vm.process(FeedbackTypesEvent.FetchFeedType)
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
            finish()
        }.applys()

        //商品反馈
        mBind.rlProduct.setOnClickListener {
            // The rows pass category numbers 1 to 4 in order: product, function, usage experience,
            // other problems.
            StartPageUtils.startFeedbackPage(this,1)
        }

        //功能反馈
        mBind.rlFunction.setOnClickListener {
            StartPageUtils.startFeedbackPage(this,2)

        }

        //使用体验
        mBind.rlUserExperience.setOnClickListener {
            StartPageUtils.startFeedbackPage(this,3)

        }

        //其他问题
        mBind.rlOtherProblems.setOnClickListener {
            StartPageUtils.startFeedbackPage(this,4)

        }

    }


}
