/*
 * Hosts the fragment registered at the router path /Mine/Mine. It first makes the bars transparent
 * and lets content draw under them, then resolves the fragment through ARouter and adds it to the
 * frame layout.
 */
package com.alvito.user.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.R
import com.alvito.user.databinding.UserMainActivityBinding
import com.gyf.immersionbar.ImmersionBar

class UserMainActivity : BaseVBVMActivity<XViewModel, UserMainActivityBinding>() {

    override fun afterCreated(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).fitsSystemWindows(false).barColor(R.color.base_transparent).init()
        val fragment =
            ARouter.getInstance().build("/Mine/Mine").navigation() as Fragment
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.frame_layout, fragment)
            it.commit()
            it.hide(fragment)
            it.show(fragment)
        }
    }
}
