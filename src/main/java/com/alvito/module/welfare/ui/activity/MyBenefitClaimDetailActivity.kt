/*
 * Shows the detail of one benefit claim. The activity reads two ids from its launch intent, sends
 * a query event to its view model, and fills the views when the view model answers with a
 * ReturnData effect. startPage packs the ids under the keys "params" and "id", which getIntentData
 * reads back. The action button's text, colour and click target depend on the claim's approval
 * status and on isCanApply, and some cases open BenefitWelfareApplyActivity.
 */
package com.alvito.module.welfare.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.welfare.R
import com.alvito.module.welfare.databinding.WelfareMyBenefitChaimDetailActivityBinding
import com.alvito.module.welfare.effect.BenefitClaimDetailEffect
import com.alvito.module.welfare.effect.BenefitClaimDetailEvent
import com.alvito.module.welfare.effect.BenefitClaimDetailState
import com.alvito.module.welfare.models.WelfareModel
import com.alvito.module.welfare.vm.BenefitClaimDetailVM

class MyBenefitClaimDetailActivity : LoadingMviActivity<BenefitClaimDetailState, BenefitClaimDetailEffect, BenefitClaimDetailEvent, BenefitClaimDetailVM, WelfareMyBenefitChaimDetailActivityBinding>() { //等待领取详情

    override val VM: BenefitClaimDetailVM by viewModels()

    override fun initVBAndGetRootView(): View {
        mBind = WelfareMyBenefitChaimDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    companion object{
        /**
         * params becomes the activity id and activityApplyId the apply record id; when either is
         * null, getIntentData reads back its -1 default.
         */
        fun startPage(ctx : Context, params : Long?, activityApplyId : Long?){
            val intent = Intent(ctx, MyBenefitClaimDetailActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("id", activityApplyId)
            ctx.startActivity(intent)
        }
    }

    /**
     * -1 means no id was passed; initData sends no query while the activity id is negative.
     */
    var mActivityId : Long = -1
    var mActivityApplyId : Long = -1
    var mApplyModel : Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids must be read before initData, which sends them in the query event.
        getIntentData()
        initData()
        initListener()
    }

    private fun getIntentData(){
        mActivityApplyId = intent.getLongExtra("id", -1)
        mActivityId = intent.getLongExtra("params", -1)
    }

    private fun initListener(){
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick{ finish() }
            .applys()
    }

    private fun initData(){
        // With no activity id, no query is sent and no ReturnData effect arrives, so the views
        // keep their layout defaults.
        if(mActivityId < 0){
            return
        }
        VM.process(BenefitClaimDetailEvent.QueryMyDetail(mActivityId, mActivityApplyId))
    }

    /**
     * The view model reports either a message to toast or the loaded claim model to render.
     */
    override fun renderViewEffect(eff: BenefitClaimDetailEffect) {
        when (eff) {
            is BenefitClaimDetailEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }
            is BenefitClaimDetailEffect.ReturnData -> {
                setViewData(eff.data)
            }
        }
    }

    private fun setViewData(model: WelfareModel?){
        if(model != null && mBind != null){
            mBind.tvTitle.setText(model.title)
            if(!TextUtils.isEmpty(model.picture)){
                Glide.with(this).load(model.picture).into(mBind.ivPic)
            }

            val builder = StringBuilder()
            // The amount goes through toInt before the unit is appended, so a value such as 12.9
            // with unit "pcs" shows as "12 pcs".
            model.amount?.let { builder.append(it.toInt()).append(" ") }
            if(!TextUtils.isEmpty(model.unit)){
                builder.append(model.unit)
            }
            mBind.tvAmount.setText(builder.toString())

            val builder2 = StringBuilder()
            // The applied amount uses the same unit as the amount; when applyAmount is null only
            // the unit is shown.
            model.applyAmount?.let { builder2.append(it.toInt()).append(" ") }
            if(!TextUtils.isEmpty(model.unit)){
                builder2.append(model.unit)
            }
            mBind.tvApplyAmount.setText(builder2.toString())

            if(!TextUtils.isEmpty(model.content)){
                // content is rendered as HTML; empty content leaves the condition text as it was.
                mBind.tvCondition.setText(Html.fromHtml(model.content))
            }

            // applyMode 2 hides the detail block and any other value shows it; a null applyMode
            // leaves the layout's visibility.
            model.applyMode?.let {
                if(it == 2){
                    mBind.llDetail.visibility = View.GONE
                } else {
                    mBind.llDetail.visibility = View.VISIBLE
                }
            }

            mBind.tvStatus.visibility = View.VISIBLE
            // Statuses 0 and 1 show the claimed label on the muted colour with no click listener
            // set here; statuses 2 and 3 enable the apply action only when isCanApply is true; any
            // other status leaves the button unchanged.
            when(model.approvalStatus){
                0 -> {
                    mBind.tvStatus.setText(resources.getString(R.string.text_pending_review))

                    mBind.tvApply.setText(resources.getString(R.string.text_already_chaim))
                    mBind.tvApply.setBackgroundResource(R.color.col_FFBBBB)
                }

                1 -> {
                    mBind.tvStatus.setText(resources.getString(R.string.text_pass_through))

                    mBind.tvApply.setText(resources.getString(R.string.text_already_chaim))
                    mBind.tvApply.setBackgroundResource(R.color.col_FFBBBB)
                }

                2 -> {
                    mBind.tvStatus.setText(resources.getString(R.string.text_turn_down))

                    if(model.isCanApply){
                        mBind.tvApply.setText(resources.getString(R.string.text_re_chaim))
                        mBind.tvApply.setBackgroundResource(R.color.col_FFFF5757)
                        mBind.tvApply.setOnClickListener {
                            // A null applyMode is passed to the apply page as 1.
                            BenefitWelfareApplyActivity.startPage(this, mActivityId, model.applyMode?:1)
                        }
                    }else{
                        mBind.tvApply.setText(resources.getString(R.string.text_have_claimed))
                        mBind.tvApply.setBackgroundResource(R.color.col_FFBBBB)
                    }

                }

                3 -> {
                    // Unlike status 2, this case sets no status text, and the button reads "apply
                    // immediately" rather than "re-claim" when a claim is allowed.
                    if(model.isCanApply){
                        mBind.tvApply.setText(resources.getString(R.string.text_apply_immediately))
                        mBind.tvApply.setBackgroundResource(R.color.col_FFFF5757)
                        mBind.tvApply.setOnClickListener {
                            BenefitWelfareApplyActivity.startPage(this, mActivityId, model.applyMode?:1)
                        }
                    }else{
                        mBind.tvApply.setText(resources.getString(R.string.text_have_claimed))
                        mBind.tvApply.setBackgroundResource(R.color.col_FFBBBB)
                    }

                }
            }

        }
    }

}
