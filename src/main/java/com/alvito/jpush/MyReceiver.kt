/*
 * Logs JPush broadcasts by action: the registration id, custom messages, notification ids,
 * notification taps and connection changes. Every log line dumps the intent's extras through
 * printBundle. Custom messages are then passed to processCustomMessage. Any exception raised while
 * handling a broadcast is swallowed.
 */
package com.alvito.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.helper.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义接收器
 */
class MyReceiver : BroadcastReceiver() {
    val TAG = "JIGUANG-Example"

    /**
     * Tests intent.action against each known action in turn through nested if/else. Because the
     * catch is empty, a missing extras bundle hitting a !! stops handling silently.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle = intent.extras
            // The extras dump is built only when bundle is non-null; otherwise the concatenation
            // writes "null".
            Logger.d(TAG,
                "[MyReceiver] onReceive - " + intent.action + ", extras: " + (bundle?.let {
                    printBundle(
                        bundle
                    )
                }))

            if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
                // Throws NullPointerException when the intent carries no extras, and the catch
                // below absorbs it.
                val regId = bundle!!.getString("cn.jpush.android.REGISTRATION_ID")
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : $regId")
            } else {
                if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
                    Logger.d(TAG,
                        "[MyReceiver] 接收到推送下来的自定义消息: " + bundle!!.getString("cn.jpush.android.MESSAGE"))
                    processCustomMessage(context, bundle)
                } else {
                    if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
                        Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知")
                        // Bundle.getInt returns 0 if the id key is absent.
                        val notifactionId =
                            bundle!!.getInt("cn.jpush.android.NOTIFICATION_ID")
                        Logger.d(TAG,
                            "[MyReceiver] 接收到推送下来的通知的ID: $notifactionId")
                    } else {
                        if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
                            Logger.d(TAG, "[MyReceiver] 用户点击打开了通知")
                        } else {
                            if ("cn.jpush.android.intent.CONNECTION" == intent.action) {
                                // Defaults to false when the extra is missing; this is the only
                                // action logged at warning level.
                                val connected =
                                    intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE",
                                        false)
                                Logger.w(TAG,
                                    "[MyReceiver]" + intent.action + " connected state change to " + connected)
                            } else {
                                // Any other action, including a null one, lands here.
                                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.action)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    fun processCustomMessage(context: Context, bundle: Bundle) {
    }

    /**
     * Appends one newline-prefixed line per key and reads each value with a getter chosen by key.
     * For example, a bundle holding NOTIFICATION_ID 5 yields
     * "\nkey:cn.jpush.android.NOTIFICATION_ID, value:5".
     */
    fun printBundle(bundle: Bundle): String {
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            when (key) {
                "cn.jpush.android.NOTIFICATION_ID" -> {
                    // trimIndent drops the blank first and last lines and strips four spaces,
                    // leaving a newline followed by key:…, value:…, the same shape the EXTRA
                    // branch writes.
                    sb.append(
                        """
    
    key:$key, value:${bundle.getInt(key)}
    """.trimIndent()
                    )
                }
                "cn.jpush.android.CONNECTION_CHANGE" -> {
                    sb.append(
                        """
    
    key:$key, value:${bundle.getBoolean(key)}
    """.trimIndent()
                    )
                }
                "cn.jpush.android.EXTRA" -> {
                    // An empty or missing EXTRA adds nothing, and continue moves on to the next
                    // key.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        Logger.i(TAG, "This message has no Extra data")
                        continue
                    }
                    try {
                        // Each top-level JSON field gets its own line under the EXTRA key; {"a":1}
                        // gives "key:cn.jpush.android.EXTRA, value: [a - 1]".
                        val json =
                            JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                        val it: Iterator<String> = json.keys()
                        while (it.hasNext()) {
                            val myKey = it.next()
                            sb.append("\nkey:" + key + ", value: [" +
                                    myKey + " - " + json.optString(myKey) + "]")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON adds nothing for this key, and the loop goes on.
                        Logger.e(TAG, "Get message extra JSON error!")
                    }
                }
                else -> {
                    // Uses the untyped getter, so any value type is shown through its string form,
                    // and null is shown as "null".
                    sb.append(
                        """
    
    key:$key, value:${bundle[key]}
    """.trimIndent()
                    )
                }
            }
        }
        return sb.toString()
    }
}
