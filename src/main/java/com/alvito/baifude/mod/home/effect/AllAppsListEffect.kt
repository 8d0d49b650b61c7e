/*
 * Effects sent back for the app list: a list to display, or an empty view.
 */
package com.alvito.baifude.mod.home.effect

import com.alvito.baifude.mod.home.bean.AppsBean

sealed class AllAppsListEffect {

    data class ReplayList(val result: ArrayList<AppsBean>) : AllAppsListEffect()

    object ShowEmpty : AllAppsListEffect()

}
