/*
 * Mutable paging state for the colleague list: the current page, which starts at 1, and the total
 * item count.
 */
package com.alvito.baifude.mod.getcolleague.effect

data class ChooseColleagueState(
    // 列表接口当前页码
    var mCurrentPage: Int = 1,
    // 列表接口总数据量
    var mTotalItems: Int = 0,
) {
    override fun hashCode(): Int {
        // Page 2 with 40 items gives 31*2+40 = 102. Only these two fields feed the hash, which
        // matches the generated equals.
        var result = mCurrentPage
        result = 31 * result + mTotalItems
        return result
    }
}
