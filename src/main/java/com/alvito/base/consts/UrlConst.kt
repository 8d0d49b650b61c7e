/*
 * Holds the mutable base addresses for each site and derives full page addresses from them. getEnv
 * reads BASE_URL to name the current environment. ConstChange copies the addresses when it is
 * built, so after a base is reassigned reset() must be called to rebuild consts.
 */
package com.alvito.base.consts

import kotlin.jvm.JvmStatic

class UrlConst {

    companion object {
        @JvmStatic
        var reStart:Int

        /**
         * 域名
         */
        var BASE_URL = "https://corp.m.mall.example/"
        var MALL_URL = "https://corp.m.mall.example/"
        //CMS站点
        var CMS_URL = "https://corp.m.mall.example"
        var STATIC = "https://static.mall.example/"
        //配置文件(版本更新、cms灰度)的CDN站点
        var CDN_URL = "https://fecdn.welfare-mall.example/"
        //感恩卡路径标识
        var THANKCARD = "cbp-h5"

        /**
         * 获取当前的环境
         */
        fun getEnv(): String {
            // Checks run in order and the first substring match wins; a base matching only the
            // last host, or none of them, gives "release".
            if (BASE_URL.contains("https://corp.m.test05.mall.example/")) {
                return "test05"
            }
            if (BASE_URL.contains("https://corp.m.dev.mall.example/")) {
                return "dev"
            }
            if (BASE_URL.contains("https://corp.m.stage.mall.example/")) {
                return "stage"
            }
            return if (BASE_URL.contains("https://corp.m.mall.example/")) {
                "release"
            } else "release"
        }

        /**
         * Declared after the addresses so that companion initialization sets them first; built any
         * earlier, the templates would read unset values.
         */
        var consts = ConstChange()

        @JvmStatic
        fun reset() {
            UrlConst.consts = ConstChange()
        }

        init {
            reStart = 0
        }

    }

    /**
     * Each property is fixed once, at construction, from the current bases; for example,
     * WELFARE_CARD uses BASE_URL while the order, points, payment and console pages use MALL_URL.
     */
    class ConstChange {
        /**
         * 福利卡
         */
        val WELFARE_CARD = "${BASE_URL}bfd-app/welfare-card"
        /**
         * 全部订单
         */
        val MINE_ORDERS = "${MALL_URL}bfd-app/orders"

        /**
         * 积分中心
         */
        val MINE_POINTS = "${MALL_URL}bfd-app/points"

        /**
         * 支付管理
         */
        val PAYMENT_SETTING = "${MALL_URL}bfd-app/usercenter/setting"

        /**
         * 控制台 首页
         */
        val CITY_BOX_URL = "${MALL_URL}bfd-inner-mall/citybox/home"

        /**
         * 服务协议
         */
        val SERVICE = "${STATIC}info/service.html"


    }
}
