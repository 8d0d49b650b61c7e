/*
 * Lets the user bind a card either by typing a card number or password or by scanning a QR code.
 * Typed text is regrouped into blocks of four, stripped of spaces and sent to the view model as
 * SetCardPwdValue. The bind button's enabled state follows uiState.buttonState. Tapping the
 * button, or a usable scan result, shows loading and sends a verify event. The view model answers
 * through effects rendered in renderViewEffect, and the confirm dialog's onSuccess callback sends
 * StartBindPhonePage to move on.
 */
package com.alvito.module.wallet.ui.activity

import android.Manifest
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.BaseBindCardMulitTypePopup
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.ShortLinkResolver
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletNewTiedCardActivityBinding
import com.alvito.module.wallet.model.CardValidateModel
import com.alvito.module.wallet.ui.AllCapTransformationMethod
import com.alvito.module.wallet.ui.fragment.ConfirmTiedCardFragment
import com.alvito.module.wallet.ui.pop.TiedCardWarmingPopup
import com.alvito.module.wallet.uistate.TiedCardWithNumberEffect
import com.alvito.module.wallet.uistate.TiedCardWithNumberEvent
import com.alvito.module.wallet.uistate.TiedCardWithNumberUiState
import com.alvito.module.wallet.vm.TiedCardWithNumberVM
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Implements ConfirmTiedCardFragment.Callback so the confirm dialog opened by showConfirmPopup can
 * report the user's final decision back here.
 */
class TiedCardWithNumberActivity :
    LoadingMviActivity<TiedCardWithNumberUiState,
            TiedCardWithNumberEffect,
            TiedCardWithNumberEvent,
            TiedCardWithNumberVM,
            WalletNewTiedCardActivityBinding>(),
    ConfirmTiedCardFragment.Callback {

    /**
     * getVM returns this same instance.
     */
    private val viewModel by viewModels<TiedCardWithNumberVM>()

    override fun initVBAndGetRootView(): View {
        setMBind(WalletNewTiedCardActivityBinding.inflate(layoutInflater))
        return mBind.root
    }

    override fun getVM(): TiedCardWithNumberVM = viewModel

    /**
     * initView, initData and initListener run in this order after super.onCreate, so they can read
     * mBind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mBind.etInput.transformationMethod = AllCapTransformationMethod()
        // Focuses the input and opens the keyboard so the user can type at once.
        mBind.etInput.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            KeyboardUtils.showSoftInput(this)
        }
    }

    /**
     * 观察数据
     */
    private fun initData() {
        lifecycleScope.launchWhenCreated {
            // Negating, de-duplicating and negating back means changButton runs only when
            // buttonState actually changes. For example, states true, true, false give two calls:
            // true, then false.
            vm.uiState.map { !it.buttonState }.distinctUntilChanged().collect {
                changButton(buttonState = !it)
            }
        }
    }

    /**
     * 重写ViewEffect
     * @param eff TiedCardWithNumberEffect
     */
    override fun renderViewEffect(eff: TiedCardWithNumberEffect) {
        // ReplyLoginOut is matched, but nothing is done for it here.
        when (eff) {
            is TiedCardWithNumberEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is TiedCardWithNumberEffect.HideLoading -> {
                // Leaves the loading state entered through showLoading(false) before each verify
                // request.
                showContent()
            }
            is TiedCardWithNumberEffect.ShowConfirmPopup -> {
                showConfirmPopup(eff.result)
            }
            is TiedCardWithNumberEffect.ShowErrorPopup -> {
                showErrPopup(eff.message)
            }
            is TiedCardWithNumberEffect.ShowBindCardMulitTypePopup -> {
                showBindCardMulitTypePopup(eff.code)
            }
            is TiedCardWithNumberEffect.ReplyLoginOut -> {

            }
        }
    }

    /**
     * 显示验证成功二次确认弹框
     * @param cardDTO CardValidateModel?
     */
    private fun showConfirmPopup(cardDTO: CardValidateModel?) {
        // A null validation result opens no dialog.
        if (cardDTO == null) return
        val fragment = ConfirmTiedCardFragment.newInstance(cardDTO, false, null)
        val supportFragmentManager = supportFragmentManager
        // The injector is told about the fragment under the same tag just before the real show
        // call.
        WindowShowInjector.dialogFragmentShow(fragment, supportFragmentManager, "ConfirmTiedCardFragment")
        fragment.show(supportFragmentManager, "ConfirmTiedCardFragment")
    }

    /**
     * 展示返回码不同类型的提示框
     * @param code String?
     */
    private fun showBindCardMulitTypePopup(code: String?) {
        BaseBindCardMulitTypePopup
            .Builder(this)
            .setBindType(code)
            .setCallback(
                object : BaseBindCardMulitTypePopup.Callback {
                    override fun confirm(popup: CenterPopupView, code: String?) {
                        // Only a confirm on CODE_28 sends LoginOut; other codes and cancel do
                        // nothing here.
                        if (code == HttpStatusCode.CODE_28.code) {
                            vm.process(TiedCardWithNumberEvent.LoginOut)
                        }
                    }

                    override fun cancel(popup: CenterPopupView) {
                    }
                })
            .setTouchOutside(false)
            .show()
    }

    /**
     * 验证失败提示框
     * @param errMsg String?
     */
    private fun showErrPopup(errMsg: String?) {
        when {
            // A null or empty message shows no popup.
            TextUtils.isEmpty(errMsg) -> return
            else -> {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(TiedCardWarmingPopup(this, errMsg.orEmpty()) as BasePopupView)
                    .show()
            }
        }
    }

    /**
     * 切换按钮颜色
     * @param buttonState Boolean
     */
    private fun changButton(buttonState: Boolean) {
        // Enabled and disabled states get different color resources, and the click listener can
        // only fire while the button is enabled.
        if (buttonState) {
            mBind.tvTied.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.alvito.module.wallet.R.color.col_2c7dff
                )
            )
            mBind.tvTied.isEnabled = true
        } else {
            mBind.tvTied.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.alvito.module.wallet.R.color.col_8c2c7dff
                )
            )
            mBind.tvTied.isEnabled = false
        }
    }

    /**
     * 设置监听
     */
    private fun initListener() {
        // The toolbar's left image closes the activity.
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
            ViewClickInjector.viewOnClick(null, it)
            finish()
        }.applys()

        // Hides the keyboard before the permission tip and scanner appear.
        mBind.ivTiedCardScan.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            KeyboardUtils.hideSoftInput(this)
            callPermissions()
        }

        mBind.etInput.addTextChangedListener(object : TextWatcher {
            // deleteSelect is the cursor position to restore after reformatting. lastString is the
            // last formatted text written in afterTextChanged.
            var deleteSelect:Int = 0
            var lastString:String = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("","")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips changes at position 0 that insert nothing.
                if(start == 0 && count == 0) return
                val string = mBind.etInput.text.toString()
                // While lastString is still empty, deleteSelect keeps its old value and the cursor
                // falls back to it.
                if(TextUtils.isEmpty(string) || TextUtils.isEmpty(lastString)) return
                val addSpaceByCredit = addSpaceByCredit(string)
                // If the formatted text is not longer than before, as after a deletion, the cursor
                // stays at start; otherwise it moves to the end. For example, lastString "1234"
                // plus a typed "5" formats to "1234 5", length 6 > 4, so deleteSelect becomes 6.
                deleteSelect = if(addSpaceByCredit.length <= lastString.length){
                    start
                }else{
                    addSpaceByCredit.length
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The view model gets the text without spaces, so "1234 5678" is sent as
                // "12345678".
                vm.process(
                    TiedCardWithNumberEvent.SetCardPwdValue(
                        s.toString().replace(" ", "")
                    )
                )
                // 删除按钮显示与隐藏
                val string = mBind.etInput.text.toString()
                if (TextUtils.isEmpty(string)) {
                    mBind.ivEtDelete.visibility = View.GONE
                    return
                }
                mBind.ivEtDelete.visibility = View.VISIBLE
                val addSpaceByCredit = addSpaceByCredit(string)
                lastString = addSpaceByCredit
                // setText fires this watcher again. The second pass finds the text already
                // formatted, so it skips this block and the loop ends.
                if(string != addSpaceByCredit) {
                    mBind.etInput.setText(addSpaceByCredit)
                    // The cursor lands at deleteSelect, capped at the formatted length.
                    val selection = if(deleteSelect > addSpaceByCredit.length) addSpaceByCredit.length else deleteSelect
                    mBind.etInput.setSelection(selection)
                }
            }
        })

        mBind.tvTied.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            KeyboardUtils.hideSoftInput(this)
            tiedValidateCard()
        }

        // Clearing the text runs afterTextChanged with empty input, which sends an empty value and
        // hides this delete icon.
        mBind.ivEtDelete.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            mBind.etInput.setText("")
        }

        // The cursor is shown only while the soft keyboard is open (height above zero).
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            mBind.etInput.isCursorVisible = height > 0
        }
    }

    /**
     * 请求照相权限
     */
    private fun callPermissions() {
        // The tip popup stays up while the permission request is pending and is dismissed in the
        // request callback.
        var loadingPopupView: BasePopupView? = null
        try {
            loadingPopupView = PermissionTipsPopup.Builder(this)
                .setTitle(getString(R.string.text_permission_tip_photo_and_cache_key))
                .setContent(getString(R.string.text_permission_tip_photo_and_cache_value))
                .setTouchOutside(true)
                .show()
        } catch (e: Throwable) {
            // If the tip popup cannot be shown, no permissions are requested and scanning does not
            // start.
            return
        }
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request { allGranted, _, deniedList ->
                loadingPopupView?.dismiss()
                // Scanning starts only when all three permissions are granted; otherwise the
                // denied ones are shown in DeniedPermissionV2Popup.
                if (allGranted) {
                    // 启动扫描
                    scanCode()
                } else {
                    DeniedPermissionV2Popup.show(
                        this,
                        deniedList,
                        false,
                        getString(R.string.text_permission_tip_photo_and_cache_value)
                    )
                }
            }
    }

    /**
     * 启动扫码
     */
    private fun scanCode() {
        val builder = MNScanConfig.Builder()
            .setScanColor("#22CE6B")
            .isShowVibrate(false)//设置是否震动
            .isShowBeep(true)//设置是否开启声音提示
            .isShowPhotoAlbum(true)//设置是否从相册选择
            .isShowLightController(true)//设置是否开启闪光灯
            .setSupportZoom(true)//设置是否支持双指缩放屏幕
            .setFullScreenScan(false)//设置是否为全屏识别
            .setScanFrameSizeScale(0.7f)//设置扫描框大小
            .builder()
        // The scanner reports back through the lambda instead of onActivityResult.
        MNScanManager.startScan(
            this, builder
        ) { resultCode, data ->
            this.handleScanResult(resultCode, data)
        }
    }

    /**
     * 处理扫描绑定卡结果
     * @param resultCode
     * @param data
     */
    private fun handleScanResult(resultCode: Int, data: Intent?) {
        // Only resultCode 0 with non-null data is handled; other results are ignored silently.
        if (data == null) return
        if (resultCode == 0) {
            val result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
            if (result.isNullOrEmpty()) return
            // Only the first scanned value is used.
            val bindCardResult = result[0]
            if (bindCardResult.isNullOrEmpty()) return
            // 先判断下扫描的二维码是不是带密码的直链
            lifecycleScope.launch {
                // The link is resolved on the IO dispatcher, and the result is read back in the
                // lifecycle scope.
                val resolveAndExtract = withContext(Dispatchers.IO) {
                    ShortLinkResolver.resolveAndExtract(bindCardResult)
                }
                val bindCode = resolveAndExtract.password
                val needBind = resolveAndExtract.needBind
                // The extracted password is used only when binding is needed and it contains "DFC"
                // in any letter case. Otherwise the raw scan text goes to continueHandle.
                if (needBind && !bindCode.isNullOrEmpty() && bindCode.uppercase().contains("DFC")) {
                    showLoading(false)
                    vm.process(TiedCardWithNumberEvent.QRCodeVerifyRequest(bindCode))
                } else {
                    continueHandle(bindCardResult)
                }
            }
        }
    }

    /**
     * 处理扫描绑多卡的二维码结果,合格的话继续
     * @param bindCardResult String   合成二维码
     */
    private fun continueHandle(bindCardResult: String) {
        //没有按密码解析处理这里处理一下
        if (bindCardResult.contains("https://") && bindCardResult.contains("qrcode=")) {
            // UrlQuerySanitizer drops unregistered parameters by default, so the flag is needed to
            // keep "qrcode".
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(bindCardResult)
            val bindCode = sanitizer.getValue("qrcode")
            if (!bindCode.isNullOrEmpty() && bindCode.uppercase().contains("DFC")) {
                showLoading(false)
                vm.process(TiedCardWithNumberEvent.QRCodeVerifyRequest(bindCode))
                return
            }
        }
        // 判断是不是合成二维码
        if (!bindCardResult.uppercase().contains("DFC")) {
            ToastUtil.show(this, "请扫描正确的二维码")
            return
        }
        showLoading(false)
        vm.process(TiedCardWithNumberEvent.QRCodeVerifyRequest(bindCardResult))
    }

    /**
     * 卡号密码验证
     */
    private fun tiedValidateCard() {
        // Empty input sends nothing. The view model already holds the value from SetCardPwdValue,
        // so the event carries no payload.
        if (TextUtils.isEmpty(mBind.etInput.text.toString())) return
        showLoading(false)
        vm.process(TiedCardWithNumberEvent.NumberPwdVerify)
    }

    /**
     * 增加字符串空格
     * @param string String?
     * @return String
     */
    private fun addSpaceByCredit(string: String?): String {
        // Strips spaces, keeps at most 16 characters, and puts a space after every fourth one
        // except the last. For example, "12345678901234567" becomes "1234 5678 9012 3456" and
        // "12345678" becomes "1234 5678", with no trailing space.
        if (string.isNullOrEmpty()) return ""
        var noSpaceString = string.replace(" ", "")
        if (noSpaceString.isEmpty()) return ""
        if (noSpaceString.length > 16) {
            noSpaceString = noSpaceString.substring(0, 16)
        }
        val sb = StringBuilder()
        for (i in 1..noSpaceString.length) {
            if (i % 4 == 0 && i != noSpaceString.length) {
                // Char plus String yields a String, so the character and its space are appended
                // together.
                sb.append(noSpaceString[i - 1] + " ")
            } else {
                sb.append(noSpaceString[i - 1])
            }
        }
        return sb.toString()
    }

    /**
     * 实现二次确认绑定卡回调
     * @param cardNo String
     */
    override fun onSuccess(cardNo: String?, checkedAgreement: Int) {
        // An empty card number is ignored; otherwise this activity is passed with the card number
        // and agreement flag for the next page.
        if (cardNo.isNullOrEmpty()) return
        vm.process(TiedCardWithNumberEvent.StartBindPhonePage(this, cardNo, checkedAgreement))
    }
}
