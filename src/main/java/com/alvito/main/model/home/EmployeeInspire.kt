/*
 * Ranked employee list with an optional total and a rank type.
 */
package com.alvito.main.model.home

data class EmployeeInspire(
    val list: List<EmployeeInspireList>,
    val totalNumber: String? = "",
    val rankType:Int = 0

)
