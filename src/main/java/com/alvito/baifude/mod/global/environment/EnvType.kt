package com.alvito.baifude.mod.global.environment

/**
 * 环境类型
 */
enum class EnvType(val k: String, val v: String) {
    /**
     * v is the persisted form read by getEnvTypeByValue. Changing it makes previously stored
     * values map to RELEASE.
     */
    DEV("dev", "env_dev"),
    DEBUG("debug", "env_debug"),
    STAGE("stage", "env_stage"),
    RELEASE("release", "env_release")
}
