/*
 * A bottom-bar tab for the pagerbottomtabstrip library that inflates main_item_bottom and repaints
 * its icon, title and title color whenever setChecked is called. The icon comes from the
 * CompanyConfig.pageConfigMap entry for code if one exists: a remote image loaded with Glide, or a
 * bundled SVG that is recolored to the theme when checked. With no entry, it uses the bundled SVG
 * by name, and if that yields null it uses the constructor's drawable. The title color comes from
 * CompanyConfig.pageConfig colours if set, else from the constructor's color resources. mChecked
 * keeps the last state, so setDefaultDrawable and setSelectedDrawable repaint only the icon that
 * is showing.
 */
package com.alvito.main.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.OkHttpDownloadUtil
import com.alvito.lib.widget.utils.LoadingSvgImageUtils
import com.alvito.main.R
import java.io.File
import java.io.IOException
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

class MainBottomItem : BaseTabItem {

    private var mChecked: Boolean = false

    /**
     * Key into CompanyConfig.pageConfigMap; with no matching entry, setChecked takes the fallback
     * run branch.
     */
    var code = ""  //页面编码
    /**
     * Fallback icons for when SVG loading returns null or the download fails.
     */
    private var mDefaultDrawable: Drawable? = null
    private var mCheckedDrawable: Drawable? = null
    private var mDefaultTextColor = 0
    private var mCheckedTextColor = 0
    /**
     * Bundled SVG names passed to LoadingSvgImageUtils for the checked and unchecked states.
     */
    val checkedSvgImageName: String?
    val unCheckedSvgImageName: String?

    private var selectImgSvgUri: Uri? = null


    /**
     * @param checkedDrawable   选中图标
     * @param drawable          默认图标
     * @param title             页面标题
     * @param mCheckedTextColor 选中文字颜色
     * @param mDefaultTextColor 默认文字颜色
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        @DrawableRes tabSelectedImage: Int,
        @DrawableRes tabNormalImage: Int,
        bottomTabCode: String = "",
        title: String,
        @ColorRes mCheckedTextColor: Int = R.color.base_text_blue,
        @ColorRes mDefaultTextColor: Int = R.color.base_text_uncheck_gray,
        tabCheckedImgName: String? = null,
        tabUncheckedImgName: String? = null
    ) : super(context, attrs, defStyleAttr) {
        this.checkedSvgImageName = tabCheckedImgName
        this.unCheckedSvgImageName = tabUncheckedImgName
        this.code = bottomTabCode
        this.mCheckedTextColor = mCheckedTextColor
        this.mDefaultTextColor = mDefaultTextColor
        // attachToRoot is true, so bottom_title and bottom_icon become children of this view;
        // findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.main_item_bottom, this, true)
        // Loaded once here; later changes go through setDefaultDrawable and setSelectedDrawable.
        mDefaultDrawable = ContextCompat.getDrawable(context, tabNormalImage)
        mCheckedDrawable = ContextCompat.getDrawable(context, tabSelectedImage)
        findViewById<TextView>(R.id.bottom_title).text = title
    }

    override fun getAccessibilityClassName(): CharSequence {
        return MainBottomItem::class.java.name
    }


    /**
     * 设置该Item被选中或者未被选中的状态
     *
     * Whether the Item has been selected
     *
     * @param checked
     */
    override fun setChecked(checked: Boolean) {
        if (checked) {
            // let returns null when the map is null or has no entry for code (apply yields null on
            // a missing key), and either case runs the elvis fallback below.
            CompanyConfig.pageConfigMap?.let {
                it[code]?.apply {
                    // An empty selectImg or one containing ".svg" uses the bundled SVG, not the
                    // remote file; for example "tab.svg" ignores the URL and loads
                    // checkedSvgImageName.
                    if (TextUtils.isEmpty(
                             selectImg
                        ) || selectImg?.contains(
                            ".svg"
                        ) == true
                    ) {
                        // Exact string compare, so "#2c7dff" in lower case takes the recolor
                        // branch.
                        if (TextUtils.equals(CompanyConfig.themeColor,"#2C7DFF")) {
                            // A null result from parsing the bundled SVG falls back to
                            // mCheckedDrawable.
                            val svgImageView: SVG? =
                                LoadingSvgImageUtils().getInstance()?.getDefaultSvgInputStreamForFileName(
                                    context,
                                    checkedSvgImageName
                                )
                            if (svgImageView != null)
                                findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setSVG(
                                    svgImageView
                                )
                            else
                                findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                                    mCheckedDrawable
                                )
                        } else {
                            // Produces a recolored SVG for themeColor and shows it via
                            // setImageURI; null again falls back to mCheckedDrawable.
                            val svgUri: Uri? =
                                LoadingSvgImageUtils().getInstance()?.getDefinitionOriginSvgXMLForColors(
                                    context,
                                    checkedSvgImageName,
                                    CompanyConfig.themeColor
                                )
                            if (svgUri != null)
                                findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageURI(
                                    svgUri
                                )
                            else
                                findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                                    mCheckedDrawable
                                )
                        }
                    } else {
                        // Any selectImg that is neither empty nor an .svg path is treated as a
                        // picture and loaded by Glide into the same view.
                        GlideUtils.loadPic(context, selectImg, findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon))
                    }
                    // The config entry's name replaces the constructor title on every state
                    // change, in English or the default language.
                    if (LanguageUtil.isEN()){
                        findViewById<TextView>(com.alvito.main.R.id.bottom_title).text = enName
                    }else{
                        findViewById<TextView>(com.alvito.main.R.id.bottom_title).text = name
                    }
                }
            } ?: run {
                // No config entry: the bundled checked SVG or mCheckedDrawable, with the title
                // left unchanged.
                val svgUri: SVG? =
                    LoadingSvgImageUtils().getInstance()?.getDefaultSvgInputStreamForFileName(
                        context,
                        checkedSvgImageName
                    )
                if (svgUri != null)
                    findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setSVG(
                        svgUri
                    )
                else
                    findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                        mCheckedDrawable
                    )
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad selectColour breaks setChecked.
            if (CompanyConfig.pageConfig?.selectColour.isNullOrEmpty().not()) {
                findViewById<TextView>(com.alvito.main.R.id.bottom_title).setTextColor(
                    Color.parseColor(
                        CompanyConfig.pageConfig?.selectColour
                    )
                )
            } else {
                // Default is R.color.base_text_blue unless the constructor got another resource.
                findViewById<TextView>(com.alvito.main.R.id.bottom_title).setTextColor(
                    ContextCompat.getColor(context, mCheckedTextColor)
                )
            }
        } else {
            // Mirrors the checked branch, but the unchecked bundled SVG is never recolored to the
            // theme.
            CompanyConfig.pageConfigMap?.let {
                it[code]?.apply {
                    if (TextUtils.isEmpty(
                            defaultImg
                        ) || defaultImg?.contains(".svg") == true
                    ) {
                        // Null falls back to mDefaultDrawable.
                        val svgUri: SVG? =
                            LoadingSvgImageUtils().getInstance()?.getDefaultSvgInputStreamForFileName(
                                context,
                                unCheckedSvgImageName
                            )
                        if (svgUri != null)
                            findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setSVG(
                                svgUri
                            )
                        else
                            findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                                mDefaultDrawable
                            )
                    } else {
                        // Non-SVG defaultImg values are loaded by Glide.
                        GlideUtils.loadPic(context, defaultImg, findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon))
                    }
                    if (LanguageUtil.isEN()){
                        findViewById<TextView>(com.alvito.main.R.id.bottom_title).text = enName
                    }else{
                        findViewById<TextView>(com.alvito.main.R.id.bottom_title).text = name
                    }
                }
            } ?: run {
                val svgUri: SVG? =
                    LoadingSvgImageUtils().getInstance()?.getDefaultSvgInputStreamForFileName(
                        context,
                        unCheckedSvgImageName
                    )
                if (svgUri != null)
                    findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setSVG(
                        svgUri
                    )
                else
                    findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                        mDefaultDrawable
                    )
            }

            // Same parse rule as selectColour; the fallback default is
            // R.color.base_text_uncheck_gray.
            if (CompanyConfig.pageConfig?.defaultColour.isNullOrEmpty().not()) {
                findViewById<TextView>(com.alvito.main.R.id.bottom_title).setTextColor(
                    Color.parseColor(
                        CompanyConfig.pageConfig?.defaultColour
                    )
                )
            } else {
                findViewById<TextView>(com.alvito.main.R.id.bottom_title).setTextColor(
                    ContextCompat.getColor(context, mDefaultTextColor)
                )
            }
        }
        // Stored after painting; the two drawable setters read it to decide whether to repaint.
        mChecked = checked
    }

    /**
     * Downloads selectImg into a file named checkedSvgImageName under the external files dir, then
     * shows it; it returns nothing, and its only effect is the icon update in the callback.
     */
    private fun getSelectImgSvgUriString(selectImg: String?,checkedSvgImageName:String?,isChecked:Boolean) {
        // Both a URL and a file name are needed; if either is empty, nothing is downloaded and the
        // icon stays as it is.
        if (selectImg.isNullOrEmpty())
            return
        if (checkedSvgImageName.isNullOrEmpty())
            return
        OkHttpDownloadUtil.instance
            .downloadFile(
                selectImg,
                File(context.getExternalFilesDir(""), checkedSvgImageName),
                object : OkHttpDownloadUtil.DownloadCallback {
                    // The downloaded file is shown through its file Uri.
                    override fun onSuccess(file: File) {
                        val mSelectImgSvgUri = Uri.fromFile(file)
                        if (mSelectImgSvgUri != null)
                            findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageURI(
                                mSelectImgSvgUri
                            )
                        else
                            findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                                if (isChecked) mCheckedDrawable else mDefaultDrawable
                            )
                    }

                    // On an IOException, shows the drawable that matches isChecked, as captured at
                    // call time.
                    override fun onFailure(e: IOException) {
                        findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(
                            if (isChecked) mCheckedDrawable else mDefaultDrawable
                        )
                    }
                }
            )
    }

    /**
     * 设置消息红点上的数字
     *
     * set the number on the message red dot
     *
     */
    override fun setMessageNumber(messageNumber: Int) {
        // Passes straight through to the RoundMessageView in the layout.
        findViewById<RoundMessageView>(com.alvito.main.R.id.bottom_messages).setMessageNumber(
            messageNumber
        )
    }

    /**
     * 设置是否显示消息小红点
     *
     * Whether to display the message red dot
     *
     * @param hasMessage
     */
    override fun setHasMessage(hasMessage: Boolean) {
        findViewById<RoundMessageView>(com.alvito.main.R.id.bottom_messages).setHasMessage(
            hasMessage
        )
    }

    /**
     * Only the text changes; the next setChecked with a config entry overwrites it with name or
     * enName.
     */
    override fun setTitle(title: String?) {
        findViewById<TextView>(com.alvito.main.R.id.bottom_title).text = title
    }

    /**
     * Stores the drawable, but repaints only while unchecked; a later setChecked still prefers an
     * SVG that loads.
     */
    override fun setDefaultDrawable(drawable: Drawable?) {
        mDefaultDrawable = drawable
        if (!mChecked) {
            findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(drawable)
        }
    }

    /**
     * Repaints only while checked, mirroring setDefaultDrawable.
     */
    override fun setSelectedDrawable(drawable: Drawable?) {
        mCheckedDrawable = drawable
        if (mChecked) {
            findViewById<SVGImageView>(com.alvito.main.R.id.bottom_icon).setImageDrawable(drawable)
        }
    }

    /**
     * Reads the text currently shown, which may be the config name rather than the constructor
     * title.
     */
    override fun getTitle(): String {
        return findViewById<TextView>(com.alvito.main.R.id.bottom_title).text.toString()
    }

}
