/*
 * Screen that sets the service-authorization title and loads the app logo into the circular image
 * with id server_icon, using the shared no-content layout and a generic view model.
 */
package com.alvito.main.activity

import android.os.Bundle

import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.databinding.CommonLayoutNoContentBinding
import com.alvito.common.utils.GlideUtils
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.R

import de.hdodenhof.circleimageview.CircleImageView

class AuthorActivity : BaseVBVMActivity<XViewModel, CommonLayoutNoContentBinding>() {

    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(getString(R.string.text_service_authorization))
        GlideUtils.loadPic(this, R.mipmap.res_app_logo, findViewById<CircleImageView>(R.id.server_icon))
    }

}
