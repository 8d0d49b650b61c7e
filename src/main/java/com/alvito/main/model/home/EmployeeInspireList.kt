/*
 * One ranked entry: user identity, head image, rank, and a summed count kept as a string with its
 * unit.
 */
package com.alvito.main.model.home

data class EmployeeInspireList(
    val account: String,
    val headImg: String,
    val headWords: String,
    val isDefaultHeadImg: Boolean,
    val rank: Int,
    val sumCount: String,
    val unit: String,
    val unitImgUrl: String,
    val userId: Long,
    val userName: String
)
