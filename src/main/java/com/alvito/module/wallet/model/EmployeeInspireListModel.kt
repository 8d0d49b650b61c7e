package com.alvito.module.wallet.model

import java.util.ArrayList

/**
 * 员工激活码列表
 */
data class EmployeeInspireListModel(
    val listObj: ArrayList<CompanyInspireListData>,
    val total: Long,
    val currentPage: Int,
    val itemsPerPage: Int
)
