/*
 * Callback for a list item click, given the item's position.
 */
package com.alvito.common.callback

interface RecyclerViewItemClick {
    fun onItemClick(pos: Int)
}
