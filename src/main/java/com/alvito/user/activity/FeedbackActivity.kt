/*
 * Collects feedback text and up to four pictures, then submits them through FeedbackVM. Each text
 * edit is sent to the view model as a SaveInputValue event. Each picked image goes through a
 * permission request, the picker, JPEG compression and an UploadImageFile event. The returned URL
 * comes back as a ReplayUploadFile effect and is added to mPicAdapter. Submitting sends the
 * adapter's URL list with the type from the intent, and ReplayFeedbackSuccess closes this screen
 * and FeedbackTypesActivity.
 */
package com.alvito.user.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.UriUtils
import com.alvito.baifude.lib.matisse.MatisseStartup
import com.alvito.baifude.lib.matisse.callback.UriResultCallBack
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.adapter.FeedbackPicAdapter
import com.alvito.user.databinding.UserFeedbackActivityBinding
import com.alvito.user.effect.FeedbackPageEffect
import com.alvito.user.effect.FeedbackPageEvent
import com.alvito.user.effect.FeedbackPageState
import com.alvito.user.model.UploadImageModel
import com.alvito.user.viewmodle.FeedbackVM
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.lxj.xpopup.core.PositionPopupView
import com.nanchen.compresshelper.CompressHelper
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FeedbackActivity :
    LoadingMviActivity<FeedbackPageState, FeedbackPageEffect, FeedbackPageEvent, FeedbackVM, UserFeedbackActivityBinding>() {

    /**
     * Holds the uploaded picture URLs; its data size drives the "n/4" counter, the add button's
     * visibility, the picker's selection limit, and the list sent on submit.
     */
    var mPicAdapter: FeedbackPicAdapter = FeedbackPicAdapter()

    override val vm by viewModels<FeedbackVM>()

    /**
     * Starts at 1 and is replaced in onCreate by the "type" intent extra, which also falls back to
     * 1 when absent; it is passed unchanged into OptionFeedBack.
     */
    private var mParamsType: Int? = 1

    override fun initVBAndGetRootView(): View {
        mBind = UserFeedbackActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParamsType = intent.getIntExtra("type", 1)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        lifecycleScope.launchWhenCreated {
            vm.uiState.map { it.submitButtonState }.distinctUntilChanged()
                .collect {

                }
        }
    }

    private fun initView() {
        // Horizontal layout so the picture thumbnails sit in a single row.
        mBind.rvPic.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvPic.adapter = mPicAdapter
    }

    private fun initListener() {
        initTopBar()
        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("beforeTextChanged", "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("onTextChanged", "")
            }

            override fun afterTextChanged(s: Editable?) {
                // Refreshes the length counter and pushes the whole current text to the view model
                // on every edit, so the view model already holds the latest text when submit runs.
                mBind.tvNumber.text = "${s?.length}/240"
                vm.process(FeedbackPageEvent.SaveInputValue(s.toString()))
            }
        })
        mBind.tvSubmit.setOnClickListener { submit() }
        mBind.rrlAdd.setOnClickListener { checkPermissions() }
        mPicAdapter.setCallBack(object : FeedbackPicAdapter.OnItemClick {
            // On an item view click the counter is recomputed from the adapter's current data and
            // the add button is shown again without checking the count.
            override fun onViewClick(viewId: Int) {
                mBind.tvPicCount.text = "${mPicAdapter.data.size}/4"
                mBind.rrlAdd.visibility = View.VISIBLE
            }
        })
        // Tapping the background or the picture scroller hides the soft keyboard.
        mBind.root.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
        mBind.horScroll.setOnClickListener { KeyboardUtils.hideSoftInput(this)  }
    }

    override fun renderViewEffect(eff: FeedbackPageEffect) {
        when (eff) {
            is FeedbackPageEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is FeedbackPageEffect.HideLoading -> {   // 显示内容
                showContent()
            }
            is FeedbackPageEffect.HideLoadingToast -> { // 关闭刷新并显示toast
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is FeedbackPageEffect.ReplayFeedbackSuccess -> {
                ToastUtil.show(this, resources.getString(R.string.text_successful_operation))
                // Also finishes any open FeedbackTypesActivity, so leaving this screen after a
                // successful submit skips back past the type screen.
                ActivityUtils.finishActivity(FeedbackTypesActivity::class.java)
                finish()
            }

            is FeedbackPageEffect.ReplayUploadFile -> {
                setPicView(eff.result)
            }
        }
    }

    private fun initTopBar() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick {
                finish()
            }.applys()
    }

    private fun checkPermissions() {
        var tipsPopupView: PositionPopupView? = null
        // The permission request runs only if building and showing the tips popup did not throw.
        // The popup is dismissed in the result callback whatever the outcome. All three
        // permissions must be granted before the picker opens; otherwise the denied ones are
        // listed in DeniedPermissionV2Popup.
        runCatching {
            tipsPopupView = PermissionTipsPopup.Builder(this)
                .setTitle(this.getString(R.string.text_permission_tip_photo_and_cache_key))
                .setContent(this.getString(R.string.text_permission_tip_photo_and_cache_value))
                .setTouchOutside(true)
                .show()

        }.onSuccess {
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, deniedList ->
                    tipsPopupView?.dismiss()
                    if (allGranted) {
                        selectPic()
                    } else {
                        DeniedPermissionV2Popup.show(this, deniedList, content =  getString(R.string.text_permission_tip_photo_and_cache_value))
                    }
                }
        }
    }

    // 选择图片
    private fun selectPic() {
        // With four or more pictures the picker is not opened.
        if (mPicAdapter.data.size > 3) {
            return
        }
        // Limits the picker to the free slots; for example, with one picture already added, up to
        // 3 can be chosen.
        val maxSelectable = 4 - mPicAdapter.data.size
        MatisseStartup().from(this).choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(maxSelectable)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .showSingleMediaType(true)
            .imageEngine(GlideEngine())
            .spanCount(4)
            .showPreview(false)
            .forUriResult(object : UriResultCallBack{
                override fun onUriResult(data: List<Uri>?) {
                   handleSelectImgs(data)
                }
            })
    }

    // 处理选照结果
    private fun handleSelectImgs(uris: List<Uri>?) {
        // A null or empty result, as when nothing is picked, does nothing.
        if (uris.isNullOrEmpty()) {
            return
        }
        // Each image is compressed and uploaded on its own, so one upload event is sent per picked
        // image and one ReplayUploadFile effect comes back for each.
        for (uri: Uri in uris) {
            compressionPic(uri)
        }

    }

    // 压缩
    private fun compressionPic(uris: Uri) {
        val file = UriUtils.uri2File(uris)
        // Re-encodes the picked file as a JPEG at quality 30 into the public Pictures directory,
        // named with the current time in milliseconds.
        val outFile = CompressHelper.Builder(this)
            .setQuality(30)
            .setFileName(System.currentTimeMillis().toString()) // 设置你需要修改的文件名
            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置默认压缩为jpg格式
            .setDestinationDirectoryPath(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absolutePath
            )
            .build()
            .compressToFile(file)

        // 上传
        uploadImage(outFile)

    }


    //上传
    private fun uploadImage(file: File?) {

        // When compression gives no file, nothing is uploaded.
        if(file == null){
            return
        }

        vm.process(FeedbackPageEvent.UploadImageFile(file))
    }

    private fun setPicView(result: UploadImageModel?) {
        // Runs before the URL check, so the content view is restored even when the upload result
        // has no URL.
        showContent()
        val picResultUrl = result?.url
        if (TextUtils.isEmpty(picResultUrl)) {
            return
        }
        mPicAdapter.addData(picResultUrl!!)

        mBind.tvPicCount.text = "${mPicAdapter.data.size}/4"
        // Once the fourth URL is added the counter reads 4/4 and the add button is hidden.
        if (mPicAdapter.data.size > 3) {
            mBind.rrlAdd.visibility = View.GONE
        }
    }

    private fun submit() {
        // Text shorter than 10 characters only shows the hint toast; for example, 9 characters are
        // rejected and 10 are accepted. Otherwise loading is shown and the current URL list and
        // type are sent.
        if (mBind.etInput.getText().length < 10) {
            ToastUtil.show(this, resources.getString(R.string.text_feedback_input_hint))
        } else {
            showLoading(true)
            vm.process(FeedbackPageEvent.OptionFeedBack( mPicAdapter.data, mParamsType ))
        }
    }
}
