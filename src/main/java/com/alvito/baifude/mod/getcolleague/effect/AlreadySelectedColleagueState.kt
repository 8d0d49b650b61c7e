/*
 * Class with no properties, so every instance holds the same empty state.
 */
package com.alvito.baifude.mod.getcolleague.effect

class AlreadySelectedColleagueState
