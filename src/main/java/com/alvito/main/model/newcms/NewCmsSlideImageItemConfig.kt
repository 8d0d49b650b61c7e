/*
 * Holds an optional list of slide image items, which defaults to null.
 */
package com.alvito.main.model.newcms

import java.util.ArrayList

data class NewCmsSlideImageItemConfig(
    val list: ArrayList<NewCmsSlideImageItem>? = null
)
