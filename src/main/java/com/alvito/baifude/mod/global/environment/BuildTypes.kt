/*
 * Maps a build key string to one of four build types by exact comparison with each type's k field.
 */
@file:JvmName("BuildTypesKt")

package com.alvito.baifude.mod.global.environment

import android.text.TextUtils

/**
 * 打包环境类型
 */
enum class BuildTypes(val k: String, val v: String) {
    DEV("dev","dev"),
    DEBUG("debug","debug"),
    STAGE("stage","stage"),
    RELEASE("release","release")
}

/**
 * Keys are tried in the order dev, debug, stage, release, and any key that matches none of them
 * falls back to RELEASE; for example, "Release" with a capital R also gives RELEASE.
 */
fun getBuildTypeByKey(key: String): BuildTypes {
    if (TextUtils.equals(BuildTypes.DEV.k, key)) {
        return BuildTypes.DEV
    } else if (TextUtils.equals(BuildTypes.DEBUG.k, key)) {
        return BuildTypes.DEBUG
    } else if (TextUtils.equals(BuildTypes.STAGE.k, key)) {
        return BuildTypes.STAGE
    } else if (TextUtils.equals(BuildTypes.RELEASE.k, key)) {
        return BuildTypes.RELEASE
    }
    // 异常情况下，使用线上包
    return BuildTypes.RELEASE
}
