/*
 * Keeps one process-wide flag in memory only, false until setGroupUnionDomainExist is called.
 */
package com.alvito.baifude.mod.global.chaos

/**
 * 配置生成器
 */
object ChaosConfigProvider {
    // 集团下共有域存在
    private var groupUnionDomainExist = false

    fun setGroupUnionDomainExist(exist: Boolean) {
        groupUnionDomainExist = exist
    }

    fun groupUnionDomainExist(): Boolean {
        return groupUnionDomainExist
    }
}
