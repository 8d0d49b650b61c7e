/*
 * Injects a debugging script into a WebView when the matching developer switch is on: vconsole.js
 * for the console switch and eruda.js for the error switch. Each inject method reads its asset on
 * the IO dispatcher through the top activity's AssetManager. It then switches to the main
 * dispatcher to call evaluateJavascript. When the read returns an empty string, no script is
 * evaluated.
 */
package com.alvito.baifude.lib.webcore.utils

import android.content.res.AssetManager
import com.blankj.utilcode.util.ActivityUtils
import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.tencent.smtt.sdk.WebView
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 执行 js 脚本
 */
object EvaluateJavaScriptUtils {

    fun evaluateConsoleLog(webView: WebView) {
        if (!DevelopControlProvider.isWebConsoleControlOpened()) return
        // runCatching covers only the launch call, which returns at once; an exception thrown
        // inside the coroutine goes to the scope and is not caught here.
        runCatching {
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    val vConsole: String = readFileToStringFromAssets("vconsole.js")
                    if (vConsole.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            webView.evaluateJavascript(vConsole) {
                                // 返回值，可以用于 debug 调试
                            }
                        }
                    }
                }
            }
        }
    }

    fun evaluateErrorLog(webView: WebView) {
        if (!DevelopControlProvider.isWebErrorControlOpened()) return
        runCatching {
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    val erudaConsole: String = readFileToStringFromAssets("eruda.js")
                    if (erudaConsole.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            webView.evaluateJavascript(erudaConsole) {
                                // 返回值，可以用于 debug 调试
                            }
                        }
                    }
                }
            }
        }
    }

    private fun readFileToStringFromAssets(fileName: String): String {
        // Assets are reached through the top activity, so with no activity the method returns an
        // empty string and the caller skips evaluation.
        val activity = ActivityUtils.getTopActivity() ?: return ""
        val stringBuilder = StringBuilder()
        val assetManager: AssetManager = activity.assets
        // A failed open or read is swallowed, and lines appended before the failure are kept, so a
        // partial script may be returned.
        runCatching {
            BufferedReader(InputStreamReader(assetManager.open(fileName))).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    // readLine strips line terminators, so each line is given back a '\n',
                    // including the last one.
                    stringBuilder.append(line).append('\n')
                }
            }
        }
        val value = stringBuilder.toString()
        return String(value.toByteArray(), Charsets.UTF_8)
    }
}
