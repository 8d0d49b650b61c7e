/*
 * Keeps one shared header icon config. The getter and setter are synchronized, a null passed to
 * setConfig keeps the current config, and the initial value is an empty bean, so getConfig never
 * returns null.
 */
package com.alvito.baifude.mod.global.web

/**
 * 优选，购物车，客服, 意见反馈 配置信息
 */
object WebExpandActionProvider {

    private var mConfig: ExpandActionConfigBean = ExpandActionConfigBean()

    @Synchronized
    fun setConfig(cf: ExpandActionConfigBean?) {
        if (cf == null) return
        mConfig = cf
    }

    @Synchronized
    fun getConfig(): ExpandActionConfigBean {
        return mConfig
    }
}
