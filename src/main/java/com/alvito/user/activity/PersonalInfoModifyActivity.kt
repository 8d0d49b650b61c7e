/*
 * Shows one personal-information field as read-only text under a toolbar titled after that field.
 * When editing is still allowed, it also shows a confirm button that hands off to an editor
 * screen. Callers start it through turn, which packs a field index, the current value and an
 * editable flag into the intent. onCreate then runs initData, which reads those extras, fills the
 * views and installs the listener. The index is shared by decodeTypeName, both string arrays and
 * initListener, so they must agree: 0 name, 3 sex, 4 birthday, 5 entry time, 6 phone.
 */
package com.alvito.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserPersonalInfoModifyActivityBinding
import java.io.Serializable

/**
 * Description：修改个人信息
 */
class PersonalInfoModifyActivity : VBActivity<UserPersonalInfoModifyActivityBinding>() {
    //提示语
    private var personalInfoNameTipsList = arrayOf<String?>()

    //下方按钮的文案
    private var confirmList = arrayOf<String?>()

    /**
     * initData reads every view through mBind, so it relies on this assignment having happened.
     */
    override fun initVBAndGetRootView(): View = UserPersonalInfoModifyActivityBinding
        .inflate(
            layoutInflater
        ).apply {
            mBind = this
        }.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        personalInfoNameTipsList = arrayOf(
            resources.getString(R.string.text_name_can_be_changed_only_once),
            "",
            "",
            resources.getString(R.string.text_sex_can_be_changed_only_once),
            resources.getString(R.string.text_birthday_can_be_changed_only_once),
            resources.getString(R.string.text_entry_time_can_be_changed_only_once),
            resources.getString(R.string.text_phone_can_be_changed_only_once))
        confirmList = arrayOf(
            resources.getString(R.string.text_change_the_name),
            "",
            "",
            resources.getString(R.string.text_change_the_gender),
            resources.getString(R.string.text_change_the_birthday),
            resources.getString(R.string.text_change_the_entry_time),
            resources.getString(R.string.text_change_the_phone)
        )
        // A missing type extra yields -1, which decodeTypeName turns into an empty title.
        val type = intent.getIntExtra("type", -1)
        val params = intent.getStringExtra("params")
        val hasEdit = intent.getBooleanExtra("bool", false)
        val title: String = decodeTypeName(type)
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick { v: View? ->
                finish()
            }
            .setCenterTitle(title)
            .applys()
        // Editable case picks both the button text and the once-only tip by type, e.g. type 3
        // gives the change-gender label and the sex tip; read-only case hides the button and shows
        // the already-changed notice instead.
        if (hasEdit) {
            mBind.roundTvConfirm.visibility = View.VISIBLE
            mBind.roundTvConfirm.setBackgroundColor(Color.parseColor(CompanyConfig.globalThemeColor))
            mBind.roundTvConfirm.setText(confirmList[type])
            mBind.tvPersonalInfoNameTips.text = personalInfoNameTipsList[type]
        } else {
            mBind.roundTvConfirm.visibility = View.GONE
            mBind.tvPersonalInfoNameTips.text = resources.getString(R.string.text_have_already_changed_it_once)
        }
        // A null or empty value shows the not-filled-out text rather than a blank line.
        mBind.tvPersonalInfoName.text = if (params.isNullOrEmpty()) {
            resources.getString(R.string.text_not_filled_out)
        } else {
            // Birthday values arrive as yyyy-MM-dd and are displayed with the year dropped, in
            // MM-dd form.
            if (type == 4) {
                TimeUtils.date2String(TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(params), "MM-dd")
            } else
                params
        }
        initListener(type)
    }

    private fun initListener(type: Int) {
        mBind.roundTvConfirm.setOnClickListener {
            // The phone number (type 6) has its own screen; every other type goes through
            // StartPageUtils with the same index.
            if (6 == type) {
                Intent(
                    this@PersonalInfoModifyActivity,
                    ModifyPhoneNumberActivity::class.java
                ).run {
                    startActivity(this)
                }
            } else {
                StartPageUtils.startEditPersonalInfo(this,type)
            }
            // This screen closes after either hand-off, so going back from the editor skips it.
            finish()
        }
    }

    /**
     * 解析跳转类型
     */
    private fun decodeTypeName(type: Int): String {
        // Types 1, 2 and any other unlisted value give an empty title.
        return when (type) {
            0 -> resources.getString(R.string.text_word_name)
            3 -> resources.getString(R.string.text_word_sex)
            4 -> resources.getString(R.string.text_word_birthday)
            5 -> resources.getString(R.string.text_entry_time)
            6 -> resources.getString(R.string.text_phone_number)
            else -> ""
        }
    }

    companion object {
        /**
         * @param type  跳转的哪个页面
         * @param value  初始数据
         * @param hasEdit  是否可修改
         */
        fun turn(context: Context, type: Int?, value: String?, hasEdit: Boolean?) {
            val intent = Intent(context, PersonalInfoModifyActivity::class.java)
            // Casting to Serializable selects the putExtra overload that accepts nullable
            // arguments; a stored Integer is still readable by getIntExtra, and a null falls back
            // to the reader's default, -1 for type and false for bool.
            intent.putExtra("type", type as Serializable?)
            intent.putExtra("params", value)
            intent.putExtra("bool", hasEdit as Serializable?)
            context.startActivity(intent)
        }
    }
}
