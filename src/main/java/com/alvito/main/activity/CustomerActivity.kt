/*
 * Shows a customer-service screen with a phone hotline row and an online-service row. The layout
 * comes from MainCustomerActivityBinding, assigned to mBind in initVBAndGetRootView. onCreate then
 * adjusts the service-hours labels and wires the click handlers. Tapping the phone row opens the
 * dialer with the hotline number from resources. Tapping the service row opens the service web
 * page and records a tracking event.
 */
package com.alvito.main.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.main.R
import com.alvito.main.databinding.MainCustomerActivityBinding

class CustomerActivity: VBActivity<MainCustomerActivityBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers run after super.onCreate and read mBind, which only initVBAndGetRootView
        // assigns.
        initView()
        initListener()
    }

    private fun initView() {
        // The two hour labels are overwritten only when the user's shortDomain equals this literal
        // and the app language is English; in every other case the layout's own text stays.
        if (TextUtils.equals("nyushanghai", UserManager.getManager().user.shortDomain)) {
            if (LanguageUtil.isEN()) {
                mBind.tvTimeCustomer.text = "09:00-18:00 from Monday to Friday"
                mBind.tvTimePhone.text = "09:00-18:00 from Monday to Friday"
            }
        }
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar).setImgLeftClick {
            finish()
        }.applys()

        mBind.llPhoneContainer.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is involved.
            val uri: Uri = Uri.parse("tel:" + resources.getString(R.string.text_consumer_hotline))
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = uri
            }
            startActivity(intent)
        }
        mBind.rlCustomerContainer.setOnClickListener {
            // The "bool" extra defaults to true when absent, which is the case after turn(), since
            // turn() adds no extras.
            TurnUtilsKt.turnWeb(this, UrlConst.consts.SERVICE, "", LoadingDelegate.typePartLoading, intent.getBooleanExtra("bool",true))
            Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.mineService,"service_event")
        }
    }

    override fun initVBAndGetRootView(): View {
        // Stores the binding before returning its root, because onCreate's helpers read mBind.
        mBind = MainCustomerActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    companion object {
        /** Opens the customer service page (the old "mine" screen's entry). */
        @JvmStatic
        fun turn(act: Context) {
            act.startActivity(Intent(act, CustomerActivity::class.java))
        }
    }
}
