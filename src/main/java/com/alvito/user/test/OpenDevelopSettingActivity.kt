/*
 * A developer settings screen that shows the current environment and web and network debug
 * switches. It can open a typed URL and copy the JPush registration ID. initView loads each switch
 * from DevelopControlProvider, and initListener writes every change back; the gray-net switch also
 * relaunches the app. Choosing an environment in EnvSwitchPopup stores the new type and refreshes
 * UrlConst. It then saves the base URL, rebuilds Retrofit, logs the user out to the login page and
 * closes this screen.
 */
package com.alvito.user.test

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes
import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.baifude.mod.global.environment.EnvType
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.databinding.UserOpenDevelopSettingActivityBinding
import com.alvito.user.popup.EnvSwitchPopup
import com.lxj.xpopup.XPopup
import cn.jpush.android.api.JPushInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenDevelopSettingActivity: VBActivity<UserOpenDevelopSettingActivityBinding>() {

    /**
     * Assigns mBind, which every other method in this activity reads.
     */
    override fun initVBAndGetRootView(): View {
        mBind = UserOpenDevelopSettingActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs before initListener, so loading the stored states into the switches fires
        // no listener, which for the gray-net switch would relaunch the app.
        initView()

        initListener()
    }

    private fun initView() {
        //init env type ui
        val developEnvType = EnvStoreProvider.getEnvType()
        // Shows the stored environment type's k value after the fixed label.
        mBind.tvEnvType.text = "当前环境 ${developEnvType.k}"

        //init web console display
        mBind.swtWebConsole.isChecked = DevelopControlProvider.isWebConsoleControlOpened()
        mBind.swtWebError.isChecked = DevelopControlProvider.isWebErrorControlOpened()

        //net gray channel
        mBind.swtGrayNet.isChecked = DevelopControlProvider.isNetGrayControlOpened()

        //302 interceptor
        mBind.swt302Redirect.isChecked = DevelopControlProvider.is302RedirectControlOpened()
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick { finish() }
            .applys()

        //控制台
        mBind.swtWebConsole.setOnCheckedChangeListener { buttonView, isChecked ->
            DevelopControlProvider.setWebConsoleControl(isChecked)
        }

        //错误页面展示
        mBind.swtWebError.setOnCheckedChangeListener { button, isChecked ->
            DevelopControlProvider.setWebErrorControl(isChecked)
        }

        //网络灰度切换
        mBind.swtGrayNet.setOnCheckedChangeListener { button, isChecked ->
            DevelopControlProvider.setNetGrayControl(isChecked)

            //重启应用
            lifecycleScope.launch {
                // The flag is set before this coroutine starts; the app relaunches 700 ms later,
                // and leaving the screen first cancels the relaunch because lifecycleScope ends
                // with the activity.
                delay(700)
                AppUtils.relaunchApp(true)
            }
        }

        //302 interceptor
        mBind.swt302Redirect.setOnCheckedChangeListener { buttonView, isChecked ->
            DevelopControlProvider.set302RedirectControl(isChecked)
        }

        mBind.btnSwitchEnv.setOnClickListener {
            showEnvPopup()
        }

        //url go
        mBind.btnUrlClear.setOnClickListener {
            // Only empties the input field; nothing is stored.
            mBind.etUrlInput.setText("")
        }

        mBind.btnUrlGo.setOnClickListener {
            val url = mBind.etUrlInput.text.toString()
            // Passes the field text as it is, even when empty, with "" as the third argument.
            TurnUtilsKt.turnWeb(this, url, "")
        }

        //show registrationId
        mBind.etRegistrationId.setText(JPushInterface.getRegistrationID(this))

        mBind.btnCopyRegistrationId.setOnClickListener {
            val registrationId = mBind.etRegistrationId.text.toString()
            // An empty field, such as when no registration ID was returned, copies nothing and
            // shows no toast.
            if (registrationId.isNotEmpty()) {
                copyTextToClipboard(registrationId)
            }
        }
    }

    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the text on the clipboard as plain text labelled "Copied Text", then confirms with
        // a toast.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(this, "复制成功")
    }

    private fun showEnvPopup() {
        XPopup.Builder(this)
            .asCustom(EnvSwitchPopup(this) {
                // The popup hands back the chosen EnvType.
                switchEnv(it)
            })
            .show()
    }

    private fun switchEnv(envType: EnvType) {
        // The type is stored first, and the three URL getters are called only afterwards, so
        // UrlConst takes the values returned after the reset.
        EnvStoreProvider.resetEnvType(envType)

        //reset
        UrlConst.BASE_URL = EnvStoreProvider.getBaseUrl()
        UrlConst.MALL_URL = EnvStoreProvider.getMallUrl()
        UrlConst.CMS_URL = EnvStoreProvider.getCmsUrl()

        // Saves the new base URL in the MMKV store under the key "domainSave".
        LocalStore.get(StoreTypes.MMKV).saveString("domainSave", UrlConst.BASE_URL)

        // UrlConst.reset and the Retrofit rebuild run only after the new BASE_URL is assigned.
        UrlConst.reset()

        RetrofitFactory.get().reSetRetrofit()

        // The switch ends with a logout and the login page, then this screen finishes.
        reLogin()

        finish()
    }

    private fun reLogin() {
        // Logs out, clears the member info, opens the login index page with "otherPhone", then
        // finishes every page except that login page.
        UserManager.getManager().logOut(null, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(null, null, "otherPhone")
        StartPageUtils.finishExceptLoginIndexPage()
    }


}
