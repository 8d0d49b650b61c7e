/*
 * Routes the app between screens by building ARouter paths. disPatchTurn maps a page-key string to
 * one of the turn functions. messageTurn parses push JSON into a PushMessageModel and sends it
 * either to turnWeb or to disPatchTurn. reLogin clears the stored user data before opening the
 * login screen.
 */
package com.alvito.base.utils

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.alvito.base.model.PushMessageModel
import com.alvito.base.usermanager.UserManager
import com.google.gson.Gson

class TurnUtilsKt {
    companion object {

        /**
         * These values match keys handled by disPatchTurn.
         */
        const val city = "city" // 城市
        const val setting = "setting" // 设置
        const val user = "user" // 我的

        /**
         * dispather底层分发goto
         */
        @JvmStatic
        fun disPatchTurn(pageKey: String, act: Context) {
            // An unknown key matches the empty else branch, so nothing happens. The key "user"
            // opens the main page with tab index 2.
            when (pageKey) {
                "balance" -> turnBalance(act) // 余额
                "feedback" -> turnFeedback(act) // 反馈
                "setting" -> turnSetting(act) // 设置
                "about" -> turnAbout(act) // 关于
                "user" -> turnMainAct(act, 2) // 我的
                "userdetail" -> turnPersonalInfo(act) // 个人详情
                "city" -> turnChooseCity(act) // 城市
                else ->{

                }
            }

        }

        /**
         * The cache is cleared before navigation, so the login screen opens with no stored user.
         * type becomes the login screen's mainlaunchTag extra, and paramJson defaults to "".
         */
        @JvmStatic
        fun reLogin(context: Context, type:String) {
            // 退出登录
            UserManager.getManager().clearCatch()
            turnLoginAct(context ,tag = type)
        }

        /**
         *城市选择
         */
        private fun turnChooseCity(context: Context) {
            ARouter.getInstance().build("/main/pageCity")
                .navigation(context)
        }

        /**
         *设置
         */
        private fun turnSetting(context: Context) {
            ARouter.getInstance().build("/user/Setting")
                .navigation(context)
        }
        private const val userdetail = "userdetail" // 个人详情
        /**
         *个人信息
         */
        fun turnPersonalInfo(context: Context) {
            ARouter.getInstance().build("/user/personalInfo")
                .navigation(context)
        }
        private const val about = "about" // 关于
        /**
         *关于
         */
        fun turnAbout(context: Context) {
            ARouter.getInstance().build("/user/about")
                .navigation(context)
        }
        private const val feedback = "feedback" // 反馈
        /**
         *反馈
         */
        fun turnFeedback(context: Context) {
            ARouter.getInstance().build("/user/feedback")
                .navigation(context)
        }
        private const val balance = "balance" // 余额
        /**
         *余额
         */
        fun turnBalance(context: Context) {
            ARouter.getInstance().build("/user/AccountBalance")
                .navigation(context)
        }
        /** -----------------------------------------------外部使用----------------------------------------------------------------**/
        /**
         *
         * 修改密码
         */
        fun turnChangePwd(context: Context) {
            ARouter.getInstance().build("/user/modifyPassword")
                .navigation(context)
        }
        /**
         *授权
         */
        fun turnAuthorization(context: Context) {
            ARouter.getInstance().build("/main/uthor")
                .navigation(context)
        }
        /**
         *goto web
         */
        @JvmStatic
        fun turnWeb(context: Context?, url: String?, title: String?) {

            // A null or empty URL returns without navigating.
            if (url == null || url.isEmpty()) {
                return
            }
            // companyName stays null when there is no personal info.
            var companyName:String? = null
            val personalInfo = UserManager.getManager().getPersonalInfo()
            if(personalInfo !=null){
                companyName = personalInfo?.companyName
            }
            //如果没有传递Title的话，则使用公司名称，否则使用传递的
            val realTitle = if (title == null || title.isEmpty() || title.trim().isEmpty()) companyName else title
            ARouter.getInstance().build("/web/WebViewShow")
                .withString("url", url)
                .withString("title", realTitle)
                .navigation(context)
        }

        const val tokenTimeout = "tokenTimeout"
        const val otherPhone = "otherPhone"
        /**
         *登录
         */
        @JvmStatic
        fun turnLoginAct(context: Context? , paramJson :String? = "" ,tag: String? = ""  ) {
                // Both paramJson and tag are sent as extras even when they are empty.
                val build = ARouter.getInstance().build("/user/loginNum")
                build.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                build.withString("mainlaunchIntent" ,paramJson)
                build.withString("mainlaunchTag" ,tag)
                // With a context, navigation starts from it using CLEAR_TOP. Without one, NEW_TASK
                // is added and every existing activity is finished after the login screen is
                // launched.
                if(context != null){
                    build.navigation(context)
                }else{
                    // Both flags are given in one value because withFlags sets the flags rather
                    // than adding to the earlier CLEAR_TOP.
                    build.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    build.navigation()
                    ActivityUtils.finishAllActivities()
                }
        }

        /**
         *主页
         */
        @JvmStatic
        fun turnMainAct(context: Context?, selectPos: Int = 0 ,paramJson :String? = "" , newInstance:Boolean =  false) {
            // selectPos travels as mainselectPos, and 0 is the default tab.
            val build = ARouter.getInstance().build("/main/Main")
            build.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            build.withInt("mainselectPos", selectPos)
            build.withString("mainlaunchIntent" ,paramJson)
            // newInstance adds NEW_TASK alongside CLEAR_TOP in a single value, replacing the
            // earlier flags.
            if(newInstance){
                build.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            build.navigation(context)
        }

        /**
         *
         * 消息处理goto
         */
        @JvmStatic
        fun messageTurn(context: Context, json: String) {
            // Any Throwable, such as malformed JSON, is swallowed, so a bad message simply
            // navigates nowhere.
            try {
                // Gson returns null for empty input, which the safe call below skips. A JSON
                // object without urlType keeps the default 2 and is treated as a web link.
                val model = Gson().fromJson<PushMessageModel>(
                    json,
                    PushMessageModel::class.java
                )
                model?.run {
                    //h5跳转
                    if (urlType == 2) {
                        turnWeb(context, jumpUrl, "")
                    }
                    //模块间跳转
                    if (urlType == 1) {
                        // A null pageName skips dispatch.
                        pageName?.run {
                            disPatchTurn(this, context)
                        }
                    }

                }
            } catch (e: Throwable) {

            }

        }
    }
}
