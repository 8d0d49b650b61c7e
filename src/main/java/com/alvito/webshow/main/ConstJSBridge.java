/*
 * Central string keys for the JavaScript bridge. One group names event-bus channels, each prefixed
 * with "JSBusKey/", and the other names handler routes, each prefixed with "/handler/". Each key
 * is built by concatenating compile-time constants, so every key is itself a constant expression
 * that can be used in annotations and switch cases.
 */
package com.alvito.webshow.main;

/**
 * @函数功能描述:js 交互常量
 */

public class ConstJSBridge {

    // 消息总线key
    public static class LiveBusKey{
        // MARK: - 消息总线前缀
        private static final String JSBusKey =  "JSBusKey/";
        /**
         * Example of a full key: CHOOSEPIC equals "JSBusKey/ChoosePic".
         */
        public static final String CHOOSEPIC = JSBusKey + "ChoosePic";
        public static final String TAKEPHOTO = JSBusKey + "TakePhoto";
        public static final String SETTITLE = JSBusKey + "SetTitle";
        /**
         * The suffix starts lower-case, unlike its siblings, and bus keys match only by exact
         * string, so publishers and observers should both use this constant rather than retyping
         * it.
         */
        public static final String HIDE_TITLE = JSBusKey + "hideTitle";
    }

    public static class HandlerKey {

        /**
         * Public so that callers can build or recognise route paths; changing it renames every
         * route below.
         */
        public static final String HANDLER = "/handler/";


        /**
         * Example of a full route: CHOOSE_PIC equals "/handler/choosePic".
         */
        public static final String CHOOSE_PIC = HANDLER + "choosePic";         // 选择图片
        public static final String SHOW_PAGE = HANDLER + "showPage";       // 打开新的页面
        public static final String CALL_APPLETS = HANDLER + "callApplets";         // 调用微信小程序
        public static final String TAKE_PHOTO_ONLY = HANDLER + "takePhotoOnly";         // 调用拍照
        public static final String GET_WIFI_INFO = HANDLER + "getWifiInfo";   // 获取wifi信息
        public static final String GET_GPS_LOC = HANDLER + "getGpsLoc";   // 获取位置信息
        public static final String SET_PAGE_TITLE = HANDLER + "setPageTitle";    // 修改页面标题
        public static final String OPEN_NEW_WEB = HANDLER + "openNewWeb";  // 打开新的webview
        public static final String GO_BACK = HANDLER + "goback";  // 回退上一级页面
        public static final String GET_APP_INFO = HANDLER + "getAppInfo";  // 获取app参数
        public static final String CLEAR_CACHE = HANDLER + "clearCache";  // 清除缓存
        public static final String OPEN_THIRD_PKG = HANDLER + "openThirdPkg";  // 跳转到独立模块

        /**
         * Only the route string matters for matching, and here it differs from the constant name,
         * since AUTH_STATE maps to getAuthorizedStatus. Renaming the constant keeps the route, but
         * editing the suffix changes it.
         */
        public static final String AUTH_STATE = HANDLER + "getAuthorizedStatus";  // 获取定位权限状态
        public static final String SYSTEM_SETTING = HANDLER + "goSystemSetting";  // 打开系统设置
        public static final String PLAY_MUSIC = HANDLER + "playAlbumTrack";    // 播放音频
        public static final String BUY_MUSIC_INFO = HANDLER + "getTrackPayInfo";    // 获取音频支付信息
        public static final String DEVICE_INFO = HANDLER + "getDeviceInfo";  // 获取设备参数

        public static final String BACKTOHOME = HANDLER + "backToHome";    // 回到首页
        public static final String BACKTOSTOREHOME = HANDLER + "backToStorehome";    // 回到店铺首页
        public static final String APPGETCITYINFO = HANDLER + "getCityInfo";    // 获取当前城市信息

        public static final String SWITCHCITYINFO = HANDLER + "switchCityInfo";    // 切换城市信息
        public static final String OPEN_CHECK_STAND = HANDLER + "openCheckStand";  // 打开收银台

        public static final String WE_CHAT_PAY = HANDLER + "wxpay";          // 微信支付
        public static final String ALI_PAY = HANDLER + "alipay";          // 支付宝支付
        public static final String IS_WX_INSTALLED = HANDLER + "isWXInstalled";        // 微信是否安装
        public static final String RELOGIN = HANDLER + "relogin";        // 重新登录
        public static final String SHARE = HANDLER + "share";  // 分享
        public static final String FINISH = HANDLER + "finish";  // 关闭
    }
}
