/*
 * The only request for the app list, which carries a style number for the fetch.
 */
package com.alvito.baifude.mod.home.effect

sealed class AllAppsListEvent {

    data class FetchList(val style: Int) : AllAppsListEvent()

}
