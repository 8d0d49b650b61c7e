/*
 * Holds one page of balance-flow results. listObj groups BalanceFlowModel entries under month
 * labels, alongside the total count, current page and page size.
 */
package com.alvito.module.wallet.model

class BalanceFlowPageModel {

    //数据对象
    var listObj: ArrayList<ListObj>? = null

    //总条数
    var total = 0

    //当前页码
    var currentPage = 0

    //分页条数
    var itemsPerPage = 0

    override fun toString(): String {
        // Prints each ListObj through its own toString, which in turn prints every
        // BalanceFlowModel it holds.
        return "BalanceFlowPageModel(listObj=$listObj, total=$total, currentPage=$currentPage, itemsPerPage=$itemsPerPage)"
    }

    class ListObj {
        //是否是本月 是1/否3本月变量为了前端使用数据
        var isCurrentMonth = 0

        //时间
        var monthTime: String? = null

        //账户流水列表
        var flowList: ArrayList<BalanceFlowModel>? = null

        override fun toString(): String {
            return "ListObj(isCurrentMonth=$isCurrentMonth, monthTime=$monthTime, flowList=$flowList)"
        }
    }
}
