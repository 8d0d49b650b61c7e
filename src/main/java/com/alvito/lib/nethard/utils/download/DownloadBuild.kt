/*
 * Supplies only a Context, leaving every destination choice at its default.
 */
package com.alvito.lib.nethard.utils.download

import android.content.Context

class DownloadBuild(
    val cxt: Context,
) : IDownloadBuild() {
    override fun getContext(): Context =
        cxt
}
