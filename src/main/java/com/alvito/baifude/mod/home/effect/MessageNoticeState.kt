/*
 * Tracks the current page of the message list, which starts at page 1.
 */
package com.alvito.baifude.mod.home.effect

data class MessageNoticeState(val currentPage: Int = 1) {

}
