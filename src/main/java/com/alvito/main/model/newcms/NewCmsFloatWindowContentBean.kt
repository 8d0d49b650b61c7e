/*
 * Wraps one float window item, which defaults to null when absent.
 */
package com.alvito.main.model.newcms

data class NewCmsFloatWindowContentBean(
    val item: NewCmsFloatWindowContentItem? = null
)
