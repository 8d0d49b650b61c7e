/*
 * Shows the list of items waiting for a signature and lets the user sign one by drawing in a
 * popup. onCreate builds a vlayout list with one adapter, shows loading, then observes the view
 * model's list and switches to the empty or content state. Tapping an item opens the signature
 * popup. Its path callback runs upImage, which uploads the drawing and passes the returned URL and
 * the tapped position to careSign. A successful sign closes the popup, shows a success popup,
 * reloads the list and posts a delayed event; a failed sign clears the drawing for another try.
 */
package com.alvito.user.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.adapter.WelfareToSigAdapter
import com.alvito.user.databinding.UserWelfareToSigActivityBinding
import com.alvito.user.effect.WelfareToSigEffect
import com.alvito.user.effect.WelfareToSigEvent
import com.alvito.user.effect.WelfareToSigState
import com.alvito.user.model.UploadImageModel
import com.alvito.user.model.WaitSigWelfareModel
import com.alvito.user.popup.WelfareSigSuccessPopup
import com.alvito.user.popup.WelfareSignaturePop
import com.alvito.user.viewmodle.WelfareToSigVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup

/**
 *墨签
 */
class WelfareToSigActivity :
    LoadingMviActivity<WelfareToSigState, WelfareToSigEffect, WelfareToSigEvent, WelfareToSigVM, UserWelfareToSigActivityBinding>() {

    override val VM: WelfareToSigVM by viewModels()
    private var mSigAdapter: WelfareToSigAdapter? = null
    private var mDeleAdapter: DelegateAdapter? = null

    override fun initVBAndGetRootView(): View {
        // Later methods read mBind, so it is assigned before the root view is returned.
        mBind = UserWelfareToSigActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        listener()
    }

    private fun initView() {
        getLoadSir(mBind.llContainer)
        val layoutManager = VirtualLayoutManager(this)
        mBind.rv.layoutManager = layoutManager
        // The DelegateAdapter uses the same layout manager as the list; initData adds the item
        // adapter to it.
        mDeleAdapter = DelegateAdapter(layoutManager)
        mBind.rv.adapter = mDeleAdapter
    }

    private fun initData() {
        val adapter = WelfareToSigAdapter(this)
        mSigAdapter = adapter
        mDeleAdapter?.addAdapter(adapter)
        showLoading(true)
        fetchData()
    }

    private fun fetchData() {
        // Also called after a successful signature to reload the list.
        VM.waitSignCareList().observe(this, Observer { listData ->
            setViewData(listData)
        })
    }

    private fun setViewData(listData: List<WaitSigWelfareModel>?) {
        // A null or empty list shows the empty state, whose text comes from setEmptyCallback.
        if (listData.isNullOrEmpty()) {
            showEmpty()
            return
        }
        showContent()
        mSigAdapter?.addNewData(listData)
    }

    private fun listener() {

        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick {
                finish()
            }
            .applys()

        // This works only because initData runs first in onCreate; before that mSigAdapter is null
        // and the safe call would skip registering the listener.
        mSigAdapter?.setItemClickListener { _, position ->
            checkPermissions(position = position)
        }
    }

    private fun checkPermissions(position: Int) {
        showSigPop(position = position)
    }

    private fun showSigPop(position: Int) {
        val popup = WelfareSignaturePop(this)
        // The popup is passed along so careSign can dismiss it or reset its drawing.
        popup.setCallBack { path ->
            upImage(path, position, popup)
        }
        XPopup.Builder(this)
            .asCustom(popup)
            .show()
    }

    private fun upImage(path: String?, position: Int, pop: WelfareSignaturePop) {
        // An empty path or a missing file returns without feedback and leaves the popup open.
        if (TextUtils.isEmpty(path)) {
            return
        }
        if (!FileUtils.isFileExists(path)) {
            return
        }
        VM.upImage(path!!).observe(this, Observer {
            // The loading shown here covers the sign request, and every branch of careSign hides
            // it again.
            LoadingDelegate.showPartNoIpLoading(this@WelfareToSigActivity)
            careSign(it, position, pop)
        })
    }

    private fun careSign(model: UploadImageModel?, position: Int, pop: WelfareSignaturePop) {
        // Checks that position is still inside the adapter's data. For example, with 3 items,
        // position 3 gives 4 > 3, so the popup closes without signing.
        if ((position + 1) > mSigAdapter!!.getDataResource().count()) {
            LoadingDelegate.hidePartNoIpLoading()
            pop.dismiss()
            return
        }
        val tempData : WaitSigWelfareModel = mSigAdapter!!.getDataResource()[position]
        val careId = tempData.careId
        val userCareId = tempData.userCareId
        // Signing needs both IDs from the item and a non-empty upload URL; otherwise the drawing
        // is cleared and a retry toast is shown.
        if (careId != null && userCareId != null && model != null && !TextUtils.isEmpty(model.url)) {
            VM.careSign(careId, userCareId, model.url!!).observe(this, Observer {
                LoadingDelegate.hidePartNoIpLoading()
                if (it != null) {
                    pop.dismiss()
                    XPopup.Builder(this)
                        .asCustom(WelfareSigSuccessPopup(this, it.signSuccessText))
                        .show()

                    fetchData()

                    // Posts the value 1 on this event after 400 ms.
                    LiveEventBus.get("ev_change_personal_info", Int::class.java).postDelay(1, 400)
                } else {
                    // A null result keeps the popup open with a blank drawing.
                    pop.resetPaintView()
                }
            })
        }else{
            LoadingDelegate.hidePartNoIpLoading()
            pop.resetPaintView()
            ToastUtil.show(this, resources.getString(R.string.sign_failed_and_retry))
        }

    }

    override fun renderViewEffect(eff: WelfareToSigEffect) {
        // Effects are only logged here.
        Log.i("TAG---", "WelfareToSigEffect")
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        // Ignores the callback passed in and always builds a new empty state with this activity's
        // message.
        return EmptyCallback(resources.getString(R.string.you_not_has_welfare_to_sign))
    }
}
