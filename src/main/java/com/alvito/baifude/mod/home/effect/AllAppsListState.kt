/*
 * Holds no fields, so the app list keeps no state between events.
 */
package com.alvito.baifude.mod.home.effect

class AllAppsListState
