/*
 * Shows an application form for one benefit activity and submits it. startPage puts the activity
 * id and an apply mode into the intent, and onCreate reads them and sets up a list built from
 * stacked sub-adapters. onCreate then asks the view model for the form when the id is positive,
 * and wires the toolbar and the apply button. The view model answers through renderViewEffect: a
 * returned form becomes one sub-adapter per known item type, and a successful apply opens the
 * claim detail page. Image items go through a permission prompt, a picker and per-image uploads
 * before their adapter is refreshed.
 */
package com.alvito.module.welfare.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.UriUtils
import com.alvito.baifude.lib.matisse.MatisseStartup
import com.alvito.baifude.lib.matisse.callback.UriResultCallBack
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.DeniedPermissionPopup
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.welfare.R
import com.alvito.module.welfare.adapter.bapply.ApplyDateAdapter
import com.alvito.module.welfare.adapter.bapply.ApplyImageAdapter
import com.alvito.module.welfare.adapter.bapply.ApplyInputAdapter
import com.alvito.module.welfare.adapter.bapply.ApplyLotChoseAdapter
import com.alvito.module.welfare.adapter.bapply.ApplySingleChoseAdapter
import com.alvito.module.welfare.adapter.bapply.BenefitsTemplateDownloadAdapter
import com.alvito.module.welfare.databinding.WelfareBenefitApplyActivityBinding
import com.alvito.module.welfare.effect.BenefitWelfareApplyEffect
import com.alvito.module.welfare.effect.BenefitWelfareApplyEvent
import com.alvito.module.welfare.effect.BenefitWelfareApplyState
import com.alvito.module.welfare.models.ActivityFormItem
import com.alvito.module.welfare.models.BenefitChaimOptionsType
import com.alvito.module.welfare.models.WelfareActivityForm
import com.alvito.module.welfare.vm.WelfareApplyVM
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

class BenefitWelfareApplyActivity :
    LoadingMviActivity<BenefitWelfareApplyState, BenefitWelfareApplyEffect, BenefitWelfareApplyEvent, WelfareApplyVM,
            WelfareBenefitApplyActivityBinding>() {

    override val VM: WelfareApplyVM by viewModels()
    /**
     * Stays -1 when the intent has no "id" extra; only values above 0 lead to a form query.
     */
    var mActivityId: Long = 0L
    /**
     * Stays -1 when the intent has no "params" extra; only the value 2 changes behaviour, by
     * adding an amount item to the form.
     */
    var mApplyModel: Int = 0
    private var deAdapter: DelegateAdapter? = null
    /**
     * Assigned only in setQueryView, and only for a form with at least one item; while it is null
     * the apply button does nothing.
     */
    var mFormParam: WelfareActivityForm? = null
    /**
     * Set to true when an upload batch starts and back to false once every picked image has
     * returned a result.
     */
    var isLoadingPicture = false

    override fun initVBAndGetRootView(): View {
        mBind = WelfareBenefitApplyActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent data is read first because initData depends on mActivityId, and initView runs
        // before initData so deAdapter exists before a form can add sub-adapters to it.
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        // These keys must match the ones startPage writes.
        mActivityId = intent.getLongExtra("id", -1L)
        mApplyModel = intent.getIntExtra("params", -1)
    }

    private fun initView() {
        val virtualLayoutManager = VirtualLayoutManager(this@BenefitWelfareApplyActivity)
        mBind.rv.layoutManager = virtualLayoutManager
        // Every form item becomes its own sub-adapter appended to this DelegateAdapter, so rows
        // appear in the order they are added.
        deAdapter = DelegateAdapter(virtualLayoutManager)
        mBind.rv.adapter = deAdapter
    }

    private fun initListener() {
        //标题栏处理
        val toolBar = XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick {
                finish()
            }
        toolBar.applys()

        //点击申请按钮
        mBind.tvApply.setOnClickListener {
            if (mFormParam != null) {
                // Loading is ended by the HideLoading and HideLoadingToast effects; on success the
                // screen finishes instead.
                showLoading(false)
                VM.process(
                    BenefitWelfareApplyEvent.ApplyActivity(
                        this@BenefitWelfareApplyActivity, mFormParam!!
                    )
                )
            }
        }
    }

    override fun renderViewEffect(eff: BenefitWelfareApplyEffect) {
        when (eff) {
            is BenefitWelfareApplyEffect.HideLoadingToast -> {
                // HideLoadingToast both ends loading and shows the message, while ShowToast only
                // shows the message.
                showContent()
                ToastUtil.show(this, eff.message)
            }
            is BenefitWelfareApplyEffect.HideLoading -> {
                showContent()
            }
            is BenefitWelfareApplyEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is BenefitWelfareApplyEffect.ApplyActivitySuccess -> {
                // Opens the detail page for the new application, then closes any open
                // BenefitClaimDetailActivity and this screen, so Back returns to neither of them.
                MyBenefitClaimDetailActivity.startPage(mBind.root.context, mActivityId, eff.applyID)
                ActivityUtils.finishActivity(BenefitClaimDetailActivity::class.java)
                finish()
            }
            is BenefitWelfareApplyEffect.ReturnActivityForm -> {
                showContent()

                //申请模式为2时,在表单顶部插入申请金额项
                if (mApplyModel == 2) {
                    // Example: a returned list [A, B] becomes [amount, A, B]. A null form or a
                    // null list is created first, so the amount row still appears for an empty
                    // form and setQueryView goes ahead.
                    val moneyItem = ActivityFormItem()
                    moneyItem.activityId = mActivityId
                    moneyItem.optionsName = resources.getString(R.string.welfare_apply_amount)
                    moneyItem.optionsType = 3
                    moneyItem.isRequired = 1
                    if (eff.data == null) eff.data = WelfareActivityForm()
                    if (eff.data!!.controlList == null) eff.data!!.controlList =
                        arrayListOf<ActivityFormItem>()
                    eff.data?.controlList?.add(0, moneyItem)
                }
                // Each call appends sub-adapters to deAdapter and does not remove the ones already
                // there.
                setQueryView(eff.data)
            }
        }
    }

    private fun initData() {
        // With no positive id no query is sent, so the list stays empty and mFormParam stays null.
        if (mActivityId > 0) {
            VM.process(BenefitWelfareApplyEvent.QueryActivityForm(mActivityId))
        }
    }

    /**
     * 外层adapter加载
     */
    private fun setQueryView(formParam: WelfareActivityForm?) {
        // A null form, a null list or an empty list returns here and leaves mFormParam as it was.
        if (formParam?.controlList == null || formParam.controlList!!.isEmpty()) return
        mFormParam = formParam
        // Items are handled in list order; an item whose type matches none of the five branches
        // gets no row but stays in mFormParam and is still sent on apply.
        formParam.controlList?.forEach { mItem ->
            val type = mItem.optionsType
            when {
                type == BenefitChaimOptionsType.TEXT.value -> {
                    setInputAdapter(mItem)
                }
                type == BenefitChaimOptionsType.DATE.value -> {
                    setDateAdapter(mItem)
                }
                type == BenefitChaimOptionsType.SINGLE_CHOSE.value -> {
                    setSingleChoseAdapter(mItem)
                }
                type == BenefitChaimOptionsType.LOT_CHOSE.value -> {
                    deAdapter?.addAdapter(ApplyLotChoseAdapter(mItem))
                }
                type == BenefitChaimOptionsType.MUILTY_IMAGE.value -> {
                    setImageAdapter(mItem)
                }

            }
        }
    }

    private fun setSingleChoseAdapter(mItem: ActivityFormItem) {
        deAdapter?.addAdapter(ApplySingleChoseAdapter(mItem))
    }

    private fun setDateAdapter(mItem: ActivityFormItem) {
        deAdapter?.addAdapter(ApplyDateAdapter(this@BenefitWelfareApplyActivity, mItem))
    }

    private fun setInputAdapter(mItem: ActivityFormItem) {
        // Pre-fills the input value with optionsContent when that is non-empty; otherwise
        // optionsValue keeps whatever it already holds.
        if (!TextUtils.isEmpty(mItem.optionsContent)) mItem.optionsValue = mItem.optionsContent
        val bAdapter = ApplyInputAdapter(mItem, object : ApplyInputAdapter.Call {
            // The callback is left empty, so the activity does not react to it.
            override fun keyB(pa: ActivityFormItem) {
            }
        })
        deAdapter?.addAdapter(bAdapter)
    }

    private fun setImageAdapter(mForm: ActivityFormItem) {
        val imgAdapter = ApplyImageAdapter(mForm)
        imgAdapter.setSelectCallback(object : ApplyImageAdapter.SelectPicCallback {
            // Always returns an empty string at once; the chosen images reach the adapter later
            // through uploadImage and uploadSuccess.
            override fun select(maxLength: Int): String {
                checkPermissions(imgAdapter, maxLength)
                return ""
            }
        })
        deAdapter?.addAdapter(imgAdapter)
    }

    /**
     * 下载模版
     */
    private fun setTemplateDownLoadAdapter() {
        val bAdapter = BenefitsTemplateDownloadAdapter(object : BenefitsTemplateDownloadAdapter.DownloadTemplateCallBack {
            override fun downLoadTemplate() {
                // Tapping the template item only shows a toast.
                ToastUtil.show(this@BenefitWelfareApplyActivity, "下载模板")
            }
        })
        deAdapter?.addAdapter(bAdapter)
    }

    private fun checkPermissions(imgAdapter: ApplyImageAdapter, maxLength: Int) {
        // The tips popup stays on screen while the system permission dialog is up and is dismissed
        // in the request callback.
        var permissionTipsPopup: PositionPopupView? = null
        try {
            permissionTipsPopup = PermissionTipsPopup.Builder(this@BenefitWelfareApplyActivity)
                .setTitle(getString(R.string.text_permission_tip_photo_and_cache_key))
                .setContent(getString(R.string.text_permission_tip_photo_and_cache_value))
                .setTouchOutside(true).show()
        } catch (e: Throwable) {
            // If the tips popup cannot be shown, permissions are never requested and the picker
            // does not open.
            return
        }

        PermissionX.init(this)
            .permissions(
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .request { allGranted, _, deniedList ->
                permissionTipsPopup?.dismiss()
                // The picker opens only when all three permissions are granted; otherwise a popup
                // lists the denied ones.
                if (allGranted) {
                    selectPics(imgAdapter, maxLength)
                } else {
                    DeniedPermissionPopup.show(this@BenefitWelfareApplyActivity, deniedList)
                }
            }
    }

    //选择图片
    private fun selectPics(imgAdapter: ApplyImageAdapter, maxLength: Int) {
        MatisseStartup()
            .from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(maxLength)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .showSingleMediaType(true)
            .imageEngine(GlideEngine())
            .spanCount(4)
            .showPreview(false)
            .forUriResult(object : UriResultCallBack {
                override fun onUriResult(data: List<Uri>?) {
                    // The result list may be null or empty, and uploadImage ignores both.
                    uploadImage(imgAdapter, data)
                }
            })
    }

    //上传图片
    private fun uploadImage(imgAdapter: ApplyImageAdapter, uris: List<Uri>?) {
        if (uris.isNullOrEmpty()) {
            return
        }
        val succeedList = arrayListOf<String>()
        // Counts every returned result, whether or not it has a URL, so the batch can finish even
        // when some uploads fail.
        var finishedCount = 0
        isLoadingPicture = true
        for (uri in uris) {
            // Starts one upload per picked image. Example: three images where the second returns
            // no URL; after the third result finishedCount is 3 and uploadSuccess receives two
            // URLs. If all three fail, the adapter is not called.
            VM.upImage(UriUtils.uri2File(uri)).observe(this@BenefitWelfareApplyActivity) { mResult ->
                val url = mResult?.url
                finishedCount++
                if (url != null) {
                    //上传成功
                    succeedList.add(url)
                }
                // The adapter is refreshed once every picked URI has returned a result; results
                // without a URL are counted but not handed to the adapter.
                if (finishedCount == uris.size) {
                    //全部上传完成,将上传完的图片刷新列表
                    if (succeedList.isNotEmpty()) imgAdapter.uploadSuccess(succeedList)
                    isLoadingPicture = false
                }
            }
        }
    }

    companion object {
        /**
         * The activity id goes under "id" and the apply mode under "params", which are the keys
         * getIntentData reads.
         */
        fun startPage(ctx: Context, params: Long, applyModel: Int) {
            val intent = Intent(ctx, BenefitWelfareApplyActivity::class.java)
            intent.putExtra("id", params)
            intent.putExtra("params", applyModel)
            ctx.startActivity(intent)
        }
    }
}
