/*
 * Sealed base that declares no subtypes, so no effect instances can be created.
 */
package com.alvito.baifude.mod.getcolleague.effect

sealed class AlreadySelectedColleagueEffect {

}
