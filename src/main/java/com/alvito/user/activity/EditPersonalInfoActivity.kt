/*
 * Lets the user edit one personal-profile field, chosen by the integer "type" extra. The values 0
 * to 5 select name, email, ID number, sex, birthday and entry time, and each value indexes a set
 * of parallel arrays. Name, email and ID number are typed. Sex, birthday and entry time are filled
 * from pickers that open when the input is touched. Confirming shows a dialog, then builds a
 * key/value map and sends it to the view model as an edit event while a loading state shows. The
 * view model answers with effects, and the reply effect writes the changed field into the cached
 * profile held by UserManager and closes the screen.
 */
package com.alvito.user.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserEditPersonalInfoActivityBinding
import com.alvito.user.effect.EditPersonalInfoEffect
import com.alvito.user.effect.EditPersonalInfoEvent
import com.alvito.user.effect.EditPersonalInfoState
import com.alvito.user.popup.BaseCommonPopup
import com.alvito.user.popup.InfoSelectBirthdayPop
import com.alvito.user.popup.SexSelectPopup
import com.alvito.user.viewmodle.EditPersonalInfoVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.text.SimpleDateFormat
import java.util.Date

class EditPersonalInfoActivity :
    LoadingMviActivity<EditPersonalInfoState, EditPersonalInfoEffect, EditPersonalInfoEvent, EditPersonalInfoVM, UserEditPersonalInfoActivityBinding>() {

    /**
     * Titles per field, indexed by type like the other arrays below; all of them are filled in
     * initData and stay empty until then.
     */
    var summaryTip: Array<String> = arrayOf()
    var newTip: Array<String> = arrayOf()
    var hitTip: Array<String> = arrayOf()
    /**
     * The field being edited; it is -1 when the extra is missing, which makes every index-based
     * step below skip or fall back.
     */
    var type: Int = -1
    var paramKeys: Array<String> = arrayOf()
    var mSexList: Array<String> = arrayOf()
    var contentList: Array<String> = arrayOf()
    /**
     * The full yyyy-MM-dd birthday is kept here apart from the input, which shows only month and
     * day; editInfo sends this value for type 4.
     */
    var birthday: String = ""
    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    override val VM: EditPersonalInfoVM by
        ViewModelLazy(
            EditPersonalInfoVM::class,
            { viewModelStore },
            { defaultViewModelProviderFactory })

    /**
     * Effects from the view model; both hide variants call showContent to end the loading state
     * that editInfo started with showLoading.
     */
    override fun renderViewEffect(eff: EditPersonalInfoEffect) {
        when (eff) {
            is EditPersonalInfoEffect.ReplyEditInfo -> {
                returnEditInfo(eff.params)
            }
            is EditPersonalInfoEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is EditPersonalInfoEffect.HideLoadingToast -> {
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is EditPersonalInfoEffect.HideLoading -> {
                showContent()
            }
        }
    }


    override fun initVBAndGetRootView(): View {
        mBind = UserEditPersonalInfoActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the init calls because all three of them index their arrays by type.
        type = intent.getIntExtra("type", -1)
        initData()
        initView()
        initListener()

    }

    private fun initData() {

        summaryTip = arrayOf(
            this.resources.getString(R.string.text_word_name),
            this.resources.getString(R.string.text_word_email),
            this.resources.getString(R.string.text_id_of_certificate),
            this.resources.getString(R.string.text_word_sex),
            this.resources.getString(R.string.text_word_birthday),
            this.resources.getString(R.string.text_entry_time)
        )
        newTip = arrayOf(
            this.resources.getString(R.string.text_edit_name_summary_tips),
            this.resources.getString(R.string.text_edit_email_summary_tips),
            this.resources.getString(R.string.text_edit_idcard_summary_tips),
            this.resources.getString(R.string.text_edit_sex_summary_tips),
            this.resources.getString(R.string.text_edit_birthday_summary_tips),
            this.resources.getString(R.string.text_edit_entry_time_summary_tips)
        )
        hitTip = arrayOf(
            this.resources.getString(R.string.text_please_input_real_name),
            this.resources.getString(R.string.text_please_input_email),
            this.resources.getString(R.string.text_please_input_idcard),
            this.resources.getString(R.string.text_please_sex),
            this.resources.getString(R.string.text_please_birthday),
            this.resources.getString(R.string.text_please_entry_time)
        )
        // Sent as the "key" entry of the request map; their order must match the string arrays
        // above.
        paramKeys = arrayOf("userName", "email", "idCard", "sex", "birthday", "entryAt")
        // Order matters: editInfo sends the position plus one, so the first entry becomes 1 and
        // the second 2.
        mSexList = arrayOf(
            this.resources.getString(R.string.text_word_male),
            this.resources.getString(R.string.text_word_female)
        )
        // Confirmation text per field; the email and ID number positions hold empty strings.
        contentList = arrayOf(
            this.resources.getString(R.string.text_name_can_be_changed_only_once_sure),
            "",
            "",
            this.resources.getString(R.string.text_sex_can_be_changed_only_once_sure),
            this.resources.getString(R.string.text_birthday_can_be_changed_only_once_sure),
            this.resources.getString(R.string.text_entry_time_can_be_changed_only_once_sure)
        )

    }

    private fun initView() {
        // An out-of-range type leaves the toolbar title, labels and hint unset instead of throwing
        // on the array access.
        if (type >= 0 && type < 6) {
            XTopToolBar.Builder(mBind.topBar)
                .setImgLeftClick {
                    finish()
                }.setCenterTitle(summaryTip[type])
                .applys()
            mBind.tvSummary.text = summaryTip[type]
            mBind.tvTip.text = newTip[type]
            mBind.etInput.hint = hitTip[type]
        }
        val color = Color.parseColor(CompanyConfig.globalThemeColor)
        // Alpha 80 of 255 gives a faded theme colour, the inactive look of the confirm button
        // until text is entered.
        val transparentColor = Color.argb(80, Color.red(color), Color.green(color), Color.blue(color))
        mBind.tvConfirm.setBackgroundColor(transparentColor)
    }

    private fun initListener() {
        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changBg(s)
            }

        })
        // Every change goes through a confirmation dialog, and only its confirm button reaches
        // variateParam; getOrElse yields an empty message for a type without an entry.
        mBind.tvConfirm.setOnClickListener {
            BaseCommonPopup.Builder(this).setTouchOutside(false)
                .setTitle(this.resources.getString(R.string.text_ensure_the_change))
                .setContent(contentList.getOrElse(type) { "" })
                .setConfirm(this.resources.getString(R.string.text_confirm_the_change))
                .setCancel(this.resources.getString(R.string.text_cancel)).setCallback(
                    object : BaseCommonPopup.Callback {
                        override fun cancel(popup: CenterPopupView) {

                        }

                        override fun confirm(popup: CenterPopupView) {
                            variateParam()
                        }

                    }
                ).show()

        }
        mBind.ivClear.setOnClickListener {
            mBind.etInput.setText("")
        }

        // Sex, birthday and entry time are picked from popups rather than typed.
        if (3 <= type && type < 6) {
            // Returning true consumes every touch, so the field never takes focus and the keyboard
            // stays down; the picker opens once per press, on ACTION_DOWN.
            mBind.etInput.setOnTouchListener { _,event ->
                if(event.action == MotionEvent.ACTION_DOWN){
                    when (type) {
                        3 -> {
                            KeyboardUtils.hideSoftInput(mBind.etInput)
                            val popup = SexSelectPopup(
                                this,
                                this.resources.getString(R.string.text_word_sex),
                                mSexList.toMutableList(),
                                object : SexSelectPopup.OnItemSelectCallBack {
                                    override fun onSelected(position: Int) {
                                        // position indexes the same list the popup was given, so
                                        // the shown label and the later indexOf lookup in editInfo
                                        // match.
                                        val text = mSexList[position]
                                        mBind.etInput.setText(text)
                                        mBind.etInput.setSelection(text.length)
                                    }
                                })
                            XPopup.Builder(this).asCustom(popup).show()
                        }
                        4 -> {
                            KeyboardUtils.hideSoftInput(mBind.etInput)
                            // This birthday picker is passed the type value 4 through setType,
                            // while the entry-time picker below is built without it.
                            InfoSelectBirthdayPop.Builder(this)
                                .setTitle(this.resources.getString(R.string.text_word_birthday))
                                .setType(type)
                                .setCallBack(object : InfoSelectBirthdayPop.DateSelectCallBack {
                                    override fun onDateSelected(date: Date) {
                                        // A chosen date formatted as 1990-03-07 is stored in
                                        // birthday as is and shown as 03-07 after the round trip
                                        // through TimeUtils.
                                        val format = SimpleDateFormat("yyyy-MM-dd")
                                        val text = format.format(date)
                                        val text1 = TimeUtils.date2String(
                                            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                                                .parse(text), "MM-dd"
                                        )
                                        birthday = text
                                        mBind.etInput.setText(text1)
                                        mBind.etInput.setSelection(text1.length)
                                    }
                                })
                                .build().show()
                        }
                        5 -> {
                            KeyboardUtils.hideSoftInput(mBind.etInput)
                            InfoSelectBirthdayPop.Builder(this)
                                .setTitle(this.resources.getString(R.string.text_entry_time))
                                .setCallBack(object : InfoSelectBirthdayPop.DateSelectCallBack {
                                    override fun onDateSelected(date: Date) {
                                        val format = SimpleDateFormat("yyyy-MM-dd")
                                        val text = format.format(date)
                                        // Entry time is shown in full yyyy-MM-dd form, and
                                        // editInfo later sends it straight from the input.
                                        mBind.etInput.setText(text)
                                        mBind.etInput.setSelection(text.length)
                                    }
                                })
                                .build().show()
                        }
                        else -> {}
                    }
                }
                return@setOnTouchListener true
            }

        } else {
            mBind.etInput.setOnClickListener {

            }
        }

    }

    /**
     * Runs after each edit, including setText from the pickers and the clear button, so those
     * paths also update the confirm button.
     */
    private fun changBg(s: Editable?) {
        val color = Color.parseColor(CompanyConfig.globalThemeColor)
        // Text made only of spaces counts as empty here, which hides the clear icon and keeps
        // confirm disabled.
        if (s.toString().trim().isNotEmpty()) {
            mBind.ivClear.visibility = View.VISIBLE
            mBind.tvConfirm.setBackgroundColor(color)
            mBind.tvConfirm.isEnabled = true
        } else {
            mBind.ivClear.visibility = View.GONE
            val transparentColor =
                Color.argb(80, Color.red(color), Color.green(color), Color.blue(color))
            mBind.tvConfirm.setBackgroundColor(transparentColor)
            mBind.tvConfirm.isEnabled = false
        }
    }

    /**
     * Called from the dialog's confirm; an empty field returns without a request, but text made
     * only of spaces still passes this check.
     */
    fun variateParam() {
        //如果编辑框 非空直接提交
        if (TextUtils.isEmpty(mBind.etInput.text)) return
        editInfo()
    }

    private fun editInfo() {
        val params = hashMapOf<String, Any>()
        // A type outside 0 to 5 sends nothing and shows no loading.
        if (type >= 0 && type < 6) {
            val paramKey = paramKeys[type]
            if (type == 3) {
                params["key"] = paramKey
                // indexOf returns -1 for text outside the list, which would send 0; the second
                // entry, for example, sends 2.
                params["value"] = mSexList.indexOf(mBind.etInput.text.toString()) + 1
            } else if (type == 4) {
                params["key"] = paramKey
                // Sends the full date kept in birthday, not the MM-dd text in the input.
                params["value"] = birthday
            } else {
                params["key"] = paramKey
                params["value"] = mBind.etInput.text.toString()
            }
            // Loading stays until a HideLoading, HideLoadingToast or ReplyEditInfo effect calls
            // showContent.
            showLoading(false)
            VM.process(EditPersonalInfoEvent.EditPersonInfo(params))
        }
    }

    /**
     * Handles the ReplyEditInfo payload. The first field key found in the map, checked in this
     * order, is copied into the cached profile, and its edit flag is set to 0. The casts expect a
     * String for name, email and entry time and an Int for sex. The birthday branch reads the
     * activity's own birthday field rather than the map, and an ID number key matches no branch.
     */
    private fun returnEditInfo(param: HashMap<String, Any>) {
        showContent()
        val personalInfo = UserManager.getManager().getPersonalInfo()
        if (param.containsKey("userName")) {
            personalInfo?.setUserName(param.get("userName") as String)
            personalInfo?.editUserName = 0
        } else if (param.containsKey("email")) {
            personalInfo?.setEmail(param.get("email") as String)
            personalInfo?.editEmail = 0
        } else if (param.containsKey("sex")) {
            personalInfo?.setSex(param.get("sex") as Int)
            personalInfo?.editSex = 0
        } else if (param.containsKey("birthday")) {
            personalInfo?.setBirthday(birthday)
            personalInfo?.editBirthday = 0
        } else if (param.containsKey("entryAt")) {
            personalInfo?.setEntryAt(param.get("entryAt") as String)
            personalInfo?.editEntryAt = 0
        }
        // With no cached profile nothing is saved and no success toast shows, but the screen still
        // finishes.
        if (personalInfo != null) {
            UserManager.getManager().setPersonalInfo(personalInfo)
            ToastUtil.show(this, this.resources.getString(R.string.text_edit_success))
        }
        finish()
    }

}
