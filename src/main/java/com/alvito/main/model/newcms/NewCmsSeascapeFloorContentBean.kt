/*
 * Wraps a single optional seascape floor item, which is null by default.
 */
package com.alvito.main.model.newcms

data class NewCmsSeascapeFloorContentBean(
        val item: NewCmsSeascapeFloorItem? = null
)
