/*
 * Builds the list of entries for the web view's extended action menu. Refresh always comes first.
 * Back home, shopping cart, customer service and feedback follow in that order, and each is
 * included unless the config from WebExpandActionProvider sets its flag to 0. Titles and icons
 * come from this module's resources, read through the given context.
 */
package com.alvito.baifude.mod.webview.bean

import android.content.Context
import com.alvito.baifude.mod.global.web.WebExpandActionProvider
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.bean.busicess.ExtendActionBean
import com.alvito.baifude.mod.webview.bean.busicess.ExtendActionType

object ExtendActionCreator {
    fun createActionList(context: Context, cartCount: Int): ArrayList<ExtendActionBean> {
        val conf = WebExpandActionProvider.getConfig()
        val items: ArrayList<ExtendActionBean> = ArrayList()
        // The var is reassigned to a fresh instance in each branch before its fields are set, so
        // entries already added to items are not changed.
        var bean: ExtendActionBean = ExtendActionBean()
        bean.title = context.resources.getString(R.string.text_refresh)
        bean.icon = R.mipmap.icon_webview_refresh
        bean.type = ExtendActionType.REFRESH
        items.add(bean)

        // 配置项为 0 时隐藏对应入口
        val hideFeedback: Boolean = conf?.showFeedback == 0;
        val hideBackHome: Boolean = conf?.showShopHome == 0;
        val hideShopCart: Boolean = conf?.showShopCart == 0 ;
        val hideCustomerService: Boolean = conf?.showOnlineCustomer == 0;


        if (!hideBackHome) {
            bean = ExtendActionBean()
            bean.title = context.resources.getString(R.string.text_back_home_page)
            bean.icon = R.mipmap.icon_webview_home
            bean.type = ExtendActionType.BACK_HOME
            items.add(bean)
        }

        if (!hideShopCart) {
            bean = ExtendActionBean()
            bean.title = context.resources.getString(R.string.text_shop_cart)
            bean.icon = R.mipmap.icon_webview_shopcart
            bean.type = ExtendActionType.SHOPCART
            // Only the cart entry carries the count passed in by the caller.
            bean.cartcount = cartCount
            items.add(bean)
        }

        if (!hideCustomerService) {
            bean = ExtendActionBean()
            bean.title = context.resources.getString(R.string.text_contact_customer_service)
            bean.icon = R.mipmap.icon_webview_service
            bean.type = ExtendActionType.CUSTOMER_SERVICE
            items.add(bean)
        }

        if (!hideFeedback) {
            bean = ExtendActionBean()
            bean.title = context.resources.getString(R.string.text_feedback)
            bean.icon = R.mipmap.icon_webview_suggest
            bean.type = ExtendActionType.FEEDBACK
            items.add(bean)
        }
        return items
    }
}
