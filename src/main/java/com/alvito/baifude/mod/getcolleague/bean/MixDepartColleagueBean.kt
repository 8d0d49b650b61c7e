/*
 * Open base type with a mutable selection flag, used as the element type of the mixed result
 * lists.
 */
package com.alvito.baifude.mod.getcolleague.bean

open class MixDepartColleagueBean {
    var isSelect = false
}
