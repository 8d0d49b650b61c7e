package com.alvito.main.model

/**
 * Both fields default to null, so readers must check before use.
 */
class WaitSignCareNumModel {
    //待签署关怀数量
    var num: Int? = null

    //是否关闭今日关怀猫提醒 1:关闭，0不关闭
    var isClose: Int? = null
}
