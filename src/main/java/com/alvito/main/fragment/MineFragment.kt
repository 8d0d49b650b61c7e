/*
 * Renders the user's "mine" page: a profile header, a welfare-signing badge, four
 * server-configured grid sections (welfare, participation, account and orders) and a local "more"
 * grid for switching language and opening settings. The first time the page becomes visible it
 * loads everything with a loading indicator. Later visits re-render the profile from the
 * `UserManager` cache and re-observe the sign count and config list from `MineVM`. Config sections
 * are dispatched by their numeric type into per-section setters, each of which installs a fresh
 * `GridLayoutManager` with 4 columns and a fresh adapter. The profile is read from the cache
 * first; on a cache miss it is fetched, stored, and rendered again.
 */
package com.alvito.main.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.base.utils.LanguageUtil
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.fragment.BaseVBFragment
import com.alvito.common.utils.AppManager
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.routers.StartPageUtils.startMyBenefitClaim
import com.alvito.baifude.mod.routers.StartPageUtils.startWelfareSig
import com.alvito.bfd.mod.ucenter.adapter.UCenterPersonalDelegate
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.common.utils.TurnUtilsKt.Companion.turnWeb
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.alvito.main.R
import com.alvito.main.activity.CustomerActivity
import com.alvito.main.activity.MainActivity
import com.alvito.main.activity.card.PersonalCardActivity
import com.alvito.main.adapter.UCenterConfigAdapter
import com.alvito.main.adapter.mine.AccountWelfareConfigAdapter
import com.alvito.main.adapter.mine.MineOrderConfigAdapter
import com.alvito.main.databinding.MainMineFragmentBinding
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.model.UCenterConfigItemModel
import com.alvito.main.model.UCenterConfigModel
import com.alvito.main.viewmodel.MineVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import com.tbruyelle.rxpermissions3.RxPermissions

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MineFragment : BaseVBFragment<MineVM, MainMineFragmentBinding>() {
    /**
     * One-time view setup: header spacing, pull-to-refresh and click handlers. Data loading waits
     * for `onVisible`.
     */
    override fun afterCreated(view: View, savedInstanceState: Bundle?) {
        //沉浸状态栏
        if (mBind?.titleLinear != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(mBind!!.titleLinear)
        }
        // The title background spans the status bar plus the toolbar height, so it covers the
        // whole area behind the title row.
        mBind?.titleBg?.layoutParams?.height = BarUtils.getStatusBarHeight() + resources.getDimension(
            R.dimen.base_toolbar_height
        ).toInt()
        mBind?.nestScroll?.let { linkageTitle(it, mBind!!.titleBg, mBind!!.scrollBg, 150f) }
        // Only pull-to-refresh is used on this page; load-more is turned off.
        mBind?.mineRefreshLayout?.setEnableLoadMore(false)
        // `nameList` must be set before `setMoreConfig` runs, because that method pairs
        // `nameList[i]` with `imgList[i]` and its click handler matches items by these names.
        // Index 0 is the language switch and index 1 is settings.
        nameList = arrayOf(
            resources.getString(R.string.text_language_switch),
            resources.getString(R.string.text_setting)
        )
        // Refresh reruns the full load without the loading overlay; `setConfigView` ends the
        // refresh animation once config arrives.
        mBind?.mineRefreshLayout?.setOnRefreshListener {
            initData()
        }
        initClick()


    }

    private fun initClick() {
        // The message icon opens the message page.
        mBind?.mainMsg?.setOnClickListener {
            StartPageUtils.startMessagePage(requireContext())
        }
        // The user-info block, avatar, name and post line all lead to the same personal page
        // through `startPersonalPage`.
        mBind?.clUserInfo?.setOnClickListener {
            startPersonalPage()
        }
        mBind?.headImage?.setOnClickListener {
            startPersonalPage()
        }
        mBind?.userName?.setOnClickListener {
            startPersonalPage()
        }
        mBind?.userPost?.setOnClickListener {
            startPersonalPage()
        }

        mBind?.rlWelfareSigning?.setOnClickListener {
            startWelfareSig(requireContext())
        }
        mBind?.mineScan?.setOnClickListener {
            // Scanning starts only after the camera permission is granted; a denial does nothing.
            // The subscription is tied to the fragment lifecycle.
            RxPermissions(act)
                .request(Manifest.permission.CAMERA)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        // A scanned code goes to the user centre's handling (card codes, links, text).
                        MNScanManager.startScan(act, MNScanConfig.Builder().builder()) { resultCode, data ->
                            val res = data?.getStringArrayListExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS)?.firstOrNull()
                            // Only the first result string is used, and only when the result code
                            // is success and the string is non-empty.
                            if (resultCode == MNScanManager.RESULT_SUCCESS && !res.isNullOrEmpty()) UCenterPersonalDelegate(null).continueHandle(act, res)
                        }
                    }
                }.lifeRecycle(lifecycle)
        }
        mBind?.mineIvCustomer?.setOnClickListener {
            CustomerActivity.turn(act)
        }
        // These default handlers pass null, which opens the fixed orders URL; `setOrderConfig`
        // replaces them once config supplies an all-orders item.
        mBind?.ivOrderArrow?.setOnClickListener {
            startAllOrderPage(null)
        }
        mBind?.tvAllOrder?.setOnClickListener {
            startAllOrderPage(null)
        }
    }

    /**
     * Opens the personal info page and records the click for analytics.
     */
    private fun startPersonalPage() {
        StartPageUtils.startPersonalInfoDynamic(act)
        GrowingIOUtils.elementClick(
            "示例个人中心",
            "个人信息",
            "mine_module_event"
        )
    }

    /**
     * The first visit does a full load with a loading indicator. Later visits redraw the profile
     * from the cache, which avoids a network call when one is stored, and re-observe the sign
     * count and config.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        if (isFirstVisible){
            initData(true)
        }else {
            fetchPersonalInfo()
            fetchSignCareNum()
            fetchConfigList()
        }
    }

    /**
     * Runs on the first visit and on each pull-to-refresh. Besides loading, it subscribes to the
     * `base_change_personal_info` event with this fragment as owner, so a profile-change post
     * reloads the config and the sign count.
     */
    private fun initData(showLoading : Boolean = false) {
        if(showLoading){
            showLoading(true)
        }
        fetchPersonalInfoData()
        fetchConfigList()
        setMoreConfig()
        fetchSignCareNum()
        LiveEventBus.get(
            "base_change_personal_info",
            Int::class.java
        ).observe(this) {
            fetchConfigList()
            fetchSignCareNum()
        }
    }

    /**
     * The signing row is shown only for a positive pending count, with the count as its badge; a
     * null result or a count of zero hides it.
     */
    private fun fetchSignCareNum() {
        mViewModel?.waitSignCareNum()?.observe(this) {
            val num = it?.num
            if (num != null && num > 0){
                mBind?.tvWelSigCount?.text = num.toString()
                mBind?.rlWelfareSigning?.visibility = View.VISIBLE
            }else {
                mBind?.rlWelfareSigning?.visibility = View.GONE
            }

        }
    }

    /**
     * Each emission of the view model's config list re-renders all configured sections.
     */
    private fun fetchConfigList() {
        mViewModel?.configList?.observe(this){
            setConfigView(it)
        }
    }

    private fun setConfigView(result: ArrayList<UCenterConfigModel>?) {
        // Refresh is finished and content shown before the emptiness check, so an empty or null
        // result still clears the loading state.
        mBind?.mineRefreshLayout?.finishRefresh()
        showContent()
        if (result.isNullOrEmpty()) {
            return
        }
        result.forEach {
            // Types 1–4 map to welfare, participation, account and order sections. Any other type
            // is ignored.
            when (it.type) {
                1 -> setWelfareConfig(it)
                2 -> setMineJoin(it)
                3 -> setAccountConfig(it)
                4 -> setOrderConfig(it)
            }
        }
    }

    /**
     * The `ALL_ORDERS` entry is pulled out of the list rather than shown in the grid. It drives
     * the "all orders" header instead. If several match, the last one wins. The removal changes
     * the model's own list.
     */
    private fun setOrderConfig(data: UCenterConfigModel) {
        if (data.configOutVOList.isNullOrEmpty()) {
            return
        }
        var allItem : UCenterConfigItemModel? = null
        val ite = data.configOutVOList!!.iterator()
        while (ite.hasNext()){
            val next = ite.next()
            if (TextUtils.equals("ALL_ORDERS", next.functionCode)){
                allItem = next
                ite.remove()
            }
        }

        // These handlers replace the null-item defaults from `initClick`.
        mBind?.ivOrderArrow?.setOnClickListener {
            startAllOrderPage(allItem)
        }
        mBind?.tvAllOrder?.setOnClickListener {
            startAllOrderPage(allItem)
        }

        // When `ALL_ORDERS` was the only entry, nothing is left for the grid, so the grid is not
        // touched.
        if (data.configOutVOList.isNullOrEmpty()) {
            return
        }
        mBind?.rvOrder?.visibility = View.VISIBLE
        mBind?.rvOrder?.layoutManager = GridLayoutManager(act,4)
        val adapter = MineOrderConfigAdapter(data.configOutVOList!!)
        mBind?.rvOrder?.adapter = adapter

    }

    /**
     * With null, it opens `UrlConst.consts.MINE_ORDERS` and logs the click. It then falls through:
     * the null name is skipped and the null link returns early, so only one page opens. With an
     * item, the header label takes the item's name and the item's link opens if present.
     */
    private fun startAllOrderPage(allItem: UCenterConfigItemModel?) {
        if (allItem == null){
            turnWeb(requireContext(), UrlConst.consts.MINE_ORDERS, "")
            GrowingIOUtils.elementClick("示例个人中心", "我的订单", "order_event")
        }
        if (!TextUtils.isEmpty(allItem?.name)){
            mBind?.tvAllOrder?.text = allItem?.name
        }
        if (TextUtils.isEmpty(allItem?.linkUrl)){
            return
        }
        turnWeb(requireContext(), allItem?.linkUrl, "")
        GrowingIOUtils.elementClick("示例个人中心", "我的订单", "order_event")
    }


    /**
     * The balance block is hidden when there are no entries; otherwise its grid is rebuilt with a
     * new adapter on each config emission.
     */
    private fun setAccountConfig(data: UCenterConfigModel) {
        if (data.configOutVOList.isNullOrEmpty()) {
            mBind?.llBalance?.visibility = View.GONE
            return
        }
        mBind?.llBalance?.visibility = View.VISIBLE
        mBind?.rvAccount?.layoutManager = GridLayoutManager(act, 4)
        val adapter = AccountWelfareConfigAdapter()
        mBind?.rvAccount?.adapter = adapter
        adapter.setNewInstance(data.configOutVOList)
    }

    /**
     * 读取福利配置
     */
    private fun setWelfareConfig(it: UCenterConfigModel) {
        // An empty welfare section hides its whole group. The title is replaced only by a
        // non-empty config title, so the layout default stays otherwise.
        if (it.configOutVOList.isNullOrEmpty()) {
            mBind?.welfareGroup?.visibility = View.GONE
            return
        }
        mBind?.welfareGroup?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(it.title)) {
            mBind?.welfareText?.text = it.title
        }
        mBind?.welfareList?.layoutManager = GridLayoutManager(act, 4)
        val adapter = UCenterConfigAdapter()
        mBind?.welfareList?.adapter = adapter
        adapter.setNewInstance(it.configOutVOList)
        // Order of checks: `WELFARE_APPLY` opens the claim page even without a link. Otherwise a
        // missing link or `COMING_SOON` ignores the tap, and anything else opens the link in the
        // web page.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UCenterConfigItemModel
            if (TextUtils.equals("WELFARE_APPLY", item.functionCode)) {
                startMyBenefitClaim(requireContext(), item.name)
                return@setOnItemClickListener
            }
            if (TextUtils.isEmpty(item.linkUrl)) {
                return@setOnItemClickListener
            }
            if (TextUtils.equals("COMING_SOON", item.functionCode)) {
                return@setOnItemClickListener
            }
            turnWeb(requireContext(), item.linkUrl, "")
        }
    }

    /**
     * 读取参与功能
     */
    private fun setMineJoin(it: UCenterConfigModel) {
        // An empty participation section hides its group, in the same way as the welfare section.
        if (it.configOutVOList.isNullOrEmpty()) {
            mBind?.participateGroup?.visibility = View.GONE
            return
        }
        mBind?.participateGroup?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(it.title)) {
            mBind?.participateText?.text = it.title
        }
        mBind?.participateList?.layoutManager = GridLayoutManager(act, 4)
        val adapter = UCenterConfigAdapter()
        mBind?.participateList?.adapter = adapter
        adapter.setNewInstance(it.configOutVOList)
        // `THANK_CARD` opens the thank-card page with the user's own ranking info serialized to
        // JSON. Other items open their link unless marked `COMING_SOON`. Analytics run for every
        // tap, whatever branch was taken.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UCenterConfigItemModel
            if (item.functionCode == "THANK_CARD") {
                StartPageUtils.startThankCardPersonalCardPage(
                    act,
                    LocalJsonUtils.bean2Json(
                        PraiseRankingInfo().createMyself()
                    )
                )
            } else if (!TextUtils.isEmpty(item.linkUrl)) {
                if (!TextUtils.equals("COMING_SOON", item.functionCode)) {
                    turnWeb(requireContext(), item.linkUrl, "")
                }
            }
            growing(item)
        }
    }

    /**
     * Only three function codes are logged; taps on any other code record nothing.
     */
    private fun growing(item: UCenterConfigItemModel) {
        when (item.functionCode) {
            "INSURE_SERVICE" -> GrowingIOUtils.elementClick(
                "示例个人中心",
                "保险服务",
                "insurance_event"
            )
            "HEALTH_TIGHT" -> GrowingIOUtils.elementClick(
                "示例个人中心",
                "健康权益",
                "health_event"
            )
            "RECEIVE_WELFARE" -> {
                GrowingIOUtils.elementClick("示例个人中心", "收到的祝福", "receivedWish_event")
            }
        }
    }

    /**
     * 添加更多配置
     */
    private fun setMoreConfig() {
        // Builds local items that need no server data: each name gets the icon at the same index
        // in `imgList`, and `local = true` marks it as using a resource image.
        val list = ArrayList<UCenterConfigItemModel>()
        var i = 0
        nameList!!.forEach {
            val model = UCenterConfigItemModel()
            model.name = it
            model.local = true
            model.localRes = imgList!![i]
            list.add(model)
            i++
        }
        mBind?.moreList?.layoutManager = GridLayoutManager(act, 4)
        val adapter = UCenterConfigAdapter()
        mBind?.moreList?.adapter = adapter
        adapter.setNewInstance(list)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UCenterConfigItemModel
            // Matching is by displayed name, which comes from the current language's strings.
            if (TextUtils.equals(item.name, nameList!![0])) {
                switchLanguage()
            } else if (TextUtils.equals(item.name, nameList!![1])) {
                // Settings opens through the `/user/Setting` route, followed by an analytics
                // click.
                ARouter.getInstance()
                    .build("/user/Setting")
                    .navigation(act)
                GrowingIOUtils.elementClick("示例个人中心", "设置", "setting_event")
            } else if (TextUtils.equals(item.name, nameList!![2])) {
            }
        }
    }

    /**
     * Toggles between two locales. An English locale switches to `zh_CN`, and any other language
     * switches to English with country CN. All activities are then closed and the index page is
     * restarted with argument 2, so the new language takes effect.
     */
    private fun switchLanguage() {
        // The LoadSir callbacks are registered again before the restart.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallBack())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .commit()
        if (TextUtils.equals(LanguageUtil.getAppLocale(requireContext()).language, "en")) {
            LanguageUtil.saveLanguageSetting(Locale("zh", "CN"))
        } else {
            LanguageUtil.saveLanguageSetting(Locale("en", "CN"))
        }
        AppManager.getInstance().finishAllActivity()
        StartPageUtils.startIndexPage(requireContext(), 2)
    }

    /**
     * Set in `afterCreated`. The order of `imgList` must match the order of these names.
     */
    lateinit var nameList: Array<String>
    var imgList: Array<Int> = arrayOf(
        R.mipmap.res_language_switch,
        R.mipmap.main_mine_setting
    )

    //填充个人资料
    private fun fetchPersonalInfo() {
        // A cached profile is rendered directly. On a cache miss, the profile is fetched; a
        // successful fetch stores it and calls back here, and a failed one only shows a toast.
        val personalInfo = UserManager.getManager().getPersonalInfo()
        if (personalInfo == null) {
            fetchPersonalInfoData()
            return
        }
        if (mBind?.mineTitle != null) {
            MainActivity.setTitle(mBind!!.mineTitle)
        }
        // With the default avatar, `headWords` is shown as text over a plain colour. With a custom
        // avatar, the text is cleared and the image is loaded.
        if (!personalInfo.isDefaultHeadImg) {
            mBind?.tvLastName?.text = ""
        } else if (!TextUtils.isEmpty(personalInfo.headWords)) {
            mBind?.tvLastName?.text = personalInfo.headWords
        }
        if (personalInfo.isDefaultHeadImg) {
            mBind?.headImage?.setImageResource(R.color.base_text_blue)
        } else if (!TextUtils.isEmpty(personalInfo.headImg)) {
            GlideUtils.loadPic(context, personalInfo.headImg, mBind?.headImage)
        }
        // Falls back to the account when no user name is set.
        if (!TextUtils.isEmpty(personalInfo.userName)) {
            mBind?.userName?.text = personalInfo.userName
        } else {
            mBind?.userName?.text = personalInfo.account
        }
        // The post line is the department, then `/ <onboarding label><span>` when an entry date
        // exists; either part may be missing.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(personalInfo.departmentName)) {
            sb.append(personalInfo.departmentName)
        }
        if (!TextUtils.isEmpty(personalInfo.entryAt)) {
            val curDate = Date()
            val calendar = Calendar.getInstance()
            calendar.time = curDate
            // The span runs from the entry date, parsed at midnight, to one day after now. That
            // keeps it at least a day, so with precision 1 only a day count is produced. For
            // example, entry yesterday and now 15:00 gives 63 hours, which is two days.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            var t = TimeUtils.getFitTimeSpan(
                calendar.time,
                TimeUtils.string2Date(personalInfo.entryAt, "yyyy-MM-dd"),
                1
            )
            if (LanguageUtil.isEN()) {
                // `getFitTimeSpan` writes Chinese units, so the day unit is swapped for English
                // when the app language is English.
                t = t.replace("天", " day")
            }
            sb.append("/")
            sb.append(" " + resources.getString(R.string.text_on_boarding) + t)
        }
        mBind?.userPost?.text = sb.toString()
    }

    private fun fetchPersonalInfoData() {
        mViewModel?.run {
            // The push registration ID is sent with the info request.
            val registrationID = JPushInterface.getRegistrationID(act)
            getInfo(registrationID)?.observe(this@MineFragment) {
                if (it == null) {
                    // A null result means the fetch failed, so only a toast is shown. Success
                    // stores the profile, with `true` passed as the second argument, and
                    // re-renders it from the cache.
                    ToastUtil.show(context, resources.getString(R.string.get_personal_info_failed))
                } else {
                    UserManager.getManager().setPersonalInfo(it, true)
                    fetchPersonalInfo()
                }
            }
        }
    }

}
