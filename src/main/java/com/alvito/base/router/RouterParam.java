/*
 * Names the keys used to pass values between routed pages, grouped by destination.
 */
package com.alvito.base.router;

/**
 * 传参
 */
public class RouterParam {

    public static final class Main {

        /**
         * Main keys are this prefix joined with no separator, e.g. LAUNCH_INTENT becomes
         * "mainlaunchIntent"; sender and receiver must use the same constant.
         */
        private static final String MAIN = "main";

        public static final String LAUNCH_INTENT = MAIN + "launchIntent";

        public static final String LAUNCH_TAG = MAIN + "launchTag";

        public static final String SELECT_POS = MAIN + "selectPos";
    }

    public static final class UserLogin {

        public static final String MOBILE = "usermobile";

        public static final String VERIFYNUMTYPE = "userVerifyNumType";
        public static final String PHONENUM = "userphoneNum";
        public static final String USER = "user";
        public static final String COMPANYLIST = "userCompanyList";

    }

    public static final class WebViewShow {
        // loadUrl
        public static final String webUrl = "url";
    }
}
