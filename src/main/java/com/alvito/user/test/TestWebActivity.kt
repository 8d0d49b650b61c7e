/*
 * Test screen that opens a typed URL in the web page, clears the URL field, or switches the server
 * environment. Picking an environment from a dialog sets the base and mall URLs, resets UrlConst
 * and rebuilds the Retrofit client. It then saves the base URL under domainSave and sends the user
 * through a fresh login.
 */
package com.alvito.user.test

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.base.utils.TurnUtilsKt.Companion.reLogin
import com.alvito.common.utils.TurnUtilsKt.Companion.turnWeb
import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.user.databinding.UserTestActivityBinding

class TestWebActivity : BaseVBVMActivity<XViewModel, UserTestActivityBinding>(),
    View.OnClickListener {
    override fun afterCreated(savedInstanceState: Bundle?) {
    }

    var mRecorder: MediaRecorder? = null

    companion object {
        /**
         * Opens the screen with a plain explicit intent and no extras.
         */
        fun turn(context: Context) {
            context.startActivity(Intent(context, TestWebActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        if (v == mBind?.button) {
            // A null binding turns this into the string "null", because toString on a null
            // receiver does not throw.
            val url = mBind?.urlEd?.text.toString()

            turnWeb(this, url, "")

        } else if (v == mBind?.buttonClear) {
            mBind?.urlEd?.setText("")
        } else if (v == mBind?.buttonChange) {
            // The three lists line up by index: position i in names selects urls[i] and
            // corpUrls[i], e.g. index 2 picks both stage URLs.
            val names = listOf(" dev环境 ", " test05环境 ", " stage环境 ", " 正式环境 ")
            val urls = listOf(
                "http://app-m-dev.example/",
                "https://app-m-test05.example/",
                "http://app.stage.example/",
                "https://app.example/",
            )
            val corpUrls = listOf(
                "http://corp.m.test05.example/",
                "http://corp.m.test05.example/",
                "http://corp.m.stage.example/",
                "https://corp.m.example/",
            )
            val materialDialog = MaterialDialog(this)
            // Only the first entry of indices is applied, however many items are ticked. The URL
            // fields are set before UrlConst.reset and the Retrofit rebuild run, and are stored
            // before reLogin leaves this screen.
            materialDialog.listItemsMultiChoice(
                items = names,
                selection = { dialog, indices, items ->
                    dialog.dismiss()
                    UrlConst.BASE_URL = urls[indices[0]]
                    UrlConst.MALL_URL = corpUrls[indices[0]]
                    UrlConst.reset()
                    RetrofitFactory.get().reSetRetrofit()
                    MmkvHelper.getInstance().putString("domainSave", UrlConst.BASE_URL)
                    reLogin(this@TestWebActivity, "")
                }
            )
            // The dialog stays open until a selection is confirmed, and the selection callback
            // dismisses it.
            materialDialog.show()
        }
    }
}
