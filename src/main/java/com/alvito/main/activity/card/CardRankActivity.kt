/*
 * Shows a thank-card ranking screen. After styling the system bars and wiring the toolbar and send
 * button, it observes two results from the view model, using this activity as the owner: the
 * available ranking types and recent card records. The ranking types decide which tab labels are
 * shown, how wide the tab strip is, and which page opens first. A ViewPager2 adapter builds one
 * page per type. Card records become styled one-line sentences built off the main thread and fed
 * to a marquee, and an optional task tip opens a popup whose confirm button opens its link.
 */
package com.alvito.main.activity.card

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.activity.vb.BaseVBNoTitleActivity
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.adapter.vp.PraiseRankVpAdapter
import com.alvito.main.databinding.MainActivityPraiseRankBinding
import com.alvito.main.model.card.CardRankTypeBean
import com.alvito.main.model.card.CompanyCardVO
import com.alvito.main.model.card.CompanyCardVOResult
import com.alvito.main.viewmodel.PraiseRankVM
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.PositionPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardRankActivity : BaseVBNoTitleActivity<PraiseRankVM, MainActivityPraiseRankBinding>() {

    override fun afterCreated(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .barColor(R.color.col_e44f4d)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        val pageName: String = resources.getString(R.string.text_title_rank)
        initListener(pageName)
        fetchDefaultRanking()
        initData()
    }

    private fun fetchDefaultRanking() {
        // This runs each time the observed result emits, so the tabs and pager are rebuilt with
        // every new value. A null or empty value is ignored inside buildFragment.
        mVM.queryDefaultRankingType().observe(this) {
            buildFragment(it)
        }
    }


    private fun initListener(pageName: String) {
        mBind?.tvSend?.setOnClickListener {
            StartPageUtils.startSendCardIndex(this)
        }
        // The `!!` throws if the binding is not yet available, so this must run after the binding
        // exists.
        val builder = XTopToolBar.Builder(mBind!!.topBar)
        builder.setImgLeftClick {
            finish()
        }
            .setCenterTitle(pageName)
            .applys()
    }


    private fun initData() {
        mVM.companyThankCardList().observe(this) {
            setCardInfo(it)
        }

        mVM.getTaskMessageTips().observe(this) { model ->
            model ?: return@observe
            // A null tip model returns early and no popup is shown.
            TaskMessageTipsPopup.Builder(this)
                .setContent(model.msg)
                .setCallback(object : TaskMessageTipsPopup.Callback {
                    override fun confirm(popup: PositionPopupView) {
                        val link = model.link
                        // A null or empty link makes confirm do nothing, so no web page is opened.
                        if (link.isNullOrEmpty()) {
                            return
                        }
                        TurnUtilsKt.turnWeb(this@CardRankActivity, link, "")
                    }
                }).show()
        }
    }

    private fun setCardInfo(vo: CompanyCardVOResult?) {
        val listObj = vo?.listObj
        // A null result or empty list returns before the marquee container is made visible.
        if (listObj.isNullOrEmpty()) {
            return
        }
        mBind?.marqueeContainer?.visibility = View.VISIBLE
        // The coroutine uses lifecycleScope, so it is cancelled when the activity is destroyed.
        // Text building runs on IO, and the marquee is only touched back on Main.
        lifecycleScope.launch {
            val list1 = withContext(Dispatchers.IO) {
                getContents(listObj)
            }
            withContext(Dispatchers.Main) {
                mBind?.marqueeView?.startWithList(list1)
            }
        }
    }

    /**
     * Each record becomes "<receiver> <received word> <sender> <handsel word>「<card name>」<card
     * word>", with the card name in bold. A blank name drops only its own part, while the fixed
     * words around it are still added.
     */
    private fun getContents(listObj: ArrayList<CompanyCardVO>?): ArrayList<SpannableStringBuilder> {
        val list1 = arrayListOf<SpannableStringBuilder>()
        listObj?.forEach {
            val build = SimplifySpanBuild("")
            if (TextUtils.isEmpty(it.acceptUseName).not()) {
                build.append(SpecialTextUnit(getSplitText(it.acceptUseName)))
            }
            build.append(SpecialTextUnit(" " + resources.getString(R.string.text_single_word_received) + " "))

            if (TextUtils.isEmpty(it.sendUseName).not()) {
                build.append(
                    SpecialTextUnit(
                        getSplitText(it.sendUseName)
                    )
                )
            }
            build.append(SpecialTextUnit(" " + resources.getString(R.string.text_word_handsel_s) + "「"))
            if (TextUtils.isEmpty(it.thankCardName).not()) {
                build.append(
                    SpecialTextUnit(
                        getSplitText(it.thankCardName)
                    ).useTextBold()
                )
            }
            build.append(
                SpecialTextUnit(
                    "」" + resources.getString(R.string.text_card_word)
                )
            )
            list1.add(build.build())
        }
        return list1
    }

    // Keeps at most four characters and appends "..." when the text is longer
    private fun getSplitText(text: String?): String {
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        // TextUtils.isEmpty does not smart-cast, so this explicit null check lets the compiler
        // treat text as non-null below.
        text ?: return ""
        // For example, "ABCDEFG" becomes "ABCD...", while "ABCD" is returned unchanged.
        if (text.length > 4) {
            return text.subSequence(0, 4).toString() + "..."
        }
        return text
    }

    private fun buildFragment(cardRankTypeBean: CardRankTypeBean?) {
        val allRankingTypes = cardRankTypeBean?.allRankingTypes
        if (allRankingTypes.isNullOrEmpty()) {
            return
        }
        // Each label is visible only when its type code appears in the list.
        mBind?.tvWeekRank?.visibility = if (allRankingTypes.contains(1)) View.VISIBLE else View.GONE
        mBind?.tvMonthRank?.visibility = if (allRankingTypes.contains(2)) View.VISIBLE else View.GONE
        mBind?.tvTotalRank?.visibility = if (allRankingTypes.contains(99)) View.VISIBLE else View.GONE

        val layoutParams = mBind?.tabLayout?.layoutParams
        // Exactly three types gives a width of 270sp converted to pixels; any other count gives
        // 180sp.
        if (allRankingTypes.size == 3) {
            layoutParams?.width = SizeUtils.sp2px(270f)
        } else {
            layoutParams?.width = SizeUtils.sp2px(180f)
        }
        mBind?.tabLayout?.layoutParams = layoutParams

        val rankingType = cardRankTypeBean.rankingType

        // For example, with types [1, 2, 99] a rankingType of 2 gives index 1. A null value, or
        // one not in the list such as 5, falls back to the first tab.
        var currentIndex = if (rankingType == null || !allRankingTypes.contains(rankingType)) {
            0
        } else {
            allRankingTypes.indexOf(rankingType)
        }

        // If the index is past the last position, it is reset to the first tab.
        if (currentIndex > allRankingTypes.size - 1) {
            currentIndex = 0
        }

        mBind?.tabLayout?.visibility = View.VISIBLE

        val adapter = PraiseRankVpAdapter(
            supportFragmentManager,
            lifecycle,
            allRankingTypes,
        )
        mBind?.vp2?.adapter = adapter
        // This keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mBind?.vp2?.offscreenPageLimit = 3
        // This links the tab layout to the pager so their selections follow each other. Both are
        // then set to the same starting index.
        ViewPager2Delegate.install(mBind!!.vp2, mBind?.tabLayout)
        mBind?.tabLayout?.setTabDefaultIndex(currentIndex)
        mBind?.vp2?.currentItem = currentIndex
    }

}
