/*
 * Callback that reports a clicked list position as an Int.
 */
package com.alvito.main.callback

/**
 * 点击事件接口
 */
fun interface RecyclerViewItemClick {
    fun onItemClick(pos: Int)
}
