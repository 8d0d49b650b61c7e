/*
 * Shows a birthday gift picker for one or more recipients. `turn` passes the recipients as a JSON
 * array in the `params` extra. `afterCreated` clears the shared companion state, fills
 * `mHeadList`/`selectMap` from that extra, and shows a heading built from the first two names and
 * the count. It then loads account, page-config and price-icon data through `mVM` and builds the
 * gift tabs. The arrow and "more" views open `BirthDaySelectPersonActivity`, whose result comes
 * back over `LiveEventBus` and replaces the recipient list.
 */
package com.alvito.main.activity.birthday

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.adapter.HeadAdapter
import com.alvito.main.adapter.vp.BirthdayGiftVpAdapter
import com.alvito.main.bean.UnionConfigBean
import com.alvito.main.databinding.MainChooseGiftBinding
import com.alvito.main.fragment.BirthdayGiftFragment
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.PageConfigModel
import com.alvito.main.viewmodel.ChooseGiftVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView

/**
 * 生日礼 选择礼物
 */
class ChooseGiftActivity : BaseVBNoTitleActivity<ChooseGiftVM, MainChooseGiftBinding>() {

    /**
     * This state lives in the companion, so it outlives any single activity instance and is shared
     * between instances. That is why `afterCreated` clears both collections before reading the
     * intent.
     */
    companion object {
        /**
         * This counter is decremented once per recipient with a `userId` and is never reset in
         * this class. For example, a first opening with three such recipients assigns 100, 99 and
         * 98 and leaves 97 for the next opening.
         */
        var sortNum = 100
        var selectMap = hashMapOf<Long, BirthdayPersonModel>()
        val mHeadList by lazy { arrayListOf<BirthdayPersonModel>() }

        /**
         * `data` is expected to be a JSON array of `BirthdayPersonModel`, which `getIntentData`
         * reads back under the same `params` key.
         */
        fun turn(
            context: Context,
            data: String
        ) {
            val intent = Intent(context, ChooseGiftActivity::class.java)
            intent.putExtra("params", data)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter wraps the shared list itself, so every change to `mHeadList` must be followed by
     * `notifyDataSetChanged` for the grid to show it.
     */
    private val headAdapter by lazy { HeadAdapter(this, mHeadList) }

    /**
     * The order matters: the shared lists are emptied before `getIntentData` refills them, and
     * `initData` then attaches the adapter to the filled list.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        mHeadList.clear()
        selectMap.clear()
        getIntentData()
        initView()
        initData()
        initListener()
    }


    private fun getIntentData() {
        val personList = arrayListOf<BirthdayPersonModel>()
        val params = intent.getStringExtra("params")
        // If the extra is missing or malformed, the error is logged and `personList` stays empty,
        // so the else branch runs with no recipients.
        try {
            val typeToken = object : TypeToken<ArrayList<BirthdayPersonModel>>() {}.type
            personList.addAll(Gson().fromJson<ArrayList<BirthdayPersonModel>>(params, typeToken))
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
        }
        // With more than four recipients, all are copied and one empty `BirthdayPersonModel` is
        // appended, so six recipients give seven grid cells. In this branch no `sort` is assigned,
        // nothing is added to `selectMap`, and the heading text is not set.
        if (personList.size > 4) {
            val defaultModel = BirthdayPersonModel()
            mHeadList.addAll(personList)
            mHeadList.add(defaultModel)
            headAdapter.notifyDataSetChanged()
        } else {
            mHeadList.addAll(personList)
            // Only entries with a `userId` get a sort value and a `selectMap` entry, keyed by that
            // id. Later entries get lower numbers: with `sortNum` at 100, A gets 100 and B gets
            // 99.
            for (model in mHeadList) {
                if (model.userId != null) {
                    model.sort = sortNum--
                    selectMap[model.userId!!] = model
                }
            }
            setSelectPersonName()
        }
    }

    /**
     * Each name is the `userName`, or the `account` when `userName` is empty. One recipient gives
     * prefix, name, suffix. Two give both names joined by "、". Three or more give the first two
     * names, then `text_single_word_wait`, the count and `append_for_someone_pick_gift`, so 5
     * recipients show "A、B" followed by the wait text and 5.
     */
    private fun setSelectPersonName() {
        val builder = StringBuilder()
        // With no recipients, the prompt to add colleagues is shown and the arrow and "more" views
        // are hidden.
        if (mHeadList.isEmpty()) {
            mBind?.tvSelectName?.text =
                this.resources.getString(R.string.text_add_colleagues_give_gifts)
            mBind?.arrow?.visibility = View.GONE
            mBind?.moreText?.visibility = View.GONE
        } else {
            when (mHeadList.size) {
                1 -> { // 为xxx挑选礼物
                    val b = mHeadList[0]
                    val name = if (!TextUtils.isEmpty(b.userName)) {
                        b.userName
                    } else {
                        b.account
                    }
                    builder.append(this.resources.getString(R.string.now_select_gift_for_append) + " " + name + " " + this.resources.getString(R.string.append_pick_a_gift))
                }
                2 -> {
                    // 为xxx、yyy挑一个
                    val b = mHeadList[0]
                    val b2 = mHeadList[1]
                    val name = if (!TextUtils.isEmpty(b.userName)) {
                        b.userName
                    } else {
                        b.account
                    }
                    val name2 = if (!TextUtils.isEmpty(b2.userName)) {
                        b2.userName
                    } else {
                        b2.account
                    }

                    builder.append(this.resources.getString(R.string.now_select_gift_for_append) + " " + name + "、" + name2 + " " + this.resources.getString(R.string.append_pick_a_gift))
                }
                else -> {
                    val b1 = mHeadList[0]
                    val b2 = mHeadList[1]
                    val name = if (!TextUtils.isEmpty(b1.userName)) {
                        b1.userName
                    } else {
                        b1.account
                    }

                    val name2 = if (!TextUtils.isEmpty(b2.userName)) {
                        b2.userName
                    } else {
                        b2.account
                    }
                    builder.append(this.resources.getString(R.string.now_select_gift_for_append) + " " + name + "、" + name2 + this.resources.getString(
                        R.string.text_single_word_wait
                    ) + mHeadList.size + this.resources.getString(R.string.append_for_someone_pick_gift))
                }
            }
            mBind?.arrow?.visibility = View.VISIBLE
            mBind?.moreText?.visibility = View.VISIBLE
            mBind?.tvSelectName?.text = builder
        }
    }

    private fun initView() {
        // 标题
        findViewById<TextView>(R.id.title_tv).text =
            this.resources.getString(R.string.text_featured_gifts)

        // Recipients are laid out five per row.
        mBind?.headList?.layoutManager = GridLayoutManager(this, 5)

        // The three view-model results are fetched one after another, and the tabs are built only
        // after all three are available.
        lifecycleScope.launchWhenCreated {
            val myAccountAs = mVM.getMyAccount()
            val pageConfigByKeyAs = mVM.getPageConfigByKey()
            val linePriceIconAs = mVM.getLinePriceIcon()

            buildMyAccountInfoAndUnionConfig(
                myAccountAs,
                pageConfigByKeyAs,
                linePriceIconAs
            )
        }
    }

    /**
     * The strikethrough price icon is copied onto the account model only when both objects exist
     * and the icon is non-empty. The pages are built in every case, even with a null account.
     */
    private fun buildMyAccountInfoAndUnionConfig(
        myAccountInfoModel: MyAccountInfoModel?,
        pageConfigByKeyStr: String?,
        linePriceIcon: UnionConfigBean?
    ) {
        if (myAccountInfoModel != null && linePriceIcon != null) {
            val icon = linePriceIcon.strikethroughPriceIcon
            if (!icon.isNullOrEmpty()) {
                myAccountInfoModel.strikethroughPriceIcon = icon
            }
        }

        buildPages(myAccountInfoModel, pageConfigByKeyStr)
    }
    /**
     * Tabs are added in a fixed order: All (type 0) first; type 1 when `showFudou` is "1"; type 4
     * when `incentiveCurrencySwitch` is 1; type 2 when `pointSwitch` is 1; gift-only (type 3)
     * last. Titles and fragments are appended in step so that their indices match, which gives two
     * to five tabs.
     */
    private fun buildPages(vo: MyAccountInfoModel?, str: String?) {
        var page: PageConfigModel? = null
        try {
            page = LocalJsonUtils.json2bean(str, PageConfigModel::class.java)
        } catch (ignored: Exception) {
        }
        // A missing or unparsable config falls back to one with `showFudou` set to "1", so the
        // type 1 tab is shown by default.
        if (page == null) {
            page = PageConfigModel()
            page.showFudou = "1"
        }
        val fudouTxt = ""
        val tabTitleList = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        // 全部
        fragments.add(BirthdayGiftFragment.newInstance(0))
        tabTitleList.add(this.resources.getString(R.string.text_word_all))

        if (TextUtils.equals(page.showFudou, "1")) {
            // 福豆
            fragments.add(BirthdayGiftFragment.newInstance(1))
            // A null account also lands here, because its unit reads as empty, so the tab gets the
            // fixed resource title.
            if (TextUtils.isEmpty(vo?.unit)) {
                tabTitleList.add(this.resources.getString(R.string.text_tab_with_fudou))
            } else {
                // In English the raw unit is the tab title; otherwise the unit is prefixed with
                // "搭配".
                if (LanguageUtil.isEN()) {
                    tabTitleList.add(vo?.unit!!)
                } else {
                    tabTitleList.add("搭配${vo?.unit}")
                }
            }

        }

        // 增值货币
        //如果开关 = 1，那么则照常显示，如果开关 =0，那么不显示
        if (vo?.incentiveCurrencySwitch == 1) {
            fragments.add(BirthdayGiftFragment.newInstance(4))
            if (!TextUtils.isEmpty(vo?.incentiveCurrencyUnit)) {
                if (LanguageUtil.isEN()) {
                    tabTitleList.add(vo?.incentiveCurrencyUnit!!)
                } else {
                    tabTitleList.add("搭配${vo?.incentiveCurrencyUnit}")
                }
            } else {
                // With no incentive unit, this tab gets an empty title.
                tabTitleList.add(fudouTxt)
            }
        }

        // 积分
        if (vo?.pointSwitch == 1) {
            fragments.add(BirthdayGiftFragment.newInstance(2))
            tabTitleList.add(this.resources.getString(R.string.text_tab_with_points))
        }

        fragments.add(BirthdayGiftFragment.newInstance(3))
        tabTitleList.add(this.resources.getString(R.string.text_tab_only_gift))

        // Old tab views are removed first, so a rebuild does not duplicate the tabs.
        mBind?.tabLayout?.removeAllViews()
        for (i in tabTitleList.indices) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.main_choose_gift_tab, null)
            val tabText = view.findViewById<TextView>(R.id.tab_text)
            tabText.text = tabTitleList[i]
            mBind?.tabLayout?.addView(tabText)
        }

        val adapter = BirthdayGiftVpAdapter(
            supportFragmentManager, lifecycle,
            tabTitleList, fragments
        )
        mBind?.vp?.adapter = adapter
        // With at most five pages, a limit of four keeps every page alive once it has been
        // created, whichever page is current.
        mBind?.vp?.offscreenPageLimit = 4
        // Links the pager and the tab layout so that swiping and tab taps follow each other. It
        // throws if the binding is null.
        ViewPager2Delegate.install(mBind!!.vp, mBind!!.tabLayout)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mBind?.headList?.adapter = headAdapter
        headAdapter.notifyDataSetChanged()
        // A grid item tap opens colleague selection only while the list is empty; otherwise taps
        // are ignored here.
        headAdapter.itemClick = object : RecyclerViewItemClick {
            override fun onItemClick(pos: Int) {
                if (mHeadList.size == 0) {
                    selectColleague()
                }
            }
        }

        // Each non-null tip response shows a popup with its message. Confirming opens its link in
        // a web page, but only when the link is non-empty.
        mVM.getTaskMessageTips().observe(this) { response ->
            response?.also {
                TaskMessageTipsPopup.Builder(this)
                    .setContent(response.msg)
                    .setCallback(object : TaskMessageTipsPopup.Callback {
                        override fun confirm(popup: PositionPopupView) {
                            if (!response.link.isNullOrEmpty()) {
                                TurnUtilsKt.turnWeb(this@ChooseGiftActivity, response.link, "")
                            }
                        }
                    }).show()
            }
        }
    }

    private fun initListener() {
        mBind?.titleBack?.setOnClickListener {
            onBackPressed()
        }

        mBind?.arrow?.setOnClickListener {
            selectColleague()
        }

        // 更多，同样打开同事选择页
        mBind?.moreText?.setOnClickListener {
            selectColleague()
        }
    }


    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.base_transparent)
            .navigationBarColor(R.color.base_transparent)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * The current recipients are sent as JSON along with the value 1. The selection result is
     * handled by `onSelectPerson` with `start` set to false.
     */
    fun selectColleague() {
        BirthDaySelectPersonActivity.startPage(
            this,
            LocalJsonUtils.bean2Json(mHeadList),
            1
        )
        // Registered once per screen; only results posted after registration are received.
        if (!selectResultObserved) {
            selectResultObserved = true
            LiveEventBus.get(
                "birthday_select_person_result",
                Any::class.java
            )
                .observe(this) { data ->
                    onSelectPerson(false, null, data)
                }
        }
    }

    private var selectResultObserved = false

    /**
     * The list is always cleared first. For a `HashMap` result, the values are added in the map's
     * iteration order and the keys are ignored. Any other result leaves the list empty, which
     * shows the add-colleagues prompt.
     */
    private fun onSelectPerson(start: Boolean, p: BirthdayPersonModel?, ps: Any?) {
        mHeadList.clear()
        when {
            start && p != null -> {
                mHeadList.add(p)
            }
            ps is HashMap<*, *> -> {
                for ((_, value) in ps) {
                    @Suppress("UNCHECKED_CAST")
                    (mHeadList as ArrayList<Any?>).add(value)
                }
            }
        }

        // Sorts ascending by `sort`: values 98, 100 and 99 end up in the order 98, 99, 100.
        if (mHeadList.size > 1) {
            //排序
            mHeadList.sortBy { el -> el.sort }
        }

        this.setSelectPersonName()
        headAdapter.notifyDataSetChanged()
    }

    /**
     * Only `selectMap` is cleared here; `mHeadList` is emptied by the next `afterCreated`.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectMap.clear()
    }
}
