/*
 * Pushes a value onto the dialog manager's channel, suspending if it cannot accept it yet.
 */
package com.alvito.main.activity

import com.alvito.main.utils.MainDialogShowManager

suspend fun sendIndexToChannel(index: Any) {
    MainDialogShowManager.getChannel().send(index)
}
