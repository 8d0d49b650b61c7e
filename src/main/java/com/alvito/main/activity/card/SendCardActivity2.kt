/*
 * Runs the screen for sending a thank card: the user picks colleagues, a card and optionally an
 * amount type, then confirms in a dialog before the view model sends it. Each user action becomes
 * a SendCardEvent passed to VM.process, and the view model answers with SendCardEffect values that
 * renderViewEffect turns into UI updates. Selected colleagues travel through the shared
 * SelectedColleagueUtils lists: this screen fills them before opening the chooser, and a sticky
 * "submit_select_result" bus event triggers SubmitAllSelected so the view model reads them again.
 * A successful send clears that shared selection, opens the rank page and closes this screen and
 * PersonalCardActivity.
 */
package com.alvito.main.activity.card

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.ui.ChooseColleagueActivity
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.adapter.card.CardBalanceTypeSelectAdapter
import com.alvito.main.adapter.card.SendCardSelectedPersonAdapter
import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.databinding.MainSendCardActivityBinding
import com.alvito.main.dialog.praise.SendThankCardDialog
import com.alvito.main.effect.SendCardEffect
import com.alvito.main.effect.SendCardEvent
import com.alvito.main.effect.SendCardState
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.viewmodel.SendCardVM
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendCardActivity2 :
    LoadingMviActivity<SendCardState, SendCardEffect, SendCardEvent, SendCardVM, MainSendCardActivityBinding>() {
    /**
     * Scoped to this activity; its uiState.value.mSelectedColleague is read directly by
     * setSelectColleague and startSelectColleaguePage rather than through an effect.
     */
    override val VM: SendCardVM by viewModels()
    companion object {
        var sortNum = 100
    }
    private val mSelectedPersonAdapter =
        SendCardSelectedPersonAdapter()

    override fun initVBAndGetRootView(): View {
        mBind = MainSendCardActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * 清除上一次的选择纪录
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing runs before getIntentData, so a colleague passed in through the intent becomes
        // the only preselected person.
        SelectedColleagueUtils.clearAll()
        initView()
        initData()
        getIntentData()
        initListener()
        keyboardListener()
    }


    /**
     * 接收JSON转成Bean，给人才表赋值
     */
    private fun getIntentData() {
        // The "params" extra is the JSON of one ColleagueBean; a missing or empty extra preselects
        // nobody, a null parse result returns without changing state, and a parse exception is
        // caught and logged.
        val params = intent.getStringExtra("params")
        if (!TextUtils.isEmpty(params)) {
            try {
                val person = LocalJsonUtils.json2bean(params, ColleagueBean::class.java) ?: return
                SelectedColleagueUtils.mSelectedColleagueList.add(person)
                //在这里重新赋值给ViewModel
                VM.process(SendCardEvent.SubmitAllSelected)
            } catch (e: Exception) {
                Log.i("TAG", "")
            }
        }
    }

    private fun initView() {
        mBind.rvSelectedPerson.isNestedScrollingEnabled = false
        mBind.rvSelectedPerson.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.rvSelectedPerson.adapter = mSelectedPersonAdapter
    }

    private fun initData() {
        VM.process(SendCardEvent.FetchConfigBalance)
        VM.process(SendCardEvent.GetTaskMessageTips)
    }

    private fun setSelectColleague() {
        val setAll = ArrayList<MixDepartColleagueBean>()
        val currentSelect = VM.uiState.value.mSelectedColleague
        if (VM.uiState.value.mSelectedColleague.isNullOrEmpty()) {
            // An empty selection clears the list and shows the tip text, which is itself clickable
            // to open the chooser.
            mSelectedPersonAdapter.setNewData(null)
            mBind.tvSelectPersonTip.visibility = View.VISIBLE
        } else {
            setAll.addAll(VM.uiState.value.mSelectedColleague!!)
            val mList = ArrayList<MixDepartColleagueBean>()
            // The list shows at most five people: with 8 selected, a ColleagueBean with extendTag
            // set to "extendTag" is added through subList(0, 5), which writes it into setAll at
            // index 5, so mList gets 6 entries with that item last; with 5 or fewer, all are shown
            // unchanged.
            if (setAll.size > 5) {
                val subList = setAll.subList(0, 5)
                subList.add(ColleagueBean().apply {
                    this.extendTag = "extendTag"
                })
                mList.addAll(subList)
            } else {
                mList.addAll(setAll)
            }
            mSelectedPersonAdapter.setNewData(mList)
            mBind.tvSelectPersonTip.visibility = View.GONE
        }
    }

    override fun renderViewEffect(eff: SendCardEffect) {
        // Loading, toast and selection effects call showContent, and so does the else branch, so
        // an unlisted effect still ends the loading state; the card, balance, send-result and tips
        // cases leave it as it is.
        when (eff) {
            is SendCardEffect.HideLoading -> showContent()
            is SendCardEffect.HideLoadingToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is SendCardEffect.ShowToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is SendCardEffect.ReplySubmitSelectColleague -> {
                showContent()
                setSelectColleague()
            }
            is SendCardEffect.ShowSelectCard -> setSelectCard(eff.card)

            is SendCardEffect.ShowAccountTypes -> setCardBalance(eff.accs)

            is SendCardEffect.NetSendCardSuccess -> handleSendState(eff.success)

            is SendCardEffect.ShowTaskMessageTips -> showTaskMessageTips(eff.result)
            else -> showContent()
        }
    }

    private fun showTaskMessageTips(result: TaskMessageTipsModel?) {
        // No tips means no popup; on confirm, an empty link does nothing and a non-empty one opens
        // in the web page.
        if (result == null) {
            return
        }
        TaskMessageTipsPopup
            .Builder(this)
            .setContent(result.msg)
            .setCallback(object: TaskMessageTipsPopup.Callback {
                override fun confirm(popup: PositionPopupView) {
                    if(result.link.isNullOrEmpty()){
                        return
                    }
                    TurnUtilsKt.turnWeb(this@SendCardActivity2,result.link,"") }
            })
            .show()
    }

    private fun handleSendState(success: Boolean) {
        if (success) {
            // On success, rank listeners are told to refresh and the shared selection is cleared
            // so the next chooser starts empty, then this screen finishes, the rank page opens and
            // PersonalCardActivity is finished if it is open. A false result does nothing here and
            // the screen stays.
            LiveEventBus.get("rank_refresh_action", Boolean::class.java).post(true)
            ToastUtil.show(this, resources.getString(R.string.text_send_success_toast))
            SelectedColleagueUtils.clearAll()
            SelectedColleagueUtils.mSelectedColleagueList.clear()
            finish()
            StartPageUtils.startThankCardRankPage(this)
            ActivityUtils.finishActivity(PersonalCardActivity::class.java)
        }
    }

    private fun setSelectCard(it: ThankCardCategory?) {
        if (it == null) return
        // An empty pic leaves the previous image and edit icon as they were, while an empty
        // defaultMsg clears the message so an earlier card's text is not kept.
        if (!TextUtils.isEmpty(it.pic)) {
            Glide.with(this).load(it.pic).into(mBind.ivSelectCard)
            mBind.ivEditCard.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(it.defaultMsg)) {
            mBind.etMessage.setText(it.defaultMsg)
        } else {
            mBind.etMessage.setText("")
        }
    }

    private val mBalanceAdapter =
        CardBalanceTypeSelectAdapter()

    private fun setCardBalance(it: ArrayList<BalanceConfigBean>?) {
        if (it.isNullOrEmpty()) {
            mBind.selectAmount.llSelectAmount.visibility = View.GONE
            return
        }
        mBind.selectAmount.llSelectAmount.visibility = View.VISIBLE
        // Exactly two types give two columns and any other count gives three, so four types lay
        // out as a row of three and a row of one.
        val gridSpanCount = if (it.size == 2) 2 else 3
        val mItemDecoration = GridItemDecoration.Builder(this)
            .setVerticalSpan(R.dimen.dp_10)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        mBind.selectAmount.rvBalance.addItemDecoration(mItemDecoration)
        mBind.selectAmount.rvBalance.layoutManager = GridLayoutManager(this, gridSpanCount)
        mBind.selectAmount.rvBalance.adapter = mBalanceAdapter
        mBalanceAdapter.setNewData(it)
    }

    private fun initListener() {
        val build = XTopToolBar.Builder(mBind.topBar)
        build.setImgLeftClick {
            finish()
        }
        build.applys()

        mBind.ivGoSelect.setOnClickListener {
            startSelectColleaguePage()
        }

        mBind.tvSelectPersonTip.setOnClickListener {
            startSelectColleaguePage()
        }

        // Returning true consumes every touch on the horizontal list, so its items never get their
        // own clicks; lifting the finger acts as a tap on ivGoSelect and opens the chooser.
        mBind.rvSelectedPerson.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    mBind.ivGoSelect.performClick()
                }
            }
            return@setOnTouchListener true
        }

        //当选择完后返回本页，拿到结果更新数据
        LiveEventBus.get("submit_select_result", Boolean::class.java).observeSticky(this) {
            VM.process(SendCardEvent.SubmitAllSelected)
        }

        mBind.tvSend.setOnClickListener {
            sendCard()
        }
        mBind.rrlGetCard.setOnClickListener {
            // The activity is passed so the view model can open the card chooser; the chosen card
            // comes back through onActivityResult.
            VM.process(SendCardEvent.StartChooseCard(this@SendCardActivity2))
        }

        // The callback is set on the field adapter before any data exists, so it already applies
        // when setCardBalance attaches the adapter.
        mBalanceAdapter.setCallback(object : CardBalanceTypeSelectAdapter.ItemClickCallback {
            override fun itemClick(item: BalanceConfigBean) {
                VM.process(SendCardEvent.StartInputAmount(this@SendCardActivity2, item))
            }
        })
    }

    private fun startSelectColleaguePage() {
        // Rebuilds the shared selection from view model state so the chooser opens with the
        // current picks: it clears it, then adds each colleague walking asReversed(), a reversed
        // view of the same list.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                SelectedColleagueUtils.clearAll()
                if (VM.uiState.value.mSelectedColleague.isNullOrEmpty()) {
                    ChooseColleagueActivity.startPage(this@SendCardActivity2)
                } else {
                    VM.uiState.value.mSelectedColleague!!.asReversed().forEach {
                        SelectedColleagueUtils.addData(it)
                        SelectedColleagueUtils.mMixList.reversed()
                    }
                    ChooseColleagueActivity.startPage(this@SendCardActivity2)
                }
            }
        }
    }

    private fun sendCard() {
        // checkParams gates the send; params built from the message text are shown in the
        // confirmation dialog, and only doSend shows loading and starts the network send, whose
        // result comes back as NetSendCardSuccess. Dismissing without sending only logs.
        if (!VM.checkParams(this)) return
        val params = VM.createParams(this, mBind.etMessage.text.toString())
        val dialog = SendThankCardDialog(this, params)
        dialog.setCallBack(object : SendThankCardDialog.DismissCallBack {
            override fun doSend(vo: ThankCardPopupVO) {
                dialog.dismiss()
                showLoading(false)
                VM.process(SendCardEvent.NetSendCard(params))
            }

            override fun dismiss() {
                Log.i("TAG", "")
            }
        })
        // Reports the dialog to GrowingIO auto tracking before it is shown.
        WindowShowInjector.dialogShow(dialog)
        dialog.show()
    }

    private fun keyboardListener() {
        mBind.rootView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取root在窗体的可视区域
            val rect = Rect()
            mBind.rootView.getWindowVisibleDisplayFrame(rect)
            //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            //若不可视区域高度大于200，则键盘显示
            if (mBind.rootView.rootView.height - rect.bottom > 200) {
                mBind.inputView.visibility = View.VISIBLE
                // 滚动到底部
                mBind.scrollview.fullScroll(View.FOCUS_DOWN)
            } else {
                mBind.inputView.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries a non-empty "params" string is forwarded, whatever the
        // requestCode or resultCode; a missing extra or no data at all is ignored.
        val params = data?.getStringExtra("params")
        if (params.isNullOrEmpty()) return
        VM.process(SendCardEvent.OnCardSelect(params))
    }
}
