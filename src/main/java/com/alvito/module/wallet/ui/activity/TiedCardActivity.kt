/*
 * Lets the user bind a card by typing its password into a field that shows it in groups of four,
 * or by scanning a QR code, and sends each request to TiedCardVM as an event. The activity reacts
 * to the view model in two ways: effects arrive in renderViewEffect, and the enabled state of the
 * bind button is collected from uiState. onCreate reads the intent extras, sets up the view,
 * starts collecting state, asks for company info, wires listeners, and then runs the automatic
 * verification. Scanned text goes through short-link resolution first and then through
 * continueHandle, which is the fallback parser.
 */
package com.alvito.module.wallet.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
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
import com.alvito.module.wallet.model.CompanyInfoModel
import com.alvito.module.wallet.model.params.BindCardParams
import com.alvito.module.wallet.ui.AllCapTransformationMethod
import com.alvito.module.wallet.ui.fragment.ConfirmTiedCardFragment
import com.alvito.module.wallet.ui.pop.TiedCardWarmingPopup
import com.alvito.module.wallet.uistate.TiedCardEffect
import com.alvito.module.wallet.uistate.TiedCardEvent
import com.alvito.module.wallet.uistate.TiedCardUiState
import com.alvito.module.wallet.vm.TiedCardVM
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 绑定提货卡
 */
class TiedCardActivity :
    LoadingMviActivity<TiedCardUiState, TiedCardEffect, TiedCardEvent, TiedCardVM, WalletNewTiedCardActivityBinding>(),
    ConfirmTiedCardFragment.Callback {

    /**
     * QR code passed in through the "code" extra. It is verified at once only when mIsUserBind is
     * also true.
     */
    private var mCardQRCode: String? = null

    /**
     * Set from the "bool" extra and defaults to false. When false, no automatic verification runs
     * even if a code was passed.
     */
    private var mIsUserBind = false

    override val VM: TiedCardVM by viewModels()

    override fun initVBAndGetRootView(): View {
        mBind = WalletNewTiedCardActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * getIndentData must run before autoVerifyQRCode, because the verification reads the two
     * fields that getIndentData fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIndentData()
        initView()
        initData()
        initListener()

        autoVerifyQRCode()
    }

    private fun getIndentData() {
        mIsUserBind = intent.getBooleanExtra("bool",false)
        mCardQRCode = intent.getStringExtra("code")
    }

    private fun autoVerifyQRCode(){
        // Both conditions are needed. A null or empty code skips the check, so the forced unwrap
        // on the next lines cannot be reached with null.
        if (mIsUserBind && !TextUtils.isEmpty(mCardQRCode)){
            showLoading(false)
            VM.process(TiedCardEvent.QRCodeVerifyRequest(mCardQRCode!!))
        }
    }

    private fun initView() {
        // A TransformationMethod only changes what the field displays. The text that the watcher
        // reads and sends to the view model is left as typed.
        mBind.etInput.transformationMethod = AllCapTransformationMethod()

        mBind.etInput.setFocusable(true)
        mBind.etInput.setFocusableInTouchMode(true)
        mBind.etInput.requestFocus()
        KeyboardUtils.showSoftInput(mBind.etInput)
    }

    /**
     * Each effect is a one-off command from the view model. Effects that end the screen, the
     * success effect and the logout effects, also call finish.
     */
    override fun renderViewEffect(eff: TiedCardEffect) {
        when (eff) {
            is TiedCardEffect.ShowToast -> {
                ToastUtil.show(this@TiedCardActivity, eff.message)
            }
            is TiedCardEffect.HideLoading -> {
                showContent()
            }
            is TiedCardEffect.ShowConfirmPopup -> {
                showConfirmPopup(eff.result)
            }
            is TiedCardEffect.ShowErrorPopup -> {
                showErrPopup(eff.message.orEmpty())
            }
            is TiedCardEffect.UserChangedCardSuccess -> {
                LiveEventBus.get<Any>("ev_refresh_welfare_card").post(0)
                finish()
            }
            is TiedCardEffect.ShowBindCardMulitTypePopup -> {
                showBindCardMulitTypePopup(eff.code)
            }
            is TiedCardEffect.ReplyLoginOut -> {
                actionLoginOut()
            }
            is TiedCardEffect.HideLoadingToast -> {
                ToastUtil.show(this@TiedCardActivity, eff.message)
                actionLoginOut()
            }
            is TiedCardEffect.ReplayCompanyInfoData -> {
                dealCompanyInfoData(eff.result)
            }

        }
    }

    private fun dealCompanyInfoData(result: CompanyInfoModel?){
        // A null result, a missing unionConfig or a null flag all default to showing the scan
        // button. INVISIBLE hides the button but keeps its space in the layout.
        val isShow = result?.unionConfig?.supportO2oScan ?: true
        mBind.ivTiedCardScan.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    //去登录页
    private fun actionLoginOut() {
        // Order matters here. The session is logged out and member info cleared before the login
        // page starts. Then every other page except the login page is finished, and this activity
        // finishes last.
        UserManager.manager.logOut(this@TiedCardActivity, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(this, null, "loginOut")
        StartPageUtils.finishExceptLoginIndexPage()
        finish()
    }

    private fun initData() {
        lifecycleScope.launchWhenCreated {
            // distinctUntilChanged makes changButton run only when buttonState actually flips, not
            // on every other state change such as each keystroke updating the password.
            VM.uiState.map { it.buttonState }
                .distinctUntilChanged()
                .collect {
                    changButton(it)
                }
        }
        VM.process(TiedCardEvent.GetCompanyInfoData)
    }

    private fun showConfirmPopup(cardDTO: CardValidateModel?) {
        // A null card result is ignored, so no dialog appears.
        if (cardDTO == null) return

        val params = BindCardParams(
            cardPassword = VM.uiState.value.cardPassword.replace(" ",""),
            cardQrCode =  VM.uiState.value.cardQRCode
        )

        val fragment = ConfirmTiedCardFragment.newInstance(
            cardDTO,
            true,
            params
        )
        val fm = supportFragmentManager
        WindowShowInjector.dialogFragmentShow(fragment, fm, "ConfirmTiedCardFragment")
        fragment.show(fm, "ConfirmTiedCardFragment")
    }

    private fun showErrPopup(errMsg: String) {
        if (TextUtils.isEmpty(errMsg)) return

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(TiedCardWarmingPopup(this, errMsg))
            .show()
    }

    /**
     * The popup's confirm button acts only for the CODE_28 status, where it sends a LoginOut
     * event. Other codes, and cancel, just close the popup.
     */
    private fun showBindCardMulitTypePopup(code: String?) {
        BaseBindCardMulitTypePopup.Builder(this)
            .setBindType(code)
            .setCallback(object : BaseBindCardMulitTypePopup.Callback {
                override fun confirm(popup: CenterPopupView, code: String?) {
                    if (code == HttpStatusCode.CODE_28.code) {
                        VM.process(TiedCardEvent.LoginOut)
                    }
                }

                override fun cancel(popup: CenterPopupView) {

                }
            })
            .setTouchOutside(false)
            .show()
    }

    fun changButton(state: Boolean) {
        // Color.parseColor throws IllegalArgumentException if the configured theme color cannot be
        // parsed.
        val mainColorInt: Int = Color.parseColor(CompanyConfig.globalThemeColor);

      // Same RGB as the theme color, with alpha 80 of 255, so the disabled button shows as a faded
      // version of the enabled one.
      val halfColor = Color.argb(
           80,
            Color.red(mainColorInt),
            Color.green(mainColorInt),
            Color.blue(mainColorInt)
        )

        if (state) {
            mBind.tvTied.setBackgroundColor(mainColorInt);
            mBind.tvTied.setEnabled(true)
        } else {
            mBind.tvTied.setBackgroundColor(halfColor);
            mBind.tvTied.setEnabled(false)
        }
    }

    private fun initListener() {
        mBind.ivTiedCardScan.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            callPermissions()
        }
        mBind.tvTied.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)

            tiedCard()
        }
        mBind.etInput.addTextChangedListener(object : TextWatcher {
            // Formatted text from the previous afterTextChanged pass. It starts empty, so the
            // first character typed skips the cursor bookkeeping in onTextChanged.
            var lastString: String = ""
            // Cursor position that afterTextChanged will restore after it rewrites the text with
            // spaces.
            private var deleteSelect: Int = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("", "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Returns early on changes that insert nothing at position 0, such as clearing the
                // field.
                if (start == 0 && count == 0)
                    return
                val input: String? = mBind.etInput.text.toString()
                if (TextUtils.isEmpty(input) || TextUtils.isEmpty(lastString))
                    return
                val newString = addSpaceByCredit(input!!)
                //判断是否是删除字符串的动作,并记录当前光标所在的位置
                if (newString.length <= lastString.length)
                    deleteSelect = start
                else
                    deleteSelect = newString.length
            }

            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped before the value goes to the view model. The value is not
                // cut to 16 characters here, but the setText below triggers this watcher again
                // with the truncated text.
                VM.process(TiedCardEvent.SetCardPwdValue(s.toString().replace(" ","")))
                val input: String? = mBind.etInput.text.toString()
                if (TextUtils.isEmpty(input)) {
                    mBind.ivEtDelete.visibility = View.GONE
                    return
                } else
                    mBind.ivEtDelete.visibility = View.VISIBLE
                val newString = addSpaceByCredit(input!!)
                //字符串是否改变
                lastString = newString
                // Stops the recursion: setText below fires the watcher again, and on that pass the
                // text already equals its formatted form.
                if (input == newString)
                    return
                mBind.etInput.setText(newString)
                //当前光标所在的位置 记录的光标位置 最终要设置的位置
                val selectEndLocation: Int = if (deleteSelect > newString.length)
                    newString.length
                else
                    deleteSelect

                mBind.etInput.setSelection(selectEndLocation)
            }
        })
        mBind.ivEtDelete.setOnClickListener {
            mBind.etInput.setText("")
        }

        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick { finish() }
            .applys();

        // The cursor is visible only while the soft keyboard is open, that is, while its height is
        // above 0.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            mBind.etInput.isCursorVisible = height > 0
        }

    }


    /**
     * 绑卡
     */
    private fun tiedCard() {
        // The view model takes the password from state, which SetCardPwdValue keeps up to date. So
        // this event carries no data.
        showLoading(false)
        VM.process(TiedCardEvent.PwdVerifyRequest)
    }


    /**
     * 调用相机/相册 授权
     */
    private fun callPermissions() {
        var tipsPopup: PositionPopupView? = null
        // The permission request starts only if building and showing the tips popup did not throw.
        // Otherwise nothing happens.
        runCatching {
            tipsPopup = PermissionTipsPopup.Builder(this@TiedCardActivity)
                .setTitle(getString(R.string.text_permission_tip_photo_and_cache_key))
                .setContent(getString(R.string.text_permission_tip_photo_and_cache_value))
                .setTouchOutside(true)
                .show()
        }.onSuccess {
            PermissionX.init(this@TiedCardActivity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, _, deniedList ->
                    tipsPopup?.dismiss()
                    // Scanning needs all three permissions. If any is denied, a popup lists the
                    // denied ones and the scanner does not open.
                    if (allGranted) {
                        scanCode()
                    } else {
                        DeniedPermissionV2Popup.show(
                            this@TiedCardActivity,
                            deniedList,
                            content = getString(R.string.text_permission_tip_photo_and_cache_value)
                        )
                    }
                }
        }
    }

    private fun scanCode() {
        // The scanner reports back through the callback passed to startScan below, not through
        // onActivityResult.
        val config = MNScanConfig.Builder()
            .setScanColor("#22CE6B") // 扫描导航栏框线条的颜色
            .isShowVibrate(false) // 扫码后振动
            .isShowBeep(true)  // 扫码后发声
            .isShowPhotoAlbum(true)
            .isShowLightController(true)
            .setSupportZoom(true)
            .setFullScreenScan(false)
            .setScanFrameSizeScale(0.7f) // 扫描导航栏框占扫码界面宽度的比例
            .builder()

         MNScanManager.startScan(
            context =  this@TiedCardActivity,
            config =   config,
            callBack = { resultCode, data -> handleScanResult(resultCode, data) }
        )
    }

    private fun handleScanResult(resultCode: Int, data: Intent?) {
        // A result code of 0 is the only one handled. Any other code, or a missing intent, is
        // ignored without a message.
        data ?: return
        if (resultCode == 0) {
            val resultSuccess = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
            if (resultSuccess.isNullOrEmpty()) return
            // Only the first scanned value is used. A null or empty first entry ends handling.
            if (resultSuccess[0].isNullOrEmpty()) return
            val result = resultSuccess[0] ?: return
            
            // 使用协程处理短链接解析
            lifecycleScope.launch {
                // 在IO线程中解析短链接
                val linkInfo = withContext(Dispatchers.IO) {
                    ShortLinkResolver.resolveAndExtract(result)
                }
                
                val returnCode = linkInfo.password
                // The case-insensitive "DFC" check uses an uppercased copy, but the password is
                // sent in its original case. If this branch does not apply, the raw scan text goes
                // to continueHandle.
                if (linkInfo.needBind && !returnCode.isNullOrEmpty()) {
                    // 尝试获取卡密信息
                    val needQRCode: String = returnCode.uppercase()
                    if (needQRCode.contains("DFC")) {
                        // This path shows a dialog with text, while the other verification paths
                        // call showLoading(false).
                        showDfModelLoading("绑定中...")
                        VM.process(TiedCardEvent.QRCodeVerifyRequest(returnCode))
                        return@launch
                    }
                }
                continueHandle(result)
            }
        }
    }
    
    /**
     * Tries the "qrcode" query parameter of an https link first, then the whole scanned string. If
     * neither contains "DFC" in any case, a toast asks for a correct code.
     */
    private fun continueHandle(result : String){
        //优先判断是否为链接
        if (result.contains("https://")){
            // 如果短链接解析失败，回退到原有逻辑
            //截取二维码中的参数
            if (result.contains("qrcode=")) {
                val sanitizer = UrlQuerySanitizer();
                // Without this setting, UrlQuerySanitizer would drop "qrcode" as an unregistered
                // parameter and getValue would return null.
                sanitizer.setAllowUnregisteredParamaters(true);
                sanitizer.parseUrl(result)

                val qrcode: String = sanitizer.getValue("qrcode") ?: ""
                val needQRCode: String = qrcode.uppercase()
                if (needQRCode.contains("DFC")) {
                    showLoading(false)
                    VM.process(TiedCardEvent.QRCodeVerifyRequest(qrcode))
                    return
                }
            }
        }

        // Also reached when a link's qrcode value lacks "DFC". Then the whole URL is checked, and
        // sent as the code if "DFC" appears anywhere in it.
        val needQRCode: String = result.uppercase()
        if (needQRCode.contains("DFC")) {
            showLoading(false)
            VM.process(TiedCardEvent.QRCodeVerifyRequest(result))
            return
        }

        ToastUtil.show(this, "请扫描正确的二维码")

    }

    /**
     * Callback from ConfirmTiedCardFragment after a successful bind. It posts the same refresh
     * event as UserChangedCardSuccess before closing.
     */
    override fun onSuccess(cardNo: String?, checkedAgreement: Int) {
        LiveEventBus.get<Any>("ev_refresh_welfare_card").post(0)
        finish()
    }


    /**
     * Strips spaces, keeps at most 16 characters, and puts a space after every fourth character
     * except the last. For example, "abcd efgh12345" becomes "abcdefgh12345", 13 characters, then
     * "abcd efgh 1234 5". Sixteen characters give 19, with no trailing space.
     */
    private fun addSpaceByCredit(text: String): String {
        if (TextUtils.isEmpty(text)) return ""
        var value = text.replace(" ", "")
        if (TextUtils.isEmpty(value)) return ""
        //截取前16位
        if (value.length > 16)
            value = value.substring(0, 16)

        val result = StringBuilder()
        for (i in 1..value.length) {
            //每4位加一个空格,末位不加空格
            if (i % 4 == 0 && i != value.length)
                result.append("${value[i - 1]} ")
            else
                result.append(value[i - 1])
        }
        return result.toString()
    }


}
