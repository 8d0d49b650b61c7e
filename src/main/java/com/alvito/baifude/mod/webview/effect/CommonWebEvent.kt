/*
 * An empty sealed base; any subclass must be declared in this same package and module.
 */
package com.alvito.baifude.mod.webview.effect

sealed class CommonWebEvent
