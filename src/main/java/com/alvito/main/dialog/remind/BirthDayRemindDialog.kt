/*
 * Shows a birthday reminder for one or more people in a grid and lets the user pick whom to send a
 * gift to. init loads the layout and runs setData. setData sets the title, builds the grid, copies
 * each entry into a BirthdayPersonModel for the adapter and wires the send button. Sending gathers
 * the checked people from the adapter, serialises them to JSON for ChooseGiftActivity, then
 * closes. Every dismissal also calls the callback passed to the constructor.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.activity.birthday.ChooseGiftActivity
import com.alvito.main.adapter.BirthDayReminderDialogAdapter
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.BirthdayReminderPopupVO
import com.kproduce.roundcorners.RoundTextView

/**
 * 生日提醒弹框
 */
class BirthDayRemindDialog(
    context: Context, var model: BirthdayReminderPopupVO,var callback:DismissCallBack
) : Dialog(context, R.style.base_dialog) {

    interface DismissCallBack {
        fun dismiss()
    }

    init {
        setContentView(R.layout.main_birthday_dialog)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setData()
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }

    }

    private fun setData() {
            var list = model.userInfoBaseVO
            // With no entries the method stops here: the title, grid and send button stay unset,
            // so only the cancel button works.
            if (list.isNullOrEmpty()) return
            if (list.size > 1){
                findViewById<TextView>(R.id.tv_bir).text = context.getString(R.string.birthday_remain_title_tips)
            }else{
                // For a single entry the title uses userName, else account, else an empty string,
                // followed by the suffix string.
                var name = if (!TextUtils.isEmpty(list[0].userName)){
                    list[0].userName!!
                }else if (!TextUtils.isEmpty(list[0].account)){
                    list[0].account!!
                }else ""
                findViewById<TextView>(R.id.tv_bir).text = name+context.getString(R.string.append_birthday_remain_title_tips)
            }
            // at most three columns
            var siz = if (list.size>2) 3 else list.size
            // The column count is the entry count capped at 3: 1 gives 1, 2 gives 2 and 5 gives 3.
            // The early return keeps it at least 1.
            findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(context,siz)
            val adapter =  BirthDayReminderDialogAdapter()
            findViewById<RecyclerView>(R.id.rv).adapter = adapter
            var decoration = GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.dp_10)
                .setHorizontalSpan(R.dimen.dp_10)
                .setColorResource(R.color.col_ffffff)
                .setShowLastLine(false)
                .build()
            findViewById<RecyclerView>(R.id.rv).addItemDecoration(decoration)
            turnData(adapter)
            findViewById<RoundTextView>(R.id.tv_send).setOnClickListener {
                sendGift(adapter)
                dismiss()
            }

    }

    private fun turnData(adapter:BirthDayReminderDialogAdapter) {
        var arr :ArrayList<BirthdayPersonModel> = ArrayList()
        // This runs only after setData has confirmed the list is not empty. Inside the loop the
        // local model shadows the dialog's field, and it is the source entry. signPic maps to
        // headImg and id maps to userId. Each entry's isCheck is carried over as its starting
        // check state.
        model.userInfoBaseVO!!.forEach{
            var model = BirthdayPersonModel()
            model.birthday = it.birthday
            model.departmentName = it.departmentName
            model.headImg = it.signPic
            model.headWords = it.headPortraitWordsPic
            model.isDefaultHeadImg = it.isDefaultHeadImg
            model.userName = it.userName
            model.userId = it.id
            model.account = it.account
            model.isCheck = it.isCheck
            arr.add(model)
        }
        adapter.setNewInstance(arr)
    }

    private fun sendGift(adapter: BirthDayReminderDialogAdapter){
        var arr :ArrayList<BirthdayPersonModel> = ArrayList()
        // This reads adapter.data, not the popup model, so the check state held by the adapter is
        // what counts. With nothing checked, an empty list is still passed on.
        adapter.data.forEach {
            if (it.isCheck) arr.add(it)
        }
        ChooseGiftActivity.turn(context,LocalJsonUtils.bean2Json(arr))
    }

    /**
     * super runs first, then the constructor's callback; the send button also reaches this after
     * sendGift.
     */
    override fun dismiss() {
        super.dismiss()
        callback.dismiss()
    }
}
