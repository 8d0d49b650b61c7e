/*
 * Shows a circular head image with a text label over it, inflated from a layout into this
 * ConstraintLayout. Both constructors store the context and inflate first, and the attribute
 * constructor then styles the label from XML. Callers then choose the picture and the label
 * through the setHeadImg overloads.
 */
package com.alvito.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R
import de.hdodenhof.circleimageview.CircleImageView

class BaseHeadView : ConstraintLayout {
    lateinit var headImg: CircleImageView
    private lateinit var tvHeaderWord: TextView
    lateinit var ctx: Context

    constructor(ctx: Context) : super(ctx) {
        // Must be set before initView, which inflates with ctx; reading the lateinit unset would
        // throw.
        this.ctx = ctx
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        this.ctx = ctx
        initView()
        // Read after initView because the styling below needs tvHeaderWord to exist.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BaseHeadView)
        val textColor = obtainStyledAttributes.getColor(
            R.styleable.BaseHeadView_keyNameColor,
            ContextCompat.getColor(context, R.color.col_e44f4d)
        )
        // getDimension returns pixels, so the 42 fallback is also in pixels and is applied with
        // COMPLEX_UNIT_PX.
        val textSize =
            obtainStyledAttributes.getDimension(R.styleable.BaseHeadView_keyNameSize, 42f);
        obtainStyledAttributes.recycle()
        tvHeaderWord.setTextColor(textColor)
        tvHeaderWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

    }

     fun initView() {
         // With a null root, layout_ attributes on the inflated root are not applied, so addView
         // gives it this ConstraintLayout's default params.
         val view = LayoutInflater.from(ctx).inflate(R.layout.main_base_head_view, null)
        headImg = view.findViewById(R.id.head_img)
        tvHeaderWord = view.findViewById(R.id.tv_header_word)
        addView(view)
    }

     /**
      * defaultColor goes to setImageResource, so it must be a resource id; a non-zero isVerify
      * takes its place. With isDefault true and showDefaultBg false, the url is never loaded.
      */
     fun setHeadImg(url: String?, isDefault: Boolean?, keyName: String?,defaultColor:Int = R.color.col_1a2c7dff,showDefaultBg: Boolean = true,isVerify: Int = 0) {
        // The label shows only when isDefault is true; null counts as false.
        if (isDefault == true) {
            tvHeaderWord.setText(keyName)
            tvHeaderWord.visibility = VISIBLE;
        } else {
            tvHeaderWord.visibility = GONE;
        }
        // Example: a null or empty url sets the resource. A url with isDefault false goes to
        // GlideUtils even when showDefaultBg is false.
        if (url.isNullOrEmpty()) {
            headImg.setImageResource(if (isVerify != 0) isVerify else defaultColor)
        } else {
            if (isDefault == true && !showDefaultBg) {
                headImg.setImageResource(if (isVerify != 0) isVerify else defaultColor)
            } else {
                GlideUtils.loadPic(ctx, url, headImg)
            }
        }
    }

      fun setHeadImg(resId:Int, isDefault: Boolean?, keyName: String?,defaultColor:Int = R.color.col_1a2c7dff,showDefaultBg: Boolean = true) {
        if (isDefault == true) {
            tvHeaderWord.setText(keyName)
            tvHeaderWord.visibility = VISIBLE;
        } else {
            tvHeaderWord.visibility = GONE;
        }
          // Sets resId whatever isDefault is; only the label depends on it.
          headImg.setImageResource(resId)
    }

     fun setTextColor(textColor:Int){
        tvHeaderWord.setTextColor(textColor)
    }
     fun setTextSize(textSize:Float){
        // This overload of TextView.setTextSize takes scaled pixels, unlike the pixel size the
        // constructor applies.
        tvHeaderWord.setTextSize(textSize)
    }

}
