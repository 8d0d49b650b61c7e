/*
 * Immutable holder of two version strings and a unionIds list, all defaulting to null.
 */
package com.alvito.main.model

import java.util.ArrayList

data class TipUpdate(
    /**
     * 安卓版本
     */
    val androidVersion: String? = null,

    val iOSVersion: String? = null,

    val unionIds: ArrayList<String>? = null
)
