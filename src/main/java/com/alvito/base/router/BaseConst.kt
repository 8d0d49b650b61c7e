/*
 * Builds key strings namespaced with the "base_" prefix; for example, CITY is "base_city" and
 * LOGIN_OUT is "base_loginOut".
 */
package com.alvito.base.router

class BaseConst {

    companion object {

        private const val componentName = "base_";

        /**
         * 城市
         */
        const val CITY = componentName + "city"

        /**
         * 用户信息
         */
        const val USER_INFO = componentName + "user_info"

        /**
         * 主页页码
         */
        const val MAIN_PAGE_NUM = componentName + "pageNum"

        /**
         * 退出登录
         */
        const val LOGIN_OUT = componentName + "loginOut"
    }

}
