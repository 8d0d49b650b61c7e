package com.alvito.main.fragment

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.model.cmsmall.CmsFloatWindowContentBean
import com.alvito.main.viewmodel.MallIndexPageVM
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class MallIndexFragment :
    TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {

    private var mCurrentScrollY: Int = 0
    private lateinit var mCurrentTopHeaderColor: String //当前顶部颜色，默认自己
    private var isCurrentTabMain = false
    private var isEyeOpen = false//眼睛是否打开

    private var cmsComponentBeanFloatWindow: CmsComponentBean? = null
    private var currentFloatWindowIsShow = false
    private var cmsComponentBeanFloatWindowList = ArrayList<CmsComponentBean>()//用于比较显示那个悬浮窗广告
    private var animator: ObjectAnimator? = null

    private lateinit var cmsComponentGoodsBarDelegate: CmsComponentGoodsBarDelegate

    companion object {
        // 关闭切换城市提示
        private fun showLocationPopClickListener(fragment: MallIndexFragment, view: View) {
            fragment.mBind.rlSwitchCityContainer.visibility = View.GONE
        }
    }

    private fun switchCity(result: MainCityModel) {
        // The located city becomes the current city before anything is stored.
        result.currentCityId = result.locationCityId
        result.currentCityName = result.locationCityName
        //更新切换了的城市为默认城市
        MmkvHelper.getInstance().putObject("key_location_city", result)
        //更新切换了的城市给到用户默认的城市
        val user = UserManager.getManager().user
        user.currentCityName = result.currentCityName
        user.currentCityId = result.currentCityId
        // The user is written back so UserManager holds the new city.
        UserManager.getManager().user = user
        //存入上传的mmkv存储
        MmkvHelper.getInstance().putObject("companyInfo", user)
        //保存缓存的城市信息
        val cacheCityModel =
            CacheCityModel(result.currentCityName, result.currentCityId.toLong())
        MemberInfoManager.saveCacheCityInfo(cacheCityModel)
        //重新请求接口刷新数据
        getVM().process(MallIndexPageEvent.SwitchCity(result))
    }

    /**
     * 运营位点击上报
     */
    private fun updateElementClickFloatWindow(
        moduleName: String,
        elementName: String,
        isShowJumpAddress: Boolean
    ) {
        // Precondition: a float window with CmsFloatWindowContentBean content must already be set;
        // otherwise this cast throws.
        val content = cmsComponentBeanFloatWindow?.content as CmsFloatWindowContentBean
        val jsonObject = JSONObject()
        jsonObject.put(
            "df_pagename",
            CompanyConfig.getPageName()
        )
        jsonObject.put("df_pageType", CompanyConfig.getPageType())
        jsonObject.put("df_modulename", moduleName)
        jsonObject.put("df_elementname", elementName)
        jsonObject.put("df_contentTitle", content.title)
        if (isShowJumpAddress) {
            jsonObject.put("df_JumpAddress", content.linkUrl)
        }
        Tracking.elementClickCms(jsonObject)
    }

    /**
     * 悬浮窗平移动画
     */
    private fun doTranslationAnimator(isShowFloatWindowView: Boolean) {
        // Nothing animates when there is no float window or its content is null.
        val content =
            cmsComponentBeanFloatWindow?.content as CmsFloatWindowContentBean? ?: return

        //防止重复执行
        if (animator != null && animator?.isRunning == true) {
            if (isShowFloatWindowView ==  currentFloatWindowIsShow){
                return
            }
        }
        currentFloatWindowIsShow =  isShowFloatWindowView
        if (isShowFloatWindowView) {
            animator = ObjectAnimator.ofFloat(
                mBind.rlFloatWindow,
                "translationX", -0f
            ).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
        } else {
            // This relies on the pixel width assigned in dealFloatWindowView.
            val width = mBind.ivFloatWindow.layoutParams.width
            animator = ObjectAnimator.ofFloat(
                mBind.rlFloatWindow,
                "translationX",
                width.toFloat() - SizeUtils.dp2px(10f),
            ).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    private fun setTopHeaderDefaultColor(absoluteValue: Int? = null) {
        // requireContext throws when the fragment is detached, so only the colour lookups are
        // guarded. The image resources below are set either way.
        if (isAdded) {
            mBind.llcTopContainer.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.tvLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_ff333333
                )
            )
            mBind.topHeader.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_ff333333
                )
            )
            mBind.topHeader.tvCustomer.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_ff333333
                )
            )
            mBind.topHeader.llCustomer.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_fff7f7f7
                )
            )
            mBind.topHeader.rlMessage.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_fff7f7f7
                )
            )
        }
        mBind.bgRefresh.visibility = View.GONE
        mBind.topHeader.ivLocation.setImageResource(R.mipmap.main_head_location_down_black)
        mBind.topHeader.ivMessage.setImageResource(R.mipmap.main_head_msg)
        mBind.topHeader.ivCustomer.setImageResource(R.mipmap.res_message_icon_black)
        showRlEyeView(true, absoluteValue)
    }

    //显示隐藏盲猜眼睛UI
    private fun showRlEyeView(isResetBg: Boolean = false, absoluteValue: Int? = null) {
        if (MemberInfoManager.isMultiPlatform()) {
            MemberInfoManager.getBudgetCompanyInfo().let {
                var showEye = it?.accountBalanceStatus == 1
                if (showEye) {
                    mBind.topHeader.rlEye.visibility = View.VISIBLE
                    // Black icons go with the white header, shown when scrolled or when
                    // absoluteValue is positive. White icons go over a coloured header.
                    val drawableRes = if (absoluteValue != null && absoluteValue > 0) {
                        if (isEyeOpen) R.mipmap.res_open_eye_black else R.mipmap.res_close_eye_black
                    } else {
                        if (mCurrentScrollY > 0) {
                            if (isEyeOpen) R.mipmap.res_open_eye_black else R.mipmap.res_close_eye_black
                        } else {
                            if (isEyeOpen) R.mipmap.res_open_eye_white else R.mipmap.res_close_eye_white
                        }
                    }
                    mBind.topHeader.ivEye.setImageResource(drawableRes)
                    activity?.let {
                        mBind.topHeader.rlEye.background =
                            if (isResetBg) {
                                ColorDrawable(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.base_col_fff7f7f7
                                    )
                                )
                            } else {
                                ColorDrawable(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.base_col_33ffffff
                                    )
                                )
                            }
                    }
                } else {
                    mBind.topHeader.rlEye.visibility = View.GONE
                }
            }
        } else {
            mBind.topHeader.rlEye.visibility = View.GONE
        }
    }

    //更新状态栏颜色为透明
    private fun updateStatusBarBgColor() {
        // Both bars become transparent and, with fitsSystemWindows false, content draws behind
        // them.
        ImmersionBar.with(this)
            .barColor(R.color.col_00000000)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(false, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    private fun setTopHeaderByColor(color: String?,absoluteValue: Int? = null) {
        var currentColor = if (MemberInfoManager.isMultiPlatform()) {
            if (color.isNullOrEmpty()) {
                //当前皮肤的颜色
                val mallColor = CompanyConfig.getThemeColor()
                // The theme colour "#2C7DFF" is treated like no theme, so the default white header
                // is used.
                if (mallColor.isNullOrEmpty() || TextUtils.equals(mallColor, "#2C7DFF")) {
                    ""
                } else {
                    mallColor
                }
            } else {
                color
            }
        } else {
            // Outside multi-platform mode the theme colour is never consulted.
            color ?: ""
        }

        // The coloured header is used only when a colour exists, absoluteValue is not positive and
        // the page is not scrolled. Every other case falls back to the default header.
        if (TextUtils.isEmpty(currentColor)) {
            setTopHeaderDefaultColor()
            return
        }
        if (absoluteValue != null && absoluteValue > 0) {
            setTopHeaderDefaultColor()
            return
        }

        if (mCurrentScrollY > 0) {
            setTopHeaderDefaultColor()
            return
        }

        // The refresh background gets the same colour so the area above the list matches the
        // header.
        val colorInt = ColorUtils.string2Int(currentColor)
        mBind.llcTopContainer.setBackgroundColor(colorInt)
        mBind.bgRefresh.setBackgroundColor(colorInt)
        mBind.bgRefresh.visibility = View.VISIBLE
        if (isAdded) {
            mBind.topHeader.tvLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.tvCustomer.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.llCustomer.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_33ffffff
                )
            )
            mBind.topHeader.rlMessage.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_33ffffff
                )
            )
        }
        mBind.topHeader.ivLocation.setImageResource(R.mipmap.main_head_location_down_white)
        mBind.topHeader.ivMessage.setImageResource(R.mipmap.main_head_msg_white)
        mBind.topHeader.ivCustomer.setImageResource(R.mipmap.res_message_icon_white)
        showRlEyeView(false, absoluteValue)
    }

    private fun dealFloatWindowView(result: ArrayList<CmsComponentBean>) {
        //状态置位
        mBind.rlFloatWindow.visibility = View.GONE
        run {
            // Each float-window bean that passes the check overwrites cmsComponentBeanFloatWindow
            // and is reported for exposure again, so the last one in result is the one shown.
            result.forEach {
                if (it.content is CmsFloatWindowContentBean) {
                    val content = it.content as CmsFloatWindowContentBean
                    //比较悬浮窗广告,不需要显示新的悬浮窗广告出来
                    for (element in cmsComponentBeanFloatWindowList) {
                        if (element.layoutCode == it.layoutCode) {
                            mBind.rlFloatWindow.visibility = View.GONE
                            // Because forEach and run are inline, this return leaves
                            // dealFloatWindowView entirely. Any beans later in result are skipped,
                            // and the window stays hidden.
                            return
                        }
                    }
                    mBind.rlFloatWindow.visibility = View.VISIBLE
                    cmsComponentBeanFloatWindow = it

                    Glide.with(mBind.ivFloatWindow.context)
                        .load(content.imgUrl)
                        .placeholder(R.mipmap.main_mall_place_holder)
                        .into(mBind.ivFloatWindow)

                    //测量实际大小
                    val layoutParams = mBind.ivFloatWindow.layoutParams
                    val width = ScreenUtils.getScreenWidth()
                    // Sizes are scaled from a 1125-px-wide design to the screen width. Multiplying
                    // before dividing keeps the integer result from truncating early: a 1080-px
                    // screen and content.width 150 give 1080 * 150 / 1125 = 144 px.
                    layoutParams.width = width * content.width / 1125
                    layoutParams.height = width * content.height / 1125
                    mBind.ivFloatWindow.layoutParams = layoutParams
                    //上报曝光
                    if (isCurrentTabMain){
                        updateExposureEventCmsFloatWindow(TrackingNames.Modules.mallFloatWindow)
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAllResources()
    }

    private fun releaseAllResources() {

        // runCatching keeps a failure here from interrupting destroy. It also clears the
        // float-window list held by CompanyConfig, not just local state.
        runCatching {
            cmsComponentBeanFloatWindowList.clear()
            mCurrentTopHeaderColor = ""
            CompanyConfig.getFloatWindowList()?.clear()
            animator?.cancel()
            cmsComponentGoodsBarDelegate?.run {
            }
        }
    }

    private fun createExposeTask() {
        // A new Timer is created per call. The task runs 200 ms later on the Timer's own thread,
        // not the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                exposeThings()
            }
        }, 200)
    }

    private fun createExposeSecondTask() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                exposeThingsSecond()
            }
        }, 200)
    }
}
