/*
 * Shows a static coupon tips layout whose toolbar left image closes the screen, and it keeps no
 * state of its own.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R

class WelfareCouponTipsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_welfare_coupon_tips_activity)
        val toolbar = findViewById<XTopToolBar>(R.id.toolbar)
        XTopToolBar.Builder(toolbar).setImgLeftClick { finish() }
            .applys()
    }
}
