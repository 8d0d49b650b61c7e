/*
 * Builds the configuration for the JVerify one-key login page, shown as a portrait dialog. It
 * reads three agreement names from the activity's resources and pairs each with its page to make
 * the privacy entries. It also creates a close icon and a loading indicator view. All of these go
 * through one JVerifyUIConfig.Builder chain with fixed sizes, offsets and drawable names, and the
 * built config is returned. Every call creates new view instances, and hasAgree only sets whether
 * the privacy checkbox starts checked.
 */
package com.alvito.user.utils

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.utils.DpUtils
import com.alvito.user.R

class JpushUtils {

  companion object {
    fun getPortraitConfig(act: Activity, hasAgree: Boolean): JVerifyUIConfig {
      val serviceContractName = act.resources.getString(R.string.text_df_protocol)
      val serviceContractUrl = "https://static.sample-cdn.example/end/src/bfd/agreement.html"
      // The same "," third argument is passed to all three privacy entries, so their list stays
      // uniform.
      val privacyBean = PrivacyBean(serviceContractName,serviceContractUrl,",")
      //隐私清单
      val piName = act.resources.getString(R.string.text_private_protocol)
      // Only the policy page changes with language: the English page when LanguageUtil.isEN() is
      // true, otherwise the Chinese one. The other two agreements always use a single page.
      val piUrl = if (LanguageUtil.isEN()) "https://static.sample-cdn.example/end/src/bfd/policy_en-US.html"
      else "https://static.sample-cdn.example/end/src/bfd/policy_zh-CN.html"
      val privacySecondBean = PrivacyBean(piName,piUrl,",")
      val riskControlName = act.resources.getString(R.string.text_risk_control_agreement)
      val riskControlUrl = "https://static.sample-cdn.example/end/src/bfd/risk.html"
      val privacyThreeBean = PrivacyBean(riskControlName,riskControlUrl,",")
      val configBuilder = JVerifyUIConfig.Builder()

      // The 15 dp square is converted to pixels for the current screen density, so the icon keeps
      // the same physical size on every device.
      val closeIconParams = RelativeLayout.LayoutParams(
        DpUtils.dip2px(act, 15f),
        DpUtils.dip2px(act, 15f))
      // Together with the two rules below, the 10 dp top and right margins hold the icon near the
      // top-right corner of its parent RelativeLayout.
      closeIconParams.setMargins(0, DpUtils.dip2px(act, 10f), DpUtils.dip2px(act, 10f), 0)
      closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
      closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
      val closeIconView = ImageView(act)
      closeIconView?.layoutParams = closeIconParams
      closeIconView.setImageResource(R.drawable.user_onekey_close)

      //加载动画
      val loadDotLayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
      // WRAP_CONTENT lets the indicator take the drawable's own size, and CENTER_IN_PARENT centres
      // it.
      loadDotLayoutParams!!.addRule(RelativeLayout.CENTER_IN_PARENT)
      val loadDotView = ImageView(act.applicationContext)
      loadDotView.setImageResource(R.drawable.umcsdk_load_dot_white)
      loadDotView.layoutParams = loadDotLayoutParams


      // The vertical offsets stack from top to bottom inside the 300 x 310 dialog. The 80-tall
      // logo at 25 ends at 105, the number field sits at 110, the slogan at 160, and the 35-tall
      // button at 184 ends at 219. Changing one height or offset means re-checking the others for
      // overlap. The image paths are drawable names passed as strings, not R ids, so renaming a
      // drawable is not caught at compile time.
      configBuilder
        .setAuthBGImgPath("main_bg") //设置背景图片
        .setNavText(act.resources.getString(R.string.text_login))
        .setNavTextColor(Color.WHITE) //设置导航栏文字颜色
        .setNavReturnImgPath("user_onekey_close") //返回按钮图标
        .setLogoWidth(80) //logo宽度
        .setLogoHeight(80) //logo高度
        .setLogoHidden(false) //是否隐藏logo
        .setNumberColor(-0xcccccd) //手机号码字体颜色
        .setLogBtnText(act.resources.getString(R.string.text_onkey_login)) //登录按钮文字
        .setLogBtnWidth(250) //登录按钮宽度
        .setLogBtnHeight(35) //登录按钮高度
        .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
        .setLogBtnImgPath("user_onekey_bt") //登录按钮背景
        .setPrivacyNameAndUrlBeanList(mutableListOf(privacyBean,privacySecondBean,privacyThreeBean))
        .setPrivacyOffsetX(30)
        .setPrivacyTextCenterGravity(true)
        .setAppPrivacyColor(-0x99999a, -0xff7a30) //用户协议名称和颜色
        .setUncheckedImgPath("user_onekey_uncheck") //复选框未选中图标
        .setCheckedImgPath("user_onekey_check") //复选框选中图标
        .setSloganTextColor(0xFF999999.toInt()) //尝试一键登录网络是的小字文字
        .setLogoOffsetY(25) //logo的y偏移量
        .setLogoImgPath("user_onekey_logo") //logo图标
        .setNumFieldOffsetY(110) //号码栏相对于屏幕左上角y偏移量
        .setSloganOffsetY(160) //联通的小字（尝试一键登录网络是）相对于屏幕左上角y偏移量
        .setLogBtnOffsetY(184) //登录按钮相对屏幕左上角的y偏移量
        .setNumberSize(18) //号码字体大小单位 sp
        .setPrivacyCheckboxSize(15) //复选框的尺寸
        .setPrivacyState(hasAgree) //设置默认勾选
        .setNavTransparent(true) //导航栏是否透明
        .setPrivacyOffsetY(14) //隐私详情条目距离底部距离
        .setDialogTheme(300, 310, 0, 0, false) //竖屏Dialog模式 宽、高、x偏移、y偏移<居中>
        .setLoadingView(
          loadDotView,
          null
        ) //自定义loading 加载框View<有默认loading>
        .enableHintToast(
          true, Toast.makeText(
            act.applicationContext,
            act.resources.getString(R.string.please_agree_private_protocol),
            Toast.LENGTH_SHORT
          )
        ) //选中协议再登录，默认弹出toast提示
        .addCustomView(closeIconView,
          true,
          null) //添加自定义关闭按钮，点击后关闭授权页
      // Each call returns its own built config, holding the views created above.
      return configBuilder.build()
    }
  }

}
