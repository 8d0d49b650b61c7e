package com.alvito.baifude.mod.webview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alvito.baifude.AppDriver
import com.alvito.baifude.lib.webcore.jsbridge.JSBridgeInterface
import android.widget.TextView
import backend.Store
import com.alvito.base.usermanager.UserManager
import com.alvito.user.LoginSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.smtt.sdk.WebView
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Helpers of the web container tests: the seed user logged in (LoginSupport), the X5 WebView's
 * system view, and the page's part: calling the JS bridge as a page does and reading the callback script it runs.
 */
object WebSupport {

    const val CALLBACK = "window.__bridgeCallback"

    /** Logs the seed user in through the app's own login calls (LoginSupport) in the given city. */
    fun logIn(driver: AppDriver, cityId: Long = 110100L, cityName: String = "北京市"): Store.User {
        val user = LoginSupport.logIn(driver)
        UserManager.getManager().user.currentCityId = cityId
        UserManager.getManager().user.currentCityName = cityName
        return user
    }

    fun token(): String = UserManager.getManager().user.token!!

    /** Runs the main looper and the network threads until [done] holds or [millis] pass. */
    fun idleUntil(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    fun <T : View> find(root: View?, type: Class<T>, match: (T) -> Boolean = { true }): T? {
        if (root == null) return null
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), type, match)?.let { return it }
        }
        return null
    }

    /** The text view showing [text] in [root], or null. */
    fun text(root: View?, text: String): TextView? = find(root, TextView::class.java) { it.text?.toString() == text }

    fun webView(activity: Activity): WebView = find(activity.window.decorView, WebView::class.java)!!

    /** The platform WebView the X5 WebView runs on here (no X5 core is installed). */
    fun systemView(web: WebView): android.webkit.WebView = web.view as android.webkit.WebView

    fun lastLoadedUrl(web: WebView): String? = shadowOf(systemView(web)).lastLoadedUrl

    /** The bridge object the page reaches as `window.android`. */
    fun bridge(web: WebView): JSBridgeInterface =
        shadowOf(systemView(web)).getJavascriptInterface("android") as JSBridgeInterface

    /**
     * Calls `android.dispatchMethod(name, '{"callbackTag":tag,"params":params}', CALLBACK)` as a
     * page does and waits for the callback script the app runs in the page; returns the response
     * the script hands to the callback, or null if none came within [millis].
     */
    fun callBridge(web: WebView, name: String, params: String?, tag: String = "t-$name", millis: Long = 5000): JsonObject? {
        val data = JsonObject().apply {
            addProperty("callbackTag", tag)
            if (params != null) add("params", JsonParser.parseString(params))
        }
        val before = lastLoadedUrl(web)
        bridge(web).dispatchMethod(name, data.toString(), CALLBACK)
        idleUntil(millis) { lastLoadedUrl(web) != before && lastLoadedUrl(web)?.startsWith("javascript:$CALLBACK(") == true }
        val script = lastLoadedUrl(web) ?: return null
        if (script == before || !script.startsWith("javascript:$CALLBACK('")) return null
        return lastResponse(web)
    }

    /** The response in the last callback script the page got (loaded as a javascript: url). */
    fun lastResponse(web: WebView): JsonObject {
        val script = lastLoadedUrl(web)!!
        check(script.startsWith("javascript:$CALLBACK('")) { "no callback script: $script" }
        val arg = script.removePrefix("javascript:$CALLBACK('").removeSuffix("')")
            .replace("\\'", "'").replace("\\n", "\n").replace("\\\\", "\\")
        return JsonParser.parseString(arg).asJsonObject
    }

    /**
     * Like [callBridge], for handlers that open a screen of their own (a payment): the started
     * screens are followed while waiting for the page's callback.
     */
    fun callBridgeFollowing(driver: AppDriver, web: WebView, name: String, params: String, millis: Long = 6000): JsonObject? {
        val before = lastLoadedUrl(web)
        bridge(web).dispatchMethod(name, """{"callbackTag":"t-$name","params":$params}""", CALLBACK)
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && lastLoadedUrl(web) == before) driver.run(300)
        return if (lastLoadedUrl(web) == before) null else lastResponse(web)
    }

    /** The current city the stand-in keeps for the seed user. */
    fun seedUserCity(driver: AppDriver): Long =
        driver.backend.store().usersByMobile("13800000000")[0].currentCityId

    /**
     * PermissionX runs one permission request at a time per process (a static flag, cleared when the
     * request is answered). A request an earlier test left unanswered would make every later request
     * of the JVM be dropped, so the flag is cleared before and after the tests that ask for permissions.
     */
    fun endPermissionRequestFlow() {
        com.permissionx.guolindev.request.PermissionBuilder::class.java.getDeclaredField("inRequestFlow")
            .apply { isAccessible = true }.setBoolean(null, false)
    }

    fun shot(driver: AppDriver, name: String) {
        driver.screenshot(File("/work/tmp/web-shots/$name.png"))
    }
}

/**
 * The platform's icon database comes from the WebView provider, which Robolectric has none of; an
 * empty database stands in for it (the X5 WebView falls back to the platform one here).
 */
@org.robolectric.annotation.Implements(android.webkit.WebIconDatabase::class)
class ShadowEmptyWebIconDatabase {
    companion object {
        private val empty = object : android.webkit.WebIconDatabase() {
            override fun open(path: String?) {}
            override fun close() {}
            override fun removeAllIcons() {}
            override fun requestIconForPageUrl(url: String?, listener: IconListener?) {}
            override fun bulkRequestIconForPageUrl(cr: android.content.ContentResolver?, where: String?, listener: IconListener?) {}
            override fun retainIconForPageUrl(url: String?) {}
            override fun releaseIconForPageUrl(url: String?) {}
        }

        @JvmStatic
        @org.robolectric.annotation.Implementation
        fun getInstance(): android.webkit.WebIconDatabase = empty
    }
}

/** Likewise the geolocation grants of the WebView provider: the platform's base class stands in. */
@org.robolectric.annotation.Implements(android.webkit.GeolocationPermissions::class)
class ShadowEmptyGeolocationPermissions {
    companion object {
        private val empty = android.webkit.GeolocationPermissions()

        @JvmStatic
        @org.robolectric.annotation.Implementation
        fun getInstance(): android.webkit.GeolocationPermissions = empty
    }
}
