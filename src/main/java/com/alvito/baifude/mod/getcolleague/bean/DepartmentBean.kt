package com.alvito.baifude.mod.getcolleague.bean

/**
 * 部门. departmentNumber is the number of people in it.
 */
class DepartmentBean : MixDepartColleagueBean() {
    var departmentId: Long? = null
    var name: String? = null
    var departmentNumber: Long = 0L
}
