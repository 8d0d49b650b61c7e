/*
 * Route path constants for ARouter, grouped into one nested class per module. Most paths join a
 * private group prefix to a page segment, so Main.PAGER_LAUNCH becomes "/main/Launch". ARouter
 * takes the first path segment as the route group, so pages under one prefix share a group. Each
 * string must match the path declared on its target page exactly, case included.
 */
package com.alvito.common.router;

/**
 * router地址类
 */
public class RouterActivityPath {

    public static class Main {
        /**
         * Private, because it only serves to build the public constants below.
         */
        private static final String MAIN = "/main";
        //Main 首页
        public static final String PAGER_MAIN = MAIN + "/Main";
        /**
         * Resolves to "/main/uthor" and is kept exactly as spelled, because routing compares the
         * strings.
         */
        public static final String PAGER_UTHOR = MAIN + "/uthor";
        public static final String PAGER_LAUNCH = MAIN + "/Launch";
        public static final String PAGER_CITY = MAIN + "/pageCity";
        //消息
        public static final String PAGER_Main_MESSAGE = MAIN + "/pageMainMessage";
    }

    public static class User {
        private static final String USER = "/user";
        public static final String PAGER_LOGIN = USER + "/Login";
        public static final String PAGER_LOGIN_BY_NUM = USER + "/loginNum";//通过手机号登录
        public static final String ACTIVE = USER + "/Active";//已经有加办福卡，需要激活
        public static final String NEWPWD = USER + "/NewPwd";//已经有加办福卡，需要激活 跟 注册
        public static final String VERIFYNUM = USER + "/VerifyNum";//验证码页面
        public static final String VERIFYCODE = USER + "/VerifyCode";//verifycode 获取
        public static final String CHOOSECOMPANY = USER + "/ChooseCompany";//company所属companyID选择
        public static final String PAGER_SETTING = USER + "/Setting";//Setting

        public static final String PAGER_ACCOUNTBALANCE = USER + "/AccountBalance";//账户余额
        public static final String PAGER_MESSAGENOTICE = USER + "/MessageNotice";//消息通知
        public static final String PAGER_WELFARECARD = USER + "/WelfareCard";//福利卡
        public static final String USEREDITOR = USER + "/UseEditor";//个人信息编辑

        /**
         * From here the segments start with a lowercase letter while the ones above start with a
         * capital. Both styles live under the "/user" group.
         */
        public static final String PAGER_USER_MINE = USER + "/mine";//我的
        public static final String PAGER_PERSONAl_INFO = USER + "/personalInfo";//个人信息
        public static final String PAGER_EDIT_PERSONAl_INFO = USER + "/editPersonalInfo";//编辑个人信息
        public static final String PAGER_ATTENTION = USER + "/attention";//个人关注
        public static final String PAGER_FEEDBACK = USER + "/feedback";//问题反馈
        public static final String PAGER_ABOUT = USER + "/about";//关于我们
        public static final String PAGER_MODIFY_PASSWORD = USER + "/modifyPassword";//修改密码
        public static final String PAGER_WELFARE_TO_SIG = USER + "/welfareToSig";//福允签激活
        public static final String PAGER_BALANCE_EXPIRE = USER + "/balanceExpire";//余额过期
    }

    /**
     * Has no prefix constant: both paths begin with "/page", so they fall into the "page" group
     * and not a "welfare" one.
     */
    public static class Welfare {
        //权益兑换
        public static final String PAGE_BENEFIT_CLAIM = "/page/benefit/claim";
        // 我的 余额提现
        public static final String PAGE_MY_BENEFIT_CLAIM = "/page/my/benefit/claim";
    }

    public static class Common {
        private static final String COMMON = "/common";
    }

    public static class Test {
        private static final String TEST = "/test";
        /**
         * Resolves to "/test/test".
         */
        public static final String TEST_ACT = TEST + "/test";
    }

    public static class WebView {
        private static final String WEB = "/web";
        /**
         * All four WebView paths share the "web" group, for example "/web/WebViewShow".
         */
        public static final String WebViewShow = WEB + "/WebViewShow";
        public static final String WebViewShowEmpty = WEB + "/WebViewShowEmpty";
        public static final String WebViewShowSingleProcess = WEB + "/WebViewShowSingleProcess";
        public static final String WebViewMusic = WEB + "/WebViewMusic";
    }

    public static class Video {
        private static final String VIDEO = "/video";
        /**
         * Resolves to "/video/Video".
         */
        public static final String PAGER_VIDEO = VIDEO + "/Video";
    }

    //Google Zxing
    public static class Zxing {
        /**
         * Resolves to "/zxing/Capture".
         */
        private static final String ZXING = "/zxing";
        public static final String Capture = ZXING + "/Capture";
    }
}
