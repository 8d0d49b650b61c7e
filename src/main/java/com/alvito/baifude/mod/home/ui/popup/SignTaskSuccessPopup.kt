/*
 * Shows a centred sign-in reward popup filled from a TaskSignInResultBean: onCreate fills the
 * views from the bean, then wires the two buttons. Title, description and icon are set only when
 * the bean has non-empty values, so otherwise the layout's own content stays. A light background
 * image starts spinning as soon as the views are filled. The get-more button opens moreLink as a
 * web page when it is non-empty and closes the popup either way; cancel only closes it.
 */
package com.alvito.baifude.mod.home.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.home.R
import com.alvito.baifude.mod.home.bean.TaskSignInResultBean
import com.alvito.common.utils.TurnUtilsKt
import com.lxj.xpopup.core.CenterPopupView

/**
 * Both data and moreLink may be null; every read of them goes through a null or empty check first.
 */
class SignTaskSuccessPopup(ctx: Context, private val data: TaskSignInResultBean?, private val moreLink: String?) :
    CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.home_task_sign_success_popup
    }

    /**
     * initView runs before initListener, and both look up children of home_task_sign_success_popup
     * by id.
     */
    override fun onCreate() {
        super.onCreate()

        //设置view
        initView()
        //设置点击事件
        initListener()
    }

    private fun initView() {
        if (!data?.rewardTitle.isNullOrEmpty()) {
            val tvRewardTitle = findViewById<TextView>(R.id.tv_reward_title)
            tvRewardTitle.text = data?.rewardTitle
        }

        if (!data?.rewardDesc.isNullOrEmpty()) {
            val tvRewardDesc = findViewById<TextView>(R.id.tv_reward_desc)
            tvRewardDesc.text = data?.rewardDesc
        }

        val ivIcon = findViewById<AppCompatImageView>(R.id.iv_icon)
        val icon: String? = data?.image
        // The icon view is null-checked here, unlike the other lookups; Glide ties the load to the
        // lifecycle that ivIcon belongs to.
        if (!icon.isNullOrEmpty() && ivIcon != null) {
            Glide.with(ivIcon).load(icon).into(ivIcon)
        }

        val tvGetMore = findViewById<TextView>(R.id.tv_get_more)
        // The text is the fixed resource string with the unit appended directly, with no
        // separator; a null or empty unit leaves only the resource string.
        val desc = StringBuilder()
        desc.append(context.resources.getString(R.string.text_sign_get_more_points))
        val unit = data?.unit
        if (!unit.isNullOrEmpty()) {
            desc.append(unit)
        }
        tvGetMore.text = desc.toString()

        val ivLightBg = findViewById<ImageView>(R.id.iv_light_bg)
        //开始旋转动画
        startRotateAnimation(ivLightBg)
    }

    private fun initListener() {
        //去赚更多积分逻辑处理
        findViewById<TextView>(R.id.tv_get_more).setOnClickListener {
            if (!moreLink.isNullOrEmpty()) {
                TurnUtilsKt.turnWeb(context, moreLink, "")
            }
            dismiss()
        }

        //取消逻辑处理
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    //=============================== 旋转动画 ===================================

    /**
     * 开始旋转动画
     */
    private fun startRotateAnimation(view: View) {
        // The pivot at 0.5 of the view's own width and height turns it about its centre, one full
        // turn every 5000 ms; repeatCount -1 equals Animation.INFINITE, so it never stops by
        // itself.
        val rotateAnimation = RotateAnimation(
            0f,
            360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        //动画终止时停留在最后一帧，并且不恢复到没有执行之前的状态
        rotateAnimation.fillAfter = true
        //设置动画执行时间
        rotateAnimation.duration = 5000
        //设置动画循环次数
        rotateAnimation.repeatCount = -1
        //设置匀速插值器
        rotateAnimation.interpolator = LinearInterpolator()
        //设置动画开始执行
        view.startAnimation(rotateAnimation)
    }

}
