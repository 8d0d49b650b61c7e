/*
 * Holds the app's URLs, grouped by deployment environment plus two groups that do not depend on
 * the environment. Debug, Dev, Stage and Release each hold the same four hosts as compile-time
 * constants. WholeStatic holds complete URLs, two of which are built from UrlConst.CDN_URL.
 * HalfStatic holds only paths. Its functions join those paths onto the static or mall host
 * returned by EnvStoreProvider when they are called, so the result follows whichever environment
 * that provider reports.
 */
package com.alvito.baifude.mod.global.url

import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.base.consts.UrlConst

/**
 * Declares no members to implement and only serves as a namespace for the nested objects.
 */
interface UrlConfig {


    /**
     * In every environment object base_url and mall_url are the same host. cms_url has no trailing
     * slash while the others do, so anything appended to cms_url must bring its own leading slash.
     */
    object Debug {
        const val base_url = "https://corp.m.test05.welfare-mall.example/"
        const val mall_url = "https://corp.m.test05.welfare-mall.example/"
        const val static_url = "https://static-test05.welfare-mall.example/"
        const val cms_url = "https://corp.m.test05.welfare-mall.example"


    }

    object Dev {
        const val base_url = "https://corp.m.dev.welfare-mall.example/"
        const val mall_url = "https://corp.m.dev.welfare-mall.example/"
        const val static_url = "https://static-dev.welfare-mall.example/"
        const val cms_url = "https://corp.m.dev.welfare-mall.example"
    }

    object Stage {
        const val base_url = "https://corp.m.stage.welfare-mall.example/"
        const val mall_url = "https://corp.m.stage.welfare-mall.example/"
        /**
         * Stage shares its static host with Release, so static assets on Stage come from the
         * production static host.
         */
        const val static_url = "https://static.welfare-mall.example/"
        const val cms_url = "https://corp.m.stage.welfare-mall.example"

    }

    object Release {
        const val base_url = "https://corp.m.welfare-mall.example/"
        const val mall_url = "https://corp.m.welfare-mall.example/"
        const val static_url = "https://static.welfare-mall.example/"
        const val cms_url = "https://corp.m.welfare-mall.example"

    }

    /**
     * These are absolute URLs that stay the same in every environment. The exceptions are
     * check_app_version_update and cms_module_gray, which use custom getters: they re-read
     * UrlConst.CDN_URL and build a new string on every access.
     */
    object WholeStatic {
        //关于 url
        const val about_application_url = "http://static.welfare-mall.example/info/about.html"

        const val const_user_agreement_url = "https://fecdn.welfare-mall.example/end/src/bfd/risk.html"

        //帮助
        const val help_url = "https://fecdn.welfare-mall.example/end/src/bfd/help.html"

        //中英隐私政策
        const val privacy_agreement_url_cn = "https://fecdn.welfare-mall.example/end/src/bfd/policy_zh-CN.html"
        const val privacy_agreement_url_en = "https://fecdn.welfare-mall.example/end/src/bfd/policy_en-US.html"

        //用户协议
        const val user_agreement_url = "https://fecdn.welfare-mall.example/end/src/bfd/agreement.html"

        //版本更新
        val check_app_version_update get() = UrlConst.CDN_URL + "end/prd/app/bfd/configureJSON/appUpdateVersion.json"

        //查询cms模块是否展示
        val cms_module_gray get() = UrlConst.CDN_URL + "end/src/bfd/cms_module_gray.json"

        // 商户资质
        const val business_license_url = "https://fecdn.welfare-mall.example/no-cache/prod/mall/enterprise-qualification/business-license.html"
    }

    /**
     * The paths are joined by plain string concatenation with no separator handling. Some paths
     * start with a slash and some do not, so the final URL depends on whether the host from
     * EnvStoreProvider ends in a slash.
     */
    object HalfStatic {
        //风险承担告知
        const val risk_control_agreement_url_cn = "info/risk.html"
        const val risk_control_agreement_url_en = "info/risk.html"

        //在线客服
        const val customer_url = "bfd-app/customer"

        //知识库
        const val knowledge = "/bfd-app/knowledge"

        /**
         * 城市盒子
         */
        const val city_box_url = "/bfd-inner-mall/citybox/home"


        /**
         * 我的-积分中心
         */
        const val mine_points = "/bfd-app/points"

        /**
         * 我的-订单
         */
        const val mine_orders = "/bfd-app/orders"

        /**
         * 我的-福利卡列表
         */
        const val welfare_card = "/bfd-app/welfare-card"

        /**
         * 发放红包 - 红包记录详情
         */
        const val redpacket_post_record_details = "/bfd-app/redPacket-post-record-details"

        /**
         * 发放红包 - 领取记录详情
         */
        const val redpacket_receive_record_details = "/bfd-app/redPacket-receive-record-details"

        /**
         * 支付设置
         */
        const val payment_setting = "/bfd-app/usercenter/setting"

        /**
         * This path has no leading slash and is appended directly after
         * EnvStoreProvider.getMallUrl().
         */
        const val bfd_app_redirect = "df-gw/user/login/bfdAppRedirect"

        const val feedback_url = "center-pc/feedback?source=app"

        //客服
        const val customer_service = "/info/service.html"

        /**
         * Both risk getters use the static host, while the customer, redirect and feedback getters
         * use the mall host.
         */
        fun getRiskControlAgreementUrlEn() = EnvStoreProvider.getStaticUrl() + risk_control_agreement_url_en
        fun getRiskControlAgreementUrlCn() = EnvStoreProvider.getStaticUrl() + risk_control_agreement_url_cn
        /**
         * 在线客服
         */
        fun getCustomerUrl(union: String): String = EnvStoreProvider.getMallUrl() + customer_url + "?union=${union}"

        /**
         * WebView 内部重定向
         */
        fun getBfdAppRedirectUrl() = EnvStoreProvider.getMallUrl() + bfd_app_redirect

        /**
         * feedback_url already carries the query "?source=app", so any further parameter added to
         * this result must start with "&".
         */
        fun getFeedbackUrl() = EnvStoreProvider.getMallUrl() + feedback_url
    }
}
