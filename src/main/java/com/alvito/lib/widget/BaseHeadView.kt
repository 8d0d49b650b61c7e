package com.alvito.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alvito.common.utils.GlideUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Round head image. A default head shows the person's head words over a plain colour; otherwise
 * the picture at the url is loaded.
 */
class BaseHeadView : ConstraintLayout {
    lateinit var headImg: CircleImageView
    private lateinit var tvHeaderWord: TextView
    lateinit var ctx: Context

    constructor(ctx: Context) : super(ctx) {
        this.ctx = ctx
        initView()
    }

    /**
     * initView runs first, because the styled attributes are applied to tvHeaderWord.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        this.ctx = ctx
        initView()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseHeadView)
        val textColor = typedArray.getColor(
            R.styleable.BaseHeadView_keyNameColor,
            ContextCompat.getColor(context, R.color.col_e44f4d)
        )
        // getDimension gives pixels, so the 42 fallback is raw px.
        val textSize = typedArray.getDimension(R.styleable.BaseHeadView_keyNameSize, 42f)
        typedArray.recycle()
        tvHeaderWord.setTextColor(textColor)
        tvHeaderWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun initView() {
        val view = LayoutInflater.from(ctx).inflate(R.layout.main_base_head_view, null)
        headImg = view.findViewById(R.id.head_img)
        tvHeaderWord = view.findViewById(R.id.tv_header_word)
        addView(view)
    }

    /**
     * defaultColor and isVerify are colour resource ids for the plain background shown when there
     * is no picture to load (an empty url, or a default head with showDefaultBg false); a non-zero
     * isVerify takes precedence over defaultColor, and 0 for both clears the image.
     */
    fun setHeadImg(
        url: String?,
        isDefault: Boolean?,
        keyName: String?,
        defaultColor: Int = R.color.col_1a2c7dff,
        showDefaultBg: Boolean = true,
        isVerify: Int = 0
    ) {
        if (isDefault == true) {
            tvHeaderWord.text = keyName
            tvHeaderWord.visibility = VISIBLE
        } else {
            tvHeaderWord.visibility = GONE
        }
        val bgColor = if (isVerify != 0) isVerify else defaultColor
        if (url.isNullOrEmpty() || (isDefault == true && !showDefaultBg)) {
            showColor(bgColor)
        } else {
            GlideUtils.loadPic(ctx, url, headImg)
        }
    }

    fun setHeadImg(
        resId: Int,
        isDefault: Boolean?,
        keyName: String?,
        defaultColor: Int = R.color.col_1a2c7dff,
        showDefaultBg: Boolean = true
    ) {
        if (isDefault == true) {
            tvHeaderWord.text = keyName
            tvHeaderWord.visibility = VISIBLE
        } else {
            tvHeaderWord.visibility = GONE
        }
        headImg.setImageResource(resId)
    }

    private fun showColor(colorRes: Int) {
        if (colorRes == 0) {
            headImg.setImageDrawable(null)
        } else {
            headImg.setImageResource(colorRes)
        }
    }

    fun setTextColor(textColor: Int) {
        tvHeaderWord.setTextColor(textColor)
    }

    /**
     * Size in sp.
     */
    fun setTextSize(textSize: Float) {
        tvHeaderWord.textSize = textSize
    }
}
