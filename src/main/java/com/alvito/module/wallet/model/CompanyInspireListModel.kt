package com.alvito.module.wallet.model

import java.util.ArrayList

/**
 * 公司列表激活码数据
 */
data class CompanyInspireListModel(
    val listObj: ArrayList<CompanyInspireListData>,
    val total: Long,
    val currentPage: Int,
    val itemsPerPage: Int
)
