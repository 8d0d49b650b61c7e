/*
 * Wraps one nullable content string, which defaults to null when absent.
 */
package com.alvito.main.model.newcms

data class Config(
    val content: String? = null
)
