/*
 * Carries one mutable integer status, which stays zero until it is assigned.
 */
package com.alvito.baifude.mod.webview.event

class WebLoadFinishEvent {

    var status:Int=0
}
