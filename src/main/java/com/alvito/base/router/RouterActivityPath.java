/*
 * Central table of route path strings, grouped by module in nested classes. Each class keeps a
 * private prefix and joins it to a page suffix. Both parts are constants, so every public path is
 * itself a compile-time constant. That lets a path appear in annotation attributes as well as in
 * navigation calls.
 */
package com.alvito.base.router;

public class RouterActivityPath {

    // 见名知意：清晰易读
    // 统一标准：结合各人喜好、团队统一为准
    // 举一反三：结合自身实际情况

    /**
     * test 模块
     */
    public static class Test {

        private static final String TEST = "/test";

        /**
         * Resolves to "/test/test"; the first segment is the module prefix, which ARouter uses as
         * the route group by default.
         */
        public static final String TEST_ACT = TEST + "/test";
    }

    /**
     * main 模块
     */
    public static class Main {

        /**
         * Prefix shared by every Main path, so renaming it moves all of them together.
         */
        private static final String MAIN = "/main";

        // 首页地址
        public static final String PAGER_MAIN = MAIN + "/Main";
        public static final String PAGER_UTHOR = MAIN + "/uthor";
        public static final String PAGER_CITY = MAIN + "/pageCity";
    }

    /**
     * 视频
     */
    public static class Video {
        private static final String VIDEO = "/video";
        public static final String PAGER_VIDEO = VIDEO + "/Video";
    }


    /**
     * 用户中心
     */
    public static class User {
        private static final String USER = "/user";
        /**
         * Each User path starts with "/user"; a page registered under one of these and the code
         * that navigates to it must use the same constant, or navigation finds no matching page.
         */
        public static final String PAGER_LOGIN = USER + "/Login";
        public static final String VERIFYNUM = USER + "/VerifyNum";
        public static final String PAGER_LOGIN_BY_NUM = USER + "/loginNum";       // 验证码登录
        public static final String ACTIVE = USER + "/Active";//自动登录
        public static final String NEWPWD = USER + "/NewPwd";//忘记密码
        public static final String USEREDITOR = USER + "/UseEditor";//用户手册
        public static final String PAGER_WELFARECARD = USER + "/WelfareCard";//福利卡

        // 修改密码
        public static final String PAGER_MODIFY_PASSWORD = USER + "/modifyPassword";

        // 验证码登录-选择角色
        public static final String CHOOSECOMPANY = USER + "/ChooseCompany";

        public static final String VERIFYCODE = USER + "/VerifyCode";

        // 个人信息
        public static final String PAGER_PERSONAl_INFO = USER + "/personalInfo";

        // 编辑个人信息
        public static final String PAGER_EDIT_PERSONAl_INFO = USER + "/editPersonalInfo";

        // 意见反馈
        public static final String PAGER_FEEDBACK = USER + "/feedback";

        // 关注
        public static final String PAGER_ATTENTION = USER + "/attention";

        // 余额记录
        public static final String PAGER_BALANCE_EXPIRE = USER + "/balanceExpire";

        // 个人中心
        public static final String PAGER_USER_MINE = USER + "/mine";
        // 设置
        public static final String PAGER_SETTING = USER + "/Setting";

        // 关于
        public static final String PAGER_ABOUT = USER + "/about";

        // 消息通知
        public static final String PAGER_MESSAGENOTICE = USER + "/MessageNotice";
        // 账户余额
        public static final String PAGER_ACCOUNTBALANCE = USER + "/AccountBalance";
    }


    // zxing 二维码
    public static class Zxing {

        private static final String ZXING = "/zxing";
        public static final String Capture = ZXING + "/Capture";

    }

    /**
     * Web
     */
    public static class WebView {
        private static final String WEB = "/web";

        public static final String WebViewShow = WEB + "/WebViewShow"; // web 普通进程

        public static final String WebViewShowSingleProcess = WEB + "/WebViewShowSingleProcess"; // web 开辟新进程
    }

    /**
     * Common
     */
    public static class Common {

        /**
         * Holds only a prefix; a new common path would be built from it the same way as in the
         * other groups.
         */
        private static final String COMMON = "/common";

    }
}
