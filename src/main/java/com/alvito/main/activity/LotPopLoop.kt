/*
 * Drains the dialog manager's channel until it closes, showing each item on the main thread while
 * the activity is visible, otherwise handing it to sendBackToChannel on the IO dispatcher.
 */
package com.alvito.main.activity

import com.alvito.main.utils.MainDialogShowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.runLotPopLoop() {
    for (obj in MainDialogShowManager.getChannel()) {
        // Waits 400 ms before handling each item, spacing out consecutive dialogs.
        delay(400)
        if (MainActivity.mVisible) {
            withContext(Dispatchers.Main) {
                MainDialogShowManager.show(this@runLotPopLoop, obj, vm)
            }
        } else {
            // 不可见挂起，把事件放回通道，等待下一次可见
            withContext(Dispatchers.IO) { sendBackToChannel(obj) }
        }
    }
}
