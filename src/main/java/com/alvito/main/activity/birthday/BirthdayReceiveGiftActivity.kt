/*
 * Shows one received birthday gift, either parsed from JSON passed in the intent or fetched by id
 * through the view model. Each path ends in setDataView, which fills the views and stores the gift
 * in mGiftVo. sendGiftBack later reads mGiftVo to build a one-person JSON list of the sender and
 * open ChooseGiftActivity. onCreate sets the status bar, registers the loading container, loads
 * data and then wires the click listeners.
 */
package com.alvito.main.activity.birthday

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.HarmonyUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.databinding.MainActivityBirthdayReciveGiftBinding
import com.alvito.main.effect.BirthdayReceiveEffect
import com.alvito.main.effect.BirthdayReceiveEvent
import com.alvito.main.effect.BirthdayReceiveState
import com.alvito.main.model.BirthdayGiftPopupVO
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.viewmodel.BirthdayReceiveGiftVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

class BirthdayReceiveGiftActivity : LoadingMviActivity<BirthdayReceiveState,
        BirthdayReceiveEvent, BirthdayReceiveEffect,
        BirthdayReceiveGiftVM, MainActivityBirthdayReciveGiftBinding>() {

    /**
     * Null until data is parsed or delivered; while null, the send button does nothing.
     */
    private var mGiftVo: BirthdayGiftPopupVO? = null
    /**
     * Only the value "popup" selects the intent JSON path; null or any other value fetches by id.
     */
    private var fromPage: String? = ""

    override val VM: BirthdayReceiveGiftVM by viewModels()
    override fun initVBAndGetRootView(): View {
        // mBind is assigned here, and every later view access in this class goes through it.
        mBind = MainActivityBirthdayReciveGiftBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        // This runs before getIntentData because the data path calls showLoading, showEmpty and
        // showContent on this container.
        getLoadSir(mBind.rootContainer)
        getIntentData()
        initListener()
    }


    private fun initListener() {
        XTopToolBar.Builder(mBind.toolbar).setImgLeftClick { finish() }.applys()
        mBind.tvSend.setOnClickListener { sendGiftBack() }
        // Tapping the row that lists the other recipients opens the message page.
        mBind.llOtherContainer.setOnClickListener {
            StartPageUtils.startMessagePage(this)
        }
    }

    /**
     * Copies the sender's fields from the loaded gift into a BirthdayPersonModel, so the gift is
     * sent back to the person who sent it.
     */
    private fun sendGiftBack() {
        if (mGiftVo == null) return
        val list = mutableListOf<BirthdayPersonModel>()
        val birthDayPersonModel = BirthdayPersonModel().apply {
            headImg = mGiftVo?.signPic
            headWords = mGiftVo?.headPortraitWordsPic
            isDefaultHeadImg = mGiftVo?.isDefaultHeadImg ?: false
            userName = mGiftVo?.signName
            userId = mGiftVo?.sendUserId
            account = mGiftVo?.account
        }
        // let adds the one model and returns the same list, so the JSON is an array with a single
        // entry.
        val gson2Json = LocalJsonUtils.bean2Json(list.let {
            it += birthDayPersonModel
            it
        })
        ChooseGiftActivity.turn(this, gson2Json)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).barColor(R.color.col_00000000).navigationBarColor(R.color.col_00000000)
                .fitsSystemWindows(false).autoDarkModeEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init()
    }

    private fun getIntentData() {
        fromPage = intent.getStringExtra("from")
        when (fromPage) {
            "popup" -> setFromPopData()
            else -> fetchData(intent.getLongExtra("id", 0))
        }
    }

    private fun setFromPopData() {
        val params = intent.getStringExtra("params")
        // Missing or empty params leave the screen untouched, with no loading, empty or content
        // state shown.
        if (TextUtils.isEmpty(params)) return
        // runCatching swallows both JSON parse errors and any exception thrown while binding
        // views, so a bad payload fails silently; a parsed null still shows the empty state.
        runCatching {
            val type = object : TypeToken<BirthdayGiftPopupVO>() {}.type
            mGiftVo = Gson().fromJson<BirthdayGiftPopupVO>(params, type)
            setDataView(mGiftVo)
        }
    }

    private fun fetchData(id: Long) {
        // Each emission of the returned LiveData re-renders the screen, and a null result switches
        // to the empty state.
        showLoading(true)
        VM.giftQueryDetail(id).observe(this) { giftVo ->
            setDataView(giftVo)
        }
    }

    override fun renderViewEffect(eff: BirthdayReceiveEvent) {
        // Events are not handled; this only writes an empty log line.
        Log.i("", "")
    }

    /**
     * Each text field is overwritten only when its value is non-empty, so the layout's own text
     * stays otherwise.
     */
    private fun setDataView(giftVo: BirthdayGiftPopupVO?) {
        if (giftVo == null) {
            showEmpty()
            return
        }
        showContent()
        mGiftVo = giftVo
        //物品名称
        if (!TextUtils.isEmpty(giftVo.name)) {
            mBind.tvGiftName.text = giftVo.name
        }
        //物品icon
        if (!TextUtils.isEmpty(giftVo.picUrl)) {
            Glide.with(mBind.ivGift).load(giftVo.picUrl)
                    .into(mBind.ivGift)
        }
        //物品数量
        setGiftAmountType(giftVo)
        //收礼人
        if (!TextUtils.isEmpty(giftVo.callName)) {
            mBind.tvReceiveName.text = "To: ${giftVo.callName}"
        }
        //收礼留言
        if (!TextUtils.isEmpty(giftVo.leaveMessage)) {
            mBind.tvContent.text = giftVo.leaveMessage
        }
        //送礼人
        if (!TextUtils.isEmpty(giftVo.signName)) {
            mBind.tvSignName.text = giftVo.signName
        } else if (!TextUtils.isEmpty(giftVo.account)) {
            mBind.tvSignName.text = giftVo.account
        }
        //送礼时间
        if (!TextUtils.isEmpty(giftVo.sendTime)) {
            mBind.tvTime.text = giftVo.sendTime
        }

        //头像
        if (giftVo.isDefaultHeadImg) {
            //默认头像
            if (!TextUtils.isEmpty(giftVo.headPortraitWordsPic)) {
                mBind.tvHeaderWord.text = giftVo.headPortraitWordsPic
            }
        } else {
            //送礼人头像
            if (!TextUtils.isEmpty(giftVo.signPic)) {
                Glide.with(mBind.ivHeader).load(giftVo.signPic)
                        .into(mBind.ivHeader)
            }
        }

        //其他人
        val otherSenderStr = otherSenderStr(giftVo)
        mBind.tvOtherSender.text = otherSenderStr
    }

    private fun setGiftAmountType(giftVo: BirthdayGiftPopupVO) {
        // setDataView stores mGiftVo before calling this, so the guard passes on that path.
        if (mGiftVo == null) return
        if (mBind == null) return
        if (!TextUtils.isEmpty(giftVo.picUrl)) {
            Glide.with(mBind.ivGift).load(giftVo.picUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mBind.ivGift)
        }
        // For amount types outside 1..3, the amount container's visibility is left as it is.
        if (giftVo.amountType in 1..3) {
            mBind.llAmtContainer.visibility = View.VISIBLE
        }
        when (giftVo.amountType) {
            1, 3 -> {
                mBind.tvAmtUnit.text = giftVo.unit
                runCatching {
                    // For example, if the string is "12.50", subZeroAndDot returns "12.5"; on any
                    // exception the number text stays unchanged.
                    val bigDecimal = giftVo.amount.toString()
                    mBind.tvAmtNumber.text = subZeroAndDot(bigDecimal)
                }
                mBind.llAmtContainer.visibility = View.VISIBLE
            }
            2 -> {
                // toInt truncates, so an amount of 9.9 shows as 9.
                mBind.tvAmtNumber.text = giftVo.amount.toInt().toString()
                mBind.tvAmtUnit.text = resources.getString(R.string.text_word_integral)
                mBind.llAmtContainer.visibility = View.VISIBLE
            }
        }
        mBind.tvAmtNumber.typeface = HarmonyUtils.getHarmonyFonts()
    }

    private fun otherSenderStr(giftVo: BirthdayGiftPopupVO): SpannableStringBuilder {
        // The builder starts with a single space, which is all that is returned when there are no
        // other colleagues.
        val simplifySpanBuild: SimplifySpanBuild = SimplifySpanBuild(" ")
        if (giftVo.otherColleagueList.isNullOrEmpty()) {
            mBind.llOtherContainer.visibility = View.GONE
            return simplifySpanBuild.build()
        } else {
            mBind.llOtherContainer.visibility = View.VISIBLE
        }
        var showString = ""
        simplifySpanBuild.append(SpecialTextUnit(resources.getString(R.string.text_also_received_append)))
        val sendList = mutableListOf<String>().apply {
            giftVo.otherColleagueList?.forEach {
                // Once two names are collected, the rest are skipped, so colleagues A, B and C
                // become "A、B".
                if (this.size > 1) return@forEach
                // An entry with neither a signName nor an account adds nothing and does not count
                // toward the two.
                if (!TextUtils.isEmpty(it.signName)) this += it.signName!!
                else if (!TextUtils.isEmpty(it.account)) this += it.account!!
            }
        }
        when (sendList.size) {
            1 -> showString += (sendList[0])
            2 -> showString += (sendList[0] + "、" + sendList[1])
            else -> showString
        }
        // Only the names are coloured; the texts before and after them use the default style.
        simplifySpanBuild.append(SpecialTextUnit(showString, ContextCompat.getColor(this, R.color.col_e0954f)))
        simplifySpanBuild.append(resources.getString(R.string.append_send_birthday_gift))
        return simplifySpanBuild.build()
    }

    private fun subZeroAndDot(s: String): String {
        var s = s
        // Trimming happens only when a dot appears after the first character, so "100" keeps its
        // zeros while "10.00" becomes "10." and then "10".
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?\$".toRegex(), "")//去掉多余的0
            s = s.replace("[.]\$".toRegex(), "")//如最后一位是.则去掉
        }
        return s
    }
}
