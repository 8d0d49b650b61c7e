/*
 * A marker class with no members; its type alone distinguishes it.
 */
package com.alvito.baifude.mod.webview.event

class JSFinishEvent
