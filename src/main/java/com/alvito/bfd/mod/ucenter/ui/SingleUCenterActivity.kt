/*
 * Shows the user center fragment as a standalone screen, with a title and a back control that
 * closes the activity. mBind is set in initVBAndGetRootView and is read by every later step.
 * onCreate sets the title, adds the fragment if the container is empty, then wires the back
 * button.
 */
package com.alvito.bfd.mod.ucenter.ui

import android.os.Bundle
import android.util.Log
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.databinding.UcenterIndexActivityBinding
import com.alvito.bfd.mod.ucenter.ui.fragment.UserCenterFragment
import android.view.View

class SingleUCenterActivity : VBActivity<UcenterIndexActivityBinding>() {

    override fun initVBAndGetRootView(): View {
        mBind = UcenterIndexActivityBinding.inflate(layoutInflater)
        return mBind.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAppointIndexPageTitle()
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun showAppointIndexPageTitle() {
        // Falls back to an empty title when personal info or its company name is null.
        mBind.tvTitle.text = UserManager.manager.personalInfo?.companyName ?: ""
    }

    private fun initView() {
        // If a fragment already occupies the container, such as one restored after recreation,
        // adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        val fragment = UserCenterFragment()
        val bundle = Bundle()
        bundle.putString("from","singlePage")
        fragment.arguments = bundle
        try {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment)
                .commit()
        }catch (e:Exception){
            Log.i("TAG", "");
        }
    }

    private fun initListener() {
        mBind.rlBack.setOnClickListener { finish() }
    }



}
