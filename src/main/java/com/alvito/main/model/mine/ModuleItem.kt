/*
 * Groups MineConfig entries; only configs is required, code defaults to null, and sort and version
 * to 0.
 */
package com.alvito.main.model.mine

data class ModuleItem(
        var code: String? = null,
        var configs: ArrayList<MineConfig>,
        var sort: Int? = 0,
        var version: Int? = 0
)
