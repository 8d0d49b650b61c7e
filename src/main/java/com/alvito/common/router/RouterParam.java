/*
 * Key names for arguments passed between routed pages. Most keys join a group word to a name with
 * no separator, so Main.SELECT_POS is "mainselectPos". Sender and receiver must use the same
 * constant.
 */
package com.alvito.common.router;

/***********
 * 参数类
 */
public class RouterParam {

    public static final class Main {
        private static final String MAIN = "main";
        public static final String LAUNCH_INTENT = MAIN + "launchIntent";
        public static final String LAUNCH_TAG = MAIN + "launchTag";
        public static final String SELECT_POS = MAIN + "selectPos";
    }

    public static final class WebViewShow {
        /**
         * The only key without a prefix: it is just "url".
         */
        public static final String webUrl = "url";
    }

    public static final class UserLogin {
        public static final String USER = "user";
        /**
         * Resolves to "usermobile", and the keys below follow the same "user" pattern.
         */
        public static final String MOBILE = USER + "mobile";
        public static final String VERIFYNUMTYPE = USER + "VerifyNumType";
        public static final String COMPANYLIST = USER + "CompanyList";
        public static final String PHONENUM = USER + "phoneNum";
    }

    public static final class Web {
        private static final String WEB = "web";
        public static final String ALBUM_INFO = WEB + "albumInfo";
    }

}
