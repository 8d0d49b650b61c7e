/*
 * Shows a centered popup telling the user which place they took in obtaining a medal, with the
 * medal name, an optional award amount and the medal image over a spinning light background.
 * onCreate fills every view from the MedalPopVO. Tapping the receive button opens the model's
 * linkUrl and dismisses. Every dismissal, by any route, calls the DismissCallBack given to the
 * constructor.
 */
package com.alvito.main.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.MedalPopVO
import com.lxj.xpopup.core.CenterPopupView

class MainObtainMedalPopup(
    ctx: Context, private val model: MedalPopVO,
    private val dismissCallBack: DismissCallBack
) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.main_obtain_medal_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        findViewById<TextView>(R.id.tv_recieve).setOnClickListener {
            TurnUtilsKt.turnWeb(context, model.linkUrl, "")
            dismiss()
        }
    }

    private fun initView() {
        // The styled text starts from a single space, and the three colored segments are appended
        // after it: white lead text, the order in a highlight color, then white trailing text.
        val builder = SimplifySpanBuild(" ")
        builder.append(
            SpecialTextUnit(
                context.resources.getString(R.string.text_you_are_x_gainer1),
                ContextCompat.getColor(context, R.color.col_ffffff)
            )
        )
        // In English the order gets a "NO." prefix, so gainOrder 3 shows "NO.3"; in other
        // languages it shows just "3".
        builder.append(
            SpecialTextUnit(
                if (LanguageUtil.isEN()) ("NO." + model.gainOrder) else model.gainOrder.toString(),
                ContextCompat.getColor(context, R.color.col_ffa07a)
            )
        )

        builder.append(
            SpecialTextUnit(
                context.resources.getString(R.string.text_you_are_x_gainer2),
                ContextCompat.getColor(context, R.color.col_ffffff)
            )
        )
        findViewById<TextView>(R.id.tv_gain).text = builder.build()

        findViewById<TextView>(R.id.tv_name).text = model.name

        // The award row is shown only when num is non-empty (null or ""). Its text joins the award
        // label, num and unit with no separator, so num "5" and unit "pts" give the label followed
        // by "5pts".
        if (!TextUtils.isEmpty(model.num)) {
            findViewById<View>(R.id.ll_medal_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_num).text =
                context.resources.getString(R.string.text_award) + model.num + model.unit
        } else {
            findViewById<View>(R.id.ll_medal_num).visibility = View.GONE
        }

        // The light spins about its own center (pivot 0.5, 0.5 relative to itself) one full turn
        // every 5000 ms, at constant speed and without end.
        val rotateAnimation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.fillAfter = true
        rotateAnimation.duration = 5000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.setDetachWallpaper(true)
        findViewById<ImageView>(R.id.iv_light_bg).startAnimation(rotateAnimation)

        // The placeholder shows until lightPic has loaded into the medal image.
        Glide.with(context).load(model.lightPic)
            .placeholder(R.mipmap.main_mall_place_holder).into(findViewById<ImageView>(R.id.iv_medal))
    }

    /**
     * The callback runs after the library's own dismiss handling, for any dismissal, not only the
     * receive button.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissCallBack.dismiss()
    }

    interface DismissCallBack {
        fun dismiss()
    }
}
