/*
 * Mutable record for one entry; only local has a default (false), so every other argument is
 * required.
 */
package com.alvito.main.model.mine

data class MineConfig(
        var code: String,
        var hasExpired: Boolean,
        var iconUrl: String?,
        var linkUrl: String?,
        var name: String,
        var sort: Int,
        var number: String?,

        var local: Boolean = false,
        var count: Int?
)
