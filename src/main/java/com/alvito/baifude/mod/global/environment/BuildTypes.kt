package com.alvito.baifude.mod.global.environment

/**
 * 打包环境类型
 */
enum class BuildTypes(val k: String, val v: String) {
    /**
     * getBuildTypeByKey matches on k only; here k always equals v.
     */
    DEV("dev","dev"),
    DEBUG("debug","debug"),
    STAGE("stage","stage"),
    RELEASE("release","release")
}
