/*
 * Bottom popup that lists the extension actions across swipeable pages of ten, with one indicator
 * tab per page. On creation it wires the close buttons, then starts a main-thread coroutine. That
 * coroutine fetches the expand-page config, stores a successful result in WebExpandActionProvider,
 * and builds the pages whether or not the fetch succeeded. The pager, tabs, mediator and page
 * callback are assigned only in buildPages, so onDestroy cancels the pending load and releases
 * them only once they exist.
 */
package com.alvito.baifude.mod.webview.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alvito.baifude.mod.global.web.ExpandActionConfigBean
import com.alvito.baifude.mod.global.web.WebExpandActionProvider
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.adapter.WebViewExtentVpAdapter
import com.alvito.baifude.mod.webview.bean.ExtendActionCreator
import com.alvito.common.api.CommonApi
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The cart count is passed unchanged to ExtendActionCreator and to the pager adapter.
 */
class WebViewExtendActionPopup(ctx: Context, private val cartCount: Int) : BottomPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.web_extend_action_popup
    }

    private lateinit var vp: ViewPager2
    private lateinit var tablayout: TabLayout
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    private var loadJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        initListener()
        initData()
    }

    private fun buildPages() {
        //页面构建
        val extentActions = ExtendActionCreator.createActionList(context, cartCount)

        // The popup's context must be a FragmentActivity, because the pager adapter below is built
        // from it; any other context makes the cast throw.
        vp = findViewById(R.id.vp_menu)
        tablayout = findViewById(R.id.tab_menu)

        // The page count is the action count divided by ten, rounded up: 23 actions give 2 with
        // remainder 3, so 3 pages; 20 give exactly 2; no actions give no pages.
        val tabCount: Int = extentActions.size / 10
        val tabCountRemainder: Int = extentActions.size % 10

        //设置适配器以及要创建的tab数量
        vp.adapter = WebViewExtentVpAdapter(
            if (tabCountRemainder == 0) tabCount else tabCount + 1,
            cartCount,
            context as FragmentActivity
        )

        // Each selection repaints every tab's custom view, giving the selected page the selected
        // indicator and all others the unselected one.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for (i in 0 until tablayout.tabCount) {
                    tablayout.getTabAt(i)?.customView?.background = ResourcesCompat.getDrawable(
                        resources,
                        if (i == position) {
                            R.drawable.web_item_menu_indicator_selected
                        } else {
                            R.drawable.web_item_menu_indicator_unselected
                        },
                        null
                    )
                }
            }
        }
        vp.registerOnPageChangeCallback(onPageChangeCallback)

        //创建tab
        tabLayoutMediator =
            TabLayoutMediator(tablayout, vp) { tab, _ ->//创建tab
                tab.customView = LayoutInflater.from(context).inflate(R.layout.web_extend_tab_item, null)
            }
        // Attaching creates the tabs through the callback above, each with an inflated custom view
        // that the page callback later colours.
        tabLayoutMediator.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
        // The mediator is assigned after the pager and callback in buildPages, so this check also
        // guards them when the popup closes before the load finishes.
        if (::tabLayoutMediator.isInitialized) {
            tabLayoutMediator.detach()
            vp.unregisterOnPageChangeCallback(onPageChangeCallback)
        }
    }

    private fun initData() {
        loadJob = MainScope().launch {
            // runCatching swallows any failure of the request or parsing, and in that case the
            // global config is not updated.
            runCatching {
                val response = CommonApi.get().getWebExpandPageConfigByKey()
                LocalJsonUtils.json2bean(response?.data, ExpandActionConfigBean::class.java)
            }.onSuccess {
                //缓存结果给全局
                WebExpandActionProvider.setConfig(it)
            }
            // runCatching also catches cancellation, so this check is what stops buildPages from
            // touching views after onDestroy has cancelled the job.
            ensureActive()
            buildPages()
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_dismiss).setOnClickListener {
            dismiss()
        }
    }
}
