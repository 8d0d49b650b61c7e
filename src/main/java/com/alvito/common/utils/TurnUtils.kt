/*
 * Routes in-app navigation: it maps page keys to native screens, opens web pages through the
 * router and turns push-message JSON into one of those two jumps. A web jump first passes the
 * null, empty and click-throttle guards and sets hasWebClick. It can then be taken over by a
 * configured home tab or by the private-domain popup. Otherwise the URL has its placeholders
 * filled and is either wrapped in the redirect URL or sent after a cookie sync. A title is chosen
 * and cut, and the "/web/normal/page" route starts 50 ms later on the main scope. A timer clears
 * hasWebClick 800 ms after the route starts, and all user values are read live from UserManager.
 */
package com.alvito.common.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.didi.drouter.api.DRouter
import com.alvito.baifude.lib.webcore.WebViewProvider
import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.TabItemDataBean
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.cookies.NormalWebPageCookiesManager
import com.alvito.common.model.PushMessageModel
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.popup.MomofudePrivateDomainPopup
import com.alvito.lib.widget.utils.ClickTimeUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import java.net.URLEncoder
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds only companion members, so callers use it as a set of static helpers with no per-instance
 * state.
 */
class TurnUtilsKt {

    companion object {

        /**
         * Page keys matched by disPatchTurn with exact, case-sensitive comparison; LOGIN_OUT,
         * tokenTimeout and otherPhone have no branch there, so passing them does nothing.
         */
        private const val userdetail = "userdetail"
        const val setting = "setting"
        const val welfareSign = "welfareSign"
        private const val about = "about"
        const val user = "user"
        const val city = "city"
        private const val feedback = "feedback"
        private const val balance = "balance"
        /**
         * The value is "appointUser" with a capital U, so the lowercase string "appointuser" in a
         * push payload would not match.
         */
        const val appointuser = "appointUser"
        const val LOGIN_OUT = "loginOut"
        const val tokenTimeout = "tokenTimeout"
        const val otherPhone = "otherPhone"
        /**
         * Set to true once a web jump passes its guards, and set back to false on a Timer thread
         * 800 ms after the route starts, in turnWeb, turnWebFromJpushNotificationClick and
         * jumpToPrivate.
         */
        private var hasWebClick = false

        @JvmStatic
        fun disPatchTurn(pageKey: String, act: Context) {
            // The when has no else branch, so an unknown key, including an empty one, opens
            // nothing.
            when (pageKey) {
                //个人设置
                userdetail -> StartPageUtils.startPersonalInfoDynamic(act)

                //设置
                setting -> StartPageUtils.startSettingPage(act)

                //福利签到
                welfareSign -> StartPageUtils.startWelfareSig(act)

                //关于app
                about -> StartPageUtils.startAboutAppPage(act)

                user -> {
                    //是否为直接进入个人中心的模式
                    if (MemberInfoManager.isAppRedirectUrl()) {
                        // In direct-to-personal-center mode there is no home tab to switch to, so
                        // the single personal-center page is opened instead.
                        StartPageUtils.startCenterSingleIndex(act)
                    } else {
                        // The ME tab code is posted to the home page first and every other page is
                        // closed next, so the home page shows up already on the personal tab.
                        LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.ME.tabCode)
                        StartPageUtils.finishExceptIndexPage()
                    }
                }

                //城市选择
                city -> StartPageUtils.startCityPickerPage(act)

                //设置-意见反馈
                feedback -> StartPageUtils.startFeedbackPage(act, 1)

                //设置-余额
                balance -> StartPageUtils.startBalancePage(act)

                // Always opens the single personal-center page, whatever isAppRedirectUrl returns.
                appointuser -> StartPageUtils.startCenterSingleIndex(act)
            }
        }

        @JvmStatic
        fun turnWeb(
            context: Context?,
            url: String?,
            title: String?,
            loadingType: Int = 0,
            isShowMenu: Boolean = true,
            realLinkType: String? = null,
        ) {
            // A null context or an empty URL ends the call before hasWebClick is touched.
            if (context == null) return
            if (url.isNullOrEmpty()) return
            // Quick repeat taps that ClickTimeUtils refuses are dropped here.
            if (!ClickTimeUtils.canClick()) return

            hasWebClick = true

            // A URL that matches a configured home tab switches tabs instead of opening a web
            // page, even when realLinkType is "15", because this check runs first.
            if (isJumpToNativeIndex(url)) return
            // When the popup is shown, the jump moves into the popup callback, so this call ends
            // here.
            if (isJumpToPrivateSite(context, url, title, loadingType, isShowMenu, realLinkType)) return

            var link = replaceWildcardUrl(url)
            // With 302 control on, the plain URL is loaded after an async cookie sync; otherwise
            // it is wrapped in the redirect URL that carries the user parameters.
            if (DevelopControlProvider.is302RedirectControlOpened()) {
                NormalWebPageCookiesManager.asyncCookies()
            } else {
                link = redirectUrl(link)
            }
            // The page is prepared for loading before the route starts, which gives it the 50 ms
            // delay below as a head start.
            WebViewProvider.prepareLoadByUrl(context, link)
            // The company name is the fallback title, so a null, empty or whitespace-only title
            // shows the company name.
            var titleStr: String? =
                UserManager.manager.personalInfo?.companyName
            if (!title.isNullOrEmpty() && title.trim().isNotEmpty()) {
                titleStr = title
            }
            //截取标题
            if (!titleStr.isNullOrEmpty() && titleStr.length > 9) {
                // Titles longer than 9 characters are cut; for example "ABCDEFGHIJK" (11
                // characters) becomes "ABCDEFGHI...", while a 9-character title is kept whole.
                titleStr = titleStr.substring(0, 9) + "..."
            }

            // A new MainScope is created on each call; the route starts after 50 ms with the
            // extras url, title, type (loading style) and bool (show menu).
            MainScope().launch {
                delay(timeMillis = 50)
                DRouter.build("/web/normal/page")
                    .putExtra("url", link)
                    .putExtra("title", titleStr)
                    .putExtra("type", loadingType)
                    .putExtra("bool", isShowMenu)
                    .start(context)
                // Each call gets its own Timer thread, and the task cancels that timer after
                // firing once so the thread ends.
                val timer = Timer()
                timer.schedule(delay = 800) {
                    hasWebClick = false
                    timer.cancel()
                }
            }
        }

        /**
         * Shortcut for callers that hold a Context; it keeps the defaults isShowMenu = true and no
         * realLinkType, so the private-domain popup never appears on this path.
         */
        fun Context.turnWeb(url: String?, title: String?, loadingType: Int = 0) =
            turnWeb(this, url, title, loadingType)

        /**
         * The same pipeline as turnWeb for notification taps, except that it starts the route
         * without calling WebViewProvider.prepareLoadByUrl.
         */
        @JvmStatic
        fun turnWebFromJpushNotificationClick(
            context: Context?,
            url: String?,
            title: String?,
            loadingType: Int = 0,
            isShowMenu: Boolean = true,
            realLinkType: String? = null,
        ) {
            if (context == null) return
            if (url.isNullOrEmpty()) return
            if (!ClickTimeUtils.canClick()) return

            hasWebClick = true
            if (isJumpToNativeIndex(url)) return
            if (isJumpToPrivateSite(context, url, title, loadingType, isShowMenu, realLinkType)) return

            var link = replaceWildcardUrl(url)
            if (DevelopControlProvider.is302RedirectControlOpened()) {
                NormalWebPageCookiesManager.asyncCookies()
            } else {
                link = redirectUrl(link)
            }
            var titleStr: String? = UserManager.manager.personalInfo?.companyName
            if (!title.isNullOrEmpty() && title.trim().isNotEmpty()) {
                titleStr = title
            }
            //截取标题
            if (!titleStr.isNullOrEmpty() && titleStr.length > 9) {
                titleStr = titleStr.substring(0, 9) + "..."
            }

            MainScope().launch {
                delay(timeMillis = 50)
                DRouter.build("/web/normal/page")
                    .putExtra("url", link)
                    .putExtra("title", titleStr)
                    .putExtra("type", loadingType)
                    .putExtra("bool", isShowMenu)
                    .start(context)
                val timer = Timer()
                timer.schedule(delay = 800) {
                    hasWebClick = false
                    timer.cancel()
                }
            }
        }

        /**
         * 是否需要弹窗跳转
         *
         * @param realLinkType 跳转域名标记，为"15"时弹窗
         */
        private fun isJumpToPrivateSite(
            context: Context,
            url: String,
            title: String?,
            loadingType: Int = 0,
            isShowMenu: Boolean = true,
            realLinkType: String? = null,
        ): Boolean {
            // TextUtils.equals accepts null, so a null realLinkType gives false and the caller
            // goes on with the normal jump.
            var flag = false
            if (TextUtils.equals(realLinkType, "15")) {
                // Touching outside is turned off, and both cancel and confirm call jumpToPrivate,
                // so whichever button closes the popup, the page still opens.
                MomofudePrivateDomainPopup.Builder(context)
                    .setTouchOutside(false)
                    .setCallback(object : MomofudePrivateDomainPopup.Callback {
                        override fun cancel(popup: CenterPopupView) {
                            jumpToPrivate(url, context, title, loadingType, isShowMenu)
                        }

                        override fun confirm(popup: CenterPopupView) {
                            jumpToPrivate(url, context, title, loadingType, isShowMenu)
                        }
                    }).show()
                flag = true
            }
            return flag
        }

        /**
         * 跳私域需要的参数
         */
        private fun jumpToPrivate(
            url: String,
            context: Context,
            title: String?,
            loadingType: Int,
            isShowMenu: Boolean,
        ) {
            // Runs after the popup, with the same URL, title and route steps as turnWeb but
            // without the guards, the native-tab check or a second popup.
            var link = replaceWildcardUrl(url)
            if (DevelopControlProvider.is302RedirectControlOpened()) {
                NormalWebPageCookiesManager.asyncCookies()
            } else {
                link = redirectUrl(link)
            }
            WebViewProvider.prepareLoadByUrl(context, link)
            var titleStr: String? = UserManager.manager.personalInfo?.companyName
            if (!title.isNullOrEmpty() && title.trim().isNotEmpty()) {
                titleStr = title
            }
            //截取标题
            if (!titleStr.isNullOrEmpty() && titleStr.length > 9) {
                titleStr = titleStr.substring(0, 9) + "..."
            }

            MainScope().launch {
                delay(timeMillis = 50)
                DRouter.build("/web/normal/page")
                    .putExtra("url", link)
                    .putExtra("title", titleStr)
                    .putExtra("type", loadingType)
                    .putExtra("bool", isShowMenu)
                    .start(context)
                val timer = Timer()
                timer.schedule(delay = 800) {
                    hasWebClick = false
                    timer.cancel()
                }
            }
        }

        @JvmStatic
        fun messageTurn(context: Context, json: String) {
            // Only the parse is inside runCatching, so bad JSON is ignored, while an exception
            // thrown inside onSuccess reaches the caller.
            runCatching {
                Gson().fromJson(json, PushMessageModel::class.java)
            }.onSuccess { model ->
                if (model == null) return@onSuccess
                when {
                    //链接跳转
                    model.urlType == 2 -> {
                        // urlType 2 is a link; the empty title falls back to the company name, and
                        // no realLinkType is passed, so no popup appears.
                        turnWebFromJpushNotificationClick(context, model.jumpUrl, "")
                    }
                    //页面跳转
                    model.urlType == 1 && !TextUtils.isEmpty(model.pageName) -> disPatchTurn(
                        model.pageName!!,
                        context
                    )
                    else -> {}
                }
            }
        }

        /**
         * Builds the mall cart URL with the user's shortDomain as union and currentCityId as city,
         * then opens it with partial loading and the company-name title.
         */
        fun goShopCart(ctx: Context, isShowMenu: Boolean = true) {
            val url =
                "${UrlConst.MALL_URL}tmall/shopping/cart?union=${UserManager.manager.user.shortDomain}&city=${UserManager.manager.user.currentCityId}"
            turnWeb(ctx, url, "", loadingType = LoadingDelegate.typePartLoading, isShowMenu = isShowMenu)
        }

        /**
         * 通配URL参数替换
         */
        @JvmStatic
        private fun replaceWildcardUrl(url: String): String {
            //通配资源参数
            val wildcardUrlParameter =
                arrayOf(
                    "\$accessToken",
                    "\$cityId",
                    "\$company"
                )

            //变更资源参数
            val wildcardLinkParameter =
                arrayOf(
                    UserManager.manager.user.token.orEmpty(),
                    UserManager.manager.user.currentCityId.toString(),
                    UserManager.manager.user.shortDomain.orEmpty()
                )

            // The check reads the original url and the replacement writes the running result; each
            // index in wildcardUrlParameter pairs with the same index in wildcardLinkParameter, so
            // both arrays must stay the same length and order.
            var wildcardUrl = url
            for (i in wildcardUrlParameter.indices) {
                if (wildcardUrlParameter[i].isNotEmpty() && url.contains(wildcardUrlParameter[i])) {
                    // Every occurrence is replaced; for example "…?t=$accessToken&c=$cityId" with
                    // token "abc" and city 310 becomes "…?t=abc&c=310".
                    wildcardUrl = wildcardUrl.replace(wildcardUrlParameter[i], wildcardLinkParameter[i])
                }
            }

            return wildcardUrl
        }

        /**
         * 通配url拼接与替换
         */
        @JvmStatic
        fun wildcardUrl(url: String): String {
            // Always adds the redirect wrapper, whatever the 302 control switch says, unlike the
            // web jumps above.
            return redirectUrl(replaceWildcardUrl(url))
        }

        /**
         * 网页302重定向URL拼接
         */
        @JvmStatic
        fun redirectUrl(wildcardUrl: String): String {
            // Any Throwable while building returns the input unchanged, so callers always get a
            // usable URL.
            return try {
                val builder = StringBuilder()
                builder.append(UrlConfig.HalfStatic.getBfdAppRedirectUrl())      //前缀

                val userInfo = UserManager.manager.user
                val currentCityId = userInfo.currentCityId
                val currentCityName = userInfo.currentCityName
                val account = userInfo.account
                val userId = userInfo.dfUserId
                val token = userInfo.token
                val shortDomain = userInfo.shortDomain
                val multiBudgetShortDomain = userInfo.multiBudgetShortDomain
                val unionUserId = userInfo.userId
                builder.append("?")
                // The parameter name includes the multi-budget short domain; for domain "abc" and
                // token "t1" this adds "bfd_ut_abc=t1", and these values are not URL-encoded.
                builder.append("bfd_ut_${multiBudgetShortDomain}=${token}")
                builder.append("&")
                // tm_userId and mall_userId both take dfUserId, while unionUserId takes userId.
                builder.append("tm_userId=${userId}")
                builder.append("&")
                builder.append("mall_userId=${userId}")
                builder.append("&")
                builder.append("unionUserId=${unionUserId}")
                builder.append("&")
                builder.append("unionAccount=${account}")

                //多联盟统一的短域名
                builder.append("&")
                builder.append("bfd_union=${multiBudgetShortDomain}")

                //语言
                builder.append("&")
                builder.append("df_lang=${LanguageUtil.getStaticLanguage()}")
                //设备信息
                builder.append("&")
                builder.append("dfDeviceId=${DeviceUtils.getUniqueDeviceId()}")

                // 如有城市，拼接城市id
                if (currentCityId != 0L)
                    // A city id of 0 means no city, so the city parameter is left out.
                    builder.append("&").append("city=${currentCityId}")

                //app城市
                if (currentCityId != 0L && !currentCityName.isNullOrEmpty()) {
                    //拼接app城市，制作urlEncode
                    val city = StringUtils.replaceUrlChinese("${currentCityName},${currentCityId}")
                    // appCity is "name,id" after replaceUrlChinese, and is added only when the id
                    // is non-zero and the name is non-empty.
                    builder.append("&").append("appCity=${city}")
                }

                // Added only while the gray-network developer switch is on.
                if (DevelopControlProvider.isNetGrayControlOpened()) {
                    builder.append("&").append("tag_group=gray")
                }

                //重定向url
                val redirectUrl =
                    URLEncoder.encode(
                        StringUtils.replaceUrlChinese(wildcardUrl),
                        "UTF-8"
                    )       //对链接进行URLEncoder.encode(url, "UTF-8")转义后
                builder.append("&").append("redirectUrl=${redirectUrl}")
                builder.toString()
            } catch (e: Throwable) {
                wildcardUrl
            }
        }

        /**
         * 是否拦截并转发至原生首页
         */
        @JvmStatic
        fun isJumpToNativeIndex(redirectUrl: String): Boolean {
            var isJump = false
            //拦截成立条件：是否已存在首页
            var configurationItems: Map<String, TabItemDataBean>? =
                CompanyConfig.pageConfigMap
            // An empty in-memory config is treated like a missing one, and the cached config is
            // used instead.
            if (configurationItems == null || configurationItems.isEmpty()) {
                //内存中无配置时，依据缓存校验
                val cacheAllConfigurationItemsInfo =
                    MemberInfoManager.allConfigurationItemsInfo
                configurationItems = if (cacheAllConfigurationItemsInfo != null) {
                    //存在对应的缓存，优先赋值至内存
                    try {
                        // Saves the cached config and then reads pageConfigMap again; if saving
                        // throws, the check goes on with no config and returns false.
                        MemberInfoManager.saveAllConfigurationItemsInfo(
                            cacheAllConfigurationItemsInfo
                        )
                        CompanyConfig.pageConfigMap
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

            // Entries are checked in the map's own order, and the first match returns true at once
            // from inside the inline forEach.
            configurationItems?.let {
                it.values.forEach { dataBean ->
                    if (!dataBean.url.isNullOrEmpty()) {
                        if (dataBean.code == BottomTabCode.CATEGORY.tabCode) {
                            // A category tab matches on path alone, with no channel on the
                            // incoming URL; the tab code and then the full URL are posted before
                            // other pages close.
                            if (areCategoryUrlsEqualExceptParams(redirectUrl, dataBean.url!!)) {
                                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(dataBean.code)
                                LiveEventBus.get<String>(FatEventKeys.EVENT_ACTION_APP_SPECIFY_VIRTUAL_CATEGORY).post(
                                    redirectUrl
                                )
                                StartPageUtils.finishExceptIndexPage()
                                isJump = true
                                return isJump
                            }
                            // A category entry that does not match is skipped, so it never reaches
                            // the generic scheme, host and path check.
                            return@forEach
                        }

                        //Tab图标是否配置为原生跳转对应页面
                        if (areUrlsEqualExceptParams(redirectUrl, dataBean.url!!)) {
                            LiveEventBus.get<Any>("ev_action_switch_index_tab").post(dataBean.code)
                            StartPageUtils.finishExceptIndexPage()
                            isJump = true
                            return isJump
                        }
                    }
                }
            }

            return isJump
        }

        private fun areUrlsEqualExceptParams(url1: String, url2: String): Boolean {
            val parsedUrl1 = Uri.parse(url1)
            val parsedUrl2 = Uri.parse(url2)

            // For URLs without a scheme or host both sides are null and still compare equal.
            return parsedUrl1.scheme == parsedUrl2.scheme &&
                    parsedUrl1.host == parsedUrl2.host &&
                    parsedUrl1.path == parsedUrl2.path
        }

        private fun areCategoryUrlsEqualExceptParams(url1: String, url2: String): Boolean {
            return try {
                val uri1 = Uri.parse(url1)
                val uri2 = Uri.parse(url2)

                // getQueryParameter throws on opaque URIs such as "mailto:x", so those are
                // rejected first.
                if (!uri1.isHierarchical || !uri2.isHierarchical) {
                    return false
                }

                val pathEqual = uri1.path == uri2.path
                val url1HasChannel = uri1.getQueryParameter("channel") != null

                pathEqual && !url1HasChannel
            } catch (e: Exception) {
                false
            }
        }
    }
}
