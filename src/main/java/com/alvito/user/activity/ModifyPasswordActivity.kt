/*
 * Runs the change-password screen with an MVI view model: edits to the old and new password fields
 * are sent to the view model as events, and the screen redraws from its state and one-off effects.
 * Its uiState stream drives only the confirm button's background. Pressing confirm checks both
 * fields locally, shows loading and sends FetchPubRsaKey; the response arrives later as effects.
 * These can show a toast, end the loading view, or log the user out and go to the login page.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserModifyPasswordActivityBinding
import com.alvito.user.effect.ModifyPasswordEffect
import com.alvito.user.effect.ModifyPasswordEvent
import com.alvito.user.effect.ModifyPasswordState
import com.alvito.user.view.MacbethInputFilter
import com.alvito.user.viewmodle.ModifyPasswordVM

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ModifyPasswordActivity :
    LoadingMviActivity<ModifyPasswordState, ModifyPasswordEffect, ModifyPasswordEvent, ModifyPasswordVM, UserModifyPasswordActivityBinding>() {

    override val VM: ModifyPasswordVM by viewModels()

    /**
     * Stores the inflated binding in mBind, which every view access below reads, and returns the
     * inflated root.
     */
    override fun initVBAndGetRootView(): View {
        mBind = UserModifyPasswordActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * initView sets the new-password filters before initListener attaches watchers, so the
     * watchers only see filtered text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        lifecycleScope.launchWhenCreated {
            // distinctUntilChanged means the background is only reset when buttonState flips, so
            // typing more characters while it stays true changes nothing.
            VM.uiState
                .map { it.buttonState }
                .distinctUntilChanged()
                .collect { changButtonState(it) }
        }
    }

    private fun initView() {
        // Drops a typed space or newline from the new password
        val inputFilter =
            InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned?, _: Int, _: Int ->
                return@InputFilter if (source.toString().contentEquals(" ") || source.toString()
                        .contentEquals("\n")
                ) "" else null
            }
        // The space filter only matches when the inserted text is exactly " " or "\n", so a typed
        // space is dropped but pasting "a b" passes whole.
        mBind.etNewPwd.filters = arrayOf(inputFilter, MacbethInputFilter(20))
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick(View.OnClickListener {
            finish()
        }).applys()

        // The button stays clickable whatever buttonState is, so checkInput does its own emptiness
        // check.
        mBind.tvConfirm.setOnClickListener {
            checkInput()
        }

        mBind.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("", "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("", "")
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, deletions included, sends the whole current text instead of a
                // change.
                VM.process(ModifyPasswordEvent.SetNewPassword(s.toString()))
            }
        })

        mBind.etOldPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("", "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("", "")
            }

            override fun afterTextChanged(s: Editable?) {
                VM.process(ModifyPasswordEvent.SetOldPassword(s.toString()))
            }
        })
    }

    override fun renderViewEffect(eff: ModifyPasswordEffect) {
        when (eff) {
            is ModifyPasswordEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is ModifyPasswordEffect.HideLoadingToast -> {
                // Ends the loading view before the toast, so the message shows over the content.
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is ModifyPasswordEffect.HideLoading -> {
                showContent()
            }
            is ModifyPasswordEffect.ReplyResetPassword -> {
                replyResetPassword()
            }
        }
    }

    private fun replyResetPassword() {
        // Runs in order: log out, clear member info, open the login page tagged "loginOut", close
        // other pages except it, then this one.
        UserManager.manager.logOut(this, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(this, null, "loginOut")
        StartPageUtils.finishExceptLoginIndexPage()
        finish()
    }

    private fun changButtonState(state: Boolean) {
        if (state) {
            mBind.tvConfirm.setBackgroundResource(R.drawable.user_shape_account_edited_bg)
        } else {
            mBind.tvConfirm.setBackgroundResource(R.drawable.user_shape_account_edit_bg)
        }
    }

    private fun checkInput() {
        when {
            // Trimming here is only for the check, so "   " counts as empty and stops before
            // loading starts.
            TextUtils.isEmpty(mBind.etOldPwd.text.toString().trim()) -> {
                ToastUtil.show(this, resources.getString(R.string.text_input_old_password))
                return
            }
            TextUtils.isEmpty(mBind.etNewPwd.text.toString().trim()) -> {
                ToastUtil.show(this, resources.getString(R.string.text_input_new_password))
                return
            }
        }
        // The loading view stays until a HideLoading or HideLoadingToast effect arrives.
        showLoading(true)
        VM.process(ModifyPasswordEvent.FetchPubRsaKey)
    }
}
