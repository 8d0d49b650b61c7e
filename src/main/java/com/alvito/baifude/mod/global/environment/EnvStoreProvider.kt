/*
 * Chooses the server environment from the build type and returns the base URLs for it.
 * initBuildType must run first: until then both fields hold RELEASE defaults, so every URL getter
 * returns the release address. A release build always uses the RELEASE environment. Other builds
 * reuse the environment string saved in MMKV, or save the one derived from the build type when
 * nothing is stored. resetEnvType lets a switched environment survive restarts.
 */
package com.alvito.baifude.mod.global.environment

import android.text.TextUtils
import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes

/**
 * 环境类型（管理持久化）
 * Release包的环境类型由打包类型决定，非Release包读取持久化的环境类型
 */
object EnvStoreProvider {

    // env 类型
    private var envType: EnvType = EnvType.RELEASE
    // 打包环境类型
    private var buildType: BuildTypes = BuildTypes.RELEASE

    @Synchronized
    fun initBuildType(key: String) {
        this.buildType = getBuildTypeByKey(key)
        initEnvTypeByBuildType(buildType)
    }

    /**
     * Reads only the build type, not the environment, so a DEBUG build reset to EnvType.RELEASE
     * still reports false.
     */
    fun isReleaseBuild(): Boolean {
        return when(buildType) {
            BuildTypes.DEV -> false
            BuildTypes.DEBUG -> false
            BuildTypes.STAGE -> false
            BuildTypes.RELEASE -> true
        }
    }

    @Synchronized
    private fun initEnvTypeByBuildType(buildType: BuildTypes) {
        // 线上包，直接设置为release
        if (BuildTypes.RELEASE == buildType) {
            // For a RELEASE build this gives EnvType.RELEASE, and the store is neither read nor
            // written, so any stored environment string is ignored.
            envType = getEnvTypeByBuildType(buildType)
            return
        }
        // 其他包需要读取持久化
        val envStr = LocalStore.get(StoreTypes.MMKV).getString("local_store_env_type_key")
        if (!TextUtils.isEmpty(envStr)) {
            // A stored string that matches no value also resolves to RELEASE; for example, the key
            // "stage" stored in place of the value "env_stage" gives RELEASE.
            envType = getEnvTypeByValue(envStr!!)
        } else {
            // On the first launch of a non-release build, a STAGE build gets EnvType.STAGE and
            // stores "env_stage", so later launches take the branch above.
            envType = getEnvTypeByBuildType(buildType)
            storeEnvType(envType)
        }
    }

    @Synchronized
    fun getEnvType(): EnvType {
        return envType
    }

    @Synchronized
    private fun storeEnvType(env: EnvType) {
        LocalStore.get(StoreTypes.MMKV).saveString("local_store_env_type_key", env.v)
    }

    /**
     * Switches the environment for the URL getters at once and persists it. For RELEASE builds the
     * stored value is ignored on the next launch, because initEnvTypeByBuildType skips the store
     * there.
     */
    @Synchronized
    fun resetEnvType(env: EnvType) {
        envType = env
        storeEnvType(envType)
    }

    /**
     * getBaseUrl and getMallUrl return the same host for each environment with a trailing slash,
     * while getCmsUrl returns it without one, so callers that join paths must handle the
     * difference.
     */
    @Synchronized
    fun getBaseUrl(): String {
        // 业务baseUrl
        return when (getEnvType()){
            EnvType.DEV -> "https://corp.m.dev.portal.example/"
            EnvType.DEBUG -> "https://corp.m.test05.portal.example/"
            EnvType.STAGE -> "https://corp.m.stage.portal.example/"
            EnvType.RELEASE -> "https://corp.m.portal.example/"
            else -> "https://corp.m.portal.example/"
        }
    }

    @Synchronized
    fun getCmsUrl(): String {
        return when (getEnvType()){
            EnvType.DEV -> "https://corp.m.dev.portal.example"
            EnvType.DEBUG -> "https://corp.m.test05.portal.example"
            EnvType.STAGE -> "https://corp.m.stage.portal.example"
            EnvType.RELEASE -> "https://corp.m.portal.example"
            else -> "https://corp.m.portal.example"
        }
    }

    @Synchronized
    fun getMallUrl(): String {
        return when (getEnvType()){
            EnvType.DEV -> "https://corp.m.dev.portal.example/"
            EnvType.DEBUG -> "https://corp.m.test05.portal.example/"
            EnvType.STAGE -> "https://corp.m.stage.portal.example/"
            EnvType.RELEASE -> "https://corp.m.portal.example/"
            else -> "https://corp.m.portal.example/"
        }
    }

    /**
     * STAGE shares the release static host; only DEV and DEBUG get their own.
     */
    @Synchronized
    fun getStaticUrl(): String {
        // 静态资源baseUrl
        return when (getEnvType()) {
            EnvType.DEV -> "https://static-dev.portal.example/"
            EnvType.DEBUG -> "https://static-test05.portal.example/"
            EnvType.STAGE -> "https://static.portal.example/"
            EnvType.RELEASE -> "https://static.portal.example/"
            else -> "https://static.portal.example/"
        }
    }
}
