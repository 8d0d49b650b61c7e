/*
 * Runs a JavaScript snippet in a WebView that gathers the page's load time and its CSS, JS and
 * image resource timings into one object, then logs that object as JSON. getScript builds the
 * script text and evaluateJavaScript runs it and parses the result in its callback.
 */
package com.alvito.baifude.lib.webcore.utils

import android.util.Log

import com.google.gson.JsonParser
import com.tencent.smtt.sdk.WebView

object ResourceLoadMonitor {

    /**
     * Each piece is joined in order, so the last expression evaluated, the bare result, becomes
     * the value handed back to evaluateJavascript.
     */
    private fun getScript(): String {
        val result = StringBuilder()
        result.append("var result = {resources: [],duration: null}; \n")
        result.append("var timing = performance.timing; \n")
        result.append("var pageloadtime = timing.loadEventEnd - timing.navigationStart; \n")
        result.append("var resources = performance.getEntriesByType('resource'); \n")
        result.append("var filteredResources = resources.filter(function(resource){ \n")
        //筛选出css、js、image请求
        result.append("var type = resource.initiatorType; \n")
        // The patterns are anchored at the end of the URL, so a URL with a query string or
        // fragment after the extension is left out.
        result.append("return (type === 'link' && resource.name.match(/\\.css$/)) || (type === 'script' && resource.name.match(/\\.js$/)) ||(type === 'img' && resource.name.match(/\\.(png|jpg|jpeg|gif|webp|bmp)$/));});\n")
        //整理资源信息
        result.append("if (resources && resources.length > 0) { \n")
        result.append("for (var i = 0; i < filteredResources.length; i++) { \n")
        result.append("var resource = filteredResources[i]; \n")
        result.append("result.resources.push({name: resource.name,duration: resource.duration,size:resource.encodedBodySize,initiatorType:resource.initiatorType});}} \n")
        // loadEventEnd stays 0 until the load event has finished, so run before then this duration
        // comes out negative.
        result.append("result.duration = timing.loadEventEnd - timing.navigationStart;")
        result.append("result;")
        return result.toString()
    }

    fun evaluateJavaScript(webView: WebView){
        webView.evaluateJavascript(getScript()) { value ->
            //收集资源耗时
            runCatching {
                // If the value does not parse as a JSON object, runCatching swallows the exception
                // and nothing is logged.
                val resourceInfo = JsonParser.parseString(value)
                Log.e("webview detai", resourceInfo.asJsonObject.toString())
            }
        }
    }

}
