/*
 * Single-method callback that takes no arguments and returns nothing, so callers only signal an
 * event.
 */
package com.alvito.main.callback

interface VirtualAggregationClassificationCallBack {
    fun onChangeFirstCategoryItem()
}
