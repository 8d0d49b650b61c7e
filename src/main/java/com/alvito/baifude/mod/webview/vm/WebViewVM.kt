/*
 * ViewModel for a web view page: it turns page events, and direct calls from the page's JavaScript
 * bridge, into network requests made in viewModelScope. process sends cart-count and expand-config
 * events to private fetchers. Results come back either as a UI effect or as config stored in
 * WebExpandActionProvider. citySwitch adds an OpenTelemetry span around its request and, for
 * certain response codes, logs the user out and sends them to the login page. logoutV2 sends a
 * relogin request and records a custom trace.
 */
package com.alvito.baifude.mod.webview.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.web.ExpandActionConfigBean
import com.alvito.baifude.mod.global.web.WebExpandActionProvider
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.api.WebApi
import com.alvito.baifude.mod.webview.effect.WebViewPageEffect
import com.alvito.baifude.mod.webview.effect.WebViewPageEvent
import com.alvito.baifude.mod.webview.effect.WebViewPageState
import com.alvito.baifude.mod.webview.event.JSSwitchCityEvent
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.common.api.CommonApi
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.google.gson.Gson
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import kotlinx.coroutines.launch

class WebViewVM : YViewModel<WebViewPageState, WebViewPageEffect, WebViewPageEvent>() {

    override fun initState(): WebViewPageState {
        return WebViewPageState()
    }

    /**
     * Only these two event kinds are handled; any other WebViewPageEvent is silently ignored.
     */
    override fun process(ev: WebViewPageEvent) {
        if (ev is WebViewPageEvent.CartCountEvent) {
            // 获取购物车数量
            getCartCount()
        } else if (ev is WebViewPageEvent.FetchWebExpandActionConfig) {
            fetchExpandActionConfig()
        }
    }

    fun citySwitch(cityId: String, jsSwitchCityEvent: JSSwitchCityEvent) {
        // The span starts before the coroutine launches, so it also covers the request. addTrace
        // ends it on a response, and the catch block ends it if the request throws.
        val span =
            GlobalOpenTelemetry.getTracer("bfd-app-web")
                .spanBuilder("bridge /df-gw/location/lbs/updatecurrentcity")
                .setSpanKind(SpanKind.CLIENT).startSpan()
        viewModelScope.launch {
            try {
                val map = HashMap<String, String>()
                map["cityId"] = cityId
                val x = WebApi.get().citySwitch(map)
                // addTrace ends the span before checkLogin runs, so a forced relogin is not timed
                // inside the span.
                addTrace(x, jsSwitchCityEvent, cityId, span)
                checkLogin(x)
            } catch (e: Exception) {
                span.end()
            }
        }
    }

    /**
     * Relogin happens for code "99" or "101002", or for code "-1" when the message contains
     * "AccessDomain". For example, code "-1" with a null message leaves status false, so nothing
     * happens. A null response or any other code also does nothing.
     */
    private fun checkLogin(res: ResponseX<Boolean>?) {
        if (TextUtils.equals(res?.code, "99") || TextUtils.equals(
                res?.code,
                "101002"
            )
        ) {
            reLogin()
        } else if (TextUtils.equals(res?.code, "-1")) {
            var status = false
            if (res != null) {
                val message = res.message
                if (message != null && message.contains("AccessDomain")) {
                    status = true
                }
            }
            if (status) reLogin()
        }
    }

    /**
     * 重新登录
     */
    private fun reLogin() {
        // The user is logged out and member info is cleared first. Then the login index page
        // opens, and every other page is finished, so only the login index page remains.
        UserManager.getManager().logOut(null, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(null, null, "otherPhone")
        StartPageUtils.finishExceptLoginIndexPage()
    }

    private fun addTrace(
        res: ResponseX<Boolean>?,
        jsSwitchCityEvent: JSSwitchCityEvent,
        cityId: String,
        span: Span
    ) {
        // On each path the span is ended exactly once. If Gson throws, the catch still ends the
        // span, keeping only the attributes set so far.
        try {
            span.setAttribute("bridge.params", Gson().toJson(jsSwitchCityEvent.params))
            span.setAttribute("http.url", "/dffl-bff/location/lbs/updatecurrentcity")
            span.setAttribute(
                "http.path",
                UrlConst.BASE_URL + "/dffl-bff/location/lbs/updatecurrentcity"
            )
            val map = HashMap<String, String>()
            map["cityId"] = cityId
            span.setAttribute("req.body", Gson().toJson(map))
            span.setAttribute("res.body", Gson().toJson(res))
            span.setAttribute("deployment.environment", UrlConst.getEnv())
            span.end()
        } catch (e: Exception) {
            span.end()
        }
    }

    private fun getCartCount() {
        viewModelScope.launch {
            // Network exceptions are swallowed. A code other than "0", a null response or a null
            // body all give null, and then no effect is sent.
            runCatching {
                val x = WebApi.get().getCartCount()
                if (TextUtils.equals(x?.code, "0")) {
                    if (x != null) {
                        x.body
                    } else {
                        null
                    }
                } else {
                    null
                }
            }.onSuccess {
                if (it != null) {
                    setUiEffect(WebViewPageEffect.CartCountEffect(it))
                }
            }
        }
    }

    fun logoutV2(url: String, histories: ArrayList<String>) {
        val params = HashMap<String, Any>()
        params["reloginType"] = "h5"
        // The request sends an empty methodName, while the trace below records the url under that
        // same key.
        params["methodName"] = ""
        params["pageData"] = histories
        viewModelScope.launch {
            // The handled result is thrown away, and failures are swallowed.
            runCatching {
                resultHandle(WebApi.get().logoutV2(params))
            }
        }
        // The trace is recorded at once, before the launched request finishes and whether or not
        // it succeeds.
        val traceAttributes = hashMapOf(
            "methodName" to url,
            "reloginType" to "h5",
            "pageData" to histories.toString()
        )
        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "relogin", traceAttributes)
    }

    private fun fetchExpandActionConfig() {
        viewModelScope.launch {
            runCatching {
                // If resultHandle returns something that is not a String, the cast throws.
                // runCatching catches it, so the provider keeps its previous config.
                val json = resultHandle(CommonApi.get().getWebExpandPageConfigByKey()) as String
                val bean =
                    LocalJsonUtils.json2bean(json, ExpandActionConfigBean::class.java)
                return@runCatching bean
            }.onSuccess {
                WebExpandActionProvider.setConfig(it)
            }
        }
    }

}
