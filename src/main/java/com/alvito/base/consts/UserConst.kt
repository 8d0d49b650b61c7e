/*
 * Keys for user and account settings, each prefixed "user_". For example, ACCOUNT_KEY becomes
 * "user_account_key".
 */
package com.alvito.base.consts

class UserConst {

    companion object{


        private const val componentName = "user_"
        /**
         * ACCOUNT_KEY
         */
        const val ACCOUNT_KEY = componentName + "account_key"
        /**
         * SHOW_ACCOUNT
         */
        const val SHOW_ACCOUNT = componentName + "ShowAccount"

        /**
         * city
         */
        const val CITY_INFO = componentName + "cityInfo"

        /**
         * The resulting value is "user_agree_xieyi".
         */
        const val AGREE_XIEYI =componentName+"agree_xieyi"


    }
}
