package com.alvito.lib.ucrop.callback

import android.net.Uri

/**
 * Receives the cropped image's Uri; null when the crop was cancelled or failed.
 */
interface UCropCallBack {
    fun onResult(uri: Uri?)
}
