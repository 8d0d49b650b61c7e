/*
 * Opens app screens by building DRouter requests from fixed route paths, attaching extras, and
 * starting them from a given Context. It also finishes or inspects running activities found
 * through ActivityUtils' activity list. Many start methods add an extra only when the argument is
 * non-null and non-empty, so the receiving page finds the key absent rather than blank. The
 * mLastTime field is a debounce clock shared by the login launcher and both web page launchers, so
 * a call to one can suppress a following call to another. startIndexPage finishes existing index
 * pages before routing, and startLoginIndexPage finishes the previous top activity after routing.
 */
package com.alvito.baifude.mod.routers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.didi.drouter.api.DRouter
import java.io.Serializable

object StartPageUtils {
    /**
     * Compared with Activity.localClassName in finishIndexPage, finishExceptIndexPage and
     * checkIndexPageExist, so a change to the target activity's name must be mirrored here.
     */
    private const val indexPath = "com.alvito.main.activity.MainActivity"
    /**
     * Used only by finishExceptLoginIndexPage; checkIsLoginActivity compares against its own
     * literal through componentName instead.
     */
    private const val loginPageLocalClassName = "com.alvito.user.activity.LoginByNumActivity"

    /**
     * Millisecond timestamp used by startLoginIndexPage and both startWebNormalPage overloads.
     * Because it starts at 0, the first call always passes the time check.
     */
    var mLastTime: Long = 0


    fun startSplashPage(ctx: Context) {
        DRouter.build("/index/splash/page")
            .start(ctx)
    }

    fun startDevelopPage(ctx: Context) {
        DRouter.build("/index/develop/page")
            .start(ctx)
    }

    //跳转首页 position 默认首页  2 到个人中心
    /**
     * 跳转首页
     * @param ctx  上下文
     * @param position  跳转到首页的某个位置
     * @param params 跳转首页的参数
     */
    fun startIndexPage(ctx: Context, position: Int = 0, params: String? = "") {
        // Existing index activities are finished before the new request is routed, so an earlier
        // index page is not left underneath the new one.
        finishIndexPage()
        val request = DRouter.build("/index/app/page")
        // Both the default "" and null skip the extra, so only non-empty text is sent under
        // "params".
        params?.let {
            if (params.isNotEmpty()) {
                request.putExtra("params", params)
            }
        }
        // position is always attached and defaults to 0; dispatchPageByKey passes 2 for the "user"
        // key.
        request.putExtra("position", position)
        request.start(ctx)
    }

    /**
     * 关闭首页面
     *
     */
    fun finishIndexPage() {
        // Every matching activity is finished, not just the first, so all duplicates in the list
        // are closed.
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity.localClassName == indexPath) {
                activity.finish()
            }
        }
    }

    /**
     * 关闭除登录页面
     *
     */
    fun finishExceptLoginIndexPage() {
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            // Finishes every listed activity whose name differs, including the index page. If no
            // login activity is in the list, all of them are closed.
            if (activity.localClassName != loginPageLocalClassName) {
                activity.finish()
            }
        }
    }

    /**
     * 关闭除首页面
     *
     */
    fun finishExceptIndexPage() {
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            // Mirrors finishExceptLoginIndexPage but keys on indexPath. If no index page is
            // running, every listed activity is finished.
            if (activity.localClassName != indexPath) {
                activity.finish()
            }
        }
    }

    /**
     * 查询首页面是否存在
     *
     */
    fun checkIndexPageExist(): Boolean {
        var isExist = false
        val activityList = ActivityUtils.getActivityList()
        // The loop does not stop at the first hit. The result becomes true once any activity
        // matches and stays false for an empty list.
        for (activity in activityList) {
            if (activity.localClassName == indexPath) {
                isExist = true
            }
        }
        return isExist
    }

    /**
     * Matched with contains rather than equality, so any local class name that includes this text
     * counts as the appointment page.
     */
    private const val appointIndexPageWebViewActivityClassName = "AppointIndexPageWebViewActivity"

    /**
     * 关闭除预约列表页面
     *
     */
    fun finishExceptAppointIndexPage() {
        // Activities are finished only when at least one appointment page exists to be kept, so
        // this call never closes everything.
        if (checkAppointIndexPageExist()) {
            val activityList = ActivityUtils.getActivityList()
            for (activity in activityList) {
                if (!activity.localClassName.contains(appointIndexPageWebViewActivityClassName)) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * 查询预约列表页面是否存在
     *
     */
    fun checkAppointIndexPageExist(): Boolean {
        var isExist = false
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity.localClassName.contains(appointIndexPageWebViewActivityClassName)) {
                isExist = true
            }
        }
        return isExist
    }

    fun startCityPickerPage(ctx: Context) {
        DRouter.build("/cityPicker/index/page")
            .start(ctx)
    }

    fun startCityPickerSimplePage(ctx: Context) {
        DRouter.build("/cityPicker/index/simple/page")
            .start(ctx)
    }

    fun startWelfareCardIndexPage(ctx: Context, oldVersion: Boolean) {
        // oldVersion chooses between two separate route paths; neither request carries extras.
        if (oldVersion) {
            DRouter.build("/wallet/oldWelfareCard/index/page")
                .start(ctx)
        } else {
            DRouter.build("/wallet/welfareCard/index/page")
                .start(ctx)
        }

    }

    fun startOldWelfareCardDetailPage(ctx: Context, cardId: Long, title: String?) {
        DRouter.build("/wallet/oldWelfareCard/detail/page")
            .putExtra("id", cardId)
            .putExtra(
                "title",
                title
            )
            .start(ctx)
    }

    fun startWelfareCardDetailPage(ctx: Context, cardId: Long, status: Int, cardType: Int) {
        DRouter.build("/wallet/welfareCard/detail/page")
            .putExtra("id", cardId)
            .putExtra(
                "status",
                status
            )
            .putExtra(
                "type",
                cardType
            )
            .start(ctx)
    }

    fun startWelfareCouponIndexPage(ctx: Context) {
        DRouter.build("/wallet/welfareCoupon/index/page")
            .start(ctx)
    }

    fun startWelfareCouponTipsPage(ctx: Context) {
        DRouter.build("/wallet/welfareCoupon/tip/page")
            .start(ctx)
    }

    fun startWelfareCouponDetailPage(ctx: Context, couponId: Long, status: Int) {
        DRouter.build("/wallet/welfareCoupon/detail/page")
            .putExtra("id", couponId)
            .putExtra(
                "status",
                status
            )
            .start(ctx)
    }


    fun startCenterSingleIndex(ctx: Context) {
        DRouter.build("/ucenter/singleIndex/page")
            .start(ctx)
    }

    fun startBirthdayWallPage(ctx: Context, pageName: String? = "") {
        val request = DRouter.build("/birthday/wallIndex/page")
        // pageName is sent only when non-empty, so the default "" leaves the extra out.
        pageName?.let {
            if (pageName.isNotEmpty()) {
                request.putExtra("pageName",pageName)
            }
        }
        request.start(ctx)
    }

    fun startBirthdayReceiveGiftPage(ctx: Context , from:String,id:Long?=null,params:String?=null) {
        // from is always sent, while id and params are added conditionally below.
        val request = DRouter.build("/birthday/receiveGift/page").putExtra("from", from)
        // id is sent only when it is non-null and positive, so 0 or a negative id behaves the same
        // as no id.
        if (null != id && id > 0) {
            request.putExtra("id", id)
        }
        params?.let {
            if (params.isNotEmpty()) {
                request.putExtra("params",params)
            }
        }
        request.start(ctx)
    }

    fun startBirthdaySendGiftPage(ctx: Context,params: String?=null,persons :String?=null) {
        val request =  DRouter.build("/birthday/sendGift/page")
        params?.let {
            if (params.isNotEmpty()) {
                request.putExtra("params",params)
            }
        }
        // params and persons are checked independently, so either extra, both or neither may be
        // present.
        persons?.let {
            if (persons.isNotEmpty()) {
                request.putExtra("persons",persons)
            }
        }
        request.start(ctx)
    }

    fun startBirthdaySendGiftSuccess(ctx: Context) {
        DRouter.build("/birthday/sendGiftSuccess/page")
            .start(ctx)
    }

    fun startBirthdayChooseGift(ctx: Context,persons :String?=null){
        val request = DRouter.build("birthday_choose_gift_page")
        persons?.let {
            if (persons.isNotEmpty()) {
                request.putExtra("persons",persons)
            }
        }
        request.start(ctx)
    }


    /**
     * 跳转消息中心
     */
    fun startMessagePage(ctx: Context) {
        DRouter.build("/index/message/page")
            .start(ctx)
    }

    fun startWebAppointPage(ctx: Context, url: String?) {
        DRouter.build("/web/appointIndex/page")
            .putExtra("url", url)
            .start(ctx)
    }

    fun startThankCardPersonalCardPage(ctx: Context, params: String, position: Int = 0) {
        DRouter.build("/thankCard/personalCard/page")
            .putExtra("params", params)
            .putExtra("position", position)
            .start(ctx)
    }


    fun startBenefitClaim(ctx: Context, title: String?) {
        val request = DRouter.build("/welfare/benefit/claim/page")
        // A null or empty title leaves the "title" extra unset.
        title?.let {
            if (title.isNotEmpty()) {
                request.putExtra("title", title)
            }
        }
        request.start(ctx)
    }

    fun startMyBenefitClaim(ctx: Context, title: String?) {
        val request = DRouter.build("/welfare/benefit/myClaim/page")
        title?.let {
            if (title.isNotEmpty()) {
                request.putExtra("title", title)
            }
        }
        request.start(ctx)
    }

    fun startWalletIndex(ctx: Context) {
        DRouter.build("/wallet/page/index").start(ctx)
    }

    /**
     * 员工激励金币首页
     */
    fun startImpelCoinIndex(ctx: Context,name: String?) {
        // name is sent under "title" even when null, unlike startBenefitClaim, which omits an
        // empty title.
        DRouter.build("/wallet/impelCoinIndex/page")
            .putExtra("title",name)
            .start(ctx)
    }

    fun startBalancePage(ctx: Context) {
        DRouter.build("/wallet/accountBalance/page")
            .start(ctx)
    }

    fun startFundsAccountList(ctx: Context) {
        DRouter.build("/wallet/fundsAccountList/page")
            .start(ctx)
    }

    /**
     * The casts to Serializable? select the Serializable form of putExtra, which lets a null id or
     * number pass through. With the defaults, both extras are 0.
     */
    fun startFundsAccountDetail(ctx: Context, accountId: Long? = 0, customerNo: Long? = 0) {
        DRouter.build("/wallet/fundsAccountDetail/page")
            .putExtra("id", accountId as Serializable?)
            .putExtra("number", customerNo as Serializable?)
            .start(ctx)
    }

    /**
     * A null accountId is sent as -1, so the receiver always gets a Long. Note that the default is
     * 0, not null.
     */
    fun startAccountBalanceExpire(ctx: Context, accountId: Long? = 0) {
        DRouter.build("/wallet/accountBalanceExpire/page")
            .putExtra("id", accountId ?: -1L)
            .start(ctx)
    }

    /**
     * A null flowId maps to -1 here, the same as in startCardFlowDetails.
     */
    fun startEarmarkBillDetails(ctx: Context, flowId: Long?) {
        DRouter.build("/wallet/earmarkBillDetails/page")
            .putExtra("id", flowId ?: -1L)
            .start(ctx)
    }

    /**
     * cardId travels under the "params" key and flowId under "id"; a null flowId becomes -1.
     */
    fun startCardFlowDetails(ctx: Context, flowId: Long?, cardId: Long, cardType: Int) {
        DRouter.build("/wallet/cardFlowDetails/page")
            .putExtra("id", flowId ?: -1L)
            .putExtra("params", cardId)
            .putExtra("type", cardType)
            .start(ctx)
    }

    fun startImpelRankFeed(ctx: Context, rankType: Int? = null, title: String? = null) {
        val request = DRouter.build("/wallet/impelRankFeed/page")
        // A null rankType is sent as type 0, so the "type" extra is always present.
        if (rankType == null) {
            request.putExtra("type", 0)
        } else {
            request.putExtra("type", rankType)
        }

        title?.let {
            if (title.isNotEmpty()) {
                request.putExtra("title", title)
            }
        }

        request.start(ctx)

    }

    fun startReceivedImpel(ctx: Context, params: Long, rankType: Int) {
        DRouter.build("/wallet/receivedImpel/page")
            .putExtra("id", params)
            .putExtra("type", rankType)
            .start(ctx)
    }

    /**
     *激励排行页面
     */
    fun startInspireRanking(ctx: Context, rankType: Int) {
        DRouter.build("/wallet/listOfIncentives/page")
            .putExtra("type", rankType)
            .start(ctx)
    }

    fun startTiedCard(ctx: Context) {
        DRouter.build("/wallet/tiedCard/page")
            .start(ctx)
    }

    /**
     * Uses the same route as the no-argument overload and additionally sends isUserBind as "bool"
     * and cardQRCode as "code".
     */
    fun startTiedCard(ctx: Context, isUserBind: Boolean, cardQRCode: String) {
        DRouter.build("/wallet/tiedCard/page")
            .putExtra("bool", isUserBind)
            .putExtra("code", cardQRCode)
            .start(ctx)
    }

    fun startTiedCardWithNumber(ctx: Context) {
        DRouter.build("/login/tiedCard/withNumber/page")
            .start(ctx)
    }

    /**
     * formBill defaults to false and is sent as "bool"; refId is sent even when null.
     */
    fun startRedEnvelopeOpened(ctx: Context, refId: String?, formBill: Boolean = false) {
        DRouter.build("/wallet/redEnvelopeOpened/page")
            .putExtra("id", refId)
            .putExtra("bool", formBill)
            .start(ctx)
    }


    fun startAboutAppPage(ctx: Context) {
        DRouter.build("/setting/aboutApp/page")
            .start(ctx)
    }

    fun startSettingPage(ctx: Context) {
        DRouter.build("/setting/index/page")
            .start(ctx)
    }


    //——————————————————————————————————————用户模块 开始————————————————————————————————————————————
    /**
     * 跳转个人信息页面
     */
    fun startPersonalInfoDynamic(ctx: Context) {
        DRouter.build("/ucenter/personalInfoDynamic/page")
            .start(ctx)
    }

    fun startWelfareCardDetail(ctx: Context, title: String?, cardId: Long) {
        DRouter.build("/ucenter/welfareCardDetail/page")
            .putExtra("title", title)
            .putExtra("id", cardId)
            .start(ctx)
    }


    fun startSelectCompany(ctx: Context, params: String, type: Int = 0) {
        DRouter.build("/login/chooseCompany/page")
            .putExtra("params", params)
            .putExtra("type", type)
            .start(ctx)
    }

    fun startSetNewPasswordPage(ctx: Context, phone: String, code: String, type: Int = 0) {
        DRouter.build("/login/setNewPassword/page")
            .putExtra("number", phone)
            .putExtra("code", code)
            .putExtra("type", type)
            .start(ctx)
    }

    fun startSendCardIndex(ctx: Context, params: String? = null) {
        val request = DRouter.build("/thankCard/sendCardIndex/page")
        params?.let {
            if (params.isNotEmpty()) {
                request.putExtra("params", params)
            }
        }
        request.start(ctx)
    }

    /**
     * isShowMenu defaults to true and is always sent under "bool".
     */
    fun startCustomerService(ctx: Context, isShowMenu: Boolean = true) {
        DRouter.build("/ucenter/customerService/page")
            .putExtra("bool", isShowMenu)
            .start(ctx)
    }

    /**
     * 跳转签署福利页面
     */
    fun startWelfareSig(ctx: Context) {
        DRouter.build("/ucenter/welfareToSig/page")
            .start(ctx)
    }

    /**
     * 跳转反馈类型列表页
     */
    fun startTypesFeedback(ctx: Context) {
        DRouter.build("/setting/typesFeedback/page")
            .start(ctx)
    }

    /**
     * 跳转发表反馈页面
     */
    fun startFeedbackPage(ctx: Context, type: Int = 1) {
        DRouter.build("/setting/feedback/page")
            .putExtra("type", type)
            .start(ctx)
    }

    /**
     * 编辑个人信息
     */
    fun startEditPersonalInfo(ctx: Context, type: Int = -1) {
        // type defaults to -1 and is always sent.
        DRouter.build("/setting/editPersonalInfo/page")
            .putExtra("type", type)
            .start(ctx)
    }

    /**
     * 修改密码
     */
    fun startModifyPasswordPage(ctx: Context) {
        DRouter.build("/setting/modifyPassword/page")
            .start(ctx)

    }

    /**
     * 跳转福利卡界面
     */
    fun startWelfareCard(ctx: Context) {
        DRouter.build("/ucenter/WelfareCard/page")
            .start(ctx)
    }

    // ——————————————————————————————————————用户模块 结束————————————————————————————————————————————


    // ——————————————————————————————————————登陆模块 开始————————————————————————————————————————————
    /**
     * 跳转获取验证码页面
     * @param type 页面类型
     */
    fun startFetchCaptchaPage(ctx: Context, type: Int = 0, number: String = "") {
        // number defaults to "" and, unlike the optional extras elsewhere, is sent even when
        // empty.
        DRouter.build("/login/fetchCaptcha/page")
            .putExtra("type", type)
            .putExtra("number", number)
            .start(ctx)
    }

    /**
     * 跳转校验验证码页面
     * @param type 页面类型
     */
    fun startVerifyCaptchaPage(ctx: Context, number: String, type: Int = 0) {
        DRouter.build("/login/verifyCaptcha/page")
            .putExtra("type", type)
            .putExtra("number", number)
            .start(ctx)
    }

    // ——————————————————————————————————————登陆模块 结束————————————————————————————————————————————

    /**
     * 去登录页面
     */
    @Synchronized
    fun startLoginIndexPage(ctx: Context?,
                            params:String?="",
                            tag:String?=""){
        // A call within 1500 ms of the last accepted launch returns without doing anything.
        // mLastTime is not refreshed on rejection, so the window runs from the last successful
        // call. Example: if a launch is accepted at t=10000, a call at 11200 (diff 1200) is
        // dropped and one at 11600 (diff 1600) proceeds. The method is synchronized on the object,
        // so two concurrent calls cannot both pass this check.
        val newTime = System.currentTimeMillis()
        val time = newTime - mLastTime
        if (time < 1500) {
            return
        }
        mLastTime = newTime

        // The top activity is captured before routing so it can be finished afterwards; it may be
        // null.
        val currentActivity = ActivityUtils.getTopActivity()
        // ctx is used only when it is an AppCompatActivity. Any other Context, or null, falls back
        // to the captured top activity.
        val ct =  if(ctx is AppCompatActivity) ctx else currentActivity
        val request = DRouter.build("/login/index/page")
        params?.let {
            if (params.isNotEmpty()) {
                request.putExtra("params",params)
            }
        }
        tag?.let {
            if (tag.isNotEmpty()) {
                request.putExtra("tag",tag)
            }
        }
        // With no usable context at all, the request is started through DRouter's context-free
        // start.
        if (ct == null) {
            request.start()
        } else {
            request.start(ct)
        }
        // Runs after start, so the login page is requested before the previous screen closes. The
        // login activity itself is kept, so a call made from the login page does not close it.
        if (currentActivity != null && !checkIsLoginActivity(currentActivity)) {
            currentActivity.finish()
        }
    }

    /**
     * 跳转H5页面
     */
    @SuppressLint("SuspiciousIndentation")
    fun startWebNormalPage(ctx: Context, url: String?, title: String?, companyName: String? = "") {
        // Uses the shared mLastTime with a 2000 ms threshold. Unlike startLoginIndexPage, rejected
        // calls also refresh mLastTime, so taps 1500 ms apart keep being dropped until a 2000 ms
        // gap occurs. A login launch accepted within the previous 2 s also blocks this call.
        val newTime = System.currentTimeMillis()
        val time = newTime - mLastTime
        if (time < 2000) {
            mLastTime = newTime
            return
        }
        mLastTime = newTime

        // A null or empty url returns after mLastTime has been updated, so it still starts a new
        // 2000 ms window.
        if (url.isNullOrEmpty()) {
            return
        }
        var tempTitle = title
        // A null or empty title is replaced by companyName, which may itself be null or empty.
        if (tempTitle.isNullOrEmpty()) {
            tempTitle = companyName
        }
        // Titles longer than 9 characters keep the first 9 plus "...", so "ABCDEFGHIJK" (11)
        // becomes "ABCDEFGHI..." while a 9-character title stays unchanged. A null title becomes
        // "", so the "title" extra is never null.
        if (!tempTitle.isNullOrEmpty() && tempTitle.length > 9) {
            tempTitle = tempTitle.substring(0, 9) + "..."
        } else if (tempTitle == null) tempTitle = ""
        // type 0 and bool true are fixed here; the other overload takes them from loadingType and
        // isShowMenu.
        DRouter.build("/web/normal/page")
            .putExtra("url", url)
            .putExtra("title", tempTitle)
            .putExtra("type", 0)
            .putExtra("bool", true)
            .start(ctx)

    }

    /**
     * 跳转H5页面
     */
    @SuppressLint("SuspiciousIndentation")
    fun startWebNormalPage(
        ctx: Context,
        url: String?,
        title: String?,
        loadingType: Int = 0,
        isShowMenu: Boolean = true,
        companyName: String? = ""
    ) {
        // Applies the same debounce, url check and title rules as the overload above; only the
        // "type" and "bool" extras differ.
        val newTime = System.currentTimeMillis()
        val time = newTime - mLastTime
        if (time < 2000) {
            mLastTime = newTime
            return
        }
        mLastTime = newTime
        if (url.isNullOrEmpty()) {
            return
        }
        var tempTitle = title
        if (tempTitle.isNullOrEmpty()) {
            tempTitle = companyName
        }
        if (!tempTitle.isNullOrEmpty() && tempTitle.length > 9) {
            tempTitle = tempTitle.substring(0, 9) + "..."
        } else if (tempTitle == null) tempTitle = ""
        DRouter.build("/web/normal/page")
            .putExtra("url", url)
            .putExtra("title", tempTitle)
            .putExtra("type", loadingType)
            .putExtra("bool", isShowMenu)
            .start(ctx)
    }


    /**
     * 跳转应用列表页面
     * @param type 列表类型
     */
    fun startAllAppsListPage(ctx: Context, type: Int) {
        DRouter.build("/index/appAppsList/page")
            .putExtra("type", type)
            .start(ctx)
    }

    /**
     * 获取电子卡排行榜
     */
    fun startThankCardRankPage(ctx: Context) {
        DRouter.build("/thankCard/cardRankIndex/page").start(ctx)
    }

    /**
     * 通过传key跳转到不同的页面
     */
    fun dispatchPageByKey(ctx: Context, pageKey: String?) {
        // A null key, or any key not listed below, does nothing; matching is exact and
        // case-sensitive.
        pageKey?.let {
            when (pageKey) {
                "user" -> {
                    // Goes through startIndexPage, so existing index pages are finished and the
                    // new one opens at position 2.
                    startIndexPage(ctx, 2)
                }
                "userdetail" -> {
                    startPersonalInfoDynamic(ctx)
                }
                "setting" -> {
                    startSettingPage(ctx)
                }
                "welfareSign" -> {
                    startWelfareSig(ctx)
                }
                "feedback" -> {
                    startTypesFeedback(ctx)
                }
                "about" -> {
                    startAboutAppPage(ctx)
                }
                "city" -> {
                    startCityPickerPage(ctx)
                }
                "balance" -> {
                    startBalancePage(ctx)
                }
                "appointUser" -> {//预约人
                    startCenterSingleIndex(ctx)
                }
            }
        }
    }

    /**
     * 跳转静态页
     */
    fun startStaticUrlWebPage(ctx: Context, url: String, title: String?) {
        // Here url is sent under "params", not under "url" as on the normal web route.
        DRouter.build("/web/staticUrl/Page")
            .putExtra("params", url)
            .putExtra("title", title)
            .start(ctx)

    }

    /**
     * 激活码登录，验证短信验证码
     */
    fun startLoginNoMobileCheckCodePage(ctx: Context, phoneNum: String) {
        // phoneNum is passed under the "params" key.
        DRouter.build("/login/noMobileCheckCode/page")
            .putExtra("params", phoneNum)
            .start(ctx)

    }

    /**
     * 激活码登录，获取短信验证码
     */
    fun startLoginNoMobileFetchCodePage(ctx: Context) {
        DRouter.build("/login/noMobileFetchCode/page")
            .start(ctx)

    }
    /**
     * 判断是否是登录页面
     */
    fun checkIsLoginActivity(activity: Activity):Boolean{
        // Compares the fully qualified class name from componentName, not localClassName. The !!
        // throws NullPointerException if componentName is null.
        return activity.componentName!!.className == ("com.alvito.user.activity.LoginByNumActivity")
    }
}
