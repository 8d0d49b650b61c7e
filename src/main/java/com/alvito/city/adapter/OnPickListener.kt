/*
 * Implementers receive the picked City with its list position; the other two calls carry no data.
 */
package com.alvito.city.adapter

import com.alvito.city.model.City

/**
 * 城市选择器的回调：onPick 选中一个城市（含定位行），onLocate 请求重新定位，onCancel 选择器被取消。
 */
interface OnPickListener {
    fun onPick(position: Int, data: City)
    fun onLocate()
    fun onCancel()
}
