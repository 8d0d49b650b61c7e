/*
 * Decides which fragment class the tab adapter builds and whether selecting a page must start
 * loading. The strategy is a private val, so it is always LAZY.
 */
package com.alvito.baifude.mod.multitabmall.config

object MultiTabWebViewConfig {

    // 加载Fragment方案枚举
    enum class LoadStrategy {
        PRELOAD,  // 预加载方案
        LAZY      // 按需加载下的懒加载方案
    }

    /**
     * 当前使用的加载Fragment方案
     * PRELOAD : 预加载方案(MultiTabWebReuseFragment)
     * LAZY：按需加载下的懒加载方案(MultiTabWebReuseFragment_Lazy)
     */
    private val currentStrategy = LoadStrategy.LAZY

    /**
     * 是否启用性能日志
     */
    val enablePerformanceLog = true

    /**
     * 获取当前加载Fragment方案
     */
    fun getCurrentStrategy(): LoadStrategy {
        return currentStrategy
    }
}
