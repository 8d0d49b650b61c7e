/*
 * Minimal IDownloadBuild that supplies only a Context and keeps every default.
 */
package com.alvito.http.retrofit.download

import android.content.Context

class DownloadBuild(val cxt: Context) : IDownloadBuild() {
    override val context: Context
        get() = this.cxt
}
