/*
 * Defines four environments, each with a short key and a prefixed value that serves as the stored
 * string, plus three lookups into them. Every lookup falls back to RELEASE when nothing matches.
 */
@file:JvmName("EnvTypeKt")

package com.alvito.baifude.mod.global.environment

import android.text.TextUtils

/**
 * 环境类型
 */
enum class EnvType(val k: String, val v: String) {
    DEV("dev", "env_dev"),
    DEBUG("debug", "env_debug"),
    STAGE("stage", "env_stage"),
    RELEASE("release", "env_release")
}

/**
 * DEV, DEBUG and STAGE map to the environment of the same name, and RELEASE reaches the else
 * branch.
 */
fun getEnvTypeByBuildType(type: BuildTypes): EnvType {
    return when (type) {
        BuildTypes.DEV -> {
            EnvType.DEV
        }
        BuildTypes.DEBUG -> {
            EnvType.DEBUG
        }
        BuildTypes.STAGE -> {
            EnvType.STAGE
        }
        else -> {
            EnvType.RELEASE
        }
    }
}

/**
 * Compares only k, so passing a stored value such as "env_dev" here returns RELEASE, not DEV.
 */
fun getEnvTypeByKey(key: String): EnvType {
    if (TextUtils.equals(EnvType.DEV.k, key)) {
        return EnvType.DEV
    } else if (TextUtils.equals(EnvType.DEBUG.k, key)) {
        return EnvType.DEBUG
    } else if (TextUtils.equals(EnvType.STAGE.k, key)) {
        return EnvType.STAGE
    } else if (TextUtils.equals(EnvType.RELEASE.k, key)) {
        return EnvType.RELEASE
    }
    return EnvType.RELEASE
}

/**
 * Compares only v, the form EnvStoreProvider saves, so "env_debug" gives DEBUG while "debug" gives
 * RELEASE.
 */
fun getEnvTypeByValue(v: String): EnvType {
    if (TextUtils.equals(EnvType.DEV.v, v)) {
        return EnvType.DEV
    } else if (TextUtils.equals(EnvType.DEBUG.v, v)) {
        return EnvType.DEBUG
    } else if (TextUtils.equals(EnvType.STAGE.v, v)) {
        return EnvType.STAGE
    } else if (TextUtils.equals(EnvType.RELEASE.v, v)) {
        return EnvType.RELEASE
    }
    return EnvType.RELEASE
}
