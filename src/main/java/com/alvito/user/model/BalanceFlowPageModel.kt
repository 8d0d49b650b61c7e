/*
 * Describes one page of balance flow records: the total, the page number and the page size.
 * Records are grouped into ListObj entries, and each entry carries a month, a current-month marker
 * and its flow list.
 */
package com.alvito.user.model

class BalanceFlowPageModel {
    //总条数
    var total = 0
        private set

    //当前页码
    var currentPage = 0
        private set

    //每页条数
    var itemsPerPage = 0
        private set

    //记录数组
    var listObj: ArrayList<ListObj>? = null
        private set

    class ListObj {
        //数据集合
        var flowList: ArrayList<BalanceFlowModel>? = null
            private set

        //月份
        var monthTime: String? = null

        //是否当前月
        var isCurrentMonth = 0
    }
}
